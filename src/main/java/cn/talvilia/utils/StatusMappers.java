/*
 * Converts status strings into numeric codes, display text, Android colour and string resource
 * ids, navigation paths and weekday names, and builds an OrderSummaryModel from a map POI. Each
 * method builds a fresh HashMap or switch per call and shares no state with the others. For
 * unknown input the methods differ: some return a fallback, some return null, and those that unbox
 * a missing map value into int throw NullPointerException.
 */
package cn.talvilia.utils;

import com.amap.api.services.core.PoiItem;
import com.klc.cdz.R;

import cn.talvilia.common.model.OrderSummaryModel;

import java.util.HashMap;
import java.util.Map;

public class StatusMappers {

    /**
     * Returns int, so a status outside these nine keys, or null, throws NullPointerException when
     * the missing value is unboxed.
     */
    public static int chargerStatusToCode(String status) {
        Map<String, Integer> map = new HashMap<>();
        map.put("offline", 1);
        map.put("available", 2);
        map.put("ready", 3);
        map.put("charged", 4);
        map.put("charging", 5);
        map.put("trickling", 6);
        map.put("maintaining", 7);
        map.put("unknow", 8);
        map.put("fault", 9);
        return map.get(status);
    }

    /**
     * Maps order statuses to 0 through 5; as above, an unlisted status throws when unboxed.
     */
    public static int orderStatusToCode(String status) {
        Map<String, Integer> map = new HashMap<>();
        map.put("in_progress", 0);
        map.put("canceled", 1);
        map.put("closed", 2);
        map.put("paying", 3);
        map.put("unpaid", 4);
        map.put("paid", 5);
        return map.get(status);
    }

    /**
     * canceled and paying give empty text, while an unlisted status gives null.
     */
    public static String orderStatusText(String status) {
        Map<String, String> map = new HashMap<>();
        map.put("in_progress", "充电中");
        map.put("canceled", "");
        map.put("closed", "已关闭");
        map.put("paying", "");
        map.put("unpaid", "未支付");
        map.put("paid", "已支付");
        return map.get(status);
    }

    public static int orderStatusColor(String status) {
        Map<String, Integer> map = new HashMap<>();
        // Only these four statuses have their own colour. canceled, paying and any other key
        // fall back to the same colour as a cancelled receipt.
        map.put("in_progress", R.color.status_in_progress);
        map.put("closed", R.color.status_closed);
        map.put("unpaid", R.color.status_unpaid);
        map.put("paid", R.color.status_paid);
        // The null check comes before unboxing, so unlisted statuses get the fallback instead of
        // an exception; the receipt and wallet methods below follow the same pattern.
        return map.get(status) != null ? map.get(status) : R.color.maintaining_charge;
    }

    /**
     * Unlisted statuses throw NullPointerException on unboxing, unlike orderStatusColor, which
     * falls back.
     */
    public static int authStatusColor(String status) {
        Map<String, Integer> map = new HashMap<>();
        map.put("unverified", R.color.color_666666);
        map.put("verified", R.color.color_0082FF);
        map.put("rejected", R.color.color_FB0006);
        map.put("verifying", R.color.color_FF33CB98);
        return map.get(status);
    }

    /**
     * Any status that chargerStatusToCode cannot map throws before the switch runs. Example:
     * offline gives code 1, hits default and keeps maintaining_charge, as do maintaining (7) and
     * unknow (8).
     */
    public static int chargingStatusColor(String status) {
        int resId = R.color.maintaining_charge;
        switch (StatusMappers.chargerStatusToCode(status)) {
            case 2:
                resId = R.color.available_charge;
                break;
            // ready, charged and trickling all share the status_paid colour.
            case 3:
                resId = R.color.status_paid;
                break;
            case 5:
                resId = R.color.in_progress_charge;
                break;
            case 9:
                resId = R.color.status_unpaid;
                break;
            case 4:
            case 6:
                resId = R.color.status_paid;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * Returns String codes, so an unlisted type gives null instead of throwing.
     */
    public static String powerTypeCode(String status) {
        Map<String, String> map = new HashMap<>();
        map.put("SLOW", "1");
        map.put("FAST", "2");
        map.put("SUPER", "3");
        return map.get(status);
    }

    /**
     * pending and reexamining share one text; auditStatusCode tells them apart as 1 and 4.
     */
    public static String auditStatusText(String status) {
        Map<String, String> map = new HashMap<>();
        map.put("pending", "审核中");
        map.put("passed", "已认证");
        map.put("rejected", "被拒绝");
        map.put("reexamining", "审核中");
        return map.get(status);
    }

    /**
     * Codes 1 to 4; an unlisted status throws on unboxing.
     */
    public static int auditStatusCode(String status) {
        Map<String, Integer> map = new HashMap<>();
        map.put("pending", 1);
        map.put("passed", 2);
        map.put("rejected", 3);
        map.put("reexamining", 4);
        return map.get(status);
    }

    public static int receiptStatusTextRes(String status) {
        Map<String, Integer> map = new HashMap<>();
        map.put("pending", R.string.receipt_pending_hint);
        map.put("passed", R.string.receipt_passed_hint);
        map.put("done", R.string.receipt_done_hint);
        map.put("rejected", R.string.receipt_rejected_hint);
        map.put("cancelled", R.string.receipt_cancelled_hint);
        // An unlisted status shows the pending hint.
        return map.get(status) != null ? map.get(status) : R.string.receipt_pending_hint;
    }

    public static int receiptStatusCode(String status) {
        Map<String, Integer> map = new HashMap<>();
        map.put("pending", 1);
        map.put("passed", 2);
        map.put("done", 3);
        map.put("rejected", 4);
        map.put("cancelled", 5);
        Integer result = map.get(status);
        // Unlisted statuses fall back to 1, the same code as pending, so the two cannot be told
        // apart.
        return result == null ? 1 : result;
    }

    public static int receiptStatusColor(String status) {
        Map<String, Integer> map = new HashMap<>();
        map.put("cancelled", R.color.maintaining_charge);
        map.put("rejected", R.color.status_unpaid);
        map.put("passed", R.color.available_charge);
        map.put("pending", R.color.receipt_pending);
        map.put("done", R.color.status_paid);
        // Unlisted statuses get the same colour as cancelled.
        return map.get(status) != null ? map.get(status) : R.color.maintaining_charge;
    }

    public static int payTypeCode(String status) {
        Map<String, Integer> map = new HashMap<>();
        map.put("cash", 1);
        map.put("free", 2);
        map.put("discount", 3);
        // 0 marks an unlisted pay type, outside the 1 to 3 range of the known ones.
        return map.get(status) == null ? 0 : map.get(status);
    }

    public static int walletActionTextRes(String status) {
        Map<String, Integer> map = new HashMap<>();
        map.put("withdraw", R.string.withdraw_hint);
        map.put("top_up", R.string.top_up_title_hint);
        map.put("refund", R.string.refund_hint);
        map.put("charge_consume", R.string.charge_order_information);
        // Unlisted actions fall back to the refund text.
        return map.get(status) != null ? map.get(status) : R.string.refund_hint;
    }

    /**
     * Returns Integer, so an unlisted status yields null without throwing; available and unused
     * share one string.
     */
    public static Integer couponStatusTextRes(String status) {
        Map<String, Integer> map = new HashMap<>();
        map.put("used", R.string.coupon_status_used_hint);
        map.put("expired", R.string.coupon_status_expired_hint);
        map.put("available", R.string.coupon_status_available_hint);
        map.put("unused", R.string.coupon_status_available_hint);
        return map.get(status);
    }

    public static int accountStatusCode(String status) {
        Map<String, Integer> map = new HashMap<>();
        map.put("pending", 1);
        map.put("passed", 2);
        map.put("rejected", 3);
        map.put("closed", 4);
        // Unlisted statuses throw NullPointerException when unboxed to int.
        return map.get(status);
    }

    public static String routePathFor(String routeName) {
        String targetPath = "";
        // Switching on a null routeName throws NullPointerException; an unknown name leaves
        // targetPath at its initial empty value.
        switch (routeName) {
            case "MyWallet":
                targetPath = "/personal/walletActivity";
                break;
            case "MyFavorite":
                targetPath = "/common/favouritesListActivity";
                break;
            case "MyMessage":
                targetPath = "/personal/messageCenterActivity";
                break;
            case "MySetting":
                targetPath = "/common/settingActivity";
                break;
            case "FastTopUp":
                targetPath = "/pay/topUpActivity";
                break;
            case "Coupon":
                targetPath = "/common/couponActivity";
                break;
            case "PaymentDetail":
                targetPath = "/personal/myWalletPaymentDetailActivity";
                break;
            case "ChargingRecord":
                targetPath = "/charger/chargingRecords";
                break;
            case "GroupUser":
                targetPath = "/personal/groupUsersActivity";
                break;
            case "ChargerMap":
                targetPath = "/common/chargeStationMapActivity";
                break;
            case "ChargingBag":
                targetPath = "/pay/chargingBagWebAppActivity";
                break;
            default:
                break;
        }
        return targetPath;
    }

    public static String weekdayName(int dayOfWeek) {
        Map<Integer, String> daysMapping = new HashMap<>();
        daysMapping.put(0, "周日");
        daysMapping.put(1, "周一");
        daysMapping.put(2, "周二");
        daysMapping.put(3, "周三");
        daysMapping.put(4, "周四");
        daysMapping.put(5, "周五");
        daysMapping.put(6, "周六");
        // 0 is Sunday through 6 for Saturday; any other number gives null.
        return daysMapping.get(dayOfWeek);
    }

    /**
     * Fills the model's observable fields with POI data; latitude goes into amountValue and
     * longitude into discountValue, so readers of those fields get coordinates, not money.
     */
    public static OrderSummaryModel buildPoiModel(int nameResId, String address, PoiItem poiItem) {
        OrderSummaryModel model = new OrderSummaryModel();
        model.showDetail.set(false);
        // The POI's toString value serves as both the subtitle and the text handed to
        // PoiTextFormatter with the name resource and address.
        model.subtitleText.set(poiItem.toString());
        model.spannedText.set(PoiTextFormatter.format(nameResId, poiItem.toString(), address));
        model.valueText.set(GeoUtils.formatDistance(poiItem.getDistance()));
        model.unitText.set(poiItem.getSnippet());
        model.amountValue.set(poiItem.getLatLonPoint().getLatitude());
        model.discountValue.set(poiItem.getLatLonPoint().getLongitude());
        return model;
    }
}
