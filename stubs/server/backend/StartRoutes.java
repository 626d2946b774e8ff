package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/** What the app asks for on its way to the main screen: the station cache and the push token. */
final class StartRoutes {

    private StartRoutes() {
    }

    /** The item of a list with the given id; 404 when there is none. */
    static JSONObject find(JSONArray items, String id) {
        for (Object item : items) {
            if (id.equals(((JSONObject) item).getString("id"))) {
                return (JSONObject) item;
            }
        }
        throw Backend.error(404, "找不到 " + id);
    }

    /** An activity as the app gets it: its page at this server's own address. */
    private static JSONObject activity(Backend b, JSONObject stored) {
        JSONObject activity = (JSONObject) stored.clone();
        JSONObject page = activity.getJSONObject("openWayData");
        return activity.fluentPut("openWayData", new JSONObject().fluentPut("pageUrl", b.baseUrl() + page.getString("pageUrl")));
    }

    static void register(Backend b) {
        b.route("GET", "/api/charge_stations/cache/version",
                call -> new JSONObject().fluentPut("version", b.data.getLongValue("cache_version")));
        b.route("GET", "/system/share_folder/ev_charging_stations.json.zip", call -> {
            JSONArray stations = b.data.getJSONArray("stations");
            JSONObject cache = new JSONObject()
                    .fluentPut("version", b.data.getLongValue("cache_version"))
                    .fluentPut("count", stations.size())
                    .fluentPut("ev_charging_stations", stations);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("ev_charging_stations.json"));
                zip.write(cache.toJSONString().getBytes(StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return new MockResponse().setHeader("Content-Type", "application/zip")
                    .setBody(new Buffer().write(bytes.toByteArray()));
        });
        b.route("GET", "/api/activities", call -> {
            JSONArray activities = new JSONArray();
            for (Object o : b.data.getJSONArray("activities")) {
                activities.add(activity(b, (JSONObject) o));
            }
            return new JSONObject().fluentPut("activities", activities);
        });
        b.route("GET", "/api/activities/{id}", call -> activity(b, find(b.data.getJSONArray("activities"), call.path(1))));
        b.route("GET", "/api/v3/auths/ws_token", call -> {
            String token = UUID.randomUUID().toString();
            b.data.getJSONObject("ws_tokens").put(token, call.user().getString("id"));
            return new JSONObject().fluentPut("ws_token", token);
        });
    }
}
