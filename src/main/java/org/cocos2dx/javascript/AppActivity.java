/*
 * Hosts the game and is the bridge back to its script. On creation it records itself in the static
 * activity field and covers the engine frame with a full-screen launch image. It then starts the
 * splash-ad setup in TopOnAdHelp. evalString hands JavaScript text to the engine thread through
 * runOnGLThread, so it needs onCreate to have set activity first.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.anythink.banner.api.ATBannerView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity activity;
    public ImageView flashimg;
    public ATBannerView mBannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before TopOnAdHelp is first touched, which reads it once.
        activity = this;
        // 启动图，开屏广告打开时隐藏
        flashimg = new ImageView(this);
        flashimg.setImageResource(R.drawable.launch);
        flashimg.setScaleType(ImageView.ScaleType.FIT_XY);
        // Added before any ad view, so it is child 0 of the frame and views added later draw above
        // it.
        mFrameLayout.addView(flashimg, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TopOnAdHelp.tPSplashAdINIT();
    }

    // 回调给js，在引擎线程执行
    public static void evalString(final String js) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
}
