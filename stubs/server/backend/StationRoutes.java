package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Stations as the map card, the search screens and the detail page ask for them, their favourites,
 * comments, pictures and the map's filter options. Chargers are read from the "chargers" list when there is one.
 */
final class StationRoutes {

    private StationRoutes() {
    }

    /**
     * A station by its id, which is also its serial number, merged with its detail when it has one (the detail's
     * text fields empty where neither has them); 404 when there is none.
     */
    static JSONObject station(Backend b, String key) {
        for (Object o : b.data.getJSONArray("stations")) {
            JSONObject station = (JSONObject) o;
            if (key.equals(station.getString("id"))) {
                JSONObject merged = new JSONObject();
                merged.putAll(station);
                JSONObject details = b.data.getJSONObject("station_details").getJSONObject(key);
                if (details != null) {
                    merged.putAll(details);
                }
                for (String field : new String[] {"province", "service_tel", "service_hours", "parking_fee"}) {
                    merged.putIfAbsent(field, "");
                }
                merged.put("serial_number", key);
                return merged;
            }
        }
        throw Backend.error(404, "找不到充电站 " + key);
    }

    static List<JSONObject> chargers(Backend b, String stationId) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = b.data.getJSONArray("chargers");
        if (all != null) {
            for (Object o : all) {
                if (stationId.equals(((JSONObject) o).getString("station_id"))) {
                    out.add((JSONObject) o);
                }
            }
        }
        return out;
    }

    private static String code(JSONObject charger, String key) {
        Object value = charger.get(key);
        return value instanceof JSONObject ? ((JSONObject) value).getString("code") : (String) value;
    }

    /** How many chargers of a type (AC/DC) a station has, only the available ones when asked. */
    private static int count(Backend b, String stationId, String type, boolean available) {
        int n = 0;
        for (JSONObject charger : chargers(b, stationId)) {
            if (type.equals(code(charger, "charger_type")) && (!available || "available".equals(code(charger, "status")))) {
                n++;
            }
        }
        return n;
    }

    /** The lowest and highest total price per kWh of the station's chargers' billing rules. */
    private static double[] prices(Backend b, String stationId) {
        double[] range = {0, 0};
        JSONObject rules = b.data.getJSONObject("billing_rules");
        boolean first = true;
        for (JSONObject charger : chargers(b, stationId)) {
            JSONObject rule = rules == null ? null : rules.getJSONObject(charger.getString("billing_rule_id"));
            JSONArray periods = rule == null ? null : rule.getJSONArray("period_pricings");
            for (Object p : periods == null ? new JSONArray() : periods) {
                double price = ((JSONObject) p).getDoubleValue("total_price");
                range[0] = first ? price : Math.min(range[0], price);
                range[1] = first ? price : Math.max(range[1], price);
                first = false;
            }
        }
        return range;
    }

    private static List<JSONObject> comments(Backend b, String stationId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : b.data.getJSONArray("station_comments")) {
            if (stationId.equals(((JSONObject) o).getString("station_id"))) {
                out.add(0, (JSONObject) o);
            }
        }
        return out;
    }

    private static int stars(JSONObject comment) {
        return Math.round((comment.getIntValue("charging_speed_stars") + comment.getIntValue("environment_stars")
                + comment.getIntValue("pricing_stars")) / 3f);
    }

    private static String operatorName(Backend b, String id) {
        for (Object o : b.data.getJSONArray("operators")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return ((JSONObject) o).getString("name");
            }
        }
        return "";
    }

    /** Straight-line distance in km. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
    }

    /** The stations whose name holds the keyword (all when none), within distance km of the point when both are given, nearest first. */
    private static List<JSONObject> search(Backend b, String keyword, String lat, String lng, String within, String cityId) {
        String cityName = null;
        JSONArray cities = b.data.getJSONArray("cities");
        for (Object o : cities == null ? new JSONArray() : cities) {
            if (cityId != null && cityId.equals(((JSONObject) o).getString("code"))) {
                cityName = ((JSONObject) o).getString("name");
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (Object o : b.data.getJSONArray("stations")) {
            JSONObject station = station(b, ((JSONObject) o).getString("id"));
            if (keyword != null && !station.getString("name").contains(keyword)
                    || cityName != null && !cityName.equals(station.getString("city"))) {
                continue;
            }
            double km = lat == null || lng == null ? 0 : distance(Double.parseDouble(lat), Double.parseDouble(lng),
                    station.getDoubleValue("latitude"), station.getDoubleValue("longitude"));
            if (within == null || lat == null || km <= Double.parseDouble(within)) {
                out.add(station.fluentPut("distance", km));
            }
        }
        out.sort(Comparator.comparingDouble(s -> s.getDoubleValue("distance")));
        return out;
    }

    private static JSONObject favourite(Backend b, JSONObject user, String stationId) {
        for (Object o : b.data.getJSONArray("favourites")) {
            JSONObject f = (JSONObject) o;
            if (user.getString("id").equals(f.getString("user_id")) && stationId.equals(f.getString("station_id"))) {
                return f;
            }
        }
        return null;
    }

    static void register(Backend b) {
        b.seed("stations.json");

        b.route("GET", "/api/v3/options/map_filter_options", call -> {
            JSONArray providers = new JSONArray();
            for (Object o : b.data.getJSONArray("operators")) {
                providers.add(new JSONObject().fluentPut("id", ((JSONObject) o).getString("id")).fluentPut("name", ((JSONObject) o).getString("name")));
            }
            return new JSONObject().fluentPut("service_providers", providers).fluentPut("tags", b.data.getJSONArray("map_filter_tags"));
        });

        // The map's station card.
        b.route("GET", "/api/charge_stations/{id}", call -> {
            JSONObject s = station(b, call.path(1));
            String id = s.getString("id");
            return new JSONObject().fluentPut("name", s.getString("name")).fluentPut("serial_number", s.getString("serial_number"))
                    .fluentPut("address", s.getString("address")).fluentPut("stationable_type", s.getString("stationable_type"))
                    .fluentPut("floor_price", String.valueOf(prices(b, id)[0]))
                    .fluentPut("latitude", s.getString("latitude")).fluentPut("longitude", s.getString("longitude"))
                    .fluentPut("ac_available_count", count(b, id, "AC", true)).fluentPut("ac_total_count", count(b, id, "AC", false))
                    .fluentPut("dc_available_count", count(b, id, "DC", true)).fluentPut("dc_total_count", count(b, id, "DC", false))
                    .fluentPut("service_provider", operatorName(b, s.getString("service_provider_id")));
        });

        b.route("GET", "/api/charge_stations/{sn}/chargers", call -> {
            String id = station(b, call.path(1)).getString("id");
            String wanted = call.param("status") == null || call.param("status").isEmpty() ? null
                    : b.data.getJSONObject("charger_status_filters").getString(call.param("status"));
            List<JSONObject> results = new ArrayList<>();
            for (JSONObject c : chargers(b, id)) {
                String status = code(c, "status");
                if (wanted == null || wanted.equals(status)) {
                    results.add(new JSONObject().fluentPut("name", c.getString("name")).fluentPut("serial_number", c.getString("serial_number"))
                            .fluentPut("status", new JSONObject().fluentPut("code", status)
                                    .fluentPut("name", b.data.getJSONObject("charger_status_names").getString(status)))
                            .fluentPut("plug_type", c.get("plug_type")).fluentPut("charger_type", c.get("charger_type"))
                            .fluentPut("charge_rate", new JSONObject().fluentPut("name", c.getString("rated_power"))));
                }
            }
            return new JSONObject().fluentPut("results", call.page(results));
        });

        // The station detail page.
        b.route("GET", "/api/v3/ev_charging_stations/{sn}", call -> {
            JSONObject s = station(b, call.path(1));
            String id = s.getString("id");
            List<JSONObject> comments = comments(b, id);
            double stars = s.getDoubleValue("avg_stars");
            if (!comments.isEmpty()) {
                stars = comments.stream().mapToInt(StationRoutes::stars).average().getAsDouble();
            }
            JSONArray groups = new JSONArray();
            JSONArray discounts = b.data.getJSONArray("group_discounts");
            for (Object o : call.user == null || discounts == null ? new JSONArray() : discounts) {
                JSONObject d = (JSONObject) o;
                JSONArray stationIds = d.getJSONArray("station_ids");
                if (call.user.getString("id").equals(d.getString("user_id")) && stationIds != null && stationIds.contains(id)) {
                    groups.add(new JSONObject().fluentPut("name", d.getJSONObject("group").getString("name"))
                            .fluentPut("icon_url", d.getJSONObject("group").getString("icon_url")));
                }
            }
            double[] prices = prices(b, id);
            JSONArray pictures = new JSONArray();
            for (Object p : s.getJSONArray("pictures") == null ? new JSONArray() : s.getJSONArray("pictures")) {
                pictures.add(((JSONObject) ((JSONObject) p).clone()).fluentPut("medium_url", HomeRoutes.absolute(b, ((JSONObject) p).getString("medium_url"))));
            }
            return new JSONObject().fluentPut("id", id).fluentPut("name", s.getString("name")).fluentPut("province", s.getString("province"))
                    .fluentPut("city", s.getString("city")).fluentPut("address", s.getString("address"))
                    .fluentPut("service_tel", s.getString("service_tel")).fluentPut("service_hours", s.getString("service_hours"))
                    .fluentPut("parking_fee", s.getString("parking_fee")).fluentPut("stationable_type", s.getString("stationable_type"))
                    .fluentPut("latitude", s.getDoubleValue("latitude")).fluentPut("longitude", s.getDoubleValue("longitude"))
                    .fluentPut("floor_price", prices[0]).fluentPut("ceiling_price", prices[1])
                    .fluentPut("avg_stars", stars).fluentPut("car_types_count", s.getIntValue("car_types_count"))
                    .fluentPut("station_comments_count", comments.size()).fluentPut("support_charging", s.getBooleanValue("support_charging"))
                    .fluentPut("service_provider", new JSONObject().fluentPut("name", operatorName(b, s.getString("service_provider_id"))))
                    .fluentPut("pictures", pictures)
                    .fluentPut("groups", groups);
        });

        // Search by name (and city), nearest first.
        b.route("GET", "/api/v3/ev_charging_stations", call -> {
            JSONArray results = new JSONArray();
            for (JSONObject s : call.page(search(b, call.param("station_name"), call.param("latitude"), call.param("longitude"),
                    call.param("distance"), call.param("city_id"))).toJavaList(JSONObject.class)) {
                String id = s.getString("id");
                results.add(new JSONObject().fluentPut("name", s.getString("name")).fluentPut("serial_number", s.getString("serial_number"))
                        .fluentPut("province", s.getString("province")).fluentPut("city", s.getString("city"))
                        .fluentPut("address", s.getString("address")).fluentPut("stationable_type", s.getString("stationable_type"))
                        .fluentPut("latitude", s.getString("latitude")).fluentPut("longitude", s.getString("longitude"))
                        .fluentPut("distance", s.getDoubleValue("distance"))
                        .fluentPut("ac_guns_count", count(b, id, "AC", false)).fluentPut("ac_available_guns_count", count(b, id, "AC", true))
                        .fluentPut("dc_guns_count", count(b, id, "DC", false)).fluentPut("dc_available_guns_count", count(b, id, "DC", true))
                        .fluentPut("current_total_price", prices(b, id)[0]).fluentPut("app_tags", new JSONArray()));
            }
            return new JSONObject().fluentPut("results", results);
        });

        b.route("GET", "/api/favourites", call -> {
            JSONObject user = call.user();
            List<JSONObject> results = new ArrayList<>();
            for (Object o : b.data.getJSONArray("favourites")) {
                JSONObject f = (JSONObject) o;
                if (user.getString("id").equals(f.getString("user_id"))) {
                    JSONObject s = station(b, f.getString("station_id"));
                    String id = s.getString("id");
                    results.add(new JSONObject().fluentPut("name", s.getString("name")).fluentPut("serial_number", s.getString("serial_number"))
                            .fluentPut("province", s.getString("province")).fluentPut("city", s.getString("city"))
                            .fluentPut("address", s.getString("address")).fluentPut("latitude", s.getDoubleValue("latitude"))
                            .fluentPut("longitude", s.getDoubleValue("longitude"))
                            .fluentPut("available_chargers_count", count(b, id, "AC", true) + count(b, id, "DC", true)));
                }
            }
            return new JSONObject().fluentPut("results", call.page(results));
        });
        b.route("GET", "/api/favourites/{sn}", call -> new JSONObject()
                .fluentPut("is_favourite", favourite(b, call.user(), station(b, call.path(1)).getString("id")) != null));
        b.route("POST", "/api/favourites", call -> {
            JSONObject user = call.user();
            String id = station(b, call.require("serial_number")).getString("id");
            if (favourite(b, user, id) != null) {
                throw Backend.error(422, "已收藏");
            }
            b.data.getJSONArray("favourites").add(new JSONObject().fluentPut("user_id", user.getString("id")).fluentPut("station_id", id));
            return new JSONObject().fluentPut("result", "Create_succeed");
        });
        b.route("DELETE", "/api/favourites/{sn}", call -> {
            JSONObject f = favourite(b, call.user(), station(b, call.path(1)).getString("id"));
            if (f == null) {
                throw Backend.error(404, "未收藏");
            }
            b.data.getJSONArray("favourites").remove(f);
            return new JSONObject().fluentPut("result", "Delete_succeed");
        });

        b.route("GET", "/api/charger_station_comment/station_list/{sn}", call -> {
            List<JSONObject> results = new ArrayList<>();
            for (JSONObject c : comments(b, station(b, call.path(1)).getString("id"))) {
                JSONArray pictures = new JSONArray();
                for (Object p : c.getJSONArray("pictures")) {
                    pictures.add(new JSONObject().fluentPut("image_url", HomeRoutes.absolute(b, (String) p)));
                }
                JSONArray discusses = new JSONArray();
                for (Object o : c.getJSONArray("discusses")) {
                    JSONObject d = (JSONObject) o;
                    discusses.add(new JSONObject().fluentPut("content", d.getString("content")).fluentPut("from_user", d.get("from_user"))
                            .fluentPut("to_user", d.get("to_user")));
                }
                results.add(new JSONObject().fluentPut("id", c.getString("id")).fluentPut("user_id", c.getJSONObject("user").getString("id"))
                        .fluentPut("content", c.getString("content")).fluentPut("count", discusses.size()).fluentPut("star", stars(c))
                        .fluentPut("created_at", c.getLongValue("created_at")).fluentPut("user", c.get("user"))
                        .fluentPut("pictures", pictures).fluentPut("station_comment_discusses", discusses));
            }
            return new JSONObject().fluentPut("results", call.page(results));
        });
        b.route("POST", "/api/charger_station_comment", call -> {
            JSONObject user = call.user();
            String id = station(b, call.require("charger_station_sn")).getString("id");
            JSONArray pictures = new JSONArray();
            for (byte[] picture : call.files.values()) {
                String name = UUID.randomUUID() + ".jpg";
                b.data.getJSONObject("uploaded_pictures").put(name, picture);
                pictures.add("/pictures/" + name);
            }
            b.data.getJSONArray("station_comments").add(new JSONObject().fluentPut("id", UUID.randomUUID().toString()).fluentPut("station_id", id)
                    .fluentPut("user", new JSONObject().fluentPut("id", user.getString("id")).fluentPut("nick_name", user.getString("nickName"))
                            .fluentPut("icon_url", user.getString("iconUrl")))
                    .fluentPut("content", call.require("content"))
                    .fluentPut("charging_speed_stars", Integer.parseInt(call.require("charging_speed_stars")))
                    .fluentPut("environment_stars", Integer.parseInt(call.require("environment_stars")))
                    .fluentPut("pricing_stars", Integer.parseInt(call.require("pricing_stars")))
                    .fluentPut("created_at", System.currentTimeMillis() / 1000).fluentPut("pictures", pictures).fluentPut("discusses", new JSONArray()));
            return new JSONObject().fluentPut("result", "ok");
        });
        // A picture: one a comment uploaded, or a plain placeholder for a station's seeded one.
        b.route("GET", "/pictures/{file}", call -> {
            String path = "/pictures/" + call.path(1);
            byte[] uploaded = (byte[]) b.data.getJSONObject("uploaded_pictures").get(call.path(1));
            if (uploaded != null) {
                return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(uploaded));
            }
            for (Object details : b.data.getJSONObject("station_details").values()) {
                for (Object p : ((JSONObject) details).getJSONArray("pictures")) {
                    if (path.equals(((JSONObject) p).getString("medium_url"))) {
                        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(HomeRoutes.picture(call.path(1))));
                    }
                }
            }
            throw Backend.error(404, "找不到 " + path);
        });
        // A reply to a comment, or to one of its replies' authors.
        b.route("POST", "/api/station_comment_discusses", call -> {
            JSONObject user = call.user();
            String commentId = call.require("comment_id");
            for (Object o : b.data.getJSONArray("station_comments")) {
                JSONObject c = (JSONObject) o;
                if (commentId.equals(c.getString("id"))) {
                    JSONObject to = null;
                    String toId = call.param("to_user_id");
                    for (Object d : c.getJSONArray("discusses")) {
                        JSONObject from = ((JSONObject) d).getJSONObject("from_user");
                        if (toId != null && toId.equals(from.getString("id"))) {
                            to = new JSONObject().fluentPut("nick_name", from.getString("nick_name"));
                        }
                    }
                    c.getJSONArray("discusses").add(new JSONObject().fluentPut("content", call.require("content"))
                            .fluentPut("from_user", new JSONObject().fluentPut("id", user.getString("id"))
                                    .fluentPut("nick_name", user.getString("nickName")).fluentPut("icon_url", user.getString("iconUrl")))
                            .fluentPut("to_user", to));
                    return new JSONObject().fluentPut("result", "ok");
                }
            }
            throw Backend.error(404, "找不到评论 " + commentId);
        });
    }
}
