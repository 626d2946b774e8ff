/*
 * Binds the fragment_wechat_materials_item layout to a WechatMaterialItem and shows its title,
 * subtitle and count in three TextViews. Those three values are ObservableFields, so the binding
 * listens to them as well as to setItem. A field change arrives in onFieldChange, is routed by
 * slot 0, 1 or 2 to a handler that sets the matching dirty bit, and the base class then schedules
 * another binding pass. executeBindings takes and clears mDirtyFlags under the lock, moves the
 * listener in each dirty slot to the current item's field, and writes only the text views whose
 * bits are set.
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

public class FragmentWechatMaterialsItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView itemIcon;
    // Dirty bits: 1 title, 2 subtitle, 4 count, 8 item, 16 everything
    private long mDirtyFlags = -1L;
    /**
     * Replacing the item sets bit 8. Every read mask in executeBindings includes that bit, so all
     * three listeners move to the new item's fields.
     */
    @Nullable
    private WechatMaterialItem mItem;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView detailText;

    static {
        // Only the icon is found by id, at index 4. Indexes 0 to 3 are the root and the three text
        // views, which are found by tag.
        sViewsWithIds.put(R.id.wechat_materials_icon, 4);
    }

    public FragmentWechatMaterialsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots, matching the updateRegistration indexes 0, 1 and 2
        // used in executeBindings.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        // The icon is reached by id, so there is no tag to clear.
        this.itemIcon = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentWechatMaterialsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWechatMaterialsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_wechat_materials_item_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new FragmentWechatMaterialsItemBinding(bindingComponent, view);
    }

    @NonNull
    public static FragmentWechatMaterialsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWechatMaterialsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_wechat_materials_item, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWechatMaterialsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWechatMaterialsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentWechatMaterialsItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_wechat_materials_item, parent, attachToParent, bindingComponent);
    }

    private boolean onChangeCount(ObservableField<String> count, int fieldId) {
        boolean changed;
        // ObservableField.set reports its change with field id 0, so only that id marks the count
        // dirty (bit 4). Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
        boolean changed;
        // Same rule as onChangeCount, but this handler marks subtitle bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        boolean changed;
        // Same rule, but this handler marks title bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is inside the 0x19, 0x1A and 0x1C masks, so a full refresh re-reads and
            // rewrites all three texts.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Nullable
    public WechatMaterialItem getItem() {
        return this.mItem;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableField<String> titleField = null;
        // The item is read once for the whole pass. A null item leaves every field null, so each
        // slot registers null (dropping its listener) and each view gets null text.
        WechatMaterialItem item = this.mItem;
        String title = null;
        String subtitle;
        String count;
        // 0x1F matches any of the five bits. With no bit set, nothing is read and no registration
        // changes.
        if ((0x1FL & dirtyFlags) != 0L) {
            // 0x19 is 1, 8 and 16: the title changed, the item was replaced, or everything is
            // being refreshed. For example, flags 2 (only the subtitle changed) gives 2 & 0x19 =
            // 0, so the title is skipped, while 2 & 0x1A = 2 re-reads the subtitle.
            if ((dirtyFlags & 0x19L) != 0L) {
                if (item != null)
                    titleField = item.title;
                // Slot 0 must match case 0 in onFieldChange, which routes changes to
                // onChangeTitle. Renumbering one side without the other sends changes to the wrong
                // bit.
                updateRegistration(0, titleField);
                if (titleField != null)
                    title = titleField.get();
            }
            // 0x1A is subtitle bit 2 plus item bit 8 and refresh bit 16.
            if ((dirtyFlags & 0x1AL) != 0L) {
                ObservableField<String> subtitleField;
                if (item != null) {
                    subtitleField = item.subtitle;
                } else {
                    subtitleField = null;
                }
                updateRegistration(1, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // 0x1C is count bit 4 plus item bit 8 and refresh bit 16.
            if ((dirtyFlags & 0x1CL) != 0L) {
                ObservableField<String> countField;
                if (item != null) {
                    countField = item.count;
                } else {
                    countField = null;
                }
                updateRegistration(2, countField);
                if (countField != null) {
                    count = countField.get();
                } else {
                    count = null;
                }
            } else {
                count = null;
            }
        } else {
            title = null;
            count = null;
            subtitle = null;
        }
        // The writes use the same masks as the reads, so a view is only set from a value read in
        // this pass. Views whose bits are clear keep their current text.
        if ((dirtyFlags & 0x19L) != 0L)
            TextViewBindingAdapter.setText(this.nameText, title);
        if ((dirtyFlags & 0x1AL) != 0L)
            TextViewBindingAdapter.setText(this.detailText, subtitle);
        if ((dirtyFlags & 0x1CL) != 0L)
            TextViewBindingAdapter.setText(this.countText, count);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // The case numbers are the slot indexes passed to updateRegistration. Unknown slots report
        // no change.
        switch (localFieldId) {
            case 0:
                changed = onChangeTitle((ObservableField) object, fieldId);
                break;
            case 1:
                changed = onChangeSubtitle((ObservableField) object, fieldId);
                break;
            case 2:
                changed = onChangeCount((ObservableField) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    public void setItem(@Nullable WechatMaterialItem item) {
        this.mItem = item;
        synchronized (this) {
            // OR-ing keeps any field bits already pending.
            mDirtyFlags |= 8L;
        }
        // 31 is the id that setVariable accepts for the item.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (31 == variableId) {
            setItem((WechatMaterialItem) variable);
        } else {
            handled = false;
        }
        return handled;
    }
}
