/*
 * Checks the search-skill screen's bubble picker: it starts with 8 children, and clicking the
 * first one shows the toast "item1selected" and leaves 7.
 */
package com.dorrevex.tech.braintraining;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.dorrevex.tech.braintraining.SearchSkill.trSearchSkill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchSkillTest {

    @Test
    public void selectingABubbleToastsAndRemovesIt() {
        trSearchSkill screen = Robolectric.setupActivity(trSearchSkill.class);
        ViewGroup picker = screen.findViewById(R.id.picker);
        assertEquals(8, picker.getChildCount());

        View first = picker.getChildAt(0);
        first.performClick();
        assertEquals("item1selected", ShadowToast.getTextOfLatestToast());
        assertEquals(7, picker.getChildCount());
    }
}
