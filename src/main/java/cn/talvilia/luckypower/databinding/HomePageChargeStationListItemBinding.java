/*
 * Connects one charge-station list row's views to a HomePageStationModel and keeps nine text views
 * in step with nine ObservableField<String> members of that model. The constructor resolves the
 * row's 29 views into fields, then calls invalidateAll, which marks everything dirty and schedules
 * a pass. setItem and the per-field change callbacks, which onFieldChange dispatches by slot 0 to
 * 8, only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits, re-reads only the affected fields, re-points each field listener at the current
 * model and writes the new strings. Every read or write of dirtyFlags happens inside
 * synchronized(this).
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.common.model.HomePageStationModel;
import cn.talvilia.luckypower.R;
import cn.talvilia.view.CustomView;

public class HomePageChargeStationListItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Maps layout view ids to slots 10 to 28 of the array that mapBindings returns. Slots 0 to 9
     * are not listed here, so those views are found by their tags instead, which is why the
     * constructor clears tags on exactly those ten views.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final CustomView customView;

    @NonNull
    public final HorizontalScrollView labelScrollView;

    @NonNull
    public final ImageView commentIcon;

    @NonNull
    public final ImageView defaultStationIcon;

    @NonNull
    public final ImageView listItemLabelIcon;

    @NonNull
    public final LinearLayout chargerTypeLayout;

    @NonNull
    public final LinearLayout currentPriceLayout;

    @NonNull
    public final LinearLayout labelGroupLayout;

    @NonNull
    public final LinearLayout navigationLayout;

    @NonNull
    public final LinearLayout parkingDescriptionLayout;

    @NonNull
    public final LinearLayout supportCouponLayout;

    @NonNull
    private final TextView priceText;

    @NonNull
    private final TextView ratingText;

    @NonNull
    private final TextView tagsText;

    @NonNull
    private final TextView nameText;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView briefCommentText;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView couponText;

    @NonNull
    public final TextView currentPriceText;

    @NonNull
    public final TextView filterTypeAllText;

    @NonNull
    public final TextView originPriceText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView rmbText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView unitText;

    /**
     * The model whose fields are shown. Null is allowed and makes every bound text view receive
     * null text on the next pass.
     */
    @Nullable
    private HomePageStationModel item;

    // one bit per observed field (0x1..0x100), 0x200 for the item, 0x400 for invalidate-all
    private long dirtyFlags = -1L;


    /**
     * The 9 passed to super is the number of observable slots, matching localFieldId 0 to 8 in
     * onFieldChange. The 29 is the length of the view array, indexes 0 to 28. Each cast below must
     * match the view type at that index in the layout, or a ClassCastException is thrown here.
     */
    public HomePageChargeStationListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 29, includes, viewsWithIds);
        this.customView = ((CustomView) bindings[17]);
        this.labelScrollView = ((HorizontalScrollView) bindings[26]);
        this.commentIcon = ((ImageView) bindings[19]);
        this.defaultStationIcon = ((ImageView) bindings[16]);
        this.listItemLabelIcon = ((ImageView) bindings[10]);
        this.chargerTypeLayout = ((LinearLayout) bindings[20]);
        this.currentPriceLayout = ((LinearLayout) bindings[11]);
        this.labelGroupLayout = ((LinearLayout) bindings[27]);
        this.navigationLayout = ((LinearLayout) bindings[23]);
        this.parkingDescriptionLayout = ((LinearLayout) bindings[22]);
        this.supportCouponLayout = ((LinearLayout) bindings[24]);
        this.priceText = ((TextView) bindings[6]);
        this.priceText.setTag(null);
        this.ratingText = ((TextView) bindings[7]);
        this.ratingText.setTag(null);
        this.tagsText = ((TextView) bindings[8]);
        this.tagsText.setTag(null);
        this.nameText = ((TextView) bindings[9]);
        this.nameText.setTag(null);
        // Index 0 is the root view. Its tag is cleared, and setRootTag then records this binding
        // on the root so the binding can be found again from the view.
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.briefCommentText = ((TextView) bindings[21]);
        this.commentText = ((TextView) bindings[18]);
        this.couponText = ((TextView) bindings[25]);
        this.currentPriceText = ((TextView) bindings[13]);
        this.filterTypeAllText = ((TextView) bindings[28]);
        this.originPriceText = ((TextView) bindings[14]);
        this.addressText = ((TextView) bindings[3]);
        this.addressText.setTag(null);
        this.rmbText = ((TextView) bindings[12]);
        this.timeText = ((TextView) bindings[2]);
        this.timeText.setTag(null);
        this.statusText = ((TextView) bindings[5]);
        this.statusText.setTag(null);
        this.labelText = ((TextView) bindings[1]);
        this.labelText.setTag(null);
        this.distanceText = ((TextView) bindings[4]);
        this.distanceText.setTag(null);
        this.unitText = ((TextView) bindings[15]);
        setRootTag(root);
        // Runs last so that every view field above is assigned before the first pass is scheduled.
        // It replaces the initial -1 with the single invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x400 alone already passes every mask in executeBindings,
            // because each of them includes 0x400, so any pending per-field bits would add
            // nothing.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts. This is therefore true from a setItem call or a field change
            // until executeBindings takes the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 19 is accepted, and its value must be a HomePageStationModel or null,
        // or the cast throws ClassCastException. Any other id leaves this binding untouched and
        // returns false, so the caller can tell that this layout has no such variable.
        boolean variableSet = true;
        switch (variableId) {
            case 19:
                setItem((cn.talvilia.common.model.HomePageStationModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable HomePageStationModel item) {
        // The reference is stored before the bit is set, so the pass this schedules reads the new
        // model. Bit 0x200 is in every field mask, so all nine fields are re-read and all nine
        // views rewritten.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        // Tells registered property callbacks that variable 19 changed, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Nullable
    public HomePageStationModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 distance, 1
        // stationTitle, 2 stationAddress, 3 stationStatus, 4 rating, 5 price, 6 openTime, 7
        // stationType, 8 tagsText. A slot outside 0 to 8 returns false.
        switch (localFieldId) {
            case 0:
                return onChangeDistance((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeAddress((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeStatus((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeRating((ObservableField<String>) object, fieldId);
            case 5:
                return onChangePrice((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeTime((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeLabel((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeTags((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDistance(ObservableField<String> Distance, int fieldId) {
        // An ObservableField reports a change of its value with field id 0, so only that case
        // marks bit 0x1 and returns true, which lets the base class schedule a rebind. Example:
        // with flags at 0 a distance change leaves 0x1, which matches only the 0x601 mask, so only
        // distanceText is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        // Same pattern for slot 1 with bit 0x2. The handlers below use bits 0x4 through 0x100 for
        // slots 2 to 8, one bit each, so a change marks only the view fed by that field.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddress(ObservableField<String> Address, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(ObservableField<String> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRating(ObservableField<String> Rating, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrice(ObservableField<String> Price, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTime(ObservableField<String> Time, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabel(ObservableField<String> Label, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTags(ObservableField<String> Tags, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. A change that arrives while this
            // pass runs therefore sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemGetDistance = null;
        java.lang.String itemGetName = null;
        java.lang.String itemGetAddress = null;
        java.lang.String itemGetStatus = null;
        java.lang.String itemGetRating = null;
        java.lang.String itemGetPrice = null;
        java.lang.String itemGetTime = null;
        java.lang.String itemGetLabel = null;
        java.lang.String itemGetTags = null;
        android.databinding.ObservableField<String> ItemDistance = null;
        android.databinding.ObservableField<String> ItemName = null;
        android.databinding.ObservableField<String> ItemAddress = null;
        android.databinding.ObservableField<String> ItemStatus = null;
        android.databinding.ObservableField<String> ItemRating = null;
        android.databinding.ObservableField<String> ItemPrice = null;
        android.databinding.ObservableField<String> ItemTime = null;
        android.databinding.ObservableField<String> ItemLabel = null;
        android.databinding.ObservableField<String> ItemTags = null;
        // The model is read once into a local, so every block in this pass uses the same instance
        // even if setItem runs meanwhile.
        cn.talvilia.common.model.HomePageStationModel item = this.item;

        // 0x7ff covers all eleven bits. A pass with no bits skips the reading phase, and it also
        // skips every write below, since the write masks are subsets of the same bits.
        if ((dirtyFlags & 0x7ff) != 0) {


            // Mask 0x601 means invalidate-all, item change or distance change. Example: flags 0x1
            // give 0x1 & 0x601 = 0x1 here, while 0x1 & 0x602 and every later mask give 0, so only
            // the distance block runs.
            if ((dirtyFlags & 0x601) != 0) {

                    if (item != null) {
                        // read item.distance
                        ItemDistance = item.distance;
                    }
                    // Moves the slot 0 listener to the field just read, which is null when item is
                    // null. A distance change then reaches onFieldChange only from the current
                    // model's field.
                    updateRegistration(0, ItemDistance);


                    // A null field, from a null item or an unset member, leaves itemGetDistance
                    // null, so distanceText is given null text.
                    if (ItemDistance != null) {
                        // read item.distance.get
                        itemGetDistance = ItemDistance.get();
                    }
            }
            if ((dirtyFlags & 0x602) != 0) {

                    // Slot 1 follows stationTitle, and its string ends up in nameText.
                    if (item != null) {
                        // read item.name
                        ItemName = item.stationTitle;
                    }
                    updateRegistration(1, ItemName);


                    if (ItemName != null) {
                        // read item.name.get
                        itemGetName = ItemName.get();
                    }
            }
            if ((dirtyFlags & 0x604) != 0) {

                    if (item != null) {
                        // read item.address
                        ItemAddress = item.stationAddress;
                    }
                    updateRegistration(2, ItemAddress);


                    if (ItemAddress != null) {
                        // read item.address.get
                        itemGetAddress = ItemAddress.get();
                    }
            }
            if ((dirtyFlags & 0x608) != 0) {

                    // Slot 3 follows stationStatus, and its string ends up in statusText.
                    if (item != null) {
                        // read item.status
                        ItemStatus = item.stationStatus;
                    }
                    updateRegistration(3, ItemStatus);


                    if (ItemStatus != null) {
                        // read item.status.get
                        itemGetStatus = ItemStatus.get();
                    }
            }
            if ((dirtyFlags & 0x610) != 0) {

                    if (item != null) {
                        // read item.rating
                        ItemRating = item.rating;
                    }
                    updateRegistration(4, ItemRating);


                    if (ItemRating != null) {
                        // read item.rating.get
                        itemGetRating = ItemRating.get();
                    }
            }
            if ((dirtyFlags & 0x620) != 0) {

                    if (item != null) {
                        // read item.price
                        ItemPrice = item.price;
                    }
                    updateRegistration(5, ItemPrice);


                    if (ItemPrice != null) {
                        // read item.price.get
                        itemGetPrice = ItemPrice.get();
                    }
            }
            if ((dirtyFlags & 0x640) != 0) {

                    // Slot 6 follows openTime, and its string ends up in timeText.
                    if (item != null) {
                        // read item.time
                        ItemTime = item.openTime;
                    }
                    updateRegistration(6, ItemTime);


                    if (ItemTime != null) {
                        // read item.time.get
                        itemGetTime = ItemTime.get();
                    }
            }
            if ((dirtyFlags & 0x680) != 0) {

                    // Slot 7 follows stationType, and its string ends up in labelText.
                    if (item != null) {
                        // read item.label
                        ItemLabel = item.stationType;
                    }
                    updateRegistration(7, ItemLabel);


                    if (ItemLabel != null) {
                        // read item.label.get
                        itemGetLabel = ItemLabel.get();
                    }
            }
            // Mask 0x700 means invalidate-all, item change or a change on slot 8, bit 0x100.
            if ((dirtyFlags & 0x700) != 0) {

                    if (item != null) {
                        // read item.tags
                        // tags is the tag list HomePageStationListAdapter draws, so the label's string is tagsText
                        ItemTags = item.tagsText;
                    }
                    updateRegistration(8, ItemTags);


                    if (ItemTags != null) {
                        // read item.tags.get
                        itemGetTags = ItemTags.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x620) != 0) {

            // Writes start only after every read is done. Each write is guarded by the same mask
            // as its read block, so a view is touched only when its string was re-read in this
            // pass. Views whose bits are clear keep their current text.
            TextViewBindingAdapter.setText(this.priceText, itemGetPrice);
        }
        if ((dirtyFlags & 0x610) != 0) {

            TextViewBindingAdapter.setText(this.ratingText, itemGetRating);
        }
        if ((dirtyFlags & 0x700) != 0) {

            TextViewBindingAdapter.setText(this.tagsText, itemGetTags);
        }
        if ((dirtyFlags & 0x602) != 0) {

            TextViewBindingAdapter.setText(this.nameText, itemGetName);
        }
        if ((dirtyFlags & 0x604) != 0) {

            TextViewBindingAdapter.setText(this.addressText, itemGetAddress);
        }
        if ((dirtyFlags & 0x640) != 0) {

            TextViewBindingAdapter.setText(this.timeText, itemGetTime);
        }
        if ((dirtyFlags & 0x608) != 0) {

            TextViewBindingAdapter.setText(this.statusText, itemGetStatus);
        }
        if ((dirtyFlags & 0x680) != 0) {

            TextViewBindingAdapter.setText(this.labelText, itemGetLabel);
        }
        if ((dirtyFlags & 0x601) != 0) {

            TextViewBindingAdapter.setText(this.distanceText, itemGetDistance);
        }
    }

    @NonNull
    public static HomePageChargeStationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot true the row is added to root;
        // with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePageChargeStationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so the binding returned comes from the layout id. The cast
        // fails if that layout is bound to a different class.
        return (HomePageChargeStationListItemBinding)DataBindingUtil.inflate(inflater, R.layout.home_page_charge_station_list_ltem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomePageChargeStationListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePageChargeStationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row gets no layout parameters from a container. The new
        // root is then checked and bound.
        return bind(inflater.inflate(R.layout.home_page_charge_station_list_ltem, null, false), bindingComponent);
    }

    @NonNull
    public static HomePageChargeStationListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePageChargeStationListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag string. Any other tag, or no tag at all,
        // throws a RuntimeException that includes the tag found.
        if (!"layout/home_page_charge_station_list_ltem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomePageChargeStationListItemBinding(bindingComponent, view);
    }
    static {
        // Filled once when the class loads, before any constructor passes it to mapBindings. Each
        // value is the array index that the constructor casts; for example custom_view is put at
        // 17 and becomes customView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image_view_list_item_label, 10);
        viewsWithIds.put(R.id.linear_layout_current_price, 11);
        viewsWithIds.put(R.id.text_view_rmb, 12);
        viewsWithIds.put(R.id.text_view_current_price, 13);
        viewsWithIds.put(R.id.text_view_origin_price, 14);
        viewsWithIds.put(R.id.text_view_unit, 15);
        viewsWithIds.put(R.id.image_view_default_station_icon, 16);
        viewsWithIds.put(R.id.custom_view, 17);
        viewsWithIds.put(R.id.text_view_comment, 18);
        viewsWithIds.put(R.id.image_view_comment, 19);
        viewsWithIds.put(R.id.linear_layout_charger_type, 20);
        viewsWithIds.put(R.id.text_view_brief_comment, 21);
        viewsWithIds.put(R.id.linear_layout_parking_description, 22);
        viewsWithIds.put(R.id.linear_layout_navigation, 23);
        viewsWithIds.put(R.id.linear_layout_support_coupon, 24);
        viewsWithIds.put(R.id.text_view_coupon, 25);
        viewsWithIds.put(R.id.horizontal_scroll_view_label, 26);
        viewsWithIds.put(R.id.linear_layout_label_group, 27);
        viewsWithIds.put(R.id.text_view_filter_type_all3, 28);
    }
}
