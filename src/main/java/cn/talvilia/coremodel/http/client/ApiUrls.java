/*
 * Holds the endpoint strings used with HttpService and elsewhere: absolute URLs on the API host,
 * absolute URLs on a separate web host, and host-less paths. The base strings are built once at
 * class initialization from JVM system properties with built-in defaults, and every other constant
 * is concatenated from them at that moment. Suffixes show how callers finish a URL: %s for
 * String.format, a trailing slash for an id, and a trailing ? or = for query text appended as is.
 */
package cn.talvilia.coremodel.http.client;

public class ApiUrls {
    //  base urls
    public static String scheme = System.getProperty("api.scheme", "https");
    /**
     * scheme, host and port are public and non-final, yet assigning them later changes nothing
     * derived, because API_BASE_URL and its dependents are already fixed when the class
     * initializes.
     */
    public static String host = System.getProperty("api.host", "app-api.example");
    public static String port = System.getProperty("api.port", "443");
    public static int fallbackPort = 3001;

    //  http api base urls
    public final static String API_BASE_URL = scheme + "://" + host + ":" + port;
    public final static String CHARGERS_API_URL = API_BASE_URL + "/api/chargers/";

    //  websocket base urls
    public final static String WEBSOCKET_URL = System.getProperty("ws.scheme", "wss") + "://" + System.getProperty("ws.host", "websocket.example")
            + (System.getProperty("ws.port") != null ? ":" + System.getProperty("ws.port") : "");


    public final static String WEB_BASE_URL = System.getProperty("web.scheme", "https") + "://" + System.getProperty("web.host", "webapp.example")
            + (System.getProperty("web.port") != null ? ":" + System.getProperty("web.port") : "");

    /**
     * Same string as WEB_BASE_URL.
     */
    public final static String WEB_BASE_URL_ALT = WEB_BASE_URL;

    /**
     * String.format fills the two %s in order, user token then gun id, so
     * format(CHARGER_REPAIR_URL, "t1", "42") ends with
     * ?user_token=t1&client=android&ev_charging_gun_id=42.
     */
    public final static String CHARGER_REPAIR_URL = WEB_BASE_URL + "/chargers/repair?user_token=%s&client=android&ev_charging_gun_id=%s";

    public final static String CHARGING_PACKAGES_URL = WEB_BASE_URL + "/charging_packages";
    public final static String PRODUCTS_LIST_URL = WEB_BASE_URL + "/products/list";
    public final static String STATION_COMMENT_USER_LIST_URL = WEB_BASE_URL + "/ev_charging_station_comments/user_list";

    /**
     * Everything after # is a URL fragment, which an HTTP client keeps locally instead of sending
     * to the server, so an id appended here reaches only code that reads the fragment.
     */
    public final static String CAR_MOVE_REQUEST_URL = WEB_BASE_URL + "/#/carmove/move_request/";  //挪车申请
    public final static String REFUND_TASK_APPLY_URL = WEB_BASE_URL + "/refund_tasks/apply";
    public final static String REFUND_TASK_DETAIL_URL = WEB_BASE_URL + "/refund_tasks/detail";
    public final static String REFUND_TASKS_LIST_URL = WEB_BASE_URL + "/refund_tasks/list";
    public final static String COUPON_HISTORY_PATH = "/api/coupons/history?";  //历史优惠券
    public final static String COUPON_INSTRUCTIONS_URL = WEB_BASE_URL + "/app/coupon_instructions.html"; //抵用券使用说明
    /**
     * One %s, filled with the station path segment by String.format.
     */
    public final static String CAR_BRANDS_URL = WEB_BASE_URL + "/ev_charging_stations/%s/car_brands?type=station"; //车辆brand链接
    public final static String PRIVACY_POLICY_URL = WEB_BASE_URL + "/app_enduser_privacy";  //隐私政策
    public final static String USER_AGREEMENT_URL = WEB_BASE_URL + "/user_agreement";  //用户协议
    public final static String AREA_CITIES_PATH = "/api/area/cities"; //省份的市
    public final static String ENABLE_COUPONS_PATH = "/api/coupons/enable?"; //可用优惠券
    public final static String SHARE_CHARGE_STATIONS_DETAIL_URL = WEB_BASE_URL + "/#/share/charge_stations_detail/";  //分享充电桩
    public final static String CAROUSELS_PATH = "/api/carousels";  //轮播地址
    public final static String SERVICE_PROVIDERS_MAP_PATH = "/api/service_providers/map";
    public final static String CHARGE_STATIONS_CACHE_VERSION_PATH = "/api/charge_stations/cache/version";
    public final static String PAYMENT_MONTHS_DETAILS_PATH = "/api/payment/details/months?";
    public final static String SMS_RUCAPTCHA_PATH = "/api/sms/rucaptcha";
    public final static String CCB_PAY_CHECK_ORDER_PATH = "/api/ccb_pay/check_order";
    public final static String CCB_PAY_PATH = "/api/ccb_pay";
    /**
     * The token is concatenated straight after access_token=, so it must already be URL-safe,
     * because nothing here encodes it.
     */
    public final static String TRIGGERS_PATH = "/api/triggers?access_token=";
    public final static String USED_COUPONS_PATH = "/api/coupons/used?"; //已使用优惠券
    public final static String EXPIRED_COUPONS_PATH = "/api/coupons/expired?"; //过期优惠券
    public final static String GROUP_APPLICATIONS_PATH = "/api/group_applications/"; //我的团队
    public final static String ACTIVITIES_PATH = "/api/activities";
    public final static String AUTO_HOMOLOGATIONS_URL = WEB_BASE_URL + "/#/auto/homologations/";
    public final static String COMMENT_PARTICULARS_URL = WEB_BASE_URL + "/#/comment/comment_particulars/"; //评论内容
    public final static String COMMENT_SHOW_URL = WEB_BASE_URL + "/#/comment/comment_show/"; //评论列表
    public final static String CHARGER_STATION_COMMENT_PATH = "/api/charger_station_comment";
    public final static String WECHAT_MATERIALS_PATH = "/api/wechat_materials?";
    /**
     * Same path as GROUP_APPLICATIONS_GROUP_URL but relative, so it picks up whatever base
     * Retrofit is built on.
     */
    public final static String GROUP_APPLICATION_GROUP_PATH = "/api/group_applications/group/";

    /**
     * Differs from GROUP_APPLICATIONS_PATH only by the missing trailing slash, so appending a
     * further segment needs a slash first.
     */
    public final static String GROUP_APPLICATIONS_ROOT_PATH = "/api/group_applications"; //我的团队
    /**
     * Absolute on API_BASE_URL even though nearby entries are paths, and the trailing ? expects
     * the query string.
     */
    public final static String RECEIPT_SERVICE_PROVIDERS_URL = API_BASE_URL + "/api/receipts/service_providers?";

    /**
     * The token value follows access_token= directly, as with TRIGGERS_PATH.
     */
    public final static String RECEIPT_TITLES_LIST_URL = API_BASE_URL + "/api/receipt_titles/titles/list?access_token=";
    /**
     * There is no leading slash, so Retrofit resolves it relative to the base URL's path; for the
     * host-only API_BASE_URL that path is the root, so the request lands under
     * /api/receipts/send_time/ just as a leading-slash path would.
     */
    public final static String RECEIPT_SEND_TIME_PATH = "api/receipts/send_time/"; //寄送时间
    public final static String RECEIPT_ORDERS_PATH = "api/receipts/receipt_orders/";
    public final static String RECEIPT_TITLES_URL = API_BASE_URL + "/api/receipt_titles";
    public final static String RECEIPT_INSTRUCTIONS_URL = WEB_BASE_URL + "/app/receipt_instructions.html";


    public final static String CHARGERS_QRCODE_URL = API_BASE_URL + "/api/chargers/qrcode"; //扫码充电
    public final static String THIRD_PARTY_TRADES_URL = API_BASE_URL + "/api/v3/third_party_trades";  //三方订单
    public final static String PAY_URL = API_BASE_URL + "/api/pay?";
    public final static String PAY_ORDER_URL = API_BASE_URL + "/api/pay/order";
    public final static String UNIONPAY_ORDER_URL = API_BASE_URL + "/api/unionpay/order"; // 银联下单
    public final static String WEPAY_RECHARGE_URL = API_BASE_URL + "/api/wepay/recharge?"; //微信充值
    public final static String WEPAY_UNIFIED_URL = API_BASE_URL + "/api/wepay/unified?";
    public final static String WEPAY_CHECK_ORDER_URL = API_BASE_URL + "/api/wepay/check_order";
    public final static String PAY_CHECK_ORDER_URL = API_BASE_URL + "/api/pay/check_order";  //检查订单
    public final static String UNIONPAY_CHECK_ORDER_URL = API_BASE_URL + "/api/unionpay/check_order";
    public final static String PRODUCT_ORDERS_URL = API_BASE_URL + "/api/v3/product_orders/";
    public final static String APP_MENUS_URL = API_BASE_URL + "/api/v3/app_menus";
    public final static String UNIONPAY_URL = API_BASE_URL + "/api/unionpay";
    public final static String WS_TOKEN_URL = API_BASE_URL + "/api/v3/auths/ws_token";
    /**
     * Same string as DISCOUNT_PAYMENT_SETTING_URL further down.
     */
    public final static String DISCOUNT_PAYMENT_SETTING_URL_ALT = API_BASE_URL + "/api/v3/users/discount_payment_setting"; //设置支付偏好
    /**
     * %s is the segment between product_orders/ and /sync_status, so format with "9" gives
     * .../api/v3/product_orders/9/sync_status.
     */
    public final static String PRODUCT_ORDER_SYNC_STATUS_URL = API_BASE_URL + "/api/v3/product_orders/%s/sync_status";
    public final static String ORDERS_V3_URL = API_BASE_URL + "/api/v3/orders/";
    public final static String CARS_V3_URL = API_BASE_URL + "/api/v3/cars";
    /**
     * The version code is appended after =, so appending 27 gives
     * .../api/version_update?version_code=27.
     */
    public final static String VERSION_UPDATE_URL = API_BASE_URL + "/api/version_update?version_code="; //版本更新
    public final static String SMS_CODE_URL = API_BASE_URL + "/api/sms/code";
    public final static String SIGN_IN_URL = API_BASE_URL + "/api/users/sign_in"; //用户登录
    public final static String USER_AUTH_URL = API_BASE_URL + "/api/users/auth";
    public final static String USER_INFO_URL = API_BASE_URL + "/api/users/info"; //用户个人信息
    public final static String GROUP_APPLICATIONS_ALL_URL = API_BASE_URL + "/api/group_applications/all"; //我的团队列表
    public final static String GROUP_APPLICATIONS_GROUP_URL = API_BASE_URL + "/api/group_applications/group/";
    public final static String UNBIND_ACCOUNTS_AUTH_URL = API_BASE_URL + "/api/users/unbind/accounts/auth";
    /**
     * The token follows access_token= directly, as in MESSAGES_UNREAD_URL below.
     */
    public final static String ORDERS_BILL_LIST_URL = API_BASE_URL + "/api/orders/bill/list?access_token=";
    public final static String ORDERS_URL = API_BASE_URL + "/api/orders/";
    public final static String CHARGE_STATIONS_URL = API_BASE_URL + "/api/charge_stations/"; //充电桩信息
    public final static String FAVOURITES_URL = API_BASE_URL + "/api/favourites";  //收藏充电桩信息
    public final static String AREA_PROVINCES_URL = API_BASE_URL + "/api/area/provinces";
    public final static String USER_BALANCE_URL = API_BASE_URL + "/api/payment/user/balance?"; //获取用户可用金额
    public final static String CHARGE_STATIONS_V2_URL = API_BASE_URL + "/api/v2/charge_stations?";
    public final static String SIGN_OUT_URL = API_BASE_URL + "/api/users/sign_out?";  //注销请求
    public final static String ORDER_PAYMENT_URL = API_BASE_URL + "/api/orders/payment/";
    public final static String FEEDBACKS_URL = API_BASE_URL + "/api/feedbacks"; //问题反馈
    public final static String TRANSACTION_RECORDS_V3_URL = API_BASE_URL + "/api/v3/transaction_records"; //v3交易记录
    public final static String TRANSACTION_RECORDS_EXPEND_URL = API_BASE_URL + "/api/transacion_records/expend";
    public final static String TRANSACTION_RECORDS_URL = API_BASE_URL + "/api/transacion_records";
    public final static String TRANSACTION_RECORDS_INCOME_URL = API_BASE_URL + "/api/transacion_records/income";
    public final static String RECEIPT_CANCEL_URL = API_BASE_URL + "/api/receipts/cancel/"; //取消申请
    public final static String RECEIPT_ORDERS_URL = API_BASE_URL + "/api/receipts/orders?";
    public final static String RECEIPT_INFO_URL = API_BASE_URL + "/api/receipts/info/";  //发票详情
    public final static String VERSION_UPDATE_PICTURES_URL = API_BASE_URL + "/api/version_update/pictures/list";
    public final static String ORDERS_PAY_URL = API_BASE_URL + "/api/orders/pay";
    public final static String ORDERS_LIST_URL = API_BASE_URL + "/api/orders?";
    public final static String RECEIPTS_URL = API_BASE_URL + "/api/receipts";
    public final static String STATION_COMMENT_DISCUSSES_URL = API_BASE_URL + "/api/station_comment_discusses";
    public final static String WITHDRAW_APPLICATIONS_URL = API_BASE_URL + "/api/v3/withdraw_applications";
    public final static String CHARGE_STATIONS_V3_URL = API_BASE_URL + "/api/v3/ev_charging_stations";
    public final static String CAR_TYPE_URL = API_BASE_URL + "/api/v3/cars/car_type";
    /**
     * Points at a zip file under /system/share_folder rather than at an /api route.
     */
    public final static String CHARGE_STATIONS_ZIP_URL = API_BASE_URL + "/system/share_folder/ev_charging_stations.json.zip";
    public final static String DISCOUNT_PAYMENT_SETTING_URL = API_BASE_URL + "/api/v3/users/discount_payment_setting";
    public final static String CHARGER_RESERVATIONS_UTC_URL = API_BASE_URL + "/api/charger_reservations/utc";
    public final static String PENDING_ORDERS_URL = API_BASE_URL + "/api/orders/pending";
    public final static String STOP_CHARGE_URL = API_BASE_URL + "/api/charge/stop";
    /**
     * %s is the gun segment, so format with "5" gives .../ev_charging_guns/5/start_charging;
     * BILLING_RULES_URL below takes the same segment.
     */
    public final static String START_CHARGING_URL = API_BASE_URL + "/api/v3/ev_charging_guns/%s/start_charging";
    public final static String BILLING_RULES_URL = API_BASE_URL + "/api/v3/ev_charging_guns/%s/billing_rules";
    public final static String CHARGER_STATION_COMMENT_LIST_URL = API_BASE_URL + "/api/charger_station_comment/station_list/";
    public final static String MAP_FILTER_OPTIONS_URL = API_BASE_URL + "/api/v3/options/map_filter_options";
    public final static String MESSAGES_URL = API_BASE_URL + "/api/messages";
    public final static String CARS_BRAND_URL = API_BASE_URL + "/api/cars/brand";
    public final static String MESSAGES_READ_URL = API_BASE_URL + "/api/messages/read";
    public final static String CARS_TYPES_URL = API_BASE_URL + "/api/cars/types";
    public final static String MESSAGES_UNREAD_URL = API_BASE_URL + "/api/messages/unread?access_token=";
    public final static String MESSAGES_ALL_URL = API_BASE_URL + "/api/messages/all";
    public final static String MESSAGES_DELETE_URL = API_BASE_URL + "/api/messages/delete?";
    /**
     * Same string as FAVOURITES_URL.
     */
    public final static String FAVOURITES_URL_ALT = API_BASE_URL + "/api/favourites";
}
