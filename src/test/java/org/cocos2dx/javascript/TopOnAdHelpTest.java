/*
 * Checks TopOnAdHelp's ad flows under Robolectric against the SDK classes under stubs. Each test
 * starts AppActivity, points TopOnAdHelp at it and gives every placement a fresh id. It then calls
 * the helper methods the game script uses and inspects toasts, the js_native_cb scripts logged for
 * the bridge, the latest dialog, and the views in the engine frame. The SDK posts its callbacks on
 * the main looper, so most steps call idle() before asserting.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopOnAdHelpTest {
    /**
     * Suffix for the placement ids: 1 in the first test run in this JVM, 2 in the second, and so
     * on.
     */
    private static int runs;
    private AppActivity app;

    @Before
    public void startApp() {
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Statics outlive a test: TopOnAdHelp keeps the first activity it saw, and the ad state
        // lives per placement, so each test gets this activity and placements of its own.
        TopOnAdHelp.activity = app;
        TopOnAdHelp.anyThinkNativeAdView = null;
        TopOnAdHelp.mInterstitialAd = null;
        TopOnAdHelp.mInterstitialAdImg = null;
        runs++;
        Constant.tPVideoKey = "video" + runs;
        Constant.tpInterstitialImgKey = "image" + runs;
        Constant.tPNativeBanner = "native" + runs;
        Constant.tpInterstitialKey = "interstitial" + runs;
        Constant.tPNativeKp = "splash" + runs;
    }

    /**
     * Runs only tasks already due on the main looper; delayed tasks, such as the 1.5 s splash
     * timer, need idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every script sent to the bridge in this test, in order, read back from the bridge's log tag.
     */
    private static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /**
     * Gives the ad text of the latest dialog: the dialog content holds a LinearLayout whose child
     * 0 is the ad and child 1 the Close button. Fails if that dialog is no longer showing.
     */
    private static View shownAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    private static FrameLayout.LayoutParams params(View view) {
        return (FrameLayout.LayoutParams) view.getLayoutParams();
    }

    @Test
    public void startShowsTheLaunchImageInTheEngineFrame() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertSame(app, AppActivity.activity);
        assertSame(app.flashimg, app.mFrameLayout.getChildAt(0));
        assertEquals(View.VISIBLE, app.flashimg.getVisibility());
    }

    @Test
    public void splashOpensAfterOneAndAHalfSeconds() {
        // Advancing 1499 ms, then 1 ms more, pins the delay at exactly 1500 ms: the image is still
        // visible just before and gone just after, when the splash starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertEquals(View.VISIBLE, app.flashimg.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.GONE, app.flashimg.getVisibility());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashAdShowActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Constant.tPNativeKp, intent.getStringExtra("unitId"));
    }

    @Test
    public void splashScreenShowsTheNativeAdUntilItsCloseButton() {
        Intent intent = new Intent(app, SplashAdShowActivity.class).putExtra("unitId", Constant.tPNativeKp);
        SplashAdShowActivity splash = Robolectric.buildActivity(SplashAdShowActivity.class, intent).setup().get();
        // Runs the posted load callback that renders the native ad into the splash screen.
        idle();
        TextView title = splash.findViewById(R.id.native_ad_title);
        assertEquals("Ad " + Constant.tPNativeKp, title.getText().toString());
        assertFalse(splash.isFinishing());
        // Child 1 of the ATNativeAdView acts as its close button; clicking it runs the dislike
        // listener, which finishes the splash.
        ViewGroup content = splash.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loadFailuresToastTheirCodeOrCloseTheSplash() {
        // An empty placement id makes checkLoad return code 2002 with an empty platform code,
        // hence the toast text ending in 2002getPlatformCode=.
        Constant.tPVideoKey = "";
        TopOnAdHelp.tPVideo("", "0");
        idle();
        assertEquals("广告加载失败,错误码为:2002getPlatformCode=", ShadowToast.getTextOfLatestToast());
        // An empty unitId fails the splash load too, and that failure finishes the activity.
        Intent intent = new Intent(app, SplashAdShowActivity.class).putExtra("unitId", "");
        SplashAdShowActivity splash = Robolectric.buildActivity(SplashAdShowActivity.class, intent).setup().get();
        idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rewardedVideoLoadsThenShowsAndReportsEachStep() {
        TopOnAdHelp.tPVideo("", "0");
        // The second call comes while the first load is still pending, so it gives the loading
        // toast instead of a second load.
        TopOnAdHelp.tPVideo("", "0");
        idle();
        assertEquals("视频广告正在加载中，请稍后...", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("js_native_cb(\"tPVideo\",2)"), scripts());
        // The ad is ready now, so this call shows it in a dialog.
        TopOnAdHelp.tPVideo("", "0");
        idle();
        shownAd().performClick();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        TopOnAdHelp.tPVideo("", "0");
        // The ad stays open for 15 s of looper time before it is closed, which counts as watched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // click 3, early close reloads (2) unrewarded; watched: reward 1 once, play end reloads (2)
        assertEquals(Arrays.asList("js_native_cb(\"tPVideo\",2)", "js_native_cb(\"tPVideo\",3)",
                "js_native_cb(\"tPVideo\",2)", "js_native_cb(\"tPVideo\",1)", "js_native_cb(\"tPVideo\",2)"),
                scripts());
    }

    @Test
    public void imageInterstitialShowsOnTheNextCallAndReloads() {
        // The first call only loads: nothing is shown and no script is sent, not even one for the
        // load.
        TopOnAdHelp.tpInterstitialImgAdShow("", "0");
        idle();
        assertTrue(scripts().isEmpty());
        TopOnAdHelp.tpInterstitialImgAdShow("", "0");
        idle();
        shownAd().performClick();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(Arrays.asList("js_native_cb(\"tpInterstitialImgAdShow\",3)",
                "js_native_cb(\"tpInterstitialImgAdShow\",1)"), scripts());
        // show clears readiness, so a ready ad after the close proves the helper loaded the next
        // one.
        assertTrue(TopOnAdHelp.mInterstitialAdImg.isAdReady());
    }

    @Test
    public void videoInterstitialToastsWhileLoadingThenShows() {
        TopOnAdHelp.tpInterstitialAdShow("", "0");
        TopOnAdHelp.tpInterstitialAdShow("", "0");
        // Checked before idle, because the second call must see the first load still pending.
        assertEquals("视频广告正在加载中，请稍后...", ShadowToast.getTextOfLatestToast());
        idle();
        TopOnAdHelp.tpInterstitialAdShow("", "0");
        idle();
        shownAd();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // Only the close is reported, with 1; this ad kind sends no script for its load or its
        // show.
        assertEquals(Arrays.asList("js_native_cb(\"tpInterstitialAdShow\",1)"), scripts());
    }

    @Test
    public void nativeBannerFillsTheBottomThirtySixPercentOfTheRealScreen() {
        ShadowDisplay display = shadowOf(app.getWindowManager().getDefaultDisplay());
        // Real screen 1080x2400: height 2400 × 0.36 = 864, top margin 2400 − 864 = 1536, and width
        // the full 1080.
        display.setRealWidth(1080);
        display.setRealHeight(2400);
        TopOnAdHelp.tPNativeBannerShow("", "0");
        idle();
        // The second call comes after the first call's load callback has run.
        TopOnAdHelp.tPNativeBannerShow("", "0");
        idle();
        ATNativeAdView adView = TopOnAdHelp.anyThinkNativeAdView;
        assertSame(app.mFrameLayout, adView.getParent());
        assertEquals(1080, params(adView).width);
        assertEquals(864, params(adView).height);
        assertEquals(1536, params(adView).topMargin);
        TextView title = adView.findViewById(R.id.native_ad_title);
        assertEquals("Ad " + Constant.tPNativeBanner, title.getText().toString());
    }

    @Test
    public void nativeBannerHideDestroysItAndTheNextShowBuildsANewOne() {
        TopOnAdHelp.tPNativeBannerShow("", "0");
        idle();
        ATNativeAdView first = TopOnAdHelp.anyThinkNativeAdView;
        TopOnAdHelp.tPNativeBannerHind("", "0");
        idle();
        // Hiding detaches the view and clears the field, so the next show must build a new view.
        assertNull(first.getParent());
        assertNull(TopOnAdHelp.anyThinkNativeAdView);
        TopOnAdHelp.tPNativeBannerShow("", "0");
        idle();
        assertNotSame(first, TopOnAdHelp.anyThinkNativeAdView);
        assertSame(app.mFrameLayout, TopOnAdHelp.anyThinkNativeAdView.getParent());
    }

    @Test
    public void bannerSitsInTheFrameAndHideOnlyMakesItGone() {
        // The banner takes its placement id from the argument, unlike the other show methods, and
        // the id differs per test.
        TopOnAdHelp.tPBannerShow2("banner" + runs, "0");
        idle();
        assertSame(app.mFrameLayout, app.mBannerView.getParent());
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        // Height is width / 4.4, truncated: for 1080 pixels, 245.45 gives 245, and the top margin
        // puts the banner at the bottom of the app's display height, for example 2400 − 245 =
        // 2155.
        assertEquals((int) (width / 4.4f), params(app.mBannerView).height);
        assertEquals(height - (int) (width / 4.4f), params(app.mBannerView).topMargin);
        // Two children: the ad text and its close mark.
        assertEquals(2, app.mBannerView.getChildCount());
        TopOnAdHelp.tPBannerHind("", "0");
        idle();
        assertEquals(View.GONE, app.mBannerView.getVisibility());
        assertSame(app.mFrameLayout, app.mBannerView.getParent());
        // Even with an empty id, a later show makes the existing banner visible again.
        TopOnAdHelp.tPBannerShow2("", "0");
        idle();
        assertEquals(View.VISIBLE, app.mBannerView.getVisibility());
    }

    @Test
    public void closeMarksDetachTheBannersAndTheNextShowBringsThemBack() {
        TopOnAdHelp.tPBannerShow2("banner" + runs, "0");
        TopOnAdHelp.tPNativeBannerShow("", "0");
        idle();
        TopOnAdHelp.tPNativeBannerShow("", "0");
        idle();
        ViewGroup banner = app.mBannerView;
        // Child 1 of each ad view is its close mark; clicking it removes the view from the frame.
        banner.getChildAt(1).performClick();
        ATNativeAdView adView = TopOnAdHelp.anyThinkNativeAdView;
        adView.getChildAt(1).performClick();
        assertNull(banner.getParent());
        assertNull(adView.getParent());
        TopOnAdHelp.tPBannerShow2("banner" + runs, "0");
        TopOnAdHelp.tPNativeBannerShow("", "0");
        idle();
        assertSame(app.mFrameLayout, app.mBannerView.getParent());
        // The same native view that was closed, not a new one, returns to the frame.
        assertSame(app.mFrameLayout, adView.getParent());
    }

    @Test
    public void reloadAdLoadsEveryAd() {
        TopOnAdHelp.reloadAd();
        idle();
        // Of all the ads, only the rewarded video reports its load with a script; the
        // interstitials are ready but silent, and the native view is already in the frame.
        assertEquals(Arrays.asList("js_native_cb(\"tPVideo\",2)"), scripts());
        assertTrue(TopOnAdHelp.mInterstitialAdImg.isAdReady());
        assertTrue(TopOnAdHelp.mInterstitialAd.isAdReady());
        assertSame(app.mFrameLayout, TopOnAdHelp.anyThinkNativeAdView.getParent());
    }

    @Test
    public void navigationBarAndPixelsFollowTheDisplay() {
        ShadowDisplay display = shadowOf(app.getWindowManager().getDefaultDisplay());
        int appHeight = app.getResources().getDisplayMetrics().heightPixels;
        assertFalse(TopOnAdHelp.checkHasNavigationBar());
        // A real height above the app's display height means a navigation bar takes the
        // difference, here 120 pixels.
        display.setRealHeight(appHeight + 120);
        assertTrue(TopOnAdHelp.checkHasNavigationBar());
        // getDisplayMetrics reports the real display, so it includes the 120 extra pixels.
        assertEquals(appHeight + 120, TopOnAdHelp.getDisplayMetrics().heightPixels);
        display.setDensity(2.75f);
        // 270 dp at density 2.75 is 742.5 pixels, which comes out as 743, so dip2px rounds half up
        // instead of truncating.
        assertEquals(743, TopOnAdHelp.dip2px(270));
    }
}
