/*
 * Inflates activity_lxtream, whose root must be a HomePage with at least four children. It clicks
 * the fourth child and checks that both the listener and getPosition report index 3.
 */
package com.milenor.lxtream.widget;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import com.live.masterweb.hdtvpro.R;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void clickOnAnItemReportsItsPosition() {
        HomePage homePage = (HomePage) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.activity_lxtream, null);
        List<Integer> clicked = new ArrayList<>();
        // clicked::add acts as the listener and records each index it is given.
        homePage.setOnItemClick(clicked::add);

        homePage.getChildAt(3).performClick();

        assertEquals(List.of(3), clicked);
        assertEquals(3, homePage.getPosition());
    }
}
