/*
 * Shows the math game's three levels as cards, lets the player open only the levels that stored
 * progress has unlocked, and starts MainMathActivity with the chosen level. onCreate loads a
 * rectangle ad, a banner and an interstitial, disables the level two and three cards, and attaches
 * one click listener to each card. A click saves the level in val, then either shows a loaded
 * interstitial or goes straight to the game. When the interstitial closes, onAdClosed reads val to
 * start the same level. onResume reads the "gameMath" progress from DatabaseHelper each time the
 * screen returns.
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
import com.dorrevex.tech.braintraining.activity.MainMathActivity;

public class levelMath extends AppCompatActivity {

    private AdView mAdView;

    CardView tapLevelone, tapLevelTwo, tapLevelThree;
    /**
     * Level number of the most recent card click, 1 to 3; it carries the choice from the click
     * listeners to onAdClosed, which runs later and must start the same level.
     */
    int val;
    ImageView tapImageone, tapImagetwo, tapImagethree;

    DatabaseHelper databaseHelper;
    private InterstitialAd mInterstitialAd;
    FacebookAdsUtils facebookAdsUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_math);

        facebookAdsUtils=new FacebookAdsUtils(levelMath.this);
        facebookAdsUtils.loadRectangelAdView(findViewById(R.id.rectangle_container));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest1= new AdRequest.Builder().build();
        mAdView.loadAd(adRequest1);


        // The first interstitial load starts here so that one may be ready by the first click;
        // until it finishes, isLoaded returns false and a click skips the ad.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        databaseHelper = new DatabaseHelper(this);

        tapLevelone = findViewById(R.id.tapLevelOne);
        tapLevelTwo = findViewById(R.id.tapLevelTwo);
        tapLevelThree = findViewById(R.id.tapLevelThree);

        // A disabled CardView delivers no clicks, so only level one can be played until onResume
        // finds enough progress.
        tapLevelTwo.setEnabled(false);
        tapLevelThree.setEnabled(false);

        tapImageone = findViewById(R.id.quicktapImageone);
        tapImagetwo = findViewById(R.id.quicktapImagetwo);
        tapImagethree = findViewById(R.id.quicktapImagethree);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                if (val == 1) {
                    goToMainActivity("levelOne");
                } else if (val == 2) {
                    goToMainActivity("levelTwo");
                } else if (val == 3) {
                    goToMainActivity("levelThree");
                }
                // A loaded interstitial is shown once, so a new request is made after each close,
                // ready for the next click.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        tapLevelone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // val is set before show() because the close callback reads it to choose the
                // level.
                val = 1;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    goToMainActivity("levelOne");
                }
            }
        });

        tapLevelTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
                val = 3;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    goToMainActivity("levelThree");
                }

            }
        });
    }

    /**
     * The String parameter shadows the int field val; the level name goes to MainMathActivity
     * under the extra key "levelQuick".
     */
    private void goToMainActivity(String val) {
        Intent intent = new Intent(levelMath.this, MainMathActivity.class);
        intent.putExtra("levelQuick",val);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        int progress=databaseHelper.getProgress("gameMath");
        Toast.makeText(this, "porg value"+progress, Toast.LENGTH_SHORT).show();
        // The switch matches the exact stored value, not a minimum, so each case enables every
        // level that value unlocks: progress 3 enables levels two and three, progress 2 enables
        // only two, and any other value leaves the cards unchanged.
        switch (progress){
            case 1:
                tapImageone.setImageResource(R.drawable.unlock);
                tapLevelone.setEnabled(true);
                break;
            case 2:
                tapImagetwo.setImageResource(R.drawable.unlock);
                tapLevelTwo.setEnabled(true);
                break;
            case 3:
                tapImagethree.setImageResource(R.drawable.unlock);
                tapLevelThree.setEnabled(true);

                tapImagetwo.setImageResource(R.drawable.unlock);
                tapLevelTwo.setEnabled(true);
                break;
        }
    }
}
