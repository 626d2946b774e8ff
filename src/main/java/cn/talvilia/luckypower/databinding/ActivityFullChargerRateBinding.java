/*
 * Binds the activity_full_charger_rate layout. It exposes two sets of chart, time and list views
 * as public fields and forwards a single title string to the included title bar. Apart from the
 * title, no view here gets its content from this binding, so callers fill the charts, lists and
 * labels through the fields. setTitle marks a dirty bit and schedules a pass. executeBindings then
 * hands the title to the nested binding and runs that binding's own pending work.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.view.NoScrollListView;

import com.github.mikephil.charting.charts.LineChart;

public class ActivityFullChargerRateBinding extends ViewDataBinding {

    /**
     * The root (slot 0) includes activity_title_layout, stored at slot 1 of the 23-slot bindings
     * array. Slots 2 to 22 are the id-only views mapped below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(23);
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        INCLUDES.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
        VIEWS_WITH_IDS.put(R.id.main_scrollView, 2);
        VIEWS_WITH_IDS.put(R.id.convention_title, 3);
        VIEWS_WITH_IDS.put(R.id.rate_line_chart_layout, 4);
        VIEWS_WITH_IDS.put(R.id.rate_line_chart_title, 5);
        VIEWS_WITH_IDS.put(R.id.rate_line_chart, 6);
        VIEWS_WITH_IDS.put(R.id.rate_time_layout, 7);
        VIEWS_WITH_IDS.put(R.id.rate_time_title, 8);
        VIEWS_WITH_IDS.put(R.id.rate_listView_title, 9);
        VIEWS_WITH_IDS.put(R.id.rate_listView, 10);
        VIEWS_WITH_IDS.put(R.id.empty_tips, 11);
        VIEWS_WITH_IDS.put(R.id.special_title_layout, 12);
        VIEWS_WITH_IDS.put(R.id.special_title, 13);
        VIEWS_WITH_IDS.put(R.id.special_time, 14);
        VIEWS_WITH_IDS.put(R.id.special_rate_line_chart_layout, 15);
        VIEWS_WITH_IDS.put(R.id.special_rate_line_chart_title, 16);
        VIEWS_WITH_IDS.put(R.id.special_rate_line_chart, 17);
        VIEWS_WITH_IDS.put(R.id.special_rate_time_layout, 18);
        VIEWS_WITH_IDS.put(R.id.special_rate_time_title, 19);
        VIEWS_WITH_IDS.put(R.id.special_rate_listView_title, 20);
        VIEWS_WITH_IDS.put(R.id.special_rate_listView, 21);
        VIEWS_WITH_IDS.put(R.id.special_empty_tips, 22);
    }
    // views
    @NonNull
    public final TextView conventionTitle;
    @NonNull
    public final TextView emptyTips;
    @Nullable
    public final cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final ScrollView mainScrollView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final LineChart rateLineChart;
    @NonNull
    public final RelativeLayout rateLineChartLayout;
    @NonNull
    public final TextView rateLineChartTitle;
    @NonNull
    public final NoScrollListView rateListView;
    @NonNull
    public final LinearLayout rateListViewTitle;
    @NonNull
    public final RelativeLayout rateTimeLayout;
    @NonNull
    public final TextView rateTimeTitle;
    @NonNull
    public final TextView specialEmptyTips;
    @NonNull
    public final LineChart specialRateLineChart;
    @NonNull
    public final RelativeLayout specialRateLineChartLayout;
    @NonNull
    public final TextView specialRateLineChartTitle;
    @NonNull
    public final NoScrollListView specialRateListView;
    @NonNull
    public final LinearLayout specialRateListViewTitle;
    @NonNull
    public final RelativeLayout specialRateTimeLayout;
    @NonNull
    public final TextView specialRateTimeTitle;
    @NonNull
    public final TextView specialTime;
    @NonNull
    public final TextView specialTitle;
    @NonNull
    public final LinearLayout specialTitleLayout;
    // variables
    @Nullable
    private String title;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 passed to super is the single observable slot, local id 0, which onFieldChange uses
     * for the nested title binding. mapBindings fills 23 slots, and only the root's binding tag is
     * cleared here.
     */
    public ActivityFullChargerRateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, INCLUDES, VIEWS_WITH_IDS);
        this.conventionTitle = (TextView) bindings[3];
        this.emptyTips = (TextView) bindings[11];
        this.titleLayout = (cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        this.mainScrollView = (ScrollView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rateLineChart = (LineChart) bindings[6];
        this.rateLineChartLayout = (RelativeLayout) bindings[4];
        this.rateLineChartTitle = (TextView) bindings[5];
        this.rateListView = (NoScrollListView) bindings[10];
        this.rateListViewTitle = (LinearLayout) bindings[9];
        this.rateTimeLayout = (RelativeLayout) bindings[7];
        this.rateTimeTitle = (TextView) bindings[8];
        this.specialEmptyTips = (TextView) bindings[22];
        this.specialRateLineChart = (LineChart) bindings[17];
        this.specialRateLineChartLayout = (RelativeLayout) bindings[15];
        this.specialRateLineChartTitle = (TextView) bindings[16];
        this.specialRateListView = (NoScrollListView) bindings[21];
        this.specialRateListViewTitle = (LinearLayout) bindings[20];
        this.specialRateTimeLayout = (RelativeLayout) bindings[18];
        this.specialRateTimeTitle = (TextView) bindings[19];
        this.specialTime = (TextView) bindings[14];
        this.specialTitle = (TextView) bindings[13];
        this.specialTitleLayout = (LinearLayout) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 is a change from the title binding, 0x2 is the title string and 0x4 is a
     * full refresh. Resetting to 0x4 is enough because the one write in executeBindings tests mask
     * 0x6, which includes that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work as pending if this binding has dirty bits or the nested title binding still has
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 46 belongs here, and it is routed to setTitle. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x2, so the next pass hands the new title to the title bar, even when the title is
     * null.
     */
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Only local id 0, the nested title binding, is handled. Any other id reports that no rebind
     * is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 is BR._all
    private boolean onChangeTitleLayout(cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        // A whole-object change from the nested binding marks 0x1. Mask 0x6 leaves this bit out,
        // so the title is not resent for it, though executeBindingsOn still runs the nested
        // binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after setTitle, flags are 0x2, and 0x2 & 0x6 is nonzero, so the title is forwarded.
     * After a pass with only 0x1 set, the title is not resent. Snapshotting and clearing under the
     * lock means a title set during this pass raises 0x2 again and gets its own pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;

        if ((dirtyFlags & 0x6L) != 0) {
                titleLayout.setTitle(title);
        }
        // Runs the nested binding's pending work on every pass, whether or not the title was
        // resent.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static ActivityFullChargerRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ActivityFullChargerRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and attach false, then checks the root tag through
        // bind.
        return bind(inflater.inflate(R.layout.activity_full_charger_rate, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFullChargerRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ActivityFullChargerRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_full_charger_rate into the given parent and returns
        // its binding, cast to this type.
        return (ActivityFullChargerRateBinding)DataBindingUtil.inflate(inflater, R.layout.activity_full_charger_rate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFullChargerRateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFullChargerRateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's marker, including one already bound,
        // because the constructor clears the root tag.
        if (!"layout/activity_full_charger_rate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFullChargerRateBinding(bindingComponent, view);
    }

}
