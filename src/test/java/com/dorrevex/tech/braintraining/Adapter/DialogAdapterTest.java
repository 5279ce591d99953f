/*
 * Robolectric test of the memory game's answer grid: it fills the grid with every image, takes two
 * of them as the sequence shown, and checks a right tap followed by a wrong one. The adapter
 * writes to MainActivityMemoryPower's static star row, so the test sets that row, one star per
 * shown image, before any click.
 */
package com.dorrevex.tech.braintraining.Adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrevex.tech.braintraining.Data.imagesDataProvider;
import com.dorrevex.tech.braintraining.Models.MemoryModel;
import com.dorrevex.tech.braintraining.activity.MainActivityMemoryPower;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogAdapterTest {

    @Test
    public void anImageOfTheSequenceTappedOutOfOrderTriesAgain() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<MemoryModel> images = imagesDataProvider.memoryModelList;
        // The sequence is image 4 then image 1, so position 4 is right on the first tap and
        // position 1 is due on the second.
        List<MemoryModel> shown = Arrays.asList(images.get(4), images.get(1));
        MainActivityMemoryPower.linearLayoutstars = new LinearLayout(activity);
        for (int i = 0; i < shown.size(); i++) {
            MainActivityMemoryPower.linearLayoutstars.addView(new ImageView(activity));
        }
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        grid.setAdapter(new DialogAdapter(activity, images, shown));
        activity.setContentView(grid);
        // Runs pending main-thread work so the RecyclerView lays out and the view holders exist
        // before findViewHolderForAdapterPosition.
        shadowOf(getMainLooper()).idle();

        // The first image shown, tapped first: its star fills and the round goes on.
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertNotNull(MainActivityMemoryPower.linearLayoutstars.getChildAt(0).getBackground());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Tapped again where the second image is due.
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Read from the started intent, since Robolectric only records the launch and does not
        // open the next screen.
        assertEquals("tryagain", shadowOf(activity).getNextStartedActivity().getStringExtra("Mvalue"));
    }
}
