/*
 * Checks where WelcomeActivity goes after its splash delay, based only on stored preferences and
 * with no server started. No token leads to LoadingPageActivity. A token alone leads to
 * SelectCommunityActivity. A token plus ConstantValue.ISSelProjcet set to 1 leads to MainActivity.
 */
package com.obnelia.bjyzapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The splash screen routes by the stored session once its animation ends. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private String nextScreenAfterSplash() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Moves the main looper clock on three seconds so the delayed start fires; if nothing has
        // started by then, next is null and getComponent throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void withoutTokenTheSplashOpensTheLoginHost() {
        assertEquals(LoadingPageActivity.class.getName(), nextScreenAfterSplash());
    }

    @Test
    public void withTokenButNoCommunityTheSplashOpensCommunityChoice() {
        Context context = RuntimeEnvironment.getApplication();
        // Any non-empty token counts, so "t" is enough.
        SharedPreferencesUtil.saveStringData(context, "TOKENVALUE", "t");
        assertEquals(SelectCommunityActivity.class.getName(), nextScreenAfterSplash());
    }

    @Test
    public void withTokenAndCommunityTheSplashOpensTheHomeScreen() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.saveStringData(context, "TOKENVALUE", "t");
        // The flag is stored as an int, and with value 1 the splash treats a community as already
        // chosen.
        SharedPreferencesUtil.saveIntData(context, ConstantValue.ISSelProjcet, 1);
        assertEquals(MainActivity.class.getName(), nextScreenAfterSplash());
    }
}
