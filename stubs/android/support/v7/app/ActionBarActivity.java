// Stand-in for appcompat's ActionBarActivity, which no registry here serves: the screens call only
// android.app.Activity's members, so this adds nothing to it.
package android.support.v7.app;

import android.app.Activity;

/**
 * A plain Activity, unlike appcompat's class.
 */
public class ActionBarActivity extends Activity {
}
