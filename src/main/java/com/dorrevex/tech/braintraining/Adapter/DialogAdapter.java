/*
 * Shows the memory game's answer grid as tappable images and checks each tap against the sequence
 * the player must recall. imagesList supplies one cell per item, and randomList gives the expected
 * order. The size field counts correct taps and keeps its value between clicks. Each match paints
 * the next star slot in MainActivityMemoryPower's star layout, and a mismatch ends the round.
 * Finishing the sequence saves progress through DatabaseHelper, then opens memoryPowerComplete.
 */
package com.dorrevex.tech.braintraining.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorrevex.tech.braintraining.Database.DatabaseHelper;
import com.dorrevex.tech.braintraining.Models.MemoryModel;
import com.dorrevex.tech.braintraining.R;
import com.dorrevex.tech.braintraining.activity.MainActivityMemoryPower;
import com.dorrevex.tech.braintraining.activity.memoryPowerComplete;

import java.util.List;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.DialogHolder> {
    Context context;
    List<MemoryModel> imagesList;
    List<MemoryModel> randomList;
    LayoutInflater inflater;

    int j;

    /**
     * Index into randomList of the next image the player must tap; it starts at zero and is only
     * ever incremented.
     */
    int size= 0;

    int counter;

    DatabaseHelper databaseHelper;




    /**
     * The context must be an Activity, because a click casts it to finish the screen; the database
     * helper is built once here and reused for the final save.
     */
    public DialogAdapter(Context context, List<MemoryModel> imagesList, List<MemoryModel> randomList) {
        this.context = context;
        this.imagesList = imagesList;
        this.randomList = randomList;
        inflater = LayoutInflater.from(context);
        databaseHelper = new DatabaseHelper(context);

    }

    @NonNull
    @Override
    public DialogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.customlayout, parent, false);
        return new DialogHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DialogHolder dialogHolder, int position) {
        // Each cell shows the drawable of the imagesList entry at its position; the click listener
        // reads the adapter position again at tap time.
        dialogHolder.imgItem.setImageResource(imagesList.get(position).getImage());


        dialogHolder.imgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = dialogHolder.getAdapterPosition();
                Toast.makeText(context,""+adapterPosition,Toast.LENGTH_SHORT).show();



                    counter = size;


                    // The tapped image must match the next image of the shown sequence
                    if (imagesList.get(dialogHolder.getAdapterPosition()).getName().equals(randomList.get(size).getName())) {
                        Toast.makeText(context, "fill star", Toast.LENGTH_SHORT).show();


                        // Fills the star slot for the current step with the expected image, so
                        // star index and sequence index stay in step.
                        MainActivityMemoryPower.linearLayoutstars.getChildAt(size).setBackgroundResource(randomList.get(size).getImage());
                        if(size<randomList.size()) {
                            size++;


                            // The sequence length n picks the saved values: level n-1, total 20
                            // times (n-2), medal n-2, so a seven-image run saves 6, 100, 5.
                            // Lengths outside 3 to 7 save nothing but still open the complete
                            // screen.
                            if (size == randomList.size()) {
                                Toast.makeText(context, "level complete", Toast.LENGTH_SHORT).show();
                                if(randomList.size()==3){
                                    databaseHelper.updateProgress("gameMemoryPower",2,20,1);
                                } else if(randomList.size()==4){
                                    databaseHelper.updateProgress("gameMemoryPower",3,40,2);
                                } else if(randomList.size()==5){
                                    databaseHelper.updateProgress("gameMemoryPower",4,60,3);
                                } else if(randomList.size()==6){
                                    databaseHelper.updateProgress("gameMemoryPower",5,80,4);
                                } else if(randomList.size()==7){
                                    databaseHelper.updateProgress("gameMemoryPower",6,100,5);
                                }

                                Intent intent = new Intent(context,memoryPowerComplete.class);
                                intent.putExtra("Mvalue","complete");
                                // Finishing the current Activity after starting the result screen
                                // removes the game screen from the back stack.
                                context.startActivity(intent);
                                ((Activity) context).finish();



                            }
                        }



                    } else {
                        // One wrong tap ends the attempt at once: no star is filled and the result
                        // screen opens with tryagain.
                        Toast.makeText(context, "level not complete", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(context,memoryPowerComplete.class);
                        intent.putExtra("Mvalue","tryagain");
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }








            }
        });




    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }

    /**
     * Holds the ImageView with id imageitem from customlayout so binding avoids repeated view
     * lookups.
     */
    public class DialogHolder extends RecyclerView.ViewHolder {
        ImageView imgItem;
        public DialogHolder(@NonNull View itemView) {
            super(itemView);
            imgItem = itemView.findViewById(R.id.imageitem);
        }
    }



}
