/*
 * Binds one list-item layout to a ShareItemViewModel, showing the model's name in a text view and
 * its drawable in an image view. setViewModel sets bit 0x4, and a change in the observed name or
 * icon field sets 0x1 or 0x2; each path asks for a rebind. executeBindings takes and clears the
 * bits under this object's monitor, re-reads only the affected fields, re-registers listeners on
 * them and writes to just the matching views. The static inflate and bind methods create
 * instances, and bind checks the root view's layout tag first.
 */
package cn.talvilia.luckypower.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.charger.viewModel.ShareItemViewModel;
import cn.talvilia.luckypower.R;

public class ShareAdapterItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = null;
    // variables
    @Nullable
    private ShareItemViewModel viewModel;

    // 0x1: name, 0x2: icon, 0x4: the view model itself, 0x8: full rebind
    private long dirtyFlags = -1;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView nameText;

    public ShareAdapterItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 matches the two observed local field ids, 0 for name and 1 for icon.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdsMap);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // The constructor's invalidateAll replaces the initial -1 with the full-rebind bit 0x8 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 44 is accepted; any other id returns false and stores nothing.
            if (44 == variableId) {
                setViewModel((ShareItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable ShareItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model, including null, causes both the name and
            // the icon to be re-read and re-registered.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Nullable
    public ShareItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration slots in executeBindings; in both handlers,
        // only fieldId 0 marks a change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIcon((android.databinding.ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(android.databinding.ObservableField<Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so bits set by a change during this
        // pass are kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelNameGet = null;
        android.databinding.ObservableField<String> viewModelNameGet1 = null;
        android.databinding.ObservableField<Drawable> viewModelIconGet1 = null;
        ShareItemViewModel viewModel = this.viewModel;
        Drawable viewModelIconGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is name 0x1 plus new model 0x4 plus full rebind 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                   viewModelNameGet1 = viewModel.name;
                }
                // Registering the field just read ties local id 0 to the current model's name, so
                // later name changes reach onChangeViewModelName.
                updateRegistration(0, viewModelNameGet1);


                if (viewModelNameGet1 != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelNameGet1.get();
                }
            }
            // 0xe is icon 0x2 plus 0x4 plus 0x8; for example, an icon change leaves 0x2, which
            // fails the 0xd test, so the name is neither read nor rewritten.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIconGet1 = viewModel.icon;
                }
                updateRegistration(1, viewModelIconGet1);
                if (viewModelIconGet1 != null) {
                    // read viewModel.icon.get()
                    viewModelIconGet = viewModelIconGet1.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A missing model or field passes a null drawable to the adapter.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, viewModelIconGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
        }
    }

    @NonNull
    public static ShareAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ShareAdapterItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.share_adapter_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShareAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This inflates with no parent and then goes through bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.share_adapter_item, null, false), bindingComponent);
    }

    @NonNull
    public static ShareAdapterItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareAdapterItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise the method throws with the tag actually
        // found.
        if (!"layout/share_adapter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareAdapterItemBinding(bindingComponent, view);
    }
}
