/*
 * Binds one home-page function row by inflating the row or accepting its root view, then finding
 * its icon and name views and exposing them for other code to fill. It declares no layout
 * variables and observes no fields. Its dirty-flag cycle only marks the first pass and then clears
 * it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class HomePageFunctionItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Supplies slots 1 and 2, the icon and the name, by id. Slot 0, the root, is found through its
     * layout tag.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    public final ImageView functionIcon;

    @NonNull
    public final TextView functionName;

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;


    public HomePageFunctionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, matching the onFieldChange below, which handles none. The view
        // array has three entries, 0 to 2.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.functionIcon = ((ImageView) bindings[1]);
        this.functionName = ((TextView) bindings[2]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class uses. It stays set until executeBindings clears
            // it, so hasPendingBindings reports true until then.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view takes a bound value, so a pass only clears the flags under the lock.
        synchronized (this) {
                dirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static HomePageFunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePageFunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HomePageFunctionItemBinding)DataBindingUtil.inflate(inflater, R.layout.home_page_function_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomePageFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePageFunctionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag and binds it.
        return bind(inflater.inflate(R.layout.home_page_function_item, null, false), bindingComponent);
    }

    @NonNull
    public static HomePageFunctionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomePageFunctionItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. Any other tag, or a missing one, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/home_page_function_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomePageFunctionItemBinding(bindingComponent, view);
    }
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.function_icon, 1);
        viewsWithIds.put(R.id.function_name, 2);
    }
}
