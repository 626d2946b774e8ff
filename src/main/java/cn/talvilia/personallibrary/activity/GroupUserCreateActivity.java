/*
 * Collects a group code, typed or scanned, and submits a group application for it. Submit is
 * enabled only through groupCodeValid, which every text change resets to false. It becomes true
 * only when the server confirms the code, and the check runs when the input loses focus. Scanning
 * first needs camera permission through EasyPermissions, with request code 99 resumed in
 * onPermissionsGranted. The scan result comes back through onActivityResult. A successful submit
 * parses the response for the group name and shows a dialog that finishes the activity when it
 * closes.
 */
package cn.talvilia.personallibrary.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.talvilia.common.ActivityRouter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.mvvm.model.GroupApplicationModel;
import cn.talvilia.coremodel.mvvm.presenter.GroupApplicationPresenter;
import cn.talvilia.coremodel.common.DataCallback;
import cn.talvilia.luckypower.databinding.ActivityGroupUserCreateBinding;
import cn.talvilia.utils.ToastHelper;
import cn.talvilia.view.PresetMessageDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/personal/groupUserCreateActivity")
public class GroupUserCreateActivity extends BaseActivity {


    /**
     * Passed to the scanner route and matched in onActivityResult to pick out the scanned group
     * code.
     */
    public static final int REQUEST_CODE_SCAN = 688;

    private GroupApplicationPresenter viewModel;
    private GroupApplicationModel groupViewModel;
    private Observable.OnPropertyChangedCallback stateWatcher;

    private ActivityGroupUserCreateBinding binding;
    /**
     * This is the only input to submitEnabled. It starts false, so submit stays disabled until a
     * server check succeeds.
     */
    private boolean groupCodeValid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_user_create);
        binding.setTitle(getString(R.string.group_user_title_hint));
        viewModel = new GroupApplicationPresenter(this);

        groupViewModel = viewModel.getModel();

        binding.setPresenter(viewModel);
        bindListeners();
        // Pushes the initial false into submitEnabled before the user types anything.
        updateSubmitState();

        binding.groupCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the code clears the last check result and disables submit until
                // the new code is checked.
                groupCodeValid = false;
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] perms = {Manifest.permission.CAMERA};
                if (EasyPermissions.hasPermissions(GroupUserCreateActivity.this, perms)) {
                    startScan();
                } else {
                    // Code 99 is the value onPermissionsGranted matches to start the scan once the
                    // camera is granted. If permission is refused, no scan starts.
                    EasyPermissions.requestPermissions(GroupUserCreateActivity.this,
                            getString(R.string.camera_permissions_hint), 99, perms);
                }
            }
        });
    }

    private void startScan() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("groups", true);
        // Opens the capture route for a result. The caller's simple name and the "groups" flag
        // travel with the request, and the scanned code returns with REQUEST_CODE_SCAN.
        ActivityRouter.navigateForResult(this, GroupUserCreateActivity.class.getSimpleName(),
                "/zxing/capture", REQUEST_CODE_SCAN, bundle);
    }

    private void bindListeners() {
        binding.groupCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // The check runs only when focus leaves a non-empty field. An empty code is
                    // never checked, so submit stays disabled.
                    if (groupViewModel.groupCode.get().length() > 0) {
                        checkGroupCode();
                    }
                }
            }
        });

        stateWatcher = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                updateSubmitState();
            }
        };

        // A change to name, note or phone resets submit to the last check result.
        groupViewModel.nameInput.addOnPropertyChangedCallback(stateWatcher);
        groupViewModel.noteInput.addOnPropertyChangedCallback(stateWatcher);
        groupViewModel.phoneInput.addOnPropertyChangedCallback(stateWatcher);

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApplication();
            }
        });
    }

    public void submitApplication() {
        Map<String, String> params = new HashMap<String, String>();
        // The request carries only the access token and the group code, sent as sn.
        params.put("access_token", MyApplication.instance.getAccessToken());
        params.put("sn",groupViewModel.groupCode.get());
        viewModel.createApplication("/api/group_applications", params, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                showSuccessDialog(data);
            }
        });
    }

    private void showSuccessDialog(String data) {
        try {
            // The "name" field of the response goes into the success message. A JSONException is
            // caught and printed, so no dialog appears and the activity stays open.
            JSONObject result = JSON.parseObject(data);
            String msg = String.format(getResources().getString(R.string.apply_group_certification_success_hint), result.getString("name"));
            PresetMessageDialog dialog = new PresetMessageDialog();
            Bundle args = new Bundle();
            args.putString("message", msg);
            args.putInt("resourcesId", R.mipmap.group_authorization_apply_done);
            dialog.setArguments(args);
            dialog.show(getFragmentManager(), "submit");
            // Closing the dialog finishes this activity.
            dialog.setListener(new PresetMessageDialog.PresetDialogListener() {
                @Override
                public void finish() {
                    GroupUserCreateActivity.this.finish();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void updateSubmitState() {
        groupViewModel.submitEnabled.set(groupCodeValid);
    }

    private void checkGroupCode() {
        // Both the group code and the access token are part of the request path. For example, code
        // ABC gives /api/group_applications/group/ABC?access_token=<token>.
        String path = "/api/group_applications/group/" + groupViewModel.groupCode.get() + "?access_token=" + MyApplication.instance.getAccessToken();
        viewModel.checkGroupCode(path, new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // A null result disables submit without a toast. False disables submit and shows
                // the error toast. True enables submit.
                if (data == null) {
                    groupCodeValid = false;
                    updateSubmitState();
                } else {
                    groupCodeValid = data;
                    if(!data) {
                        ToastHelper.show(R.string.group_code_error_hint);
                    }
                    updateSubmitState();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when nothing is returned from the scanner, leaves the current code
        // untouched.
        if (data == null) return;
        switch (requestCode) {
            case REQUEST_CODE_SCAN:
                String groupCode = data.getStringExtra("groupCode");
                // Setting the text fires onTextChanged and disables submit. The scanned code is
                // checked only once focus leaves the field.
                binding.groupCodeInput.setText(groupCode);
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case 99:
                startScan();
                break;
        }
    }
}
