/*
 * Runs the app under Robolectric and prints what a player would see. It starts AppActivity, lets
 * 1.5 s of main-looper time pass so the splash opens, and builds SplashAdShowActivity from the
 * captured intent. For each word in -Dcalls it invokes the public TopOnAdHelp methods of that name
 * and lets 15 s pass. After each step, report prints only what is new: bridge scripts, the latest
 * toast, a newly shown dialog, a started activity, and every child of the engine frame.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

/**
 * The app's start (README): Robolectric is the Android host (MyApplication, then AppActivity)
 * and this plays the game script, which calls TopOnAdHelp's methods by name, as given in
 * -Dcalls="name name:firstArgument ...".
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    private AppActivity app;
    /**
     * These counters and the last dialog mark what report has already printed, so each call prints
     * only what came after the previous one.
     */
    private int scriptsSeen;
    private int toastsSeen;
    private Dialog dialogSeen;

    @Test
    public void run() throws Exception {
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
        System.out.println("started " + RuntimeEnvironment.getApplication().getClass().getSimpleName() + ", then AppActivity");
        report();
        // Lets the 1.5 s delay pass, after which the app starts the splash screen; without it
        // getNextStartedActivity gives null and the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent intent = shadowOf(app).getNextStartedActivity();
        System.out.println("1.5 s later the app opens " + intent.getComponent().getShortClassName() + " with unitId " + intent.getStringExtra("unitId"));
        SplashAdShowActivity splash = Robolectric.buildActivity(SplashAdShowActivity.class, intent).setup().get();
        // Runs the posted load callback, so the native ad is rendered or the activity has finished
        // before the check below.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = splash.findViewById(R.id.native_ad_title);
        System.out.println("splash screen shows: " + (title == null ? "nothing" : title.getText()) + (splash.isFinishing() ? " (finished)" : ""));
        report();
        // With no -Dcalls the property is empty, split gives one empty string, and the check below
        // skips it.
        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            if (call.isEmpty()) {
                continue;
            }
            // Limit 2 keeps later colons in the argument: tPVideo:a:b gives name tPVideo and
            // argument a:b.
            String[] nameAndValue = call.split(":", 2);
            // Every public method with that name is invoked, overloads included, so one word can
            // run more than one method and print more than one report.
            for (Method method : TopOnAdHelp.class.getMethods()) {
                if (method.getName().equals(nameAndValue[0])) {
                    System.out.println("> " + call);
                    if (method.getParameterCount() == 0) {
                        method.invoke(null);
                    } else {
                        // Methods with parameters get two strings: the text after the colon (empty
                        // when there is none) and "0".
                        method.invoke(null, nameAndValue.length > 1 ? nameAndValue[1] : "", "0");
                    }
                    // Fifteen seconds of looper time lets posted ad callbacks and delayed steps
                    // run before the report.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
                    report();
                }
            }
        }
    }

    private void report() {
        // Scripts sent to the engine appear as logs under this tag; scriptsSeen skips the ones
        // printed earlier.
        List<ShadowLog.LogItem> scripts = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
        for (; scriptsSeen < scripts.size(); scriptsSeen++) {
            System.out.println("  script received: " + scripts.get(scriptsSeen).msg);
        }
        // Only the latest toast's text is printed, so two toasts in one step show as one line.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog is printed once, and only if it is still showing; one already dismissed by the
        // time of the report is never printed.
        if (dialog != null && dialog != dialogSeen && dialog.isShowing()) {
            dialogSeen = dialog;
            System.out.println("  ad screen opened over the game");
        }
        // getNextStartedActivity consumes one intent per call, so each started activity is printed
        // once, and a second one started in the same step waits for the next report.
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started != null) {
            System.out.println("  opened " + started.getComponent().getShortClassName());
        }
        for (int i = 0; i < app.mFrameLayout.getChildCount(); i++) {
            View view = app.mFrameLayout.getChildAt(i);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            // Any visibility other than VISIBLE, INVISIBLE included, prints as gone.
            System.out.println("  frame view " + view.getClass().getSimpleName() + " " + params.width + "x" + params.height
                    + " top margin " + params.topMargin + (view.getVisibility() == View.VISIBLE ? " visible" : " gone"));
        }
    }
}
