/*
 * Shows one charging station's details: a picture banner, address, price, opening hours, chargers,
 * group offers and comments. All of it is loaded through StationApi by a serial number taken from
 * a deep-link query or from an intent extra. onCreate wires adapters and click handlers, then
 * loadStationData, which runs again on every onResume, fires the charger, detail and comment
 * requests; their callbacks fill the shared stationModel and the lists and fix list heights. A
 * three-tab header follows the MyScrollView position: onScrollChanged picks the section, and
 * selectTab with animateCursor slides the cursor, while tab clicks scroll back to a section. Phone
 * calls, comment writing and sharing go through permission checks, ActivityRouter and ShareHelper,
 * and share outcomes are reported by toast.
 */
package cn.talvilia.chargerstationlibrary.activity;

import android.Manifest;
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.talvilia.chargerstationlibrary.adapter.ChargerListAdapter;
import cn.talvilia.chargerstationlibrary.adapter.listener.ShareItemClickListener;
import cn.talvilia.chargerstationlibrary.dialog.ShareDialog;
import cn.talvilia.chargerstationlibrary.util.MyScrollView;
import cn.talvilia.common.ActivityRouter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.common.adapter.CommentAdapter;
import cn.talvilia.common.adapter.GroupAdapter;
import cn.talvilia.common.album.image.ImagePagerActivity;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.api.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargerStationDetailData;
import cn.talvilia.coremodel.http.entities.ChargersData;
import cn.talvilia.coremodel.http.entities.CommentListData;
import cn.talvilia.coremodel.http.entities.GroupApplicationData;
import cn.talvilia.coremodel.model.api.StationApi;
import cn.talvilia.coremodel.model.item.ChargerItemModel;
import cn.talvilia.coremodel.model.item.CommentItem;
import cn.talvilia.coremodel.model.item.GroupItem;
import cn.talvilia.coremodel.model.item.ShareItem;
import cn.talvilia.coremodel.model.item.StationModel;
import cn.talvilia.luckypower.databinding.ChargeStationDetailBinding;
import cn.talvilia.utils.ChargeStatusParser;
import cn.talvilia.utils.CornerTransform;
import cn.talvilia.utils.DensityUtils;
import cn.talvilia.utils.FormatUtils;
import cn.talvilia.utils.GeoUtil;
import cn.talvilia.utils.MapNavigationHelper;
import cn.talvilia.utils.ShareHelper;
import cn.talvilia.utils.ToastHelper;
import cn.talvilia.view.ConfirmDialog;
import cn.talvilia.view.CustomView;
import cn.talvilia.view.NoScrollListView;
import cn.talvilia.view.PickerPopup;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.klc.cdz.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 充电站详情界面
 */
@MLinkRouter(keys = "talvilia")
@Route(path = "/chargerstation/newChargerStationDetailActivity")
public class NewChargeStationDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to true in onCreate only when the launching intent carries a data URI; goBack reads it
     * to decide whether to open the main screen first.
     */
    private boolean launchedFromUri = false;
    private ChargeStationDetailBinding binding;
    /**
     * Key for every request and link on this screen: the detail, comment and charger calls, the
     * comment pages, the car-type page and the share dialog arguments all use it.
     */
    private String serialNumber;
    private StationApi stationApi;

    private LatLng stationLatLng;
    private StationModel stationModel;
    private Banner banner;
    private List<ChargerItemModel> chargerList;
    private ChargerListAdapter chargerAdapter;
    private PickerPopup pickerPopup;
    private ConfirmDialog phoneDialog;

    /**
     * Stays null until the detail request succeeds; every share path checks it before building a
     * link from its serial number and name.
     */
    private ChargerStationDetailData stationDetail;
    private ShareHelper shareHelper;
    private ShareDialog shareDialog;
    /**
     * Filled by bindStarRating from the detail response and passed into the share dialog arguments
     * when that dialog is first built.
     */
    private String stationName;
    private List<CommentItem> commentList;
    private CommentAdapter commentAdapter;
    private ListView commentListView;
    /**
     * Created lazily by measureTextRatio and reused for every comment measurement; only its text
     * size changes between calls.
     */
    private Paint paint;
    private GroupAdapter groupAdapter;
    private List<GroupItem> groupList;
    private NoScrollListView groupListView;
    private MyScrollView scrollView;
    private LinearLayout titleInScrollView, titleTopLayout;
    private TextView titleTab1, titleTab2, titleTab3;
    private TextView scrollTitleTab1, scrollTitleTab2, scrollTitleTab3;
    private ImageView cursorImage;
    /**
     * One third of the screen width in pixels, set by initTabCursor; used both as the cursor width
     * and as the horizontal offset per tab index.
     */
    private int tabWidth = 0;
    /**
     * Index 0 to 2 of the last tab passed to selectTab; animateCursor reads it as the start
     * position before selectTab overwrites it.
     */
    private int currentTab = 0;
    /**
     * Blocks repeated cursor animations while the scroll keeps reporting the same tab; selectTab
     * clears it whenever the tab index changes.
     */
    private boolean tabAnimating = false;
    private LinearLayout topView;
    private LinearLayout body1;
    private LinearLayout body2;
    private LinearLayout body3;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding; every later binding.* access and the
        // findViewById lookups in bindViews depend on this having run first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_charge_station_detail);
        binding.setTitle(getString(R.string.charge_station_detail_title_hint));
        stationApi = new StationApi(this);
        stationModel = stationApi.getStationModel();
        binding.setStationApi(stationApi);
        bindViews();
        shareHelper = new ShareHelper(this);
        commentList = new ArrayList<>();
        commentListView = binding.commentListView;
        // The comment list and adapter are created before any request starts, so the comment
        // callback can clear and refill the same list instance the adapter holds.
        commentAdapter = new CommentAdapter(this, 13, R.layout.station_comment_list_item, commentList, true);
        commentListView.setAdapter(commentAdapter);

        groupList = new ArrayList<>();
        groupListView = binding.groupListView;
        groupAdapter = new GroupAdapter(this, 18, R.layout.group_discount_list_item, groupList);
        groupListView.setAdapter(groupAdapter);

        // A data URI means the screen was opened from a link, so the serial number comes from its
        // query parameter; otherwise it comes from the "serialNumber" string extra.
        Uri uri = getIntent().getData();
        if (uri == null) {
            serialNumber = getIntent().getStringExtra("serialNumber");
            Log.i("stationstationstation", "appappapp" + serialNumber);
        } else {
            launchedFromUri = true;
            serialNumber = uri.getQueryParameter("serialNumber");
            Log.i("stationstationstation", "h5h5h5h5h5h" + serialNumber);
        }

        binding.viewAllComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openComments();
            }
        });

        binding.viewAllCommentsArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openComments();
            }
        });

        binding.phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call dialog only opens when the phone value read through phone.b() is
                // neither of the two placeholder literals; tapping the row with a placeholder does
                // nothing.
                if (!"-".equals(stationModel.phone.b()) && !"暂无".equals(stationModel.phone.b())) {
                    showPhoneDialog();
                }
            }
        });

        binding.chargerStatusFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChargerStatusFilter();
            }
        });
        // bindViews runs a second time here, replacing chargerList and chargerAdapter with fresh
        // instances and repeating the view lookups before the tab cursor, tab clicks and scroll
        // listener are set up from those views.
        bindViews();
        initTabCursor();
        setTabClickListeners();
        initScrollListener();
        // Starts the first load; onResume will call loadStationData again right after onCreate,
        // and again on each return to this screen.
        loadStationData();
    }

    public void showPhoneDialog() {
        // Built on the first tap and kept afterwards, so the phone number shown inside it is the
        // one held when it was first built.
        if (phoneDialog == null) {
            initPhoneDialog();
        }
        phoneDialog.show(getFragmentManager(), "NewChargeStationDetailActivity");
    }

    private void openComments() {
        Bundle bundle = new Bundle();
        // The comment list page gets the station serial number under the key
        // "chargeStationSerialNumber"; the rating bar, the evaluate count and both "view all"
        // controls route here.
        bundle.putString("chargeStationSerialNumber", serialNumber);
        ActivityRouter.openWithExtras(this, "ChargeStationDetailActivity", "/common/commentListActivityWithReply", bundle);
    }

    /**
     * 显示选择充电枪状态的 PopUpView
     */
    public void showChargerStatusFilter() {
        if (pickerPopup == null) {
            // Created once and reused; each status the popup returns reloads the charger list with
            // that status and isClearLast set to true.
            pickerPopup = new PickerPopup(this, new DataCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    loadChargers(data, true);
                }
            });
        }
        pickerPopup.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches chargers, details and comments every time the screen comes back, so data
        // changed on another screen, such as a newly written comment, is shown.
        loadStationData();
    }

    private void initPhoneDialog() {
        phoneDialog = new ConfirmDialog();
        phoneDialog.setTitle(getString(R.string.dial_service_phone_title_hint));
        // The dialog text is the hint string followed by the phone value current at build time;
        // later detail loads do not rebuild it.
        phoneDialog.setContent(getString(R.string.dial_service_phone_context_hint) + stationModel.phone.b());
        phoneDialog.setConfirmText(getString(R.string.dial_hint));
        phoneDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                callPhone(stationModel.phone.b());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void callPhone(String phone) {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // With CALL_PHONE already granted the number is dialled directly through ACTION_CALL on a
        // "tel:" URI; otherwise only the permission request with code 66 is made and no call is
        // placed in this pass.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(
                    new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.call_phone_permissions_hint), 66, perms);
        }
    }

    private void loadStationData() {
        // An empty status and isClearLast false request every charger regardless of state, unlike
        // the filter popup path.
        loadChargers("", false);
        stationApi.fetchStationDetail(serialNumber, MyApplication.instance.getUserId(), new DataCallback<ChargerStationDetailData>() {
            @Override
            public void onSuccess(ChargerStationDetailData data) {
                // Kept for sharing; bindStationDetail must run before bindDistance's callback
                // reads the address, which it does because bindStationDetail sets the address
                // first.
                stationDetail = data;
                bindStationDetail(data);
                bindStarRating(data);
                // Clearing and refilling the adapter's own list, then re-measuring, keeps the
                // fixed list height in step with the new rows.
                groupList.clear();
                groupList.addAll(convertGroups(data.getGroups()));
                groupAdapter.notifyDataSetChanged();
                adjustGroupListHeight(groupListView, groupAdapter);
                binding.groupCount.setText(String.valueOf(data.getGroups().size()));
                // With no groups the title, list and section are hidden; nothing in this method
                // makes them visible again on a later load.
                if (data.getGroups().size() <= 0) {
                    binding.groupTitleLayout.setVisibility(View.GONE);
                    binding.groupListView.setVisibility(View.GONE);
                    binding.groupSection.setVisibility(View.GONE);
                }
            }
        });
        stationApi.fetchComments(serialNumber, new DataCallback<CommentListData>() {
            @Override
            public void onSuccess(CommentListData data) {
                // The same clear-and-refill pattern as the group list, followed by a height
                // recalculation sized to the new comments.
                commentList.clear();
                commentList.addAll(convertComments(data.getResults()));
                if (commentAdapter != null) {
                    commentAdapter.notifyDataSetChanged();
                    adjustCommentListHeight(commentListView, commentAdapter);
                }
                // Exactly one of the empty placeholder and the comment content is visible: an
                // empty list shows the placeholder, any comment shows the content.
                binding.emptyCommentView.setVisibility(commentList.size() == 0 ? View.VISIBLE : View.GONE);
                binding.commentContentLayout.setVisibility(commentList.size() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        ViewGroup.LayoutParams lp = binding.chargerListView.getLayoutParams();
        // The charger list is given a height equal to the full screen height in pixels, regardless
        // of how many chargers it holds.
        lp.height = getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        binding.chargerListView.setLayoutParams(lp);
    }


    /**
     * Estimates how many screen widths a comment's text spans at the TextView's text size. For
     * example, text measuring 1619.5 px on a 1080 px wide screen gives (1619.5 + 0.5) / 1080 =
     * 1.5.
     */
    private float measureTextRatio(TextView textView, String comment) {
        if (paint == null) {
            paint = new Paint();
        }
        paint.setTextSize(textView.getTextSize());
        int screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        // Concatenating with an empty string turns a null comment into the text "null" rather than
        // failing inside measureText.
        return (paint.measureText(comment + "") + 0.5f) / (float) screenWidth;
    }

    /**
     * Fixes the ListView height to the sum of its measured rows plus extra wrapped lines, so every
     * row shows without the list scrolling on its own.
     */
    public void adjustCommentListHeight(ListView listView, CommentAdapter listAdapter) {
        ListAdapter adapter = listView.getAdapter();
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated fresh with no convert view and measured unconstrained, which
            // yields its natural height as a single-line layout.
            View listItem = adapter.getView(i, null, listView);
            TextView textView = listItem.findViewById(R.id.text_view_comment_content);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Assumes item i of the adapter and item i of listAdapter.getItems() are the same
            // comment, and that every row layout contains text_view_comment_content.
            float ratio = measureTextRatio(textView, ((CommentItem) listAdapter.getItems().get(i)).content.b());
            // Adds one text-line height per extra full screen width of text. With a ratio of 1.5,
            // floor gives 1, so a 120 px row with a 40 px text view contributes 160 px.
            totalHeight += (int) (Math.floor(ratio) * (double) textView.getMeasuredHeight() + (double) listItem.getMeasuredHeight());
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows; for example, three rows with 2 px dividers add 2 × 2 = 4
        // px.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Same fixed-height sizing as the comment list but without text wrapping; with zero rows the
     * result is minus one divider height, while the caller hides this list when there are no
     * groups.
     */
    public void adjustGroupListHeight(ListView listView, GroupAdapter listAdapter) {
        ListAdapter adapter = listView.getAdapter();
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    private List<GroupItem> convertGroups(List<GroupApplicationData.GroupBean> groups) {
        List<GroupItem> items = new ArrayList<>();
        // Only each group's name is carried into the list item; other group fields are not read
        // here.
        for (GroupApplicationData.GroupBean groupBean : groups) {
            GroupItem item = new GroupItem();
            item.name.a(groupBean.getName());
            items.add(item);
        }
        return items;
    }

    private List<CommentItem> convertComments(List<CommentListData.ResultsBean> results) {
        List<CommentItem> items = new ArrayList<>();
        for (CommentListData.ResultsBean resultsBean : results) {
            CommentItem item = new CommentItem();
            item.nickName.a(resultsBean.getUser().getNickName());
            item.iconUrl.a(resultsBean.getUser().getIconUrl());
            item.content.a(resultsBean.getContent());
            item.count.b(resultsBean.getCount());
            item.star.b(resultsBean.getStar());
            item.pictures.a(resultsBean.getPictures());
            // Comment dates are shown through FormatUtils.formatDate with the pattern
            // "yyyy/MM/dd".
            item.createdAt.a(FormatUtils.formatDate(resultsBean.getCreatedAt(), "yyyy/MM/dd"));
            items.add(item);
        }
        return items;
    }

    private void bindStationDetail(ChargerStationDetailData data) {
        stationModel.phone.a(data.getPhone());
        stationModel.name.a(data.getName());
        // Province, city, district, town and street address are joined with no separator between
        // them.
        stationModel.address.a(data.getProvince() + data.getCity() + data.getDistrict() + data.getTown() + data
                .getAddress());
        stationModel.serviceProviderName.a(data.getServiceProvider().getName());
        stationModel.carBrandCount.b(data.getCarBrands().size());
        stationModel.parkingDescription.a(data.getParkingDescription());
        // The latitude and longitude arrive as strings and are parsed here; a non-numeric value
        // throws NumberFormatException from Double.parseDouble and stops the rest of this binding.
        stationLatLng = new LatLng(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()));
        // The station label image depends on the stationable type: "ChargeStation" and
        // "EvcsStation" each get their own drawable, and any other value, including null, gets the
        // third-party drawable.
        if ("ChargeStation".equals(data.getStationableType())) {
            binding.stationLabel.setImageResource(R.drawable.charger_detail_self_support);
        } else if ("EvcsStation".equals(data.getStationableType())) {
            binding.stationLabel.setImageResource(R.drawable.charger_detail_station_lable_cooperation);
        } else {
            binding.stationLabel.setImageResource(R.drawable.charger_detail_station_lable_third_party);
        }
        // The not-supported hint is shown exactly when the station reports that it does not
        // support charging.
        if (data.isSupportCharging())
            binding.notSupportChargingHint.setVisibility(View.GONE);
        else
            binding.notSupportChargingHint.setVisibility(View.VISIBLE);
        // These calls run after the address and position are stored above, because bindDistance
        // builds its text from the stored address and the navigation click reads stationLatLng.
        bindNavigation(data.getName());
        bindDistance(stationLatLng);
        bindBanner(data.getPictures());
        bindPrice(data);
        bindOpenTimes(data);
    }

    private void bindOpenTimes(ChargerStationDetailData data) {
        StringBuffer times = new StringBuffer();
        // Each entry becomes its name, a space, then its value followed by three spaces. For
        // example, name "Mon-Fri" with value "8:00-20:00" gives "Mon-Fri 8:00-20:00   ", and a
        // null value gives just "Mon-Fri ".
        for (ChargerStationDetailData.OpenTimesBean openTimesBean : data.getOpenTimes()) {
            times.append(openTimesBean.getName() + " " +
                    (openTimesBean.getValue() == null ? "" : openTimesBean.getValue() + "   "));
        }
        // No opening-time entries at all leaves the buffer empty, and the round-the-clock string
        // is shown instead.
        if (times.toString().length() == 0) {
            stationModel.openTimes.a((getString(R.string.round_the_clock_hint)));
        } else {
            stationModel.openTimes.a(times.toString());
        }
    }

    private void bindPrice(ChargerStationDetailData data) {
        // Equal prices show one value: "1.2" gives "1.2" plus the rate hint, and two empty strings
        // give the no-rate string. Different prices give a range, so floor "0.8" and ceiling "1.5"
        // give "0.8 - 1.5" plus the rate hint.
        if (data.getCeilingPrice().equals(data.getFloorPrice())) {
            stationModel.price.a("".equals(data.getCeilingPrice()) ? getString(R.string.none_rate) : data.getCeilingPrice() + getString(R.string.rate_hint));
        } else {
            stationModel.price.a(data.getFloorPrice() + " - " + data.getCeilingPrice() + getString(R.string.rate_hint));
        }
    }

    private void bindNavigation(final String address) {
        binding.navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stationLatLng is read when the button is tapped, so it uses the position from
                // the most recent detail load.
                MapNavigationHelper.navigate(stationLatLng, address, NewChargeStationDetailActivity.this);
            }
        });
    }

    private void bindDistance(LatLng destination) {
        // Uses the location held by the application object instead of requesting a new fix; when
        // none is held, the unknown-distance text is shown before the address.
        AMapLocation aMapLocation = MyApplication.instance.getLocation();
        if (aMapLocation != null) {
            GeoUtil.calculateDistance(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), destination,
                    this, new DataCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // The distance comes back asynchronously and is joined to the address
                            // with "  |  ", so the address must already be stored when this
                            // callback fires.
                            stationModel.distanceAndAddress.a(data + "  |  " + stationModel.address.b());
                        }
                    });
        } else {
            stationModel.distanceAndAddress.a(getString(R.string.unknown_distance_hint) + "  |  " + stationModel.address.b());
        }
    }

    private void bindStarRating(ChargerStationDetailData data) {
        ChargerStationDetailData.StationStarBean stationStar = data.getStationStar();
        CustomView rating = binding.ratingBar;
        // Kept for the share dialog; if that dialog was built before the first detail load, its
        // arguments keep the earlier value.
        stationName = data.getName();
        rating.setClickable(false);
        rating.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.review_star_ineffective));
        rating.setStarFillDrawable(getResources().getDrawable(R.mipmap.review_star_effective));
        rating.setStepSize(CustomView.StepSize.Full);
        // The bar is display-only in full-star steps; the same rating count feeds the evaluate
        // count text and both comment titles.
        rating.setStar(stationStar.getStar());
        binding.evaluateCount.setText(stationStar.getCount() + getString(R.string.evaluate_count_hint));
        binding.commentSectionTitle.setText(getString(R.string.station_comment_tile) + "(" + stationStar.getCount() + ")");
        binding.commentTabTitle.setText(getString(R.string.station_comment_tile) + "(" + stationStar.getCount() + ")");
    }

    private void bindBanner(List<ChargerStationDetailData.PicturesBean> pictures) {
        final List<String> urls = new ArrayList<>();
        for (ChargerStationDetailData.PicturesBean picturesBean : pictures) {
            // The banner and the full-screen pager both use the medium-size URL of each picture,
            // in response order.
            urls.add(picturesBean.getUrlMedium());
        }
        banner = binding.banner;
        banner.setBannerStyle(1);
        banner.setImageLoader(new CornerTransform(0));
        banner.setImages(urls);
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A tap opens ImagePagerActivity with every URL and the tapped index, so the pager
                // starts at the picture that was touched.
                String[] myImages = (urls.toArray(new String[urls.size()]));
                Intent intent = new Intent(NewChargeStationDetailActivity.this, ImagePagerActivity.class);
                intent.putExtra("image_urls", myImages);
                intent.putExtra("image_index", position);
                startActivity(intent);
            }
        });
        banner.setBannerAnimation(com.youth.banner.Transformer.DepthPage);
        banner.isAutoPlay(true);
        // Auto-play advances the banner every 3000 ms.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.start();
    }

    private void loadChargers(String status, final boolean isClearLast) {
        // Asks for page 1 with a page size of 10000 so that all chargers come back in one
        // response; an empty status is placed into the query as is.
        String url = ApiUrls.CHARGE_STATIONS + serialNumber + "/chargers?status=" + status + "&page=1&page_size=10000";
        stationApi.fetchChargers(url, isClearLast, new DataCallback<List<ChargersData.ChargersBean>>() {
            @Override
            public void onSuccess(List<ChargersData.ChargersBean> chargersBeans) {
                // chargerList is created in bindViews before any load starts, so the refill
                // replaces the adapter's rows, and an empty result shows the empty-charger view.
                if (chargerList != null) {
                    chargerList.clear();
                    chargerList.addAll(convertChargers(chargersBeans));
                    if (chargerAdapter != null)
                        chargerAdapter.notifyDataSetChanged();
                    binding.emptyChargerView.setVisibility(chargerList.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    private List<ChargerItemModel> convertChargers(List<ChargersData.ChargersBean> chargersBeans) {
        List<ChargerItemModel> itemModels = new ArrayList<>();
        for (ChargersData.ChargersBean chargerBean : chargersBeans) {
            // The status code picks a color resource that is used for both the status marker and
            // the status text.
            int color = ChargeStatusParser.getStatusColor(chargerBean.getStatus().getCode());
            ChargerItemModel itemModel = new ChargerItemModel();
            // A missing plug type, charger type or charge rate becomes an empty string, so the
            // description below never reads a null name.
            String plagName = chargerBean.getPlugType() == null ? "" : chargerBean.getPlugType().getName();
            String chargerTypeName = chargerBean.getChargerType() == null ? "" : chargerBean.getChargerType().getName();
            String chargeRateName = chargerBean.getChargeRate() == null ? "" : chargerBean.getChargeRate().getName();
            itemModel.name.a(chargerBean.getName());
            itemModel.statusName.a(chargerBean.getStatus().getName());
            itemModel.statusColor.b(getResources().getColor(color));
            itemModel.statusTextColor.b(getResources().getColor(color));
            itemModel.serialNumber.a(chargerBean.getSerialNumber());
            // Plug and type names are joined, a "/" is added only when at least one of them and a
            // charge rate are present, and the rate unit only follows a rate. For example,
            // "GB","DC","60" gives "GBDC/60" plus the unit, "","","60" gives "60" plus the unit,
            // and "GB","DC","" gives "GBDC".
            itemModel.description.a(plagName + chargerTypeName + (plagName.length() > 0 || chargerTypeName.length() > 0 ?
                    (chargeRateName.length() > 0 ? "/" : "") : "") + chargeRateName
                    + (chargeRateName.length() > 0 ? getString(R.string.charge_rate_unit_hint) : ""));
            itemModels.add(itemModel);
        }
        return itemModels;
    }

    private void bindViews() {
        binding.writeCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentPage();
            }
        });

        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the share button and the more button show the same cached dialog, with the
                // tags "share" and "more".
                shareDialog = getShareDialog();
                shareDialog.show(getFragmentManager(), "share");
            }
        });

        binding.carBrandsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The car-type web page only opens when the station lists at least one car brand.
                if (stationModel.carBrandCount.b() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", buildCarTypeUrl());
                    ActivityRouter.openWithExtras(NewChargeStationDetailActivity.this, "ChargeStationDetailActivity", "/common/webAppActivity", bundle);
                }
            }
        });

        binding.ratingBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openComments();
            }
        });
        binding.evaluateCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openComments();
            }
        });

        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog = getShareDialog();
                shareDialog.show(getFragmentManager(), "more");
            }
        });

        // A new list and adapter are attached on every call, so loadChargers must run after the
        // last call for its results to reach the visible adapter.
        chargerList = new ArrayList<>();
        chargerAdapter = new ChargerListAdapter(this, 6, R.layout.charge_station_charger_listview_item, chargerList);
        binding.chargerListView.setAdapter(chargerAdapter);

        // These lookups feed the tab cursor, tab clicks and scroll tracking, so initTabCursor,
        // setTabClickListeners and initScrollListener must run after this method.
        titleInScrollView = findViewById(R.id.ll_title_in_scrollview);
        titleTopLayout = findViewById(R.id.ll_title_top);
        titleTab1 = findViewById(R.id.tv_title1);
        titleTab2 = findViewById(R.id.tv_title2);
        titleTab3 = findViewById(R.id.tv_title3);
        scrollTitleTab1 = findViewById(R.id.tv_title_in_scrollview1);
        scrollTitleTab2 = findViewById(R.id.tv_title_in_scrollview2);
        scrollTitleTab3 = findViewById(R.id.tv_title_in_scrollview3);
        cursorImage = findViewById(R.id.imgv_cursor);
        scrollView = findViewById(R.id.my_scrollview);
        topView = findViewById(R.id.ll_top_view);
        body1 = findViewById(R.id.ll_body1);
        body2 = findViewById(R.id.ll_body2);
        body3 = findViewById(R.id.ll_body3);

    }

    private void openCommentPage() {
        Bundle bundle = new Bundle();
        bundle.putString("chargerStationSn", serialNumber);
        bundle.putInt("requestCode", 88);
        String[] perms = {Manifest.permission.CAMERA};
        // Camera permission is required first; without it only the request with code 99 is made.
        // Logged-in users open the comment page for result code 88, while others go through the
        // login route with the same bundle.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (MyApplication.instance.isLoggedIn()) {
                ActivityRouter.openForResult(this, "NewChargeStationDetailActivity", "/common/commentActivity", 88, bundle);
            } else {
                ActivityRouter.openWithLogin(this, "NewChargeStationDetailActivity", "/common/commentActivity", bundle);
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.update_image_camera_permissions_hint), 99, perms);
        }
    }


    private ShareDialog getShareDialog() {
        // Built once with the serial number and station name current at that moment; later calls
        // return the same instance with those arguments unchanged.
        if (shareDialog == null) {
            shareDialog = new ShareDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("serialNumber", serialNumber);
            bundle.putSerializable("stationName", stationName);
            shareDialog.setArguments(bundle);
            shareDialog.setShareItemOnClickListener(new ShareItemClickListener() {
                @Override
                public void onItemClick(ShareItem shareItem) {
                    dispatchShare(shareItem.shareMedia.b());
                }
            });
        }
        return shareDialog;
    }

    private String buildCarTypeUrl() {
        // Ends with the user id when logged in, or with "not_login" otherwise.
        return "https://webapp.example/#/cars/car_type/" + serialNumber + "/station/" +
                (MyApplication.instance.isLoggedIn() ? MyApplication.instance.getUserId() : "not_login");
    }

    /**
     * Splits the screen width into three tab slots; on a 1080 px wide screen each slot is 360 px
     * and the cursor is 360 × 4 px.
     */
    private void initTabCursor() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        tabWidth = dm.widthPixels / 3;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(tabWidth, 4);
        cursorImage.setLayoutParams(lp);
        Matrix matrix = new Matrix();
        // The image matrix is shifted right by one tab width inside the cursor view; the slide
        // animation moves the view itself.
        matrix.postTranslate(tabWidth, 0);
        cursorImage.setImageMatrix(matrix);
    }

    private void setTabClickListeners() {
        titleTab1.setOnClickListener(this);
        titleTab2.setOnClickListener(this);
        titleTab3.setOnClickListener(this);
        scrollTitleTab1.setOnClickListener(this);
        scrollTitleTab2.setOnClickListener(this);
        scrollTitleTab3.setOnClickListener(this);
    }

    private void initScrollListener() {
        scrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollToBottom(boolean isToBottom) {
            }

            @Override
            public void onScrolled(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                onScrollChanged(scrollView);
            }
        });
        // Starts the scroll view at the top so the first scroll events begin from section one.
        scrollView.scrollTo(0, 0);
    }

    private void onScrollChanged(ScrollView scrollView) {
        if (scrollView == null) {
            return;
        }
        int scrollY = scrollView.getScrollY();
        // The top copy of the tab bar appears once the in-scroll tab bar's top edge has scrolled
        // out of view.
        if (scrollY >= titleInScrollView.getTop()) {
            titleTopLayout.setVisibility(View.VISIBLE);
        } else {
            titleTopLayout.setVisibility(View.GONE);
        }
        // Sections are tested from last to first so the lowest section reached wins. For example,
        // with a 120 px tab bar and body2 at 1500 px, tab 1 is selected from scrollY 1380 until
        // body3's threshold; above body1's threshold the tab is left unchanged.
        if (scrollY >= (body3.getTop() - titleInScrollView.getHeight())) {
            selectTab(2);
        } else if (scrollY >= (body2.getTop() - titleInScrollView.getHeight())) {
            selectTab(1);
        } else if (scrollY >= (body1.getTop() - titleInScrollView.getHeight())) {
            selectTab(0);
        }
        // The bottom comment bar appears once scrollY reaches body3's top minus the status bar and
        // title bar heights, and hides above that point.
        if (scrollY < body3.getTop() - FormatUtils.getStatusBarHeight(this) - DensityUtils.getTitleBarHeight(this))
            binding.commentBottomBar.setVisibility(View.GONE);
        else
            binding.commentBottomBar.setVisibility(View.VISIBLE);
    }

    /**
     * The first call after any tab change animates, and further calls with the same index do
     * nothing until the index changes again.
     */
    private void selectTab(int tabIndex) {
        if (currentTab != tabIndex)
            tabAnimating = false;
        if (!tabAnimating) {
            tabAnimating = true;
            animateCursor(tabIndex);
        }
        currentTab = tabIndex;
    }

    private void animateCursor(int tabIndex) {
        // Slides from the old tab's offset to the new one; with 360 px tabs, moving from tab 0 to
        // tab 2 translates from 0 to 720 px over 200 ms.
        Animation animation = new TranslateAnimation(tabWidth * currentTab, tabWidth * tabIndex, 0f, 0f);
        // Fill-after keeps the cursor at the end position, since the next animation starts from
        // currentTab's offset and assumes the cursor is already there.
        animation.setFillAfter(true);
        long duration = 200;
        animation.setDuration(duration);
        cursorImage.startAnimation(animation);
        // Only the fixed top titles are recolored: all three turn grey and the selected one turns
        // purple.
        resetTabColors();
        if (tabIndex == 0) {
            highlightTab(titleTab1);
        } else if (tabIndex == 1) {
            highlightTab(titleTab2);
        } else if (tabIndex == 2) {
            highlightTab(titleTab3);
        }
    }

    private void resetTabColors() {
        titleTab1.setTextColor(getResources().getColor(R.color.new_grey1));
        titleTab2.setTextColor(getResources().getColor(R.color.new_grey1));
        titleTab3.setTextColor(getResources().getColor(R.color.new_grey1));
    }

    private void highlightTab(TextView tab) {
        tab.setTextColor(getResources().getColor(R.color.new_purple));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each top title and its in-scroll twin scroll to the same target, the section top minus
        // the tab bar height, which is exactly the threshold onScrollChanged uses to select that
        // tab.
        if (id == R.id.tv_title1) {
            scrollView.smoothScrollTo(0, body1.getTop() - titleInScrollView.getHeight());
        } else if (id == R.id.tv_title2) {
            scrollView.smoothScrollTo(0, body2.getTop() - titleInScrollView.getHeight());
        } else if (id == R.id.tv_title3) {
            scrollView.smoothScrollTo(0, body3.getTop() - titleInScrollView.getHeight());
        } else if (id == R.id.tv_title_in_scrollview1) {
            scrollView.smoothScrollTo(0, body1.getTop() - titleInScrollView.getHeight());
        } else if (id == R.id.tv_title_in_scrollview2) {
            scrollView.smoothScrollTo(0, body2.getTop() - titleInScrollView.getHeight());
        } else if (id == R.id.tv_title_in_scrollview3) {
            scrollView.smoothScrollTo(0, body3.getTop() - titleInScrollView.getHeight());
        }
    }

    private void dispatchShare(com.umeng.socialize.bean.SHARE_MEDIA shareMedia) {
        // WeChat shares a mini program, while moments, Weibo, QQ and QZone share a web link; any
        // other platform is ignored.
        if (shareMedia == com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN) {
            shareToWeixin();
        } else if (shareMedia == com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareToWeixinCircle();
        } else if (shareMedia == com.umeng.socialize.bean.SHARE_MEDIA.SINA) {
            shareToSina();
        } else if (shareMedia == com.umeng.socialize.bean.SHARE_MEDIA.QQ) {
            shareStation(com.umeng.socialize.bean.SHARE_MEDIA.QQ);
        } else if (shareMedia == com.umeng.socialize.bean.SHARE_MEDIA.QZONE) {
            shareStation(com.umeng.socialize.bean.SHARE_MEDIA.QZONE);
        }
    }

    private void shareToSina() {
        if (stationDetail != null) {
            shareStation(com.umeng.socialize.bean.SHARE_MEDIA.SINA);
        }
    }

    private void shareToWeixinCircle() {
        if (stationDetail != null) {
            shareStation(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }

    private void shareStation(com.umeng.socialize.bean.SHARE_MEDIA shareMedia) {
        // station details are not loaded yet
        if (stationDetail == null) {
            return;
        }
        // The web share title is the app name, a dash, then the station name, with an empty
        // description and the circle logo as its image.
        UMImage shareLogo = new UMImage(this, R.mipmap.share_circle_logo);
        String url = "https://webapp.example/#/share/charge_stations_detail/" + stationDetail.getSerialNumber();
        shareHelper.shareWeb(url, getResources().getString(R.string.app_name) + "-" + stationDetail.getName(), "", shareLogo, shareMedia, shareListener);
    }

    private void shareToWeixin() {
        if (stationDetail != null) {
            UMImage shareLogo = new UMImage(this, R.mipmap.picture);
            // The mini-program page path carries the station serial number as its query, so the
            // shared page opens the same station.
            String path = "pages/stationPages/stationDetail/station?serialNumber=" + stationDetail.getSerialNumber();
            shareHelper.shareMiniProgram("https://www.company.example", shareLogo, stationDetail.getName(), "",
                    path, shareListener);
        }
    }

    /**
     * Shared by every share path; success, failure and cancel each show their own toast, and the
     * start event is ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA shareMedia) {
        }

        @Override
        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA shareMedia) {
            ToastHelper.show(R.string.share_success_hint);
        }

        @Override
        public void onError(com.umeng.socialize.bean.SHARE_MEDIA shareMedia, Throwable throwable) {
            ToastHelper.show(R.string.Share_failure_hint);
        }

        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA shareMedia) {
            ToastHelper.show(R.string.share_cancel_hint);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK so it can complete share flows that
        // leave and return to this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void goBack(View view) {
        // When the screen was opened from a link, the main activity is opened before the normal
        // back handling, so leaving does not exit the app.
        if (launchedFromUri)
            ActivityRouter.open(this, "ChargeStationDetailActivity", "/common/mainActivity");
        super.goBack(view);
    }
}
