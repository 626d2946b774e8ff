package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

/**
 * The wallet: balances (the user's "balance" in data.json is the total, of which "reward_balance"
 * in wallet.json is reward money and the rest, "actual_balance", is the user's own; what a withdrawal
 * applies for is frozen until it is transferred, and the rest, "available_account_balance", pays), top-ups and
 * charging-package purchases (a paid one adds the package to the user's "charging_packages", which
 * the charging routes draw on) through Alipay or WeChat, withdrawals and the transaction records.
 * A trade is paid only when its payment channel says so: Alipay's stand-in (PayTask) answered its
 * order string as paid, or, for WeChat, whose payment notice comes from WeChat's servers, a test
 * marked the trade "paid" as that notice would. Checking a paid trade credits it once.
 */
final class WalletRoutes {

    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    private static final ZoneOffset CHINA = ZoneOffset.ofHours(8);
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    private WalletRoutes() {
    }

    static void register(Backend b) {
        b.seed("wallet.json");
        b.route("GET", "/api/payment/user/balance", call -> {
            JSONObject user = call.user();
            JSONObject wallet = wallet(b, user);
            BigDecimal balance = money(user.get("balance"));
            BigDecimal reward = money(wallet.get("reward_balance"));
            return new JSONObject().fluentPut("balance", balance).fluentPut("reward_balance", reward)
                    .fluentPut("actual_balance", balance.subtract(reward))
                    .fluentPut("freeze_balance", money(wallet.get("freeze_balance")))
                    .fluentPut("available_account_balance", balance);
        });
        b.route("GET", "/api/triggers", call -> {
            call.user();
            return b.data.getJSONArray("triggers");
        });
        b.route("POST", "/api/pay", call -> {
            JSONObject info = JSON.parseObject(new String(Base64.getDecoder().decode(call.require("info")), StandardCharsets.UTF_8));
            JSONObject trade = trade(b, call.user(), "alipay", money(info.get("total_fee")), null);
            return new JSONObject().fluentPut("tradeNumber", trade.getString("trade_number")).fluentPut("body", trade.getString("order_string"));
        });
        b.route("POST", "/api/wepay/recharge", call -> {
            BigDecimal fee = money(call.require("total_fee")).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            JSONObject trade = trade(b, call.user(), "wechat", fee, null);
            return new JSONObject().fluentPut("tradeNumber", trade.getString("trade_number")).fluentPut("body", trade.getJSONObject("wechat"));
        });
        b.route("POST", "/api/pay/check_order", call -> checkOrder(b, call));
        b.route("POST", "/api/wepay/check_order", call -> checkOrder(b, call));
        b.route("POST", "/api/v3/third_party_trades", call -> {
            JSONObject user = call.user();
            String type = call.require("trade_type");
            JSONObject product = StartRoutes.find(b.data.getJSONArray("charging_package_products"), call.require("product_id"));
            JSONObject order = new JSONObject().fluentPut("id", "po" + (b.data.getJSONObject("product_orders").size() + 1))
                    .fluentPut("product_id", product.getString("id")).fluentPut("user_id", user.getString("id"))
                    .fluentPut("status", "unpaid");
            JSONObject trade = trade(b, user, "wechat".equals(type) ? "wechat" : "alipay", money(product.get("price")), order.getString("id"));
            order.put("trade_number", trade.getString("trade_number"));
            b.data.getJSONObject("product_orders").put(order.getString("id"), order);
            return new JSONObject().fluentPut("tradeNumber", trade.getString("trade_number")).fluentPut("productOrderId", order.getString("id"))
                    .fluentPut("alipaySignature", trade.getString("order_string")).fluentPut("wechatSignature", trade.getJSONObject("wechat"));
        });
        b.route("POST", "/api/v3/product_orders/{id}/sync_status", call -> {
            JSONObject user = call.user();
            JSONObject order = b.data.getJSONObject("product_orders").getJSONObject(call.path(1));
            if (order == null || !user.getString("id").equals(order.getString("user_id"))) {
                throw Backend.error(404, "找不到订单");
            }
            settle(b, user, b.data.getJSONObject("payment_trades").getJSONObject(order.getString("trade_number")));
            return new JSONObject().fluentPut("id", order.getString("id")).fluentPut("status", order.getString("status"));
        });
        b.route("POST", "/api/v3/withdraw_applications", call -> {
            JSONObject user = call.user();
            JSONObject wallet = wallet(b, user);
            BigDecimal amount = money(call.require("applied_amount"));
            BigDecimal available = money(user.get("balance")).subtract(money(wallet.get("reward_balance")))
                    .subtract(money(wallet.get("freeze_balance")));
            if (amount.signum() <= 0 || amount.compareTo(available) > 0) {
                throw Backend.error(422, "over_balance", "提现金额超出可提现余额");
            }
            wallet.put("freeze_balance", money(wallet.get("freeze_balance")).add(amount));
            b.data.getJSONArray("withdraw_applications").add(new JSONObject().fluentPut("user_id", user.getString("id"))
                    .fluentPut("createdAt", now()).fluentPut("appliedAmount", amount).fluentPut("status", "pending"));
            return new JSONObject();
        });
        b.route("GET", "/api/v3/withdraw_applications",
                call -> new JSONObject().fluentPut("results", call.page(newestFirst(mine(b.data.getJSONArray("withdraw_applications"), call.user())))));
        b.route("GET", "/api/v3/transaction_records", call -> {
            List<JSONObject> records = new ArrayList<>();
            for (JSONObject record : mine(b.data.getJSONArray("transactions"), call.user())) {
                LocalDate day = OffsetDateTime.parse(record.getString("createdAt")).atZoneSameInstant(CHINA).toLocalDate();
                String type = call.param("transaction_type");
                if (!day.isBefore(date(call.require("begin_date"))) && !day.isAfter(date(call.require("end_date")))
                        && (type == null || type.isEmpty() || type.equals(record.getString("transactionType")))) {
                    records.add(record);
                }
            }
            JSONObject page = new JSONObject().fluentPut("results", call.page(newestFirst(records)));
            if ("true".equals(call.param("summary"))) {
                page.put("totalOrdersAmount", sum(records, "charge_consume").toPlainString());
                page.put("totalTopUpAmount", sum(records, "top_up").toPlainString());
                page.put("totalOrdersCount", String.valueOf(count(records, "charge_consume")));
            }
            return page;
        });
        b.route("GET", "/api/transacion_records", call -> records(b, call, null));
        b.route("GET", "/api/transacion_records/income", call -> records(b, call, true));
        b.route("GET", "/api/transacion_records/expend", call -> records(b, call, false));
        b.route("GET", "/api/payment/details/months", call -> {
            List<JSONObject> mine = mine(b.data.getJSONArray("transactions"), call.user());
            int months;
            try {
                months = Integer.parseInt(call.require("total_months"));
            } catch (NumberFormatException e) {
                throw Backend.error(422, "total_months 应为月数");
            }
            JSONArray out = new JSONArray();
            for (int i = 0; i < months; i++) {
                String month = YearMonth.now(CHINA).minusMonths(i).format(MONTH);
                List<JSONObject> inMonth = new ArrayList<>();
                for (JSONObject record : mine) {
                    if (month.equals(OffsetDateTime.parse(record.getString("createdAt")).atZoneSameInstant(CHINA).format(MONTH))) {
                        inMonth.add(record);
                    }
                }
                out.add(new JSONObject().fluentPut("month", month).fluentPut("topUp", sum(inMonth, "top_up"))
                        .fluentPut("pay", sum(inMonth, "charge_consume").add(sum(inMonth, "product_trade"))));
            }
            return out;
        });
    }

    /** A new trade for a channel: the order string Alipay signs, or the request WeChat pays. */
    private static JSONObject trade(Backend b, JSONObject user, String channel, BigDecimal amount, String productOrderId) {
        if (amount.signum() <= 0) {
            throw Backend.error(422, "金额应大于0");
        }
        String number = "T" + System.currentTimeMillis() + b.data.getJSONObject("payment_trades").size();
        JSONObject trade = new JSONObject().fluentPut("trade_number", number).fluentPut("user_id", user.getString("id"))
                .fluentPut("channel", channel).fluentPut("amount", amount).fluentPut("product_order_id", productOrderId)
                .fluentPut("paid", false).fluentPut("settled", false);
        if ("alipay".equals(channel)) {
            // The sign is a random UUID, unlike a real Alipay app order string, where it is an RSA
            // signature made with the merchant's private key over the sorted request parameters.
            // The string here also carries only the trade number and amount, without the app id,
            // method and business content that Alipay requires.
            trade.put("order_string", "out_trade_no=" + number + "&total_amount=" + amount.toPlainString() + "&sign=" + UUID.randomUUID());
        } else {
            // The sign is a random UUID, unlike WeChat Pay, where the app's pay request is signed
            // with the merchant key over appid, partnerid, prepayid, package, noncestr and
            // timestamp. The prepayid is built here from the trade number instead of coming back
            // from WeChat's unified order call.
            trade.put("wechat", new JSONObject().fluentPut("appid", "YOUR_WECHAT_APP_ID").fluentPut("partnerid", "1900000109")
                    .fluentPut("package", "Sign=WXPay").fluentPut("prepayid", "wx" + number)
                    .fluentPut("noncestr", UUID.randomUUID().toString().replace("-", ""))
                    .fluentPut("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).fluentPut("sign", UUID.randomUUID().toString()));
        }
        b.data.getJSONObject("payment_trades").put(number, trade);
        return trade;
    }

    private static JSONObject checkOrder(Backend b, Backend.Call call) {
        JSONObject user = call.user();
        JSONObject trade = b.data.getJSONObject("payment_trades").getJSONObject(call.require("trade_number"));
        if (trade == null || !user.getString("id").equals(trade.getString("user_id"))) {
            throw Backend.error(404, "找不到交易");
        }
        return new JSONObject().fluentPut("result", settle(b, user, trade) ? "success" : "unpaid");
    }

    /** Whether the trade's channel says it is paid; the first time it is, tops up or fills the product order. */
    private static boolean settle(Backend b, JSONObject user, JSONObject trade) {
        boolean paid = "alipay".equals(trade.getString("channel"))
                ? PayTask.isPaid(trade.getString("order_string")) : trade.getBooleanValue("paid");
        if (paid && !trade.getBooleanValue("settled")) {
            trade.put("settled", true);
            String productOrderId = trade.getString("product_order_id");
            if (productOrderId == null) {
                user.put("balance", money(user.get("balance")).add(money(trade.get("amount"))));
            } else {
                JSONObject order = b.data.getJSONObject("product_orders").getJSONObject(productOrderId).fluentPut("status", "paid");
                JSONObject product = StartRoutes.find(b.data.getJSONArray("charging_package_products"), order.getString("product_id"));
                OffsetDateTime now = OffsetDateTime.now(CHINA).withNano(0);
                b.data.getJSONArray("charging_packages").add(new JSONObject().fluentPut("id", "p" + order.getString("id"))
                        .fluentPut("user_id", user.getString("id"))
                        .fluentPut("charging_package_definition", new JSONObject().fluentPut("name", product.getString("name")))
                        .fluentPut("remaining_power", product.getDoubleValue("power"))
                        .fluentPut("begin_time", now.format(ISO)).fluentPut("end_time", now.plusDays(product.getIntValue("valid_days")).format(ISO)));
            }
            b.data.getJSONArray("transactions").add(new JSONObject().fluentPut("user_id", user.getString("id")).fluentPut("createdAt", now())
                    .fluentPut("transactionType", productOrderId == null ? "top_up" : "product_trade")
                    .fluentPut("amount", (productOrderId == null ? money(trade.get("amount")) : money(trade.get("amount")).negate()).toPlainString()));
        }
        return paid;
    }

    /** Old-style records, all or only income (top-ups, refunds) or only spending. */
    private static JSONObject records(Backend b, Backend.Call call, Boolean income) {
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject record : mine(b.data.getJSONArray("transactions"), call.user())) {
            String type = record.getString("transactionType");
            if (income == null || income == ("top_up".equals(type) || "refund".equals(type))) {
                records.add(record);
            }
        }
        return new JSONObject().fluentPut("results", call.page(newestFirst(records)));
    }

    private static JSONObject wallet(Backend b, JSONObject user) {
        JSONObject wallets = b.data.getJSONObject("wallets");
        if (!wallets.containsKey(user.getString("id"))) {
            wallets.put(user.getString("id"), new JSONObject().fluentPut("reward_balance", 0).fluentPut("freeze_balance", 0));
        }
        return wallets.getJSONObject(user.getString("id"));
    }

    private static List<JSONObject> mine(JSONArray items, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (Object item : items) {
            if (user.getString("id").equals(((JSONObject) item).getString("user_id"))) {
                out.add((JSONObject) item);
            }
        }
        return out;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> items) {
        items.sort((x, y) -> OffsetDateTime.parse(y.getString("createdAt")).compareTo(OffsetDateTime.parse(x.getString("createdAt"))));
        return items;
    }

    /** The total of one type of records, spending (kept negative) as a positive amount. */
    private static BigDecimal sum(List<JSONObject> records, String type) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (JSONObject record : records) {
            if (type.equals(record.getString("transactionType"))) {
                total = total.add(money(record.get("amount")));
            }
        }
        return total.abs();
    }

    private static int count(List<JSONObject> records, String type) {
        int n = 0;
        for (JSONObject record : records) {
            n += type.equals(record.getString("transactionType")) ? 1 : 0;
        }
        return n;
    }

    private static BigDecimal money(Object value) {
        try {
            return new BigDecimal(String.valueOf(value == null ? 0 : value)).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw Backend.error(422, "金额格式不对");
        }
    }

    private static LocalDate date(String value) {
        try {
            return LocalDate.parse(value.replace('/', '-'));
        } catch (java.time.format.DateTimeParseException e) {
            throw Backend.error(422, "日期格式不对");
        }
    }

    private static String now() {
        return OffsetDateTime.now(CHINA).format(ISO);
    }
}
