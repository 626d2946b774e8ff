package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class CouponCardBinding extends android.databinding.ab {

    private static final android.databinding.ab.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button checkButton;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleHint;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.close_icon, 1);
        sViewsWithIds.put(R.id.title_hint, 2);
        sViewsWithIds.put(R.id.check_btn, 3);
    }

    public CouponCardBinding(@NonNull android.databinding.j bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkButton = (Button) bindings[3];
        this.closeIcon = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleHint = (TextView) bindings[2];
        a(root);
        f();
    }

    @Override
    public void f() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        j();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean a(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void e() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    @NonNull

    public static CouponCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.k.a());
    }
    @NonNull

    public static CouponCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.j bindingComponent) {
        return (CouponCardBinding) android.databinding.k.a(inflater, R.layout.activity_coupon_card, root, attachToRoot, bindingComponent);
    }
    @NonNull

    public static CouponCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.k.a());
    }
    @NonNull

    public static CouponCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.j bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_coupon_card, null, false), bindingComponent);
    }
    @NonNull

    public static CouponCardBinding bind(@NonNull View view) {
        return bind(view, android.databinding.k.a());
    }
    @NonNull

    public static CouponCardBinding bind(@NonNull View view, @Nullable android.databinding.j bindingComponent) {
        if ("layout/activity_coupon_card_0".equals(view.getTag())) {
            return new CouponCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
