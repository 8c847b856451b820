/*
 * Walks the app from its launcher through up to three screens under Robolectric, printing each
 * screen's class name and the visible text or hints of its views. Each round lets three seconds of
 * main-looper time pass so that delayed work and callbacks run. It then builds whichever activity
 * the current screen started, and it stops early when no activity was started.
 */
package com.obnelia.bjyzapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnelia.bjyzapp.ui.login.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's example, not part of the test suite: does the host's part for the app under
 * Robolectric. It launches the launcher activity against the server the setting bjyzapp.server names,
 * follows the screens the app starts, and prints what each one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void run() {
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // At most three screens, ending as soon as a screen starts nothing.
        for (int i = 0; i < 3 && screen != null; i++) {
            // Advances the looper clock, so anything posted with a delay of up to three seconds
            // runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The next screen is built from the captured intent, so it sees the same extras.
            screen = next == null ? null : (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Expects an explicit intent that carries a component name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint; String.valueOf turns a missing hint into
            // "null", which the check below skips.
            String shown = text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint());
            if (!"null".equals(shown)) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
