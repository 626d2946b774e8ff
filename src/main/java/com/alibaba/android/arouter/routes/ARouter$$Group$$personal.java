/*
 * Registers the screens of the "personal" route group with the router. loadInto is handed the
 * router's shared path table and writes one RouteMeta per path into it. Each RouteMeta names the
 * activity class to start, the lower-cased path, the group "personal", optional parameter types,
 * and fixed priority and extra values. The class keeps no state of its own, so the group's routes
 * exist only after that call has filled the map. ARouter$$Root$$app maps the name "personal" to
 * this class, which is how the router reaches it.
 */
package com.alibaba.android.arouter.routes;

import cn.talvilia.personal.activity.BindingPhoneActivity;
import cn.talvilia.personal.activity.CarBrandActivity;
import cn.talvilia.personal.activity.EditNickNameActivity;
import cn.talvilia.personal.activity.GroupUserCreateActivity;
import cn.talvilia.personal.activity.GroupUserPendingActivity;
import cn.talvilia.personal.activity.GroupUserReeditActivity;
import cn.talvilia.personal.activity.GroupUserRejectedActivity;
import cn.talvilia.personal.activity.GroupUsersActivity;
import cn.talvilia.personal.activity.LoginActivity;
import cn.talvilia.personal.activity.MessageCenterActivity;
import cn.talvilia.personal.activity.MessageDetailActivity;
import cn.talvilia.personal.activity.MyCarActivity;
import cn.talvilia.personal.activity.MyCarAuditActivity;
import cn.talvilia.personal.activity.MyCarsActivity;
import cn.talvilia.personal.activity.MySecurityActivity;
import cn.talvilia.personal.activity.MyWalletPaymentDetailActivity;
import cn.talvilia.personal.activity.PaymentDetailsActivity;
import cn.talvilia.personal.activity.ReceiptTitleDetailActivity;
import cn.talvilia.personal.activity.ReceiptTitleListActivity;
import cn.talvilia.personal.activity.UnbindOauthActivity;
import cn.talvilia.personal.activity.UpdateGenderActivity;
import cn.talvilia.personal.activity.UpdatePhoneActivity;
import cn.talvilia.personal.activity.UpdateUserImageActivity;
import cn.talvilia.personal.activity.UserHelperActivity;
import cn.talvilia.personal.activity.UserInfoActivity;
import cn.talvilia.personal.activity.WalletActivity;
import cn.talvilia.personal.activity.WalletPaymentDetailActivity;
import cn.talvilia.personal.activity.WithdrawApplyActivity;
import cn.talvilia.personal.activity.WithdrawRecordActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup, so the root table can refer to it by class and the router can later call
 * loadInto with its route map.
 */
public class ARouter$$Group$$personal implements IRouteGroup {
  /**
   * Writes 29 entries. Map.put replaces the value for an equal key, so a path repeated here would
   * silently keep only the later RouteMeta.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only this route declares parameters. The anonymous HashMap subclass's initializer block puts
    // the name "oauth" with type code 8, the type the router records for that parameter. Every
    // other entry passes null for no declared parameters.
    atlas.put("/personal/bindingPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindingPhoneActivity.class, "/personal/bindingphoneactivity", "personal", new HashMap<String, Integer>() {{put("oauth", 8); }}, -1, -2147483648));
    // The key is the path callers navigate with and keeps its capitals, while the third argument
    // is the same path lower-cased: "/personal/carBrandActivity" is stored with path
    // "/personal/carbrandactivity". Priority -1 and extra Integer.MIN_VALUE are the same on every
    // entry.
    atlas.put("/personal/carBrandActivity", RouteMeta.build(RouteType.ACTIVITY, CarBrandActivity.class, "/personal/carbrandactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/editNickNameActivity", RouteMeta.build(RouteType.ACTIVITY, EditNickNameActivity.class, "/personal/editnicknameactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/groupUserCreateActivity", RouteMeta.build(RouteType.ACTIVITY, GroupUserCreateActivity.class, "/personal/groupusercreateactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/groupUserPendingActivity", RouteMeta.build(RouteType.ACTIVITY, GroupUserPendingActivity.class, "/personal/groupuserpendingactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/groupUserReeditActivity", RouteMeta.build(RouteType.ACTIVITY, GroupUserReeditActivity.class, "/personal/groupuserreeditactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/groupUserRejectedActivity", RouteMeta.build(RouteType.ACTIVITY, GroupUserRejectedActivity.class, "/personal/groupuserrejectedactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/groupUsersActivity", RouteMeta.build(RouteType.ACTIVITY, GroupUsersActivity.class, "/personal/groupusersactivity", "personal", null, -1, -2147483648));
    // Paths need not follow class names: "/personal/helper" opens UserHelperActivity. Because it
    // has no capitals, its key and stored path are identical.
    atlas.put("/personal/helper", RouteMeta.build(RouteType.ACTIVITY, UserHelperActivity.class, "/personal/helper", "personal", null, -1, -2147483648));
    atlas.put("/personal/loginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/personal/loginactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/messageCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/personal/messagecenteractivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/messageDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/personal/messagedetailactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/myCarActivity", RouteMeta.build(RouteType.ACTIVITY, MyCarActivity.class, "/personal/mycaractivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/myCarAuditActivity", RouteMeta.build(RouteType.ACTIVITY, MyCarAuditActivity.class, "/personal/mycarauditactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/myCarsActivity", RouteMeta.build(RouteType.ACTIVITY, MyCarsActivity.class, "/personal/mycarsactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/mySecurityActivity", RouteMeta.build(RouteType.ACTIVITY, MySecurityActivity.class, "/personal/mysecurityactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/myWalletPaymentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MyWalletPaymentDetailActivity.class, "/personal/mywalletpaymentdetailactivity", "personal", null, -1, -2147483648));
    // Likewise "/personal/paymentDetails" opens PaymentDetailsActivity, which is separate from the
    // two wallet payment-detail routes below; those open their own activity classes.
    atlas.put("/personal/paymentDetails", RouteMeta.build(RouteType.ACTIVITY, PaymentDetailsActivity.class, "/personal/paymentdetails", "personal", null, -1, -2147483648));
    atlas.put("/personal/receiptTitleDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ReceiptTitleDetailActivity.class, "/personal/receipttitledetailactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/receiptTitleListActivity", RouteMeta.build(RouteType.ACTIVITY, ReceiptTitleListActivity.class, "/personal/receipttitlelistactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/unbindOauthActivity", RouteMeta.build(RouteType.ACTIVITY, UnbindOauthActivity.class, "/personal/unbindoauthactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/updateGenderActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateGenderActivity.class, "/personal/updategenderactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/updatePhoneActivity", RouteMeta.build(RouteType.ACTIVITY, UpdatePhoneActivity.class, "/personal/updatephoneactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/updateUserImageActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateUserImageActivity.class, "/personal/updateuserimageactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/userInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/personal/userinfoactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/walletActivity", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/personal/walletactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/walletPaymentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WalletPaymentDetailActivity.class, "/personal/walletpaymentdetailactivity", "personal", null, -1, -2147483648));
    atlas.put("/personal/withdrawApplyActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawApplyActivity.class, "/personal/withdrawapplyactivity", "personal", null, -1, -2147483648));
    // Last entry of the group. A new screen in this group needs its import and an entry here with
    // group "personal", or this group adds no route for it.
    atlas.put("/personal/withdrawRecordActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawRecordActivity.class, "/personal/withdrawrecordactivity", "personal", null, -1, -2147483648));
  }
}
