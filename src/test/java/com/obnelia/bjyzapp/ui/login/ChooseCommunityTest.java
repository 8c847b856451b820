/*
 * Exercises SelectCommunityActivity against the StandIn server: the community list, its letter
 * headers and side-bar index, the search box, and what a tap does. open builds the screen and
 * waits for rows, because they arrive asynchronously. tap clicks a row and drains the main looper,
 * and projectsOf reads the server's State under its lock to list a user's relations and mark the
 * selected one. With a session, a tap links the user to the community and starts
 * OwnerCertifyActivity. With isMyCer it only starts certification, and without a session the
 * server's refusal appears as a toast.
 */
package com.obnelia.bjyzapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.beans.NeighborhoodBean;
import com.obnelia.bjyzapp.ui.aaiterate.certify.OwnerCertifyActivity;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import standin.server.State;

/** Choosing my community: the area's communities by letter, a tap ties me to one and goes on to certification. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCommunityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Setup alone is not enough because the rows come from a network call, so this polls until the
     * adapter exists and holds at least one row; an empty answer makes it time out instead of
     * returning.
     */
    private SelectCommunityActivity open(Intent intent) {
        SelectCommunityActivity a = Robolectric.buildActivity(SelectCommunityActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.lv_contact);
        StandIn.waitUntil("the communities", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return a;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The items are NeighborhoodBean objects, so names reflects the adapter's filtered
            // data rather than the rendered text.
            names.add(((NeighborhoodBean) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    private static void tap(ListView list, int position) {
        // The row's adapter view stands in as the clicked view, and the position doubles as the
        // row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> projectsOf(String userId) {
        State state = server.state();
        // The server changes State from its own threads, so reads happen while holding the state's
        // monitor to get a consistent snapshot.
        synchronized (state) {
            List<String> ids = new ArrayList<>();
            for (State.Relation r : state.relations) {
                if (r.userId.equals(userId)) {
                    // A trailing star marks the user's selected relation; one relation to project
                    // 1002 that is also selected gives the list ["1002*"].
                    ids.add(r.projectId + (r.id.equals(state.users.get(userId).selectedRelationId) ? "*" : ""));
                }
            }
            return ids;
        }
    }

    @Test
    public void aTapOnAFoundCommunityTiesMeToItAndOpensCertification() {
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000002", "abc123");
        SelectCommunityActivity a = open(new Intent());
        ListView list = a.findViewById(R.id.lv_contact);
        // Beijing's communities (not Shanghai's), by the first letter of their category id, each letter headed once
        assertEquals(List.of("北辰花园", "翠湖小区", "和平里小区", "阳光家园"), names(list));
        // Position 1 is the first community under C, so its header must show; a second C row would
        // hide it.
        TextView header = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_catagory);
        assertEquals("C", header.getText().toString());
        assertEquals(View.VISIBLE, header.getVisibility());

        // the side bar holds exactly the list's letters: its bottom slot is Y
        View sideBar = a.findViewById(R.id.sidebar);
        long now = SystemClock.uptimeMillis();
        // A down event one pixel above the side bar's bottom edge lands in its last letter slot,
        // whose letter is echoed in the dialog view.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, sideBar.getHeight() - 1, 0));
        assertEquals("Y", ((TextView) a.findViewById(R.id.dialog)).getText().toString());

        ((EditText) a.findViewById(R.id.et_search)).setText("翠湖");
        // The assertion directly after setText relies on the filter applying synchronously through
        // the text watcher.
        assertEquals(List.of("翠湖小区"), names(list));
        tap(list, 0);
        // The tap makes a server call before the next screen starts, so the test polls for a
        // started activity instead of checking at once.
        StandIn.waitUntil("certification", () -> shadowOf(a).peekNextStartedActivity() != null);

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OwnerCertifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", ((NeighborhoodBean) next.getSerializableExtra("bean")).getId());
        assertTrue(a.isFinishing());
        assertEquals("翠湖小区", SharedPreferencesUtil.getStringData(a, "CURRENTSELECTEDNEIGHBORHOOD", ""));
        // U2 had no relation before this tap and now has exactly one, to 1002, and it is the
        // selected one.
        assertEquals(List.of("1002*"), projectsOf("U2"));
    }

    @Test
    public void forMyCertificationsATapGoesStraightToCertificationWithoutAdding() {
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000002", "abc123");
        SelectCommunityActivity a = open(new Intent().putExtra("isMyCer", true));
        // In the unfiltered list, position 3 is the last community in the expected order.
        tap(a.findViewById(R.id.lv_contact), 3);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OwnerCertifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("阳光家园", ((NeighborhoodBean) next.getSerializableExtra("bean")).getName());
        assertTrue(next.getBooleanExtra("isMyCer", false));
        // In this mode no relation is created, so U2's list stays empty.
        assertEquals(List.of(), projectsOf("U2"));
    }

    @Test
    public void withoutASessionTheServerRefusesAndTheScreenStays() {
        SelectCommunityActivity a = open(new Intent());
        // Clears toasts from opening the screen, so the wait below can only be satisfied by the
        // one the tap causes.
        ShadowToast.reset();
        tap(a.findViewById(R.id.lv_contact), 0);
        StandIn.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
