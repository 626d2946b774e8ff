/*
 * Replaces the user's avatar with a photo the user takes or picks, crops square, previews and
 * uploads. Both sources use one file, imageDir/user_image.jpg: the camera writes it, the crop
 * overwrites it and uploadAvatar sends it. Its path is saved in onSaveInstanceState so a recreated
 * activity can still find it. Results return through onActivityResult, first capture or pick, then
 * crop, then preview. The preview also changes the submit button's text to confirm, so the next
 * press uploads instead of reopening the source dialog. Missing permissions are requested with
 * EasyPermissions, and onPermissionsGranted restarts the chosen action.
 */
package cn.talvilia.personal.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.databinding.UpdateUserImageBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.presenter.AccountPresenter2;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.utils.GlideHelper;
import cn.talvilia.view.UpdatePictureTypeDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.klc.cdz.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/personal/updateUserImageActivity")
public class UpdateUserImageActivity extends BaseMVPActivity<AccountPresenter2> implements HttpApi.ApiListener {
    private UpdateUserImageBinding binding;
    private UserInfoData userInfo;
    private UpdatePictureTypeDialog imageDialog;

    private String imageDir;
    private File imageFile;
    private Uri photoUri;
    /**
     * These codes are matched in onActivityResult to move from capture or pick on to crop, and
     * from crop to the preview.
     */
    private final int REQUEST_CAPTURE = 1;
    private final int REQUEST_PICK = 2;
    private final int REQUEST_CROP = 3;

    private int imageSize = 360;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity can be recreated while the camera or cropper is open, so the file path is
        // restored before any result arrives.
        if (savedInstanceState != null && savedInstanceState.getString("imageFile") != null) {
            imageFile = new File(savedInstanceState.getString("imageFile"));
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_user_image);
        binding.setTitle(getString(R.string.update_user_image_hint));

        presenter = new AccountPresenter2();
        presenter.attachView(this);

        initAvatar();

        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                // The button text records the state: after a crop it reads confirm and uploads;
                // otherwise it opens the source dialog.
                if (getString(R.string.confirm).equals(textView.getText().toString())) {
                    uploadAvatar();
                } else {
                    showImageSourceDialog();
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageFile != null) outState.putString("imageFile", imageFile.getAbsolutePath());
    }

    private void uploadAvatar() {
        String url = ApiUrls.USER_INFO_URL;
        String token = AppPreferences.getInstance().getAccessToken();

        // The whole cropped file is sent as raw bytes in the user[avatar] form part, with the
        // token as a separate form field.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), imageFile);
        MultipartBody params = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user[avatar]", imageFile.getName(), requestBody)
                .addFormDataPart("access_token", token)
                .build();

        presenter.showAvatarUpload(url, params, response -> {
            // A response without a result leaves the screen open with the cropped preview.
            if (response.isResult()) {
                ToastUtil.show(getResources().getString(R.string.updated_success_hint));
                finish();
            }
        });
    }

    private void initAvatar() {
        userInfo = getIntent().getParcelableExtra("userInfoData");

        // The app's own external files directory; every image file is created under its "/Image/"
        // subfolder.
        imageDir = getExternalFilesDir(null).getAbsolutePath() + "/Image/";

        RequestOptions options = new RequestOptions().placeholder(R.drawable.avatar_placeholder);
        GlideHelper.loadAvatar(this, userInfo.getIconUrl(), options, binding.userImage);
    }

    private void showImageSourceDialog() {
        if (imageDialog == null) {
            imageDialog = new UpdatePictureTypeDialog(this, R.style.NavigationDialogTheme);
            imageDialog.setListener(new UpdatePictureTypeDialog.PictureTypeListener() {
                @Override
                public void onTakePhoto() {
                    // The permission request codes 99 (camera) and 77 (album) are matched again in
                    // onPermissionsGranted, so they must stay in step.
                    String[] permissions = new String[]{Manifest.permission.CAMERA};
                    if (EasyPermissions.hasPermissions(UpdateUserImageActivity.this, permissions)) {
                        // The camera permission is checked again on every tap, so a permission
                        // revoked later is requested again.
                        takePhoto();
                    } else {
                        EasyPermissions.requestPermissions(UpdateUserImageActivity.this, getString(R.string.update_image_camera_permissions_hint), 99, permissions);
                    }
                }

                @Override
                public void onPickPhoto() {
                    // Picking asks for both read and write storage permissions; pickPhoto runs
                    // only if all are held.
                    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (EasyPermissions.hasPermissions(UpdateUserImageActivity.this, permissions)) {
                        pickPhoto();
                    } else {
                        EasyPermissions.requestPermissions(UpdateUserImageActivity.this, getString(R.string.update_image_album_permissions_hint), 77, permissions);
                    }
                }
            });
        }
        imageDialog.show();
    }

    private void takePhoto() {
        // The target file must exist and be assigned before its URI is put into the camera intent.
        createImageFile();

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, "cn.talvilia.luckypower.fileprovider", imageFile);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            photoUri = Uri.fromFile(imageFile);
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(takePictureIntent, REQUEST_CAPTURE);
    }

    private void createImageFile() {
        File dir = new File(imageDir);
        // The fixed name means each new photo or crop overwrites the previous one.
        imageFile = new File(imageDir + "user_image.jpg");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A failure to create the file is only logged; the flow continues with the same path.
        if (!imageFile.exists()) {
            try {
                imageFile.createNewFile();
            } catch (IOException e) {
                Log.e("userInfo takePhoto", e.getMessage());
            }
        }
    }

    private void pickPhoto() {
        try {
            // Picking does not use this file as its source, but creating it first gives the crop a
            // destination.
            createImageFile();

            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Log.e("userInfo pickPhoto", e.getMessage());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The codes match the 99 and 77 passed to requestPermissions, so a grant resumes the
        // action the user picked.
        if (requestCode == 77) pickPhoto();
        else if (requestCode == 99) takePhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, leaving the current avatar and button text
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAPTURE:
                    // The camera wrote to imageFile through photoUri, so that file is cropped rather
                    // than anything in the result intent.
                    cropImage(Uri.fromFile(imageFile), REQUEST_CROP, 9, 9);
                    break;
                case REQUEST_PICK:
                    // The gallery returns the chosen image's URI in the intent, and a null intent
                    // skips cropping.
                    if (data != null) cropImage(data.getData(), REQUEST_CROP, 9, 9);
                    break;
                case REQUEST_CROP:
                    // The cropped image is already in imageFile; data is only checked for presence
                    // before previewing.
                    showCroppedImage(data);
                    break;
            }
        }
    }

    private void showCroppedImage(Intent data) {
        if (data != null) {
            binding.submitBtn.setText(getString(R.string.confirm));
            RequestOptions requestOptions = new RequestOptions();
            // The same path now holds new content, so disk and memory caching are turned off to
            // keep Glide from showing an older image stored under that path.
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestOptions.skipMemoryCache(true);
            Glide.with(this)
                    .setDefaultRequestOptions(requestOptions)
                    .load(imageFile.getAbsoluteFile())
                    .into(binding.userImage);
        }
    }

    public String cropImage(Uri sourceUri, int requestCode, float aspectRatioX, float aspectRatioY) {
        String imagePath = imageFile.getAbsolutePath();
        // The crop output always overwrites imageFile; after a capture, the source and the
        // destination are the same file.
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(imageFile));

        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setHideBottomControls(false);
        options.setToolbarColor(getResources().getColor(R.color.app_main_color));
        options.setStatusBarColor(getResources().getColor(R.color.app_main_color));
        options.setFreeStyleCropEnabled(false);
        // A circular dim overlay is drawn while the crop itself stays a square fixed by
        // withAspectRatio.
        options.setCircleDimmedLayer(true);

        uCrop.withOptions(options);
        uCrop.withAspectRatio(1F, 1F);

        // The cropper's result comes back to onActivityResult under the given request code,
        // REQUEST_CROP in both callers.
        uCrop.start(this, requestCode);

        return imagePath;
    }


}
