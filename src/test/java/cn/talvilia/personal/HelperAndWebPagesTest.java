/*
 * Checks the helper hub and the web screens it leads to, calling their JavaScript bridges directly
 * as a page's script would. Each web screen registers itself as the interface object on its
 * WebView, so the object fetched from the shadow is cast back to the activity. Loaded URLs are
 * read from the shadow WebView, which records loadUrl calls without running any page.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import cn.talvilia.AppDriver;
import cn.talvilia.charger.activity.ChargeStationDetailActivity;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.activity.InvitationWebAppActivity;
import cn.talvilia.common.activity.WebAppActivity;
import cn.talvilia.luckypower.R;
import cn.talvilia.personal.activity.UserHelperActivity;
import cn.talvilia.zxing.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job: the helper hub, the web pages it opens with their JS bridge, and the invitation page. */
@RunWith(RobolectricTestRunner.class)
public class HelperAndWebPagesTest {

    /**
     * Both web screens keep their WebView under the id name "webView".
     */
    private static WebView webView(Activity page) {
        return AppDriver.view(page, "webView");
    }

    @Test
    public void theHelperOpensMyCommentsWhoseBridgeOpensStationsAndTheScanner() {
        // The token from sign-in is what the web pages must carry in their URLs.
        String token = AppDriver.login().getString("access_token");
        // navigate takes a source name and a route path and starts the screen registered for that
        // path.
        ARouterManager.navigate(RuntimeEnvironment.getApplication(), "PersonalCenterFragment", "/personal/helper");
        Activity helper = AppDriver.follow(3000);
        assertTrue(helper instanceof UserHelperActivity);
        // tap drives a full touch on the row, as a finger would.
        AppDriver.tap(AppDriver.view(helper, "comment_layout"));
        Activity page = AppDriver.follow(3000);
        assertTrue(page instanceof WebAppActivity);
        assertTrue(AppDriver.text(page.getWindow().getDecorView(), "我的点评") != null);
        assertTrue(shadowOf(webView(page)).getLastLoadedUrl().contains("/ev_charging_station_comments/user_list?token=" + token));

        // The name used here must match the one the screen registered its interface under.
        WebAppActivity bridge = (WebAppActivity) shadowOf(webView(page)).getJavascriptInterface("webViewAppInterface");
        bridge.toStation("s1");
        Intent station = AppDriver.nextStarted();
        assertEquals(ChargeStationDetailActivity.class.getName(), station.getComponent().getClassName());
        assertEquals("s1", station.getStringExtra("serialNumber"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the camera allowed, the bridge opens the scanner for a result, flagged with repairs
        // so that it reads a charger serial.
        bridge.getChargerSn();
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertTrue(scan.intent.getBooleanExtra("repairs", false));
        shadowOf(page).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("serialNumber", "C001"));
        // The scanned serial goes back to the page as a javascript: URL that calls passChargerSn
        // with the serial quoted as a string.
        assertEquals("javascript:passChargerSn(\"C001\")", shadowOf(webView(page)).getLastLoadedUrl());

        // the page's 联系客服 dials the service number
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        bridge.contactUs();
        AppDriver.settle(300);
        // The contact dialog is tagged with the activity's name; its confirm button is what places
        // the call.
        DialogFragment contact = (DialogFragment) page.getFragmentManager().findFragmentByTag("WebAppActivity");
        AppDriver.tap(contact.getDialog().findViewById(R.id.confirm_btn));
        // Confirming starts an intent carrying the service number as a tel: URI.
        assertEquals("tel:4000000000", AppDriver.nextStarted().getDataString());
        bridge.comeBack();
        // comeBack finishes the web screen itself.
        assertTrue(page.isFinishing());
    }

    @Test
    public void theInvitationPageLoadsTheUsersInvitationAndSharingEndsWithoutWeChat() {
        String token = AppDriver.login().getString("access_token");
        Bundle bundle = new Bundle();
        bundle.putString("title", "邀请有礼");
        // The user is already signed in, so navigateWithLogin opens the invitation page directly,
        // with the title passed in the bundle.
        ARouterManager.navigateWithLogin(RuntimeEnvironment.getApplication(), "PersonalCenterFragment", "/common/invitationWebAppActivity", bundle);
        Activity page = AppDriver.follow(3000);
        assertTrue(page instanceof InvitationWebAppActivity);
        // The invitation URL carries client=android and the user's token.
        assertTrue(shadowOf(webView(page)).getLastLoadedUrl().contains("/activities/invite_user?client=android&user_token=" + token));
        InvitationWebAppActivity bridge = (InvitationWebAppActivity) shadowOf(webView(page)).getJavascriptInterface("invitationWebViewAppInterface");
        bridge.shareWeChatMoments("https://webapp.example/invite/ABC123");
        // Sharing has no WeChat to hand to in the test environment, so it ends with the failure
        // toast.
        assertTrue(AppDriver.waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()), 3000));
        bridge.goBack();
        // goBack closes the page just as comeBack does on the other screen.
        assertTrue(page.isFinishing());
    }
}
