/*
 * Checks batch voting end to end. The to-do list's batch button opens BatchVoteActivity for the
 * open votes, and the user must pick an option in each before going on. The preview then submits
 * them together after one SMS code, and the server's tallies are read back through api. It reuses
 * CastVoteTest's static helpers and keeps the server from start so confirmSms can read the code it
 * sent.
 */
package com.obnelia.bjyzapp.ui.vote;

import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.api;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.click;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.confirmSms;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.next;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.openVoteTab;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.page;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.rows;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.text;
import static com.obnelia.bjyzapp.ui.vote.CastVoteTest.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.obnelia.bjyzapp.MainActivity;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;
import com.obnelia.bjyzapp.ui.vote.fragment.NoVoteFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;

/** 批量投票: one option for every open vote, one SMS code, one submission. */
@RunWith(RobolectricTestRunner.class)
public class BatchVoteTest {
    /**
     * Kept from StandIn.start so confirmSms can look up the last SMS code sent to the signed-in
     * phone.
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
     * Picks by position: vote is the row in the batch list and option is the child index inside
     * that row's ll_batch_items. For example, choose(batch, 1, 1) picks the second option of the
     * second vote.
     */
    private static void choose(BatchVoteActivity batch, int vote, int option) {
        ViewGroup options = rows(batch, R.id.recyclerView).get(vote).findViewById(R.id.ll_batch_items);
        click(options.getChildAt(option));
    }

    @Test
    public void batchVotingCastsEveryOpenVoteAtOnce() {
        MainActivity main = openVoteTab();
        NoVoteFragment todo = page(main, NoVoteFragment.class);
        View list = todo.getView();
        // Three to-do entries at first; the reload at the end is expected to leave one.
        StandIn.waitUntil("the to-do list", () -> rows(list, R.id.recyclerView).size() == 3);
        click(list.findViewById(R.id.btn_click_vote));

        BatchVoteActivity batch = next(main, BatchVoteActivity.class);
        // voteIds arrives as one comma-separated string, and splitting it gives the count handed
        // over: two of the three listed entries.
        assertEquals(2, batch.getIntent().getStringExtra("voteIds").split(",").length);
        StandIn.waitUntil("the votes", () -> rows(batch, R.id.recyclerView).size() == 2);
        assertEquals(List.of("选聘新一届物业服务企业", "关于更换1号楼电梯的表决"), texts(batch, R.id.recyclerView, R.id.tv_batch_title));
        choose(batch, 0, 0);
        // With only the first vote chosen, the submit must be refused with a toast and the screen
        // must stay.
        click(batch.findViewById(R.id.btn_click_vote));
        assertEquals("您还有未完成的投票事项！", ShadowToast.getTextOfLatestToast());
        choose(batch, 1, 1);
        // tv_voteSel counts the votes that have a choice, so it reads 2项 once each of the two has
        // one.
        assertEquals("2项", text(batch, R.id.tv_voteSel));
        click(batch.findViewById(R.id.btn_click_vote));

        VotePreviewActivity preview = next(batch, VotePreviewActivity.class);
        assertEquals("2项", text((View) preview.findViewById(R.id.btn_submit).getParent(), R.id.tv_voteNum));
        assertEquals(List.of("已选1票", "已选1票"), texts(preview, R.id.recyclerView, R.id.tv_voteNum));
        click(preview.findViewById(R.id.btn_submit));
        // null makes confirmSms type the code the server actually sent.
        confirmSms(server, null);
        StandIn.waitUntil("the votes to be taken", preview::isFinishing);

        // The same fragment view must reload on its own; the one entry left is the vote that was
        // not in the batch.
        StandIn.waitUntil("the to-do list to reload", () -> rows(list, R.id.recyclerView).size() == 1);
        assertEquals("修订小区管理规约", text(rows(list, R.id.recyclerView).get(0), R.id.tv_title));
        JSONObject v1 = api("zh/vote/v2/voteResult?id=V1", null).getJSONObject("result");
        // The second row is V1 and option 1 was picked there, so V1's second option is expected at
        // 2. The first row is V2 with option 0, so its first option is expected at 1.
        assertEquals(2, v1.getJSONArray("voteInfoList").getJSONObject(1).getIntValue("voteNumber"));
        JSONObject v2 = api("zh/vote/v2/voteResult?id=V2", null).getJSONObject("result");
        assertEquals(1, v2.getJSONArray("voteInfoList").getJSONObject(0).getIntValue("voteNumber"));
    }
}
