/*
 * Binds the activity_receipt_explain layout, which holds a WebView, a MyGifView and an included
 * title layout, to a single title string. setTitle only records the value, sets a dirty bit and
 * requests a rebind. executeBindings later copies the title into the included
 * ActivityTitleLayoutBinding and runs that child's pending bindings in the same pass. The WebView
 * and the MyGifView are only exposed as fields, and no binding expression here writes to them.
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
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.talvilia.luckypower.R;
import cn.talvilia.view.MyGifView;

public class ActivityReceiptExplainBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 means the included title binding changed, 2 the title was set and 4 a full refresh.
     * The initial -1 is narrowed to 4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final MyGifView loadIcon;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final WebView webView;
    @Nullable
    private String title;

    public ActivityReceiptExplainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot: the included title binding at slot 0.
        super(bindingComponent, root, 1);
        // Slots: 0 root, 1 the included title binding, 2 webView, 3 loadIcon. Only the root
        // carried a binding tag, so only its tag is cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds);
        this.loadIcon = (MyGifView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        // Links the child so its rebind requests go through this binding.
        setContainedBinding(this.titleLayout);
        this.webView = (WebView) bindings[2];
        setRootTag(root);
        // Forces a full first pass so the header gets the title, null until setTitle is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any bits already pending. Bit 4 is covered by the
            // mask in executeBindings, so the title is sent again.
            this.mDirtyFlags = 4;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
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
        switch (variableId) {
            case 46:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the title and sets bit 2. The header text changes on the next executeBindings, not
     * here.
     */
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        // Only field id 0 is acted on; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock, so a change made during the pass schedules
        // another one instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String Title = this.title;
        // 6 is 4|2, meaning a full refresh or a new title. Example: after setTitle alone, flags =
        // 2 and 2 & 6 = 2, so the title is pushed.
        if ((dirtyFlags & 6) != 0) {
            this.titleLayout.setTitle(Title);
        }
        // Runs on every pass, so the child's own pending work is flushed even when the title did
        // not change.
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static ActivityReceiptExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReceiptExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil maps this layout id to this class.
        return (ActivityReceiptExplainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_receipt_explain, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReceiptExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReceiptExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must attach the returned root itself. bind then checks
        // its tag.
        return bind(inflater.inflate(R.layout.activity_receipt_explain, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReceiptExplainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReceiptExplainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout fails this check and throws RuntimeException naming the tag
        // it found.
        if ("layout/activity_receipt_explain_0".equals(view.getTag())) {
            return new ActivityReceiptExplainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Sized to the four binding slots. The include sits inside root slot 0 and lands in slot
        // 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        String[] strArr = new String[1];
        strArr[0] = "activity_title_layout";
        includedLayouts.setIncludes(0, strArr, new int[]{1}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.load_icon, 3);
    }
}
