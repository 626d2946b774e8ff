/*
 * Turns layout information into bindings and back. A layout id, together with its inflated root
 * view, selects one binding class and binds the view through that class's bind method. A root view
 * tag of the form "layout/<name>_0" maps back to its layout id, and a variable id maps to its name
 * through a fixed array. The tag lookup and the single-view binder share the same R.layout
 * constants as their key, so an id resolved from a tag can be handed straight to the binder, while
 * the 0 from an unknown tag leads to a null binding. No method here writes any field, so calls can
 * come in any order and repeat with the same answers.
 */
package android.databinding;

import android.view.View;

import cn.talvilia.luckypower.databinding.ActivityAboutAppBinding;
import cn.talvilia.luckypower.databinding.ActivityBindingPhoneBinding;
import cn.talvilia.luckypower.databinding.ActivityCaptureBinding;
import cn.talvilia.luckypower.databinding.ActivityCarBrandBinding;
import cn.talvilia.luckypower.databinding.ChargeStationMapBinding;
import cn.talvilia.luckypower.databinding.ActivityChargeStationSearchBinding;
import cn.talvilia.luckypower.databinding.ActivityChargerDetailsBinding;
import cn.talvilia.luckypower.databinding.ChargerGuideBinding;
import cn.talvilia.luckypower.databinding.ChargingBagAvailableListBinding;
import cn.talvilia.luckypower.databinding.ActivityChargingCompleteBinding;
import cn.talvilia.luckypower.databinding.ChargingProgressBinding;
import cn.talvilia.luckypower.databinding.ActivityChargingRecordDetailBinding;
import cn.talvilia.luckypower.databinding.ActivityChargingRecordsBinding;
import cn.talvilia.luckypower.databinding.CityPickerBinding;
import cn.talvilia.luckypower.databinding.CommentBinding;
import cn.talvilia.luckypower.databinding.CommentListBinding;
import cn.talvilia.luckypower.databinding.CommentListWithReplyBinding;
import cn.talvilia.luckypower.databinding.CompanyInfoBinding;
import cn.talvilia.luckypower.databinding.CouponActivityBinding;
import cn.talvilia.luckypower.databinding.CouponCardBinding;
import cn.talvilia.luckypower.databinding.EditNickNameBinding;
import cn.talvilia.luckypower.databinding.FavouritesListBinding;
import cn.talvilia.luckypower.databinding.ActivityFeedbackBinding;
import cn.talvilia.luckypower.databinding.ActivityFullChargerRateBinding;
import cn.talvilia.luckypower.databinding.GeneralReceiptConfirmBinding;
import cn.talvilia.luckypower.databinding.GroupDiscountPaySettingBinding;
import cn.talvilia.luckypower.databinding.ActivityGroupUserCreateBinding;
import cn.talvilia.luckypower.databinding.ActivityGroupUserPendingBinding;
import cn.talvilia.luckypower.databinding.ActivityGroupUserReeditBinding;
import cn.talvilia.luckypower.databinding.GroupUserRejectedBinding;
import cn.talvilia.luckypower.databinding.GroupUsersBinding;
import cn.talvilia.luckypower.databinding.InputSerialNumberBinding;
import cn.talvilia.luckypower.databinding.LoginBinding;
import cn.talvilia.luckypower.databinding.ActivityMainTabBinding;
import cn.talvilia.luckypower.databinding.ActivityMapTitleLayoutBinding;
import cn.talvilia.luckypower.databinding.ActivityMessageCenterBinding;
import cn.talvilia.luckypower.databinding.MessageDetailBinding;
import cn.talvilia.luckypower.databinding.MyCarAuditBinding;
import cn.talvilia.luckypower.databinding.MyCarBinding;
import cn.talvilia.luckypower.databinding.MyCarsBinding;
import cn.talvilia.luckypower.databinding.MySecurityBinding;
import cn.talvilia.luckypower.databinding.MyWalletPaymentDetailBinding;
import cn.talvilia.luckypower.databinding.NearbyChargeStationBinding;
import cn.talvilia.luckypower.databinding.ChargeStationDetailBinding;
import cn.talvilia.luckypower.databinding.OperatorListBinding;
import cn.talvilia.luckypower.databinding.OperatorOrdersBinding;
import cn.talvilia.luckypower.databinding.PayCompleteBinding;
import cn.talvilia.luckypower.databinding.PaymentDetailsBinding;
import cn.talvilia.luckypower.databinding.ReceiptContainContentBinding;
import cn.talvilia.luckypower.databinding.ReceiptDetailBinding;
import cn.talvilia.luckypower.databinding.ActivityReceiptExplainBinding;
import cn.talvilia.luckypower.databinding.ActivityReceiptListBinding;
import cn.talvilia.luckypower.databinding.ActivityReceiptResendBinding;
import cn.talvilia.luckypower.databinding.ReceiptSuccessSubmissionBinding;
import cn.talvilia.luckypower.databinding.ReceiptTitleCreateBinding;
import cn.talvilia.luckypower.databinding.ReceiptTitleDetailBinding;
import cn.talvilia.luckypower.databinding.ReceiptTitleListBinding;
import cn.talvilia.luckypower.databinding.RequestReceiptBinding;
import cn.talvilia.luckypower.databinding.RoutePlanningBinding;
import cn.talvilia.luckypower.databinding.ActivitySettingBinding;
import cn.talvilia.luckypower.databinding.ActivitySpecialReceiptConfirmBinding;
import cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding;
import cn.talvilia.luckypower.databinding.ActivityTitleLayoutWithoutBackArrowBinding;
import cn.talvilia.luckypower.databinding.ActivityTopUpBinding;
import cn.talvilia.luckypower.databinding.ActivityUnbindOauthBinding;
import cn.talvilia.luckypower.databinding.ActivityUpdateGenderBinding;
import cn.talvilia.luckypower.databinding.UpdatePhoneBinding;
import cn.talvilia.luckypower.databinding.UpdateUserImageBinding;
import cn.talvilia.luckypower.databinding.UserHelperBinding;
import cn.talvilia.luckypower.databinding.UserInfoBinding;
import cn.talvilia.luckypower.databinding.WalletBinding;
import cn.talvilia.luckypower.databinding.WalletPaymentDetailBinding;
import cn.talvilia.luckypower.databinding.WebAppBinding;
import cn.talvilia.luckypower.databinding.WithdrawApplyBinding;
import cn.talvilia.luckypower.databinding.WithdrawRecordBinding;
import cn.talvilia.luckypower.databinding.BannerActivitiesDialogBinding;
import cn.talvilia.luckypower.databinding.CarTypeItemBinding;
import cn.talvilia.luckypower.databinding.ChargeStationChargerListItemBinding;
import cn.talvilia.luckypower.databinding.ChargeStationFiltrateDialogBinding;
import cn.talvilia.luckypower.databinding.ChargeStationFiltrateDialogItemLayoutBinding;
import cn.talvilia.luckypower.databinding.ChargeStationOperationDialogBinding;
import cn.talvilia.luckypower.databinding.ChargerGroupDiscountListItemBinding;
import cn.talvilia.luckypower.databinding.ChargerStatusFiltrateBinding;
import cn.talvilia.luckypower.databinding.ChargingBagAvailableListItemBinding;
import cn.talvilia.luckypower.databinding.CouponItemBinding;
import cn.talvilia.luckypower.databinding.ChargingRecordItemBinding;
import cn.talvilia.luckypower.databinding.ConfirmCustomDialogBinding;
import cn.talvilia.luckypower.databinding.ConfirmResultDialogBinding;
import cn.talvilia.luckypower.databinding.CouponDetailDialogBinding;
import cn.talvilia.luckypower.databinding.CouponListViewItemBinding;
import cn.talvilia.luckypower.databinding.CouponQuestionBinding;
import cn.talvilia.luckypower.databinding.FailCustomDialogBinding;
import cn.talvilia.luckypower.databinding.FiltrateOperatorListItemBinding;
import cn.talvilia.luckypower.databinding.FiltrateViewBinding;
import cn.talvilia.luckypower.databinding.FragmentChargingRecordBinding;
import cn.talvilia.luckypower.databinding.HomePage2Binding;
import cn.talvilia.luckypower.databinding.HomePageBinding;
import cn.talvilia.luckypower.databinding.PersonalCenterBinding;
import cn.talvilia.luckypower.databinding.FragmentWechatMaterialsBinding;
import cn.talvilia.luckypower.databinding.FragmentWechatMaterialsItemBinding;
import cn.talvilia.luckypower.databinding.GeneralDialogLayoutBinding;
import cn.talvilia.luckypower.databinding.GridViewItemBinding;
import cn.talvilia.luckypower.databinding.GroupDiscountListItemBinding;
import cn.talvilia.luckypower.databinding.GroupUsersListItemBinding;
import cn.talvilia.luckypower.databinding.GuideTutorialsBinding;
import cn.talvilia.luckypower.databinding.HomePageChargeStationListItemBinding;
import cn.talvilia.luckypower.databinding.HomePageFunctionItemBinding;
import cn.talvilia.luckypower.databinding.HomePageWechatMaterialsItemBinding;
import cn.talvilia.luckypower.databinding.ImageDetailPagerBinding;
import cn.talvilia.luckypower.databinding.LayoutGuide1Binding;
import cn.talvilia.luckypower.databinding.LayoutGuide2Binding;
import cn.talvilia.luckypower.databinding.LayoutGuide3Binding;
import cn.talvilia.luckypower.databinding.ListViewBrandBinding;
import cn.talvilia.luckypower.databinding.ListViewCarTypeBinding;
import cn.talvilia.luckypower.databinding.MapSearchChargerListItemBinding;
import cn.talvilia.luckypower.databinding.MapSearchHistoryItemBinding;
import cn.talvilia.luckypower.databinding.MessageCenterListItemBinding;
import cn.talvilia.luckypower.databinding.MyCarsViewItemBinding;
import cn.talvilia.luckypower.databinding.MyPaymentDetailListItemBinding;
import cn.talvilia.luckypower.databinding.MyWalletPaymentDetailFiltrateViewBinding;
import cn.talvilia.luckypower.databinding.NavigationDialogBinding;
import cn.talvilia.luckypower.databinding.NearbyChargeStationActivityItemBinding;
import cn.talvilia.luckypower.databinding.NearbyChargeStationMapItemBinding;
import cn.talvilia.luckypower.databinding.OperatorListViewItemBinding;
import cn.talvilia.luckypower.databinding.OperatorOrdersListItemBodyBinding;
import cn.talvilia.luckypower.databinding.OperatorOrdersListItemHeadBinding;
import cn.talvilia.luckypower.databinding.PaymentDetailListBodyItemLayoutBinding;
import cn.talvilia.luckypower.databinding.PaymentDetailListHeadersItemLayoutBinding;
import cn.talvilia.luckypower.databinding.PaymentDetailsListviewItemBinding;
import cn.talvilia.luckypower.databinding.PrivacyConfirmDialogLayoutBinding;
import cn.talvilia.luckypower.databinding.QuestionLayoutBinding;
import cn.talvilia.luckypower.databinding.RateListItemBinding;
import cn.talvilia.luckypower.databinding.ReceiptContentItemBinding;
import cn.talvilia.luckypower.databinding.ReceiptListItemBinding;
import cn.talvilia.luckypower.databinding.ReceiptStatusPopupWindowBinding;
import cn.talvilia.luckypower.databinding.ReceiptTitleListViewItemBinding;
import cn.talvilia.luckypower.databinding.ReceiptTitlesDialogListViewItemBinding;
import cn.talvilia.luckypower.databinding.SearchChargeStationListViewItemBinding;
import cn.talvilia.luckypower.databinding.ShareAdapterItemBinding;
import cn.talvilia.luckypower.databinding.SmsRucaptchaDialogLayoutBinding;
import cn.talvilia.luckypower.databinding.StationCommentListItemBinding;
import cn.talvilia.luckypower.databinding.StationCommentListMoreItemBinding;
import cn.talvilia.luckypower.databinding.StationCommentReplyListItemBinding;
import cn.talvilia.luckypower.databinding.TestBinding;
import cn.talvilia.luckypower.databinding.UpdateDialogLayoutBinding;
import cn.talvilia.luckypower.databinding.UpdatePictureTypeDialogBinding;
import cn.talvilia.luckypower.databinding.WithdrawRecordListItemBinding;

import com.klc.cdz.R;

/**
 * This class holds three lookups that have to be kept in step: layout id to binding, root tag to
 * layout id, and variable id to name. Adding a layout means adding it to both switches. It keeps
 * no per-instance state, so every instance gives the same answers.
 */
class DataBinderMapper {
  /**
   * Declared final without an initializer and assigned only in the static block, so it is not a
   * compile-time constant. Code elsewhere that reads it gets the value when it runs rather than
   * having 23 copied in where it is compiled.
   */
  static final int TARGET_MIN_SDK;

  static {
    // The static block runs once, when the class is first initialized. A blank final must be
    // assigned exactly once before the block ends, so a second assignment here or anywhere else
    // would not compile.
    TARGET_MIN_SDK = 23;
  }

  /**
   * The constructor keeps no state, so instances are interchangeable.
   */
  public DataBinderMapper() {
  }

  // Binds a single-root layout view to its generated binding; null for unknown layouts.
  public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view,
      final int layoutId) {
    // This stays null for any layout id that is not listed, including 0.
    ViewDataBinding mViewDataBinding = null;
    // The case labels must be compile-time constants, so this switch compiles only while the
    // R.layout fields are constant. Two layouts with the same id would be a duplicate label and
    // would not compile. There is no default branch, so an id that is not listed leaves the result
    // null. This switch and the tag switch must list the same layouts. A layout added only to the
    // tag switch is found by tag but then binds to null. A layout added only here binds by id but
    // is never found from its tag.
    switch (layoutId) {
      // Cases run in ascending order of resource name, starting with the activity_ layouts. The
      // order has no effect on matching, but it makes a new layout easy to place and this list
      // easy to compare with the tag switch, which follows no such order. Each switch holds 147
      // layouts.
      case R.layout.activity_about_app:
      // The view goes to the bind method with no check here that it was inflated from this layout,
      // so a wrong layoutId sends the view to a binding class that does not match it.
      mViewDataBinding = ActivityAboutAppBinding.bind(view, bindingComponent);
      // Every case ends with break. Dropping one would fall into the next case and overwrite the
      // result with another layout's binding: without this break, activity_about_app would end up
      // bound by ActivityBindingPhoneBinding.
      break;
      case R.layout.activity_binding_phone:
      mViewDataBinding = ActivityBindingPhoneBinding.bind(view, bindingComponent);
      break;
      // From activity_about_app to activity_car_brand every class keeps the Activity prefix. The
      // pattern first breaks at activity_charge_station_map.
      case R.layout.activity_capture:
      mViewDataBinding = ActivityCaptureBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_car_brand:
      mViewDataBinding = ActivityCarBrandBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_charge_station_map:
      // Binding class names do not always follow the layout name. Here activity_charge_station_map
      // binds ChargeStationMapBinding. Find the class for a layout from its case, not from the
      // naming pattern.
      mViewDataBinding = ChargeStationMapBinding.bind(view, bindingComponent);
      break;
      // activity_charge_station_search keeps the Activity prefix in
      // ActivityChargeStationSearchBinding, right after a layout whose class drops it, so both
      // spellings sit side by side.
      case R.layout.activity_charge_station_search:
      mViewDataBinding = ActivityChargeStationSearchBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_charger_details:
      mViewDataBinding = ActivityChargerDetailsBinding.bind(view, bindingComponent);
      break;
      // activity_charger_guide binds ChargerGuideBinding, without the Activity prefix, next to
      // ActivityChargerDetailsBinding, which keeps it.
      case R.layout.activity_charger_guide:
      mViewDataBinding = ChargerGuideBinding.bind(view, bindingComponent);
      break;
      // activity_charging_bag_available_list binds ChargingBagAvailableListBinding. The item
      // layout charging_bag_available_list_item further down has its own class,
      // ChargingBagAvailableListItemBinding.
      case R.layout.activity_charging_bag_available_list:
      mViewDataBinding = ChargingBagAvailableListBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_charging_complete:
      mViewDataBinding = ActivityChargingCompleteBinding.bind(view, bindingComponent);
      break;
      // activity_charging_progress binds ChargingProgressBinding, while its neighbours
      // activity_charging_complete and activity_charging_record_detail keep the Activity prefix.
      case R.layout.activity_charging_progress:
      mViewDataBinding = ChargingProgressBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_charging_record_detail:
      mViewDataBinding = ActivityChargingRecordDetailBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_charging_records:
      mViewDataBinding = ActivityChargingRecordsBinding.bind(view, bindingComponent);
      break;
      // From activity_city_picker through activity_company_info every class drops the Activity
      // prefix: CityPickerBinding, CommentBinding, CommentListBinding, CommentListWithReplyBinding
      // and CompanyInfoBinding.
      case R.layout.activity_city_picker:
      mViewDataBinding = CityPickerBinding.bind(view, bindingComponent);
      break;
      // activity_comment, activity_comment_list and activity_comment_list_with_reply are three
      // separate ids with three separate classes. Only the exact id picks the right one; a match
      // on a shared name prefix would not.
      case R.layout.activity_comment:
      mViewDataBinding = CommentBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_comment_list:
      mViewDataBinding = CommentListBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_comment_list_with_reply:
      mViewDataBinding = CommentListWithReplyBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_company_info:
      mViewDataBinding = CompanyInfoBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_coupon:
      // activity_coupon binds CouponActivityBinding, not a class named after the layout.
      mViewDataBinding = CouponActivityBinding.bind(view, bindingComponent);
      break;
      // activity_coupon_card binds CouponCardBinding, while activity_coupon binds
      // CouponActivityBinding, so the word order differs between two neighbouring layouts.
      case R.layout.activity_coupon_card:
      mViewDataBinding = CouponCardBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_edit_nick_name:
      mViewDataBinding = EditNickNameBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_favourites_list:
      mViewDataBinding = FavouritesListBinding.bind(view, bindingComponent);
      break;
      // activity_feedback and activity_full_charger_rate keep the Activity prefix.
      // ActivityFullChargerRateBinding and the item class RateListItemBinding belong to different
      // layouts and are not interchangeable.
      case R.layout.activity_feedback:
      mViewDataBinding = ActivityFeedbackBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_full_charger_rate:
      mViewDataBinding = ActivityFullChargerRateBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_general_receipt_confirm:
      mViewDataBinding = GeneralReceiptConfirmBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_group_discount_pay_setting:
      mViewDataBinding = GroupDiscountPaySettingBinding.bind(view, bindingComponent);
      break;
      // The group user layouts split. activity_group_user_create, _pending and _reedit keep the
      // Activity prefix in their classes, while activity_group_user_rejected binds
      // GroupUserRejectedBinding and activity_group_users binds GroupUsersBinding.
      case R.layout.activity_group_user_create:
      mViewDataBinding = ActivityGroupUserCreateBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_group_user_pending:
      mViewDataBinding = ActivityGroupUserPendingBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_group_user_reedit:
      mViewDataBinding = ActivityGroupUserReeditBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_group_user_rejected:
      mViewDataBinding = GroupUserRejectedBinding.bind(view, bindingComponent);
      break;
      // activity_group_users, with GroupUsersBinding, and group_users_list_item, with
      // GroupUsersListItemBinding, are distinct layouts with distinct classes.
      case R.layout.activity_group_users:
      mViewDataBinding = GroupUsersBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_input_serial_number:
      mViewDataBinding = InputSerialNumberBinding.bind(view, bindingComponent);
      break;
      // activity_login binds LoginBinding, dropping the Activity prefix.
      case R.layout.activity_login:
      mViewDataBinding = LoginBinding.bind(view, bindingComponent);
      break;
      // activity_main_tab and activity_map_title_layout keep the Activity prefix, and the second
      // also keeps Layout in ActivityMapTitleLayoutBinding.
      case R.layout.activity_main_tab:
      mViewDataBinding = ActivityMainTabBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_map_title_layout:
      mViewDataBinding = ActivityMapTitleLayoutBinding.bind(view, bindingComponent);
      break;
      // activity_message_center keeps the prefix in ActivityMessageCenterBinding, while
      // activity_message_detail binds MessageDetailBinding.
      case R.layout.activity_message_center:
      mViewDataBinding = ActivityMessageCenterBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_message_detail:
      mViewDataBinding = MessageDetailBinding.bind(view, bindingComponent);
      break;
      // activity_my_car, activity_my_car_audit and activity_my_cars are three ids with three
      // classes: MyCarBinding, MyCarAuditBinding and MyCarsBinding. The item layout
      // my_cars_view_item binds MyCarsViewItemBinding further down.
      case R.layout.activity_my_car:
      mViewDataBinding = MyCarBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_my_car_audit:
      mViewDataBinding = MyCarAuditBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_my_cars:
      mViewDataBinding = MyCarsBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_my_security:
      mViewDataBinding = MySecurityBinding.bind(view, bindingComponent);
      break;
      // activity_my_wallet_payment_detail, with MyWalletPaymentDetailBinding, and
      // activity_wallet_payment_detail, with WalletPaymentDetailBinding, are separate layouts.
      // my_wallet_payment_detail_filtrate_view_layout has a third class.
      case R.layout.activity_my_wallet_payment_detail:
      mViewDataBinding = MyWalletPaymentDetailBinding.bind(view, bindingComponent);
      break;
      // activity_nearby_charge_station binds NearbyChargeStationBinding. Its item layouts
      // nearby_charge_station_activity_item and nearby_charge_station_map_item each bind their own
      // class further down.
      case R.layout.activity_nearby_charge_station:
      mViewDataBinding = NearbyChargeStationBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_new_charge_station_detail:
      // activity_new_charge_station_detail binds ChargeStationDetailBinding. A layout search for
      // "charge_station_detail" alone will not find this case.
      mViewDataBinding = ChargeStationDetailBinding.bind(view, bindingComponent);
      break;
      // activity_operator_list binds OperatorListBinding and activity_operator_orders binds
      // OperatorOrdersBinding. The item layout operator_list_view_item and the two
      // operator_orders_list_item layouts are separate entries.
      case R.layout.activity_operator_list:
      mViewDataBinding = OperatorListBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_operator_orders:
      mViewDataBinding = OperatorOrdersBinding.bind(view, bindingComponent);
      break;
      // activity_pay_complete and activity_payment_details bind PayCompleteBinding and
      // PaymentDetailsBinding. payment_details_listview_item is a separate item layout with its
      // own class.
      case R.layout.activity_pay_complete:
      mViewDataBinding = PayCompleteBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_payment_details:
      mViewDataBinding = PaymentDetailsBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_receipt_contain_content:
      mViewDataBinding = ReceiptContainContentBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_receipt_detail:
      mViewDataBinding = ReceiptDetailBinding.bind(view, bindingComponent);
      break;
      // Among the receipt activity layouts, explain, list and resend keep the Activity prefix in
      // their classes, while contain_content, detail, success_submission and the three title
      // layouts drop it.
      case R.layout.activity_receipt_explain:
      mViewDataBinding = ActivityReceiptExplainBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_receipt_list:
      mViewDataBinding = ActivityReceiptListBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_receipt_resend:
      mViewDataBinding = ActivityReceiptResendBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_receipt_success_submission:
      mViewDataBinding = ReceiptSuccessSubmissionBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_receipt_title_create:
      mViewDataBinding = ReceiptTitleCreateBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_receipt_title_detail:
      mViewDataBinding = ReceiptTitleDetailBinding.bind(view, bindingComponent);
      break;
      // activity_receipt_title_list binds ReceiptTitleListBinding. The item layouts
      // receipt_title_list_view_item and receipt_titles_dialog_list_view_item bind their own
      // classes.
      case R.layout.activity_receipt_title_list:
      mViewDataBinding = ReceiptTitleListBinding.bind(view, bindingComponent);
      break;
      // activity_request_receipt binds RequestReceiptBinding, keeping the words in the same order
      // as the resource name.
      case R.layout.activity_request_receipt:
      mViewDataBinding = RequestReceiptBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_route_planning:
      mViewDataBinding = RoutePlanningBinding.bind(view, bindingComponent);
      break;
      // From activity_setting to activity_update_gender the classes keep the Activity prefix. From
      // activity_update_phone to activity_web_app they drop it.
      case R.layout.activity_setting:
      mViewDataBinding = ActivitySettingBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_special_receipt_confirm:
      mViewDataBinding = ActivitySpecialReceiptConfirmBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_title_layout:
      mViewDataBinding = ActivityTitleLayoutBinding.bind(view, bindingComponent);
      break;
      // activity_title_layout and activity_title_layout_without_back_arrow differ only by a
      // suffix. Each has its own case and class, so removing one leaves the other unaffected.
      case R.layout.activity_title_layout_without_back_arrow:
      mViewDataBinding = ActivityTitleLayoutWithoutBackArrowBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_top_up:
      mViewDataBinding = ActivityTopUpBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_unbind_oauth:
      mViewDataBinding = ActivityUnbindOauthBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_update_gender:
      mViewDataBinding = ActivityUpdateGenderBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_update_phone:
      mViewDataBinding = UpdatePhoneBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_update_user_image:
      mViewDataBinding = UpdateUserImageBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_user_helper:
      mViewDataBinding = UserHelperBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_user_info:
      mViewDataBinding = UserInfoBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_wallet:
      mViewDataBinding = WalletBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_wallet_payment_detail:
      mViewDataBinding = WalletPaymentDetailBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_web_app:
      mViewDataBinding = WebAppBinding.bind(view, bindingComponent);
      break;
      case R.layout.activity_whitdraw_apply:
      // The resource name activity_whitdraw_apply and the class WithdrawApplyBinding are spelled
      // differently. Renaming the resource means changing this case and the matching tag string
      // together.
      mViewDataBinding = WithdrawApplyBinding.bind(view, bindingComponent);
      break;
      // activity_withdraw_record binds WithdrawRecordBinding, and withdraw_record_list_ltem binds
      // WithdrawRecordListItemBinding at the end of this switch.
      case R.layout.activity_withdraw_record:
      mViewDataBinding = WithdrawRecordBinding.bind(view, bindingComponent);
      break;
      // From here on the layouts have no activity_ prefix. Dialogs, list items and fragments go
      // through the same lookup as the activity layouts.
      case R.layout.banner_activities_dialog:
      mViewDataBinding = BannerActivitiesDialogBinding.bind(view, bindingComponent);
      break;
      case R.layout.car_type_item:
      mViewDataBinding = CarTypeItemBinding.bind(view, bindingComponent);
      break;
      // charge_station_charger_listview_item binds ChargeStationChargerListItemBinding, so the
      // class says List where the resource says listview.
      case R.layout.charge_station_charger_listview_item:
      mViewDataBinding = ChargeStationChargerListItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.charge_station_filtrate_dialog:
      mViewDataBinding = ChargeStationFiltrateDialogBinding.bind(view, bindingComponent);
      break;
      case R.layout.charge_station_filtrate_dialog_item_layout:
      mViewDataBinding = ChargeStationFiltrateDialogItemLayoutBinding.bind(view, bindingComponent);
      break;
      case R.layout.charge_station_operation_dialog:
      mViewDataBinding = ChargeStationOperationDialogBinding.bind(view, bindingComponent);
      break;
      case R.layout.charger_group_discount_list_item:
      mViewDataBinding = ChargerGroupDiscountListItemBinding.bind(view, bindingComponent);
      break;
      // charger_status_filtrate_view binds ChargerStatusFiltrateBinding, without View.
      case R.layout.charger_status_filtrate_view:
      mViewDataBinding = ChargerStatusFiltrateBinding.bind(view, bindingComponent);
      break;
      case R.layout.charging_bag_available_list_item:
      mViewDataBinding = ChargingBagAvailableListItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.charging_complete_coupon_adapter_item:
      // charging_complete_coupon_adapter_item binds CouponItemBinding, which is a separate class
      // from CouponListViewItemBinding for coupon_list_view_item.
      mViewDataBinding = CouponItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.charging_record_list_ltem:
      // The resource is charging_record_list_ltem and the class is ChargingRecordItemBinding. The
      // tag string must use the resource spelling.
      mViewDataBinding = ChargingRecordItemBinding.bind(view, bindingComponent);
      break;
      // confirm_custom_dialog, confirm_result_dialog and fail_custom_dialog are three dialog
      // layouts with three classes, each reached only by its own id.
      case R.layout.confirm_custom_dialog:
      mViewDataBinding = ConfirmCustomDialogBinding.bind(view, bindingComponent);
      break;
      case R.layout.confirm_result_dialog:
      mViewDataBinding = ConfirmResultDialogBinding.bind(view, bindingComponent);
      break;
      // coupon_detail_dialog_layout binds CouponDetailDialogBinding, dropping Layout, while
      // charge_station_filtrate_dialog_item_layout above keeps Layout in its class.
      case R.layout.coupon_detail_dialog_layout:
      mViewDataBinding = CouponDetailDialogBinding.bind(view, bindingComponent);
      break;
      case R.layout.coupon_list_view_item:
      mViewDataBinding = CouponListViewItemBinding.bind(view, bindingComponent);
      break;
      // coupon_question_layout binds CouponQuestionBinding, while question_layout binds
      // QuestionLayoutBinding, so the two handle the Layout suffix differently.
      case R.layout.coupon_question_layout:
      mViewDataBinding = CouponQuestionBinding.bind(view, bindingComponent);
      break;
      case R.layout.fail_custom_dialog:
      mViewDataBinding = FailCustomDialogBinding.bind(view, bindingComponent);
      break;
      case R.layout.filtrate_operator_list_itemt:
      // The resource is filtrate_operator_list_itemt and the class is
      // FiltrateOperatorListItemBinding. Both this case and the tag use the resource spelling.
      mViewDataBinding = FiltrateOperatorListItemBinding.bind(view, bindingComponent);
      break;
      // filtrate_view_layout binds FiltrateViewBinding, and
      // my_wallet_payment_detail_filtrate_view_layout likewise drops Layout from its class.
      case R.layout.filtrate_view_layout:
      mViewDataBinding = FiltrateViewBinding.bind(view, bindingComponent);
      break;
      // fragment_charging_record and fragment_wechat_materials keep the Fragment prefix in their
      // classes, while fragment_home_page, fragment_home_page2 and fragment_personal_center drop
      // it.
      case R.layout.fragment_charging_record:
      mViewDataBinding = FragmentChargingRecordBinding.bind(view, bindingComponent);
      break;
      case R.layout.fragment_home_page:
      // fragment_home_page binds HomePageBinding and fragment_home_page2 binds HomePage2Binding.
      // These are separate classes for separate layouts and cannot stand in for each other.
      mViewDataBinding = HomePageBinding.bind(view, bindingComponent);
      break;
      case R.layout.fragment_home_page2:
      mViewDataBinding = HomePage2Binding.bind(view, bindingComponent);
      break;
      // fragment_personal_center binds PersonalCenterBinding.
      case R.layout.fragment_personal_center:
      mViewDataBinding = PersonalCenterBinding.bind(view, bindingComponent);
      break;
      // fragment_wechat_materials_item, with FragmentWechatMaterialsItemBinding, and
      // home_page_wechat_materials_item, with HomePageWechatMaterialsItemBinding, are separate
      // item layouts.
      case R.layout.fragment_wechat_materials:
      mViewDataBinding = FragmentWechatMaterialsBinding.bind(view, bindingComponent);
      break;
      case R.layout.fragment_wechat_materials_item:
      mViewDataBinding = FragmentWechatMaterialsItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.general_dialog_layout:
      mViewDataBinding = GeneralDialogLayoutBinding.bind(view, bindingComponent);
      break;
      case R.layout.grid_view_item:
      mViewDataBinding = GridViewItemBinding.bind(view, bindingComponent);
      break;
      // group_discount_list_item, with GroupDiscountListItemBinding, and
      // charger_group_discount_list_item, with ChargerGroupDiscountListItemBinding, are distinct
      // layouts with distinct classes.
      case R.layout.group_discount_list_item:
      mViewDataBinding = GroupDiscountListItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.group_users_list_item:
      mViewDataBinding = GroupUsersListItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.guide_tutorials:
      mViewDataBinding = GuideTutorialsBinding.bind(view, bindingComponent);
      break;
      // The resource ends in list_ltem while the class is HomePageChargeStationListItemBinding.
      // The case label and the tag keep the resource spelling, and my_payment_detail_list_ltem and
      // withdraw_record_list_ltem follow the same pattern.
      case R.layout.home_page_charge_station_list_ltem:
      mViewDataBinding = HomePageChargeStationListItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.home_page_function_item:
      mViewDataBinding = HomePageFunctionItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.home_page_wechat_materials_item:
      mViewDataBinding = HomePageWechatMaterialsItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.image_detail_pager:
      mViewDataBinding = ImageDetailPagerBinding.bind(view, bindingComponent);
      break;
      // layout_guide_1, _2 and _3 are three ids with three classes, so a change of one digit in
      // the name picks a different binding.
      case R.layout.layout_guide_1:
      mViewDataBinding = LayoutGuide1Binding.bind(view, bindingComponent);
      break;
      case R.layout.layout_guide_2:
      mViewDataBinding = LayoutGuide2Binding.bind(view, bindingComponent);
      break;
      case R.layout.layout_guide_3:
      mViewDataBinding = LayoutGuide3Binding.bind(view, bindingComponent);
      break;
      // list_view_brand and list_view_car_type keep ListView in ListViewBrandBinding and
      // ListViewCarTypeBinding, while car_type_item binds CarTypeItemBinding.
      case R.layout.list_view_brand:
      mViewDataBinding = ListViewBrandBinding.bind(view, bindingComponent);
      break;
      case R.layout.list_view_car_type:
      mViewDataBinding = ListViewCarTypeBinding.bind(view, bindingComponent);
      break;
      // map_search_charger_list_item_layout binds MapSearchChargerListItemBinding, dropping
      // Layout.
      case R.layout.map_search_charger_list_item_layout:
      mViewDataBinding = MapSearchChargerListItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.map_search_history_item:
      mViewDataBinding = MapSearchHistoryItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.message_center_list_item:
      mViewDataBinding = MessageCenterListItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.my_cars_view_item:
      mViewDataBinding = MyCarsViewItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.my_payment_detail_list_ltem:
      mViewDataBinding = MyPaymentDetailListItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.my_wallet_payment_detail_filtrate_view_layout:
      mViewDataBinding = MyWalletPaymentDetailFiltrateViewBinding.bind(view, bindingComponent);
      break;
      // navigation_dialog binds NavigationDialogBinding, with the class named straight from the
      // resource.
      case R.layout.navigation_dialog:
      mViewDataBinding = NavigationDialogBinding.bind(view, bindingComponent);
      break;
      case R.layout.nearby_charge_station_activity_item:
      mViewDataBinding = NearbyChargeStationActivityItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.nearby_charge_station_map_item:
      mViewDataBinding = NearbyChargeStationMapItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.operator_list_view_item:
      mViewDataBinding = OperatorListViewItemBinding.bind(view, bindingComponent);
      break;
      // operator_orders_list_item_body and operator_orders_list_item_head are separate layouts
      // with separate classes. A view of one passed with the other's id would go to the wrong
      // class.
      case R.layout.operator_orders_list_item_body:
      mViewDataBinding = OperatorOrdersListItemBodyBinding.bind(view, bindingComponent);
      break;
      case R.layout.operator_orders_list_item_head:
      mViewDataBinding = OperatorOrdersListItemHeadBinding.bind(view, bindingComponent);
      break;
      // payment_detail_list_body_item_layout and payment_detail_list_headers_item_layout keep
      // Layout in their classes, unlike several other _layout resources here.
      case R.layout.payment_detail_list_body_item_layout:
      mViewDataBinding = PaymentDetailListBodyItemLayoutBinding.bind(view, bindingComponent);
      break;
      case R.layout.payment_detail_list_headers_item_layout:
      mViewDataBinding = PaymentDetailListHeadersItemLayoutBinding.bind(view, bindingComponent);
      break;
      // payment_details_listview_item binds PaymentDetailsListviewItemBinding, keeping Listview,
      // whereas rate_listview_item below binds RateListItemBinding.
      case R.layout.payment_details_listview_item:
      mViewDataBinding = PaymentDetailsListviewItemBinding.bind(view, bindingComponent);
      break;
      // privacy_confirm_dialog_layout, general_dialog_layout and update_dialog_layout keep Layout
      // in their class names.
      case R.layout.privacy_confirm_dialog_layout:
      mViewDataBinding = PrivacyConfirmDialogLayoutBinding.bind(view, bindingComponent);
      break;
      case R.layout.question_layout:
      mViewDataBinding = QuestionLayoutBinding.bind(view, bindingComponent);
      break;
      case R.layout.rate_listview_item:
      // rate_listview_item binds RateListItemBinding, a shorter name than the layout.
      mViewDataBinding = RateListItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.receipt_contain_content_adapter_item_layout:
      // receipt_contain_content_adapter_item_layout binds ReceiptContentItemBinding. The activity
      // layout activity_receipt_contain_content has its own binding, ReceiptContainContentBinding.
      mViewDataBinding = ReceiptContentItemBinding.bind(view, bindingComponent);
      break;
      // receipt_list_item_layout binds ReceiptListItemBinding and
      // receipt_status_popup_window_layout binds ReceiptStatusPopupWindowBinding, both without
      // Layout.
      case R.layout.receipt_list_item_layout:
      mViewDataBinding = ReceiptListItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.receipt_status_popup_window_layout:
      mViewDataBinding = ReceiptStatusPopupWindowBinding.bind(view, bindingComponent);
      break;
      case R.layout.receipt_title_list_view_item:
      mViewDataBinding = ReceiptTitleListViewItemBinding.bind(view, bindingComponent);
      break;
      // receipt_titles_dialog_list_view_item, with titles in the plural, binds
      // ReceiptTitlesDialogListViewItemBinding. receipt_title_list_view_item above is a different
      // layout.
      case R.layout.receipt_titles_dialog_list_view_item:
      mViewDataBinding = ReceiptTitlesDialogListViewItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.search_charge_station_list_view_item:
      mViewDataBinding = SearchChargeStationListViewItemBinding.bind(view, bindingComponent);
      break;
      // share_adapter_item keeps Adapter in ShareAdapterItemBinding, while
      // charging_complete_coupon_adapter_item and receipt_contain_content_adapter_item_layout drop
      // it from their classes.
      case R.layout.share_adapter_item:
      mViewDataBinding = ShareAdapterItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.sms_rucaptha_dialog_layout:
      // The resource keeps the spelling sms_rucaptha_dialog_layout, while the class is
      // SmsRucaptchaDialogLayoutBinding.
      mViewDataBinding = SmsRucaptchaDialogLayoutBinding.bind(view, bindingComponent);
      break;
      // station_comment_list_item, station_comment_list_more_item and
      // station_comment_reply_list_item are three separate item layouts with three classes.
      case R.layout.station_comment_list_item:
      mViewDataBinding = StationCommentListItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.station_comment_list_more_item:
      mViewDataBinding = StationCommentListMoreItemBinding.bind(view, bindingComponent);
      break;
      case R.layout.station_comment_reply_list_item:
      mViewDataBinding = StationCommentReplyListItemBinding.bind(view, bindingComponent);
      break;
      // The layout named test is listed like any other, so it binds to TestBinding and its tag is
      // "layout/test_0".
      case R.layout.test:
      mViewDataBinding = TestBinding.bind(view, bindingComponent);
      break;
      case R.layout.update_dialog_layout:
      mViewDataBinding = UpdateDialogLayoutBinding.bind(view, bindingComponent);
      break;
      // update_picture_type_dialog binds UpdatePictureTypeDialogBinding, keeping Dialog in the
      // class name.
      case R.layout.update_picture_type_dialog:
      mViewDataBinding = UpdatePictureTypeDialogBinding.bind(view, bindingComponent);
      break;
      // This is the last case. A new layout whose name sorts after withdraw_record_list_ltem goes
      // below it, with a matching tag case added to the tag switch.
      case R.layout.withdraw_record_list_ltem:
      mViewDataBinding = WithdrawRecordListItemBinding.bind(view, bindingComponent);
      // After this break control leaves the switch with the value just set. For an unlisted id no
      // case ran, so the initial null remains.
      break;
    }
    // An unknown layout gives null rather than an exception, so callers must check the result
    // before using it.
    return mViewDataBinding;
  }

  // No layouts with multiple root views are mapped.
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This returns null for every layout id, including those the single-view method binds. No
    // layout here is bound from several root views, which matches the tag lookup accepting only
    // "_0" tags.
    return null;
  }

  // Maps a root view tag to its layout id; 0 when the tag is unknown or null.
  int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so the null tag has to be handled
    // before the switch is reached.
    if (tag == null) {
      // A null tag and an unrecognised tag both give 0, so a caller cannot tell the two apart from
      // the result.
      return 0;
    }
    // Each tag is "layout/" plus the layout resource name plus "_0". The text must match the
    // resource name character for character, even where the binding class is spelled differently.
    // For example, the tag for sms_rucaptha_dialog_layout keeps that spelling while its binding is
    // SmsRucaptchaDialogLayoutBinding. A tag that differs by one character falls through to 0.
    // Only the "_0" form is listed, so a tag with any other suffix also gives 0. A String switch
    // matches by hash and then by equality, so the order of these cases has no effect. A repeated
    // tag string would not compile.
    switch (tag) {
      // Each case returns at once, so no break is needed and no case can fall into the next.
      // Trace: "layout/nearby_charge_station_map_item_0" returns
      // R.layout.nearby_charge_station_map_item, and that id in the binder gives
      // NearbyChargeStationMapItemBinding.
      case "layout/nearby_charge_station_map_item_0":
        return R.layout.nearby_charge_station_map_item;
      case "layout/sms_rucaptha_dialog_layout_0":
        return R.layout.sms_rucaptha_dialog_layout;
      case "layout/car_type_item_0":
        return R.layout.car_type_item;
      // "layout/activity_charge_station_map_0" gives R.layout.activity_charge_station_map, and the
      // binder then returns ChargeStationMapBinding. The tag follows the resource name, not the
      // class name.
      case "layout/activity_charge_station_map_0":
        return R.layout.activity_charge_station_map;
      case "layout/payment_detail_list_headers_item_layout_0":
        return R.layout.payment_detail_list_headers_item_layout;
      case "layout/coupon_detail_dialog_layout_0":
        return R.layout.coupon_detail_dialog_layout;
      case "layout/fail_custom_dialog_0":
        return R.layout.fail_custom_dialog;
      case "layout/activity_group_user_pending_0":
        return R.layout.activity_group_user_pending;
      // The "_0" suffix comes after the full resource name, so the 2 in
      // "layout/fragment_home_page2_0" stays part of the name and this case is distinct from
      // "layout/fragment_home_page_0".
      case "layout/fragment_home_page2_0":
        return R.layout.fragment_home_page2;
      case "layout/charging_record_list_ltem_0":
        return R.layout.charging_record_list_ltem;
      case "layout/confirm_result_dialog_0":
        return R.layout.confirm_result_dialog;
      case "layout/activity_update_user_image_0":
        return R.layout.activity_update_user_image;
      case "layout/activity_charge_station_search_0":
        return R.layout.activity_charge_station_search;
      case "layout/station_comment_reply_list_item_0":
        return R.layout.station_comment_reply_list_item;
      case "layout/activity_receipt_title_detail_0":
        return R.layout.activity_receipt_title_detail;
      // "layout/activity_map_title_layout_0" contains the word layout twice. Only the leading
      // "layout/" is the prefix, and the rest up to "_0" is the resource name.
      case "layout/activity_map_title_layout_0":
        return R.layout.activity_map_title_layout;
      case "layout/activity_payment_details_0":
        return R.layout.activity_payment_details;
      case "layout/charge_station_filtrate_dialog_0":
        return R.layout.charge_station_filtrate_dialog;
      case "layout/activity_top_up_0":
        return R.layout.activity_top_up;
      case "layout/home_page_function_item_0":
        return R.layout.home_page_function_item;
      case "layout/fragment_wechat_materials_item_0":
        return R.layout.fragment_wechat_materials_item;
      // "layout/rate_listview_item_0" gives R.layout.rate_listview_item, which the binder maps to
      // RateListItemBinding.
      case "layout/rate_listview_item_0":
        return R.layout.rate_listview_item;
      case "layout/charge_station_operation_dialog_0":
        return R.layout.charge_station_operation_dialog;
      case "layout/activity_setting_0":
        return R.layout.activity_setting;
      case "layout/activity_full_charger_rate_0":
        return R.layout.activity_full_charger_rate;
      case "layout/coupon_list_view_item_0":
        return R.layout.coupon_list_view_item;
      case "layout/withdraw_record_list_ltem_0":
        return R.layout.withdraw_record_list_ltem;
      case "layout/activity_my_car_0":
        return R.layout.activity_my_car;
      case "layout/question_layout_0":
        return R.layout.question_layout;
      case "layout/update_dialog_layout_0":
        return R.layout.update_dialog_layout;
      case "layout/map_search_history_item_0":
        return R.layout.map_search_history_item;
      case "layout/receipt_list_item_layout_0":
        return R.layout.receipt_list_item_layout;
      case "layout/activity_my_car_audit_0":
        return R.layout.activity_my_car_audit;
      // "layout/activity_coupon_0" gives R.layout.activity_coupon and from there
      // CouponActivityBinding. "layout/activity_coupon_card_0" is a separate case further down.
      case "layout/activity_coupon_0":
        return R.layout.activity_coupon;
      case "layout/activity_message_detail_0":
        return R.layout.activity_message_detail;
      case "layout/banner_activities_dialog_0":
        return R.layout.banner_activities_dialog;
      case "layout/update_picture_type_dialog_0":
        return R.layout.update_picture_type_dialog;
      case "layout/activity_receipt_title_create_0":
        return R.layout.activity_receipt_title_create;
      case "layout/share_adapter_item_0":
        return R.layout.share_adapter_item;
      case "layout/activity_receipt_detail_0":
        return R.layout.activity_receipt_detail;
      case "layout/activity_request_receipt_0":
        return R.layout.activity_request_receipt;
      case "layout/station_comment_list_item_0":
        return R.layout.station_comment_list_item;
      case "layout/activity_group_user_reedit_0":
        return R.layout.activity_group_user_reedit;
      case "layout/list_view_car_type_0":
        return R.layout.list_view_car_type;
      case "layout/activity_car_brand_0":
        return R.layout.activity_car_brand;
      case "layout/coupon_question_layout_0":
        return R.layout.coupon_question_layout;
      case "layout/activity_charging_records_0":
        return R.layout.activity_charging_records;
      case "layout/activity_favourites_list_0":
        return R.layout.activity_favourites_list;
      case "layout/activity_special_receipt_confirm_0":
        return R.layout.activity_special_receipt_confirm;
      case "layout/guide_tutorials_0":
        return R.layout.guide_tutorials;
      // This item layout's tag and "layout/activity_receipt_contain_content_0" further down share
      // most of their words, but each string matches only its own case and returns its own id.
      case "layout/receipt_contain_content_adapter_item_layout_0":
        return R.layout.receipt_contain_content_adapter_item_layout;
      case "layout/operator_orders_list_item_body_0":
        return R.layout.operator_orders_list_item_body;
      case "layout/activity_charging_bag_available_list_0":
        return R.layout.activity_charging_bag_available_list;
      case "layout/activity_my_cars_0":
        return R.layout.activity_my_cars;
      case "layout/activity_coupon_card_0":
        return R.layout.activity_coupon_card;
      case "layout/navigation_dialog_0":
        return R.layout.navigation_dialog;
      case "layout/receipt_title_list_view_item_0":
        return R.layout.receipt_title_list_view_item;
      case "layout/list_view_brand_0":
        return R.layout.list_view_brand;
      case "layout/charger_status_filtrate_view_0":
        return R.layout.charger_status_filtrate_view;
      case "layout/operator_orders_list_item_head_0":
        return R.layout.operator_orders_list_item_head;
      case "layout/activity_wallet_0":
        return R.layout.activity_wallet;
      case "layout/activity_general_receipt_confirm_0":
        return R.layout.activity_general_receipt_confirm;
      case "layout/group_users_list_item_0":
        return R.layout.group_users_list_item;
      case "layout/activity_charger_guide_0":
        return R.layout.activity_charger_guide;
      case "layout/activity_update_gender_0":
        return R.layout.activity_update_gender;
      case "layout/activity_user_info_0":
        return R.layout.activity_user_info;
      case "layout/fragment_charging_record_0":
        return R.layout.fragment_charging_record;
      case "layout/receipt_titles_dialog_list_view_item_0":
        return R.layout.receipt_titles_dialog_list_view_item;
      case "layout/group_discount_list_item_0":
        return R.layout.group_discount_list_item;
      case "layout/grid_view_item_0":
        return R.layout.grid_view_item;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/activity_my_security_0":
        return R.layout.activity_my_security;
      case "layout/activity_capture_0":
        return R.layout.activity_capture;
      case "layout/activity_receipt_title_list_0":
        return R.layout.activity_receipt_title_list;
      case "layout/activity_user_helper_0":
        return R.layout.activity_user_helper;
      case "layout/activity_comment_0":
        return R.layout.activity_comment;
      // Matching is by whole-string equality, so "layout/activity_title_layout_0" never matches
      // this longer tag, and each returns its own id.
      case "layout/activity_title_layout_without_back_arrow_0":
        return R.layout.activity_title_layout_without_back_arrow;
      case "layout/activity_title_layout_0":
        return R.layout.activity_title_layout;
      case "layout/activity_operator_list_0":
        return R.layout.activity_operator_list;
      case "layout/charge_station_charger_listview_item_0":
        return R.layout.charge_station_charger_listview_item;
      case "layout/image_detail_pager_0":
        return R.layout.image_detail_pager;
      case "layout/payment_detail_list_body_item_layout_0":
        return R.layout.payment_detail_list_body_item_layout;
      case "layout/activity_update_phone_0":
        return R.layout.activity_update_phone;
      case "layout/activity_withdraw_record_0":
        return R.layout.activity_withdraw_record;
      case "layout/activity_group_user_rejected_0":
        return R.layout.activity_group_user_rejected;
      case "layout/fragment_home_page_0":
        return R.layout.fragment_home_page;
      // "layout/fragment_personal_center_0" gives R.layout.fragment_personal_center and so
      // PersonalCenterBinding.
      case "layout/fragment_personal_center_0":
        return R.layout.fragment_personal_center;
      case "layout/activity_feedback_0":
        return R.layout.activity_feedback;
      case "layout/activity_receipt_contain_content_0":
        return R.layout.activity_receipt_contain_content;
      // These tags hold two numbers. Only the final "_0" is the suffix, so
      // "layout/layout_guide_1_0" maps to layout_guide_1.
      case "layout/layout_guide_1_0":
        return R.layout.layout_guide_1;
      case "layout/layout_guide_2_0":
        return R.layout.layout_guide_2;
      case "layout/layout_guide_3_0":
        return R.layout.layout_guide_3;
      case "layout/activity_charger_details_0":
        return R.layout.activity_charger_details;
      case "layout/general_dialog_layout_0":
        return R.layout.general_dialog_layout;
      case "layout/home_page_charge_station_list_ltem_0":
        return R.layout.home_page_charge_station_list_ltem;
      case "layout/activity_main_tab_0":
        return R.layout.activity_main_tab;
      case "layout/my_cars_view_item_0":
        return R.layout.my_cars_view_item;
      case "layout/activity_wallet_payment_detail_0":
        return R.layout.activity_wallet_payment_detail;
      case "layout/activity_my_wallet_payment_detail_0":
        return R.layout.activity_my_wallet_payment_detail;
      case "layout/activity_group_users_0":
        return R.layout.activity_group_users;
      case "layout/activity_web_app_0":
        return R.layout.activity_web_app;
      case "layout/activity_edit_nick_name_0":
        return R.layout.activity_edit_nick_name;
      case "layout/map_search_charger_list_item_layout_0":
        return R.layout.map_search_charger_list_item_layout;
      case "layout/filtrate_view_layout_0":
        return R.layout.filtrate_view_layout;
      case "layout/filtrate_operator_list_itemt_0":
        return R.layout.filtrate_operator_list_itemt;
      // Matching is case-sensitive, so "layout/test_0" resolves but "Layout/test_0" falls through
      // to 0.
      case "layout/test_0":
        return R.layout.test;
      case "layout/activity_unbind_oauth_0":
        return R.layout.activity_unbind_oauth;
      case "layout/home_page_wechat_materials_item_0":
        return R.layout.home_page_wechat_materials_item;
      case "layout/payment_details_listview_item_0":
        return R.layout.payment_details_listview_item;
      case "layout/activity_charging_record_detail_0":
        return R.layout.activity_charging_record_detail;
      case "layout/receipt_status_popup_window_layout_0":
        return R.layout.receipt_status_popup_window_layout;
      case "layout/charging_complete_coupon_adapter_item_0":
        return R.layout.charging_complete_coupon_adapter_item;
      case "layout/activity_binding_phone_0":
        return R.layout.activity_binding_phone;
      case "layout/activity_receipt_explain_0":
        return R.layout.activity_receipt_explain;
      case "layout/activity_message_center_0":
        return R.layout.activity_message_center;
      case "layout/activity_input_serial_number_0":
        return R.layout.activity_input_serial_number;
      case "layout/my_wallet_payment_detail_filtrate_view_layout_0":
        return R.layout.my_wallet_payment_detail_filtrate_view_layout;
      case "layout/activity_company_info_0":
        return R.layout.activity_company_info;
      case "layout/activity_city_picker_0":
        return R.layout.activity_city_picker;
      case "layout/activity_receipt_list_0":
        return R.layout.activity_receipt_list;
      case "layout/message_center_list_item_0":
        return R.layout.message_center_list_item;
      case "layout/activity_group_discount_pay_setting_0":
        return R.layout.activity_group_discount_pay_setting;
      case "layout/activity_operator_orders_0":
        return R.layout.activity_operator_orders;
      case "layout/charging_bag_available_list_item_0":
        return R.layout.charging_bag_available_list_item;
      // The tag for activity_about_app, the first case in the binder switch, sits near the end
      // here, so the order of the tags says nothing about the order of the binder cases.
      case "layout/activity_about_app_0":
        return R.layout.activity_about_app;
      case "layout/activity_charging_complete_0":
        return R.layout.activity_charging_complete;
      case "layout/activity_pay_complete_0":
        return R.layout.activity_pay_complete;
      case "layout/activity_group_user_create_0":
        return R.layout.activity_group_user_create;
      case "layout/activity_comment_list_0":
        return R.layout.activity_comment_list;
      case "layout/charger_group_discount_list_item_0":
        return R.layout.charger_group_discount_list_item;
      case "layout/activity_comment_list_with_reply_0":
        return R.layout.activity_comment_list_with_reply;
      case "layout/charge_station_filtrate_dialog_item_layout_0":
        return R.layout.charge_station_filtrate_dialog_item_layout;
      // "layout/activity_whitdraw_apply_0" gives R.layout.activity_whitdraw_apply and then
      // WithdrawApplyBinding. A tag built from the class name, "layout/activity_withdraw_apply_0",
      // matches no case.
      case "layout/activity_whitdraw_apply_0":
        return R.layout.activity_whitdraw_apply;
      case "layout/station_comment_list_more_item_0":
        return R.layout.station_comment_list_more_item;
      case "layout/my_payment_detail_list_ltem_0":
        return R.layout.my_payment_detail_list_ltem;
      case "layout/nearby_charge_station_activity_item_0":
        return R.layout.nearby_charge_station_activity_item;
      case "layout/privacy_confirm_dialog_layout_0":
        return R.layout.privacy_confirm_dialog_layout;
      case "layout/confirm_custom_dialog_0":
        return R.layout.confirm_custom_dialog;
      case "layout/activity_receipt_resend_0":
        return R.layout.activity_receipt_resend;
      case "layout/activity_route_planning_0":
        return R.layout.activity_route_planning;
      case "layout/activity_nearby_charge_station_0":
        return R.layout.activity_nearby_charge_station;
      case "layout/activity_receipt_success_submission_0":
        return R.layout.activity_receipt_success_submission;
      case "layout/operator_list_view_item_0":
        return R.layout.operator_list_view_item;
      case "layout/search_charge_station_list_view_item_0":
        return R.layout.search_charge_station_list_view_item;
      // "layout/activity_new_charge_station_detail_0" gives
      // R.layout.activity_new_charge_station_detail, which the binder maps to
      // ChargeStationDetailBinding.
      case "layout/activity_new_charge_station_detail_0":
        return R.layout.activity_new_charge_station_detail;
      case "layout/activity_charging_progress_0":
        return R.layout.activity_charging_progress;
      // This is the last listed tag. A new tag can go anywhere in this switch, as long as its
      // string appears only once.
      case "layout/fragment_wechat_materials_0":
        return R.layout.fragment_wechat_materials;
      // Any string not listed, such as "layout/fragment_home_page_1" or a name without the
      // "layout/" prefix, lands here and then gets 0 after the switch.
      default:
        break;
    }
    // Android never assigns 0 to a resource, so callers can read 0 as "no known layout". Passing
    // that 0 on to the binding lookup gives null.
    return 0;
  }

  // Binding variable name for the given id, or null when the id is out of range.
  String convertBrIdToString(int variableId) {
    // Both bounds are checked, so a negative id or one past the end returns null instead of
    // throwing ArrayIndexOutOfBoundsException. With 53 names, -1 gives null, 46 gives "title" and
    // 53 gives null.
    return variableId >= 0 && variableId < InnerBrLookup.sKeys.length ? InnerBrLookup.sKeys[variableId] : null;
  }

  /**
   * Because the array sits in a nested class, it is built only when the name lookup first reads
   * it. Loading the outer class does not build it.
   */
  private static class InnerBrLookup {
    /**
     * The position of each name is its variable id, so the order of this array is part of the
     * mapping. Inserting a name before an existing one moves every later name to the next id, and
     * lookups by the old ids would then return the wrong name. Names run in ascending character
     * order with "_all" first, since '_' sorts before lowercase letters. There are 53 names, so
     * ids 0 to 52 resolve: 0 gives "_all", 27 gives "model" and 52 gives
     * "withdrawRecordViewModel".
     */
    static String[] sKeys = {"_all", "availableChargingBagListViewItemModel", "carBrandViewModel", "carTypeModel", "chargeDetailListviewItemModel", "chargeItemMode", "chargeStationDetailModel", "chargeStationSearchModel", "chargerStatusFiltrateModel", "chargingCompleteCouponViewModel", "chargingRecordDetailModel", "chargingRecordViewModel", "commentListItemModel", "couponViewModel", "feedbackModel", "generalReceiptConfirmModel", "groupDiscountListItemModel", "groupUserViewModel", "groupUsersViewModel", "homePageChargeStationListItemModel", "isDisplayTitleLayout", "isEditMode", "isShareMode", "isSpecialType", "mainModel", "mapViewModel", "messageCenterViewModel", "model", "myCarsListItemModel", "myPaymentDetailViewModel", "nearbyChargeStationItemModel", "newsModel", "operatorListViewItemModel", "operatorOrdersModel", "personalCenterViewModel", "rateListViewItemModel", "receiptDetailViewModel", "receiptListItem", "receiptStatusPopupModel", "receiptTitleCreateModel", "receiptTitleDialogListViewItemModel", "searchChargeStationListViewItemModel", "securityModel", "serviceProvider", "shareItemViewModel", "specialReceiptConfirmModel", "title", "unbindOauthViewModel", "updateModel", "userInfoViewModel", "viewMode", "viewModel", "withdrawRecordViewModel"};
  }
}
