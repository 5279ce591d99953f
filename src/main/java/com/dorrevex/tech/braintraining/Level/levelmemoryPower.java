/*
 * Shows a menu of six memory-game levels, unlocks them from saved progress and opens the chosen
 * level in MainActivityMemoryPower. onCreate loads a banner, a rectangle ad and an interstitial,
 * disables levels two to six and wires one click listener per card. Each click stores its level
 * number in val, then shows the interstitial if it is ready or opens the level at once. If the ad
 * was shown, its onAdClosed callback reads val to open the level. onResume reads the
 * "gameMemoryPower" progress and re-enables every card up to that level.
 */
package com.dorrevex.tech.braintraining.Level;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dorrevex.tech.braintraining.Database.DatabaseHelper;
import com.dorrevex.tech.braintraining.FacebookAdsUtils;
import com.dorrevex.tech.braintraining.R;
import com.dorrevex.tech.braintraining.activity.MainActivityMemoryPower;

public class levelmemoryPower extends AppCompatActivity {
    /**
     * Cards for levels one to six, in order; each card's position matches the number its listener
     * writes into val.
     */
    CardView tapLevelone, tapLevelTwo, tapLevelThree, tapLevelFour, tapLevelFive,
            tapLevelSix;
    /**
     * Lock icons paired one-to-one with the cards above; onResume swaps each to the unlock
     * drawable when its level becomes playable.
     */
    ImageView MeImgOne, MeImgTwo, MeImgThree, MeImgFour, MeImgFive, MeImgSix;
    DatabaseHelper databaseHelper;
    private InterstitialAd mInterstitialAd;
    /**
     * Level number of the last tapped card, from 1 to 6, or 0 before any tap; onAdClosed runs
     * after the click has returned, so the choice must be kept in this field.
     */
    int val;
    private AdView mAdView;
    FacebookAdsUtils facebookAdsUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levelmemory_power);
        facebookAdsUtils = new FacebookAdsUtils(this);
        facebookAdsUtils.loadRectangelAdView(findViewById(R.id.rectangle_container));
        mAdView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial_id));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        // After the user closes the interstitial, open the level saved in val, then request a
        // fresh ad so that a later tap can show another one.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {

                // Maps val to the level name passed on, e.g. val 3 becomes "levelThree"; any value
                // outside 1 to 6 opens nothing.
                if (val == 1) {
                    goToMainActivity("levelOne");
                } else if (val == 2) {
                    goToMainActivity("levelTwo");
                } else if (val == 3) {
                    goToMainActivity("levelThree");
                } else if (val == 4) {
                    goToMainActivity("levelFour");
                } else if (val == 5) {
                    goToMainActivity("levelFive");
                } else if (val == 6) {
                    goToMainActivity("levelSix");
                }
                AdRequest adRequestNew = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequestNew);
            }
        });
        databaseHelper = new DatabaseHelper(this);
        tapLevelone = findViewById(R.id.tapmemoryLevelOne);
        tapLevelTwo = findViewById(R.id.tapmemoryLevelTwo);
        tapLevelThree = findViewById(R.id.tapmemoryLevelThree);
        tapLevelFour = findViewById(R.id.tapmemoryLevelFour);
        tapLevelFive = findViewById(R.id.tapmemoryLevelFive);
        tapLevelSix = findViewById(R.id.tapmemoryLevelSix);

        MeImgOne = findViewById(R.id.memoryimgone);
        MeImgTwo = findViewById(R.id.memoryimgtwo);
        MeImgThree = findViewById(R.id.memoryimgthree);
        MeImgFour = findViewById(R.id.memoryimgfour);
        MeImgFive = findViewById(R.id.memoryimgfive);
        MeImgSix = findViewById(R.id.memoryimgsix);
        // Level one is left enabled; the rest start locked and only onResume, which runs after
        // onCreate, can enable them.
        tapLevelTwo.setEnabled(false);
        tapLevelThree.setEnabled(false);
        tapLevelFour.setEnabled(false);
        tapLevelFive.setEnabled(false);
        tapLevelSix.setEnabled(false);
        tapLevelone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                val = 1;
                // With an ad ready, navigation is deferred to onAdClosed; otherwise the level
                // opens straight away, so the tap does not wait for an ad to load.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    goToMainActivity("levelOne");

                }

            }
        });
        tapLevelTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                val = 2;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    goToMainActivity("levelTwo");
                }


            }
        });
        tapLevelThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                val = 3;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    goToMainActivity("levelThree");

                }


            }
        });

        tapLevelFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                val = 4;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    goToMainActivity("levelFour");
                }


            }
        });
        tapLevelFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                val = 5;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    goToMainActivity("levelFive");

                }


            }
        });
        tapLevelSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                val = 6;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    goToMainActivity("levelSix");

                }


            }
        });

    }

    /**
     * Starts the memory game and hands it the level name under the extra key "levelQuick", which
     * is the key the game side must read.
     */
    private void goToMainActivity(String level) {
        Intent intent = new Intent(levelmemoryPower.this, MainActivityMemoryPower.class);
        intent.putExtra("levelQuick", level);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Progress is read again on every resume, so finishing a level and coming back shows the
        // newly unlocked cards without rebuilding the screen.
        int progress = databaseHelper.getProgress("gameMemoryPower");
        Toast.makeText(this, "porg value" + progress, Toast.LENGTH_SHORT).show();
        // Falls through: reaching a level also unlocks every level below it.
        switch (progress) {
            // Example: progress 4 enters case 4 and runs cases 4, 3, 2 and 1, unlocking four
            // cards; 0, negatives or values above 6 match no case and change nothing. Cases only
            // enable, so a card unlocked earlier stays enabled.
            case 6:
                MeImgSix.setImageResource(R.drawable.unlock);
                tapLevelSix.setEnabled(true);
            case 5:
                MeImgFive.setImageResource(R.drawable.unlock);
                tapLevelFive.setEnabled(true);
            case 4:
                MeImgFour.setImageResource(R.drawable.unlock);
                tapLevelFour.setEnabled(true);
            case 3:
                MeImgThree.setImageResource(R.drawable.unlock);
                tapLevelThree.setEnabled(true);
            case 2:
                MeImgTwo.setImageResource(R.drawable.unlock);
                tapLevelTwo.setEnabled(true);
            case 1:
                MeImgOne.setImageResource(R.drawable.unlock);
                tapLevelone.setEnabled(true);

        }
    }
}
