/*
 * Shows one charging station's detail page, identified by a serial number taken from an intent
 * extra or, when opened through a link, from the "serialNumber" query parameter of the intent
 * data. onCreate wires the data-bound layout, the comment and group list adapters and the click
 * handlers. loadStationData then asks the presenter for the station detail, its comments and its
 * chargers, and each callback fills a list or the shared ChargeStationDetailModel that the binding
 * displays. A three-section scroll view is paired with two copies of a tab title row: scrolling
 * picks the active tab and slides a cursor under it, while tapping a title scrolls to that
 * section. A cached operation dialog offers sharing, routed by share media type to web-page or
 * mini-program shares whose outcomes are reported through one listener.
 */
package cn.talvilia.charger.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.talvilia.charger.adapter.ChargeStationChargeListAdapter;
import cn.talvilia.charger.adapter.ShareItemAdapter;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.presenter.StationDetailPresenter;
import cn.talvilia.charger.util.MyScrollView;
import cn.talvilia.charger.viewModel.ChargeStationChargeListViewItemModel;
import cn.talvilia.charger.viewModel.ChargeStationDetailModel;
import cn.talvilia.charger.viewModel.ShareItemViewModel;
import cn.talvilia.charger.widget.ChargeStationOperationDialogFragment;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.adapter.SimpleTextAdapter;
import cn.talvilia.common.adapter.StationCommentAdapter;
import cn.talvilia.common.album.image.ImagePagerActivity;
import cn.talvilia.common.model.CommentModel;
import cn.talvilia.common.model.TextModel;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargerStationDetailDataV3;
import cn.talvilia.coremodel.http.entities.ChargersData;
import cn.talvilia.coremodel.http.entities.CommentListData;
import cn.talvilia.coremodel.http.entities.GroupApplicationData;
import cn.talvilia.luckypower.databinding.ChargeStationDetailBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.utils.BannerImageLoader;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.GeoUtils;
import cn.talvilia.utils.MapNavigator;
import cn.talvilia.utils.PriceFormatter;
import cn.talvilia.utils.ScreenUtils;
import cn.talvilia.utils.ShareHelper;
import cn.talvilia.utils.StatusMappers;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.view.ChargerFilterPopup;
import cn.talvilia.view.ConfirmCustomDialog;
import cn.talvilia.view.CustomView;
import cn.talvilia.view.NoScrollListView;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.klc.cdz.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The annotations register this screen for router and link navigation; launches that carry intent
 * data are the ones that set fromH5.
 */
@MLinkRouter( keys={"talvilia"})
@Route(path = "/charger/newChargerStationDetailActivity")
public class ChargeStationDetailActivity extends BaseMVPActivity<StationDetailPresenter> implements View.OnClickListener, HttpApi.ApiListener {

    private Banner banner;
    private String stationName;
    private ConfirmCustomDialog phoneDialog;
    private ChargerFilterPopup filterPopup;
    // Bound to the layout in onCreate; the load callbacks write its observable fields, and click
    // handlers read phone and supportModelCount back from it.
    private ChargeStationDetailModel model = new ChargeStationDetailModel();
    // Key for every request and share argument; it stays null if the launch provides neither the
    // extra nor the query parameter.
    private String serialNumber;

    // Copied from the loaded detail and passed into the operation dialog arguments when that
    // dialog is first built.
    private boolean supportCharging = false;

    private ChargeStationDetailBinding binding;

    // Null until the detail request succeeds; every share path checks it before reading the name
    // or id.
    private ChargerStationDetailDataV3 stationDetail;
    private List<TextModel> groupList;
    private List<CommentModel> commentList;
    // Set by bindStationInfo and read later by the navigation click handler, so navigation uses
    // the position from the latest detail load.
    private LatLng stationLatLng;
    private ListView commentListView;
    private StationCommentAdapter commentAdapter;
    private NoScrollListView groupListView;
    private Paint textPaint;
    private SimpleTextAdapter groupAdapter;
    private ChargeStationOperationDialogFragment operationDialog;
    private ShareHelper shareHelper;
    // Backing list of chargerAdapter; loadChargers clears and refills it in place so the adapter
    // keeps pointing at the same list.
    private List<ChargeStationChargeListViewItemModel> chargerList;
    private ChargeStationChargeListAdapter chargerAdapter;
    // True when the activity was started with intent data, which makes goBack open the main screen
    // before leaving.
    private boolean fromH5 = false;
    private MyScrollView scrollView;
    private LinearLayout titleTopLayout;
    private LinearLayout body1Layout;
    private LinearLayout body2Layout;
    private LinearLayout body3Layout;
    private LinearLayout scrollTitleLayout;
    private LinearLayout topView;
    private TextView titleTv1;
    private TextView titleTv2;
    private TextView titleTv3;
    private TextView scrollTitleTv1;
    private TextView scrollTitleTv2;
    private TextView scrollTitleTv3;

    // Sized in initScreenMetrics to one third of the screen width and moved by animateCursor to
    // sit under the active title.
    private ImageView cursorImage;
    //标题游标的宽度
    private int thirdScreenWidth = 0;
    //当前的tab
    private int currentTab = 0;
    //是否有动画

    private boolean tabAnimating = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must run before any binding field is read, since the binding holds the
        // inflated views used below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_charge_station_detail);
        binding.setTitle(getString(R.string.charge_station_detail_title_hint));
        // The presenter is created and attached here, before loadStationData issues requests
        // through it.
        presenter = new StationDetailPresenter();
        presenter.attachView(this);
        binding.setModel(model);
        // This must run before initScreenMetrics, setTitleClickListeners and initScrollListener,
        // which use the views it looks up. It must also run before loadStationData, whose charger
        // callback fills the list it creates.
        initViews();

        shareHelper = new ShareHelper(this);

        commentList = new ArrayList<>();
        commentListView = binding.commentPreviewListView;
        // Passes the same commentList that the comments callback refills, so notifyDataSetChanged
        // alone shows new data.
        commentAdapter = new StationCommentAdapter(ChargeStationDetailActivity.this,
                12, R.layout.station_comment_list_item, commentList,true);
        commentListView.setAdapter(commentAdapter);

        groupList = new ArrayList<>();
        groupListView = binding.groupDiscountListView;
        // The adapter is built over groupList, which loadStationData clears and refills after the
        // detail arrives.
        groupAdapter = new SimpleTextAdapter(ChargeStationDetailActivity.this,
                16, R.layout.group_discount_list_item, groupList);
        groupListView.setAdapter(groupAdapter);

        // Intent data is present only for link launches; otherwise the serial number comes from a
        // plain string extra.
        Uri uri = getIntent().getData();
        if (uri == null) {
            serialNumber = getIntent().getStringExtra("serialNumber");
            Log.i("stationstationstation","appappapp"+serialNumber);
        } else {
            fromH5 = true;
            serialNumber = uri.getQueryParameter("serialNumber");
            Log.i("stationstationstation","h5h5h5h5h5h"+serialNumber);

        }

        binding.moreCommentsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentList();
            }

        });

        binding.moreCommentsText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentList();
            }
        });


        binding.phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bindStationInfo stores a placeholder containing this text when the station has
                // no service number, so the dial dialog opens only for a real number.
                if (!model.phone.get().contains("暂无")){
                showPhoneDialog();
            }
            }
        });

        binding.statusFilterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChargerFilterPopup();
            }
        });
        initViews();
        // initScreenMetrics must run before any tab switch, since animateCursor multiplies by
        // thirdScreenWidth, which is 0 until set here.
        initScreenMetrics();//设置title切换图片的宽度
        setTitleClickListeners();//title中的点击事件
        initScrollListener();//监听scrollview滚动
        // Requests go out only after the serial number has been read from the intent above.
        loadStationData();

    }

    // The dialog is built once and reused, so its text keeps the phone value present at the first
    // display.
    public void showPhoneDialog() {
        if (phoneDialog == null) {
            createPhoneDialog();
        }
        phoneDialog.show(getFragmentManager(), "ChargeStationDetailActivity");
    }

    /**
     * 打开评论列表。
     */
    private void openCommentList() {
        // The comment list screen receives only the serial number, under the key
        // "chargeStationSerialNumber".
        Bundle bundle = new Bundle();
        bundle.putString("chargeStationSerialNumber", serialNumber);
        ARouterManager.navigateWithBundle(this, "ChargeStationDetailActivity", "/common/commentListActivityWithReply", bundle);
    }

    /**
     * 显示充电桩状态筛选弹窗，选择后按状态重新加载充电桩列表。
     */
    public void showChargerFilterPopup() {

        // The popup is created once; each later call only shows it again, and every chosen status
        // reloads the charger list with showDialog true.
        if (filterPopup == null) {


            filterPopup = new ChargerFilterPopup(this, new DataCallback<String>() {
                @Override
                public void onResult(String filterStatus) {
                    loadChargers(filterStatus, true);
                }
            });

        }
        filterPopup.show();


    }

    @Override
    protected void onResume() {
        super.onResume();

    }




    /**
    * 创建服务电话的对话框
    * */
    private void createPhoneDialog() {
        phoneDialog = new ConfirmCustomDialog();
        phoneDialog.setTitle(getString(R.string.dial_service_phone_title_hint));
        // The phone number is read now, so the content reflects model.phone at the first tap;
        // onConfirm reads it again when dialing.
        phoneDialog.setContent(getString(R.string.dial_service_phone_context_hint) + model.phone.get());
        phoneDialog.setConfirmText(getString(R.string.dial_hint));
        phoneDialog.setCallback(new ConfirmCustomDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                callPhone(model.phone.get());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 拨打电话，没有权限时先申请权限。
     *
     * @param phone 电话
     */
    private void callPhone(String phone) {
        // ACTION_CALL dials directly and needs CALL_PHONE; when it is not granted, only the
        // permission request with code 66 is made and this method does not dial.
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.call_phone_permissions_hint), 66, perms);
        }
    }


    /**
     * 根据序列号获取充电站详细信息，评论信息，集团优惠信息，充电桩信息
     */
    private void loadStationData() {
        // An empty status value is sent in the query with showDialog false; this, the detail and
        // the comment requests run independently and can finish in any order.
        loadChargers("", false);
        presenter.loadStationDetail(serialNumber, chargerStationDetailData -> {
            // Kept for the share paths, which do nothing until this is set.
            stationDetail = chargerStationDetailData;

            stationName = stationDetail.getName();
            supportCharging = stationDetail.isSupportCharging();
            bindStationInfo(stationDetail);
            bindCommentInfo(stationDetail);

            groupList.clear();
            // The list is cleared and refilled rather than replaced so groupAdapter keeps the same
            // backing list.
            groupList.addAll(convertGroups(stationDetail.getGroups()));
            groupAdapter.notifyDataSetChanged();
            // Runs after notifyDataSetChanged so the height pass measures the new rows.
            adjustGroupListHeight(groupListView, groupAdapter);

            binding.groupDiscountCountText.setText(String.valueOf(stationDetail.getGroups().size()));

            // With no groups the section header, list and divider are all hidden, although the
            // count text above is still set to 0.
            if(stationDetail.getGroups().size() <= 0){
                binding.groupDiscountLayout.setVisibility(View.GONE);
                binding.groupDiscountListView.setVisibility(View.GONE);
                binding.groupDiscountDivider.setVisibility(View.GONE);

            }

        }, throwable -> {

        });



        presenter.loadComments(serialNumber, commentListData -> {
            commentList.clear();
            // The adapter reads commentList directly, so replacing its contents in place is enough
            // for it to see the new comments.
            commentList.addAll(convertComments(commentListData.getResults()));

            if (commentAdapter != null) {
                commentAdapter.notifyDataSetChanged();
                adjustCommentListHeight(commentListView, commentAdapter);
            }

            // Exactly one of the empty hint and the "more" row is visible: an empty list shows the
            // hint, any comment shows the more row.
            binding.commentEmptyLayout.setVisibility(commentList.size() == 0?View.VISIBLE:View.GONE);
            binding.commentMoreLayout.setVisibility(commentList.size() == 0?View.GONE:View.VISIBLE);

        });
        //动态把listview高度设置为手机屏幕的高度
        ViewGroup.LayoutParams vl = binding.chargesListView.getLayoutParams();
        // The charger list gets a fixed height equal to the screen height in pixels, e.g. 1920 on
        // a 1080 by 1920 screen.
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        vl.height = dm.heightPixels;
        binding.chargesListView.setLayoutParams(vl);
    }

    /**
     * 测量文本<code>text</code>用<code>view</code>绘制时的宽度与屏幕宽度之比。
     *
     * @param view 使用的视图。
     * @param text 文本
     * @return 文本宽度与屏幕宽度之比。
     */
    private float measureTextWidthRatio(TextView view, String text) {
        // One Paint is created lazily and reused; only its text size is changed per call.
        if (textPaint == null) {
            textPaint = new Paint();
        }

        textPaint.setTextSize(view.getTextSize());

        float padding = 0.5f;
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();

        // Adds half a pixel to the measured width, then divides by the screen width; e.g. a 2160
        // px text on a 1080 px screen gives 2160.5 / 1080, a ratio of about 2.0005.
        return (textPaint.measureText(text + "") + padding) / dm.widthPixels;
    }

    /**
     * 重新设置评论列表的高度。
     *
     * @param listView       重置大小的列表视图。
     * @param listViewAdapter 适配器。
     */
    public void adjustCommentListHeight(ListView listView, StationCommentAdapter listViewAdapter) {
        // Sums natural row heights plus extra lines for long comments, then sets the list height
        // so all rows show without the list scrolling on its own.
        int listHeight = 0;
        ListAdapter listAdapter = listView.getAdapter();

        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passing null as convertView makes the adapter build a fresh row, so measuring never
            // reuses a view that is on screen.
            View listViewItem = listAdapter.getView(i, null, listView);
            TextView commentContentView = (TextView) listViewItem.findViewById(R.id.text_view_comment_content);
            // With no width limit the text lays out unwrapped, so the content view's measured
            // height is about one line; the step below adds the wrapped lines.
            listViewItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            // The text is read from the adapter's items at the same index, so the adapter items
            // and the rows must stay in the same order.
            float commentWidthRation = measureTextWidthRatio(commentContentView, ((CommentModel) listViewAdapter.getItems().get(i)).station.get());

            // The floor of the width ratio counts extra lines; e.g. a ratio of 2.4 with a 40 px
            // line adds 2 × 40 = 80 px, while any ratio below 1 adds nothing.
            double commentHeight = (Math.floor(commentWidthRation)) * (commentContentView.getMeasuredHeight());

            listHeight += (int) (listViewItem.getMeasuredHeight() + commentHeight);
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // One divider sits between each pair of rows, e.g. 3 rows totalling 300 px with 2 px
        // dividers give 300 + 2 × 2 = 304 px.
        params.height = listHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * 根据groupAdapter的数据调整groupListView的高度。
     *
     * @param groupListView 要调整高度的列表视图
     * @param groupAdapter   组活动的列表适配器。
     */
    public void adjustGroupListHeight(ListView groupListView, SimpleTextAdapter groupAdapter) {
        // Same sizing as the comment list but with no extra line allowance; each group row counts
        // at its natural height.
        int listHeight = 0;
        ListAdapter listAdapter = groupListView.getAdapter();

        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listViewItem = listAdapter.getView(i, null, groupListView);
            listViewItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            listHeight += listViewItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = groupListView.getLayoutParams();
        // Count minus one dividers are added, e.g. 2 rows of 60 px with a 1 px divider give 121
        // px.
        params.height = listHeight + (groupListView.getDividerHeight() * (listAdapter.getCount() - 1));
        groupListView.setLayoutParams(params);
    }

    /**
     * 将集团列表转换为可供组列表使用的文本模型列表。
     *
     * @param groups 组列表。
     * @return 文本模型列表。
     */
    private List<TextModel> convertGroups(List<GroupApplicationData.GroupBean> groups) {
        List<TextModel> textModels = new ArrayList<>();

        // Only the group name is kept, one text model per group in server order.
        for (GroupApplicationData.GroupBean groupBean : groups) {
            TextModel textModel = new TextModel();
            textModel.text.set(groupBean.getName());

            textModels.add(textModel);
        }
        return textModels;
    }

    /**
     * 将评论转换为对应的评论模型列表。
     *
     * @param comments 评论列表。
     * @return 评论模型列表。
     */
    private List<CommentModel> convertComments(List<CommentListData.ResultsBean> comments) {
        List<CommentModel> commentModels = new ArrayList<>();

        for (CommentListData.ResultsBean result : comments) {
            CommentModel commentModel = new CommentModel();
            // Each comment's user, content, count, stars and pictures are copied as given; only
            // the creation time is formatted to year/month/day.
            commentModel.nickName.set(result.getUser().getNickName());
            commentModel.iconUrl.set(result.getUser().getIconUrl());
            commentModel.station.set(result.getContent());
            commentModel.count.set(result.getCount());
            commentModel.star.set(result.getStar());
            commentModel.pictures.set(result.getPictures());
            commentModel.createdAt.set(CommonUtils.formatDate(result.getCreatedAt(), "yyyy/MM/dd"));
            commentModels.add(commentModel);
        }
        return commentModels;
    }

    /**
     * 根据充电站信息填充界面。
     *
     * @param station 充电站信息。
     */
    private void bindStationInfo(ChargerStationDetailDataV3 station) {

        // Concatenating with an empty string turns the value into a String before its length is
        // checked.
        String tel = "" + station.getServiceTel();
        if (tel.length() != 0) {
           model.phone.set(tel);
        }else {
            model.phone.set("暂无联系方式");
        }

        model.name.set(station.getName());
        // Province, city and street address are joined with no separator.
        model.address.set(station.getProvince() + station.getCity() + station.getAddress());//拼接省市和详细地址
        model.provider.set(station.getServiceProvider().getName());
        model.supportModelCount.set(station.getCarTypesCount());//支持车型数量
        model.parkingDescription.set(station.getParkingFee());

        stationLatLng = new LatLng(station.getLatitude(), station.getLongitude());

        // The station type string picks the label image: two known types get their own label, and
        // any other value, including null, gets the third-party label.
        if ("ChargeStation".equals(station.getStationableType())){
            binding.selfSupportImage.setImageResource(R.drawable.charger_detail_self_support);
        }else if ("EvcsStation".equals(station.getStationableType())){
            binding.selfSupportImage.setImageResource(R.drawable.charger_detail_station_lable_cooperation);
        }else{
            binding.selfSupportImage.setImageResource(R.drawable.charger_detail_station_lable_third_party);
        }

        // The "not supported" notice is shown only when the detail reports that charging is not
        // supported.
        if (station.isSupportCharging()){
            binding.nonSupportLayout.setVisibility(View.GONE);
        }else {
            binding.nonSupportLayout.setVisibility(View.VISIBLE);
        }

        // These run after stationLatLng is set above, since navigation and distance both use it.
        bindNavigation(station.getName());
        updateDistance(stationLatLng);
        bindBanner(station.getPictures());
        bindFee(station);
        bindOpenTime(station);

    }

    private void bindOpenTime(ChargerStationDetailDataV3 station) {
        String serviceTime = station.getServiceHours();

        // An empty service-hours string is replaced by a placeholder; the value is not trimmed, so
        // blank text still counts as present.
        if (serviceTime.length() != 0) {
            model.openTime.set(serviceTime);
        }else {
            model.openTime.set("暂无数据");
        }
    }

    private void bindFee(ChargerStationDetailDataV3 stationDetail) {
        // Prices are compared exactly: an equal floor and ceiling of zero means no rate, equal
        // nonzero values show one price, and any difference shows a floor-to-ceiling range.
        if (stationDetail.getCeilingPrice() == stationDetail.getFloorPrice()) {
            if (stationDetail.getCeilingPrice() == 0) {
                model.fee.set(getString(R.string.none_rate));
            } else {
                model.fee.set(PriceFormatter.formatPrice(stationDetail.getCeilingPrice()) + getString(R.string.rate_hint));
            }

        } else {
            // E.g. floor 1.2 and ceiling 1.8 show the two formatted prices joined by " - " and
            // followed by the rate hint.
            model.fee.set(PriceFormatter.formatPrice(stationDetail.getFloorPrice()) + " - " + PriceFormatter.formatPrice(stationDetail.getCeilingPrice()) + getString(R.string.rate_hint));
        }
    }

    /**
     * 绑定导航。
     */
    private void bindNavigation(final String navigationToAddress) {
        // The handler reads the stationLatLng field when tapped, not when bound, so a later detail
        // load changes the navigation target.
        binding.distanceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapNavigator.showNavigationDialog(stationLatLng, navigationToAddress, ChargeStationDetailActivity.this);
            }
        });
    }

    /**
     * 根据给定位置更新距离显示。
     *
     * @param stationLatLng 指定位置。
     */
    private void updateDistance(LatLng stationLatLng) {
        // Uses the last location kept in preferences; without one the distance shows an unknown
        // hint rather than waiting for a fix.
        AMapLocation location = AppPreferences.getInstance().getUserLocation();
        if (location != null) {
            // The distance arrives through the callback and is written to the model then, so this
            // field may update after the rest of the page.
            GeoUtils.calculateDistance(new LatLng(location.getLatitude(), location.getLongitude()), stationLatLng, this, new DataCallback<String>() {
                @Override
                public void onResult(String result) {
                    model.distance.set(result);
                }
            });
        } else {
            model.distance.set(getString(R.string.unknown_distance_hint));
        }
    }

    /**
     * 在评论表格栏中填充评论信息。
     *
     * @param station 充电站细节信息。
     */
    private void bindCommentInfo(ChargerStationDetailDataV3 station) {
        CustomView customView = binding.customView;
        customView.setClickable(false);
        customView.setStarEmptyDrawable(
                getResources().getDrawable(R.mipmap.review_star_ineffective));
        customView.setStarFillDrawable(getResources().getDrawable(R.mipmap.review_star_effective));
        customView.setStepSize(CustomView.StepSize.Full);
        customView.setStar(station.getAvgStars());


        // The same comment count feeds the summary text and both copies of the second tab title,
        // keeping them in step.
        binding.customCountText.setText(station.getStationCommentsCount() + getString(R.string.evaluate_count_hint));
        binding.scrollTitleText2.setText(getString(R.string.station_comment_tile)+"(" + station.getStationCommentsCount() +")");
        binding.titleText2.setText(getString(R.string.station_comment_tile)+"(" + station.getStationCommentsCount() +")");

    }

    /**
     * 用给定图片设置轮播图，点击图片时打开大图浏览。
     *
     * @param pictures 充电站图片列表。
     */
    private void bindBanner(List<ChargerStationDetailDataV3.PicturesBean> pictures) {
        // One medium-size URL per picture, in server order; the click handler reuses this list so
        // image indexes match banner positions.
        List<String> urls = new ArrayList<>();

        for (ChargerStationDetailDataV3.PicturesBean picture : pictures) {
            urls.add(picture.getMediumUrl());
        }
        banner = binding.detailBanner;

        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader(0));
        //设置图片集合
        banner.setImages(urls);


        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The full list and the tapped position are passed so the pager opens on the
                // tapped image and can page through the rest.
                String[] str = urls.toArray(new String[urls.size()]);
                Intent intent = new Intent(ChargeStationDetailActivity.this, ImagePagerActivity.class);
                intent.putExtra("image_urls", str);
                intent.putExtra("image_index", position);
                ChargeStationDetailActivity.this.startActivity(intent);
            }
        });

        //设置banner动画效果
        banner.setBannerAnimation(com.youth.banner.Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * 按状态获取充电桩列表并刷新列表。
     */
    private void loadChargers(String filterStatus, boolean showDialog) {
        // Page 1 with a page size of 10000 brings back up to 10000 chargers in one request; the
        // status filter is appended as given, empty for the first load.
        String urlString = ApiUrls.CHARGE_STATIONS_URL + serialNumber + "/chargers?status=" + filterStatus + "&page=1&page_size=10000";
        presenter.loadChargers(urlString, showDialog, new DataCallback<List<ChargersData.ChargersBean>>() {
            @Override
            public void onResult(List<ChargersData.ChargersBean> chargersBeans) {
                // chargerList and chargerAdapter are created in initViews during onCreate,
                // before any load starts.
                if (chargerList != null) {
                    chargerList.clear();
                    chargerList.addAll(convertChargers(chargersBeans));
                    if (chargerAdapter != null) {
                        chargerAdapter.notifyDataSetChanged();
                    }

                    // The "no chargers" layout shows only when the refilled list is empty,
                    // including when a filter matches nothing.
                    binding.chargerNoneLayout.setVisibility(chargerList.size() == 0?View.VISIBLE:View.GONE);
                }
            }
        });
    }

    /**
     * 将充电桩列表转换为对应的充电桩列表项模型。
     *
     * @param chargersBeans 充电桩列表。
     * @return 充电桩列表项模型列表。
     */
    private List<ChargeStationChargeListViewItemModel> convertChargers(List<ChargersData.ChargersBean> chargersBeans
    ) {
        List<ChargeStationChargeListViewItemModel> models = new ArrayList<>();

        for (ChargersData.ChargersBean chargersBean : chargersBeans) {
            // The status code picks one color resource, used for both the row's background line
            // and its status text.
            int color = StatusMappers.chargingStatusColor(chargersBean.getStatus().getCode());
            ChargeStationChargeListViewItemModel model = new ChargeStationChargeListViewItemModel();

            // A null plug type, charger type or charge rate becomes an empty string so the joined
            // text has no missing parts.
            String plugName = chargersBean.getPlugType() == null ? "" : chargersBean.getPlugType().getName();
            String chargerTypeName = chargersBean.getChargerType() == null ? "" : chargersBean.getChargerType().getName();
            String chargerChargeRate = chargersBean.getChargeRate() == null ? "" : chargersBean.getChargeRate().getName();

            model.chargeName.set(chargersBean.getName());
            model.chargeStatusName.set(chargersBean.getStatus().getName());
            model.backgroundLine.set(getResources().getColor(color));
            model.chargeStatusColor.set(getResources().getColor(color));
            model.chargeSerialNumber.set(chargersBean.getSerialNumber());

            // && binds tighter than ||, so the slash is left out when the rate is empty or when
            // both plug and type are empty; e.g. plug "A", type "" and rate "60" give "A/60" plus
            // the rate unit, while rate "" gives just "A".
            String hyphen = plugName.length() <= 0 && chargerTypeName.length() <= 0 || chargerChargeRate.length() <= 0 ? "" : "/";
            // The unit follows only a nonempty rate.
            String chargeRateUnit = chargerChargeRate.length() > 0 ? getString(R.string.charge_rate_unit_hint) : "";

            model.chargeType.set(plugName + chargerTypeName + hyphen + chargerChargeRate + chargeRateUnit);
            models.add(model);

        }
        return models;
    }

    /**
     * 设置点击事件和充电桩列表，并获取标题与内容区域的控件。
     */
    private void initViews() {

        // 分享
        binding.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the share icon and the "more" icon go through createOperationDialog and
                // show the same cached fragment, differing only in tag.
                operationDialog = createOperationDialog();
                operationDialog.show(getSupportFragmentManager(), "share");
            }
        });

        //支持车型
        binding.supportModelsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The car-types web page opens only when the station reports at least one
                // supported car type.
                if (model.supportModelCount.get() > 0) {
                    Bundle bundle = new Bundle();

                    bundle.putString("url", getCarBrandsUrl());
                    bundle.putString("title", "车型");

                    ARouterManager.navigateWithBundle(ChargeStationDetailActivity.this, "ChargeStationDetailActivity", "/common/webAppActivity", bundle);
                }
            }
        });

        binding.customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentList();
            }
        });

        //评论更多
        binding.customCountText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCommentList();
                    }
                });

        // 更多操作
        binding.switchListImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        operationDialog = createOperationDialog();
                        operationDialog.show(getSupportFragmentManager(), "more");
                    }
                });

        //charger listView
        chargerList = new ArrayList<>();
        // Created here so that loadChargers callbacks refill this list and the adapter sees the
        // change.
        chargerAdapter = new ChargeStationChargeListAdapter(ChargeStationDetailActivity.this, 5, R.layout.charge_station_charger_listview_item, chargerList);
        binding.chargesListView.setAdapter(chargerAdapter);

        // Two title rows exist, one inside the scroll view and a copy at the top that
        // onScrollChanged shows or hides, plus three body sections the tabs map to.
        scrollTitleLayout = (LinearLayout) findViewById(R.id.ll_title_in_scrollview);
        titleTopLayout = (LinearLayout) findViewById(R.id.ll_title_top);
        titleTv1 = (TextView) findViewById(R.id.tv_title1);
        titleTv2 = (TextView) findViewById(R.id.tv_title2);
        titleTv3 = (TextView) findViewById(R.id.tv_title3);
        scrollTitleTv1 = (TextView) findViewById(R.id.tv_title_in_scrollview1);
        scrollTitleTv2 = (TextView) findViewById(R.id.tv_title_in_scrollview2);
        scrollTitleTv3 = (TextView) findViewById(R.id.tv_title_in_scrollview3);
        cursorImage = (ImageView) findViewById(R.id.imgv_cursor);
        scrollView = (MyScrollView) findViewById(R.id.my_scrollview);
        topView = (LinearLayout) findViewById(R.id.ll_top_view);
        body1Layout = (LinearLayout) findViewById(R.id.ll_body1);
        body2Layout = (LinearLayout) findViewById(R.id.ll_body2);
        body3Layout = (LinearLayout) findViewById(R.id.ll_body3);

    }

    // The fragment is built on first use only, so its arguments hold stationName and
    // supportCharging as they were at that moment; before the detail loads these are null and
    // false.
    private ChargeStationOperationDialogFragment createOperationDialog() {
        if (operationDialog == null) {
            operationDialog = new ChargeStationOperationDialogFragment();

            Bundle bundle = new Bundle();
            bundle.putSerializable("serialNumber", serialNumber);
            bundle.putSerializable("stationName", stationName);
            bundle.putBoolean("isSupportCharger",supportCharging);

            operationDialog.setArguments(bundle);

            // Each chosen share item is routed by its media type through onShareTypeSelected.
            operationDialog.setShareItemOnClickListener(new ShareItemAdapter.ShareItemClickListener() {
                @Override
                public void onShareItemClick(ShareItemViewModel shareItemViewModel) {
                    onShareTypeSelected(shareItemViewModel.shareMedia.get());
                }
            });
        }
        return operationDialog;
    }

    /**
     * 获取车辆品牌的url
     *
     * @return 此充电站的汽车品牌页面url。
     */
    private String getCarBrandsUrl() {
        // The serial number is placed into the car-brands page address by String.format.
        return String.format("https://webapp.charging.example/ev_charging_stations/%s/car_brands?type=station", serialNumber);
    }




    //设置title切换图片的宽度
    private void initScreenMetrics() {
        // Reads the window's display metrics and splits the width in thirds, one per tab; e.g. a
        // 1080 px wide screen gives 360 px.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        thirdScreenWidth = dm.widthPixels / 3;
        // The cursor is one third of the width and 4 px tall.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(thirdScreenWidth, 4);
        cursorImage.setLayoutParams(lp);
        Matrix matrix = new Matrix();
        matrix.postTranslate(thirdScreenWidth, 0);
        cursorImage.setImageMatrix(matrix);

    }
    //设置title中的点击事件
    private void setTitleClickListeners() {

        // Both title rows share this activity's onClick, which maps each of the six views to its
        // section.
        titleTv1.setOnClickListener(this);
        titleTv2.setOnClickListener(this);
        titleTv3.setOnClickListener(this);
        scrollTitleTv1.setOnClickListener(this);
        scrollTitleTv2.setOnClickListener(this);
        scrollTitleTv3.setOnClickListener(this);

    }
    //监听scroll滚动
    private void initScrollListener() {
        // Every scroll change is passed to onScrollChanged, which updates the top title and the
        // active tab.
        scrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                ChargeStationDetailActivity.this.onScrollChanged(scrollView);
            }

            @Override
            public void onScrollEnd(boolean bool) {

            }
        });
        // Starts at the top, so the first scroll event begins from position zero.
        scrollView.scrollTo(0, 0);
    }

    //滚动时切换顶部标题的显示并同步当前tab
    private void onScrollChanged(ScrollView scrollView) {
        if (scrollView != null) {
            int top = scrollView.getScrollY();


            // The top title row appears once the in-scroll title's top has scrolled up to the top
            // of the view, and hides again above it.
            if (top >= scrollTitleLayout.getTop()) {
                titleTopLayout.setVisibility(View.VISIBLE);
            } else {
                titleTopLayout.setVisibility(View.GONE);
            }
            // Checks run from the lowest section up, each offset by the in-scroll title height, so
            // the lowest section whose top has reached the title wins; e.g. body2 at 1500 and a
            // 100 px title make scrollY 1400 choose tab 1. Above body1's threshold no tab changes.
            if (top >= body3Layout.getTop() - scrollTitleLayout.getHeight()) {
                switchTab(2);
            } else if (top >= body2Layout.getTop() - scrollTitleLayout.getHeight()) {
                switchTab(1);
            } else if (top >= body1Layout.getTop() - scrollTitleLayout.getHeight()) {
                switchTab(0);
            }
            // This layout shows only once scrolling reaches body3's top minus the status bar and
            // title bar heights.
            binding.titleInScrollLayout.setVisibility(top >= body3Layout.getTop() - CommonUtils.getStatusBarHeight(ChargeStationDetailActivity.this) - ScreenUtils.getTitleBarHeight((Context) ChargeStationDetailActivity.this) ? View.VISIBLE : View.GONE);
        }
    }


    // Scroll events fire repeatedly, so the flag lets the cursor animate once per change of tab;
    // it resets only when the position differs. The first call at tab 0 still animates once, from
    // 0 to 0.
    private void switchTab(int position) {
        if (currentTab != position) {
            tabAnimating = false;
        }
        if (!tabAnimating) {
            tabAnimating = true;
            animateCursor(position);

        }
        // Updated after animateCursor, which still needs the old tab as the animation start.
        currentTab = position;
    }

    // Slides the cursor from the old tab's offset to the new one over 200 ms; e.g. with 360 px
    // thirds, tab 0 to 2 moves from 0 to 720 px. Only the top title row's text colors change here.
    private void animateCursor(int position) {
        //添加图片滑动的动画
        //设置动画，从当前位置，平移到指定位置
        TranslateAnimation animation = new TranslateAnimation(thirdScreenWidth * currentTab, thirdScreenWidth * position, 0, 0);
        animation.setFillAfter(true);//true,表示图片停在动画结束位置
        animation.setDuration(200);
        //开始动画
        cursorImage.startAnimation(animation);
        resetTitleColors();
        if (position == 0) {
            //改变title1中相关数据颜色
            highlightTitle(titleTv1);
        } else if (position == 1) {
            //改变title2中相关数据颜色
            highlightTitle(titleTv2);
        } else if (position == 2) {

            //改变title3中相关数据颜色
            highlightTitle(titleTv3);
        }
    }

    // All three titles are greyed first so only the one highlighted next stays purple.
    private void resetTitleColors() {
        titleTv1.setTextColor(getResources().getColor(R.color.new_grey1));
        titleTv2.setTextColor(getResources().getColor(R.color.new_grey1));
        titleTv3.setTextColor(getResources().getColor(R.color.new_grey1));
    }

    private void highlightTitle(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.new_purple));
    }

    @Override
    public void onClick(View v) {
        // Each target equals the threshold used in onScrollChanged, so after the smooth scroll the
        // tapped section becomes the active tab.
        switch (v.getId()) {

            case R.id.tv_title1:
                scrollView.smoothScrollTo(0, body1Layout.getTop() - scrollTitleLayout.getHeight());
                break;
            case R.id.tv_title2:
                scrollView.smoothScrollTo(0, body2Layout.getTop() - scrollTitleLayout.getHeight());
                break;
            case R.id.tv_title3:
                scrollView.smoothScrollTo(0, body3Layout.getTop() - scrollTitleLayout.getHeight());
                break;
            case R.id.tv_title_in_scrollview1:
                scrollView.smoothScrollTo(0, body1Layout.getTop() - scrollTitleLayout.getHeight());
                break;
            case R.id.tv_title_in_scrollview2:
                scrollView.smoothScrollTo(0, body2Layout.getTop() - scrollTitleLayout.getHeight());
                break;
            case R.id.tv_title_in_scrollview3:
                scrollView.smoothScrollTo(0, body3Layout.getTop() - scrollTitleLayout.getHeight());
                break;
        }

    }
    // The two WEIXIN types get their own paths, QQ and QZONE share one web-page share, and any
    // other type does nothing.
    private void onShareTypeSelected(SHARE_MEDIA shareType) {
        if (shareType == SHARE_MEDIA.WEIXIN) {
            shareWeixin();
        } else if (shareType == SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareWeixinCircle();
        } else if (shareType == SHARE_MEDIA.QQ) {
            shareStation(SHARE_MEDIA.QQ);
        } else if (shareType == SHARE_MEDIA.QZONE) {
            shareStation(SHARE_MEDIA.QZONE);
        }
    }

    // One listener reports every share outcome as a toast; the start event is ignored.
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.show(R.string.share_success_hint);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.show(R.string.Share_failure_hint);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.show(R.string.share_cancel_hint);
        }
    };

    /**
     * 朋友圈分享。
     */
    private void shareWeixinCircle() {
        // The same null check is repeated inside shareStation.
        if (stationDetail != null) {
            shareStation(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }

    /**
     * 在指定的媒体中共享充电站。
     *
     * @param shareMedia 共享媒体的类型。
     */
    private void shareStation(SHARE_MEDIA shareMedia) {
        // Nothing is shared until the detail has loaded.
        if (stationDetail == null) {
            return;
        }
        UMImage umImage = new UMImage(this, R.mipmap.share_circle_logo);
        // The shared page is addressed by the station id from the detail, not by the serial
        // number.
        String url = "https://webapp.charging.example/#/share/charge_stations_detail/" + stationDetail.getId();
        // The title is the app name and the station name joined by a hyphen, with an empty
        // description.
        shareHelper.shareWebPage(url, getResources().getString(com.pxy.R.string.app_name) + "-" + stationDetail.getName(), "", umImage, shareMedia, shareListener);
    }

    /**
     * 分享微信小程序。
     */
    private void shareWeixin() {
        if (stationDetail != null) {
            // Shares a mini-program card whose page path carries the station id as its
            // serialNumber parameter.
            UMImage umImage = new UMImage(this, R.mipmap.picture);
            String url = "https://www.charging.example";
            shareHelper.shareMiniProgram(url, umImage, stationDetail.getName(), "", "pages/stationPages/stationDetail/station?serialNumber=" + stationDetail.getId(), shareListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so that shares finishing in another activity can reach
        // shareListener.
        UMShareAPI.get(ChargeStationDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void goBack(View v) {
        // When opened through a link, the main screen is opened first and then the usual goBack
        // runs.
        if (fromH5){
            ARouterManager.navigate(ChargeStationDetailActivity.this, "ChargeStationDetailActivity", "/common/mainActivity");
        }
        super.goBack(v);
    }
}
