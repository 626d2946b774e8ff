/*
 * Binds a guide card to a ScanResultViewModel. Five observable fields of the model drive a
 * button's visibility, two image backgrounds and two texts. leftIcon shows scanResult.rightIcon,
 * rightIcon shows scanResult.leftIcon, titleText shows scanResult.subtitle and descText shows
 * scanResult.title. Each observable has a local slot 0–4 whose change sets one dirty bit;
 * setScanResult sets 0x20 and invalidateAll sets 0x40. executeBindings takes and clears the bits
 * under the lock, re-reads and re-registers only the flagged fields, and writes the views those
 * bits cover.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;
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

import cn.talvilia.zxing.model.ScanResultViewModel;

public class GuideTutorialsBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no includes and no views located by id; every view is reached through its binding
     * slot.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView descText;
    @NonNull
    private final RelativeLayout root;
    // variables
    @Nullable
    private ScanResultViewModel scanResult;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x40. The bits
     * follow the flag mapping at the end.
     */
    private long mDirtyFlags = -1L;

    public GuideTutorialsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five local observable slots, ids 0–4, matching the registrations in executeBindings.
        super(bindingComponent, root, 5);
        // Six view slots: root 0, descText 1, titleText 2, leftIcon 3, rightIcon 4, actionButton
        // 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionButton = (Button) bindings[5];
        this.actionButton.setTag(null);
        this.leftIcon = (ImageView) bindings[3];
        this.leftIcon.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.rightIcon = (ImageView) bindings[4];
        this.rightIcon.setTag(null);
        this.descText = (TextView) bindings[1];
        this.descText.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask executeBindings tests, so the next pass re-reads all five
            // fields and rewrites all five views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count; it contains no included bindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 27 is accepted; any other id returns false.
        boolean variableSet = true;
        // 27 is the id of the scanResult variable
        if (27 == variableId) {
            setScanResult((ScanResultViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setScanResult(@Nullable ScanResultViewModel scanResult) {
        // A new model can hold different observables, so 0x20 sits in every field mask. The next
        // pass therefore re-reads each field and moves each listener to the new model's
        // observables.
        this.scanResult = scanResult;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners that observe this binding itself, then schedules executeBindings.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public ScanResultViewModel getScanResult() {
        return scanResult;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to fields as registered in executeBindings: 0 leftIcon (onChangeBackground), 1
        // selected (onChangeVisible), 2 subtitle (onChangeText), 3 title (onChangeSubtitle), 4
        // rightIcon (onChangeImage). The handler names do not follow the fields, so go by the
        // slot. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBackground((android.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeText((android.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeSubtitle((android.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeImage((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeBackground(android.databinding.ObservableField<Drawable> scanResult_leftIcon, int fieldId) {
        // Id 0 means the whole value changed, so bit 0x1 is set. Other ids return false, and each
        // handler below follows the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(ObservableBoolean scanResult_selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(android.databinding.ObservableField<String> scanResult_subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(android.databinding.ObservableField<String> scanResult_title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImage(android.databinding.ObservableField<Drawable> scanResult_rightIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
            // bits for the next one.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> scanResultSubtitle = null;
        java.lang.String scanResultSubtitleJavaLangObjectNull = null;
        android.databinding.ObservableBoolean scanResultSelected = null;
        boolean scanResultSelectedValue = false;
        cn.talvilia.zxing.model.ScanResultViewModel scanResult = this.scanResult;
        int scanResultSelectedViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<String> scanResultTitle = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> scanResultLeftIcon = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> scanResultRightIcon = null;
        android.graphics.drawable.Drawable scanResultRightIconJavaLangObjectNull = null;
        java.lang.String scanResultTitleJavaLangObjectNull = null;
        android.graphics.drawable.Drawable scanResultLeftIconJavaLangObjectNull = null;

        // 0x7f is the union of all seven bits. When no bit is set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the leftIcon bit (0x1) plus the scanResult bit (0x20) plus the full-rebind
            // bit (0x40). Each field below is guarded by its own bit plus 0x60.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (scanResult != null) {
                        // read scanResult.leftIcon
                        scanResultLeftIcon = scanResult.leftIcon;
                    }
                    // Runs even when scanResult is null, so the listener on the previous model's
                    // leftIcon is moved to the new observable or dropped. That registration is
                    // what later sends bit 0x1.
                    updateRegistration(0, scanResultLeftIcon);


                if (scanResultLeftIcon != null) {
                    // read scanResult.leftIcon.get()
                    scanResultLeftIconJavaLangObjectNull = scanResultLeftIcon.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (scanResult != null) {
                        // read scanResult.selected
                        scanResultSelected = scanResult.selected;
                    }
                    updateRegistration(1, scanResultSelected);


                if (scanResultSelected != null) {
                    // read scanResult.selected.get()
                    scanResultSelectedValue = scanResultSelected.get();
                }
            if((dirtyFlags & 0x62L) != 0) {
                if(scanResultSelectedValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // If selected.get() returns true, the result is View.VISIBLE. If it returns false,
                // or a null model or observable leaves the value false, the result is View.GONE.
                scanResultSelectedViewGONEViewVISIBLE = scanResultSelectedValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (scanResult != null) {
                        // read scanResult.subtitle
                        scanResultSubtitle = scanResult.subtitle;
                    }
                    updateRegistration(2, scanResultSubtitle);


                if (scanResultSubtitle != null) {
                    // read scanResult.subtitle.get()
                    scanResultSubtitleJavaLangObjectNull = scanResultSubtitle.get();
                }
            }
            // 0x68 is the title bit (0x8) plus 0x60. A null model or observable leaves the text
            // null.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (scanResult != null) {
                        // read scanResult.title
                        scanResultTitle = scanResult.title;
                    }
                    updateRegistration(3, scanResultTitle);


                if (scanResultTitle != null) {
                    // read scanResult.title.get()
                    scanResultTitleJavaLangObjectNull = scanResultTitle.get();
                }
            }
            // 0x70 is the rightIcon bit (0x10) plus 0x60. A null model or observable leaves the
            // drawable null.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (scanResult != null) {
                        // read scanResult.rightIcon
                        scanResultRightIcon = scanResult.rightIcon;
                    }
                    updateRegistration(4, scanResultRightIcon);


                if (scanResultRightIcon != null) {
                    // read scanResult.rightIcon.get()
                    scanResultRightIconJavaLangObjectNull = scanResultRightIcon.get();
                }
            }
        }
        // The button's visibility follows scanResult.selected and uses the same 0x62 mask as its
        // read. The computed value is therefore written only when it was freshly read.
        if ((dirtyFlags & 0x62L) != 0) {

            this.actionButton.setVisibility(scanResultSelectedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // leftIcon's background comes from the rightIcon field, so this write is guarded by
            // that field's mask, 0x70. A null drawable clears the background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.leftIcon, scanResultRightIconJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // titleText shows the subtitle field, read under the same mask, 0x64.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, scanResultSubtitleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // rightIcon's background comes from the leftIcon field, under that field's mask, 0x61.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rightIcon, scanResultLeftIconJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // descText shows the title field, under that field's mask, 0x68.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, scanResultTitleJavaLangObjectNull);
        }
    }
    @NonNull
    public static GuideTutorialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GuideTutorialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil, which returns this binding type
        // for the layout.
        return (GuideTutorialsBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.guide_tutorials, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GuideTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GuideTutorialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.guide_tutorials, null, false), bindingComponent);
    }
    @NonNull
    public static GuideTutorialsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GuideTutorialsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose root tag does not match this layout's tag makes this throw a
        // RuntimeException that names the tag found. A null tag fails too.
        if (!"layout/guide_tutorials_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideTutorialsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): scanResult.leftIcon
        flag 1 (0x2L): scanResult.selected
        flag 2 (0x4L): scanResult.subtitle
        flag 3 (0x8L): scanResult.title
        flag 4 (0x10L): scanResult.rightIcon
        flag 5 (0x20L): scanResult
        flag 6 (0x40L): null
    flag mapping end*/
}
