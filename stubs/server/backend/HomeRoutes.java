/*
 * Serves the home page data seeded from home.json, turning server-relative image and link paths
 * into full addresses through absolute. Pictures and APK downloads are made on request rather than
 * stored: picture draws a coloured 640 by 320 PNG from the file name, and apk builds a zip holding
 * a manifest that names the version plus 512 KB of bytes from a Random seeded by the version name,
 * so the same release always gives the same bytes. The version check compares the last release
 * with the client's version code and asks for a forced update when any newer release sets
 * constraint. The station list filters by keyword and by haversine distance, then sorts and cuts
 * the result to the page size.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The home page's content (carousels, news, their pictures), the station list around a place or by
 * keyword, the cities, and the app releases with their APK files.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(Backend b) {
        b.seed("home.json");
        b.route("GET", "/api/carousels", call -> {
            JSONArray carousels = new JSONArray();
            for (Object o : b.data.getJSONArray("carousels")) {
                JSONObject carousel = (JSONObject) ((JSONObject) o).clone();
                carousel.put("image", absolute(b, carousel.getString("image")));
                carousel.put("target", absolute(b, carousel.getString("target")));
                carousels.add(carousel);
            }
            return new JSONObject().fluentPut("carousels", carousels);
        });
        b.route("GET", "/api/wechat_materials", call -> {
            JSONArray results = new JSONArray();
            for (Object o : call.page(b.data.getJSONArray("wechat_materials"))) {
                JSONObject news = (JSONObject) ((JSONObject) o).clone();
                news.put("coverUrl", absolute(b, news.getString("coverUrl")));
                news.put("url", absolute(b, news.getString("url")));
                results.add(news);
            }
            return new JSONObject().fluentPut("results", results);
        });
        b.route("GET", "/images/{file}", call -> {
            String path = "/images/" + call.path(1);
            for (String list : new String[]{"carousels", "wechat_materials"}) {
                for (Object o : b.data.getJSONArray(list)) {
                    if (((JSONObject) o).containsValue(path)) {
                        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(picture(call.path(1))));
                    }
                }
            }
            throw Backend.error(404, "找不到 " + path);
        });
        b.route("GET", "/api/area/cities", call -> {
            String name = call.param("name");
            JSONArray cities = new JSONArray();
            for (Object o : b.data.getJSONArray("cities")) {
                if (name == null || ((JSONObject) o).getString("name").contains(name)) {
                    cities.add(o);
                }
            }
            return cities;
        });
        b.route("GET", "/api/v2/charge_stations", call -> stations(b, call));
        b.route("GET", "/api/version_update", call -> {
            String current = call.require("version_code");
            JSONArray releases = b.data.getJSONArray("app_releases");
            if (releases.isEmpty()) {
                throw Backend.error(404, "暂无版本信息");
            }
            JSONObject latest = releases.getJSONObject(releases.size() - 1);
            boolean update = compareVersions(latest.getString("version_name"), current) > 0;
            boolean constraint = false;
            for (Object o : releases) {
                JSONObject release = (JSONObject) o;
                if (compareVersions(release.getString("version_name"), current) > 0) {
                    constraint |= release.getBooleanValue("constraint");
                }
            }
            return new JSONObject().fluentPut("update", update)
                    .fluentPut("new_version", latest.getString("version_name"))
                    .fluentPut("apk_file_url", update ? b.baseUrl() + latest.getString("apk") : "")
                    .fluentPut("update_log", latest.getString("update_log"))
                    .fluentPut("target_size", update ? (apk(latest).length / 1024 + 1) + "K" : "")
                    .fluentPut("constraint", constraint);
        });
        b.route("GET", "/downloads/{file}", call -> {
            for (Object o : b.data.getJSONArray("app_releases")) {
                JSONObject release = (JSONObject) o;
                if (("/downloads/" + call.path(1)).equals(release.getString("apk"))) {
                    return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                            .setBody(new Buffer().write(apk(release)));
                }
            }
            throw Backend.error(404, "找不到 " + call.path(1));
        });
    }

    /**
     * Stations as the app's list requests ask: those whose name or address holds the keyword, and
     * those within the distance (km) of the given place, sorted by distance or by available chargers.
     */
    private static JSONArray stations(Backend b, Backend.Call call) {
        String keyword = call.param("q[search][keyword]");
        String latitude = call.param("q[search][latitude]");
        String longitude = call.param("q[search][longitude]");
        String distance = call.param("q[search][distance]");
        List<JSONObject> found = new ArrayList<>();
        for (Object o : b.data.getJSONArray("stations")) {
            JSONObject station = (JSONObject) o;
            if (keyword != null && !station.getString("name").contains(keyword)
                    && !String.valueOf(station.getString("address")).contains(keyword)) {
                continue;
            }
            JSONObject item = new JSONObject()
                    .fluentPut("serialNumber", station.getString("id"))
                    .fluentPut("name", station.getString("name"))
                    .fluentPut("address", station.getString("address"))
                    .fluentPut("cityName", station.getString("city"))
                    .fluentPut("latitude", station.getDoubleValue("latitude"))
                    .fluentPut("longitude", station.getDoubleValue("longitude"))
                    .fluentPut("stationAvailableChargers", availableChargers(b, station.getString("id")));
            if (latitude != null && longitude != null) {
                double km = distanceKm(Double.parseDouble(latitude), Double.parseDouble(longitude),
                        item.getDoubleValue("latitude"), item.getDoubleValue("longitude"));
                if (distance != null && km > Double.parseDouble(distance)) {
                    continue;
                }
                item.put("distance", km);
            }
            found.add(item);
        }
        if ("distance".equals(call.param("q[search][sort]"))) {
            found.sort(Comparator.comparingDouble(s -> s.getDoubleValue("distance")));
        } else if ("available".equals(call.param("q[search][sort]"))) {
            found.sort(Comparator.comparingInt((JSONObject s) -> s.getIntValue("stationAvailableChargers")).reversed());
        }
        String pageSize = call.param("q[page_size]");
        JSONArray out = new JSONArray();
        out.addAll(found.subList(0, pageSize == null ? found.size() : Math.min(found.size(), Integer.parseInt(pageSize))));
        return out;
    }

    /** The station's chargers, as the charging data keeps them, whose status is "available". */
    private static int availableChargers(Backend b, String stationId) {
        JSONArray chargers = b.data.getJSONArray("chargers");
        int count = 0;
        for (Object o : chargers == null ? new JSONArray() : chargers) {
            JSONObject charger = (JSONObject) o;
            Object status = charger.get("status");
            String code = status instanceof JSONObject ? ((JSONObject) status).getString("code") : String.valueOf(status);
            if (stationId.equals(charger.getString("station_id")) && "available".equals(code)) {
                count++;
            }
        }
        return count;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Compares dotted version names part by part: "1.5.0" is newer than "1.4.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** The release's package: a zip whose manifest entry names the version, with code of a small app's size (512 KB, made from the version). */
    static byte[] apk(JSONObject release) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest versionName=\"" + release.getString("version_name") + "\"/>").getBytes(StandardCharsets.UTF_8));
            byte[] code = new byte[512 * 1024];
            new java.util.Random(release.getString("version_name").hashCode()).nextBytes(code);
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(code);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** The picture behind an image path: a coloured card with the file's name. */
    static byte[] picture(String name) {
        BufferedImage image = new BufferedImage(640, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 640, 320);
        g.setColor(Color.WHITE);
        g.setFont(g.getFont().deriveFont(36f));
        g.drawString(name.replaceAll("\\.png$", ""), 40, 180);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A path on this server as the full address the app loads. */
    static String absolute(Backend b, String path) {
        return path != null && path.startsWith("/") ? b.baseUrl() + path : path;
    }
}
