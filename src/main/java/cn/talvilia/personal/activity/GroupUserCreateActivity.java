/*
 * Lets the user apply to join a group by its group code, held in viewModel.sn, which is typed in
 * or scanned. When the code input loses focus, the code is checked on the server. The result is
 * kept in groupCodeValid, and updateSubmitState copies it into viewModel.enabled. Scanning first
 * checks the camera permission through EasyPermissions (request code 99), then opens the capture
 * route for a result under SCAN_REQUEST_CODE. The returned "groupCode" is written into the input.
 * Submitting posts the code with the access token, and the success dialog closes the activity when
 * it reports finish.
 */
package cn.talvilia.personal.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.luckypower.databinding.ActivityGroupUserCreateBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.presenter.FavouritePresenter2;
import cn.talvilia.personal.viewmodel.GroupUserCreateViewModel;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.view.GeneralDialogFragment;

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
public class GroupUserCreateActivity extends BaseMVPActivity<FavouritePresenter2> implements HttpApi.ApiListener {
    /**
     * Request code for the capture screen. onActivityResult matches results against it.
     */
    public static final int SCAN_REQUEST_CODE = 688;
    private ActivityGroupUserCreateBinding binding;
    private GroupUserCreateViewModel viewModel = new GroupUserCreateViewModel();
    /**
     * Result of the last server check of the group code. It is false until a check succeeds, and
     * reset to false when a check fails or the code changes.
     */
    private boolean groupCodeValid = false;//数据是否合法

    /**
     * A single callback instance is registered on the real name, remark and mobile fields.
     */
    private Observable.OnPropertyChangedCallback fieldChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_user_create);
        binding.setTitle(getString(R.string.group_user_title_hint));
        presenter = new FavouritePresenter2();
        presenter.attachView(this);
        binding.setViewModel(viewModel);
        // Registers the listeners first. updateSubmitState then sets the initial enabled state from
        // groupCodeValid, which is false at start.
        bindListeners();
        updateSubmitState();
        // This watcher is on the group code input, nameEditText.
        binding.nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the code clears the last check result, so submit stays disabled
                // until the new code is checked.
                groupCodeValid = false;
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.imageViewScanGroupCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] perms = {Manifest.permission.CAMERA};
                // When the permission is missing it is requested with code 99.
                // onPermissionsGranted starts the scan only for that same code.
                if (EasyPermissions.hasPermissions(GroupUserCreateActivity.this, perms)) {
                    startScan();
                } else {
                    // Do not have permissions, request them now
                    EasyPermissions.requestPermissions(GroupUserCreateActivity.this, getString(R.string.camera_permissions_hint),
                            99, perms);
                }
            }
        });

    }

    private void startScan() {
        Bundle bundle = new Bundle();
        // The "groups" flag goes to the capture screen in the bundle. The scan result comes back
        // through onActivityResult under SCAN_REQUEST_CODE.
        bundle.putBoolean("groups", true);
        ARouterManager.navigateForResultWithBundle(this, "GroupUserCreateActivity", "/zxing/capture", GroupUserCreateActivity.SCAN_REQUEST_CODE, bundle);
    }

    private void bindListeners() {
        //加入群组码输入框的失去焦点监听，判断是否能够获取到相关数据
        binding.nameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                          @Override
                                                          public void onFocusChange(View v, boolean hasFocus) {
                                                              // The check runs only when focus leaves the input
                                                              // with a non-empty code. An empty code is never
                                                              // checked, so groupCodeValid stays false.
                                                              if (!hasFocus) {
                                                                  if (viewModel.sn.get().length() > 0) {
                                                                      checkGroupCode();
                                                                  }
                                                              }
                                                          }
                                                      }
        );
        fieldChangeListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateSubmitState();
            }
        };
        // Any change to these fields reapplies the last check result to enabled.
        viewModel.realName.addOnPropertyChangedCallback(fieldChangeListener);
        viewModel.remark.addOnPropertyChangedCallback(fieldChangeListener);
        viewModel.mobile.addOnPropertyChangedCallback(fieldChangeListener);
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApplication();
            }
        });
    }

    /**
     * The request carries only the access token and sn. The success dialog is built from the
     * server's response text.
     */
    public void submitApplication() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", AppPreferences.getInstance().getAccessToken());
        map.put("sn", viewModel.sn.get());
        String url = "/api/group_applications";
        presenter.postGroupApplication(url, map, (String responseText) -> showSuccessDialog(responseText));

    }

    private void showSuccessDialog(String responseText) {
        try {
            // The response is parsed as JSON, and its "name" field fills the success hint. On a
            // JSONException only the stack trace is printed: no dialog appears and the activity
            // stays open.
            JSONObject message = JSON.parseObject(responseText);
            final String contentText = String.format(getResources().getString(R.string.apply_group_certification_success_hint), message.getString("name"));
            GeneralDialogFragment dialogFragment = new GeneralDialogFragment();
            Bundle mBundle = new Bundle();
            mBundle.putString("message", contentText);
            mBundle.putInt("resourcesId", R.mipmap.group_authorization_apply_done);
            dialogFragment.setArguments(mBundle);
            dialogFragment.show(getFragmentManager(), "submit");
            // The dialog's finish callback is what closes this activity after a successful
            // application.
            dialogFragment.setListener(new GeneralDialogFragment.FinishListener() {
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
        // The submit state depends only on the last code check. Edits to other fields do not
        // enable submit by themselves.
        viewModel.enabled.set(groupCodeValid);
    }

    private void checkGroupCode() {
        // The code is placed in the path and the token in the query, for example
        // /api/group_applications/group/ABC?access_token=... for the code ABC.
        String url = "/api/group_applications/group/" + viewModel.sn.get() + "?access_token=" + AppPreferences.getInstance().getAccessToken();
        presenter.checkGroupCode(url, checkGroupCodeValid -> {
                    // The server's answer replaces the flag, and a negative answer also shows the
                    // error hint.
                    groupCodeValid = checkGroupCodeValid;
                    if (!groupCodeValid) {
                        ToastUtil.show(R.string.group_code_error_hint);
                    }
                    updateSubmitState();
                }, throwable -> {
                    // A failed request clears the flag without a hint, so submit stays disabled.
                    groupCodeValid = false;
                    updateSubmitState();
                }

        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the capture screen returns no data, is ignored. setText triggers
        // the text watcher, which clears groupCodeValid. The new code is checked only when the
        // input next loses focus.
        if (data != null) {
            switch (requestCode) {
                case SCAN_REQUEST_CODE:
                    String text = data.getStringExtra("groupCode");
                    binding.nameEditText.setText(text);
                    break;
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            // Matches the request code used when asking for the camera permission, so the scan
            // starts right after the permission is granted.
            case 99:
                startScan();
                break;
        }
    }
}
