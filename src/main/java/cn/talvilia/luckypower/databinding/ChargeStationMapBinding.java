/*
 * Binds the charge-station map screen's layout to a ReceiptViewModel, exposing its views as fields
 * and keeping seven text views in step with eight observable string fields of the model. The
 * constructor maps the inflated view tree into a 41-slot array and then calls invalidateAll, which
 * schedules the first executeBindings pass. Observable changes arrive through onFieldChange, which
 * sets one bit in dirtyFlags per field; setViewModel and invalidateAll set higher bits that cover
 * every text view. executeBindings takes and clears those bits under the lock, re-reads only the
 * model fields whose masks match, re-registers listeners on them, and then calls setText only on
 * the affected views.
 */
package cn.talvilia.luckypower.databinding;

public class ChargeStationMapBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Filled in the static initializer, so the table is complete before any constructor passes
        // it to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.status_bar_view, 8);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.mapView, 9);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.top_banner_layout, 10);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.title, 11);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.context, 12);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.close_banner_icon, 13);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.map_notice_layout, 14);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.map_notice_cancel, 15);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.map_notice_content, 16);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.self_supported_switch, 17);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.map_filter, 18);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.map_location, 19);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.traffic_check_box, 20);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.map_region_icon, 21);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.dragLayout, 22);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.dragLayout_main, 23);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.search_bar_layout, 24);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.map_search_result_top_bar, 25);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.cancel_search_btn, 26);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.search_bar, 27);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.search_edit, 28);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.clean_search_key, 29);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.history_layout, 30);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.search_key_flowLayout, 31);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.search_history_recycler, 32);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.search_layout, 33);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.search_result_recycler, 34);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.data_none_layout, 35);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charge_station_info_card, 36);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.service_type, 37);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.navigation, 38);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charger_count_layout, 39);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.floor_price_layout, 40);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView firstText;
    @android.support.annotation.NonNull
    public final android.widget.TextView secondText;
    @android.support.annotation.NonNull
    public final android.widget.TextView cancelSearchButton;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout chargeStationInfoCard;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout chargerCountLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView cleanSearchKey;
    @android.support.annotation.NonNull
    public final android.widget.ImageView closeBannerIcon;
    @android.support.annotation.NonNull
    public final android.widget.TextView contextView;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout dataNoneLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView thirdText;
    @android.support.annotation.NonNull
    public final android.widget.TextView fourthText;
    @android.support.annotation.NonNull
    public final cn.talvilia.view.DragScrollLayout dragLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout dragLayoutMain;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout floorPriceLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout historyLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView mapFilter;
    @android.support.annotation.NonNull
    public final android.widget.ImageView mapLocation;
    @android.support.annotation.NonNull
    public final android.widget.ImageView mapNoticeCancel;
    @android.support.annotation.NonNull
    public final cn.talvilia.view.MarqueeTextView mapNoticeContent;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout mapNoticeLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView mapRegionIcon;
    @android.support.annotation.NonNull
    public final android.widget.ImageView mapSearchResultTopBar;
    @android.support.annotation.NonNull
    public final com.amap.api.maps.MapView mapView;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView fifthText;
    @android.support.annotation.NonNull
    private final android.widget.TextView sixthText;
    @android.support.annotation.NonNull
    public final android.widget.ImageView navigation;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout searchBar;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout searchBarLayout;
    @android.support.annotation.NonNull
    public final android.widget.EditText searchEdit;
    @android.support.annotation.NonNull
    public final cn.talvilia.view.ContentListView searchHistoryRecycler;
    @android.support.annotation.NonNull
    public final cn.talvilia.view.FlowLayout searchKeyFlowLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout searchLayout;
    @android.support.annotation.NonNull
    public final cn.talvilia.view.ContentListView searchResultRecycler;
    @android.support.annotation.NonNull
    public final android.widget.Switch selfSupportedSwitch;
    @android.support.annotation.NonNull
    public final android.widget.ImageView serviceType;
    @android.support.annotation.NonNull
    public final android.widget.TextView seventhText;
    @android.support.annotation.NonNull
    public final android.view.View statusBarView;
    @android.support.annotation.NonNull
    public final android.widget.TextView title;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout topBannerLayout;
    @android.support.annotation.NonNull
    public final android.widget.CheckBox trafficCheckBox;
    // variables
    @android.support.annotation.Nullable
    private cn.talvilia.common.model.ReceiptViewModel viewModel;
    // dirty flags: bits 0-7 observable fields, bit 8 the view model, bit 9 invalidate all
    private long dirtyFlags = -1L;

    /**
     * The 8 passed to the superclass is the number of local field ids (0 to 7) that
     * executeBindings uses with updateRegistration; 41 is the size of the array mapBindings fills,
     * one slot per mapped view.
     */
    public ChargeStationMapBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        this.firstText = (android.widget.TextView) bindings[5];
        // mapBindings found this view through its binding tag; clearing the tag afterwards leaves
        // it unset on the live view.
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[6];
        this.secondText.setTag(null);
        this.cancelSearchButton = (android.widget.TextView) bindings[26];
        this.chargeStationInfoCard = (android.widget.LinearLayout) bindings[36];
        this.chargerCountLayout = (android.widget.LinearLayout) bindings[39];
        this.cleanSearchKey = (android.widget.ImageView) bindings[29];
        this.closeBannerIcon = (android.widget.ImageView) bindings[13];
        this.contextView = (android.widget.TextView) bindings[12];
        this.dataNoneLayout = (android.widget.LinearLayout) bindings[35];
        this.thirdText = (android.widget.TextView) bindings[3];
        this.thirdText.setTag(null);
        this.fourthText = (android.widget.TextView) bindings[4];
        this.fourthText.setTag(null);
        this.dragLayout = (cn.talvilia.view.DragScrollLayout) bindings[22];
        this.dragLayoutMain = (android.widget.RelativeLayout) bindings[23];
        this.floorPriceLayout = (android.widget.LinearLayout) bindings[40];
        this.historyLayout = (android.widget.RelativeLayout) bindings[30];
        this.mapFilter = (android.widget.ImageView) bindings[18];
        this.mapLocation = (android.widget.ImageView) bindings[19];
        this.mapNoticeCancel = (android.widget.ImageView) bindings[15];
        this.mapNoticeContent = (cn.talvilia.view.MarqueeTextView) bindings[16];
        this.mapNoticeLayout = (android.widget.RelativeLayout) bindings[14];
        this.mapRegionIcon = (android.widget.ImageView) bindings[21];
        this.mapSearchResultTopBar = (android.widget.ImageView) bindings[25];
        this.mapView = (com.amap.api.maps.MapView) bindings[9];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fifthText = (android.widget.TextView) bindings[2];
        this.fifthText.setTag(null);
        this.sixthText = (android.widget.TextView) bindings[7];
        this.sixthText.setTag(null);
        this.navigation = (android.widget.ImageView) bindings[38];
        this.searchBar = (android.widget.LinearLayout) bindings[27];
        this.searchBarLayout = (android.widget.RelativeLayout) bindings[24];
        this.searchEdit = (android.widget.EditText) bindings[28];
        this.searchHistoryRecycler = (cn.talvilia.view.ContentListView) bindings[32];
        this.searchKeyFlowLayout = (cn.talvilia.view.FlowLayout) bindings[31];
        this.searchLayout = (android.widget.RelativeLayout) bindings[33];
        this.searchResultRecycler = (cn.talvilia.view.ContentListView) bindings[34];
        this.selfSupportedSwitch = (android.widget.Switch) bindings[17];
        this.serviceType = (android.widget.ImageView) bindings[37];
        this.seventhText = (android.widget.TextView) bindings[1];
        this.seventhText.setTag(null);
        this.statusBarView = (android.view.View) bindings[8];
        this.title = (android.widget.TextView) bindings[11];
        this.topBannerLayout = (android.widget.RelativeLayout) bindings[10];
        this.trafficCheckBox = (android.widget.CheckBox) bindings[20];
        // Stores this binding on the root view, so DataBindingUtil can return it later for the
        // same view.
        setRootTag(root);
        // Must come last, after every field is assigned, because the scheduled executeBindings
        // writes to the bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment rather than OR: bit 0x200 is part of every view mask in
                // executeBindings, so any other pending bits are already covered by a full
                // refresh.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including the initial -1L and the 0x200 full-refresh bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 25 is recognized; any other id returns false and leaves the binding
        // unchanged.
        if (25 == variableId) {
            setViewModel((cn.talvilia.common.model.ReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable cn.talvilia.common.model.ReceiptViewModel viewModel) {
        // Assigned before the dirty bit is set, so the pass triggered below reads the new model,
        // not the old one.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x100 is in all seven view masks, so a new model (or null) refreshes every bound
            // text view and moves every listener registration to the new model's fields.
            dirtyFlags |= 0x100L;
        }
        // Lets property-change listeners on this binding see that variable 25 changed.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.talvilia.common.model.ReceiptViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the first argument given to updateRegistration in executeBindings,
        // so these cases must stay in step with it: 0 fourthText, 1 fifth prefix, 2 seventhText, 3
        // firstText, 4 sixthText, 5 fifth suffix, 6 secondText, 7 thirdText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFourthText((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelFifthTextPrefix((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSeventhText((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelFirstText((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSixthText((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelFifthTextSuffix((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelSecondText((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelThirdText((android.databinding.ObservableField<String>) object, fieldId);
        }
        // Ids outside 0 to 7 are never registered, so returning false here means no rebind is
        // requested.
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id that ObservableField.set reports; returning
     * true makes the superclass request a rebind, and any other fieldId is ignored.
     */
    private boolean onChangeViewModelFourthText(android.databinding.ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x1 matches only the mask 0x301, so this change re-reads and resets
                        // the fourth text view alone.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFifthTextPrefix(android.databinding.ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x2 shares the fifth-text mask 0x322 with the suffix bit, so the
                        // joined text is rebuilt from both halves.
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSeventhText(android.databinding.ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFirstText(android.databinding.ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSixthText(android.databinding.ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFifthTextSuffix(android.databinding.ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x20, like the prefix bit 0x2, falls under mask 0x322, so a suffix
                        // change also recomputes the full joined string.
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSecondText(android.databinding.ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelThirdText(android.databinding.ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local snapshot of the bits, so every check below sees one consistent set.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the same lock means a field change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelFourthTextGet = null;
        java.lang.String viewModelFifthTextPrefixAndSuffix = null;
        android.databinding.ObservableField<java.lang.String> viewModelFourthText = null;
        android.databinding.ObservableField<java.lang.String> viewModelFifthTextSuffix = null;
        java.lang.String viewModelSeventhTextGet = null;
        java.lang.String viewModelFirstTextGet = null;
        java.lang.String viewModelSixthTextGet = null;
        java.lang.String viewModelSecondTextGet = null;
        java.lang.String viewModelThirdTextGet = null;
        // Read once, so the whole pass uses one model even if setViewModel runs meanwhile.
        cn.talvilia.common.model.ReceiptViewModel viewModel = this.viewModel;

        // 0x3ff covers all ten bits: the eight field bits, the model bit 0x100 and the
        // full-refresh bit 0x200.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each mask is one field bit plus 0x300. Example: only fourthText changed, so the
            // flags are 0x1; 0x1 & 0x301 is nonzero but 0x1 & 0x322 is zero, so only this block
            // and its setText run.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fourthText
                    viewModelFourthText = viewModel.fourthText;
                }
                // Moves the listener for slot 0 onto the current observable; with null, any
                // listener on the previously registered one is dropped.
                updateRegistration(0, viewModelFourthText);
                if (viewModelFourthText != null) {
                    viewModelFourthTextGet = viewModelFourthText.get();
                }
            }
            if ((dirtyFlags & 0x322L) != 0) {
                // The suffix variable is declared at method level and starts as null, so only the
                // prefix needs the else branch below.
                android.databinding.ObservableField<java.lang.String> viewModelFifthTextPrefix;
                if (viewModel != null) {
                    // read viewModel.fifthTextPrefix and viewModel.fifthTextSuffix
                    viewModelFifthTextPrefix = viewModel.fifthTextPrefix;
                    viewModelFifthTextSuffix = viewModel.fifthTextSuffix;
                } else {
                    viewModelFifthTextPrefix = null;
                }
                updateRegistration(1, viewModelFifthTextPrefix);
                // Both halves are re-registered together because either one changing falls under
                // the same mask.
                updateRegistration(5, viewModelFifthTextSuffix);
                // Plain string concatenation, so a null half adds the text "null"; for example
                // prefix "12" and suffix "kW" give "12kW".
                viewModelFifthTextPrefixAndSuffix = (viewModelFifthTextPrefix != null ? viewModelFifthTextPrefix.get() : null)
                        + (viewModelFifthTextSuffix != null ? viewModelFifthTextSuffix.get() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelSeventhText = null;
                if (viewModel != null) {
                    // read viewModel.seventhText
                    viewModelSeventhText = viewModel.seventhText;
                }
                updateRegistration(2, viewModelSeventhText);
                if (viewModelSeventhText != null) {
                    viewModelSeventhTextGet = viewModelSeventhText.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelFirstText = null;
                if (viewModel != null) {
                    // read viewModel.firstText
                    viewModelFirstText = viewModel.firstText;
                }
                updateRegistration(3, viewModelFirstText);
                if (viewModelFirstText != null) {
                    viewModelFirstTextGet = viewModelFirstText.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelSixthText = null;
                if (viewModel != null) {
                    // read viewModel.sixthText
                    viewModelSixthText = viewModel.sixthText;
                }
                updateRegistration(4, viewModelSixthText);
                if (viewModelSixthText != null) {
                    viewModelSixthTextGet = viewModelSixthText.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelSecondText = null;
                if (viewModel != null) {
                    // read viewModel.secondText
                    viewModelSecondText = viewModel.secondText;
                }
                updateRegistration(6, viewModelSecondText);
                if (viewModelSecondText != null) {
                    viewModelSecondTextGet = viewModelSecondText.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelThirdText = null;
                if (viewModel != null) {
                    // read viewModel.thirdText
                    viewModelThirdText = viewModel.thirdText;
                }
                updateRegistration(7, viewModelThirdText);
                if (viewModelThirdText != null) {
                    viewModelThirdTextGet = viewModelThirdText.get();
                }
            }
        }
        // Each setText uses the same mask as the block that computed its value, so a view is only
        // written when its value was just read.
        if ((dirtyFlags & 0x308L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelFirstTextGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelSecondTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, viewModelThirdTextGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, viewModelFourthTextGet);
        }
        if ((dirtyFlags & 0x322L) != 0) {
            // The fifth text view receives the joined prefix and suffix string, not either field
            // alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fifthText, viewModelFifthTextPrefixAndSuffix);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sixthText, viewModelSixthTextGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.seventhText, viewModelSeventhTextGet);
        }
    }
    @android.support.annotation.NonNull
    public static ChargeStationMapBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ChargeStationMapBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates the binding for the layout and may
        // attach it to root as attachToRoot asks.
        return (ChargeStationMapBinding)android.databinding.DataBindingUtil.inflate
            (inflater, cn.talvilia.luckypower.R.layout.activity_charge_station_map, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ChargeStationMapBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ChargeStationMapBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then goes through bind, so the root tag check
        // below applies.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.activity_charge_station_map, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ChargeStationMapBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ChargeStationMapBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag checked here; any other view, including one with
        // no tag, is rejected with a RuntimeException before a binding is built.
        if (!"layout/activity_charge_station_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChargeStationMapBinding(bindingComponent, view);
    }

}
