/*
 * Tests the multi-select country picker opened from the goods form, the city picker whose list
 * follows the chosen countries, and the single-choice country picker used by the circle post. Both
 * multi-select pickers refuse an empty confirmation with a toast, and their confirmed choices
 * return to the form as names joined by commas.
 */
package com.fenvolix.suppliercn.ui.three;

import android.content.Intent;

import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.ui.two.SubmitCircleActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SelectShopCountryActivityTest extends ServiceTestBase {

    @Test
    public void countriesScopeTheCityPickerAndEmptyPicksAreRefused() {
        loggedIn();
        UpGoodActivity up = start(UpGoodActivity.class);
        chooseType(up, 1, 0);
        click(up, R.id.tv_show_country);
        SelectShopCountryActivity countries = next(SelectShopCountryActivity.class);
        click(countries, R.id.tv_action_bar_right_text);
        assertEquals("请选择至少一个选项", toast());
        // Rows 0 and 1 are ticked and come back as two names separated by a comma.
        tap(row(countries, 0));
        tap(row(countries, 1));
        click(countries, R.id.tv_action_bar_right_text);
        assertEquals("中国,西班牙", text(up, R.id.tv_show_country));

        click(up, R.id.tv_show_city);
        SelectCountryCityActivity cities = next(SelectCountryCityActivity.class);
        // Four cities are offered for the two countries chosen above.
        assertEquals(4, rv(cities.findViewById(android.R.id.content), R.id.rv).getAdapter().getItemCount());
        click(cities, R.id.tv_action_bar_right_text);
        assertEquals("请选择至少一个选项", toast());
        tap(row(cities, 2));
        tap(row(cities, 3));
        click(cities, R.id.tv_action_bar_right_text);
        assertEquals("马德里,巴塞罗那", text(up, R.id.tv_show_city));
    }

    @Test
    public void singleCountryGoesToTheCirclePost() {
        loggedIn();
        SubmitCircleActivity post = start(SubmitCircleActivity.class,
                new Intent(application(), SubmitCircleActivity.class).putExtra("type", "1"));
        click(post, R.id.ll_area);
        SelectShopCountrySingleActivity single = next(SelectShopCountrySingleActivity.class);
        // The single-choice picker closes on the tap itself, with no confirm, and writes the
        // chosen name into the post form.
        tap(row(single, 1));
        assertTrue(single.isFinishing());
        assertEquals("西班牙", text(post, R.id.tv_service_area));
    }
}
