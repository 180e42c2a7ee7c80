/*
 * Static bridge between the game script and the ad SDK. Each show method takes a message or
 * placement string and a second argument that it never reads. It reuses or creates an ad object,
 * shows the ad when one is cached, and otherwise starts a load. Ad objects and views live in
 * static fields shared across calls, and the splash, native, banner and reward-video work is
 * posted through MyApplication.getApplication().post, while the interstitial methods run on the
 * calling thread. Results reach script through js_native_cb with the method name and a code: 1 for
 * closed or rewarded, 2 for loaded, 3 for clicked.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import org.json.JSONObject;

public class TopOnAdHelp {
    /**
     * Read once, when the class initializes, so AppActivity.activity must already be set by then;
     * later changes to AppActivity.activity are not seen here.
     */
    public static AppActivity activity = AppActivity.activity;

    /**
     * Holds the last native ad obtained by tPNativeBannerShow; it is only assigned when
     * getNativeAd returned non-null.
     */
    public static  NativeAd mNativeAd;
    public static  Long Gametime;
    public static  JSONObject jsonresult;
    public static  String sreultob = "";
    /**
     * Shared native ad view: created on the first show, reattached by later shows if detached, and
     * destroyed and nulled by tPNativeBannerHind.
     */
    public static  ATNativeAdView anyThinkNativeAdView= null;
    private static NativeAd snativeAd;
    /**
     * Created on the first tpInterstitialAdShow call and reused afterwards; only its listener is
     * replaced on each call.
     */
    public static ATInterstitial mInterstitialAd = null;
    public static ATInterstitial mInterstitialAdImg = null;
    public static String TAG = "TopOnAdHelp";
    /**
     * Replaced with a new object on every tPVideo call, and the listener callbacks reload through
     * this field, so they act on whichever object is current.
     */
    public static ATRewardVideoAd mRewardVideoAd =null;

    /**
     * Calls each show method with "0" in turn; each one shows its ad immediately if one is already
     * cached and otherwise starts a load, so this can display ads as well as prepare them.
     */
    public static void reloadAd() {
        tPVideo(Constant.tPVideoKey,"0");
        tpInterstitialImgAdShow(Constant.tpInterstitialImgKey,"0");
        tPNativeBannerShow(Constant.tPNativeBanner,"0");
        tpInterstitialAdShow(Constant.tpInterstitialKey,"0");

    }

    /**
     * Two posts: the outer one reaches the posted thread, where the Handler is built, and the
     * inner runnable fires 1500 ms later to launch the splash screen and hide activity.flashimg.
     */
    public static void tPSplashAdINIT() {
        MyApplication.getApplication().post(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tPSplashAd2();
                        activity.flashimg.setVisibility(View.GONE);
                    }
                }, 1500);
            }
        });
    }

    /**
     * Starts SplashAdShowActivity and passes the splash placement Constant.tPNativeKp under the
     * "unitId" extra, which that activity is expected to read.
     */
    public static void tPSplashAd2() {
        Log.i("开屏广告展示", "tPSplashAd2");
       MyApplication.getApplication().post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, SplashAdShowActivity.class);
                intent.putExtra("unitId", Constant.tPNativeKp);
                activity.startActivity(intent);
            }
        });
    }
        //插屏图片广告
    public static void tpInterstitialImgAdShow(String msg,String args1) {
        // Lazy creation always uses Constant.tpInterstitialImgKey; the msg argument plays no part
        // in which placement is used.
        if (mInterstitialAdImg == null) {
            Log.d(TAG, "tpInterstitialImgAdShow: ");
            mInterstitialAdImg = new ATInterstitial(activity, Constant.tpInterstitialImgKey);
        }

        // The listener is reset on every call, so only the newest listener receives events for
        // this shared interstitial.
        mInterstitialAdImg.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.i("插屏", "onInterstitialAdLoaded");

            }
            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i("插屏图片广告", "tpInterstitialImgAdShow onInterstitialAdLoadFail:\n" + adError.printStackTrace());

            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                AppActivity.evalString("js_native_cb(\"tpInterstitialImgAdShow\",3)");
            }
            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                // After an impression, a load starts if no further ad is cached, so the next call
                // can show without waiting.
                if (!mInterstitialAdImg.isAdReady()) {
                    mInterstitialAdImg.load();
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                // Closing reloads and tells script code 1; because onInterstitialAdVideoEnd also
                // sends 1, a creative that plays video can report 1 at both its end and its close.
                mInterstitialAdImg.load();
                AppActivity.evalString("js_native_cb(\"tpInterstitialImgAdShow\",1)");

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                AppActivity.evalString("js_native_cb(\"tpInterstitialImgAdShow\",1)");

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // A video error is shown to the user as a long toast carrying both the SDK code
                // and the network platform code; no script callback is sent.
                Toast.makeText(AppActivity.activity, "广告加载失败,错误码为:"+adError.getCode() + "getPlatformCode="+adError.getPlatformCode(), Toast.LENGTH_LONG).show();
                Log.i("插屏图片广告", "tpInterstitialImgAdShow onInterstitialAdVideoError:\n" + adError.printStackTrace());
            }
        });
        // Show when cached; otherwise load, unless a load is already in progress, in which case
        // nothing happens and no message is shown.
        if (mInterstitialAdImg.isAdReady()) {
            mInterstitialAdImg.show(activity);
        } else {
            if (!mInterstitialAdImg.checkAdStatus().isLoading()) {
                //加载广告。
                mInterstitialAdImg.load();
            }
        }
    }

    //插屏视频广告
    public static void tpInterstitialAdShow(String msg,String args1) {
        String tpInterstitialKey = Constant.tpInterstitialKey;
        Log.i("插屏广告2展示", tpInterstitialKey);
        // Created once with Constant.tpInterstitialKey and reused; later calls only replace the
        // listener.
        if (mInterstitialAd == null) {
           mInterstitialAd = new ATInterstitial(activity, tpInterstitialKey);
        }
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.i("插屏", "onInterstitialAdLoaded");

            }
            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i("插屏视频广告", "onInterstitialAdLoadFail:\n" + adError.printStackTrace());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                AppActivity.evalString("js_native_cb(\"tpInterstitialAdShow\",3)");
            }
            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
            }

            // Both close and video end reload and send code 1, so script can receive 1 twice for
            // one video interstitial.
            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                mInterstitialAd.load();
                AppActivity.evalString("js_native_cb(\"tpInterstitialAdShow\",1)");

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.i("插屏视频广告", "onInterstitialAdVideoStart:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.i("插屏视频广告", "onInterstitialAdVideoEnd:\n" + entity.toString());
                mInterstitialAd.load();
                AppActivity.evalString("js_native_cb(\"tpInterstitialAdShow\",1)");

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i("插屏视频广告", "onInterstitialAdVideoError:\n" + adError.printStackTrace());
                Toast.makeText(AppActivity.activity, "广告加载失败,错误码为:"+adError.getCode() + "getPlatformCode="+adError.getPlatformCode(), Toast.LENGTH_LONG).show();
            }
        });

        if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(activity);
        } else {
            // While a load is in flight, the user gets a short toast and the method returns
            // without starting a second load.
            if (mInterstitialAd.checkAdStatus().isLoading()) {
                Toast.makeText(AppActivity.activity, "视频广告正在加载中，请稍后...", Toast.LENGTH_SHORT).show();
                return;
            }
            //加载广告。
            mInterstitialAd.load();
        }
    }

    //信息流模板渲染广告
    public static void tPNativeAd(String msg, String args1) {
        MyApplication.getApplication().post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * 显示原生横幅
     */
    public static void tPNativeBannerShow(String msg, String args1) {
        // Runs its layout and SDK work on the posted thread; the first log uses the placement
        // constant, and the msg argument is not read.
        Log.i("原生广告展示", Constant.tPNativeBanner);
        MyApplication.getApplication().post(new Runnable() {
            @Override
            public void run() {
                int pwidth = activity.getResources().getDisplayMetrics().widthPixels;
                int pheight =  activity.getResources().getDisplayMetrics().heightPixels;
                System.out.println("原始pheight2="+pheight);
                System.out.println("原始pwidth2="+pwidth);
                // The window-based sizes above are only printed; the real display metrics replace
                // them so the view spans the full physical height, including any system bars.
                DisplayMetrics realMetrics = getDisplayMetrics();
                pwidth  = realMetrics.widthPixels;
                pheight = realMetrics.heightPixels;
                // Integer division, e.g. 2400 / 1080 = 2; the value is only printed.
                int bili = pheight/pwidth;
                boolean isnav =checkHasNavigationBar();
                int needH = 270;
                // needH is 270 dp when a navigation bar is detected and 280 dp otherwise, then
                // converted to pixels by dip2px.
                if(isnav) {
                    needH = 270;
                }else {
                    needH = 280;
                }
                Log.i("needH", "needH: "+needH);
                int dip2px = dip2px(needH);
                // The ad takes 36% of the real height, e.g. 2400 * 0.36 = 864 px, and the top
                // margin below puts it at 2400 - 864 = 1536, flush with the bottom edge.
                int adViewHeight = (int)(pheight * 0.36);
                System.out.println("adViewHeight="+adViewHeight);
                System.out.println("pheight="+pheight);
                System.out.println("pwidth="+pwidth);
                System.out.println("bili="+bili);
                String placementId = Constant.tPNativeBanner;
  
                // A one-element array holds the ATNative so the event listener created later can
                // call makeAdRequest on this same instance.
                ATNative[] atns = new ATNative[1];
                NativeDemoRender nativeDemoRender = new NativeDemoRender(activity);

                atns[0] = new ATNative(activity, placementId, new ATNativeNetworkListener() {
                    @Override
                    public void onNativeAdLoaded() {
                        Log.i("原生", "onNativeAdLoaded");

                    }
                    @Override
                    public void onNativeAdLoadFail(AdError adError) {
                        Log.i("原生", "onNativeAdLoadFail, " + adError.printStackTrace());
                    }
                });

                if (anyThinkNativeAdView==null) {
                    //防止重复创建
                    anyThinkNativeAdView = new ATNativeAdView(activity);
                }

                if (anyThinkNativeAdView != null)  {
                    // The view is added only when it has no parent, so repeated show calls don't
                    // add it twice, and a view detached by the close button is added back.
                    if(anyThinkNativeAdView.getParent() == null) { //没有父控件，添加父控件，然后在显示
                        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(pwidth, adViewHeight);
                        params.gravity = Gravity.TOP | Gravity.LEFT;
                        params.leftMargin = 0;
                        params.topMargin = pheight - adViewHeight;//动态设置底部
                        activity.mFrameLayout.addView(anyThinkNativeAdView, params);
                    }
                }

                anyThinkNativeAdView.setPadding(0,0,0,0);
                // 加载广告
                atns[0].makeAdRequest();
                // 获取NativeAd，用于展示广告
                NativeAd nativeAd = atns[0].getNativeAd();
                snativeAd = nativeAd;
                if (nativeAd != null) {
                    mNativeAd = nativeAd;
                    nativeAd.setNativeEventListener(new ATNativeEventListener() {
                        @Override
                        public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                            // Each impression requests the next ad, so a later show call can find
                            // one through getNativeAd.
                            atns[0].makeAdRequest();
                            Log.i("原生", "native ad onAdImpressed:\n" + atAdInfo.toString());
                         }
                        @Override
                        public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                            Log.i("原生", "native ad onAdClicked:\n" + atAdInfo.toString());
                        }
                        @Override
                        public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                            Log.i("原生", "native ad onAdVideoStart");
                         }
                        @Override
                        public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                            Log.i("原生", "native ad onAdVideoEnd");
                 }
                        @Override
                        public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
                            Log.i("原生", "native ad onAdVideoProgress:" + i);
                    }
                    });
                    nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                        @Override
                        public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                            Log.i("原生", "native ad onAdCloseButtonClick");
                            // The close button only detaches the view; anyThinkNativeAdView stays
                            // set, so the next show reattaches and reuses it.
                            if (atNativeAdView.getParent() != null) {
                                ((ViewGroup)atNativeAdView.getParent()).removeView(atNativeAdView);
                 }
                        }
                    });

                    // A render failure hides the view and returns before prepare, so click
                    // handling is never bound to a half-rendered view.
                    try {
                        // 渲染广告元素（自渲染）
                        nativeAd.renderAdView(anyThinkNativeAdView, nativeDemoRender);
                    } catch (Exception e) {
                        Log.i("原生", "renderAdView failed: " + e);
                        anyThinkNativeAdView.setVisibility(View.GONE);
                        return;
                    }
 
                    anyThinkNativeAdView.setVisibility(View.VISIBLE);

                    // prepare ties the click view from the renderer to the rendered ad view.
                    nativeAd.prepare(anyThinkNativeAdView, nativeDemoRender.getClickView(), null);
                } else {
                    Log.i("原生", "广告展示失败:" );
                    // 重新加载广告
                    atns[0].makeAdRequest();
                }
            }
        });
    }

    /**
     * 关闭原生横幅
     */
    public static void tPNativeBannerHind(String msg, String args1) {
        // Destroys the view, removes it from the frame and nulls the field, so the next
        // tPNativeBannerShow builds a fresh view.
        MyApplication.getApplication().post(new Runnable() {
            @Override
            public void run() {
                if (anyThinkNativeAdView != null) {
                    Log.i("原生", "广告删除:" );
                    anyThinkNativeAdView.destory();
                    activity.mFrameLayout.removeViewInLayout(anyThinkNativeAdView);
                    anyThinkNativeAdView = null;
                }
            }
        });
    }

    // 显示横幅广告
    public static void tPBannerShow2(String msg, String args1) {
        // Unlike the other show methods, msg is used here, as the banner placement id.
        Log.i("横幅广告展示", msg);
        MyApplication.getApplication().post(new Runnable() {
            @Override
            public void run() {


                // Until its close drops it, the banner is only made visible again; msg sets the
                // placement of a new one alone.
                if (activity.mBannerView != null) {
                    activity.mBannerView.setVisibility(View.VISIBLE);
                    return;
                }
                activity.mBannerView = new ATBannerView(activity);
                activity.mBannerView.setPlacementId(msg);

                int pwidth = activity.getResources().getDisplayMetrics().widthPixels;

                int pheight =  activity.getResources().getDisplayMetrics().heightPixels;

                int adViewWidth = pwidth;
                // Banner height is width / 4.4, e.g. 1080 / 4.4 = 245; with pheight 2200 the top
                // margin is 2200 - 245 = 1955, on the bottom edge.
                int adViewHeight = (int) (adViewWidth / 4.4f);
                // Width is the full window width from getDisplayMetrics on resources, not the real
                // display metrics used by the native banner.
                final FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(adViewWidth, adViewHeight);
                activity.mFrameLayout.addView(activity.mBannerView, adLayoutParams);
                adLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                adLayoutParams.leftMargin = 0;
                adLayoutParams.topMargin =  pheight - adViewHeight;

                activity.mBannerView.loadAd();

                // Only onBannerClose acts; loading, failure, click, show and refresh events send
                // nothing to script.
                activity.mBannerView.setBannerAdListener(new ATBannerListener() {
                    @Override
                    public void onBannerLoaded() {
 
                    }

                    @Override
                    public void onBannerFailed(AdError adError) {
 
                    }

                    @Override
                    public void onBannerClicked(ATAdInfo entity) {
 
                    }

                    @Override
                    public void onBannerShow(ATAdInfo entity) {
 
                    }

                    @Override
                    public void onBannerClose(ATAdInfo atAdInfo) {

                        // The view is detached and dropped, so a later show call builds a new one.
                        if (activity.mBannerView != null && activity.mBannerView.getParent() != null){
                            ((ViewGroup)activity.mBannerView.getParent()).removeView(activity.mBannerView);
                        }
                        activity.mBannerView = null;
                 }

                    @Override
                    public void onBannerAutoRefreshed(ATAdInfo entity) {

                    }

                    @Override
                    public void onBannerAutoRefreshFail(AdError adError) {

                    }
                });
            }
        });
    }

    /**
     * 关闭横幅广告
     */
    public static void tPBannerHind(String msg, String args1) {
        // Only hides the view and keeps it in activity.mBannerView, so a later tPBannerShow2 makes
        // this same banner visible again without loading a new one.
        MyApplication.getApplication().post(new Runnable() {
            @Override
            public void run() {
                if (activity.mBannerView != null) {
                    activity.mBannerView.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Always uses Constant.tPVideoKey; msg is not read, and a new reward-video object and listener
     * are built on each call.
     */
    public static void tPVideo(String msg, String args1) {
        Log.i("视频广告", Constant.tPVideoKey);

        MyApplication.getApplication().post(new Runnable() {
            @Override
            public void run() {
                mRewardVideoAd = new ATRewardVideoAd(activity, Constant.tPVideoKey);
                mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                    @Override
                    public void onRewardedVideoAdLoaded() {
                        // Code 2 lets script know an ad is cached; it fires for every successful
                        // load, including the reloads started after playback ends or closes.
                        Log.i("视频", "onRewardedVideoAdLoaded");
                        //展示提示加载成功
                        AppActivity.evalString("js_native_cb(\"tPVideo\",2)");
                    }

                    @Override
                    public void onRewardedVideoAdFailed(AdError adError) {
                        Log.i("视频", "onRewardedVideoAdFailed error:" + adError.printStackTrace());

                        // A load failure produces a long toast with both error codes but no script
                        // callback.
                        Toast.makeText(AppActivity.activity, "广告加载失败,错误码为:"+adError.getCode() + "getPlatformCode="+adError.getPlatformCode(), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                        Log.i("视频", "onRewardedVideoAdPlayStart:\n" + entity.toString());
                    }

                    @Override
                    public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                        Log.i("视频", "onRewardedVideoAdPlayEnd:\n" + entity.toString());

                        // Script codes sent for tPVideo: 2 when loaded, 1 from the reward alone,
                        // 3 when clicked.
                        //广告视频完毕，可以重新加载广告
                        mRewardVideoAd.load();
                    }

                    @Override
                    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                        Log.i("视频", "onRewardedVideoAdPlayFailed error:" + adError.printStackTrace());

                        // A playback failure is reported to script as a showToast request rather
                        // than as a tPVideo code.
                        AppActivity.evalString("js_native_cb(\"showToast\",\"广告加载失败,请稍后再试哦\")");

                    }

                    // Closing starts another load through the current mRewardVideoAd, so a later
                    // call can find an ad ready.
                    @Override
                    public void onRewardedVideoAdClosed(ATAdInfo entity) {
                        //广告视频关闭，可以重新加载广告
                        mRewardVideoAd.load();
                    }

                    @Override
                    public void onReward(ATAdInfo entity) {
                        //进行奖励
                        AppActivity.evalString("js_native_cb(\"tPVideo\",1)");

                    }

                    @Override
                    public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                        AppActivity.evalString("js_native_cb(\"tPVideo\",3)");

                    }
                });

                //判断视频广告缓存是否在有效期。
                if (mRewardVideoAd.isAdReady()) {
                    //有视频广告，可以播放
                    mRewardVideoAd.show(activity);
                } else {
                    // While loading, the user gets a short toast and the method returns; since the
                    // object was just created, this depends on the SDK sharing load state per
                    // placement.
                    if (mRewardVideoAd.checkAdStatus().isLoading()) {
                        Toast.makeText(AppActivity.activity, "视频广告正在加载中，请稍后...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //加载广告。
                    mRewardVideoAd.load();
                }
            }
        });

    }

    /**
     * Returns the physical display size on API 17 and above; below that only the app area is
     * available, e.g. 1080x2400 real against 1080x2280 app.
     */
    public static DisplayMetrics getDisplayMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getMetrics(dm);
        } else {
            display.getRealMetrics(dm);
        }
        return dm;
    }

    // 真实屏幕尺寸大于应用可用尺寸时，认为存在导航栏
    public static boolean checkHasNavigationBar() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(dm);
        }
        int real_height = dm.heightPixels;
        int real_width = dm.widthPixels;

        DisplayMetrics dm2 = new DisplayMetrics();
        display.getMetrics(dm2);
        int app_height = dm2.heightPixels;
        int app_width = dm2.widthPixels;

        // Any gap between the real and app sizes counts, e.g. real height 2400 against app height
        // 2280 gives 120 > 0 and returns true; a landscape side bar is caught by the width test.
        if ((real_width - app_width) > 0 || (real_height - app_height) > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Converts dp to pixels with the real-metrics density, rounding half up, e.g. 270 dp at
     * density 2.75 gives 742.5 + 0.5 = 743 px.
     */
    public static int dip2px(float dp) {
        final float scale = getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public void showTips(String tips) {

    }
}
