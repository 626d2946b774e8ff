/*
 * Binds the wallet payment-detail screen's layout to typed view fields and forwards one title
 * string into an included title bar binding. A binding is created through bind or inflate, which
 * verify the root view's layout tag before construction. setTitle or setVariable marks a dirty bit
 * and requests a rebind. executeBindings later reads and clears the dirty bits under the lock,
 * pushes the title into the included binding when needed, and runs that binding's own pending
 * work. Views other than the title bar are only exposed as fields, with no expressions bound to
 * them.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.view.SwipeRefreshView;

public class MyWalletPaymentDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout dataNoneLayout;
    @Nullable
    public final ActivityTitleLayoutBinding includedTitleLayout;
    @NonNull
    public final LinearLayout linearLayoutTotal;
    // Bit 0: title layout changed, bit 1: title changed, bit 2: full rebind.
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Stored only here; it reaches the screen when executeBindings copies it into
     * includedTitleLayout.
     */
    @Nullable
    private String title;
    @NonNull
    public final ListView paymentDetailListView;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final SwipeRefreshView swipeRefreshView;
    @NonNull
    public final TextView textViewConsumeCount;
    @NonNull
    public final TextView textViewOrderCount;
    @NonNull
    public final TextView textViewTimeRange;
    @NonNull
    public final TextView textViewTopupCount;
    @NonNull
    public final Button topUpButton;

    /**
     * The 1 passed to super reserves one observed local field, slot 0, which onFieldChange maps to
     * the included title layout.
     */
    public MyWalletPaymentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        this.dirtyFlags = -1L;
        // Twelve slots: index 0 is the root, index 1 is the included title bar, and indexes 2 to
        // 11 are the views listed in viewsWithIds, so the casts below depend on that numbering.
        Object[] bindings = mapBindings(bindingComponent, view, 12, includedLayouts, viewsWithIds);
        this.dataNoneLayout = (LinearLayout) bindings[10];
        this.linearLayoutTotal = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag string read by bind so that setRootTag can mark the view with this
        // binding instead.
        this.rootLayout.setTag(null);
        this.paymentDetailListView = (ListView) bindings[4];
        this.submitButton = (TextView) bindings[2];
        this.swipeRefreshView = (SwipeRefreshView) bindings[3];
        this.textViewConsumeCount = (TextView) bindings[8];
        this.textViewOrderCount = (TextView) bindings[9];
        this.textViewTimeRange = (TextView) bindings[6];
        this.textViewTopupCount = (TextView) bindings[7];
        this.topUpButton = (Button) bindings[11];
        this.includedTitleLayout = (ActivityTitleLayoutBinding) bindings[1];
        setContainedBinding(this.includedTitleLayout);
        setRootTag(view);
        // Replaces the all-ones value set above with the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    static {
        // Declares that the root (index 0) contains one include, the title layout, which is placed
        // in slot 1.
        includedLayouts = new IncludedLayouts(12);
        includedLayouts.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
        // Maps view ids to binding slots; a view not listed here and not an include is not
        // captured by mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.submit_btn, 2);
        viewsWithIds.put(R.id.swipe_refresh_view, 3);
        viewsWithIds.put(R.id.payment_detail_list_view, 4);
        viewsWithIds.put(R.id.linear_layout_total, 5);
        viewsWithIds.put(R.id.text_view_tiem_range, 6);
        viewsWithIds.put(R.id.text_view_topup_count, 7);
        viewsWithIds.put(R.id.text_view_consume_count, 8);
        viewsWithIds.put(R.id.text_view_order_count, 9);
        viewsWithIds.put(R.id.data_none_layout, 10);
        viewsWithIds.put(R.id.top_up_button, 11);
    }

    @NonNull
    public static MyWalletPaymentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyWalletPaymentDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout; for example, a view tagged with the
        // nearby-station layout throws here rather than failing later in a cast.
        if (!"layout/activity_my_wallet_payment_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new MyWalletPaymentDetailBinding(bindingComponent, view);
    }

    @NonNull
    public static MyWalletPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyWalletPaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a parent are not applied; the
        // four-argument overload lets a caller supply one.
        return bind(inflater.inflate(R.layout.activity_my_wallet_payment_detail, null, false), bindingComponent);
    }

    @NonNull
    public static MyWalletPaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyWalletPaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MyWalletPaymentDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_wallet_payment_detail, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Snapshots and clears the flags together, so a setTitle arriving during the rebind sets a
        // fresh bit and causes another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        // The mask covers title changed and full rebind. setTitle alone gives flags 2, so 2 & 6 is
        // nonzero and the title is pushed; a title-layout change alone gives 1, so 1 & 6 is 0 and
        // only the included binding runs.
        if ((flags & 0x6) != 0L)
            this.includedTitleLayout.setTitle(title);
        executeBindingsOn(this.includedTitleLayout);
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            // Any own dirty bit answers true without asking the included binding.
            if (this.dirtyFlags != 0L) {
                return pending;
            }
        }
        // With no own work pending, the answer comes from the title bar binding.
        if (!this.includedTitleLayout.hasPendingBindings()) {
            pending = false;
        }
        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which the 0x6 mask in executeBindings treats as a
            // title change.
            this.dirtyFlags = 4;
        }
        this.includedTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            // Slot 0 is the only observed field; changes reported for any other slot return false
            // and trigger no rebind.
            case 0:
                result = onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding titleLayout, int fieldId) {
        boolean result = false;
        // Only property id 0 from the title layout marks this binding dirty; other property ids
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                result = true;
            }
        }
        return result;
    }

    /**
     * Sets the field before marking dirty, so the rebind that follows reads the new value.
     */
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // 46 is the binding variable id of the title
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean result = true;
        // Returns false for any other variable id so that a caller can tell the variable was not
        // accepted.
        if (46 == variableId) {
            setTitle((String) value);
        } else {
            result = false;
        }
        return result;
    }
}
