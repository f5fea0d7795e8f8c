package com.melrinix.chinamproject;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the main screen and reads what its views show.
 */
final class TestScreen {

    /**
     * Idles after setup so work posted during start-up has run before a test reads views.
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    // The on-screen row of a list, once the list is laid out.
    static View row(Activity activity, int listId, int position) {
        // getChildAt counts from the first visible row and returns null past the last one.
        // Position equals the adapter position only while the list is at the top.
        ShadowLooper.idleMainLooper();
        return ((ListView) activity.findViewById(listId)).getChildAt(position);
    }

    /**
     * Throws if no view has the tag or the tagged view is not a TextView.
     */
    static String text(View parent, String tag) {
        return ((TextView) parent.findViewWithTag(tag)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
