/*
 * Holds the memory game's pool of twelve named drawables in a static list filled once when the
 * class loads; addImage appends, so positions follow insertion order.
 */
package com.dorrevex.tech.braintraining.Data;

import com.dorrevex.tech.braintraining.Models.MemoryModel;
import com.dorrevex.tech.braintraining.R;

import java.util.ArrayList;
import java.util.List;

public class imagesDataProvider {

    /**
     * Each entry pairs a name with a drawable; DialogAdapter matches taps by name, so two images
     * count as different only if their names differ.
     */
    public static List<MemoryModel> memoryModelList = new ArrayList<>();

    static {
        addImage(new MemoryModel("shield", R.drawable.shield));
        addImage(new MemoryModel("arrow", R.drawable.arrow));
        addImage(new MemoryModel("Light", R.drawable.light));
        addImage(new MemoryModel("chair", R.drawable.chair));
        addImage(new MemoryModel("chat", R.drawable.chat));
        addImage(new MemoryModel("trophie", R.drawable.trophie));
        addImage(new MemoryModel("tape", R.drawable.tape));
        addImage(new MemoryModel("headphone", R.drawable.headphone));
       addImage(new MemoryModel("timer", R.drawable.timer));
       addImage(new MemoryModel("speaker", R.drawable.speaker));
        addImage(new MemoryModel("pencil", R.drawable.pencil));
       addImage(new MemoryModel("thumb", R.drawable.thumb));


    }

    /**
     * The list is static and shared, so an image added here is seen by every user of
     * memoryModelList.
     */
    public static void addImage(MemoryModel img) {
        memoryModelList.add(img);
    }
}
