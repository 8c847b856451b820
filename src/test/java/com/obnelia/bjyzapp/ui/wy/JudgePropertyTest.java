/*
 * Checks the yearly rating of the property company. One test opens it from the home grid, answers
 * two of the three question cards and submits through the confirm dialog. It then reopens the
 * screen and finds it read-only, with the chosen answer marked. The other test shows that an empty
 * submission is refused. It also shows that a second submission in the same year is refused, even
 * from a screen opened before the first one was sent.
 */
package com.obnelia.bjyzapp.ui.wy;

import static com.obnelia.bjyzapp.ui.wy.RepairTest.click;
import static com.obnelia.bjyzapp.ui.wy.RepairTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Rating the property company for the year (评价物业): one card per question, once per house and year. */
@RunWith(RobolectricTestRunner.class)
public class JudgePropertyTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication(), "13800000001", "abc123");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * The card pager gets its adapter once the questions load, so this waits for the adapter
     * before returning.
     */
    private static RecyclerView cards(JudgePropertyActivity screen) {
        RecyclerView pager = screen.findViewById(R.id.viewpager);
        StandIn.waitUntil("the questions", () -> pager.getAdapter() != null);
        return pager;
    }

    /** Option `option` of card `card`, as the card's list shows it. */
    private static View option(RecyclerView pager, int card, int option) {
        // A RecyclerView makes view holders only during layout. The pager is therefore scrolled to
        // the card, then measured and laid out at 1080 by 1920, before the card's holder is looked
        // up.
        pager.scrollToPosition(card);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        ListView options = pager.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.lv_property_child);
        // The option row is built from the card's list adapter with getView, not taken from a
        // laid-out child.
        return options.getAdapter().getView(option, null, options);
    }

    /** 提交 in the title bar, then the dialog's 提交; returns the dialog's message. */
    private static String submit(JudgePropertyActivity screen) {
        // Tapping the title bar's submit only opens a confirm dialog. Its message is read before
        // its positive button is clicked.
        click(screen.btn_titlebar_right);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString();
        click(dialog.findViewById(R.id.btn_dialog_positive));
        return message;
    }

    @Test
    public void theYearsRatingIsSubmittedFromTheHomeGridAndThenShownReadOnly() {
        JudgePropertyActivity screen = RepairTest.openFromHome("评价物业", JudgePropertyActivity.class);
        RecyclerView pager = cards(screen);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.btn_titlebar_right.getVisibility());
        click(option(pager, 0, 1).findViewById(R.id.ll_sel));
        click(option(pager, 2, 3).findViewById(R.id.ll_sel));
        // Two answered cards out of three give the 2 and the 3 in the message.
        assertEquals("您已评价2项（共3项）,您打算 ？", submit(screen));
        StandIn.waitUntil("the submission", screen::isFinishing);

        // A second screen opened after submitting sees this year's rating and shows it without a
        // submit button.
        JudgePropertyActivity again = Robolectric.buildActivity(JudgePropertyActivity.class).setup().get();
        pager = cards(again);
        assertEquals(View.GONE, again.btn_titlebar_right.getVisibility());
        View chosen = option(pager, 2, 3);
        assertEquals("不满意", ((TextView) chosen.findViewById(R.id.tv_content)).getText().toString());
        // The chosen option, index 3 of card 2, is disabled and drawn in blue_new, while option 0
        // of the same card keeps tvc3.
        assertFalse(chosen.findViewById(R.id.ll_sel).isEnabled());
        assertEquals(again.getResources().getColor(R.color.blue_new),
                ((TextView) chosen.findViewById(R.id.tv_content)).getCurrentTextColor());
        assertEquals(again.getResources().getColor(R.color.tvc3),
                ((TextView) option(pager, 2, 0).findViewById(R.id.tv_content)).getCurrentTextColor());
    }

    @Test
    public void anEmptyRatingAndASecondRatingInTheSameYearAreRefused() {
        JudgePropertyActivity first = Robolectric.buildActivity(JudgePropertyActivity.class).setup().get();
        // Both screens load before anything is sent, so stale still offers the questions after
        // first has submitted.
        JudgePropertyActivity stale = Robolectric.buildActivity(JudgePropertyActivity.class).setup().get();
        RecyclerView stalePager = cards(stale);
        // With nothing picked the dialog counts 0 of 3, and confirming it ends in the refusal
        // toast.
        assertEquals("您已评价0项（共3项）,您打算 ？", submit(stale));
        StandIn.waitUntil("the refusal", () -> "请至少评价一项".equals(toast()));

        click(option(cards(first), 0, 0).findViewById(R.id.ll_sel));
        submit(first);
        StandIn.waitUntil("the submission", first::isFinishing);

        // The stale screen still lets a card be answered, but the second rating of the year is
        // refused and the screen stays open.
        click(option(stalePager, 1, 0).findViewById(R.id.ll_sel));
        submit(stale);
        StandIn.waitUntil("the refusal", () -> "本年度已评价，不能重复提交".equals(toast()));
        assertTrue(!stale.isFinishing());
    }
}
