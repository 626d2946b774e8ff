/*
 * Binds the activity_city_picker layout: the constructor walks the inflated view tree once and
 * keeps the search views, the current-city views, the indexable list and the included title
 * binding in final fields. The only bound variable is the title string. setTitle records it under
 * a dirty bit and schedules a rebind; executeBindings later hands it to the included title binding
 * and flushes that child's own pending work. Dirty bits are read and written under the object
 * lock. A set that arrives during a rebind therefore keeps its bit for the next pass. Instances
 * come from the static inflate and bind factories.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class CityPickerBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final IndexableLayout cityPickerIndexableLayout;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final LinearLayout citySearchLayout;
    @NonNull
    public final TextView currentCity;
    @NonNull
    public final LinearLayout currentCityCity;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final EditText searchBarEditView;
    @NonNull
    public final ImageView toolBarIcon;
    // variables
    @Nullable
    private String title;
    // 0x1: title layout changed, 0x2: title set, 0x4: rebind everything
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // The view in slot 0 (the root) includes activity_title_layout, and its binding is stored
        // in slot 1 of the eight-slot array that mapBindings fills.
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 2 to 7. The constructor casts by these same slot numbers, so a
        // change here must be matched there.
        sViewsWithIds.put(R.id.city_search_layout, 2);
        sViewsWithIds.put(R.id.tool_bar_icon, 3);
        sViewsWithIds.put(R.id.search_bar_edit_view, 4);
        sViewsWithIds.put(R.id.current_city_city, 5);
        sViewsWithIds.put(R.id.current_city, 6);
        sViewsWithIds.put(R.id.city_picker_indexable_layout, 7);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared in one locked step. A setTitle that arrives after this
        // point sets its bit again and gets a pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleActivityTitleLayout = title;

        // The mask 0x6 keeps the title-set and rebind-all bits. For example, after the
        // constructor's invalidateAll the flags are 0x4, and 0x4 & 0x6 = 4, so the title is
        // pushed. If only 0x1 is set, 0x1 & 0x6 = 0 and the title is not sent again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setTitle(titleActivityTitleLayout);
        }
        // This runs even when the title is unchanged, so pending work inside the included title
        // binding is flushed in the same pass.
        executeBindingsOn(titleLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not ORed; bit 0x4 alone already makes executeBindings push
            // the title.
            mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if it has any dirty bit of its own or if the included
        // title binding still has work.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 46 is the only variable id this binding accepts. Any other id returns false and changes
        // nothing, and a value that is not a String fails the cast.
        if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String title) {
        // The value is stored before bit 0x2 is set, so the next executeBindings reads the new
        // value. Null is accepted and passed on to the title binding as it is.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        // This schedules executeBindings instead of running it now, so several sets in a row end
        // in one pass.
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the single observed field declared by super(..., 1) in the constructor:
        // the included title binding.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which tells the base class to rebind. Any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public CityPickerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // One walk fills slot 0 with the root, slot 1 with the title binding, and slots 2 to 7
        // with the views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cityPickerIndexableLayout = (IndexableLayout) bindings[7];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        // Makes the title binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.titleLayout);
        this.citySearchLayout = (LinearLayout) bindings[2];
        this.currentCity = (TextView) bindings[6];
        this.currentCityCity = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checked; setRootTag then ties this binding to the root
        // view.
        this.rootLayout.setTag(null);
        this.searchBarEditView = (EditText) bindings[4];
        this.toolBarIcon = (ImageView) bindings[3];
        setRootTag(root);
        // The flags start at -1, with every bit set. This call replaces them with 0x4 and
        // schedules the first pass, so the title is applied even if it was never set.
        invalidateAll();
    }


    @NonNull
    public static CityPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CityPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, which is why the cast
        // holds for activity_city_picker.
        return (CityPickerBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_city_picker, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CityPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CityPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies here as
        // well.
        return bind(inflater.inflate(R.layout.activity_city_picker, null, false), bindingComponent);
    }

    @NonNull
    public static CityPickerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CityPickerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other view, or a null tag, throws
        // before a binding is built.
        if (!"layout/activity_city_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CityPickerBinding(bindingComponent, view);
    }
}
