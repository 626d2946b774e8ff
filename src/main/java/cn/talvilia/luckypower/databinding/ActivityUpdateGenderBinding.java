package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.talvilia.luckypower.R;

public class ActivityUpdateGenderBinding extends android.databinding.ab {

    @Nullable
    private static final b_2 includes = new b_2(6);

    @Nullable
    private static final SparseIntArray viewsById = new SparseIntArray();

    static {
        includes.a(0,
                new String[]{},
                new int[]{},
                new int[]{});
        viewsById.put(R.id.gender_info_layout, 2);
        viewsById.put(R.id.male_type_radio, 3);
        viewsById.put(R.id.female_type_radio, 4);
        viewsById.put(R.id.update_gender_btn, 5);
    }

    // views
    @NonNull
    public final RadioButton femaleTypeRadio;
    @NonNull
    public final RadioGroup genderRadioGroup;
    @NonNull
    public final RadioButton maleTypeRadio;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final Button updateGenderButton;
    @Nullable
    public final ActivityTitleLayoutBinding titleBar;

    @Nullable
    private String title;
    private long dirtyFlags = -1;

    public ActivityUpdateGenderBinding(@NonNull android.databinding.j bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = a(bindingComponent, root, 6, includes, viewsById);
        this.femaleTypeRadio = (RadioButton) bindings[4];
        this.genderRadioGroup = (RadioGroup) bindings[2];
        this.maleTypeRadio = (RadioButton) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.updateGenderButton = (Button) bindings[5];
        this.titleBar = (ActivityTitleLayoutBinding) bindings[1];
        b(titleBar);
        a(root);
        f();
    }

    @Override
    public void f() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        titleBar.f();
        j();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.g()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (46 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        a(46);
        super.j();
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(ActivityTitleLayoutBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleGet = title;
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBar.setTitle(titleGet);
        }
        a(titleBar);
    }

    @NonNull
    public static ActivityUpdateGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.k.a());
    }

    @NonNull
    public static ActivityUpdateGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.j bindingComponent) {
        return (ActivityUpdateGenderBinding) android.databinding.k.a(inflater, R.layout.activity_update_gender, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUpdateGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.k.a());
    }

    @NonNull
    public static ActivityUpdateGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.j bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_update_gender, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUpdateGenderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.k.a());
    }

    @NonNull
    public static ActivityUpdateGenderBinding bind(@NonNull View view, @Nullable android.databinding.j bindingComponent) {
        if (!"layout/activity_update_gender_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateGenderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
