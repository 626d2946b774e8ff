/*
 * Fills a caller's route map with the "common" group: thirty-two path keys, each mapped to a
 * RouteMeta built from a route type, a destination class, a lower-cased path, the group name and
 * optional parameter types. Only one entry, the station map, points at a fragment; every other
 * destination is an activity. Each entry is an independent put, so their order would only matter
 * if two keys collided, and no key here repeats.
 */
package com.alibaba.android.arouter.routes;

import cn.talvilia.common.activity.AboutAppActivity;
import cn.talvilia.common.activity.CityPickerActivity;
import cn.talvilia.common.activity.CommentActivity;
import cn.talvilia.common.activity.CommentListActivity;
import cn.talvilia.common.activity.CommentListActivityWithReply;
import cn.talvilia.common.activity.CompanyInfoActivity;
import cn.talvilia.common.activity.CouponActivity;
import cn.talvilia.common.activity.CouponCardActivity;
import cn.talvilia.common.activity.FavouriteListActivity;
import cn.talvilia.common.activity.FeedbackActivity;
import cn.talvilia.common.activity.GeneralReceiptConfirmActivity;
import cn.talvilia.common.activity.GroupDiscountPaySettingActivity;
import cn.talvilia.common.activity.GuideActivity;
import cn.talvilia.common.activity.InvitationWebAppActivity;
import cn.talvilia.common.activity.MainActivity;
import cn.talvilia.common.activity.NearbyChargeStationActivity;
import cn.talvilia.common.activity.OperatorListActivity;
import cn.talvilia.common.activity.OperatorOrdersActivity;
import cn.talvilia.common.activity.PayCompleteActivity;
import cn.talvilia.common.activity.ReceiptContainContentActivity;
import cn.talvilia.common.activity.ReceiptDetailActivity;
import cn.talvilia.common.activity.ReceiptExplainActivity;
import cn.talvilia.common.activity.ReceiptListActivity;
import cn.talvilia.common.activity.ReceiptResendActivity;
import cn.talvilia.common.activity.ReceiptSuccessSubmissionActivity;
import cn.talvilia.common.activity.ReceiptTitleCreateActivity;
import cn.talvilia.common.activity.RequestReceiptActivity;
import cn.talvilia.common.activity.RoutePlanningActivity;
import cn.talvilia.common.activity.SettingActivity;
import cn.talvilia.common.activity.SpecialReceiptConfirmActivity;
import cn.talvilia.common.activity.WebAppActivity;
import cn.talvilia.common.fragment.ChargeStationMapFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * The group holds only routes whose first path segment is "common", and that same string is passed
 * as the group argument of every RouteMeta below.
 */
public class ARouter$$Group$$common implements IRouteGroup {
  /**
   * loadInto neither clears nor reads the atlas. Loading the group twice therefore writes fresh
   * RouteMeta objects over the same thirty-two keys.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every key here uses mixed case while the third argument is its lower-cased form, for example
    // "/common/aboutAppActivity" against "/common/aboutappactivity".
    atlas.put("/common/aboutAppActivity", RouteMeta.build(RouteType.ACTIVITY, AboutAppActivity.class, "/common/aboutappactivity", "common", null, -1, Integer.MIN_VALUE));
    // Registered as RouteType.FRAGMENT with ChargeStationMapFragment as the destination, even
    // though the key ends in "Activity". Code that resolves this route gets a fragment type, not
    // an activity type, and has to handle it that way.
    atlas.put("/common/chargeStationMapActivity", RouteMeta.build(RouteType.FRAGMENT, ChargeStationMapFragment.class, "/common/chargestationmapactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/cityPickerActivity", RouteMeta.build(RouteType.ACTIVITY, CityPickerActivity.class, "/common/citypickeractivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/commentActivity", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/common/commentactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/commentListActivity", RouteMeta.build(RouteType.ACTIVITY, CommentListActivity.class, "/common/commentlistactivity", "common", null, -1, Integer.MIN_VALUE));
    // Kept separate from commentListActivity above: the two keys differ only by the WithReply
    // suffix and lead to distinct classes.
    atlas.put("/common/commentListActivityWithReply", RouteMeta.build(RouteType.ACTIVITY, CommentListActivityWithReply.class, "/common/commentlistactivitywithreply", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/companyInfoActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyInfoActivity.class, "/common/companyinfoactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/couponActivity", RouteMeta.build(RouteType.ACTIVITY, CouponActivity.class, "/common/couponactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/couponCardActivity", RouteMeta.build(RouteType.ACTIVITY, CouponCardActivity.class, "/common/couponcardactivity", "common", null, -1, Integer.MIN_VALUE));
    // The key drops the Receipt prefix of its class name, so "/common/explainActivity" is the
    // string that reaches ReceiptExplainActivity.
    atlas.put("/common/explainActivity", RouteMeta.build(RouteType.ACTIVITY, ReceiptExplainActivity.class, "/common/explainactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/favouritesListActivity", RouteMeta.build(RouteType.ACTIVITY, FavouriteListActivity.class, "/common/favouriteslistactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/feedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/common/feedbackactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/generalReceiptConfirm", RouteMeta.build(RouteType.ACTIVITY, GeneralReceiptConfirmActivity.class, "/common/generalreceiptconfirm", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/groupDiscountPaySettingActivity", RouteMeta.build(RouteType.ACTIVITY, GroupDiscountPaySettingActivity.class, "/common/groupdiscountpaysettingactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/guideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/common/guideactivity", "common", null, -1, Integer.MIN_VALUE));
    // invitationWebAppActivity and webAppActivity are separate keys for separate classes, and
    // neither declares any parameters here.
    atlas.put("/common/invitationWebAppActivity", RouteMeta.build(RouteType.ACTIVITY, InvitationWebAppActivity.class, "/common/invitationwebappactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/mainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/common/mainactivity", "common", null, -1, Integer.MIN_VALUE));
    // nearbyChargeStation, operatorList, operatorOrders, generalReceiptConfirm and
    // specialReceiptConfirm leave out the Activity suffix that most keys in this group carry, so a
    // key cannot be derived from its class name.
    atlas.put("/common/nearbyChargeStation", RouteMeta.build(RouteType.ACTIVITY, NearbyChargeStationActivity.class, "/common/nearbychargestation", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/operatorList", RouteMeta.build(RouteType.ACTIVITY, OperatorListActivity.class, "/common/operatorlist", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/operatorOrders", RouteMeta.build(RouteType.ACTIVITY, OperatorOrdersActivity.class, "/common/operatororders", "common", null, -1, Integer.MIN_VALUE));
    // Declares two parameters, discountsName and tradeNumber, both with type code 8. tradeNumber
    // is also declared with code 8 by the charger group's completion route.
    atlas.put("/common/payCompleteActivity", RouteMeta.build(RouteType.ACTIVITY, PayCompleteActivity.class, "/common/paycompleteactivity", "common", new HashMap<String, Integer>() {{put("discountsName", 8); put("tradeNumber", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/receiptContainContentActivity", RouteMeta.build(RouteType.ACTIVITY, ReceiptContainContentActivity.class, "/common/receiptcontaincontentactivity", "common", null, -1, Integer.MIN_VALUE));
    // receiptId is the only parameter declared among the receipt routes; the other receipt entries
    // pass null and so declare none.
    atlas.put("/common/receiptDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ReceiptDetailActivity.class, "/common/receiptdetailactivity", "common", new HashMap<String, Integer>() {{put("receiptId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/receiptListActivity", RouteMeta.build(RouteType.ACTIVITY, ReceiptListActivity.class, "/common/receiptlistactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/receiptResendActivity", RouteMeta.build(RouteType.ACTIVITY, ReceiptResendActivity.class, "/common/receiptresendactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/receiptSuccessSubmissionActivity", RouteMeta.build(RouteType.ACTIVITY, ReceiptSuccessSubmissionActivity.class, "/common/receiptsuccesssubmissionactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/receiptTitleCreateActivity", RouteMeta.build(RouteType.ACTIVITY, ReceiptTitleCreateActivity.class, "/common/receipttitlecreateactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/requestReceiptActivity", RouteMeta.build(RouteType.ACTIVITY, RequestReceiptActivity.class, "/common/requestreceiptactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/routePlanningActivity", RouteMeta.build(RouteType.ACTIVITY, RoutePlanningActivity.class, "/common/routeplanningactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/settingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/common/settingactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/specialReceiptConfirm", RouteMeta.build(RouteType.ACTIVITY, SpecialReceiptConfirmActivity.class, "/common/specialreceiptconfirm", "common", null, -1, Integer.MIN_VALUE));
    // All routes in this group pass -1 and Integer.MIN_VALUE as the final two arguments, so no
    // entry is set apart from another by those values.
    atlas.put("/common/webAppActivity", RouteMeta.build(RouteType.ACTIVITY, WebAppActivity.class, "/common/webappactivity", "common", null, -1, Integer.MIN_VALUE));
  }
}
