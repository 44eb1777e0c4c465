package com.obtatia.volume.booster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start on Robolectric: the launcher activity that the manifest names, the splash's time on
 * Robolectric's clock, then the screen that the splash opens, printed. Run it with `mvn test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Activity screen = openMain();
        System.out.println("== " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    /** The launcher activity that the manifest names, as the launcher starts it. */
    static Activity launchApp() throws Exception {
        // The launcher entry is resolved from the manifest, so renaming the splash needs no change
        // here.
        return launch(RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage("com.obtatia.volume.booster"));
    }

    /** The screen that the splash opens once its time has passed. */
    static MainActivity openMain() throws Exception {
        Activity splash = launchApp();
        // 5 s covers the splash's wait on Robolectric's clock before it starts the main screen.
        idle(5000);
        return (MainActivity) next(splash);
    }

    /** Lets time pass on Robolectric's clock, running what falls due on the main thread. */
    static void idle(long millis) {
        // Advances only the main looper; background threads run in real time, so the tests sleep
        // for them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that the given one asked for last. */
    static Activity next(Activity from) throws Exception {
        return launch(shadowOf(from).getNextStartedActivity());
    }

    private static Activity launch(Intent intent) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The class is found by resolving the intent, as the system does, so implicit intents work
        // as well.
        String name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // setup takes the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    private static void print(View view) {
        // Hidden views and all their children are left out.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof SeekBar) {
            SeekBar seekBar = (SeekBar) view;
            System.out.println("slider " + seekBar.getProgress() + "/" + seekBar.getMax());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
