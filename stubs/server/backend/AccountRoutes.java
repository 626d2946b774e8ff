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

/**
 * Sign-in by SMS code: a code goes to a phone (kept in smsCodes, where a test reads it), a second
 * request for the same phone within a minute needs the image captcha's answer, and signing in
 * with the right code gives the user a token.
 */
final class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/sms/code", call -> {
            String phone = call.require("phone_number");
            JSONObject sentAt = b.data.getJSONObject("sms_sent_at");
            JSONObject captchas = b.data.getJSONObject("captchas");
            Long last = sentAt.getLong(phone);
            if (last != null && System.currentTimeMillis() - last < 60_000) {
                Object answer = captchas.remove(String.valueOf(call.param("rucaptcha_key")));
                if (answer == null || !answer.equals(call.param("computation"))) {
                    throw Backend.error(422, call.param("rucaptcha_key") == null ? 1001 : 1002, "请输入图形验证码");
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
            JSONObject info = call.json == null ? null : call.json.getJSONObject("info");
            String phone = info == null ? null : info.getString("phone_number");
            String code = info == null ? null : info.getString("sms_code");
            if (phone == null || code == null || !code.equals(b.smsCodes.get(phone))) {
                throw Backend.error(422, "验证码错误");
            }
            b.smsCodes.remove(phone);
            JSONObject user = b.signIn(phone);
            return new JSONObject().fluentPut("user", new JSONObject().fluentPut("access_token", user.getString("access_token")));
        });
        b.route("GET", "/api/users/info", call -> call.user());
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
