package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Invoices (receipts) and coupons: each operator's receipt setting, the user's charging orders an
 * operator can still invoice, the invoice titles the user keeps, the invoices requested (pending
 * until the operator acts; only a pending one can be cancelled, only a sent electronic one resent)
 * and the user's coupons. An order already in a live (not cancelled) invoice can't be invoiced again.
 */
final class ReceiptRoutes {

    /** The status filter's codes in the invoice list's URL, by position. */
    private static final List<String> STATUS_CODES = Arrays.asList("pending", "passed", "rejected", "done", "cancelled");

    private ReceiptRoutes() {
    }

    static void register(Backend b) {
        b.seed("receipts.json");
        b.route("GET", "/api/receipts/service_providers", call -> {
            JSONObject user = call.user();
            JSONArray out = new JSONArray();
            for (Object o : b.data.getJSONArray("operators")) {
                JSONObject operator = (JSONObject) o;
                JSONObject setting = b.data.getJSONObject("receipt_settings").getJSONObject(operator.getString("id"));
                if (setting != null) {
                    out.add(new JSONObject().fluentPut("id", operator.getString("id")).fluentPut("name", operator.getString("name"))
                            .fluentPut("shortName", operator.getString("name")).fluentPut("iconUrl", setting.getString("iconUrl"))
                            .fluentPut("orders", openOrders(b, user, operator.getString("id")).size()).fluentPut("receiptSetting", setting));
                }
            }
            return out;
        });
        b.route("GET", "/api/receipts/orders", call ->
                new JSONObject().fluentPut("results", call.page(openOrders(b, call.user(), call.require("service_provider_id")))));
        b.route("POST", "/api/receipts", call -> {
            JSONObject user = call.user();
            JSONObject title = titleOf(b, user, call.require("receipt_title_id"));
            String operatorId = call.require("service_provider_id");
            JSONObject setting = b.data.getJSONObject("receipt_settings").getJSONObject(operatorId);
            if (setting == null) {
                throw Backend.error(404, "运营商不存在");
            }
            if (!setting.getJSONArray("supportedReceiptTypes").contains(title.getString("receiptType"))) {
                throw Backend.error(422, "该运营商不支持此发票类型");
            }
            List<JSONObject> open = openOrders(b, user, operatorId);
            JSONArray orders = new JSONArray();
            BigDecimal amount = BigDecimal.ZERO;
            for (String tradeNumber : call.require("trade_numbers").split(",")) {
                if (tradeNumber.isEmpty()) {
                    continue;
                }
                JSONObject order = open.stream().filter(x -> tradeNumber.equals(x.getString("tradeNumber"))).findFirst()
                        .orElseThrow(() -> Backend.error(422, "订单 " + tradeNumber + " 不可开票"));
                BigDecimal paid = new BigDecimal(order.getJSONObject("payment").getString("actualAmount")).abs();
                amount = amount.add(paid);
                orders.add(new JSONObject().fluentPut("tradeNumber", tradeNumber).fluentPut("chargeStationName", order.getString("chargeStationName"))
                        .fluentPut("consumedPower", order.getString("consumedPower")).fluentPut("amount", paid.toPlainString())
                        .fluentPut("chargingFinishedAt", order.getLongValue("chargingFinishedAt")));
            }
            if (orders.isEmpty()) {
                throw Backend.error(422, "请选择开票订单");
            }
            if (amount.compareTo(new BigDecimal(setting.getIntValue("minAmount"))) < 0) {
                throw Backend.error(422, "开票金额不能低于" + setting.getIntValue("minAmount") + "元");
            }
            long now = System.currentTimeMillis() / 1000;
            JSONObject receipt = new JSONObject().fluentPut("id", "r" + (b.data.getJSONArray("receipts").size() + 1)).fluentPut("userId", user.getString("id"))
                    .fluentPut("serviceProviderId", operatorId).fluentPut("title", title.getString("title"))
                    .fluentPut("content", call.param("receipt_content") == null ? setting.getString("receiptContent") : call.param("receipt_content"))
                    .fluentPut("amount", amount.setScale(2).toPlainString()).fluentPut("receiptType", title.getString("receiptType"))
                    .fluentPut("taxpayerType", title.getString("taxpayerType")).fluentPut("taxpayerNumber", title.getString("taxpayerNumber"))
                    .fluentPut("status", "pending").fluentPut("time", now).fluentPut("deliveryInfo", title.getJSONObject("deliveryInfo").clone())
                    .fluentPut("file", null).fluentPut("orders", orders)
                    .fluentPut("workflowTransitions", new JSONArray().fluentAdd(new JSONObject().fluentPut("description", "已提交申请").fluentPut("createdTime", now)));
            b.data.getJSONArray("receipts").add(receipt);
            return new JSONObject().fluentPut("result", true).fluentPut("id", receipt.getString("id"));
        });
        b.route("GET", "/api/receipts/receipt_orders/{codes}", call -> {
            JSONObject user = call.user();
            List<String> wanted = new ArrayList<>();
            for (String code : call.path(1).split(",")) {
                wanted.add(STATUS_CODES.get(Integer.parseInt(code.trim())));
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject receipt : receipts(b, user)) {
                if (wanted.contains(receipt.getString("status"))) {
                    rows.add(0, new JSONObject().fluentPut("id", receipt.getString("id")).fluentPut("shortName", operatorName(b, receipt.getString("serviceProviderId")))
                            .fluentPut("iconUrl", "").fluentPut("amount", receipt.getString("amount")).fluentPut("status", receipt.getString("status"))
                            .fluentPut("receiptType", receipt.getString("receiptType")).fluentPut("taxpayerType", receipt.getString("taxpayerType"))
                            .fluentPut("time", receipt.getLongValue("time")));
                }
            }
            return call.page(rows);
        });
        b.route("GET", "/api/receipts/info/{id}", call -> receiptOf(b, call.user(), call.path(1)));
        b.route("GET", "/api/receipts/send_time/{id}", call ->
                new JSONObject().fluentPut("time", receiptOf(b, call.user(), call.path(1)).getLong("sentAt")));
        b.route("PUT", "/api/receipts/cancel/{id}", call -> {
            JSONObject receipt = receiptOf(b, call.user(), call.path(1));
            if (!"pending".equals(receipt.getString("status"))) {
                throw Backend.error(422, "该发票已处理，不能取消");
            }
            receipt.put("status", "cancelled");
            receipt.getJSONArray("workflowTransitions").add(new JSONObject().fluentPut("description", "用户取消申请")
                    .fluentPut("createdTime", System.currentTimeMillis() / 1000));
            return new JSONObject().fluentPut("result", true);
        });
        b.route("PUT", "/api/receipts/{id}", call -> {
            JSONObject receipt = receiptOf(b, call.user(), call.path(1));
            String email = call.require("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw Backend.error(422, "邮箱格式不正确");
            }
            if (!"done".equals(receipt.getString("status")) || !"vat_electronic_general".equals(receipt.getString("receiptType"))) {
                throw Backend.error(422, "只有已开具的电子发票可以重发");
            }
            receipt.getJSONObject("deliveryInfo").put("receiverEmail", email);
            receipt.put("sentAt", System.currentTimeMillis() / 1000);
            return new JSONObject().fluentPut("result", "发票已发送至" + email);
        });

        b.route("GET", "/api/receipt_titles/titles/list", call -> {
            JSONObject user = call.user();
            List<String> types = call.param("receipt_types") == null ? null : Arrays.asList(call.param("receipt_types").split(","));
            JSONArray out = new JSONArray();
            for (Object o : b.data.getJSONArray("receipt_titles")) {
                JSONObject title = (JSONObject) o;
                if (user.getString("id").equals(title.getString("userId")) && (types == null || types.contains(title.getString("receiptType")))) {
                    out.add(title);
                }
            }
            return new JSONObject().fluentPut("results", out);
        });
        b.route("POST", "/api/receipt_titles", call -> {
            JSONObject user = call.user();
            JSONObject title = new JSONObject().fluentPut("id", "rt" + (b.data.getJSONArray("receipt_titles").size() + 1)).fluentPut("userId", user.getString("id"));
            b.data.getJSONArray("receipt_titles").add(fillTitle(call, title));
            return new JSONObject().fluentPut("result", true);
        });
        b.route("PUT", "/api/receipt_titles/{id}", call -> {
            fillTitle(call, titleOf(b, call.user(), call.path(1)));
            return new JSONObject().fluentPut("result", true);
        });
        b.route("DELETE", "/api/receipt_titles/{id}", call -> {
            b.data.getJSONArray("receipt_titles").remove(titleOf(b, call.user(), call.path(1)));
            return new JSONObject().fluentPut("result", true);
        });

        for (String[] list : new String[][]{{"enable", "available"}, {"used", "used"}, {"expired", "expired"}}) {
            b.route("GET", "/api/coupons/" + list[0], call -> {
                JSONObject user = call.user();
                List<JSONObject> out = new ArrayList<>();
                for (Object o : b.data.getJSONArray("coupons")) {
                    JSONObject coupon = (JSONObject) o;
                    if (user.getString("id").equals(coupon.getString("userId")) && list[1].equals(coupon.getString("status"))) {
                        out.add(coupon);
                    }
                }
                return call.page(out);
            });
        }
    }

    /** Fills a title from the form, checking what its receipt type and taxpayer type need. */
    private static JSONObject fillTitle(Backend.Call call, JSONObject title) {
        String receiptType = call.require("receipt_type");
        String taxpayerType = call.require("taxpayer_type");
        JSONObject delivery = new JSONObject();
        if ("vat_electronic_general".equals(receiptType)) {
            delivery.put("receiverEmail", call.require("delivery_info[receiver_email]"));
        } else {
            delivery.put("receiverName", call.require("delivery_info[receiver_name]"));
            delivery.put("receiverPhone", call.require("delivery_info[receiver_phone]"));
            delivery.put("receiverAddress", call.require("delivery_info[receiver_address]"));
        }
        return title.fluentPut("title", call.require("title")).fluentPut("receiptType", receiptType).fluentPut("taxpayerType", taxpayerType)
                .fluentPut("taxpayerNumber", "enterprise".equals(taxpayerType) ? call.require("taxpayer_number") : null)
                .fluentPut("deliveryInfo", delivery);
    }

    /** The user's orders of an operator that no live invoice holds, newest first. */
    private static List<JSONObject> openOrders(Backend b, JSONObject user, String operatorId) {
        List<String> invoiced = new ArrayList<>();
        for (JSONObject receipt : receipts(b, user)) {
            if (!"cancelled".equals(receipt.getString("status"))) {
                for (Object o : receipt.getJSONArray("orders")) {
                    invoiced.add(((JSONObject) o).getString("tradeNumber"));
                }
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (Object o : b.data.getJSONArray("invoiceable_orders")) {
            JSONObject order = (JSONObject) o;
            if (user.getString("id").equals(order.getString("user_id")) && operatorId.equals(order.getString("service_provider_id"))
                    && !invoiced.contains(order.getString("tradeNumber"))) {
                out.add(order);
            }
        }
        out.sort((x, y) -> Long.compare(y.getLongValue("chargingFinishedAt"), x.getLongValue("chargingFinishedAt")));
        return out;
    }

    private static List<JSONObject> receipts(Backend b, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : b.data.getJSONArray("receipts")) {
            if (user.getString("id").equals(((JSONObject) o).getString("userId"))) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    private static JSONObject receiptOf(Backend b, JSONObject user, String id) {
        return receipts(b, user).stream().filter(r -> id.equals(r.getString("id"))).findFirst()
                .orElseThrow(() -> Backend.error(404, "发票不存在"));
    }

    private static JSONObject titleOf(Backend b, JSONObject user, String id) {
        for (Object o : b.data.getJSONArray("receipt_titles")) {
            JSONObject title = (JSONObject) o;
            if (id.equals(title.getString("id")) && user.getString("id").equals(title.getString("userId"))) {
                return title;
            }
        }
        throw Backend.error(404, "发票抬头不存在");
    }

    private static String operatorName(Backend b, String operatorId) {
        for (Object o : b.data.getJSONArray("operators")) {
            if (operatorId.equals(((JSONObject) o).getString("id"))) {
                return ((JSONObject) o).getString("name");
            }
        }
        return "";
    }
}
