/*
 * Runs the app from launch to main screen in one Robolectric test. It starts the local test server
 * with version "1" and builds the splash. It idles 1500 ms, then builds MainActivity from the
 * Intent the splash started. After draining the looper, it prints every visible non-empty text in
 * the view tree and draws the decor view into a PNG using native graphics.
 */
package com.melrinix.chinamproject;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a phone would, with the server stand-in in place of the app's server: the
 * splash, then the main screen it opens. Prints the main screen's texts and writes it to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void start() throws Exception {
        TestServer.start("1");
        PreActivity splash = Robolectric.buildActivity(PreActivity.class).setup().get();
        // Idling the full 1500 ms makes the splash's delayed task run, so getNextStartedActivity
        // returns its Intent rather than null.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs whatever MainActivity posted during setup, so the texts and the drawing show the
        // settled screen.
        ShadowLooper.idleMainLooper();
        View screen = main.getWindow().getDecorView();
        printTexts(screen);

        // The bitmap takes the decor view's laid-out size; draw fills in real pixels because the
        // class runs in NATIVE graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws and the test fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen.png");
    }

    /**
     * Walks the tree depth first, printing a parent's text before its children's.
     */
    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
