/*
 * Changes the user's avatar. The user picks a camera photo or an album image, crops it square with
 * UCrop, previews it and uploads it. One fixed file is reused as the camera target, the crop
 * output and the upload source. The action button's label switches to "confirm" after a crop, and
 * its click handler checks that label to choose between uploading and opening the source dialog.
 * The camera URI and file path are saved and restored across recreation, because the activity can
 * be recreated while an external camera or crop screen is in front.
 */
package cn.talvilia.personallibrary.activity;

import android.Manifest;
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

import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.api.ApiUrls;
import cn.talvilia.coremodel.http.entities.FavouriteData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.coremodel.model.presenter.UserInfoModel;
import cn.talvilia.luckypower.databinding.ActivityUpdateUserImageBinding;
import cn.talvilia.utils.ImageLoader;
import cn.talvilia.utils.ToastHelper;
import cn.talvilia.view.ImageSourceDialog;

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
public class UpdateUserImageActivity extends BaseActivity {

    private ActivityUpdateUserImageBinding binding;
    private UserInfoModel model;
    private UserInfoData userInfo;
    /**
     * Always points to Image/user_image.jpg under the app's external files dir once prepared; each
     * new photo or crop overwrites it.
     */
    private File imageFile;
    private ImageSourceDialog imageSourceDialog;
    private String imageDir;
    /**
     * The camera writes here, and onActivityResult reads it back after a camera result, so it must
     * survive recreation.
     */
    private Uri imageUri;

    /**
     * These values route each onActivityResult callback to the step that follows it.
     */
    private final int cameraRequestCode = 1;
    private final int albumRequestCode = 2;
    private final int cropRequestCode = 3;
    private int imageSize = 360;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target when the activity was recreated while the camera or crop
        // screen was open.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
            String imagePath = savedInstanceState.getString("imageFile");
            if (imagePath != null) imageFile = new File(imagePath);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_user_image);
        binding.setTitle(getString(R.string.update_user_image_hint));
        loadUserInfo();
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView button = (TextView) v;
                // The label carries the state: it becomes "confirm" only after a crop succeeds, so
                // a click then uploads instead of choosing a new image.
                if (getString(R.string.confirm).equals(button.getText().toString())) {
                    uploadAvatar();
                } else {
                    showImageSourceDialog();
                }
            }
        });
        // The model is created after the listener is attached, which works only because clicks
        // cannot be handled before onCreate returns.
        model = new UserInfoModel(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
        if (imageFile != null) outState.putString("imageFile", imageFile.getAbsolutePath());
    }

    private void uploadAvatar() {
        String apiUrl = ApiUrls.UPDATE_AVATAR_URL;
        String accessToken = MyApplication.instance.getAccessToken();
        // Sends the cropped file as octet-stream in a multipart form, under user[avatar] with the
        // file's name, next to the access token.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), imageFile);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user[avatar]", imageFile.getName(), fileBody)
                .addFormDataPart("access_token", accessToken).build();
        model.uploadAvatar(apiUrl, requestBody, new DataCallback<FavouriteData>() {
            @Override
            public void onSuccess(FavouriteData data) {
                // The screen stays open unless the server reports success.
                if (data.isResult()) {
                    ToastHelper.show(getResources().getString(R.string.updated_success_hint));
                    finish();
                }
            }
        });
    }

    private void loadUserInfo() {
        userInfo = getIntent().getParcelableExtra("userInfoData");
        // A trailing slash lets prepareImageFile append the file name directly.
        imageDir = getExternalFilesDir(null).getAbsolutePath() + "/Image/";
        RequestOptions options = new RequestOptions();
        ImageLoader.loadImage(this, userInfo.getIconUrl(), options, binding.userImage);
    }

    private void showImageSourceDialog() {
        if (imageSourceDialog == null) {
            imageSourceDialog = new ImageSourceDialog(this, R.style.NavigationDialogTheme);
            imageSourceDialog.setListener(new ImageSourceDialog.OnImageSourceListener() {

                @Override
                public void onTakePhoto() {
                    String[] permissions = new String[]{Manifest.permission.CAMERA};
                    if (EasyPermissions.hasPermissions(UpdateUserImageActivity.this, permissions)) {
                        takePhoto();
                    } else {
                        // Request code 99 must match the camera branch in onPermissionsGranted.
                        EasyPermissions.requestPermissions(UpdateUserImageActivity.this, getString(R.string.update_image_camera_permissions_hint),
                                99, permissions);
                    }
                }

                @Override
                public void onPickPhoto() {
                    String[] permissions = new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE };
                    if (EasyPermissions.hasPermissions(UpdateUserImageActivity.this, permissions)) {
                        pickPhoto();
                    } else {
                        // Request code 77 must match the album branch in onPermissionsGranted.
                        EasyPermissions.requestPermissions(UpdateUserImageActivity.this,
                                getString(R.string.update_image_album_permissions_hint), 77, permissions);
                    }
                }
            });
        }

        imageSourceDialog.show();
    }

    private void takePhoto() {
        prepareImageFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, "cn.talvilia.luckypower.fileprovider",
                    imageFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(imageFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, cameraRequestCode);
    }

    private void prepareImageFile() {
        File dir = new File(imageDir);
        // The same name is used every time, so a new photo or crop replaces the previous one.
        imageFile = new File(imageDir + "user_image.jpg");
        if (!dir.exists()) {
            dir.mkdirs();
        }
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
            // The file is prepared even for the album path, because the crop step writes its
            // output into it.
            prepareImageFile();
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, albumRequestCode);
        } catch (ActivityNotFoundException e) {
            Log.e("userInfo pickPhoto", e.getMessage());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 77) {
            pickPhoto();
        } else if (requestCode == 99) {
            takePhoto();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed results are ignored, which leaves the button label and the current
        // image unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case cameraRequestCode:
                    // A camera result carries no data, so the URI set in takePhoto is cropped; 9
                    // by 9 gives a square crop.
                    cropImage(imageUri, cropRequestCode, 9, 9);
                    break;
                case albumRequestCode:
                    // The album returns the picked image's URI in the result intent.
                    if (intent != null) cropImage(intent.getData(), cropRequestCode, 9, 9);
                    break;
                case cropRequestCode:
                    showCropResult(intent);
                    break;
                default:
            }
        }
    }

    private void showCropResult(Intent intent) {
        if (intent != null) {
            binding.actionButton.setText(getString(R.string.confirm));
            RequestOptions options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
            options.skipMemoryCache(true);
            // Caches are skipped because the path never changes, and a cached load would show the
            // previous image.
            Glide.with(this).setDefaultRequestOptions(options).load(imageFile.getAbsoluteFile()).into(binding.userImage);
        }
    }

    /**
     * Opens the UCrop screen on the given image with its output written to imageFile, and returns
     * that file's path. withAspectRatio is set after useSourceImageAspectRatio, so the x:y ratio
     * passed in applies; 9 and 9 give a square.
     */
    public String cropImage(Uri uri, int requestCode, float x, float y) {
        String imagePath = imageFile.getAbsolutePath();
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(imageFile));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setHideBottomControls(false);
        options.setToolbarColor(getResources().getColor(R.color.app_main_color));
        options.setStatusBarColor(getResources().getColor(R.color.app_main_color));
        options.setFreeStyleCropEnabled(false);
        uCrop.withOptions(options);

        uCrop.useSourceImageAspectRatio();
        uCrop.withAspectRatio(x, y);
        uCrop.start(this, requestCode);
        return imagePath;
    }

}
