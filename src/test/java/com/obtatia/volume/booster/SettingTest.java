/*
 * Reaches Setting the way a user would, through the splash and then the main screen's settings
 * row, and checks each of its rows. The notification row and the checkbox are tied to the "notify"
 * preference, with 1 meaning on and 2 meaning off, and to notification id 3 in Robolectric's
 * NotificationManager. The other rows are checked by the intent they start, the toast they show or
 * the dialog they open.
 */
package com.obtatia.volume.booster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(app);

    /** Setting as the user reaches it: the settings row on the main screen. */
    private static Activity openSetting() throws Exception {
        MainActivity main = Start.openMain();
        main.findViewById(R.id.settingLay).performClick();
        return Start.next(main);
    }

    /**
     * Clicks the row, requires an ACTION_VIEW intent and returns it so the caller can check the
     * page address.
     */
    private static Intent view(Activity setting, int row) {
        setting.findViewById(row).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    @Test
    public void notificationRowTurnsTheNotificationOffAndOn() throws Exception {
        Activity setting = openSetting();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification is posted directly, so the first click has one to cancel.
        MainActivity.displayNotificationOne(app);
        CheckBox box = setting.findViewById(R.id.checkBox);
        assertTrue(box.isChecked());

        // Each click toggles all three together: the first turns the box off, stores 2 and removes
        // notification 3, and the second reverses each of these.
        setting.findViewById(R.id.notifilay).performClick();
        assertFalse(box.isChecked());
        assertEquals(2, pref.getInt("notify", 0));
        assertNull(notifications.getNotification(3));

        setting.findViewById(R.id.notifilay).performClick();
        assertTrue(box.isChecked());
        assertEquals(1, pref.getInt("notify", 0));
        assertNotNull(notifications.getNotification(3));
    }

    @Test
    public void checkBoxShowsTheStoredNotify() throws Exception {
        // Stored 2 must give an unchecked box and stored 1 a checked one.
        for (int notify : new int[]{2, 1}) {
            pref.edit().putInt("notify", notify).commit();
            assertEquals(notify == 1, ((CheckBox) openSetting().findViewById(R.id.checkBox)).isChecked());
        }
    }

    @Test
    public void rateUsAndMoreAppsOpenTheirPages() throws Exception {
        Activity setting = openSetting();
        assertEquals("https://play.google.com/store/apps/details?id=com.lokmoklpd.volume.booster",
                view(setting, R.id.RateUslay).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=sample-dev",
                view(setting, R.id.moreappsLay).getDataString());
    }

    @Test
    public void feedbackWritesAnEmail() throws Exception {
        Activity setting = openSetting();
        setting.findViewById(R.id.feedbackLay).performClick();
        Intent mail = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The subject must combine the app version with the device model and Android release, in
        // the form "[model-release]".
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback - Volume Booster 1.0.2 [" + Build.MODEL + "-" + Build.VERSION.RELEASE + "]",
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // When an activity resolves the mail intent, no toast may appear.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void feedbackWithNoMailAppSaysSo() throws Exception {
        Activity setting = openSetting();
        // With activity checking on, Robolectric throws ActivityNotFoundException when nothing
        // resolves the intent, and Setting is expected to answer with the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        setting.findViewById(R.id.feedbackLay).performClick();
        assertEquals("Please Install app for email", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsShowsItsDialogUntilItsButton() throws Exception {
        Activity setting = openSetting();
        setting.findViewById(R.id.aboutuslay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("About us", ((TextView) dialog.findViewById(R.id.textView4)).getText().toString());
        // Only a non-empty body is required, not its wording.
        assertTrue(((TextView) dialog.findViewById(R.id.textView2)).getText().length() > 0);

        dialog.findViewById(R.id.dialogButton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backRowOrKeyReturnsToTheMainScreen() throws Exception {
        // The back row and the Back key must each start MainActivity and finish Setting.
        for (boolean key : new boolean[]{false, true}) {
            Activity setting = openSetting();
            if (key) {
                setting.onBackPressed();
            } else {
                setting.findViewById(R.id.backlay).performClick();
            }
            assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
            assertTrue(setting.isFinishing());
        }
    }
}
