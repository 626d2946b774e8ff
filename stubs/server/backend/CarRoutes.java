package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's cars (add, change the type, certify with plate number and driving licence), the car
 * brands with their types, and group applications (check a group code, apply, resubmit a rejected
 * one). Seeded from cars.json.
 */
final class CarRoutes {

    private CarRoutes() {
    }

    static void register(Backend b) {
        b.seed("cars.json");
        b.route("GET", "/api/v3/cars", call -> new JSONObject().fluentPut("results", mine(b.data.getJSONArray("cars"), call.user())));
        b.route("GET", "/api/v3/cars/{id}", call -> car(b, call));
        b.route("POST", "/api/v3/cars/car_type", call -> {
            JSONObject car = new JSONObject().fluentPut("id", "c" + (b.data.getJSONArray("cars").size() + 1))
                    .fluentPut("user_id", call.user().getString("id")).fluentPut("status", "unverified");
            setType(b, call, car);
            b.data.getJSONArray("cars").add(car);
            return car;
        });
        b.route("PUT", "/api/v3/cars/{id}/car_type", call -> {
            JSONObject car = car(b, call);
            if (!"unverified".equals(car.getString("status"))) {
                throw Backend.error(422, "车辆已提交认证，不能修改");
            }
            setType(b, call, car);
            return car;
        });
        b.route("PUT", "/api/v3/cars/{id}", call -> {
            JSONObject car = car(b, call);
            if (!"unverified".equals(car.getString("status")) && !"rejected".equals(car.getString("status"))) {
                throw Backend.error(422, "车辆已认证或正在审核");
            }
            String plate = call.require("plate_number");
            if (call.files.get("driving_license") == null || call.files.get("driving_license").length == 0) {
                throw Backend.error(422, "driving_license 不能为空");
            }
            car.put("plateNumber", plate);
            car.put("status", "verifying");
            return car;
        });
        b.route("GET", "/api/cars/brand", call -> {
            call.user();
            JSONArray brands = new JSONArray();
            for (Object o : b.data.getJSONArray("car_brands")) {
                JSONObject brand = (JSONObject) ((JSONObject) o).clone();
                brand.remove("types");
                brands.add(brand);
            }
            return call.page(brands);
        });
        b.route("GET", "/api/cars/types", call -> {
            call.user();
            return brand(b, call.require("brand")).getJSONArray("types");
        });

        b.route("GET", "/api/group_applications/all", call -> {
            JSONArray out = new JSONArray();
            for (JSONObject application : mine(b.data.getJSONArray("group_applications"), call.user())) {
                out.add(shown(b, application));
            }
            return out;
        });
        b.route("GET", "/api/group_applications/group/{sn}", call -> {
            call.user();
            group(b, call.path(1));
            return new JSONObject().fluentPut("result", true);
        });
        b.route("POST", "/api/group_applications", call -> {
            JSONObject user = call.user();
            JSONObject group = group(b, call.require("sn"));
            for (JSONObject application : mine(b.data.getJSONArray("group_applications"), user)) {
                if (group.getString("id").equals(application.getString("group_id")) && !"rejected".equals(application.getString("status"))) {
                    throw Backend.error(422, "已申请加入该集团");
                }
            }
            JSONObject application = new JSONObject().fluentPut("id", "ga" + (b.data.getJSONArray("group_applications").size() + 1))
                    .fluentPut("user_id", user.getString("id")).fluentPut("group_id", group.getString("id"))
                    .fluentPut("status", "pending").fluentPut("workflowTransitions", new JSONArray());
            transition(application);
            b.data.getJSONArray("group_applications").add(application);
            return new JSONObject().fluentPut("id", application.getString("id")).fluentPut("name", group.getString("name"));
        });
        b.route("PUT", "/api/group_applications/{id}", call -> {
            JSONObject application = null;
            for (JSONObject item : mine(b.data.getJSONArray("group_applications"), call.user())) {
                if (item.getString("id").equals(call.path(1))) {
                    application = item;
                }
            }
            if (application == null) {
                throw Backend.error(404, "找不到申请 " + call.path(1));
            }
            if (!"rejected".equals(application.getString("status"))) {
                throw Backend.error(422, "该申请不能重新提交");
            }
            application.put("status", "reexamining");
            application.put("rejectDescription", null);
            transition(application);
            return new JSONObject().fluentPut("result", true);
        });
    }

    /** The items of a list that belong to the user. */
    private static List<JSONObject> mine(JSONArray items, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : items) {
            if (user.getString("id").equals(((JSONObject) o).getString("user_id"))) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /** The user's car of the path's id; 404 for another user's car. */
    private static JSONObject car(Backend b, Backend.Call call) {
        for (JSONObject car : mine(b.data.getJSONArray("cars"), call.user())) {
            if (car.getString("id").equals(call.path(1))) {
                return car;
            }
        }
        throw Backend.error(404, "找不到车辆 " + call.path(1));
    }

    /** A typed car type, or a brand and one of its types by code. */
    private static void setType(Backend b, Backend.Call call, JSONObject car) {
        String other = call.param("other_car_type");
        if (other != null && !other.isEmpty()) {
            car.put("otherCarType", other);
            car.put("carBrand", null);
            car.put("carType", null);
            return;
        }
        JSONObject brand = brand(b, call.require("car_brand"));
        String code = call.require("car_type");
        JSONObject type = null;
        for (Object o : brand.getJSONArray("types")) {
            if (code.equals(((JSONObject) o).getString("code"))) {
                type = (JSONObject) o;
            }
        }
        if (type == null) {
            throw Backend.error(422, "车型不属于该品牌");
        }
        car.put("otherCarType", null);
        car.put("carBrand", new JSONObject().fluentPut("code", brand.getString("code")).fluentPut("name", brand.getString("name"))
                .fluentPut("icon", brand.getString("iconUrlMedium")));
        car.put("carType", type.clone());
    }

    private static JSONObject brand(Backend b, String code) {
        for (Object o : b.data.getJSONArray("car_brands")) {
            if (code.equals(((JSONObject) o).getString("code"))) {
                return (JSONObject) o;
            }
        }
        throw Backend.error(404, "找不到品牌 " + code);
    }

    /** The group of a code; 404 when no group has it. */
    private static JSONObject group(Backend b, String sn) {
        for (Object o : b.data.getJSONArray("groups")) {
            if (sn.equals(((JSONObject) o).getString("sn"))) {
                return (JSONObject) o;
            }
        }
        throw Backend.error(404, "集团码无效");
    }

    /** An application as the list shows it: with its group and the group's service provider. */
    private static JSONObject shown(Backend b, JSONObject application) {
        JSONObject group = StartRoutes.find(b.data.getJSONArray("groups"), application.getString("group_id"));
        JSONObject provider = StartRoutes.find(b.data.getJSONArray("operators"), group.getString("service_provider_id"));
        JSONObject out = (JSONObject) application.clone();
        out.put("group", new JSONObject().fluentPut("name", group.getString("name")).fluentPut("iconUrl", group.getString("iconUrl")));
        out.put("serviceProvider", new JSONObject().fluentPut("name", provider.getString("name")));
        return out;
    }

    private static void transition(JSONObject application) {
        application.getJSONArray("workflowTransitions").add(new JSONObject().fluentPut("createdTime", System.currentTimeMillis() / 1000));
    }
}
