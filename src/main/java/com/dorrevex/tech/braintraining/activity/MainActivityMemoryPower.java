/*
 * Runs a memory round: a countdown timer flashes a random image every 2 seconds and records each
 * one in randomList. When the timer ends, the image view is hidden and, after a 1.2 second pause,
 * a grid of all images appears. The "levelQuick" extra sets the timer length and so how many
 * images must be remembered. showItems hands both the full list and the remembered ones to
 * DialogAdapter and adds one star for each remembered image.
 */
package com.dorrevex.tech.braintraining.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dorrevex.tech.braintraining.Adapter.DialogAdapter;
import com.dorrevex.tech.braintraining.Data.imagesDataProvider;
import com.dorrevex.tech.braintraining.Models.MemoryModel;
import com.dorrevex.tech.braintraining.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivityMemoryPower extends AppCompatActivity {

    RecyclerView recyclerView;

    List<MemoryModel> imagesList;
    MemoryModel currentActiveImage;
    ImageView imageShow;
    RelativeLayout relativeLayout;
    List<MemoryModel> randomList;
    String gameLevel;
    /**
     * Timer length in ms; with a 2000 ms interval, levelOne's 6000 gives about three flashes and
     * levelSix's 16000 about eight.
     */
    int millsinfuture;

    /**
     * getRandomInt returns 0 to 11, so only the first twelve entries of imagesList are drawn.
     */
    public static final int MAX = 13;

    public static LinearLayout linearLayoutstars;
    public static ImageView imageStar;

    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_memory_power);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);




        recyclerView = findViewById(R.id.listImages);
        imagesList = imagesDataProvider.memoryModelList;
        imageShow = findViewById(R.id.ImageShow);
        relativeLayout = findViewById(R.id.linearlayoutImages);

        linearLayoutstars = findViewById(R.id.linearlayoutstars);

        randomList = new ArrayList<>();


        Intent intent = getIntent();
        gameLevel = intent.getStringExtra("levelQuick");

        if(gameLevel.equals("levelOne")){
            millsinfuture = 6000;
        }else if(gameLevel.equals("levelTwo")){
            millsinfuture = 8000;


        }else if(gameLevel.equals("levelThree")){
            millsinfuture = 10000;
        }
        else if(gameLevel.equals("levelFour")){
            millsinfuture = 12000;
        }
        else if(gameLevel.equals("levelFive")){
            millsinfuture = 14000;
        }
        else if(gameLevel.equals("levelSix")){
            millsinfuture = 16000;

        }


        // onTick fires once at the start and then every 2000 ms, so the first image appears at
        // once.
        new CountDownTimer(millsinfuture, 2000) {

            public void onTick(long millisUntilFinished) {

                currentActiveImage = imagesList.get(getRandomInt());
                imageShow.setImageResource(currentActiveImage.getImage());
                 Animation animation = AnimationUtils.loadAnimation(MainActivityMemoryPower.this, R.anim.zoom);
                imageShow.startAnimation(animation);
                // Picks are independent, so the same image may be added more than once.
                randomList.add(currentActiveImage);


            }

            public void onFinish() {

                imageShow.setVisibility(View.GONE);

                // The delay leaves a blank pause between the last flash and the answer grid.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relativeLayout.setVisibility(View.VISIBLE);

                        showItems();
                    }
                }, 1200);



            }

        }.start();






    }


    /**
     * Must run after the timer has finished filling randomList, since the star count is taken from
     * its size at this moment.
     */
    public void showItems(){

        DialogAdapter dialogAdapter = new DialogAdapter(this, imagesList, randomList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(dialogAdapter);

        for(int i =0; i<randomList.size(); i++) {
            // This local shadows the static imageStar field, which the loop leaves unchanged;
            // LayoutParams takes raw pixels, so each star is 80 by 80 pixels.
            ImageView imageStar = new ImageView(this);
            imageStar.setLayoutParams(new LinearLayout.LayoutParams(80, 80));
            linearLayoutstars.setGravity(Gravity.CENTER);
            imageStar.setBackgroundResource( R.drawable.star );
            linearLayoutstars.addView(imageStar);
        }


    }

    private int getRandomInt() {
        Random rand = new Random();
        return rand.nextInt(MAX - 1);
    }








}
