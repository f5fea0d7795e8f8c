/*
 * Checks with Robolectric that the splash screen starts MainActivity and finishes at exactly 1500
 * ms, not a millisecond sooner, and that its options menu is built and handles the settings item.
 * The test moves time by idling the main looper, so the delayed task runs at a moment the test
 * controls.
 */
package com.melrinix.chinamproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PreActivityTest {

    @Test
    public void splashOpensMainActivityAfter1500msAndFinishes() {
        // The clock is read before setup so the idle below can subtract the time setup used and
        // stop 1 ms short of the deadline; if setup took 3 ms, it idles 1496 ms.
        long start = SystemClock.uptimeMillis();
        PreActivity activity = Robolectric.buildActivity(PreActivity.class).setup().get();

        // the splash posts its task in onCreate, at the start of setup
        ShadowLooper.idleMainLooper(start + 1499 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // This last millisecond reaches 1500 ms, so the posted task runs, records the started
        // Intent and finishes the activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The PopupMenu is used only for its empty Menu, which the activity fills with its options
        // before the settings item is looked up.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }
}
