/*
 * Binds one ChargingRecordModel to a four-view list row. The model's count field is written to
 * tvTitle and its title field to tvSubtitle, while ivOperatorLogo is only exposed and never bound.
 * setModel and the two field callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, re-registers listeners on the dirty fields and
 * writes just the matching views, and the bind factories reject a root view whose tag is not this
 * layout's.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.common.model.ChargingRecordModel;
import cn.talvilia.luckypower.R;

public class OperatorListViewItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // operator_logo has no binding tag and is found by id into index 3, so the constructor
        // takes it without clearing a tag.
        sViewsWithIds.put(R.id.operator_logo, 3);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull

    public final ImageView ivOperatorLogo;
    @NonNull

    public final TextView tvSubtitle;
    @NonNull

    public final TextView tvTitle;
    @Nullable
    private ChargingRecordModel mModel;
    /**
     * Bits: 0x1 count, 0x2 title, 0x4 a new model, 0x8 a full invalidate. The -1 start is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public OperatorListViewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for count and 1 for title.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivOperatorLogo = (ImageView) bindings[3];
        this.tvSubtitle = (TextView) bindings[1];
        this.tvSubtitle.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks, 0xd and 0xe, so a full invalidate re-reads both fields.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 32 is handled here, with its value cast to ChargingRecordModel; this differs
        // from the id 30 used by the OrderSummaryModel bindings. Other ids return false.
        if (32 == variableId) {
            setModel((ChargingRecordModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ChargingRecordModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x4 lies in both field masks, so a new or null model re-reads and re-registers count
            // and title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public ChargingRecordModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelCount(((ObservableField<String>) object), fieldId);
            case 1:
                return onChangeModelTitle(((ObservableField<String>) object), fieldId);
        }
        return false;
    }

    private boolean onChangeModelCount(ObservableField<String> ModelCount, int fieldId) {
        // Only field id 0 marks the count bit; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String modelCount = null;
        String modelTitle = null;
        synchronized (this) {
            // Copying and zeroing under the lock keeps a change that lands mid-bind as bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChargingRecordModel model = mModel;


        // 0xf is all four bits. 0xd = 0x8 | 0x4 | count 0x1, and 0xe = 0x8 | 0x4 | title 0x2.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> countField = null;
                if (model != null) {
                    // read model.count
                    countField = model.count;
                }
                // Ties slot 0 to the current model's count field, or to null when there is no
                // model, so later count changes reach onFieldChange case 0.
                updateRegistration(0, countField);
                if (countField != null) {
                    modelCount = countField.get();
                }
            }


            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> titleField = null;
                if (model != null) {
                    // read model.title
                    titleField = model.title;
                }
                updateRegistration(1, titleField);
                if (titleField != null) {
                    modelTitle = titleField.get();
                }
            }


        }

        // A title-only change (0x2) passes 0xe but not 0xd, so only tvSubtitle is rewritten and
        // tvTitle keeps its count text.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, modelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, modelCount);
        }
    }

    @NonNull
    public static OperatorListViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OperatorListViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OperatorListViewItemBinding) DataBindingUtil.inflate(inflater, R.layout.operator_list_view_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OperatorListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OperatorListViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.operator_list_view_item, null, false), bindingComponent);
    }

    @NonNull
    public static OperatorListViewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OperatorListViewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view without this layout's tag fails here with a message rather than in the
        // constructor's casts.
        if (!"layout/operator_list_view_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OperatorListViewItemBinding(bindingComponent, view);
    }
}
