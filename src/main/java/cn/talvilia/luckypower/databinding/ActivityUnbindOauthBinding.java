package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.view.CountDownButton;
import cn.talvilia.personal.viewmodel.OauthViewModel;

public class ActivityUnbindOauthBinding extends android.databinding.ab {

    @Nullable
    private static final b_2 includes = new b_2(8);

    @Nullable
    private static final SparseIntArray viewsById = new SparseIntArray();

    static {
        includes.a(0,
                new String[]{},
                new int[]{},
                new int[]{});
        viewsById.put(R.id.info_layout, 4);
        viewsById.put(R.id.sms_code_edit, 5);
        viewsById.put(R.id.codeNumberBtn, 6);
        viewsById.put(R.id.unbind_btn, 7);
    }

    // views
    @NonNull
    public final CountDownButton countDownButton;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView primaryText;
    @NonNull
    private final TextView secondaryText;
    @NonNull
    public final EditText smsCodeEdit;
    @NonNull
    public final Button unbindButton;
    @Nullable
    public final ActivityTitleLayoutBinding titleBar;

    @Nullable
    private String title;
    @Nullable
    private OauthViewModel viewModel;
    private long dirtyFlags = -1;

    public ActivityUnbindOauthBinding(@NonNull android.databinding.j bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = a(bindingComponent, root, 8, includes, viewsById);
        this.countDownButton = (CountDownButton) bindings[6];
        this.infoLayout = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText = (TextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[2];
        this.secondaryText.setTag(null);
        this.smsCodeEdit = (EditText) bindings[5];
        this.unbindButton = (Button) bindings[7];
        this.titleBar = (ActivityTitleLayoutBinding) bindings[3];
        b(titleBar);
        a(root);
        f();
    }

    @Override
    public void f() {
        synchronized (this) {
            dirtyFlags = 0x20L;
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
        else if (47 == variableId) {
            setViewModel((OauthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        a(46);
        super.j();
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setViewModel(@Nullable OauthViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        a(47);
        super.j();
    }

    @Nullable
    public OauthViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((ActivityTitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangePrimaryText((android.databinding.v<String>) object, fieldId);
            case 2 :
                return onChangeSecondaryText((android.databinding.v<String>) object, fieldId);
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
    private boolean onChangePrimaryText(android.databinding.v<String> PrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryText(android.databinding.v<String> SecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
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
        String primaryTextGet = null;
        java.lang.String titleGet = title;
        cn.talvilia.personal.viewmodel.OauthViewModel viewModelGet = viewModel;
        java.lang.String secondaryTextGet = null;
        android.databinding.v<java.lang.String> primaryText = null;
        android.databinding.v<java.lang.String> secondaryText = null;

        if ((dirtyFlags & 0x36L) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModelGet != null) {
                        // read viewModel.primaryText
                        primaryText = viewModelGet.primaryText;
                    }
                    a(1, primaryText);


                if (primaryText != null) {
                    // read viewModel.primaryText.get()
                    primaryTextGet = primaryText.b();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModelGet != null) {
                        // read viewModel.secondaryText
                        secondaryText = viewModelGet.secondaryText;
                    }
                    a(2, secondaryText);


                if (secondaryText != null) {
                    // read viewModel.secondaryText.get()
                    secondaryTextGet = secondaryText.b();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.a.af.a(this.primaryText, primaryTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.a.af.a(this.secondaryText, secondaryTextGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.titleBar.setTitle(titleGet);
        }
        a(titleBar);
    }

    @NonNull
    public static ActivityUnbindOauthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.k.a());
    }

    @NonNull
    public static ActivityUnbindOauthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.j bindingComponent) {
        return (ActivityUnbindOauthBinding) android.databinding.k.a(inflater, R.layout.activity_unbind_oauth, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUnbindOauthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.k.a());
    }

    @NonNull
    public static ActivityUnbindOauthBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.j bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_unbind_oauth, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUnbindOauthBinding bind(@NonNull View view) {
        return bind(view, android.databinding.k.a());
    }

    @NonNull
    public static ActivityUnbindOauthBinding bind(@NonNull View view, @Nullable android.databinding.j bindingComponent) {
        if (!"layout/activity_unbind_oauth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnbindOauthBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): viewModel.primaryText
        flag 2 (0x4L): viewModel.secondaryText
        flag 3 (0x8L): title
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
