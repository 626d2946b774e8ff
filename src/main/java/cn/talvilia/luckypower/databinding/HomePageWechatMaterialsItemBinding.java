/*
 * Shows one material entry in a home-page list, with the title and subtitle text views following
 * the title and subtitle ObservableField<String> members of a WechatMaterialItem. setMaterial, or
 * a change in either field, sets a bit in dirtyFlags and requests a rebind. executeBindings takes
 * and clears the bits, re-reads only the affected fields, moves the slot listeners to the current
 * fields and writes the strings. The icon is only located and exposed, never given a value here.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.personal.model.WechatMaterialItem;

public class HomePageWechatMaterialsItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Only the icon, slot 3, is found by id. Slots 0 to 2, the root, title and subtitle, are found
     * by their tags, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView wechatMaterialsIcon;

    /**
     * Null is allowed, and then the next pass writes null text to both text views.
     */
    @Nullable
    private WechatMaterialItem material;

    // 0x1 title, 0x2 subtitle, 0x4 material, 0x8 invalidate-all
    private long dirtyFlags = -1L;


    public HomePageWechatMaterialsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The two observable slots, 0 for title and 1 for subtitle, match onFieldChange. The view
        // array has four entries.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.subtitleText = ((TextView) bindings[2]);
        this.subtitleText.setTag(null);
        this.titleText = ((TextView) bindings[1]);
        this.titleText.setTag(null);
        this.wechatMaterialsIcon = ((ImageView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes both masks, 0xd and 0xe, so it forces both fields to be read and
            // both views to be written.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 31 is accepted, as a WechatMaterialItem or null. Any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 31:
                setMaterial((cn.talvilia.personal.model.WechatMaterialItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMaterial(@Nullable WechatMaterialItem material) {
        // The item is stored before bit 0x4 is set, so the scheduled pass sees the new item. 0x4
        // is in both masks, so both text views are refreshed.
        this.material = material;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Nullable
    public WechatMaterialItem getMaterial() {
        return material;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // An ObservableField value change arrives with field id 0 and marks only bit 0x1. The next
        // pass then skips the subtitle, because 0x1 & 0xe is 0.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        // Bit 0x2 selects only the subtitle block: 0x2 & 0xd is 0, while 0x2 & 0xe is 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing the flags together means a change that arrives during the pass
            // schedules a new pass rather than being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String itemGetTitle = null;
        java.lang.String itemGetSubtitle = null;
        android.databinding.ObservableField<String> ItemTitle = null;
        android.databinding.ObservableField<String> ItemSubtitle = null;
        cn.talvilia.personal.model.WechatMaterialItem material = this.material;

        if ((dirtyFlags & 0xf) != 0) {


            // Mask 0xd means invalidate-all, material change or title change. Example: setMaterial
            // leaves 0x4, and 0x4 & 0xd is 0x4, so the title is re-read; a lone subtitle change,
            // 0x2, skips this block.
            if ((dirtyFlags & 0xd) != 0) {

                    if (material != null) {
                        // read material.title
                        ItemTitle = material.title;
                    }
                    // Re-points slot 0 at the title field just read, which is null when material
                    // is null. Later title changes then come only from the current item.
                    updateRegistration(0, ItemTitle);


                    if (ItemTitle != null) {
                        // read material.title.get
                        itemGetTitle = ItemTitle.get();
                    }
            }
            if ((dirtyFlags & 0xe) != 0) {

                    if (material != null) {
                        // read material.subtitle
                        ItemSubtitle = material.subtitle;
                    }
                    // Same re-pointing for slot 1 and the subtitle field.
                    updateRegistration(1, ItemSubtitle);


                    if (ItemSubtitle != null) {
                        // read material.subtitle.get
                        itemGetSubtitle = ItemSubtitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe) != 0) {

            // Writes use the same masks as the reads, so each view changes only when its string
            // was re-read in this pass.
            TextViewBindingAdapter.setText(this.subtitleText, itemGetSubtitle);
        }
        if ((dirtyFlags & 0xd) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemGetTitle);
        }
    }

    @NonNull
    public static HomePageWechatMaterialsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePageWechatMaterialsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HomePageWechatMaterialsItemBinding)DataBindingUtil.inflate(inflater, R.layout.home_page_wechat_materials_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomePageWechatMaterialsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePageWechatMaterialsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.home_page_wechat_materials_item, null, false), bindingComponent);
    }

    @NonNull
    public static HomePageWechatMaterialsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePageWechatMaterialsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. Any other tag, or none, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/home_page_wechat_materials_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomePageWechatMaterialsItemBinding(bindingComponent, view);
    }
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.wechat_materials_icon, 3);
    }
}
