/*
 * Walks the older chain of community, building, unit and room screens, each built from the intent
 * the previous one started, ending at IdentityHomeInfoActivity. setUp signs a user in so the
 * server accepts the calls. loaded waits for a list's rows, rows reads each row's tv_neighborhood
 * text, and tap clicks a row and takes the next started screen. The first test searches along the
 * way and checks that the server records the chosen community. The second starts mid-chain from a
 * hand-made intent and checks that the room list covers only the picked unit.
 */
package com.obnelia.bjyzapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.ui.mine.IdentityHomeInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import standin.server.State;

/** The old chain: community, building, unit, room (searched by number), then the identity screen. */
@RunWith(RobolectricTestRunner.class)
public class RoomChainTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000002", "abc123");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Rows come from the server asynchronously, so this returns only once the adapter holds at
     * least one.
     */
    private static ListView loaded(Activity a, int listId) {
        ListView list = a.findViewById(listId);
        StandIn.waitUntil("the list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // These screens are checked through each row's rendered text, so the assertions cover
            // what the user sees.
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_neighborhood)).getText().toString());
        }
        return rows;
    }

    /** Taps a row and returns the screen it starts. */
    private static Intent tap(Activity a, ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Peeking while waiting leaves the intent queued, so getNextStartedActivity then takes it
        // and a later tap sees only its own screen.
        StandIn.waitUntil("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void aRoomFoundBySearchLeadsToTheIdentityScreenWithItsHouse() {
        SelectNeighborhoodActivity communities = Robolectric.buildActivity(SelectNeighborhoodActivity.class).setup().get();
        ListView list = loaded(communities, R.id.lv_neighborhhood);
        // This list has one more community than SelectCommunityActivity shows, namely 浦江苑, so it
        // is not limited to the same area.
        assertEquals(List.of("北辰花园", "翠湖小区", "和平里小区", "浦江苑", "阳光家园"), rows(list));
        ((EditText) communities.findViewById(R.id.et_search)).setText("cuihu");
        assertEquals(List.of("翠湖小区"), rows(list));
        Intent next = tap(communities, list, 0);
        assertEquals("1002", next.getStringExtra("projectID"));
        State state = server.state();
        synchronized (state) {
            // Picking here already links U2 to project 1002 on the server and makes that relation
            // the selected one.
            assertEquals("1002", state.relation(state.users.get("U2"), state.users.get("U2").selectedRelationId).projectId);
        }

        SelectBuildingActivity buildings = Robolectric.buildActivity(SelectBuildingActivity.class, next).setup().get();
        assertEquals("翠湖小区", ((TextView) buildings.findViewById(R.id.tv_location)).getText().toString());
        list = loaded(buildings, R.id.lv_building);
        assertEquals(List.of("1栋"), rows(list));
        next = tap(buildings, list, 0);
        // The count of one matches the single row on the unit screen.
        assertEquals(1, next.getIntExtra("unitCount", 0));

        SelectUnitActivity units = Robolectric.buildActivity(SelectUnitActivity.class, next).setup().get();
        list = loaded(units, R.id.lv_unit);
        assertEquals(List.of("1栋—1单元"), rows(list));
        next = tap(units, list, 0);

        SelectRoomNoActivity rooms = Robolectric.buildActivity(SelectRoomNoActivity.class, next).setup().get();
        list = loaded(rooms, R.id.lv_roomNo);
        // Eight rooms are listed before any search.
        assertEquals(8, list.getAdapter().getCount());
        ((EditText) rooms.findViewById(R.id.et_search)).setText("302");
        rooms.findViewById(R.id.btn_search).performClick();
        ListView roomList = list;
        // The search goes through the server, so the test waits for exactly one row; roomList
        // exists because a lambda cannot capture the reassigned list variable.
        StandIn.waitUntil("the search result", () -> roomList.getAdapter().getCount() == 1);
        assertEquals(List.of("1单元302"), rows(list));
        next = tap(rooms, list, 0);
        assertEquals(IdentityHomeInfoActivity.class.getName(), next.getComponent().getClassName());
        // houseID joins project, building, unit and room with dashes; address is the unit row text
        // followed by the room row text.
        assertEquals("1002-1-1-302", next.getStringExtra("houseID"));
        assertEquals("1栋—1单元1单元302", next.getStringExtra("address"));

        // an emptied search box brings every room back
        ((EditText) rooms.findViewById(R.id.et_search)).setText("");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        rooms.findViewById(R.id.btn_search).performClick();
        // An empty query brings back the unit's full list of eight.
        StandIn.waitUntil("all rooms", () -> roomList.getAdapter().getCount() == 8);
    }

    @Test
    public void theRoomScreenListsAndSearchesOnlyThePickedUnit() {
        // Skips the community screen by passing the two extras the building screen reads, here for
        // project 1001.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectBuildingActivity.class)
                .putExtra("projectID", "1001").putExtra("neighborhood", "阳光家园");
        SelectBuildingActivity buildings = Robolectric.buildActivity(SelectBuildingActivity.class, intent).setup().get();
        Intent next = tap(buildings, loaded(buildings, R.id.lv_building), 0);
        SelectUnitActivity units = Robolectric.buildActivity(SelectUnitActivity.class, next).setup().get();
        // Position 1 picks the second unit, so every room below carries the 2单元 prefix.
        next = tap(units, loaded(units, R.id.lv_unit), 1);

        SelectRoomNoActivity rooms = Robolectric.buildActivity(SelectRoomNoActivity.class, next).setup().get();
        ListView list = loaded(rooms, R.id.lv_roomNo);
        // Six rooms, all in unit 2; none from unit 1 appear.
        assertEquals(List.of("2单元101", "2单元102", "2单元201", "2单元202", "2单元301", "2单元302"), rows(list));
        ((EditText) rooms.findViewById(R.id.et_search)).setText("101");
        rooms.findViewById(R.id.btn_search).performClick();
        // Waits for any drop below six, then requires unit 2's 101 alone, so a match from another
        // unit would fail.
        StandIn.waitUntil("the search result", () -> list.getAdapter().getCount() < 6);
        assertEquals(List.of("2单元101"), rows(list));
    }
}
