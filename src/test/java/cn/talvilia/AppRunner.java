/*
 * Runs the app from system properties inside a single Robolectric test. It builds a starting
 * intent from -Dscreen and -Dextras and opens it. It then follows every screen that opens in turn
 * and performs each -Dclick in order, following again after each one. Finally it draws the landing
 * screen's window to a PNG and prints its visible view tree. -Dwait sets how long to wait for
 * screens, and -Dpng sets the output path.
 */
package cn.talvilia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cn.talvilia.common.activity.WelcomeActivity;

/**
 * The start command (see README); not one of the tests. Starts the app as the launcher does,
 * against the stand-in backend, follows the screens it opens, clicks the views named in -Dclick,
 * then writes a PNG of the screen it lands on and prints its view tree. -Dscreen opens a screen
 * by class name or ARouter path instead, with -Dextras=key=value,...; -Dlogin=true signs the
 * seeded user in first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void run() throws Exception {
        String screen = System.getProperty("screen", "");
        Bundle extras = new Bundle();
        // Each comma-separated pair is split at its first '='. For example,
        // "serialNumber=s1,a=b=c" yields serialNumber→"s1" and a→"b=c". Pairs without '=' are
        // dropped, and every value is put as a String.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) {
                extras.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        // Boolean.getBoolean is true only when the property equals "true", ignoring case. Signing
        // in before any screen opens lets the first screen see the token.
        if (Boolean.getBoolean("login")) {
            AppDriver.login();
        }
        Intent intent;
        if (screen.isEmpty()) {
            intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        } else if (screen.startsWith("/")) {
            Postcard postcard = ARouter.getInstance().build(screen);
            LogisticsCenter.completion(postcard);
            intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination());
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(screen));
        }
        intent.putExtras(extras);
        Activity activity = followAll(AppDriver.open(intent));
        // Each id is looked up in whatever screen the previous click led to. An unknown id is
        // reported and skipped. performClick is used here instead of AppDriver.tap, so views
        // without size or visibility are clicked too.
        for (String click : System.getProperty("click", "").split(",")) {
            if (!click.isEmpty()) {
                View view = AppDriver.view(activity, click);
                System.out.println("click " + click + (view == null ? ": no such view" : ""));
                if (view != null) {
                    view.performClick();
                    activity = followAll(activity);
                }
            }
        }
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a zero width or height, so an unlaid-out window still
        // yields a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> " + png);
        print(root, "");
    }

    /** Waits on the screen, and on each screen it opens in turn, until none opens another. */
    private static Activity followAll(Activity activity) {
        // The first settle gives delayed starts, such as a timed hand-off from the first screen,
        // the chance to fire before following begins.
        AppDriver.settle(Long.getLong("wait", 3000));
        // The loop ends once a full wait passes with no new screen of the app started.
        for (Activity next; (next = AppDriver.follow(Long.getLong("wait", 3000))) != null; ) {
            activity = next;
        }
        return activity;
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id have a non-positive value such as View.NO_ID (-1) and print no name.
        String id = view.getId() > 0 ? resourceName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String resourceName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return "";
        }
    }
}
