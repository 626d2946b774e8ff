/*
 * Binds the charge-station detail layout to a ChargeStationDetailModel and a title string, so that
 * nine text views follow the model's observable fields. The constructor maps the inflated view
 * tree into a slot array, takes the view references from it, and calls invalidateAll so the first
 * pass writes every bound view. Setters and field-change callbacks only OR bits into dirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * only the fields whose bits are set, re-registers their listeners and writes the text views. The
 * included title layout is a nested binding: it gets the title and is executed at the end of each
 * pass.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.charger.util.MyScrollView;
import cn.talvilia.charger.viewModel.ChargeStationDetailModel;
import cn.talvilia.luckypower.R;
import cn.talvilia.view.CustomView;
import cn.talvilia.view.NoScrollListView;
import cn.talvilia.view.TextViewDrawable;

import com.youth.banner.Banner;

public class ChargeStationDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes one included layout: the view in slot 1 hosts activity_title_layout, and that
     * layout's binding is placed in slot 11 of the 57-slot array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have no binding expression to their slots, 12 to 56, so
     * the constructor can fetch them from the mapped array by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 57 is the total slot count and has to equal the count passed to mapBindings in the
        // constructor, or slot lookups fall outside the array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(57);
        sIncludes.setIncludes(
                1,
                new String[]{"activity_title_layout"},
                new int[]{11},
                new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_scrollview, 12);
        sViewsWithIds.put(R.id.ll_top_view, 13);
        sViewsWithIds.put(R.id.station_share_icon, 14);
        sViewsWithIds.put(R.id.traveling_plan_switch_to_list, 15);
        sViewsWithIds.put(R.id.detail_banner, 16);
        sViewsWithIds.put(R.id.ll_title_in_scrollview, 17);
        sViewsWithIds.put(R.id.tv_title_in_scrollview1, 18);
        sViewsWithIds.put(R.id.view_tab_title2, 19);
        sViewsWithIds.put(R.id.tv_title_in_scrollview2, 20);
        sViewsWithIds.put(R.id.tv_title_in_scrollview3, 21);
        sViewsWithIds.put(R.id.view_tab_title, 22);
        sViewsWithIds.put(R.id.ll_body1, 23);
        sViewsWithIds.put(R.id.charger_station_info_layout, 24);
        sViewsWithIds.put(R.id.iv_station_self_support, 25);
        sViewsWithIds.put(R.id.ll_station_charging_nonsupport, 26);
        sViewsWithIds.put(R.id.tv_charging_nonsupport_hint, 27);
        sViewsWithIds.put(R.id.custom_layout, 28);
        sViewsWithIds.put(R.id.custom_view, 29);
        sViewsWithIds.put(R.id.custom_count, 30);
        sViewsWithIds.put(R.id.support_models_layout, 31);
        sViewsWithIds.put(R.id.support_models_hint1, 32);
        sViewsWithIds.put(R.id.charger_fee_layout, 33);
        sViewsWithIds.put(R.id.open_time_layout, 34);
        sViewsWithIds.put(R.id.parking_layout, 35);
        sViewsWithIds.put(R.id.provider_layout, 36);
        sViewsWithIds.put(R.id.Linear_layout_group_discount, 37);
        sViewsWithIds.put(R.id.text_view_group_discount_count, 38);
        sViewsWithIds.put(R.id.text_view_group_discount_divider, 39);
        sViewsWithIds.put(R.id.list_view_group_discount, 40);
        sViewsWithIds.put(R.id.ll_body2, 41);
        sViewsWithIds.put(R.id.text_view_more_comments, 42);
        sViewsWithIds.put(R.id.list_view_station_comment_preview, 43);
        sViewsWithIds.put(R.id.station_comment_empty_layout, 44);
        sViewsWithIds.put(R.id.station_comment_more_layout, 45);
        sViewsWithIds.put(R.id.text_view_more_comments2, 46);
        sViewsWithIds.put(R.id.ll_body3, 47);
        sViewsWithIds.put(R.id.list_view_charges, 48);
        sViewsWithIds.put(R.id.charger_none_layout, 49);
        sViewsWithIds.put(R.id.ll_title_top, 50);
        sViewsWithIds.put(R.id.tv_title1, 51);
        sViewsWithIds.put(R.id.tv_title2, 52);
        sViewsWithIds.put(R.id.tv_title3, 53);
        sViewsWithIds.put(R.id.imgv_cursor, 54);
        sViewsWithIds.put(R.id.charger_status_filter_layout, 55);
        sViewsWithIds.put(R.id.charger_status_filter, 56);
    }

    /**
     * Bit set of pending work. Bits 0x1 to 0x200 each mark a change inside one observable:
     * provider, name, phone, distance, address, openTime, titleLayout, supportModelCount,
     * parkingDescription and fee, in that order. 0x400 marks a new title, 0x800 a new model and
     * 0x1000 a full invalidate. The field is read and written only while holding the lock on this.
     */
    private long dirtyFlags;
    @NonNull
    public final LinearLayout groupDiscountLayout;
    @NonNull
    public final LinearLayout chargerFeeLayout;
    @NonNull
    public final LinearLayout chargerNoneLayout;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final LinearLayout stationInfoLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView statusFilterImage;
    @NonNull
    public final RelativeLayout statusFilterLayout;
    @NonNull
    public final TextView customCountText;
    @NonNull
    public final LinearLayout customLayout;
    @NonNull
    public final CustomView customView;
    @NonNull
    public final Banner detailBanner;
    @NonNull
    public final TextViewDrawable addressText;
    @NonNull
    public final ImageView cursorImage;
    @NonNull
    public final ImageView selfSupportImage;
    @NonNull
    public final NoScrollListView chargesListView;
    @NonNull
    public final NoScrollListView groupDiscountListView;
    @NonNull
    public final ListView commentPreviewListView;
    @NonNull
    public final LinearLayout bodyLayout1;
    @NonNull
    public final LinearLayout bodyLayout2;
    @NonNull
    public final LinearLayout bodyLayout3;
    @NonNull
    public final LinearLayout nonSupportLayout;
    @NonNull
    public final LinearLayout titleInScrollLayout;
    @NonNull
    public final LinearLayout titleTopLayout;
    @NonNull
    public final LinearLayout topViewLayout;
    /**
     * These views are written by executeBindings but are not exposed; the first of them holds slot
     * 0 of the mapped array.
     */
    @NonNull
    private final RelativeLayout providerRowLayout;
    @NonNull
    private final RelativeLayout addressRowLayout;
    @NonNull
    private final TextView providerText;
    @NonNull
    private final TextView feeText;
    @NonNull
    private final TextView openTimeText;
    @NonNull
    private final TextView parkingText;
    @NonNull
    public final MyScrollView scrollView;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final LinearLayout openTimeLayout;
    @NonNull
    public final LinearLayout parkingLayout;
    @NonNull
    public final LinearLayout providerLayout;
    @NonNull
    public final LinearLayout commentEmptyLayout;
    @NonNull
    public final LinearLayout commentMoreLayout;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView supportModelCountText;
    @NonNull
    public final TextView supportModelsHintText;
    @NonNull
    public final LinearLayout supportModelsLayout;
    @NonNull
    public final TextView groupDiscountCountText;
    @NonNull
    public final View groupDiscountDivider;
    /**
     * Last value given to setTitle; it is pushed into titleLayout only on a pass where bit 0x400
     * or 0x1000 is set.
     */
    @Nullable
    private String title;
    @NonNull
    public final ImageView moreCommentsImage;
    @NonNull
    public final TextView moreCommentsText2;
    @NonNull
    public final TextViewDrawable phoneText;
    @NonNull
    public final ImageView switchListImage;
    /**
     * Source of all nine observable fields. With null, every bound text view is set to a null
     * value and the support-model count shows 0.
     */
    @Nullable
    private ChargeStationDetailModel model;
    @NonNull
    public final TextView nonSupportHintText;
    @NonNull
    public final TextView titleText1;
    @NonNull
    public final TextView titleText2;
    @NonNull
    public final TextView titleText3;
    @NonNull
    public final TextView scrollTitleText1;
    @NonNull
    public final TextView scrollTitleText2;
    @NonNull
    public final TextView scrollTitleText3;
    @NonNull
    public final View tabTitleView;
    @NonNull
    public final TextView tabTitleText2;

    /**
     * The 10 passed to super is the number of observable slots, matching cases 0 to 9 in
     * onFieldChange. mapBindings walks root and fills a 57-entry array, using view tags for bound
     * views and sViewsWithIds for the rest. Each cast below must match the view type at that slot
     * in the layout, or construction fails with ClassCastException.
     */
    public ChargeStationDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 10);
        final Object[] bindings = mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds);
        // Set to all ones first; invalidateAll at the end of the constructor replaces the value
        // with 0x1000.
        this.dirtyFlags = -1;
        this.groupDiscountLayout = (LinearLayout) bindings[37];
        this.chargerFeeLayout = (LinearLayout) bindings[33];
        this.chargerNoneLayout = (LinearLayout) bindings[49];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[11];
        // Registers the included binding as a child so that its pending state and execution are
        // tied to this binding.
        setContainedBinding(this.titleLayout);
        this.stationInfoLayout = (LinearLayout) bindings[24];
        this.nameText = (TextView) bindings[3];
        // Clears the tag that mapBindings used to find this view; the other bound views below get
        // the same treatment.
        this.nameText.setTag(null);
        this.statusFilterImage = (ImageView) bindings[56];
        this.statusFilterLayout = (RelativeLayout) bindings[55];
        this.customCountText = (TextView) bindings[30];
        this.customLayout = (LinearLayout) bindings[28];
        this.customView = (CustomView) bindings[29];
        this.detailBanner = (Banner) bindings[16];
        this.addressText = (TextViewDrawable) bindings[4];
        this.addressText.setTag(null);
        this.cursorImage = (ImageView) bindings[54];
        this.selfSupportImage = (ImageView) bindings[25];
        this.chargesListView = (NoScrollListView) bindings[48];
        this.groupDiscountListView = (NoScrollListView) bindings[40];
        this.commentPreviewListView = (ListView) bindings[43];
        this.bodyLayout1 = (LinearLayout) bindings[23];
        this.bodyLayout2 = (LinearLayout) bindings[41];
        this.bodyLayout3 = (LinearLayout) bindings[47];
        this.nonSupportLayout = (LinearLayout) bindings[26];
        this.titleInScrollLayout = (LinearLayout) bindings[17];
        this.titleTopLayout = (LinearLayout) bindings[50];
        this.topViewLayout = (LinearLayout) bindings[13];
        this.providerRowLayout = (RelativeLayout) bindings[0];
        this.providerRowLayout.setTag(null);
        this.addressRowLayout = (RelativeLayout) bindings[1];
        this.addressRowLayout.setTag(null);
        this.providerText = (TextView) bindings[10];
        this.providerText.setTag(null);
        this.feeText = (TextView) bindings[7];
        this.feeText.setTag(null);
        this.openTimeText = (TextView) bindings[8];
        this.openTimeText.setTag(null);
        this.parkingText = (TextView) bindings[9];
        this.parkingText.setTag(null);
        this.scrollView = (MyScrollView) bindings[12];
        this.distanceText = (TextView) bindings[2];
        this.distanceText.setTag(null);
        this.openTimeLayout = (LinearLayout) bindings[34];
        this.parkingLayout = (LinearLayout) bindings[35];
        this.providerLayout = (LinearLayout) bindings[36];
        this.commentEmptyLayout = (LinearLayout) bindings[44];
        this.commentMoreLayout = (LinearLayout) bindings[45];
        this.shareIcon = (ImageView) bindings[14];
        this.supportModelCountText = (TextView) bindings[6];
        this.supportModelCountText.setTag(null);
        this.supportModelsHintText = (TextView) bindings[32];
        this.supportModelsLayout = (LinearLayout) bindings[31];
        this.groupDiscountCountText = (TextView) bindings[38];
        this.groupDiscountDivider = (View) bindings[39];
        this.moreCommentsImage = (ImageView) bindings[42];
        this.moreCommentsText2 = (TextView) bindings[46];
        this.phoneText = (TextViewDrawable) bindings[5];
        this.phoneText.setTag(null);
        this.switchListImage = (ImageView) bindings[15];
        this.nonSupportHintText = (TextView) bindings[27];
        this.titleText1 = (TextView) bindings[51];
        this.titleText2 = (TextView) bindings[52];
        this.titleText3 = (TextView) bindings[53];
        this.scrollTitleText1 = (TextView) bindings[18];
        this.scrollTitleText2 = (TextView) bindings[20];
        this.scrollTitleText3 = (TextView) bindings[21];
        this.tabTitleView = (View) bindings[22];
        this.tabTitleText2 = (TextView) bindings[19];
        // Tags root with this binding so that later lookups on the view return this instance.
        setRootTag(root);
        // Forces the first executeBindings to refresh every bound view, even when neither title
        // nor model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4096;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (46 == variableId) {
            setTitle((String) variable);
        } else if (6 == variableId) {
            setModel((ChargeStationDetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x400, which only the title mask 0x1400 tests, so a new title reaches titleLayout
     * without re-reading any model field. notifyPropertyChanged(46) tells listeners on this
     * binding before the rebind is scheduled.
     */
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            this.dirtyFlags |= 0x400;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    /**
     * Sets bit 0x800, which every field mask in executeBindings includes. Example: after
     * setModel(m) the flags are 0x800, and 0x800 & 0x1bbf is nonzero. 0x800 also appears in
     * 0x1810, 0x1900 and the seven other field masks, so all nine fields are re-read,
     * re-registered on the new model's observables and written. titleLayout.setTitle is skipped
     * because 0x800 & 0x1400 is 0.
     */
    public void setModel(@Nullable ChargeStationDetailModel Model) {
        this.model = Model;
        synchronized (this) {
            this.dirtyFlags |= 0x800;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ChargeStationDetailModel getModel() {
        return this.model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProvider((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeName((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangePhone((android.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeDistance((android.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onChangeAddress((android.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return onChangeOpenTime((android.databinding.ObservableField<String>) object, fieldId);
            case 6:
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            case 7:
                return onChangeSupportModelCount((ObservableInt) object, fieldId);
            case 8:
                return onChangeParkingDescription((android.databinding.ObservableField<String>) object, fieldId);
            case 9:
                return onChangeFee((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the observable's whole value changed, and only then is bit 0x1 set. The
     * other onChange methods follow the same pattern, each with its own bit.
     */
    private boolean onChangeProvider(android.databinding.ObservableField<String> provider, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(android.databinding.ObservableField<String> name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhone(android.databinding.ObservableField<String> phone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDistance(android.databinding.ObservableField<String> distance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddress(android.databinding.ObservableField<String> address, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOpenTime(android.databinding.ObservableField<String> openTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is in no mask in executeBindings. It keeps hasPendingBindings true until the next
     * pass, while the included layout's own views are refreshed through executeBindingsOn.
     */
    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding titleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSupportModelCount(ObservableInt supportModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeParkingDescription(android.databinding.ObservableField<String> parkingDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFee(android.databinding.ObservableField<String> fee, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String providerGet = null;
        String nameGet = null;
        String phoneGet = null;
        String distanceGet = null;
        String addressGet = null;
        String openTimeGet = null;
        String stringValueOfSupportModelCount = null;
        int supportModelCountGet = 0;
        String parkingDescriptionGet = null;
        String feeGet = null;
        String title = this.title;
        ObservableInt supportModelCount = null;
        android.databinding.ObservableField<String> name = null;
        android.databinding.ObservableField<String> phone = null;
        android.databinding.ObservableField<String> provider = null;
        android.databinding.ObservableField<String> fee = null;
        android.databinding.ObservableField<String> distance = null;
        ChargeStationDetailModel model = this.model;
        android.databinding.ObservableField<String> openTime = null;
        android.databinding.ObservableField<String> parkingDescription = null;
        android.databinding.ObservableField<String> address = null;
        // 0x1bbf is the union of the nine field masks. It leaves out 0x40 and 0x400, so a change
        // to the title alone skips every model read.
        if ((dirtyFlags & 0x1bbf) != 0) {


            // Example: when only the address changes, onChangeAddress sets 0x10. 0x10 & 0x1810 is
            // nonzero, but 0x10 appears in no other mask, so only addressText is rewritten.
            if ((dirtyFlags & 0x1810) != 0) {

                    if (model != null) {
                        // read model.address
                        address = model.address;
                    }
                // Called even when address is null, so slot 4 always tracks whatever observable
                // the current model holds, or none; changes to a replaced model's field then no
                // longer reach onFieldChange case 4.
                updateRegistration(4, address);


                if (address != null) {
                    // read model.address.get()
                    addressGet = address.get();
                }
            }
            if ((dirtyFlags & 0x1900) != 0) {

                    if (model != null) {
                        // read model.parkingDescription
                        parkingDescription = model.parkingDescription;
                    }
                updateRegistration(8, parkingDescription);


                if (parkingDescription != null) {
                    // read model.parkingDescription.get()
                    parkingDescriptionGet = parkingDescription.get();
                }
            }
            if ((dirtyFlags & 0x1a00) != 0) {

                    if (model != null) {
                        // read model.fee
                        fee = model.fee;
                    }
                updateRegistration(9, fee);


                if (fee != null) {
                    // read model.fee.get()
                    feeGet = fee.get();
                }
            }
            // If the model or its supportModelCount is null, supportModelCountGet stays 0, so the
            // view shows "0" rather than empty text.
            if ((dirtyFlags & 0x1880) != 0) {


                    if (model != null) {
                        // read model.supportModelCount
                        supportModelCount = model.supportModelCount;
                    }
                updateRegistration(7, supportModelCount);


                if (supportModelCount != null) {
                    // read model.supportModelCount.get()
                    supportModelCountGet = supportModelCount.get();
                }

                // read String.valueOf(model.supportModelCount.get())
                stringValueOfSupportModelCount = String.valueOf(supportModelCountGet);
            }
            if ((dirtyFlags & 0x1820) != 0) {

                    if (model != null) {
                        // read model.openTime
                        openTime = model.openTime;
                    }
                updateRegistration(5, openTime);


                if (openTime != null) {
                    // read model.openTime.get()
                    openTimeGet = openTime.get();
                }
            }
            if ((dirtyFlags & 0x1808) != 0) {

                    if (model != null) {
                        // read model.distance
                        distance = model.distance;
                    }
                updateRegistration(3, distance);


                if (distance != null) {
                    // read model.distance.get()
                    distanceGet = distance.get();
                }
            }
            if ((dirtyFlags & 0x1804) != 0) {

                    if (model != null) {
                        // read model.phone
                        phone = model.phone;
                    }
                updateRegistration(2, phone);


                if (phone != null) {
                    // read model.phone.get()
                    phoneGet = phone.get();
                }
            }
            if ((dirtyFlags & 0x1802) != 0) {

                    if (model != null) {
                        // read model.name
                        name = model.name;
                    }
                updateRegistration(1, name);


                if (name != null) {
                    // read model.name.get()
                    nameGet = name.get();
                }
            }
            if ((dirtyFlags & 0x1801) != 0) {

                    if (model != null) {
                        // read model.provider
                        provider = model.provider;
                    }
                updateRegistration(0, provider);


                if (provider != null) {
                    // read model.provider.get()
                    providerGet = provider.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1400) != 0) {
            // Passes the title down only on a title change or a full invalidate; the child binding
            // decides when its own views update.
            this.titleLayout.setTitle(title);
        }
        if ((dirtyFlags & 0x1802) != 0) {
            // Each write is guarded by the same mask as its read block, so a view is touched only
            // when its value was just re-read; a null model or field leaves that value null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameGet);
        }
        if ((dirtyFlags & 0x1810) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressGet);
        }
        if ((dirtyFlags & 0x1801) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.providerText, providerGet);
        }
        if ((dirtyFlags & 0x1a00) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, feeGet);
        }
        if ((dirtyFlags & 0x1820) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.openTimeText, openTimeGet);
        }
        if ((dirtyFlags & 0x1900) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.parkingText, parkingDescriptionGet);
        }
        if ((dirtyFlags & 0x1808) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, distanceGet);
        }
        if ((dirtyFlags & 0x1880) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.supportModelCountText, stringValueOfSupportModelCount);
        }
        if ((dirtyFlags & 0x1804) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, phoneGet);
        }
        // Runs the included title binding's pending work in the same pass, after this binding's
        // own writes.
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static ChargeStationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargeStationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it; attachToRoot decides
        // whether the new view is added to root.
        return android.databinding.DataBindingUtil.<ChargeStationDetailBinding>inflate(inflater, R.layout.activity_new_charge_station_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChargeStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargeStationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the view through bind so its root
        // tag is checked.
        return bind(inflater.inflate(R.layout.activity_new_charge_station_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ChargeStationDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargeStationDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_new_charge_station_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChargeStationDetailBinding(bindingComponent, view);
    }
}
