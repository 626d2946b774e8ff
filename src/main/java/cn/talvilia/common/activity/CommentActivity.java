/*
 * Collects a review for one charging station: three whole-star ratings, free text, and up to nine
 * photos. On submit it builds a multipart form from the text, access token, rounded star counts
 * and station serial. If photos are present, Luban compresses them into a cache directory first,
 * and the form is posted once every image has compressed. The post goes through UploadPresenter to
 * the comment endpoint. On success the activity optionally sets a result, finishes, and opens the
 * station's comment list with replies. Photo paths live in imagePaths, which the grid adapter, the
 * pager and submitComment all use.
 */
package cn.talvilia.common.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.album.adapter.NinePicturesAdapter;
import cn.talvilia.common.album.image.ImagePagerActivity;
import cn.talvilia.common.presenter.UploadPresenter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.CommentBinding;
import cn.talvilia.utils.MatisseImageLoader;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.view.CustomView;
import cn.talvilia.view.NoScrollGridView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Route(path = "/common/commentActivity")
public class CommentActivity extends BaseMVPActivity<UploadPresenter> implements HttpApi.ApiListener {
    /**
     * Request code for the Matisse picker; onActivityResult accepts picked images only when this
     * code comes back with RESULT_OK.
     */
    private final static int REQUEST_CODE_CHOOSE = 99;

    private CommentBinding binding;

    /**
     * Maps the text of a whole-star float, such as "3.0", to the label shown beside each rating
     * bar.
     */
    private Map ratingLabels;
    private String stationSn;
    /**
     * Stays -1 when the launching intent has no "requestCode" extra. postComment calls setResult
     * only when it differs from -1.
     */
    private int requestCode = -1;

    // 评论图片相关
    private NoScrollGridView imageGrid;
    private List<String> imagePaths; // 照片
    private NinePicturesAdapter imageAdapter;
    /**
     * Photo cap. Each picker launch is limited to this value minus the pictures already in the
     * adapter.
     */
    private final int maxImages = 9;

    // 星级评分相关
    private CustomView speedRatingView;
    private CustomView environmentRatingView;
    private CustomView priceRatingView;
    /**
     * Each rating starts at 5, matching setStar(5) below, so a bar the user never touches is
     * submitted as 5.
     */
    private float speedStars = 5;
    private float environmentStars = 5;
    private float priceStars = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment);
        binding.setTitle(getString(R.string.comment_title_hint));

        // 初始化 Presenter
        presenter = new UploadPresenter();
        presenter.attachView(this);

        stationSn = getIntent().getStringExtra("chargerStationSn");
        requestCode = getIntent().getIntExtra("requestCode", -1);

        // Keys are written as "1.0" to "5.0" because the listeners look up String.valueOf of a
        // float. For example, a rating of 4f becomes "4.0" and picks the fourth label.
        ratingLabels = new HashMap();
        ratingLabels.put("1.0", "非常不满意");
        ratingLabels.put("2.0", "不满意");
        ratingLabels.put("3.0", "一般");
        ratingLabels.put("4.0", "满意");
        ratingLabels.put("5.0", "非常满意");

        initViews();
    }

    // 初始化图片九宫格、星级评分和评论输入框
    private void initViews() {

        imageGrid = binding.gridView;
        // This list is handed to the adapter and is the same list that onItemClick and submit
        // read.
        if (imagePaths == null) imagePaths = new ArrayList<>();
        imageAdapter = new NinePicturesAdapter(this, maxImages, imagePaths); // 九宫格
        imageAdapter.setOnClickEventListener(new NinePicturesAdapter.OnClickEventListener() {
            @Override
            public void onAddClick(int maxPictures) {
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Opening the picker needs both storage permissions. Without them the request goes
                // out with code 77, and onPermissionsGranted opens the picker afterwards.
                if (EasyPermissions.hasPermissions(CommentActivity.this, perms))
                    openImagePicker(maxImages - imageAdapter.getPictureCount());
                else
                    EasyPermissions.requestPermissions(CommentActivity.this, getString(R.string.update_image_album_permissions_hint), 77, perms);
            }

            @Override
            public void onItemClick(int index) {
                // Copies the current paths into an array for the full-screen pager; index is the
                // tapped grid position.
                String[] pathArray = imagePaths.toArray(new String[imagePaths.size()]);
                openImagePager(index, pathArray);
            }
        });
        imageGrid.setAdapter(imageAdapter);

        // 充电速度
        speedRatingView = binding.chargingRateView;
        speedRatingView.setClickable(true);
        speedRatingView.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.review_star_ineffective));
        speedRatingView.setStarFillDrawable(getResources().getDrawable(R.mipmap.review_star_effective));
        // Full steps keep every rating a whole number, so the label lookup below always gets one
        // of the "N.0" keys that were registered.
        speedRatingView.setStepSize(CustomView.StepSize.Full);
        speedRatingView.setStar(5);
        speedRatingView.setOnRatingChangeListener(new CustomView.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float ratingCount) {
                speedStars = ratingCount;
                binding.chargingRateText.setText(ratingLabels.get(String.valueOf(ratingCount)).toString());
            }
        });

        // 周边环境
        environmentRatingView = binding.chargingEnvironmentView;
        environmentRatingView.setClickable(true);
        environmentRatingView.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.review_star_ineffective));
        environmentRatingView.setStarFillDrawable(getResources().getDrawable(R.mipmap.review_star_effective));
        environmentRatingView.setStepSize(CustomView.StepSize.Full);
        environmentRatingView.setStar(5);
        environmentRatingView.setOnRatingChangeListener(new CustomView.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float ratingCount) {
                environmentStars = ratingCount;
                binding.chargingEnvironmentText.setText(ratingLabels.get(String.valueOf(ratingCount)).toString());
            }
        });

        // 充电价格
        priceRatingView = binding.chargingPriceView;
        priceRatingView.setClickable(true);
        priceRatingView.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.review_star_ineffective));
        priceRatingView.setStarFillDrawable(getResources().getDrawable(R.mipmap.review_star_effective));
        priceRatingView.setStepSize(CustomView.StepSize.Full);
        priceRatingView.setStar(5);
        priceRatingView.setOnRatingChangeListener(new CustomView.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float ratingCount) {
                priceStars = ratingCount;
                binding.chargingPriceText.setText(ratingLabels.get(String.valueOf(ratingCount)).toString());
            }
        });

        // 评论输入框
        binding.commentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remaining count as 300 minus the current length; for example, 120
                // characters typed shows 180. Submit is enabled only when the text is non-empty.
                int residueLength = 300 - s.length();
                binding.commentContentCount.setText(String.valueOf(residueLength));
                binding.submitButton.setEnabled(s.length() > 0);
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment();
            }
        });
    }

    private void openImagePager(int index, String[] imageUrls) {
        // 全屏查看图片
        Intent intentImage = new Intent(CommentActivity.this, ImagePagerActivity.class);
        intentImage.putExtra("image_urls", imageUrls);
        intentImage.putExtra("image_index", index);
        startActivity(intentImage);
    }

    private void openImagePicker(int maxPictures) {
        // A value of 0 or less means all nine slots are filled, so the picker is not opened at
        // all.
        if (maxPictures > 0)
            Matisse.from(CommentActivity.this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(false, "cn.talvilia.luckypower.fileprovider"))
                    // 照片最大数
                    .maxSelectable(maxPictures) //选择照片时，限制最多选择数量
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(1)
                    .thumbnailScale(0.8f)
                    .imageEngine(new MatisseImageLoader())
                    // 打开照片选项
                    .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            List<String> selected = Matisse.obtainPathResult(data);
            // Picked paths are added through the adapter, which was created around imagePaths.
            imageAdapter.addAll(selected);
        }
    }


    public void submitComment() {
        String accessToken = AppPreferences.getInstance().getAccessToken();

        // 用MultipartBody.Builder构造参数
        final MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("content", binding.commentContent.getText().toString());
        builder.addFormDataPart("access_token", accessToken);
        // Math.round turns each float rating into an integer string, so 4.0f is sent as "4".
        builder.addFormDataPart("charging_speed_stars", String.valueOf(Math.round(speedStars)));
        builder.addFormDataPart("environment_stars", String.valueOf(Math.round(environmentStars)));
        builder.addFormDataPart("pricing_stars", String.valueOf(Math.round(priceStars)));
        builder.addFormDataPart("charger_station_sn", stationSn);

        // 需要先删除空白内容，再执行判定处理
        final List<File> files = new ArrayList<>();
        // Walks the list backwards so each removal does not shift entries not yet checked. For
        // example, ["a", "", "b"] removes index 1 and leaves ["a", "b"].
        int count = imagePaths.size();
        for (int index = count - 1; index >= 0; index--) {
            if (imagePaths.get(index).length() <= 0) {
                imagePaths.remove(index);
            }
        }
        if (imagePaths.size() > 0) {
            // Luban reports each compressed image through onSuccess, one call per image. Output
            // files go to the directory returned by getCacheDirPath.
            Luban.with(this)
                    .load(imagePaths)
                    .ignoreBy(100)
                    .setTargetDir(getCacheDirPath(CommentActivity.this))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            files.add(file);
                            // The upload starts only when the compressed count equals the number
                            // of paths; for example, with 3 paths the post happens on the third
                            // onSuccess. After an onError the count never reaches that number, so
                            // nothing is posted and only a failure toast shows.
                            if (files.size() == imagePaths.size())
                                uploadPictures(files, builder);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("submitCommentParam", "Luban:" + e.getMessage());
                            ToastUtil.show(R.string.submit_fail_hint);
                        }
                    }).launch();
        } else
            postComment(builder);
    }

    private void uploadPictures(List<File> files, MultipartBody.Builder builder) {
        int count = files.size();
        for (int index = 0; index < count; index++) {
            File file = files.get(index);
            // Each image is attached as generic binary under the field name pictures[0],
            // pictures[1], and so on, with its file name.
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            builder.addFormDataPart("pictures[" + index + "]", file.getName(), fileBody);
        }
        postComment(builder);
    }

    private void postComment(MultipartBody.Builder builder) {
        // The success callback runs after the server accepts the multipart body built from all the
        // fields and files added so far.
        presenter.uploadFile("/api/charger_station_comment", builder.build(), result -> {
            if (requestCode != -1) {
                Intent intent = new Intent();
                // The incoming requestCode extra is passed as the result code, so the caller sees
                // it as resultCode in its onActivityResult.
                setResult(requestCode, intent);
            }
            ToastUtil.show(getResources().getString(R.string.submit_success_hint));
            finish();
            // 跳转到评论界面
            Bundle bundle = new Bundle();
            bundle.putString("chargeStationSerialNumber", stationSn);
            // finish() only marks this activity to close, so the comment list for the same station
            // is still launched here.
            ARouterManager.navigateWithBundle(this, "CommentActivity", "/common/commentListActivityWithReply", bundle);
        });
    }

    /**
     * Picks the external cache when external storage is mounted or not removable, and the internal
     * cache otherwise. The returned path is the target directory for compressed images.
     */
    public static String getCacheDirPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            return context.getExternalCacheDir().getPath();
        } else {
            return context.getCacheDir().getPath();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 77 comes from onAddClick. The remaining slots are recomputed here because the
        // adapter count may have changed since the request.
        if (requestCode == 77)
            openImagePicker(maxImages - imageAdapter.getPictureCount());
    }
}
