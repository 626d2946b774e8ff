/*
 * Binds a car list item to a CarEntity, copying the entity's four observable strings into four
 * TextViews and leaving the brand icon unbound. setCarInfo and the ObservableField callbacks only
 * set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, then re-reads and rewrites only the texts whose masks match.
 * invalidateAll, called last in the constructor, forces the first full pass. The static inflate
 * and bind methods build instances, and bind rejects any root view that lacks this layout's tag.
 */
package cn.talvilia.luckypower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import cn.talvilia.luckypower.R;

public class MyCarsViewItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the brand icon's view id to slot 5 of the array returned by mapBindings, which is the
     * slot the constructor reads it from. The root and the four TextViews, slots 0 to 4, have no
     * entry here and have their tags cleared after mapping.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_brand_icon, 5);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView brandIcon;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView plateText;
    @android.support.annotation.NonNull
    private final android.widget.TextView brandText;
    @android.support.annotation.NonNull
    private final android.widget.TextView modelText;
    @android.support.annotation.NonNull
    public final android.widget.TextView statusText;

    // variables
    @android.support.annotation.Nullable
    private cn.talvilia.personal.model.CarEntity carInfo;

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public MyCarsViewItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 4 is the number of observable slots this binding can register, matching local field ids
        // 0 to 3 handled by onFieldChange.
        super(bindingComponent, root, 4);
        // 6 sizes the view array for slots 0 to 5, the highest index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.brandIcon = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.plateText = (android.widget.TextView) bindings[1];
        this.plateText.setTag(null);
        this.brandText = (android.widget.TextView) bindings[2];
        this.brandText.setTag(null);
        this.modelText = (android.widget.TextView) bindings[3];
        this.modelText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Comes after every view field is assigned, because the pass it schedules writes to those
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is flag 5, which every mask in executeBindings includes (0x3f, 0x31, 0x32,
            // 0x34, 0x38), so the next pass re-reads and rewrites all four texts. Assigning rather
            // than OR-ing is enough, since any other bit would select nothing more.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the all-ones start value, means executeBindings still has
            // work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns false for any id other than carInfo's, so the caller knows the value was not
        // taken.
        boolean variableSet = true;
        // 28: variable id of carInfo
        if (28 == variableId) {
            // A non-null object that is not a CarEntity throws ClassCastException here. Null is
            // accepted and leaves all four texts null on the next pass.
            setCarInfo((cn.talvilia.personal.model.CarEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets flag 4, which every per-text mask contains, so the next pass reads all four observables
     * from the new entity and moves each registration onto them. notifyPropertyChanged(28) informs
     * listeners on this binding, and requestRebind schedules that pass.
     */
    public void setCarInfo(@android.support.annotation.Nullable cn.talvilia.personal.model.CarEntity CarInfo) {
        this.carInfo = CarInfo;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public cn.talvilia.personal.model.CarEntity getCarInfo() {
        return carInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 brand, 1
        // model, 2 plate, 3 status. A true result tells the base class the change needs a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeBrandText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeModelText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangePlateText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeStatusText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBrandText(android.databinding.ObservableField<java.lang.String> BrandText, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value is set, marks the text
        // dirty. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0 alone matches only the brand mask: 0x1 & 0x31 is nonzero, while 0x1 &
                // 0x32, 0x34 and 0x38 are all zero, so only brandText is re-read and rewritten.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelText(android.databinding.ObservableField<java.lang.String> ModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlateText(android.databinding.ObservableField<java.lang.String> PlateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusText(android.databinding.ObservableField<java.lang.String> StatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change flagged while this pass runs stays in
        // the field and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String BrandTextGet = null;
        java.lang.String ModelTextGet = null;
        java.lang.String PlateTextGet = null;
        java.lang.String StatusTextGet = null;
        cn.talvilia.personal.model.CarEntity carInfo = this.carInfo;
        android.databinding.ObservableField<java.lang.String> BrandText = null;
        android.databinding.ObservableField<java.lang.String> ModelText = null;
        android.databinding.ObservableField<java.lang.String> PlateText = null;
        android.databinding.ObservableField<java.lang.String> StatusText = null;

        // 0x3f covers flags 0 to 5, so any dirty bit enters the read section.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is flags 0, 4 and 5: a brandText change, a new carInfo, or invalidateAll. After
            // setCarInfo alone the flags are 0x10, and 0x10 & 0x31 = 0x10, so the brand field is
            // read.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (carInfo != null) {
                        // read carInfo.brandText
                        BrandText = carInfo.brandText;
                    }
                // Runs even when BrandText is null, so a listener on a previous entity's field in
                // slot 0 is dropped rather than left firing.
                updateRegistration(0, BrandText);


                // With a null entity or a null field, the text stays null and the TextView is set
                // to null below.
                if (BrandText != null) {
                    // read carInfo.brandText.get()
                    BrandTextGet = BrandText.get();
                }
            }
            // 0x32 covers a modelText change (flag 1), a new carInfo or invalidateAll. The model
            // field uses registration slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (carInfo != null) {
                        // read carInfo.modelText
                        ModelText = carInfo.modelText;
                    }
                updateRegistration(1, ModelText);


                if (ModelText != null) {
                    // read carInfo.modelText.get()
                    ModelTextGet = ModelText.get();
                }
            }
            // 0x34 covers a plateText change (flag 2), a new carInfo or invalidateAll. The plate
            // field uses registration slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (carInfo != null) {
                        // read carInfo.plateText
                        PlateText = carInfo.plateText;
                    }
                updateRegistration(2, PlateText);


                if (PlateText != null) {
                    // read carInfo.plateText.get()
                    PlateTextGet = PlateText.get();
                }
            }
            // 0x38 covers a statusText change (flag 3), a new carInfo or invalidateAll. The status
            // field uses registration slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (carInfo != null) {
                        // read carInfo.statusText
                        StatusText = carInfo.statusText;
                    }
                updateRegistration(3, StatusText);


                if (StatusText != null) {
                    // read carInfo.statusText.get()
                    StatusTextGet = StatusText.get();
                }
            }
        }
        // Each write uses the same mask as its read, so a TextView is set only in a pass that
        // fetched its value. The plate text is written first although it is read third; each write
        // is independent, so the order has no effect.
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.plateText, PlateTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, BrandTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.modelText, ModelTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, StatusTextGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): carInfo.brandText
        flag 1 (0x2L): carInfo.modelText
        flag 2 (0x4L): carInfo.plateText
        flag 3 (0x8L): carInfo.statusText
        flag 4 (0x10L): carInfo
        flag 5 (0x20L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static MyCarsViewItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MyCarsViewItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates my_cars_view_item and returns its binding, cast to this class.
        return (MyCarsViewItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.my_cars_view_item, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MyCarsViewItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MyCarsViewItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, which checks the
        // root's tag.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.my_cars_view_item, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MyCarsViewItemBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MyCarsViewItemBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/my_cars_view_item_0. A view from any other layout
        // throws a RuntimeException naming the tag found, before the constructor runs.
        if (!"layout/my_cars_view_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCarsViewItemBinding(bindingComponent, view);
    }
}
