/*
 * Wraps the activity_top_up layout by exposing its root view and thirty more views, found by id,
 * as final fields. These include two radio groups of options, a sixth option that is an EditText,
 * and four groups that each hold an icon and a CheckBox. The static factories inflate a view or
 * accept one, check its layout tag and run the constructor, which resolves every view in a single
 * mapBindings pass. executeBindings sets no view, so dirtyFlags only records that a pass is
 * pending, and that pass just clears it.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.view.MarqueeTextView;

public class ActivityTopUpBinding extends android.databinding.ViewDataBinding {

    /**
     * No layout is included into this one, so null is passed to mapBindings as the include table.
     */
    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Maps each view id in the layout to its slot in the bindings array; slots 1 to 30 are used
     * here and slot 0 is left for the root view.
     */
    @Nullable
    private static final SparseIntArray viewsById = new SparseIntArray();

    static {
        // The constructor reads bindings[n] with these same numbers, so changing an entry means
        // changing the matching cast there too.
        viewsById.put(R.id.top_up_background, 1);
        viewsById.put(R.id.activity_layout_title, 2);
        viewsById.put(R.id.triggers_layout, 3);
        viewsById.put(R.id.image_view_activity, 4);
        viewsById.put(R.id.tv_banner, 5);
        viewsById.put(R.id.total_price_layout, 6);
        viewsById.put(R.id.top_up_hint, 7);
        viewsById.put(R.id.radio1, 8);
        viewsById.put(R.id.radio_sticky1, 9);
        viewsById.put(R.id.radio_sticky2, 10);
        viewsById.put(R.id.radio_sticky3, 11);
        viewsById.put(R.id.radio2, 12);
        viewsById.put(R.id.radio_sticky4, 13);
        viewsById.put(R.id.radio_sticky5, 14);
        viewsById.put(R.id.radio_sticky6, 15);
        viewsById.put(R.id.top_up_type_layout, 16);
        viewsById.put(R.id.mode_payment_hint, 17);
        viewsById.put(R.id.wechat_layout, 18);
        viewsById.put(R.id.wechat_icon, 19);
        viewsById.put(R.id.wechat_check_box, 20);
        viewsById.put(R.id.alipay_layout, 21);
        viewsById.put(R.id.alipay_icon, 22);
        viewsById.put(R.id.alipay_check_box, 23);
        viewsById.put(R.id.ccbpay_layout, 24);
        viewsById.put(R.id.ccb_icon, 25);
        viewsById.put(R.id.ccb_check_box, 26);
        viewsById.put(R.id.unionpay_layout, 27);
        viewsById.put(R.id.unionpay_icon, 28);
        viewsById.put(R.id.unionpay_check_box, 29);
        viewsById.put(R.id.submit, 30);
    }

    // views
    @NonNull
    public final RelativeLayout activityLayoutTitle;
    @NonNull
    public final CheckBox alipayCheckBox;
    @NonNull
    public final ImageView alipayIcon;
    @NonNull
    public final LinearLayout alipayLayout;
    @NonNull
    public final CheckBox ccbCheckBox;
    @NonNull
    public final ImageView ccbIcon;
    @NonNull
    public final LinearLayout ccbpayLayout;
    @NonNull
    public final ImageView imageViewActivity;
    @NonNull
    public final TextView modePaymentHint;
    @NonNull
    public final RadioGroup radio1Group;
    @NonNull
    public final RadioGroup radio2Group;
    @NonNull
    public final RadioButton radioSticky1;
    @NonNull
    public final RadioButton radioSticky2;
    @NonNull
    public final RadioButton radioSticky3;
    @NonNull
    public final RadioButton radioSticky4;
    @NonNull
    public final RadioButton radioSticky5;
    @NonNull
    public final EditText radioSticky6;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageView topUpBackground;
    @NonNull
    public final TextView topUpHint;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout topUpTypeLayout;
    @NonNull
    public final RelativeLayout totalPriceLayout;
    @NonNull
    public final LinearLayout triggersLayout;
    @NonNull
    public final MarqueeTextView tvBanner;
    @NonNull
    public final CheckBox unionpayCheckBox;
    @NonNull
    public final ImageView unionpayIcon;
    @NonNull
    public final LinearLayout unionpayLayout;
    @NonNull
    public final CheckBox wechatCheckBox;
    @NonNull
    public final ImageView wechatIcon;
    @NonNull
    public final LinearLayout wechatLayout;

    @Nullable
    private String title;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2,
     * the only bit this class uses.
     */
    private long dirtyFlags = -1;

    public ActivityTopUpBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that nothing in this layout is observed for changes.
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns 31 slots: the root at 0 plus one for each viewsById
        // entry. Each cast below assumes the view type at its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, includes, viewsById);
        this.activityLayoutTitle = (RelativeLayout) bindings[2];
        this.alipayCheckBox = (CheckBox) bindings[23];
        this.alipayIcon = (ImageView) bindings[22];
        this.alipayLayout = (LinearLayout) bindings[21];
        this.ccbCheckBox = (CheckBox) bindings[26];
        this.ccbIcon = (ImageView) bindings[25];
        this.ccbpayLayout = (LinearLayout) bindings[24];
        this.imageViewActivity = (ImageView) bindings[4];
        this.modePaymentHint = (TextView) bindings[17];
        this.radio1Group = (RadioGroup) bindings[8];
        this.radio2Group = (RadioGroup) bindings[12];
        this.radioSticky1 = (RadioButton) bindings[9];
        this.radioSticky2 = (RadioButton) bindings[10];
        this.radioSticky3 = (RadioButton) bindings[11];
        this.radioSticky4 = (RadioButton) bindings[13];
        this.radioSticky5 = (RadioButton) bindings[14];
        // The sixth option is an EditText rather than a RadioButton, so callers read typed input
        // from it, not a checked state.
        this.radioSticky6 = (EditText) bindings[15];
        this.submitButton = (Button) bindings[30];
        this.topUpBackground = (ImageView) bindings[1];
        this.topUpHint = (TextView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout marker tag has already been checked by bind and read by mapBindings, so it is
        // cleared from the root view here.
        this.rootLayout.setTag(null);
        this.topUpTypeLayout = (LinearLayout) bindings[16];
        this.totalPriceLayout = (RelativeLayout) bindings[6];
        this.triggersLayout = (LinearLayout) bindings[3];
        this.tvBanner = (MarqueeTextView) bindings[5];
        this.unionpayCheckBox = (CheckBox) bindings[29];
        this.unionpayIcon = (ImageView) bindings[28];
        this.unionpayLayout = (LinearLayout) bindings[27];
        this.wechatCheckBox = (CheckBox) bindings[20];
        this.wechatIcon = (ImageView) bindings[19];
        this.wechatLayout = (LinearLayout) bindings[18];
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full invalidation covers every narrower flag.
            dirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings has not yet consumed a pending invalidation.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 46 is accepted and passed to setTitle, where a value that is not a
        // String throws ClassCastException; any other id returns false.
        if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_top_up under root, attaching it only if attachToRoot
        // is true, and returns the binding for that layout; the cast relies on that layout mapping
        // to this class.
        return (ActivityTopUpBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_top_up, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // still runs.
        return bind(inflater.inflate(R.layout.activity_top_up, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTopUpBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopUpBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of a view inflated from activity_top_up carries this tag; any other view,
        // including one with a null tag, throws before any slot is cast.
        if (!"layout/activity_top_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding object.
        return new ActivityTopUpBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
