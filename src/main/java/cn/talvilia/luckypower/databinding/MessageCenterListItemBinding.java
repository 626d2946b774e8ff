/*
 * Binds a message center row to a MessageEntity: title, time and summary text, the checkbox's
 * checked state, and whether that checkbox shows. Replacing the entity, or changing one of its
 * five observable fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes
 * the bits, moves listeners onto the fields it reads, and writes only the views whose masks match.
 * The icon and title layout are found by id and left to the caller. Construction through inflate
 * or bind marks all bits dirty, so the first pass fills every bound view.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.personal.model.MessageEntity;
import cn.talvilia.luckypower.R;

public class MessageCenterListItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * The icon and title layout take slots 5 and 6 and are looked up by id. Slots 0 to 4 are found
     * by tag, and the constructor clears those tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    public final TextView summary;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView messageIcon;
    @NonNull
    public final TextView time;
    @NonNull
    public final LinearLayout titleLayout;
    @Nullable
    private MessageEntity viewModel;
    /**
     * Bits: 1 title, 2 time, 4 visible, 8 summary, 16 checked, 32 entity replaced and 64 full
     * invalidate. Bits 128 and 256 are set only on the local copy inside executeBindings. The
     * starting value -1 holds until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.message_icon, 5);
        sViewsWithIds.put(R.id.message_title_layout, 6);
    }

    public MessageCenterListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots, ids 0 to 4 as in onFieldChange. mapBindings below needs seven
        // view slots.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.summary = (TextView) bindings[4];
        this.summary.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.messageIcon = (ImageView) bindings[5];
        this.time = (TextView) bindings[2];
        this.time.setTag(null);
        this.titleLayout = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask executeBindings uses (97, 98, 100, 104 and 112), so this one
            // bit refreshes all five view properties.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 26 is accepted. Any other id returns false and changes nothing.
        if (26 == variableId) {
            setViewModel((MessageEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MessageEntity viewModel) {
        // Bit 32 is part of all five masks, so the next pass reads every field of the new entity
        // and moves each listener onto it.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public MessageEntity getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots follow the updateRegistration calls: 0 title, 1 time, 2 visible, 3 summary and
        // 4 checked. A true return lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelTime((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelSummary((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the title dirty. Other ids report no
        // change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTime(ObservableField<String> viewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(ObservableBoolean viewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSummary(ObservableField<String> viewModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChecked(ObservableBoolean viewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a field change made during this pass sets
            // fresh bits and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableField<String> viewModelTitle = null;
        MessageEntity viewModel = this.viewModel;
        String viewModelTitleBGet = null;
        String viewModelTimeBGet;
        String viewModelSummaryBGet;
        boolean viewModelCheckedBoolean;
        int viewModelVisibleBooleanVISIBLEViewVISIBLEViewGONE;
        if ((127L & dirtyFlags) != 0) {
            // 97 is 1 + 32 + 64, so the title is recomputed on its own change, on a new entity or
            // on invalidateAll. Each following mask pairs one field bit with the same 32 and 64,
            // for example 104 = 8 + 32 + 64 for the summary.
            if ((97L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                // Points slot 0's listener at the current title field, or removes it when the
                // entity or field is null, so a replaced entity's title stops reporting.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleBGet = viewModelTitle.get();
                }
            }
            if ((98L & dirtyFlags) != 0) {
                ObservableField<String> viewModelTime = ((viewModel != null) ? viewModel.time : null);
                updateRegistration(1, viewModelTime);
                viewModelTimeBGet = ((viewModelTime != null) ? viewModelTime.get() : null);
            } else {
                viewModelTimeBGet = null;
            }
            if ((100L & dirtyFlags) != 0) {
                ObservableBoolean viewModelVisible = ((viewModel != null) ? viewModel.visible : null);
                updateRegistration(2, viewModelVisible);
                boolean viewModelVisibleBoolean = false;
                if (viewModelVisible != null) {
                    viewModelVisibleBoolean = viewModelVisible.get();
                }
                if ((100L & dirtyFlags) != 0) {
                    if (viewModelVisibleBoolean) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                // true shows the checkbox. false, or a missing entity or field, hides it with
                // GONE, which also frees its space in the layout.
                viewModelVisibleBooleanVISIBLEViewVISIBLEViewGONE = viewModelVisibleBoolean ? View.VISIBLE : View.GONE;
            } else {
                // 0 equals View.VISIBLE, but this value is written only when mask 100 matches,
                // which this branch rules out.
                viewModelVisibleBooleanVISIBLEViewVISIBLEViewGONE = 0;
            }
            if ((104L & dirtyFlags) != 0) {
                ObservableField<String> viewModelSummary = ((viewModel != null) ? viewModel.summary : null);
                updateRegistration(3, viewModelSummary);
                viewModelSummaryBGet = ((viewModelSummary != null) ? viewModelSummary.get() : null);
            } else {
                viewModelSummaryBGet = null;
            }
            if ((112L & dirtyFlags) != 0) {
                ObservableBoolean viewModelChecked = ((viewModel != null) ? viewModel.checked : null);
                updateRegistration(4, viewModelChecked);
                // A null entity or field leaves the box unchecked.
                viewModelCheckedBoolean = ((viewModelChecked != null) ? viewModelChecked.get() : false);
            } else {
                viewModelCheckedBoolean = false;
            }
        } else {
            // No bit was set, so every view setter below is skipped and these defaults are never
            // used.
            viewModelTitleBGet = null;
            viewModelTimeBGet = null;
            viewModelSummaryBGet = null;
            viewModelCheckedBoolean = false;
            viewModelVisibleBooleanVISIBLEViewVISIBLEViewGONE = 0;
        }
        if ((112L & dirtyFlags) != 0) {
            // The checked state and the visibility are set independently, so a hidden checkbox
            // still receives its checked value.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelCheckedBoolean);
        }
        if ((100L & dirtyFlags) != 0) {
            this.checkBox.setVisibility(viewModelVisibleBooleanVISIBLEViewVISIBLEViewGONE);
        }
        if ((104L & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summary, viewModelSummaryBGet);
        }
        if ((97L & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleBGet);
        }
        if ((98L & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelTimeBGet);
        }
    }

    @NonNull
    public static MessageCenterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageCenterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding created for it, which is why the cast is needed.
        return (MessageCenterListItemBinding) DataBindingUtil.inflate(inflater, R.layout.message_center_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MessageCenterListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageCenterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the root through bind.
        return bind(inflater.inflate(R.layout.message_center_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static MessageCenterListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageCenterListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view is rejected before the
        // constructor casts its seven children.
        if (!"layout/message_center_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageCenterListItemBinding(bindingComponent, view);
    }
}
