/*
 * Checks the voted tab of the main screen's vote page. An ended vote shows its counted result in
 * the public result screen. A vote still running that this house has cast shows only the house's
 * own choice. The server handle from setUp lets the second test record a vote through
 * castElsewhere before the app loads the list.
 */
package com.obnelia.bjyzapp.ui.vote.fragment;

import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.castElsewhere;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.click;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.next;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.openVoteTab;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.page;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.rows;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.text;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.ui.vote.VoteResult180828Activity;
import com.obnelia.bjyzapp.ui.vote.VoteResultPrivateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.server.StandInServer;

/** Tab 投票 → 已投票: the votes my house cast, and their results counted by the server. */
@RunWith(RobolectricTestRunner.class)
public class VotesDoneTest {
    /**
     * Holds the server that StandIn.start returned. The tests pass it to castElsewhere so the
     * server's votes change without the app's involvement.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "abc123");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Switches to the voted tab and waits until its list holds exactly count rows. count must
     * match the server's data, or the condition is never met.
     */
    private View doneTab(MainActivity main, int count) {
        click(main.findViewById(R.id.rlHadVote));
        View root = page(main, HadVoteFragment.class).getView();
        StandIn.waitUntil("the voted list", () -> rows(root, R.id.recyclerView).size() == count);
        return root;
    }

    @Test
    public void anEndedVoteShowsTheCountedResult() {
        MainActivity main = openVoteTab();
        View root = doneTab(main, 1);
        View row = rows(root, R.id.recyclerView).get(0);
        assertEquals("小区增设电动自行车充电桩", text(row, R.id.tv_title));
        assertEquals("已结束", text(row, R.id.tv_voteState));
        // 16.67% matches 3 of 18 houses, the same counts the result screen shows as 3/18.
        assertEquals("16.67%", text(row, R.id.tv_percent));
        click(row.findViewById(R.id.btn_result));

        VoteResult180828Activity result = next(main, VoteResult180828Activity.class);
        StandIn.waitUntil("the result", () -> rows(result, R.id.recyclerView).size() == 2);
        assertEquals("已投户数：3/18户", text(result, R.id.tv_voteHouse));
        assertEquals("已投业主：3人", text(result, R.id.tv_voteOwner));
        assertEquals("已投面积：305.5/1951.5㎡", text(result, R.id.tv_voteArea));
        View agree = rows(result, R.id.recyclerView).get(0);
        // The two percentages come from the counts: 2 of 3 votes gives 66.67%, and 209.5 of the
        // 305.5 cast ㎡ gives 68.58%.
        assertEquals(List.of("同意", "2票", "209.5㎡", "66.67%", "68.58%"), List.of(text(agree, R.id.tv_voteName),
                text(agree, R.id.tv_noteNum), text(agree, R.id.tv_areaNum), text(agree, R.id.tv_note_percent), text(agree, R.id.tv_area_percent)));
    }

    @Test
    public void aVoteInProgressShowsWhatMyHouseChose() {
        // Casting option V1-2 of vote V1 on the server first puts V1 into this house's voted list.
        // The tab then holds two rows, with the running vote ahead of the ended one.
        castElsewhere(server, "V1", "V1-2");
        MainActivity main = openVoteTab();
        View root = doneTab(main, 2);
        assertEquals(List.of("关于更换1号楼电梯的表决", "小区增设电动自行车充电桩"), texts(root, R.id.recyclerView, R.id.tv_title));
        assertEquals("投票中", text(rows(root, R.id.recyclerView).get(0), R.id.tv_voteState));
        click(rows(root, R.id.recyclerView).get(0).findViewById(R.id.btn_result));

        VoteResultPrivateActivity mine = next(main, VoteResultPrivateActivity.class);
        StandIn.waitUntil("my choice", () -> rows(mine, R.id.recyclerView).size() == 1);
        assertEquals("阳光家园", text(mine, R.id.tv_projectName));
        View row = rows(mine, R.id.recyclerView).get(0);
        assertEquals("已选1票", text(row, R.id.tv_voteNum));
        ListAdapter options = ((ListView) row.findViewById(R.id.lv_chlids)).getAdapter();
        // Only the option at index 1, the second option, matching the V1-2 cast above, may show
        // its selected mark. The others must be GONE, not merely invisible.
        for (int i = 0; i < 3; i++) {
            View option = options.getView(i, null, null);
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, option.findViewById(R.id.tv_sel).getVisibility());
        }
    }
}
