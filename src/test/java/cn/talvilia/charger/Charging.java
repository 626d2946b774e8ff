/*
 * Test helpers that drive the app under Robolectric against an in-process backend. They open
 * routed screens with string extras, call the backend's REST endpoints the way the app's screens
 * would (start, stop, pay), and read or shift the backend's stored orders. All the REST helpers go
 * through call, which sends the signed-in user's access token, so a login must come before start,
 * stop or pay. Reads and writes of Backend.start().data hold Backend.start()'s monitor, so they
 * don't interleave with other code that takes it. The view helpers search a decor tree and press
 * dialog buttons found by resource name.
 */
package cn.talvilia.charger;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.coremodel.callback.AppPreferences;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

/** What the charging tests share: opening a routed screen, a charge begun or ended as the app asks, a dialog confirmed. */
final class Charging {

    private Charging() {
    }

    /** Opens the screen of an ARouter path with string extras given as name, value pairs. */
    static Activity open(String path, String... extras) {
        Postcard postcard = ARouter.getInstance().build(path);
        // build only records the path; completion looks it up in the route table and fills in the
        // destination class that the Intent below needs.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination());
        // Extras come as name, value pairs, so i steps by two; an odd count throws when it reads
        // the missing value after the last name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return AppDriver.open(intent);
    }

    /** Signs the seeded user in and waits, as a while after signing in, for the app's push socket to be up. */
    static void signedIn() {
        AppDriver.login();
        AppDriver.waitFor(() -> {
            // The wait reads ws_tokens under the backend's monitor, the same one the other helpers
            // hold around backend data; waitFor stops checking after 5000 ms.
            synchronized (Backend.start()) {
                return !Backend.start().data.getJSONObject("ws_tokens").isEmpty();
            }
        }, 5000);
        // A further 1.5 s lets the app finish what it does once the socket is up.
        AppDriver.settle(1500);
    }

    /** Starts a charge on a charger for the signed-in user, as the charger screen asks, with a preset type and value if given; the trade number. */
    static String start(String serialNumber, String... preset) {
        FormBody.Builder form = new FormBody.Builder().add("id", serialNumber);
        // Only exactly two preset values are sent, as type and value; any other count starts the
        // charge without a preset.
        if (preset.length == 2) {
            form.add("type", preset[0]).add("value", preset[1]);
        }
        return call(new Request.Builder().url(Backend.start().baseUrl() + "/api/v3/ev_charging_guns/" + serialNumber + "/start_charging")
                .post(form.build())).getString("trade_number");
    }

    /** Stops a charge, as the progress screen asks. */
    static void stop(String tradeNumber) {
        call(new Request.Builder().url(Backend.start().baseUrl() + "/api/charge/stop")
                .put(new FormBody.Builder().add("trade_number", tradeNumber).build()));
    }

    /** Pays a finished charge from the balance, as the settlement screen asks, with its fields (a coupon, a package) given as name, value pairs. */
    static void pay(String tradeNumber, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        call(new Request.Builder().url(Backend.start().baseUrl() + "/api/v3/orders/" + order(tradeNumber).getString("id") + "/payment").put(form.build()));
    }

    private static JSONObject call(Request.Builder request) {
        // try-with-resources closes the response. The body is parsed as one JSON object, and an
        // IOException is rethrown unchecked so callers need no throws clause.
        try (Response response = new OkHttpClient().newCall(request.header("Authorization", AppPreferences.getInstance().getAccessToken()).build()).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An order as the backend holds it now. */
    static JSONObject order(String tradeNumber) {
        synchronized (Backend.start()) {
            return Backend.start().data.getJSONObject("orders").getJSONObject(tradeNumber);
        }
    }

    /** Lets a running charge go on for some hours: the backend's clock for that order turns back. */
    static void hoursPass(String tradeNumber, double hours) {
        // Holding the monitor across both puts shifts the two clocks together; the lock taken
        // again inside order is the same reentrant monitor.
        synchronized (Backend.start()) {
            JSONObject order = order(tradeNumber);
            // Example: 0.5 hours gives a span of 1,800,000. last_tick moves back by that much and
            // charging_started_at by 1,800, so the first counts milliseconds and the second
            // seconds.
            long span = (long) (hours * 3600000);
            order.put("last_tick", order.getLongValue("last_tick") - span);
            order.put("charging_started_at", order.getLongValue("charging_started_at") - span / 1000);
        }
    }

    /** The first shown TextView whose whole text matches a pattern, or null. */
    static android.widget.TextView shown(View root, String regex) {
        // A match needs the whole text, because String.matches anchors both ends, and isShown also
        // needs every ancestor to be visible.
        if (root instanceof android.widget.TextView && root.isShown() && ((android.widget.TextView) root).getText().toString().matches(regex)) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            // Depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.widget.TextView found = shown(((android.view.ViewGroup) root).getChildAt(i), regex);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog fragment shown under a tag, or null. */
    static DialogFragment dialog(Activity activity, String tag) {
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    /** Presses the confirm button of a confirm dialog shown under a tag. */
    static void confirm(Activity activity, String tag) {
        DialogFragment dialog = dialog(activity, tag);
        // The button's id is looked up by its resource name at run time.
        int id = activity.getResources().getIdentifier("confirm_btn", "id", activity.getPackageName());
        dialog.getDialog().findViewById(id).performClick();
        // Gives the click's effects 300 ms to run before the caller checks them.
        AppDriver.settle(300);
    }

    /** Lets a view draw a few frames, as the screen would while it shows. */
    static void draw(View view, int frames) {
        // One 400 by 400 bitmap serves every frame; each draw call runs the view's full draw pass
        // once.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < frames; i++) {
            view.draw(canvas);
        }
    }
}
