/*
 * Serves an in-memory imitation of the charging backend: register seeds the data, adds the routes
 * and starts a daemon clock that, every second, advances each in-progress order under the
 * Backend's lock and then pushes copies of them. refresh is the one place an order's energy and
 * amounts grow: it adds rated power times the hours since last_tick, priced by the period of
 * today's rule that now falls in, and opens a new bill part whenever that period's time_type
 * changes. The order finishes, and so becomes unpaid, when a stop request comes or when refresh
 * sees the amount or energy target of its charging setting reached. pay then takes a package,
 * coupon or group discount off the amount, charges the rest to the balance and marks the order
 * paid. Amounts are kept as doubles and shown as two-decimal strings by money.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Chargers, their billing rules and the charging orders: start a charge on a gun, follow it (its
 * energy and amount grow with time at the gun's price, served on GET and pushed to followers),
 * stop it, and settle it with a coupon, group discount or charging package from the balance.
 */
final class ChargingRoutes {

    private ChargingRoutes() {
    }

    static void register(Backend b) {
        b.seed("charging.json");
        ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "charging-clock");
            t.setDaemon(true);
            return t;
        });
        clock.scheduleAtFixedRate(() -> {
            List<JSONObject> changed = new ArrayList<>();
            synchronized (b) {
                for (Object o : b.data.getJSONObject("orders").values()) {
                    JSONObject order = (JSONObject) o;
                    if ("in_progress".equals(order.getString("status"))) {
                        refresh(b, order);
                        changed.add((JSONObject) order.clone());
                    }
                }
            }
            for (JSONObject order : changed) {
                b.push.orderChanged(order);
            }
        }, 1, 1, TimeUnit.SECONDS);

        b.route("GET", "/api/chargers/{sn}", call -> chargerDetail(b, charger(b, call.path(1))));
        b.route("GET", "/api/v3/ev_charging_guns/{sn}/billing_rules", call -> {
            JSONObject rule = rule(b, charger(b, call.path(1)));
            JSONObject todays = today(rule);
            JSONArray today = withMinutes(todays.getJSONArray("period_pricings"));
            JSONObject now = period(todays, LocalTime.now());
            for (int i = 0; i < today.size(); i++) {
                today.getJSONObject(i).put("current", todays.getJSONArray("period_pricings").get(i) == now);
            }
            JSONObject special = rule.getJSONObject("special") == null ? null : (JSONObject) rule.getJSONObject("special").clone();
            if (special != null) {
                special.put("period_pricings", withMinutes(special.getJSONArray("period_pricings")));
            }
            return new JSONObject().fluentPut("billing_rule", new JSONObject().fluentPut("period_pricings", withMinutes(rule.getJSONArray("period_pricings"))))
                    .fluentPut("special_billing_rule", special)
                    .fluentPut("today_billing_rule", new JSONObject().fluentPut("period_pricings", today));
        });
        b.route("POST", "/api/v3/ev_charging_guns/{sn}/start_charging", call -> start(b, call));
        b.route("GET", "/api/orders/pending", call -> {
            JSONArray pending = new JSONArray();
            for (JSONObject order : ordersOf(b, call.user())) {
                if ("in_progress".equals(order.getString("status")) || "unpaid".equals(order.getString("status"))) {
                    pending.add(order);
                }
            }
            return new JSONObject().fluentPut("results", call.page(pending)).fluentPut("count", pending.size());
        });
        b.route("GET", "/api/orders/bill/list", call -> {
            JSONObject order = order(b, call.user(), call.require("trade_number"));
            JSONArray bill = new JSONArray();
            for (Object o : order.getJSONArray("bill")) {
                JSONObject part = (JSONObject) ((JSONObject) o).clone();
                for (String key : new String[]{"consumed_power", "charge_amount", "service_amount", "charge_price", "service_price"}) {
                    part.put(key, money(part.getDoubleValue(key)));
                }
                bill.add(part);
            }
            return bill;
        });
        b.route("GET", "/api/orders", call -> {
            List<JSONObject> orders = ordersOf(b, call.user());
            return new JSONObject().fluentPut("results", call.page(orders)).fluentPut("count", orders.size());
        });
        b.route("GET", "/api/orders/{tn}", call -> withBalance(order(b, call.user(), call.path(1)), call.user())
                .fluentPut("payment_charging_packages_count", packagesOf(b, call.user()).size()));
        b.route("PUT", "/api/charge/stop", call -> {
            JSONObject order = order(b, call.user(), call.require("trade_number"));
            if (!"in_progress".equals(order.getString("status"))) {
                throw Backend.error(422, "订单不在充电中");
            }
            refresh(b, order);
            finish(order);
            b.push.orderChanged((JSONObject) order.clone());
            return order;
        });
        b.route("GET", "/api/v3/orders/{id}/payment_discounts", call -> {
            JSONObject order = orderById(b, call.user(), call.path(1));
            return discounts(b, call.user(), order, packageDiscount(b, call.user(), order, call.param("charging_package_id")));
        });
        b.route("GET", "/api/v3/orders/{id}/payment_charging_packages", call -> {
            JSONObject order = orderById(b, call.user(), call.path(1));
            JSONArray usable = new JSONArray();
            for (JSONObject bag : packagesOf(b, call.user())) {
                JSONObject item = (JSONObject) bag.clone();
                double[] use = packageUse(order, bag);
                item.put("consumed_power", round(use[0]));
                item.put("order_discount_amount", round(use[1]));
                usable.add(item);
            }
            return new JSONObject().fluentPut("results", call.page(usable)).fluentPut("count", usable.size());
        });
        b.route("PUT", "/api/v3/orders/{id}/payment", call -> pay(b, call));
    }

    // ---- chargers and prices ----

    static JSONObject charger(Backend b, String serialNumber) {
        for (Object o : b.data.getJSONArray("chargers")) {
            if (serialNumber.equals(((JSONObject) o).getString("serial_number"))) {
                return (JSONObject) o;
            }
        }
        throw Backend.error(404, "找不到充电桩 " + serialNumber);
    }

    private static JSONObject station(Backend b, String id) {
        return StartRoutes.find(b.data.getJSONArray("stations"), id);
    }

    /** The charger's status: busy while an order charges on it, else as seeded. */
    private static String status(Backend b, JSONObject charger) {
        for (Object o : b.data.getJSONObject("orders").values()) {
            JSONObject order = (JSONObject) o;
            if ("in_progress".equals(order.getString("status"))
                    && charger.getString("serial_number").equals(order.getJSONObject("charger").getString("serial_number"))) {
                return "charging";
            }
        }
        return charger.getString("status");
    }

    private static final String[][] STATUS_NAMES = {{"available", "空闲"}, {"charging", "充电中"}, {"offline", "离线"}, {"fault", "故障"}};

    private static JSONObject statusOf(String code) {
        for (String[] pair : STATUS_NAMES) {
            if (pair[0].equals(code)) {
                return new JSONObject().fluentPut("code", code).fluentPut("name", pair[1]);
            }
        }
        return new JSONObject().fluentPut("code", code).fluentPut("name", code);
    }

    private static JSONObject chargerDetail(Backend b, JSONObject charger) {
        JSONObject detail = (JSONObject) charger.clone();
        JSONObject station = station(b, charger.getString("station_id"));
        detail.put("status", statusOf(status(b, charger)));
        detail.put("charge_station", new JSONObject().fluentPut("id", station.getString("id"))
                .fluentPut("name", station.getString("name")).fluentPut("address", station.getString("address")));
        for (Object o : b.data.getJSONArray("operators")) {
            if (((JSONObject) o).getString("id").equals(station.getString("service_provider_id"))) {
                detail.put("service_provider", new JSONObject().fluentPut("name", ((JSONObject) o).getString("name")));
            }
        }
        return detail;
    }

    static JSONObject rule(Backend b, JSONObject charger) {
        return b.data.getJSONObject("billing_rules").getJSONObject(charger.getString("billing_rule_id"));
    }

    /** The rule's prices for today: its special ones on the weekdays they name (0 = Sunday). */
    static JSONObject today(JSONObject rule) {
        JSONObject special = rule.getJSONObject("special");
        int weekday = java.time.LocalDate.now().getDayOfWeek().getValue() % 7;
        return special != null && special.getJSONArray("weeks").contains(weekday) ? special : rule;
    }

    /** The period of a rule a time of day falls in. */
    private static JSONObject period(JSONObject rule, LocalTime time) {
        int minute = time.getHour() * 60 + time.getMinute();
        for (Object o : rule.getJSONArray("period_pricings")) {
            JSONObject p = (JSONObject) o;
            if (minutes(p.getString("begin_time")) <= minute && minute < minutes(p.getString("end_time"))) {
                return p;
            }
        }
        throw new IllegalStateException("no period at " + time);
    }

    /** Copies of periods with their bounds also in minutes of the day, as the price chart reads them. */
    private static JSONArray withMinutes(JSONArray periods) {
        JSONArray out = new JSONArray();
        for (Object o : periods) {
            JSONObject p = (JSONObject) ((JSONObject) o).clone();
            out.add(p.fluentPut("begin_time_minutes", minutes(p.getString("begin_time"))).fluentPut("end_time_minutes", minutes(p.getString("end_time"))));
        }
        return out;
    }

    private static int minutes(String hhmm) {
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    // ---- orders ----

    private static List<JSONObject> ordersOf(Backend b, JSONObject user) {
        List<JSONObject> orders = new ArrayList<>();
        for (Object o : b.data.getJSONObject("orders").values()) {
            JSONObject order = (JSONObject) o;
            if (user.getString("id").equals(order.getString("user_id"))) {
                refresh(b, order);
                orders.add(order);
            }
        }
        orders.sort((x, y) -> Long.compare(y.getLongValue("charging_started_at"), x.getLongValue("charging_started_at")));
        return orders;
    }

    private static JSONObject order(Backend b, JSONObject user, String tradeNumber) {
        JSONObject order = b.data.getJSONObject("orders").getJSONObject(tradeNumber);
        if (order == null || !user.getString("id").equals(order.getString("user_id"))) {
            throw Backend.error(404, "找不到订单 " + tradeNumber);
        }
        refresh(b, order);
        return order;
    }

    private static JSONObject orderById(Backend b, JSONObject user, String id) {
        for (JSONObject order : ordersOf(b, user)) {
            if (id.equals(order.getString("id"))) {
                return order;
            }
        }
        throw Backend.error(404, "找不到订单 " + id);
    }

    private static JSONObject withBalance(JSONObject order, JSONObject user) {
        JSONObject out = (JSONObject) order.clone();
        out.put("user", new JSONObject().fluentPut("balance", money(user.getDoubleValue("balance"))));
        return out;
    }

    private static Object start(Backend b, Backend.Call call) {
        JSONObject user = call.user();
        JSONObject charger = charger(b, call.path(1));
        for (JSONObject order : ordersOf(b, user)) {
            if ("unpaid".equals(order.getString("status"))) {
                throw Backend.error(422, "exist_unpaid_order", "您有未支付的订单，请先支付");
            }
        }
        String status = status(b, charger);
        if (!charger.getBooleanValue("support_charging") || !"available".equals(status)) {
            throw Backend.error(422, "charger_unavailable", "充电桩" + statusOf(status).getString("name") + "，无法启动");
        }
        double balance = user.getDoubleValue("balance");
        if (balance < charger.getDoubleValue("minimum_turn_on_balance")
                || ("amount".equals(call.param("type")) && balance < Double.parseDouble(call.require("value")))) {
            throw Backend.error(422, "balance_not_enough", "余额不足，请先充值");
        }
        JSONObject station = station(b, charger.getString("station_id"));
        long now = System.currentTimeMillis();
        JSONObject orders = b.data.getJSONObject("orders");
        String tradeNumber = "T" + now + orders.size();
        JSONObject order = new JSONObject()
                .fluentPut("id", "o" + (orders.size() + 1))
                .fluentPut("trade_number", tradeNumber)
                .fluentPut("user_id", user.getString("id"))
                .fluentPut("status", "in_progress")
                .fluentPut("charger", new JSONObject().fluentPut("name", charger.getString("name")).fluentPut("serial_number", charger.getString("serial_number")))
                .fluentPut("charger_type", charger.getJSONObject("charger_type").getString("code"))
                .fluentPut("charge_station", new JSONObject().fluentPut("name", station.getString("name")).fluentPut("serial_number", station.getString("id")))
                .fluentPut("charge_station_name", station.getString("name"))
                .fluentPut("billing_rule_id", charger.getString("billing_rule_id"))
                .fluentPut("rated_power", charger.getDoubleValue("rated_power"))
                .fluentPut("charging_started_at", now / 1000)
                .fluentPut("last_tick", now)
                .fluentPut("energy", 0.0).fluentPut("charge_amount", 0.0).fluentPut("service_amount", 0.0)
                .fluentPut("bill", new JSONArray())
                .fluentPut("refund", new JSONArray())
                .fluentPut("rule_usages", new JSONArray())
                .fluentPut("charging_setting", new JSONObject().fluentPut("type", call.param("type") == null ? "" : call.param("type"))
                        .fluentPut("value", call.param("value") == null ? "" : call.param("value")));
        orders.put(tradeNumber, order);
        refresh(b, order);
        return new JSONObject().fluentPut("trade_number", tradeNumber);
    }

    /** Brings an in-progress order up to now: energy at the gun's power, priced by the period it falls in. */
    static void refresh(Backend b, JSONObject order) {
        if (!"in_progress".equals(order.getString("status"))) {
            return;
        }
        long now = System.currentTimeMillis();
        double hours = (now - order.getLongValue("last_tick")) / 3600000.0;
        order.put("last_tick", now);
        double power = order.getDoubleValue("rated_power");
        double energy = power * hours;
        JSONObject period = period(today(b.data.getJSONObject("billing_rules").getJSONObject(order.getString("billing_rule_id"))), LocalTime.now());
        JSONArray bill = order.getJSONArray("bill");
        JSONObject part = bill.isEmpty() ? null : bill.getJSONObject(bill.size() - 1);
        if (part == null || !period.getString("time_type").equals(part.getString("time_type"))) {
            part = new JSONObject().fluentPut("id", "b" + (bill.size() + 1)).fluentPut("time_type", period.getString("time_type"))
                    .fluentPut("time_started_at", now / 1000)
                    .fluentPut("charge_price", period.getDoubleValue("charge_price")).fluentPut("service_price", period.getDoubleValue("service_price"))
                    .fluentPut("consumed_power", 0.0).fluentPut("charge_amount", 0.0).fluentPut("service_amount", 0.0);
            bill.add(part);
        }
        part.put("time_finished_at", now / 1000);
        part.put("consumed_power", part.getDoubleValue("consumed_power") + energy);
        part.put("charge_amount", part.getDoubleValue("charge_amount") + energy * period.getDoubleValue("charge_price"));
        part.put("service_amount", part.getDoubleValue("service_amount") + energy * period.getDoubleValue("service_price"));
        order.put("energy", order.getDoubleValue("energy") + energy);
        order.put("charge_amount", order.getDoubleValue("charge_amount") + energy * period.getDoubleValue("charge_price"));
        order.put("service_amount", order.getDoubleValue("service_amount") + energy * period.getDoubleValue("service_price"));
        double amount = order.getDoubleValue("charge_amount") + order.getDoubleValue("service_amount");
        long elapsed = now / 1000 - order.getLongValue("charging_started_at");
        order.put("power", money(power));
        order.put("consumed_power", money(order.getDoubleValue("energy")));
        order.put("charged_power", money(order.getDoubleValue("energy")));
        order.put("amount", money(amount));
        order.put("payable_amount", money(amount));
        order.put("elapsed_time", elapsed);
        order.put("charged_seconds", elapsed);
        order.put("soc", Math.min(100.0, 20 + order.getDoubleValue("energy") * 100 / 60));
        JSONObject setting = order.getJSONObject("charging_setting");
        String value = setting.getString("value");
        if (("amount".equals(setting.getString("type")) && amount >= Double.parseDouble(value))
                || ("power".equals(setting.getString("type")) && order.getDoubleValue("energy") >= Double.parseDouble(value))) {
            finish(order);
        }
    }

    private static void finish(JSONObject order) {
        order.put("status", "unpaid");
        order.put("power", "0");
        order.put("charging_finished_at", order.getLongValue("last_tick") / 1000);
    }

    // ---- settlement ----

    private static List<JSONObject> packagesOf(Backend b, JSONObject user) {
        List<JSONObject> bags = new ArrayList<>();
        for (Object o : b.data.getJSONArray("charging_packages")) {
            JSONObject bag = (JSONObject) o;
            if (user.getString("id").equals(bag.getString("user_id")) && bag.getDoubleValue("remaining_power") > 0) {
                bags.add(bag);
            }
        }
        return bags;
    }

    /** kWh a package would cover on an order, and the amount that takes off it. */
    private static double[] packageUse(JSONObject order, JSONObject bag) {
        double energy = Double.parseDouble(order.getString("consumed_power"));
        double covered = Math.min(energy, bag.getDoubleValue("remaining_power"));
        double amount = Double.parseDouble(order.getString("amount"));
        return new double[]{covered, energy == 0 ? 0 : amount * covered / energy};
    }

    /** The package of the id, with what it covers: null when no id was given. */
    private static Object[] packageDiscount(Backend b, JSONObject user, JSONObject order, String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (JSONObject bag : packagesOf(b, user)) {
            if (id.equals(bag.getString("id"))) {
                return new Object[]{bag, packageUse(order, bag)};
            }
        }
        throw Backend.error(422, "充电包不可用");
    }

    /** The user's available coupons (kept with the receipts) and group discounts for an order, valued against what is left after the package. */
    private static JSONObject discounts(Backend b, JSONObject user, JSONObject order, Object[] bag) {
        double base = Double.parseDouble(order.getString("amount")) - (bag == null ? 0 : ((double[]) bag[1])[1]);
        JSONArray coupons = new JSONArray();
        JSONArray allCoupons = b.data.getJSONArray("coupons");
        for (Object o : allCoupons == null ? new JSONArray() : allCoupons) {
            JSONObject coupon = (JSONObject) o;
            JSONObject definition = (JSONObject) coupon.getJSONObject("couponDefinition").clone();
            double least = definition.getJSONObject("limitation") == null ? 0 : definition.getJSONObject("limitation").getDoubleValue("orderAmountGreaterThan");
            if (!user.getString("id").equals(coupon.getString("userId")) || !"available".equals(coupon.getString("status")) || base <= least) {
                continue;
            }
            double value = definition.getDoubleValue("couponValue");
            double off = "free".equals(definition.getString("couponType")) ? base
                    : "discount".equals(definition.getString("couponType")) ? base * value / 100 : Math.min(value, base);
            definition.put("orderAmountGreaterThan", String.valueOf(least));
            coupons.add(((JSONObject) coupon.clone()).fluentPut("couponDefinition", definition).fluentPut("discountValue", round(off))
                    .fluentPut("beginTime", isoTime(coupon.getLong("beginTime"))).fluentPut("endTime", isoTime(coupon.getLong("endTime"))));
        }
        JSONArray groups = new JSONArray();
        for (Object o : b.data.getJSONArray("group_discounts")) {
            JSONObject group = (JSONObject) o;
            if (user.getString("id").equals(group.getString("user_id"))) {
                double percentage = Double.parseDouble(group.getJSONObject("discount").getString("percentage"));
                groups.add(((JSONObject) group.clone())
                        .fluentPut("applicable", group.getJSONArray("station_ids").contains(order.getJSONObject("charge_station").getString("serial_number")))
                        .fluentPut("discount_value", round(base * percentage / 100)));
            }
        }
        return new JSONObject().fluentPut("coupons", coupons).fluentPut("group_discounts", groups);
    }

    /** Epoch seconds (as the coupon list has them) as the time at +08:00 the settlement reads dates from; null stays null. */
    private static String isoTime(Long seconds) {
        return seconds == null ? null : java.time.Instant.ofEpochSecond(seconds).atOffset(java.time.ZoneOffset.ofHours(8)).toString();
    }

    private static Object pay(Backend b, Backend.Call call) {
        JSONObject user = call.user();
        JSONObject order = orderById(b, user, call.path(1));
        if (!"unpaid".equals(order.getString("status"))) {
            throw Backend.error(422, "订单无需支付");
        }
        Object[] bag = packageDiscount(b, user, order, call.param("charging_package_id"));
        JSONObject offers = discounts(b, user, order, bag);
        double amount = Double.parseDouble(order.getString("amount"));
        double bagOff = bag == null ? 0 : ((double[]) bag[1])[1];
        double couponOff = 0;
        double groupOff = 0;
        JSONObject usedCoupon = null;
        String discountId = call.param("discount_id");
        if (discountId != null && "Group".equals(call.param("discount_type"))) {
            for (Object o : offers.getJSONArray("group_discounts")) {
                JSONObject group = (JSONObject) o;
                if (discountId.equals(group.getJSONObject("group").getString("id")) && group.getBooleanValue("applicable")) {
                    groupOff = group.getDoubleValue("discount_value");
                    order.getJSONArray("rule_usages").add(new JSONObject().fluentPut("group", group.getJSONObject("group")));
                }
            }
        } else if (discountId != null) {
            for (Object o : offers.getJSONArray("coupons")) {
                if (discountId.equals(((JSONObject) o).getString("id"))) {
                    couponOff = ((JSONObject) o).getDoubleValue("discountValue");
                    usedCoupon = StartRoutes.find(b.data.getJSONArray("coupons"), discountId);
                }
            }
        }
        double payable = Math.max(0, amount - bagOff - couponOff - groupOff);
        double balance = user.getDoubleValue("balance");
        if (payable > balance) {
            throw Backend.error(422, "balance_not_enough", "余额不足，请先充值");
        }
        user.put("balance", round(balance - payable));
        if (usedCoupon != null) {
            usedCoupon.put("status", "used");
        }
        if (bag != null) {
            JSONObject used = (JSONObject) bag[0];
            used.put("remaining_power", round(used.getDoubleValue("remaining_power") - ((double[]) bag[1])[0]));
        }
        order.put("status", "paid");
        order.put("payable_amount", money(payable));
        order.put("payment", new JSONObject().fluentPut("actual_amount", money(payable)).fluentPut("reward_amount", "0.00"));
        order.put("order_discount", new JSONObject().fluentPut("amount", money(amount - payable)));
        // only the discounts the order has: the app takes any value sent as one it has
        JSONObject discount = new JSONObject();
        if (groupOff > 0) {
            discount.put("group_discount_amount", money(groupOff));
        }
        if (couponOff > 0) {
            discount.put("coupon_discount_amount", money(couponOff));
        }
        if (bag != null) {
            discount.fluentPut("charging_package_power", money(((double[]) bag[1])[0])).put("charging_package_discount_amount", money(bagOff));
        }
        order.put("charging_discount", discount);
        order.put("if_can_receipt", true);
        b.push.orderChanged((JSONObject) order.clone());
        return withBalance(order, user);
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }
}
