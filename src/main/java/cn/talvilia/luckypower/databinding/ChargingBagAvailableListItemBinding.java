/*
 * Binds one list row to an AvailableChargingBagListViewItemModel. It copies four
 * ObservableField<String> values into text views and turns an ObservableField<Boolean> into the
 * visibility of a check icon. setViewModel, invalidateAll and the per-field callbacks only set
 * bits and request a rebind. executeBindings then reads and clears those bits and writes only the
 * views whose mask they hit. The five fields are re-registered on each pass under local ids 0 to
 * 4, which onFieldChange maps back to dirty bits.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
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

import cn.talvilia.charger.viewModel.AvailableChargingBagListViewItemModel;
import cn.talvilia.luckypower.R;

public class ChargingBagAvailableListItemBinding extends ViewDataBinding {


    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView chargingBagNameText;
    @NonNull
    public final TextView remainPowerText;
    @NonNull
    private final TextView remianDayText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final ImageView checkedIcon;
    /**
     * Filled from slot 6 by id. executeBindings writes nothing to it.
     */
    @NonNull
    public final RelativeLayout allLayout;
    @NonNull
    private final RelativeLayout rootLayout;

    @Nullable
    private AvailableChargingBagListViewItemModel mViewModel;

    /**
     * Read and written only inside synchronized(this). It starts at -1 and is replaced by 0x40
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_charging_bag_list_item_all, 6);

    }

    public ChargingBagAvailableListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots, one for each field re-registered in executeBindings under local
        // ids 0 to 4.
        super(bindingComponent, root, 5);
        // Seven slots: 0 is the root layout, 1 to 5 are the tagged views (name, power, days, time,
        // check icon), and 6 is the id-mapped layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.allLayout = (RelativeLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remianDayText = (TextView) bindings[3];
        this.remianDayText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.checkedIcon = (ImageView) bindings[5];
        this.checkedIcon.setTag(null);
        this.chargingBagNameText = (TextView) bindings[1];
        this.chargingBagNameText.setTag(null);
        this.remainPowerText = (TextView) bindings[2];
        this.remainPowerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 is part of every field mask (0x61, 0x62, 0x64, 0x68, 0x70), so this alone
                // makes the next pass rewrite all five views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Variable id 1 is the view model and is also the id passed to notifyPropertyChanged.
            // Any other id returns false.
            if (1 == variableId) {
                setViewModel((AvailableChargingBagListViewItemModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable AvailableChargingBagListViewItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in every field mask, so a new model causes all five fields to be re-read and
            // their listeners re-registered on the new model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public AvailableChargingBagListViewItemModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 time range, 1 checked flag, 2 remaining
        // power, 3 remaining days, 4 name.
        switch (localFieldId) {
            case 0 :
                return onChangeBegingTimeAndendTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeClickChecked((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeRemainPower((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeRemianDay((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeChargingBagName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBegingTimeAndendTime(ObservableField<String> BegingTimeAndendTime, int fieldId) {
        // Only field id 0, the whole-value change that set() reports, marks a bit. Other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClickChecked(ObservableField<Boolean> ClickChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemainPower(ObservableField<String> RemainPower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemianDay(ObservableField<String> RemianDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChargingBagName(ObservableField<String> ChargingBagName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed in one locked step, so any change after this point
            // queues a further pass instead of being lost.
            mDirtyFlags = 0;
        }
        String viewModelBegingTimeAndendTimeGet = null;
        String viewModelRemianDayGet = null;
        String viewModelChargingBagNameGet = null;
        String viewModelRemainPowerGet = null;
        int viewModelClickCheckedViewVISIBLEViewGONE = 0;

        AvailableChargingBagListViewItemModel viewModel = mViewModel;

        // bits 0x1-0x10 follow the observed fields, 0x20 the view model, 0x40 a full rebind
        if ((dirtyFlags & 0x7fL) != 0) {
                // Example: a name change sets 0x10, and only the 0x70 mask contains it. This block
                // and the three others are skipped, and only chargingBagNameText is rewritten
                // below.
                if((dirtyFlags & 0x61L) != 0) {
                        ObservableField<String> viewModelBegingTimeAndendTime = null;
                        if (viewModel != null) {
                            // read viewModel.begingTimeAndendTime
                            viewModelBegingTimeAndendTime = viewModel.begingTimeAndendTime;
                        }
                        // A null model or field passes null, which drops the previous listener and
                        // leaves the text value null.
                        updateRegistration(0, viewModelBegingTimeAndendTime);
                        if (viewModelBegingTimeAndendTime != null) {
                            // read viewModel.begingTimeAndendTime.get()
                            viewModelBegingTimeAndendTimeGet = viewModelBegingTimeAndendTime.get();
                        }
                }
                if((dirtyFlags & 0x62L) != 0) {
                        ObservableField<Boolean> viewModelClickChecked = null;
                        if (viewModel != null) {
                            // read viewModel.clickChecked
                            viewModelClickChecked = viewModel.clickChecked;
                        }
                        updateRegistration(1, viewModelClickChecked);

                        // read safeUnbox(viewModel.clickChecked.get())
                        boolean viewModelClickChecked2 = DynamicUtil.safeUnbox(viewModelClickChecked != null ? viewModelClickChecked.get() : null);
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelClickChecked2) {


                                dirtyFlags |= 0x100L;
                        }
                        else {


                                dirtyFlags |= 0x80L;
                        }
                    }


                        viewModelClickCheckedViewVISIBLEViewGONE = viewModelClickChecked2 ? View.VISIBLE : View.GONE;
                }
                if((dirtyFlags & 0x64L) != 0) {
                        ObservableField<String> viewModelRemainPower = null;
                        if (viewModel != null) {
                            // read viewModel.remainPower
                            viewModelRemainPower = viewModel.remainPower;
                        }
                        updateRegistration(2, viewModelRemainPower);
                        if (viewModelRemainPower != null) {
                            // read viewModel.remainPower.get()
                            viewModelRemainPowerGet = viewModelRemainPower.get();
                        }
                }
                if((dirtyFlags & 0x68L) != 0) {
                        ObservableField<String> viewModelRemianDay = null;
                        if (viewModel != null) {
                            // read viewModel.remianDay
                            viewModelRemianDay = viewModel.remianDay;
                        }
                        updateRegistration(3, viewModelRemianDay);
                        if (viewModelRemianDay != null) {
                            // read viewModel.remianDay.get()
                            viewModelRemianDayGet = viewModelRemianDay.get();
                        }
                }
                if((dirtyFlags & 0x70L) != 0) {
                        ObservableField<String> viewModelChargingBagName = null;
                        if (viewModel != null) {
                            // read viewModel.chargingBagName
                            viewModelChargingBagName = viewModel.chargingBagName;
                        }
                        updateRegistration(4, viewModelChargingBagName);
                        if (viewModelChargingBagName != null) {
                            // read viewModel.chargingBagName.get()
                            viewModelChargingBagNameGet = viewModelChargingBagName.get();
                        }
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Each apply step reuses its read mask, so a view is set only when its value was read
            // in this pass, and views skipped above keep their current content.
            TextViewBindingAdapter.setText(this.remianDayText, viewModelRemianDayGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, viewModelBegingTimeAndendTimeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.checkedIcon.setVisibility(viewModelClickCheckedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.chargingBagNameText, viewModelChargingBagNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.remainPowerText, viewModelRemainPowerGet);
        }
    }

    @NonNull
    public static ChargingBagAvailableListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargingBagAvailableListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item layout and creates this binding, adding it to root
        // only when attachToRoot is true.
        return (ChargingBagAvailableListItemBinding)DataBindingUtil.inflate(inflater, R.layout.charging_bag_available_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChargingBagAvailableListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargingBagAvailableListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind and its tag check.
        return bind(inflater.inflate(R.layout.charging_bag_available_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static ChargingBagAvailableListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargingBagAvailableListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this item layout's binding tag. Any other view fails before the
        // constructor reads its slots.
        if (!"layout/charging_bag_available_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChargingBagAvailableListItemBinding(bindingComponent, view);
    }
}
