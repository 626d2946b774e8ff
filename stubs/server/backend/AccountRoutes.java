package backend;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The account: sign-in by SMS code (a code goes to a phone, kept in smsCodes, where a test reads
 * it; a second request for the same phone within a minute needs the image captcha's answer) or by
 * WeChat/Weibo (an account not yet known is bound to a phone first), the profile and its avatar,
 * unbinding a linked account, sign-out, feedback and the discount payment preference.
 */
final class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(Backend b) {
        b.seed("account.json");
        b.route("GET", "/api/sms/code", call -> {
            String phone = call.require("phone_number");
            JSONObject sentAt = b.data.getJSONObject("sms_sent_at");
            JSONObject captchas = b.data.getJSONObject("captchas");
            Long last = sentAt.getLong(phone);
            if (last != null && System.currentTimeMillis() - last < 60_000) {
                Object answer = captchas.remove(String.valueOf(call.param("rucaptcha_key")));
                if (answer == null || !answer.equals(call.param("computation"))) {
                    boolean asked = call.param("rucaptcha_key") == null;
                    throw new Backend.Failure(422, new JSONObject().fluentPut("code", asked ? 1001 : 1005)
                            .fluentPut("error", asked ? "请输入图形验证码" : "图形验证码错误"));
                }
            }
            sentAt.put(phone, System.currentTimeMillis());
            b.smsCodes.put(phone, String.format("%06d", RANDOM.nextInt(1_000_000)));
            return new JSONObject().fluentPut("result", "验证码已发送");
        });
        b.route("GET", "/api/sms/rucaptcha", call -> {
            int x = 1 + RANDOM.nextInt(9);
            int y = 1 + RANDOM.nextInt(9);
            String key = UUID.randomUUID().toString();
            b.data.getJSONObject("captchas").put(key, String.valueOf(x + y));
            return new JSONObject().fluentPut("rucaptchaKey", key)
                    .fluentPut("imageData", "data:image/png;base64," + image(x + " + " + y + " = ?"));
        });
        b.route("POST", "/api/users/sign_in", call -> {
            if (call.json == null) {
                // a third-party account not yet known is bound to the phone the code went to
                JSONObject oauth = b.data.getJSONObject("pending_oauths").getJSONObject(call.require("oauth"));
                if (oauth == null) {
                    throw Backend.error(422, "授权已失效");
                }
                JSONObject user = signInBySms(b, call.param("phone_number"), call.param("sms_code"));
                user.getJSONArray("oauths").add(oauth);
                b.data.getJSONObject("pending_oauths").remove(oauth.getString("id"));
                return new JSONObject().fluentPut("user", new JSONObject().fluentPut("access_token", user.getString("access_token")));
            }
            JSONObject info = call.json.getJSONObject("info");
            String type = call.json.getString("type");
            if ("Sms".equals(type)) {
                JSONObject user = signInBySms(b, info == null ? null : info.getString("phone_number"), info == null ? null : info.getString("sms_code"));
                return new JSONObject().fluentPut("user", new JSONObject().fluentPut("access_token", user.getString("access_token")));
            }
            // WeChat's code or Weibo's uid stands for the account its server would name
            String gateway = "Wechat".equals(type) ? "wechat" : "weibo";
            String uid = info == null ? null : info.getString("Wechat".equals(type) ? "code" : "weibo_uid");
            if (uid == null || uid.isEmpty()) {
                throw Backend.error(422, "授权失败");
            }
            for (Object o : b.data.getJSONArray("users")) {
                for (Object a : ((JSONObject) o).getJSONArray("oauths")) {
                    if (gateway.equals(((JSONObject) a).getString("gateway")) && uid.equals(((JSONObject) a).getString("uid"))) {
                        JSONObject user = b.signIn(((JSONObject) o).getString("mobile"));
                        return new JSONObject().fluentPut("user", new JSONObject().fluentPut("access_token", user.getString("access_token")));
                    }
                }
            }
            JSONObject pending = b.data.getJSONObject("pending_oauths");
            String id = "o" + UUID.randomUUID().toString().substring(0, 8);
            pending.put(id, new JSONObject().fluentPut("id", id).fluentPut("gateway", gateway).fluentPut("uid", uid)
                    .fluentPut("nickName", "wechat".equals(gateway) ? "微信用户" : "微博用户"));
            return new JSONObject().fluentPut("oauth", id);
        });
        b.route("GET", "/api/users/info", call -> call.user());
        b.route("PUT", "/api/users/info", call -> {
            JSONObject user = call.user();
            if (call.files.containsKey("user[avatar]")) {
                b.data.getJSONObject("avatars").put(user.getString("id"), Base64.getEncoder().encodeToString(call.files.get("user[avatar]")));
                user.put("iconUrl", b.baseUrl() + "/avatars/" + user.getString("id") + "?v=" + System.nanoTime());
                return new JSONObject().fluentPut("result", true);
            }
            if (call.param("user[nick_name]") != null) {
                user.put("nickName", call.require("user[nick_name]"));
            }
            if (call.param("user[gender]") != null) {
                user.put("gender", call.require("user[gender]"));
            }
            if (call.param("user[mobile]") != null) {
                String mobile = call.require("user[mobile]");
                if (!call.require("user[sms_code]").equals(b.smsCodes.get(mobile))) {
                    throw Backend.error(422, "验证码错误");
                }
                b.smsCodes.remove(mobile);
                user.put("mobile", mobile);
            }
            return new JSONObject().fluentPut("result", true);
        });
        b.route("GET", "/avatars/{id}", call -> new MockResponse().setHeader("Content-Type", "image/jpeg")
                .setBody(new Buffer().write(Base64.getDecoder().decode(b.data.getJSONObject("avatars").getString(call.path(1))))));
        b.route("POST", "/api/users/unbind/accounts/auth", call -> {
            JSONObject user = call.user();
            if (!call.require("sms_code").equals(b.smsCodes.get(user.getString("mobile")))) {
                throw Backend.error(422, "验证码错误");
            }
            b.smsCodes.remove(user.getString("mobile"));
            boolean removed = user.getJSONArray("oauths").removeIf(o -> call.require("oauth").equals(((JSONObject) o).getString("id")));
            return new JSONObject().fluentPut("result", removed);
        });
        b.route("DELETE", "/api/users/sign_out", call -> {
            call.user().put("access_token", null);
            return new JSONObject().fluentPut("result", "已退出登录");
        });
        b.route("POST", "/api/feedbacks", call -> {
            call.user();
            b.data.getJSONArray("feedbacks").add(new JSONObject(new java.util.HashMap<>(call.params)).fluentRemove("access_token"));
            return new JSONObject().fluentPut("result", true);
        });
        b.route("GET", "/api/v3/users/discount_payment_setting", call -> setting(call.user()));
        b.route("PUT", "/api/v3/users/discount_payment_setting", call -> {
            setting(call.user()).fluentPut("autoDiscount", String.valueOf(call.json.getBooleanValue("auto_discount")))
                    .fluentPut("priorityDiscountType", call.json.getString("priority_discount_type"));
            return new JSONObject();
        });
    }

    /** The user of the phone, signed in, when the code is the one last sent to it. */
    private static JSONObject signInBySms(Backend b, String phone, String code) {
        if (phone == null || code == null || !code.equals(b.smsCodes.get(phone))) {
            throw Backend.error(422, "验证码错误");
        }
        b.smsCodes.remove(phone);
        return b.signIn(phone);
    }

    /** The user's discount payment preference, manual until set. */
    private static JSONObject setting(JSONObject user) {
        if (user.getJSONObject("discount_payment_setting") == null) {
            user.put("discount_payment_setting", new JSONObject().fluentPut("autoDiscount", "false").fluentPut("priorityDiscountType", ""));
        }
        return user.getJSONObject("discount_payment_setting");
    }

    private static String image(String text) {
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(Color.DARK_GRAY);
        g.drawString(text, 10, 25);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
