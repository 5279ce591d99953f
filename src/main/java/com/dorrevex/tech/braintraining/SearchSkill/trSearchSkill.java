/*
 * Shows eight coloured bubbles in a BubblePicker, each built from the same position in the name,
 * colour and image arrays. onCreate builds the items, hands them to the picker and installs a
 * listener. Selecting a bubble removes it from the list and gives the shorter list back to the
 * picker, while deselecting only shows a toast. onResume and onPause pass the activity's lifecycle
 * on to the picker.
 */
package com.dorrevex.tech.braintraining.SearchSkill;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.igalata.bubblepicker.BubblePickerListener;
import com.igalata.bubblepicker.model.PickerItem;
import com.igalata.bubblepicker.rendering.BubblePicker;
import com.dorrevex.tech.braintraining.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class trSearchSkill extends AppCompatActivity
{
    BubblePicker bubblePicker;
    /**
     * The name, image and colour arrays are read by the same index, so they must keep equal
     * length, because the loop runs up to name.length.
     */
    String[] name = {"item1","item2","item3","item4","item5","item6","item7","item8"};
    int[] images = {R.drawable.physics,R.drawable.physics,R.drawable.physics,R.drawable.physics,R.drawable.physics,R.drawable.physics,R.drawable.physics,R.drawable.physics};
    int[] colors = {Color.parseColor("#cc3399"),Color.parseColor("#ffe6e6"),Color.parseColor("#00ffff"),Color.parseColor("#ff0000"),Color.parseColor("#00cc00"),Color.parseColor("#1a1aff"),Color.parseColor("#ff1a75"),Color.parseColor("#ffff00")};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tr_search_skill);

        bubblePicker = findViewById(R.id.picker);
        ArrayList<PickerItem> listItems = new ArrayList<>();
        for (int i = 0;i<name.length;i++)
        {

            // Context.getDrawable(int) needs API 21; ContextCompat's works on every API level the
            // app supports, so no item is left null.
            PickerItem item = new PickerItem(name[i], colors[i], Color.WHITE, ContextCompat.getDrawable(this, images[i]));

          listItems.add(item);  //preparing a list to show in BubblePicker


        }
        bubblePicker.setItems(listItems); //Gived item colection to Bubble picker

        bubblePicker.setListener(new BubblePickerListener()
        {//Setting the Listener that triggers when click events are occur on that Control
            @Override
            public void onBubbleSelected(@NotNull PickerItem item)
            {
                // Nothing is inserted between the title and the word, so the toast reads, for
                // example, "item3selected".
                Toast.makeText(trSearchSkill.this, item.getTitle()+"selected", Toast.LENGTH_SHORT).show();
                try
                {
                    listItems.remove(item); //remove the selected bubble
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    // This runs even when the removal throws, so the picker receives the current
                    // list after every selection.
                    bubblePicker.setItems(listItems);
                }
            }

            @Override
            public void onBubbleDeselected(@NotNull PickerItem item)
            {

                Toast.makeText(trSearchSkill.this, item.getTitle()+"deselected", Toast.LENGTH_SHORT).show();

            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The picker is resumed together with the activity, and onPause below mirrors this step.
        bubblePicker.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bubblePicker.onPause();
    }
}
