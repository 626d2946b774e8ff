/*
 * Walks the app's start from the welcome screen. On a first install the guide opens with a privacy
 * consent dialog. Its exit button leaves the app and its agree button clears the first-install and
 * first-open flags. The guide's start button then opens the main screen with four tabs. With the
 * first-open mark set, a later start goes from welcome straight to main. The tests share the
 * AppPreferences singleton, so name ordering runs the "first…" test before the "later…" test.
 */
package cn.talvilia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import cn.talvilia.AppDriver;
import cn.talvilia.common.activity.GuideActivity;
import cn.talvilia.common.activity.WebAppActivity;
import cn.talvilia.common.activity.MainActivity;
import cn.talvilia.common.activity.WelcomeActivity;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.entities.realm.ChargeStationsBeanRealmData;
import cn.talvilia.utils.RealmHelper;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: start the app, from the launcher to the main screen and its four tabs. The app keeps its
 * preferences in a singleton for the whole class, so the first start runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartAppTest {

    @Test
    public void firstStartGoesThroughTheGuideAndPrivacyConsentToTheMainScreen() {
        // setup takes the activity through create, start and resume. The welcome screen then
        // starts the next screen by itself, and follow picks it up.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Activity guide = AppDriver.follow(5000);
        assertTrue(guide instanceof GuideActivity);
        // cancelling the consent leaves the app, and the guide asks again next time
        DialogFragment privacy = (DialogFragment) guide.getFragmentManager().findFragmentByTag("submit");
        privacy.getDialog().findViewById(cn.talvilia.luckypower.R.id.button_exit_app).performClick();
        assertTrue(guide.isFinishing());
        // Leaving the app shows up as a started intent with the home category.
        assertTrue(AppDriver.nextStarted().hasCategory(Intent.CATEGORY_HOME));
        // Exiting records no consent, so the first-install flag stays set.
        assertTrue(AppPreferences.getInstance().isFirstInstall());

        // A new guide on the same preferences shows the consent again, which proves the refusal
        // was not stored.
        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        privacy = (DialogFragment) guide.getFragmentManager().findFragmentByTag("submit");
        assertNotNull(privacy);
        // the consent names what it asks for and opens the agreement by its link
        AppDriver.tap(AppDriver.text(privacy.getDialog().getWindow().getDecorView(), "《用户协议》"));
        assertEquals(WebAppActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // Agreeing is what clears both flags checked next.
        privacy.getDialog().findViewById(cn.talvilia.luckypower.R.id.button_privacy_agree).performClick();
        assertFalse(AppPreferences.getInstance().isFirstInstall());
        assertFalse(AppPreferences.getInstance().isFirstOpen());

        ViewPager pages = AppDriver.view(guide, "view_pager");
        // Jumps to page index 2, the page this test expects to hold the start button.
        pages.setCurrentItem(2);
        AppDriver.settle(300);
        AppDriver.view(guide, "start").performClick();
        Activity main = AppDriver.follow(5000);
        assertTrue(main instanceof MainActivity);
        ViewPager tabs = AppDriver.view(main, "viewPager_main");
        assertEquals(4, tabs.getAdapter().getCount());
        // the station cache the welcome screen downloaded is in the local store
        assertTrue(AppDriver.waitFor(() -> RealmHelper.getInstance(MyApplication.realm)
                .findAll(ChargeStationsBeanRealmData.class).size() == 3, 5000));
    }

    @Test
    public void laterStartsGoStraightToTheMainScreen() {
        // Marks a completed first start, so the welcome screen skips the guide.
        AppPreferences.getInstance().markFirstOpened();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertTrue(AppDriver.follow(5000) instanceof MainActivity);
    }
}
