/*
 * Keeps one rate list row in step with a RateListViewItemModel: three TextViews show its rateTime,
 * chargingPrice and servicePrice strings, and the root LinearLayout takes backgroundColor as a
 * solid background. Setting the item, or a change in one of its four observable fields, ORs a bit
 * into dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the object lock. It then re-reads only the fields whose bits are set, re-registers listeners on
 * them and pushes the values to the views. The static inflate and bind methods create an instance
 * from the rate_listview_item layout.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talvilia.charger.viewModel.RateListViewItemModel;
import cn.talvilia.luckypower.R;

public class RateListItemBinding extends ViewDataBinding {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views mapped
     * by id alone, so mapBindings reaches the four views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            null;
    /**
     * The row's data source; null is allowed and leaves every text null and the background colour
     * 0.
     */
    @Nullable
    private RateListViewItemModel item;
    @NonNull
    public final TextView chargingPriceView;
    @NonNull
    private final LinearLayout backgroundLayout;
    @NonNull
    public final TextView rateTimeView;
    @NonNull
    public final TextView servicePriceView;
    /**
     * Pending-work bits as listed in the flag mapping at the end; the field starts all-ones, but
     * the constructor's invalidateAll narrows it to 0x20 before any pass runs.
     */
    private long dirtyFlags = -1L;

    public RateListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the count of observable slots, matching localFieldId 0 to 3 in onFieldChange
        // and the slot numbers given to updateRegistration.
        super(bindingComponent, root, 4);
        // Array slots follow the layout's binding tags: 0 the root LinearLayout, 1 rateTimeView, 2
        // chargingPriceView, 3 servicePriceView; each tag is cleared once its view is taken.
        final Object[] objects = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.chargingPriceView = (TextView) objects[2];
        this.chargingPriceView.setTag(null);
        this.backgroundLayout = (LinearLayout) objects[0];
        this.backgroundLayout.setTag(null);
        this.rateTimeView = (TextView) objects[1];
        this.rateTimeView.setTag(null);
        this.servicePriceView = (TextView) objects[3];
        this.servicePriceView.setTag(null);
        setRootTag(root);
        // Ensures the first pass fills all four views even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 falls in every section mask used below (0x31, 0x32, 0x34, 0x38), so this one
            // bit forces all four values to be re-read and re-applied.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the bits, and again
            // after each setItem or field change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 35 is handled; any other id returns false with nothing changed, and a value for
        // 35 that is not a RateListViewItemModel throws ClassCastException.
        if (35 == variableId) {
            setItem((RateListViewItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable RateListViewItemModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x10 is in all four section masks, so the next pass re-reads every field of the
            // new item and moves the slot listeners off the previous item's observables.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public RateListViewItemModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so slot
        // 2 is rateTime; true lets the base class schedule a rebind, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeServicePrice((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeChargingPrice((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeRateTime((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeBackgroundColor((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServicePrice(ObservableField<String> ServicePrice, int fieldId) {
        // fieldId 0 is what set() on an observable reports for a whole-value change; any other id
        // is ignored and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChargingPrice(ObservableField<String> ChargingPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRateTime(ObservableField<String> RateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackgroundColor(ObservableInt BackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that a change landing during this pass sets bits
            // for the next one instead of being wiped. Example: a lone servicePrice change leaves
            // 0x1, which matches only the 0x31 section, so only servicePriceView is rewritten.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> itemServicePrice = null;
        String itemServicePriceGet = null;
        int itemBackgroundColorGet = 0;
        String itemChargingPriceGet = null;
        RateListViewItemModel item = this.item;
        ObservableInt itemBackgroundColor = null;
        String itemRateTimeGet = null;
        ObservableField<String> itemRateTime = null;
        ObservableField<String> itemChargingPrice = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (item != null) {
                        // read item.servicePrice
                        itemServicePrice = item.servicePrice;
                    }
                    // Points slot 0 at the current servicePrice observable, or drops its listener
                    // when that is null, so later set() calls reach onChangeServicePrice.
                    updateRegistration(0, itemServicePrice);


                if (itemServicePrice != null) {
                    // read item.servicePrice.get()
                    itemServicePriceGet = itemServicePrice.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (item != null) {
                        // read item.chargingPrice
                        itemChargingPrice = item.chargingPrice;
                    }
                    updateRegistration(1, itemChargingPrice);


                if (itemChargingPrice != null) {
                    // read item.chargingPrice.get()
                    itemChargingPriceGet = itemChargingPrice.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (item != null) {
                        // read item.rateTime
                        itemRateTime = item.rateTime;
                    }
                    updateRegistration(2, itemRateTime);


                if (itemRateTime != null) {
                    // read item.rateTime.get()
                    itemRateTimeGet = itemRateTime.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (item != null) {
                        // read item.backgroundColor
                        itemBackgroundColor = item.backgroundColor;
                    }
                    updateRegistration(3, itemBackgroundColor);


                // With no item or no backgroundColor the value stays 0, which
                // convertColorToDrawable turns into a fully transparent ColorDrawable.
                if (itemBackgroundColor != null) {
                    // read item.backgroundColor.get()
                    itemBackgroundColorGet = itemBackgroundColor.get();
                }
            }
        }
        // Each view is written only when its own bit, the item bit 0x10 or the full bit 0x20 is
        // set; a null string leaves the view empty.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.chargingPriceView, itemChargingPriceGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ViewBindingAdapter.setBackground(this.backgroundLayout, Converters.convertColorToDrawable(itemBackgroundColorGet));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.rateTimeView, itemRateTimeGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.servicePriceView, itemServicePriceGet);
        }
    }
    @NonNull
    public static RateListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RateListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RateListItemBinding)DataBindingUtil.inflate(inflater, R.layout.rate_listview_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RateListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RateListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root's tag and wraps it
        // through bind.
        return bind(inflater.inflate(R.layout.rate_listview_item, null, false), bindingComponent);
    }
    @NonNull
    public static RateListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RateListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from rate_listview_item lacks this root tag and is refused with a
        // RuntimeException naming the tag found.
        if (!"layout/rate_listview_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RateListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item.servicePrice
        flag 1 (0x2L): item.chargingPrice
        flag 2 (0x4L): item.rateTime
        flag 3 (0x8L): item.backgroundColor
        flag 4 (0x10L): item
        flag 5 (0x20L): null
    flag mapping end*/
}
