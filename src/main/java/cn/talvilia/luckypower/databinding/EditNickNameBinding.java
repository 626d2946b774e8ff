package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.common.model.ProfileModel;
import cn.talvilia.luckypower.R;

public class EditNickNameBinding extends android.databinding.ab {

    private static final android.databinding.ab.b_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final RelativeLayout editNickNameLayout;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private String nickName;
    @NonNull
    public final TextView nickNameHint;
    @NonNull
    public final Button updateNickNameButton;
    @Nullable
    private ProfileModel viewModel;
    @NonNull
    public final EditText nickNameEdit;
    private long dirtyFlags = -1L;
    static {
        sIncludes = new android.databinding.ab.b_2(7);
        sIncludes.a(0, new String[]{"activity_title_layout"}, new int[]{2}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_nick_name_layout, 3);
        sViewsWithIds.put(R.id.nick_name_hint, 4);
        sViewsWithIds.put(R.id.delete_icon, 5);
        sViewsWithIds.put(R.id.update_nick_name_btn, 6);
    }

    public EditNickNameBinding(@NonNull android.databinding.j bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Two-way binding: pushes edited text back into the view model's nickname field
        this.nickNameWatcher = new android.databinding.n() {
            @Override
            public void a() {
                String nickNameEditandroidTextAttrChanged = android.databinding.a.af.a(EditNickNameBinding.this.nickNameEdit);
                ProfileModel profileModel = EditNickNameBinding.this.viewModel;
                if ((profileModel != null ? true : false) && profileModel.nickname != null) {
                    profileModel.nickname.a(nickNameEditandroidTextAttrChanged);
                }
            }
        };
        Object[] bindings = a(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.deleteIcon = (ImageView) bindings[5];
        this.editNickNameLayout = (RelativeLayout) bindings[3];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[2];
        b(this.titleLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickNameHint = (TextView) bindings[4];
        this.updateNickNameButton = (Button) bindings[6];
        this.nickNameEdit = (EditText) bindings[1];
        this.nickNameEdit.setTag(null);
        a(root);
        f();
    }

    @Override
    public void f() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.titleLayout.f();
        j();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.g()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (46 == variableId) {
            setNickName((String) variable);
        } else if (49 == variableId) {
            setViewModel((ProfileModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNickName(@Nullable String NickName) {
        this.nickName = NickName;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        a(46);
        super.j();
    }

    @Nullable
    public String getNickName() {
        return this.nickName;
    }

    public void setViewModel(@Nullable ProfileModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        a(49);
        super.j();
    }

    @Nullable

    public ProfileModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleLayoutChanged((ActivityTitleLayoutBinding) object, fieldId);
            case 1:
                return onNickNameChanged((android.databinding.v) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleLayoutChanged(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        boolean dataChanged = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        dataChanged = false;
        return dataChanged;
    }

    private boolean onNickNameChanged(android.databinding.v<String> nickName, int fieldId) {
        boolean dataChanged = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        dataChanged = false;
        return dataChanged;
    }

    @Override
    protected void e() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String nickName = this.nickName;
        String nickNameGet = null;
        ProfileModel viewModel = this.viewModel;
        if ((dirtyFlags & 26) != 0) {
            android.databinding.v<String> profileModelNickname = null;
            if (viewModel != null) {
                profileModelNickname = viewModel.nickname;
            }
            a(1, profileModelNickname);
            if (profileModelNickname != null) {
                nickNameGet = profileModelNickname.b();
            }
        }
        if ((dirtyFlags & 20) != 0) {
            this.titleLayout.setTitle(nickName);
        }
        if ((dirtyFlags & 26) != 0) {
            android.databinding.a.af.a(this.nickNameEdit, nickNameGet);
        }
        if ((dirtyFlags & 16) != 0) {
            android.databinding.a.af.a(this.nickNameEdit, (android.databinding.a.af.b_2) null, (android.databinding.a.af.c_2) null, (android.databinding.a.af.a_2) null, this.nickNameWatcher);
        }
        a(this.titleLayout);
    }
    @NonNull

    public static EditNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.k.a());
    }
    @NonNull

    public static EditNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.j bindingComponent) {
        return (EditNickNameBinding) android.databinding.k.a(inflater, R.layout.activity_edit_nick_name, root, attachToRoot, bindingComponent);
    }
    @NonNull

    public static EditNickNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.k.a());
    }
    @NonNull

    public static EditNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.j bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_edit_nick_name, null, false), bindingComponent);
    }
    @NonNull

    public static EditNickNameBinding bind(@NonNull View view) {
        return bind(view, android.databinding.k.a());
    }
    @NonNull

    public static EditNickNameBinding bind(@NonNull View view, @Nullable android.databinding.j bindingComponent) {
        if ("layout/activity_edit_nick_name_0".equals(view.getTag())) {
            return new EditNickNameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }



    private android.databinding.n nickNameWatcher;
}
