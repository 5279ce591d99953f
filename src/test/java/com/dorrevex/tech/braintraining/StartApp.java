/*
 * Runs the app's real entry point in Robolectric and prints a text outline of the home screen.
 * launch looks up the launcher activity in the manifest through the package manager, loads that
 * class by name and builds it with the same intent. describe then walks the view tree depth first.
 * setUpHost is shared with the other tests so that any activity that plays sounds can start.
 */
package com.dorrevex.tech.braintraining;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start on this machine: Robolectric stands in for the device, launches the activity that
 * the manifest names for the launcher intent, and prints what the home screen holds.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The host's set-up: media info, so that MediaPlayer.create answers for the app's raw sounds. */
    static void setUpHost() {
        // Every data source reports a duration of 60 000 ms and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    /** Starts the launcher activity from the launcher intent, as a device's home screen would. */
    @SuppressWarnings("unchecked")
    static Activity launch() throws ClassNotFoundException {
        setUpHost();
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when the manifest declares no launcher activity; the next line would then
        // throw.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, so the views are
        // laid out before they are described.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity home = launch();
        StringBuilder out = new StringBuilder(home.getClass().getSimpleName()).append(" shows:\n");
        describe(home.getWindow().getDecorView(), out);
        System.out.print(out);
    }

    /**
     * A view that is not VISIBLE is skipped together with its whole subtree. A CardView is not a
     * TextView, so "[card] " is followed on the same line by the first non-empty text found inside
     * it.
     */
    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof CardView) out.append("[card] ");
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
