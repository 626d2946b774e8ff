/*
 * Holds direct references to the thirteen views of the layout_guide_1 layout: the root plus twelve
 * views found by id, with no variables or expressions to bind. The static inflate and bind methods
 * produce an instance, and the constructor looks up each view once; the references never change
 * after that. invalidateAll and executeBindings only set and clear a single dirty bit, so a rebind
 * never touches any view. Callers work with the views through the public fields.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class LayoutGuide1Binding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final TextView buttonExitApp;
    @NonNull
    public final Button privacyAgreeButton;
    @NonNull
    public final TextView companyTitle;
    @NonNull
    public final TextView guideTop;
    @NonNull
    public final LinearLayout privacyLayout;
    @NonNull
    public final ImageView pageBottom;
    @NonNull
    public final RelativeLayout phoneBg;
    @NonNull
    public final TextView privacyContent;
    @NonNull
    public final TextView privacyTitle;
    @NonNull
    public final TextView videoPlay;
    @NonNull
    public final View privacyMask;
    @NonNull
    public final ImageView welcomePageHome;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout phoneBgLayout;

    static {
        // No layouts are included, so mapBindings uses only the id table.
        includes = null;
        // Each entry maps a view id to its slot in the bindings array; slot 0 is kept for the root
        // and the ids fill slots 1 to 12.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.phone_bg, 1);
        viewIds.put(R.id.welcome_page_home, 2);
        viewIds.put(R.id.guide_top, 3);
        viewIds.put(R.id.page_bottom, 4);
        viewIds.put(R.id.company_title, 5);
        viewIds.put(R.id.view_privacy_mask, 6);
        viewIds.put(R.id.linear_layout_privacy, 7);
        viewIds.put(R.id.text_view_privacy_title, 8);
        viewIds.put(R.id.text_view_privacy_content1, 9);
        viewIds.put(R.id.video_play3, 10);
        viewIds.put(R.id.button_privacy_agree, 11);
        viewIds.put(R.id.button_exit_app, 12);
    }

    public LayoutGuide1Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, since nothing in this layout is observable.
        super(bindingComponent, root, 0);
        // The array size 13 must cover the highest slot in the table, 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIds);
        // The button_exit_app view is held as a TextView, so the layout element must be a TextView
        // or a subclass, or this cast throws ClassCastException.
        this.buttonExitApp = (TextView) bindings[12];
        this.privacyAgreeButton = (Button) bindings[11];
        this.companyTitle = (TextView) bindings[5];
        this.guideTop = (TextView) bindings[3];
        this.privacyLayout = (LinearLayout) bindings[7];
        // Slot 0 is the root itself and is held privately; phoneBg in slot 1 is a separate inner
        // layout.
        this.phoneBgLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag checked by bind, and setRootTag then links the root to this
        // binding.
        this.phoneBgLayout.setTag(null);
        this.pageBottom = (ImageView) bindings[4];
        this.phoneBg = (RelativeLayout) bindings[1];
        this.privacyContent = (TextView) bindings[9];
        this.privacyTitle = (TextView) bindings[8];
        this.videoPlay = (TextView) bindings[10];
        // The mask is typed as a plain View, so any view class in the layout fits this cast.
        this.privacyMask = (View) bindings[6];
        this.welcomePageHome = (ImageView) bindings[2];
        setRootTag(root);
        // Sets the dirty bit and requests the first pass, which clears the bit without touching
        // any view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false and never marks the binding
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the flags; after this, hasPendingBindings reports false until invalidateAll
        // runs again.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutGuide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGuide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_guide_1 under the optional parent and returns the
        // binding it creates, cast to this type.
        return (LayoutGuide1Binding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_guide_1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutGuide1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGuide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the view to bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.layout_guide_1, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutGuide1Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGuide1Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view that was not inflated from layout_guide_1, or has no tag, throws a
        // RuntimeException here.
        if (!"layout/layout_guide_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGuide1Binding(bindingComponent, view);
    }
}
