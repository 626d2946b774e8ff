/*
 * Binds the charge station search screen to a ChargeStationSearchModel: the constructor picks the
 * views out of the inflated tree, then six observable fields of the model drive two texts and four
 * layout visibilities. setViewModel, or a change to any observed field, sets a bit in dirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits and rewrites only the
 * views whose mask overlaps them. Observers on the model's fields are attached and detached inside
 * executeBindings through updateRegistration, so a field is watched only after a binding pass has
 * read it. The static inflate and bind methods build an instance from the layout or from an
 * existing view.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.charger.viewModel.ChargeStationSearchModel;
import cn.talvilia.luckypower.R;
import cn.talvilia.view.FlowLayout;

public class ActivityChargeStationSearchBinding extends ViewDataBinding {

    /**
     * No nested layouts are included, so mapBindings gets null for them.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps view ids to slots 7 to 19 of the array mapBindings returns. Slots 0 to 6 are found
     * through binding tags instead, which is why only those views get setTag(null) in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * While this is null, each pass binds both texts to null and sets all four bound layouts to
     * GONE.
     */
    @Nullable
    private ChargeStationSearchModel viewModel;

    // one bit per observed field, then the view model bit, then invalidate-all
    private long dirtyFlags = -1L;

    @NonNull
    public final TextView clearSearchView;

    @NonNull
    public final RelativeLayout favoriteLayout;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final RelativeLayout historyLayout;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final TextView noDataTitleText;

    @NonNull
    private final TextView noDataContextText;

    @NonNull
    public final FlowLayout recommendFlowLayout;

    @NonNull
    public final RelativeLayout recommendLayout;

    @NonNull
    public final TextView recommendTitle;

    @NonNull
    public final EditText searchBarEditView;

    @NonNull
    public final ListView searchChargeStationListView;

    @NonNull
    public final FlowLayout searchFavoriteFlowLayout;

    @NonNull
    public final TextView searchFavoriteTitle;

    @NonNull
    public final FlowLayout searchHistoryFlowLayout;

    @NonNull
    public final TextView searchHistoryTitle;

    @NonNull
    public final LinearLayout noneRecordLayout;

    @NonNull
    public final TextView toolBarCancel;

    @NonNull
    public final ImageView toolBarIcon;

    @NonNull
    public final RelativeLayout toolBarLayout;

    static {
        viewsWithIds.put(R.id.tool_bar_cancel, 7);
        viewsWithIds.put(R.id.tool_bar_layout, 8);
        viewsWithIds.put(R.id.tool_bar_icon, 9);
        viewsWithIds.put(R.id.search_bar_edit_view, 10);
        viewsWithIds.put(R.id.search_charge_station_list_view, 11);
        viewsWithIds.put(R.id.flowLayout, 12);
        viewsWithIds.put(R.id.search_history_title, 13);
        viewsWithIds.put(R.id.clear_search, 14);
        viewsWithIds.put(R.id.search_history_flowLayout, 15);
        viewsWithIds.put(R.id.recommend_title, 16);
        viewsWithIds.put(R.id.recommend_flowLayout, 17);
        viewsWithIds.put(R.id.search_favorite_title, 18);
        viewsWithIds.put(R.id.search_favorite_flowLayout, 19);
    }

    public ActivityChargeStationSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 6 reserves one observer slot for each registration index, 0 to 5, used in
        // executeBindings.
        super(bindingComponent, view, 6);
        // 20 is the size of the view array, one more than the highest slot, 19, in viewsWithIds.
        Object[] os = mapBindings(bindingComponent, view, 20, includedLayouts, viewsWithIds);
        this.clearSearchView = (TextView) os[14];
        this.favoriteLayout = (RelativeLayout) os[3];
        // Clears the tag that mapBindings used to find this view, leaving the tag free for other
        // code; the same holds for each setTag(null) below.
        this.favoriteLayout.setTag(null);
        this.searchLayout = (LinearLayout) os[12];
        this.historyLayout = (RelativeLayout) os[1];
        this.historyLayout.setTag(null);
        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        this.noDataTitleText = (TextView) os[5];
        this.noDataTitleText.setTag(null);
        this.noDataContextText = (TextView) os[6];
        this.noDataContextText.setTag(null);
        this.recommendFlowLayout = (FlowLayout) os[17];
        this.recommendLayout = (RelativeLayout) os[2];
        this.recommendLayout.setTag(null);
        this.recommendTitle = (TextView) os[16];
        this.searchBarEditView = (EditText) os[10];
        this.searchChargeStationListView = (ListView) os[11];
        this.searchFavoriteFlowLayout = (FlowLayout) os[19];
        this.searchFavoriteTitle = (TextView) os[18];
        this.searchHistoryFlowLayout = (FlowLayout) os[15];
        this.searchHistoryTitle = (TextView) os[13];
        this.noneRecordLayout = (LinearLayout) os[4];
        this.noneRecordLayout.setTag(null);
        this.toolBarCancel = (TextView) os[7];
        this.toolBarIcon = (ImageView) os[9];
        this.toolBarLayout = (RelativeLayout) os[8];
        // setRootTag links the root view to this binding, and invalidateAll makes the first pass
        // bind every view.
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 overlaps every mask in executeBindings, so the next pass rewrites all six bound
            // views even when no view model is set.
            this.dirtyFlags = 128L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean result;
            // Any set bit means executeBindings still has views to write.
            if (this.dirtyFlags != 0L) result = true;
            else result = false;
            return result;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Only id 7 is handled, through setViewModel. Any other id returns false. A value that is
        // not a ChargeStationSearchModel throws ClassCastException on the cast.
        if (7 == variableId) this.setViewModel((ChargeStationSearchModel) value);
        else handled = false;
        return handled;
    }

    public void setViewModel(@Nullable ChargeStationSearchModel viewModel) {
        // The model is stored before the dirty bit is set, so the pass this call triggers reads
        // the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 64 is in every mask from 0xc1 to 0xe0, so a new model refreshes all six views
            // and moves each field registration to the new model's observables.
            this.dirtyFlags |= 64L;
        }
        // Notifies listeners of this binding with the same id that setVariable accepts.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public ChargeStationSearchModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        boolean changed;
        switch (index) {
            case 0:
                changed = this.onChangeViewModelNoDataContext((ObservableField<String>) object, fieldId);
                break;
            case 1:
                changed = this.onChangeViewModelHistoryLayoutDisplayed((ObservableBoolean) object, fieldId);
                break;
            case 2:
                changed = this.onChangeViewModelFavoriteLayoutDisplayed((ObservableBoolean) object, fieldId);
                break;
            case 3:
                changed = this.onChangeViewModelNoDataTitle((ObservableField<String>) object, fieldId);
                break;
            case 4:
                changed = this.onChangeViewModelRecommendLayoutDisplayed((ObservableBoolean) object, fieldId);
                break;
            case 5:
                changed = this.onChangeViewModelNoneRecordLayoutDisplayed((ObservableBoolean) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    private boolean onChangeViewModelNoDataContext(ObservableField<String> field, int fieldId) {
        boolean result;
        // Field id 0 is the whole-value change that ObservableField and ObservableBoolean send
        // from set(); other ids are ignored. The six handlers set bits 1, 2, 4, 8, 16 and 32 for
        // slots 0 to 5.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                result = true;
            }
        } else result = false;
        return result;
    }

    private boolean onChangeViewModelHistoryLayoutDisplayed(ObservableBoolean field, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                result = true;
            }
        } else result = false;
        return result;
    }

    private boolean onChangeViewModelFavoriteLayoutDisplayed(ObservableBoolean field, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                result = true;
            }
        } else result = false;
        return result;
    }

    private boolean onChangeViewModelNoDataTitle(ObservableField<String> field, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                result = true;
            }
        } else result = false;
        return result;
    }

    private boolean onChangeViewModelRecommendLayoutDisplayed(ObservableBoolean field, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                result = true;
            }
        } else result = false;
        return result;
    }

    private boolean onChangeViewModelNoneRecordLayoutDisplayed(ObservableBoolean field, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                result = true;
            }
        } else result = false;
        return result;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // written sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableField<String> noDataContextField = null;
        ChargeStationSearchModel viewModel = this.viewModel;
        int historyVisibility = 0;
        String noDataContextValue = null;
        String noDataTitleValue;
        int recommendVisibility;
        int noneRecordVisibility;
        int favoriteVisibility;
        // 0xff covers the six field bits plus the view model and invalidate-all bits. Each inner
        // mask is one field bit plus 0xc0.
        if ((0xffL & flags) != 0L) {
            // Worked example: noDataContext.set(...) alone gives flags 0x01. 0xc1 & 0x01 is
            // nonzero, so this block and the noDataContext text write run. 0xc2 & 0x01 is 0, so
            // the history layout is left as it is.
            if ((0xc1L & flags) != 0L) {
                if (viewModel != null) noDataContextField = viewModel.noDataContext;
                // Registering slot 0 with the current field moves the observer to the new model's
                // field, or removes it when the field is null.
                this.updateRegistration(0, noDataContextField);
                if (noDataContextField != null) noDataContextValue = noDataContextField.get();
            }
            if ((0xc2L & flags) != 0L) {
                ObservableBoolean historyLayoutDisplayed;
                if (viewModel != null) historyLayoutDisplayed = viewModel.historyLayoutDisplayed;
                else historyLayoutDisplayed = null;
                this.updateRegistration(1, historyLayoutDisplayed);
                boolean visible;
                // A missing model or field counts as false, so the layout ends up GONE; the other
                // three visibility blocks work the same way.
                if (historyLayoutDisplayed != null) visible = historyLayoutDisplayed.get();
                else visible = false;
                if ((0xc2L & flags) != 0L) {
                    if (visible) {
                        flags |= 0x8000L;
                    } else {
                        flags |= 0x4000L;
                    }
                }
                int historyVisibilityValue;
                if (visible) {
                    historyVisibilityValue = View.VISIBLE;
                } else {
                    historyVisibilityValue = View.GONE;
                }
                historyVisibility = historyVisibilityValue;
            }
            if ((0xc4L & flags) != 0L) {
                int favoriteVisibilityValue;
                ObservableBoolean favoriteLayoutDisplayed;
                if (viewModel != null) favoriteLayoutDisplayed = viewModel.favoriteLayoutDisplayed;
                else favoriteLayoutDisplayed = null;
                this.updateRegistration(2, favoriteLayoutDisplayed);
                boolean visible;
                if (favoriteLayoutDisplayed != null) visible = favoriteLayoutDisplayed.get();
                else visible = false;
                if ((0xc4L & flags) != 0L) {
                    if (visible) {
                        flags |= 0x2000L;
                    } else {
                        flags |= 0x1000L;
                    }
                }
                favoriteVisibilityValue = visible ? View.VISIBLE : View.GONE;
                favoriteVisibility = favoriteVisibilityValue;
            } else favoriteVisibility = 0;
            if ((0xc8L & flags) != 0L) {
                ObservableField<String> noDataTitle;
                if (viewModel != null) noDataTitle = viewModel.noDataTitle;
                else noDataTitle = null;
                this.updateRegistration(3, noDataTitle);
                // A null title passes through unchanged and is set on the text view as null.
                if (noDataTitle != null) noDataTitleValue = noDataTitle.get();
                else noDataTitleValue = null;
            } else noDataTitleValue = null;
            if ((0xd0L & flags) != 0L) {
                ObservableBoolean recommendLayoutDisplayed;
                if (viewModel != null) recommendLayoutDisplayed = viewModel.recommendLayoutDisplayed;
                else recommendLayoutDisplayed = null;
                this.updateRegistration(4, recommendLayoutDisplayed);
                boolean visible;
                if (recommendLayoutDisplayed != null) visible = recommendLayoutDisplayed.get();
                else visible = false;
                if ((0xd0L & flags) != 0L) {
                    if (visible) {
                        flags |= 0x800L;
                    } else {
                        flags |= 0x400L;
                    }
                }
                int recommendVisibilityValue;
                if (visible) {
                    recommendVisibilityValue = View.VISIBLE;
                } else {
                    recommendVisibilityValue = View.GONE;
                }
                recommendVisibility = recommendVisibilityValue;
            } else recommendVisibility = 0;
            if ((0xe0L & flags) != 0L) {
                ObservableBoolean noneRecordLayoutDisplayed;
                if (viewModel != null) noneRecordLayoutDisplayed = viewModel.noneRecordLayoutDisplayed;
                else noneRecordLayoutDisplayed = null;
                this.updateRegistration(5, noneRecordLayoutDisplayed);
                boolean visible;
                if (noneRecordLayoutDisplayed != null) visible = noneRecordLayoutDisplayed.get();
                else visible = false;
                if ((0xe0L & flags) != 0L) {
                    if (visible) {
                        flags |= 0x200L;
                    } else {
                        flags |= 0x100L;
                    }
                }
                int noneRecordVisibilityValue;
                if (visible) {
                    noneRecordVisibilityValue = View.VISIBLE;
                } else {
                    noneRecordVisibilityValue = View.GONE;
                }
                noneRecordVisibility = noneRecordVisibilityValue;
            } else noneRecordVisibility = 0;
        } else {
            // With none of the low eight bits set, no view is written at the end, so these
            // defaults are never shown.
            noDataContextValue = null;
            noDataTitleValue = null;
            historyVisibility = 0;
            favoriteVisibility = 0;
            recommendVisibility = 0;
            noneRecordVisibility = 0;
        }
        // Each view is written only when its own mask overlaps the snapshot, the same mask that
        // guarded computing its value above.
        if ((0xc4L & flags) != 0L) this.favoriteLayout.setVisibility(favoriteVisibility);
        if ((0xc2L & flags) != 0L) this.historyLayout.setVisibility(historyVisibility);
        if ((0xc8L & flags) != 0L) TextViewBindingAdapter.setText(this.noDataTitleText, noDataTitleValue);
        if ((0xc1L & flags) != 0L) TextViewBindingAdapter.setText(this.noDataContextText, noDataContextValue);
        if ((0xd0L & flags) != 0L) this.recommendLayout.setVisibility(recommendVisibility);
        if ((0xe0L & flags) != 0L) this.noneRecordLayout.setVisibility(noneRecordVisibility);
    }

    @NonNull
    public static ActivityChargeStationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        // Uses the default DataBindingComponent; DataBindingUtil builds this class from the layout
        // id.
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChargeStationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChargeStationSearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_charge_station_search, group, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityChargeStationSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChargeStationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then goes through bind so the root tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_charge_station_search, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChargeStationSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChargeStationSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. A view from another layout is rejected
        // with a RuntimeException before any view is looked up.
        if (!"layout/activity_charge_station_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChargeStationSearchBinding(bindingComponent, view);
    }
}
