package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The signed-in user's messages (system and reminder, each read or unread), the community posts
 * everyone sees, marking read, deleting, and the unread count the home page shows.
 */
final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(Backend b) {
        b.seed("messages.json");
        b.route("GET", "/api/messages/community", call -> {
            JSONObject user = call.user();
            return totals(b, user).fluentPut("community", call.page(b.data.getJSONArray("community")));
        });
        b.route("GET", "/api/messages/unread", call -> {
            JSONObject user = call.user();
            return new JSONObject().fluentPut("count", unread(b, user, null));
        });
        b.route("GET", "/api/messages", call -> {
            JSONObject user = call.user();
            String type = call.require("message_type");
            List<Object> list = new ArrayList<>();
            for (JSONObject message : of(b, user)) {
                if (type.equals(message.getString("message_type"))) {
                    list.add(message);
                }
            }
            list.sort((x, y) -> Long.compare(((JSONObject) y).getLongValue("createdAt"), ((JSONObject) x).getLongValue("createdAt")));
            return totals(b, user).fluentPut("messages", call.page(list));
        });
        b.route("GET", "/api/messages/{id}", call -> find(b, call.user(), call.path(1)));
        b.route("POST", "/api/messages/all", call -> {
            for (JSONObject message : of(b, call.user())) {
                message.put("status", "read");
            }
            return success();
        });
        b.route("POST", "/api/messages/read", call -> {
            JSONObject user = call.user();
            for (String id : ids(call)) {
                find(b, user, id).put("status", "read");
            }
            return success();
        });
        b.route("POST", "/api/messages/delete", call -> {
            JSONObject user = call.user();
            for (String id : ids(call)) {
                b.data.getJSONArray("messages").remove(find(b, user, id));
            }
            return success();
        });
    }

    /** The ids of a form's repeated message_ids[] fields. */
    private static List<String> ids(Backend.Call call) {
        return Arrays.asList(call.require("message_ids[]").split(","));
    }

    private static List<JSONObject> of(Backend b, JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : b.data.getJSONArray("messages")) {
            if (user.getString("id").equals(((JSONObject) o).getString("user_id"))) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    private static JSONObject find(Backend b, JSONObject user, String id) {
        for (JSONObject message : of(b, user)) {
            if (id.equals(message.getString("id"))) {
                return message;
            }
        }
        throw Backend.error(404, "消息不存在");
    }

    private static int unread(Backend b, JSONObject user, String type) {
        int count = 0;
        for (JSONObject message : of(b, user)) {
            if ("unread".equals(message.getString("status")) && (type == null || type.equals(message.getString("message_type")))) {
                count++;
            }
        }
        return count;
    }

    /** The unread counts that badge the tabs; community posts carry no read state, so all count. */
    private static JSONObject totals(Backend b, JSONObject user) {
        JSONArray community = b.data.getJSONArray("community");
        return new JSONObject().fluentPut("totalSystemMessage", unread(b, user, "system"))
                .fluentPut("totalReminderMessage", unread(b, user, "reminder"))
                .fluentPut("totalAnnounceMessage", community.size());
    }

    private static JSONObject success() {
        return new JSONObject().fluentPut("result", "success");
    }
}
