/*
 * Runs SelectCityActivity with an empty intent and no server, so the cities come from the app's
 * bundled database. names collects each ListView item's getName_ in adapter order. The single test
 * checks the full list, a search filter, and then the result handed back after a tap.
 */
package com.obnelia.bjyzapp.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.beans.NeighborhoodBean;
import com.obnelia.bjyzapp.utils.ConstantValue;
import com.obnelia.bjyzapp.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Picking a city from the database that ships with the app: by letter, searchable, and handed back. */
@RunWith(RobolectricTestRunner.class)
public class PickCityTest {

    /**
     * Reads through the adapter rather than the visible rows, so items scrolled out of view are
     * counted too.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((NeighborhoodBean) list.getAdapter().getItem(i)).getName_());
        }
        return names;
    }

    @Test
    public void aSearchedCityIsSavedAndHandedBack() {
        SelectCityActivity a = Robolectric.buildActivity(SelectCityActivity.class, new Intent()).setup().get();
        ListView list = a.findViewById(R.id.lv_contact);
        List<String> all = names(list);
        assertEquals(13, all.size());
        assertEquals("北京", all.get(0));
        assertEquals("重庆", all.get(1));

        ((EditText) a.findViewById(R.id.et_search)).setText("hang");
        // Typing into et_search filters the same adapter at once, and the query hang leaves a
        // single city.
        assertEquals(List.of("杭州"), names(list));
        // performItemClick needs a view for position 0, which is taken from the adapter because
        // the row may not be laid out.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("杭州", result.getStringExtra(SelectCityActivity.KEY_RESULT));
        // The id comes back as an int extra and is saved to preferences as the string form of the
        // same number.
        assertEquals(330100, result.getIntExtra(SelectCityActivity.KEY_id, 0));
        assertEquals("330100", SharedPreferencesUtil.getStringData(a, ConstantValue.SEL_CITY_ID, ""));
        assertTrue(a.getDatabasePath("cities.db").exists());
    }
}
