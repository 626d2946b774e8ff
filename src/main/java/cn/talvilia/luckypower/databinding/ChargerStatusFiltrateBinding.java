/*
 * Binds a four-row status filter layout to a ChargerStatusFiltrateModel, switching each row's icon
 * and background between a highlighted and a plain resource according to one ObservableBoolean per
 * row. Changes reach the views in two steps. setViewModel, invalidateAll and the per-field
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads and
 * clears those bits and updates only the rows they name. Each row's observable is re-registered
 * during binding under a fixed local id from 0 to 3, which is how onFieldChange knows which bit to
 * set, and the static inflate and bind methods build instances from the layout.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.talvilia.charger.viewModel.ChargerStatusFiltrateModel;
import cn.talvilia.luckypower.R;

public class ChargerStatusFiltrateBinding extends ViewDataBinding {


    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ImageView allIcon;
    @NonNull
    public final RelativeLayout allLayout;
    @NonNull
    public final ImageView availableIcon;
    @NonNull
    public final RelativeLayout availableLayout;
    @NonNull
    public final ImageView chargedIcon;
    @NonNull
    public final RelativeLayout chargedLayout;
    @NonNull
    public final ImageView chargingIcon;
    @NonNull
    public final RelativeLayout chargingLayout;
    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private ChargerStatusFiltrateModel mViewModel;

    /**
     * Pending-work bits, read and written only inside synchronized(this), so a change arriving
     * while a binding runs is not lost. It starts at -1, with every bit set, but the constructor's
     * invalidateAll replaces that with 0x20 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }

    public ChargerStatusFiltrateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observables this binding can track, matching local ids 0 to 3
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // mapBindings returns a 9-slot array indexed by each view's binding tag. Slot 0 is the
        // root LinearLayout, and slots 1 to 8 pair a row layout with its icon in the order all,
        // available, charging, charged.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.allIcon = (ImageView) bindings[2];
        // Each view's binding tag is cleared once the view is captured, because the slot array has
        // already been built from it.
        this.allIcon.setTag(null);
        this.allLayout = (RelativeLayout) bindings[1];
        this.allLayout.setTag(null);
        this.availableIcon = (ImageView) bindings[4];
        this.availableIcon.setTag(null);
        this.availableLayout = (RelativeLayout) bindings[3];
        this.availableLayout.setTag(null);
        this.chargedIcon = (ImageView) bindings[8];
        this.chargedIcon.setTag(null);
        this.chargedLayout = (RelativeLayout) bindings[7];
        this.chargedLayout.setTag(null);
        this.chargingIcon = (ImageView) bindings[6];
        this.chargingIcon.setTag(null);
        this.chargingLayout = (RelativeLayout) bindings[5];
        this.chargingLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Queues the first full binding, so the rows show the model's state, or the unselected
        // resources while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 alone is enough because it is part of every row mask (0x31, 0x32, 0x34,
                // 0x38), so the next pass refreshes all four rows. It overwrites instead of ORing,
                // since any narrower bit is already covered.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the initial -1. This is true from a change until the
            // executeBindings that clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 8 is the id of the single variable, the view model, and the same id is passed to
            // notifyPropertyChanged. Any other id returns false, and the object is ignored.
            if (8 == variableId) {
                setViewModel((ChargerStatusFiltrateModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable ChargerStatusFiltrateModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 sits in all four row masks, so a new model refreshes every row and moves all
            // four listeners to the new model's observables.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that variable 8 changed, before the rebind is queued.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public ChargerStatusFiltrateModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 charged, 1 available, 2 all, 3
        // charging. Returning true tells the base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsSelectCharged((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsSelectAvailable((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsSelectAll((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIsSelectCharging((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsSelectCharged(ObservableBoolean IsSelectCharged, int fieldId) {
        // Only a change reported with field id 0, the whole-value change that set() reports, marks
        // the row dirty. Other ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSelectAvailable(ObservableBoolean IsSelectAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSelectAll(ObservableBoolean IsSelectAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSelectCharging(ObservableBoolean IsSelectCharging, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock. A change landing after this point
            // sets fresh bits and gets its own later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable chargedIconAndroidDrawableChargerFilterCharged = null;
        Drawable chargedLayoutAndroidDrawableChargerFilterWhite = null;
        int iAvailableLayoutAndroidColorChargingFilterBackgroundChargerStatusColor = 0;
        Drawable availableIconAndroidDrawableChargerFilterAvailable = null;
        Drawable allIconAndroidDrawableChargerFilterAllHighlighted = null;
        Drawable allLayoutAndroidDrawableChargingFilterGray = null;
        Drawable chargingIconAndroidDrawableChargerFilterChargingHighlighted = null;
        int iChargingLayoutAndroidColorChargingFilterBackgroundChargerStatusColor = 0;

        ChargerStatusFiltrateModel viewModel = mViewModel;

        // bits 0x1-0x8 follow the observed flags, 0x10 the view model, 0x20 a full rebind
        if ((dirtyFlags & 0x3fL) != 0) {
                // Example: a change to the available flag sets only 0x2, and 0x2 & 0x31 is 0. This
                // charged block is skipped, its drawables stay null, and the matching apply step
                // below is skipped too, so the charged views keep what they showed.
                if((dirtyFlags & 0x31L) != 0) {
                        ObservableBoolean viewModelIsSelectCharged = null;
                        if (viewModel != null) {
                            // read viewModel.isSelectCharged
                            viewModelIsSelectCharged = viewModel.isSelectCharged;
                        }
                        // Re-registering under id 0 moves the listener to whatever observable the
                        // current model holds. With a null model, null is passed, which drops the
                        // old listener.
                        updateRegistration(0, viewModelIsSelectCharged);
                        // With no model or no observable, the row reads as unselected and gets the
                        // plain icon and white background.
                        boolean viewModelIsSelectChargedGet = false;
                        if (viewModelIsSelectCharged != null) {
                            viewModelIsSelectChargedGet = viewModelIsSelectCharged.get();
                        }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelIsSelectChargedGet) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x1000L;
                        }
                    }

                        // A selected charged row gets the highlighted icon and a gray
                        // bottom-rounded background. An unselected one gets the plain icon and the
                        // white bottom-rounded background.
                        chargedIconAndroidDrawableChargerFilterCharged = viewModelIsSelectChargedGet ? getDrawableFromResource(chargedIcon, R.drawable.charger_filter_charged_highlighted) : getDrawableFromResource(chargedIcon, R.drawable.charger_filter_charged);
                        chargedLayoutAndroidDrawableChargerFilterWhite = viewModelIsSelectChargedGet ? getDrawableFromResource(chargedLayout, R.drawable.charger_filter_gray_radius_bottom) : getDrawableFromResource(chargedLayout, R.drawable.charger_filter_white_radius_bottom);
                }
                if((dirtyFlags & 0x32L) != 0) {
                        ObservableBoolean viewModelIsSelectAvailable = null;
                        if (viewModel != null) {
                            // read viewModel.isSelectAvailable
                            viewModelIsSelectAvailable = viewModel.isSelectAvailable;
                        }
                        updateRegistration(1, viewModelIsSelectAvailable);
                        boolean viewModelIsSelectAvailableGet = false;
                        if (viewModelIsSelectAvailable != null) {
                            viewModelIsSelectAvailableGet = viewModelIsSelectAvailable.get();
                        }
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelIsSelectAvailableGet) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x10000L;
                        }
                    }

                        // Unlike the charged and all rows, this row's background is a color int,
                        // which is wrapped into a drawable when it is applied below.
                        iAvailableLayoutAndroidColorChargingFilterBackgroundChargerStatusColor = viewModelIsSelectAvailableGet ? getColorFromResource(availableLayout, R.color.charger_filter_background) : getColorFromResource(availableLayout, R.color.white);
                        availableIconAndroidDrawableChargerFilterAvailable = viewModelIsSelectAvailableGet ? getDrawableFromResource(availableIcon, R.drawable.charger_filter_available_highlighted) : getDrawableFromResource(availableIcon, R.drawable.charger_filter_available);
                }
                if((dirtyFlags & 0x34L) != 0) {
                        ObservableBoolean viewModelIsSelectAll = null;
                        if (viewModel != null) {
                            // read viewModel.isSelectAll
                            viewModelIsSelectAll = viewModel.isSelectAll;
                        }
                        updateRegistration(2, viewModelIsSelectAll);
                        boolean viewModelIsSelectAllGet = false;
                        if (viewModelIsSelectAll != null) {
                            viewModelIsSelectAllGet = viewModelIsSelectAll.get();
                        }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelIsSelectAllGet) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x100000L;
                        }
                    }

                        allIconAndroidDrawableChargerFilterAllHighlighted = viewModelIsSelectAllGet ? getDrawableFromResource(allIcon, R.drawable.charger_filter_all_highlighted) : getDrawableFromResource(allIcon, R.drawable.charger_filter_all);
                        // The all row uses top-rounded backgrounds and the charged row
                        // bottom-rounded ones, while the two middle rows use plain colors.
                        allLayoutAndroidDrawableChargingFilterGray = viewModelIsSelectAllGet ? getDrawableFromResource(allLayout, R.drawable.charger_filter_gray_radius_top) : getDrawableFromResource(allLayout, R.drawable.charger_filter_white_radius_top);
                }
                if((dirtyFlags & 0x38L) != 0) {
                        ObservableBoolean viewModelIsSelectCharging = null;
                        if (viewModel != null) {
                            // read viewModel.isSelectCharging
                            viewModelIsSelectCharging = viewModel.isSelectCharging;
                        }
                        updateRegistration(3, viewModelIsSelectCharging);
                        boolean viewModelIsSelectChargingGet = false;
                        if (viewModelIsSelectCharging != null) {
                            viewModelIsSelectChargingGet = viewModelIsSelectCharging.get();
                        }
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelIsSelectChargingGet) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                        }
                    }

                        chargingIconAndroidDrawableChargerFilterChargingHighlighted = viewModelIsSelectChargingGet ? getDrawableFromResource(chargingIcon, R.drawable.charger_filter_charging_highlighted) : getDrawableFromResource(chargingIcon, R.drawable.charger_filter_charging);
                        iChargingLayoutAndroidColorChargingFilterBackgroundChargerStatusColor = viewModelIsSelectChargingGet ? getColorFromResource(chargingLayout, R.color.charger_filter_background) : getColorFromResource(chargingLayout, R.color.white);
                }
        }
        // The apply phase uses the same masks as the read phase, so a row skipped above is never
        // overwritten with its null or zero default.
        if ((dirtyFlags & 0x34L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.allIcon, allIconAndroidDrawableChargerFilterAllHighlighted);
            ViewBindingAdapter.setBackground(this.allLayout, allLayoutAndroidDrawableChargingFilterGray);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.availableIcon, availableIconAndroidDrawableChargerFilterAvailable);
            // setBackground takes a Drawable, so the resolved color int is converted into one
            // here.
            ViewBindingAdapter.setBackground(this.availableLayout, Converters.convertColorToDrawable(iAvailableLayoutAndroidColorChargingFilterBackgroundChargerStatusColor));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.chargedIcon, chargedIconAndroidDrawableChargerFilterCharged);
            ViewBindingAdapter.setBackground(this.chargedLayout, chargedLayoutAndroidDrawableChargerFilterWhite);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.chargingIcon, chargingIconAndroidDrawableChargerFilterChargingHighlighted);
            ViewBindingAdapter.setBackground(this.chargingLayout, Converters.convertColorToDrawable(iChargingLayoutAndroidColorChargingFilterBackgroundChargerStatusColor));
        }
    }

    @NonNull
    public static ChargerStatusFiltrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargerStatusFiltrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for its root, adding it to
        // root only when attachToRoot is true.
        return (ChargerStatusFiltrateBinding)DataBindingUtil.inflate(inflater, R.layout.charger_status_filtrate_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChargerStatusFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargerStatusFiltrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the result still passes the tag
        // check below.
        return bind(inflater.inflate(R.layout.charger_status_filtrate_view, null, false), bindingComponent);
    }
    @NonNull
    public static ChargerStatusFiltrateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargerStatusFiltrateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. An untagged view, or one from another
        // layout, fails here before the constructor reads any slot.
        if (!"layout/charger_status_filtrate_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChargerStatusFiltrateBinding(bindingComponent, view);
    }
}
