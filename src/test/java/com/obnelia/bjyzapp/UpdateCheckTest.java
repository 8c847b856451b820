/*
 * Checks MainActivity's update flow against versions set on the server: a newer required version
 * must end up as yzjc.apk in the cache directory, and a newer optional one must not. downloaded
 * reads version.txt from that archive. It returns an empty string while the file is missing,
 * unreadable or lacks the entry, so waitUntil can poll it.
 */
package com.obnelia.bjyzapp;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import standin.server.StandInServer;

/** On start the home screen reads the server's version.xml and downloads a newer, required version. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private StandInServer server;
    private File apk;

    @Before
    public void setUp() {
        server = StandIn.start();
        // Signs in before any activity starts, so MainActivity opens with a session.
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "abc123");
        apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "yzjc.apk");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private String downloaded() {
        try (ZipFile zip = new ZipFile(apk)) {
            // getEntry returns null when the entry is absent, which shows up as the
            // NullPointerException caught below.
            return new String(zip.getInputStream(zip.getEntry("version.txt")).readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | NullPointerException e) {
            return "";
        }
    }

    @Test
    public void aNewerRequiredVersionIsDownloaded() {
        server.setAppVersion(5, "2.0.0", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Polls until the archive holds the expected version text, failing after ten seconds.
        StandIn.waitUntil("the new apk", () -> downloaded().contains("2.0.0 (5)"));
    }

    @Test
    public void aNewerVersionThatIsNotRequiredIsLeftAlone() throws InterruptedException {
        server.setAppVersion(5, "2.0.0", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The field is read by reflection as the sign that the version info has arrived.
        StandIn.waitUntil("the version info", () -> ReflectionHelpers.getField(main, "stringStringHashMap") != null);
        shadowOf(Looper.getMainLooper()).idle();
        // The half-second pause leaves time for any download to begin before the file is checked.
        Thread.sleep(500);
        assertFalse(apk.exists());
    }
}
