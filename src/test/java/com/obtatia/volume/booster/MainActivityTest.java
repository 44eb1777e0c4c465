/*
 * Drives MainActivity on Robolectric after opening it through the splash with Start, and checks
 * the screen against the AudioManager streams and the default SharedPreferences that both this
 * test and the screen use. The slider tests move a SeekBar with real touch events, then read back
 * the stream volume, the header and the icons. The boost tests mix two clocks. The boost's
 * background thread runs in real time, so they poll it with Thread.sleep. What that thread posts
 * to the main looper runs only when Start.idle advances Robolectric's clock. The remaining tests
 * check the exit dialog, the ongoing notification and the intents that the buttons start.
 */
package com.obtatia.volume.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    private final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * STREAMS and SLIDERS are parallel: the slider at SLIDERS[i] is expected to mirror the stream
     * at STREAMS[i]. The boost test also relies on this order, since its first step names
     * Notification and its sixth names Call Voice.
     */
    private static final int[] STREAMS = {AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_MUSIC,
            AudioManager.STREAM_ALARM, AudioManager.STREAM_RING, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_VOICE_CALL};
    private static final int[] SLIDERS = {R.id.notificatseekBar, R.id.musicseekBar, R.id.alarmseekBar,
            R.id.ringerseekBar, R.id.systemseekBar, R.id.voiceseekBar};


    /**
     * Gives the drawable resource id that Robolectric recorded for the view's background, so icons
     * are compared by their R.drawable id.
     */
    static int drawn(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** A finger put down on the slider at the place of the value, and lifted there. */
    private static void drag(SeekBar slider, int value) {
        // Maps the value onto the track between the paddings. For example, width 200, paddings 10
        // and 10, max 15 and value 7 give 10 + 180 * 7 / 15 = 94. The cast to float makes the
        // final division fractional.
        float x = slider.getPaddingLeft()
                + (slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight()) * value / (float) slider.getMax();
        // Down and up at the same point, so the SeekBar takes its progress from that one position
        // and no drag movement is involved.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            slider.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, slider.getHeight() / 2f, 0));
        }
        // Runs what the touch posted to the main looper before the caller asserts.
        Start.idle(100);
    }

    /** Taps the boost button and waits for the boost to end; returns the steps that it showed. */
    private List<String> boost(MainActivity main) throws InterruptedException {
        // 300 polls of 50 ms allow up to 15 s of real time for the thread to store "voice".
        List<String> steps = startBoost(main, 300);
        // Once the thread is done, 5 s on the clock lets the end steps that it posted play out,
        // after which the bottom panel is expected to be shown.
        Start.idle(5000);
        assertTrue(main.findViewById(R.id.BottomLay).isShown());
        return steps;
    }

    /**
     * Taps the boost button and lets its thread run until it has stored the volumes, for at most the
     * given number of 50 ms polls; returns the steps that it showed.
     */
    private List<String> startBoost(MainActivity main, int polls) throws InterruptedException {
        // The boost stores "voice" at its last step.
        pref.edit().remove("voice").commit();
        main.findViewById(R.id.boost).performClick();
        // Advances the clock 1.7 s so that main-thread work scheduled by the click can run before
        // polling begins.
        Start.idle(1700);
        TextView message = main.findViewById(R.id.killingMsg);
        List<String> steps = new ArrayList<>();
        // The boost thread sleeps about 8 s of real time before its last step.
        for (int i = 0; i < polls && !pref.contains("voice"); i++) {
            // The sleep lets the background thread progress in real time. idle(0) then runs
            // whatever it posted to the main looper, without moving Robolectric's clock.
            Thread.sleep(50);
            Start.idle(0);
            String step = message.getText().toString();
            // Blank texts and repeats are skipped, so the list holds each distinct message once,
            // in the order first seen. If the polls run out first, the list stops short of the
            // last steps.
            if (!step.isEmpty() && !steps.contains(step)) {
                steps.add(step);
            }
        }
        return steps;
    }

    @Test
    public void sliderSetsItsStreamAndShowsTheHeader() throws Exception {
        // The volume is set before the screen opens, so the music slider must start at 3.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        MainActivity main = Start.openMain();
        for (int i = 0; i < STREAMS.length; i++) {
            SeekBar slider = main.findViewById(SLIDERS[i]);
            assertEquals(audio.getStreamVolume(STREAMS[i]), slider.getProgress());
            assertEquals(audio.getStreamMaxVolume(STREAMS[i]), slider.getMax());
        }
        SeekBar music = main.findViewById(R.id.musicseekBar);
        assertEquals(3, music.getProgress());

        // Dragging to 7 assumes the music stream's maximum is at least 7. The header then reads
        // "Music: 7/<max>" and shows the headphone icon.
        drag(music, 7);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("Music: 7/" + music.getMax(), ((TextView) main.findViewById(R.id.controlText)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.channelLay).getVisibility());
        assertEquals(R.drawable.headphone_white, drawn(main.findViewById(R.id.channelLogo)));
        // After 1.2 s on the clock the header layout is expected to be gone.
        Start.idle(1200);
        assertEquals(View.GONE, main.findViewById(R.id.channelLay).getVisibility());
    }

    @Test
    public void silentRingerShowsVibrationAndIsLiftedByNotificationOrSystem() throws Exception {
        // A ringer at 0 is expected to show the vibration icon rather than the sound icon.
        audio.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
        MainActivity main = Start.openMain();
        SeekBar ringer = main.findViewById(R.id.ringerseekBar);
        ImageView ringerIcon = main.findViewById(R.id.imageView5);
        assertEquals(R.drawable.vibration, drawn(ringerIcon));

        // The same sequence runs for the notification slider and then for the system slider.
        for (int slider : new int[]{R.id.notificatseekBar, R.id.systemseekBar}) {
            // The ringer is reset each round, because the previous round lifted it to 1.
            drag(ringer, 0);
            assertEquals(R.drawable.vibration, drawn(ringerIcon));
            drag((SeekBar) main.findViewById(slider), 0);
            assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING));

            // Raising the other slider to 3 is expected to lift the ringer from 0 to exactly 1,
            // updating its slider and switching its icon to sound.
            drag((SeekBar) main.findViewById(slider), 3);
            assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_RING));
            assertEquals(1, ringer.getProgress());
            assertEquals(R.drawable.sound, drawn(ringerIcon));
        }
    }

    @Test
    public void boostStoresTheVolumesAndSetsEachToItsMaximum() throws Exception {
        // Music starts at 4, so the "music" value that the boost stores must be the volume before
        // the boost, not its maximum.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        MainActivity main = Start.openMain();
        List<String> steps = boost(main);

        assertEquals("Boosting Notification Volume ...", steps.get(0));
        assertEquals("Boosting Call Voice Volume ...", steps.get(5));
        assertEquals(4, pref.getInt("music", -1));
        // After the boost, every stream and its slider are expected to be at that stream's
        // maximum.
        for (int i = 0; i < STREAMS.length; i++) {
            assertEquals(audio.getStreamMaxVolume(STREAMS[i]), audio.getStreamVolume(STREAMS[i]));
            assertEquals(audio.getStreamMaxVolume(STREAMS[i]), ((SeekBar) main.findViewById(SLIDERS[i])).getProgress());
        }
        ImageView ring = main.findViewById(R.id.ringBorder);
        assertEquals(R.drawable.tick, shadowOf(ring.getDrawable()).getCreatedFromResId());
        assertEquals(main.getString(R.string.boosting_msg), ((TextView) main.findViewById(R.id.pleaseWaitText)).getText().toString());
        assertEquals(main.getString(R.string.boosttext), ((TextView) main.findViewById(R.id.killingMsg)).getText().toString());
        assertTrue(main.findViewById(R.id.doneButton).isShown());
        assertTrue(main.findViewById(R.id.rateButton).isShown());
    }

    @Test
    public void doneOrBackClosesThePanelAndBringsTheBoostButtonBack() throws Exception {
        MainActivity main = Start.openMain();
        // Back while the boost thread runs, or before all its end steps have come, stops the rest.
        for (boolean threadDone : new boolean[]{false, true}) {
            // In the first round only 20 polls (about 1 s) run, so Back comes while the thread is
            // still sleeping. In the second round Back comes after the thread has stored "voice"
            // but while its end steps are still pending.
            startBoost(main, threadDone ? 300 : 20);
            main.onBackPressed();
            // 8 s of real time gives an unstopped thread enough time to reach its last step. The
            // round expects "voice" to be absent, which shows that Back stopped it.
            Thread.sleep(threadDone ? 0 : 8000);
            Start.idle(6000);
            assertEquals(threadDone, pref.contains("voice"));
            assertEquals(View.GONE, main.findViewById(R.id.BottomLay).getVisibility());
        }
        for (boolean back : new boolean[]{false, true}) {
            // Each round runs a full boost and then closes the panel either with the done button
            // or with Back. The screen must return to its initial state: boost button shown, wait
            // text restored, animation layers hidden.
            boost(main);
            if (back) {
                main.onBackPressed();
            } else {
                main.findViewById(R.id.doneButton).performClick();
            }
            Start.idle(1600);
            assertEquals(View.GONE, main.findViewById(R.id.animation_lay).getVisibility());
            assertEquals(View.INVISIBLE, main.findViewById(R.id.transition_blue_pair).getVisibility());
            assertEquals(main.getString(R.string.plz_wait), ((TextView) main.findViewById(R.id.pleaseWaitText)).getText().toString());
            assertTrue(main.findViewById(R.id.boost).isShown());
            // Back here closes the panel instead of opening the exit dialog, so no dialog may
            // exist.
            assertEquals(null, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void rateOpensTheStorePage() throws Exception {
        MainActivity main = Start.openMain();
        boost(main);
        main.findViewById(R.id.rateButton).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.volume.booster", rate.getDataString());
    }

    @Test
    public void minimizePostsTheNotificationThatOpensTheMainScreen() throws Exception {
        MainActivity main = Start.openMain();
        // With no panel open, Back is expected to show the exit dialog.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.exitbody), ((TextView) dialog.findViewById(R.id.textView4)).getText().toString());

        // The minimize row must post notification 3 as ongoing, store notify = 1, close the dialog
        // and finish the screen.
        dialog.findViewById(R.id.notnowlay).performClick();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3);
        assertEquals("Sounds volumes are boosted", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(1, pref.getInt("notify", 0));
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());

        // The notification's content intent must start MainActivity, seen on the application
        // because the intent is sent from outside any activity.
        notification.contentIntent.send();
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitDialogOpensTheDeveloperPageOrCloses() throws Exception {
        MainActivity main = Start.openMain();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The developer-page row starts a view intent and leaves the screen running.
        dialog.findViewById(R.id.freeapplay).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=example-developer&hl=en_GB", more.getDataString());
        assertFalse(main.isFinishing());

        // The ratelay row closes the dialog and finishes the screen.
        dialog.findViewById(R.id.ratelay).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void minimizeIsHiddenOnlyWhileNotifyIsTwo() throws Exception {
        MainActivity main = Start.openMain();
        // notify = 2 must hide the minimize row (INVISIBLE, so it keeps its space), while 1 shows
        // it. Each dialog is dismissed so that the next Back produces the latest dialog.
        for (int notify : new int[]{2, 1}) {
            pref.edit().putInt("notify", notify).commit();
            main.onBackPressed();
            View minimize = ShadowDialog.getLatestDialog().findViewById(R.id.notnowlay);
            assertEquals(notify == 2 ? View.INVISIBLE : View.VISIBLE, minimize.getVisibility());
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void settingsRowOpensSettingAndFinishesTheMainScreen() throws Exception {
        MainActivity main = Start.openMain();
        // The settings row must start Setting and finish the main screen.
        main.findViewById(R.id.settingLay).performClick();
        assertEquals(Setting.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
