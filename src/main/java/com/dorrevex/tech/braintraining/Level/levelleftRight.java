/*
 * Lists six left-right levels as cards, lets the player open only those that stored progress
 * allows, and launches MainActivityLeftRight with the chosen level's name. onCreate loads a
 * rectangle ad, a banner and an interstitial, looks up the six cards and their images, and
 * disables levels two to six. A card click stores its number in val, then shows the interstitial
 * if one is loaded or starts the level at once. When the ad closes, onAdClosed maps val back to
 * the same level name, so val must be set before show(). onResume reads the "gameLeftRight"
 * progress on each return and enables the cards it allows.
 */
package com.dorrevex.tech.braintraining.Level;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dorrevex.tech.braintraining.Database.DatabaseHelper;
import com.dorrevex.tech.braintraining.FacebookAdsUtils;
import com.dorrevex.tech.braintraining.R;
import com.dorrevex.tech.braintraining.activity.MainActivityLeftRight;

public class levelleftRight extends AppCompatActivity {
    /**
     * Lock images for levels one to six; onResume switches unlocked ones to the unlock drawable.
     */
    ImageView LRImgOne, LRImgTwo, LRImgThree, LRImgFour, LRImgFive, LRImgSix;

    /**
     * Level cards one to six; only level one is enabled from the start.
     */
    CardView tapLevelone, tapLevelTwo, tapLevelThree, tapLevelFour, tapLevelFive, tapLevelSix;
    String Cmplt;
    /**
     * Number of the last card clicked, 1 to 6, read by onAdClosed after the interstitial is
     * dismissed.
     */
    int val;

    SharedPreferences sharedpreferences;
    DatabaseHelper databaseHelper;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    FacebookAdsUtils facebookAdsUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levelleft_right);

        facebookAdsUtils=new FacebookAdsUtils(levelleftRight.this);
        facebookAdsUtils.loadRectangelAdView(findViewById(R.id.rectangle_container));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest1);


        // The interstitial is requested during setup so that it can be shown on a later click;
        // until the load finishes, isLoaded returns false and clicks go straight to the game.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // These ids differ from the other level screens' ids because this layout holds six cards.
        tapLevelone = findViewById(R.id.tapLftRgtLevelOne);
        tapLevelTwo = findViewById(R.id.tapLftRgtLevelTwo);
        tapLevelThree = findViewById(R.id.tapLftRgtLevelThree);

        tapLevelFour = findViewById(R.id.tapLftRgtLevelFour);
        tapLevelFive = findViewById(R.id.tapLftRgtLevelFive);
        tapLevelSix = findViewById(R.id.tapLftRgtLevelSix);

        LRImgTwo = findViewById(R.id.leftRightimgtwo);
        LRImgThree = findViewById(R.id.LeftRightimgthree);
        LRImgOne = findViewById(R.id.leftRightimgone);
        LRImgFour = findViewById(R.id.LeftRightimgfour);
        LRImgFive = findViewById(R.id.LeftRightimgfive);
        LRImgSix = findViewById(R.id.LeftRightimgsix);

        databaseHelper = new DatabaseHelper(this);

        // A disabled CardView receives no clicks, so levels two to six cannot be started until
        // onResume enables them.
        tapLevelTwo.setEnabled(false);
        tapLevelThree.setEnabled(false);

        tapLevelFour.setEnabled(false);
        tapLevelFive.setEnabled(false);
        tapLevelSix.setEnabled(false);

        // Translates the saved number back to the level name; val 4, for example, starts
        // "levelFour". The chain covers exactly the six values the click handlers assign.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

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
                // One load serves one show, so a new ad is requested after every dismissal so that
                // later clicks can show one.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // Every card handler follows the same pattern, differing only in the number and level
        // name, which must stay matched with the mapping in onAdClosed.
        tapLevelone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Cards four to six work like the first three; they only become clickable once progress
        // reaches their number.
        tapLevelFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
     * The "levelQuick" extra carries the level name, such as "levelSix", to MainActivityLeftRight;
     * the String parameter hides the int field val.
     */
    private void goToMainActivity(String val) {
        Intent intent = new Intent(levelleftRight.this, MainActivityLeftRight.class);
        intent.putExtra("levelQuick", val);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Progress is read again on every resume, so levels unlocked during play are open when the
        // player comes back to this list.
        int progress=databaseHelper.getProgress("gameLeftRight");
        // The switch matches the exact value, so each case enables every level from two up to that
        // value. With progress 4, levels two, three and four are enabled while five and six stay
        // disabled. Progress 6 opens all six. Values below 2 or above 6 match no case and leave
        // the cards unchanged. Level one needs no case because onCreate never disables it.
        switch (progress) {

            case 2:
                LRImgTwo.setImageResource(R.drawable.unlock);
                tapLevelTwo.setEnabled(true);
                break;
            case 3:
                LRImgThree.setImageResource(R.drawable.unlock);
                tapLevelThree.setEnabled(true);

                LRImgTwo.setImageResource(R.drawable.unlock);
                tapLevelTwo.setEnabled(true);
                break;
            case 4:
                LRImgFour.setImageResource(R.drawable.unlock);
                tapLevelFour.setEnabled(true);

                LRImgThree.setImageResource(R.drawable.unlock);
                tapLevelThree.setEnabled(true);

                LRImgTwo.setImageResource(R.drawable.unlock);
                tapLevelTwo.setEnabled(true);

                break;

            case 5:
                LRImgFive.setImageResource(R.drawable.unlock);
                tapLevelFive.setEnabled(true);

                LRImgFour.setImageResource(R.drawable.unlock);
                tapLevelFour.setEnabled(true);

                LRImgThree.setImageResource(R.drawable.unlock);
                tapLevelThree.setEnabled(true);

                LRImgTwo.setImageResource(R.drawable.unlock);
                tapLevelTwo.setEnabled(true);

                break;
            case 6:
                LRImgSix.setImageResource(R.drawable.unlock);
                tapLevelSix.setEnabled(true);

                LRImgFive.setImageResource(R.drawable.unlock);
                tapLevelFive.setEnabled(true);

                LRImgFour.setImageResource(R.drawable.unlock);
                tapLevelFour.setEnabled(true);

                LRImgThree.setImageResource(R.drawable.unlock);
                tapLevelThree.setEnabled(true);

                LRImgTwo.setImageResource(R.drawable.unlock);
                tapLevelTwo.setEnabled(true);

                break;
        }


    }
}
