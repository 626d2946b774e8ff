/*
 * Binds the image_detail_pager layout: a pager, an indicator text view and an included title bar
 * binding, with one String title variable passed down to the title bar. The static inflate and
 * bind methods create an instance, and the constructor maps each view into a fixed slot and then
 * invalidates. Setters and field changes set bits in dirtyFlags, and executeBindings later reads
 * and clears those bits under the object lock. Bit 0x1 marks a change reported by the title bar
 * binding, 0x2 a new title and 0x4 a full invalidation; only 0x2 and 0x4 push the title down.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.talvilia.common.album.image.HackyViewPager;
import cn.talvilia.luckypower.R;

public class ImageDetailPagerBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final TextView indicator;
    @NonNull
    public final HackyViewPager pager;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 4 before
     * any pass runs.
     */
    private long dirtyFlags = -1;
    @Nullable
    private String title;
    @NonNull
    private final FrameLayout rootLayout;

    static {
        // There are four slots in all; the root in slot 0 contains the activity_title_layout
        // include, which is placed in slot 1 together with its layout resource.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
        // Views that have ids but no expressions are found by id: the pager goes to slot 2 and the
        // indicator to slot 3.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.pager, 2);
        viewIds.put(R.id.indicator, 3);
    }

    public ImageDetailPagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed local field, id 0, which onFieldChange maps to
        // the title bar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        setContainedBinding(titleLayout);
        this.indicator = (TextView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout marker tag that bind checked, and setRootTag then associates the root
        // with this binding.
        this.rootLayout.setTag(null);
        this.pager = (HackyViewPager) bindings[2];
        setRootTag(root);
        // Schedules the first binding pass with the full-invalidate bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // The included title bar is invalidated too, so both bindings redo all their work on the
        // next pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, even when this binding's own flags
        // are all clear.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 46 is recognised and routed to setTitle; any other id returns false and stores
        // nothing.
        if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners with the same id that setVariable accepts, then asks for a rebind;
        // the title reaches the view only in executeBindings.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        // Example: after setTitle alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the title
        // is passed down; after only a title bar change the flags are 0x1, 0x1 & 0x6 is 0, and
        // setTitle is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the included binding's pending work in this same pass, whether or not the title
        // changed.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static ImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent given, inflation goes through DataBindingUtil, which attaches the view to
        // root only when attachToRoot is true.
        return (ImageDetailPagerBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.image_detail_pager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout's tag check still
        // applies.
        return bind(inflater.inflate(R.layout.image_detail_pager, null, false), bindingComponent);
    }

    @NonNull
    public static ImageDetailPagerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageDetailPagerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker is rejected with a RuntimeException before
        // any field is set. An untagged view fails too, because equals on the constant returns
        // false for null.
        if (!"layout/image_detail_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageDetailPagerBinding(bindingComponent, view);
    }
}
