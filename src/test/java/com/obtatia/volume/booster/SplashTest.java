/*
 * Checks the splash by recording what its two progress wheels draw. Arcs replays a wheel's draw
 * onto itself and keeps each drawArc's sweep and colour: entry 0 is the grey rim (sweep 360) and
 * entry 1 is the bar, whose sweep equals the progress. The test expects Back during the splash to
 * stop the main screen from opening. In the normal run the grey wheel fills in real time, then the
 * coloured wheel appears with the accent rim, and finally MainActivity opens.
 */
package com.obtatia.volume.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** What a wheel draws: each arc's sweep and colour. */
    private static class Arcs extends Canvas {
        final List<Float> sweeps = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();

        Arcs(View wheel) {
            // A 1×1 bitmap is enough because drawArc is overridden to record and never paints.
            super(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
            wheel.draw(this);
        }

        @Override
        public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            sweeps.add(sweepAngle);
            colors.add(paint.getColor());
        }
    }

    @Test
    public void splashFillsTheWheelsThenOpensTheMainScreenUnlessLeftEarly() throws Exception {
        Activity left = Start.launchApp();
        Start.idle(1000);
        left.onBackPressed();
        Start.idle(5000);
        assertTrue(left.isFinishing());
        assertNull(shadowOf(left).getNextStartedActivity());

        Activity splash = Start.launchApp();
        assertNotNull(Application.RobotoRegular);
        assertSame(Application.RobotoRegular, ((TextView) splash.findViewById(R.id.app_title)).getTypeface());
        View grey = splash.findViewById(R.id.greyProgressBar);
        View colored = splash.findViewById(R.id.progressBar);

        Start.idle(100);
        // The grey wheel is filled by a plain thread in about 1.25 s of real time.
        for (int i = 0; i < 100 && new Arcs(grey).sweeps.get(1) < 360; i++) {
            Thread.sleep(100);
        }
        assertEquals(360f, new Arcs(grey).sweeps.get(1), 0f);
        assertEquals(View.INVISIBLE, colored.getVisibility());

        Start.idle(1500);
        assertEquals(View.VISIBLE, colored.getVisibility());
        // Entry 0 is the rim's paint, so this checks the colour passed to setRimColor.
        assertEquals(splash.getResources().getColor(R.color.colorAccent), (int) new Arcs(colored).colors.get(0));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The main screen is expected only after 100 + 1500 + 2900 = 4500 ms on the clock, not at
        // 1600 ms.
        Start.idle(2900);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
