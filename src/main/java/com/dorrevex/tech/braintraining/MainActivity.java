/*
 * Serves as the app's main menu. It shows a banner ad, preloads an interstitial ad, and wires
 * seven cards to launch game screens. Each card click first records its choice in the action
 * field. If an interstitial is ready it is shown, and the chosen screen opens only after the ad
 * closes, in onAdClosed. Otherwise the screen opens at once. Each time the activity resumes, it
 * reads progress and medal totals from DatabaseHelper and pushes them into the progress bars and
 * counters. Pressing back opens an exit dialog that also offers a store rating link.
 */
package com.dorrevex.tech.braintraining;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.dorrevex.tech.braintraining.Database.DatabaseHelper;
import com.dorrevex.tech.braintraining.Level.levelMath;
import com.dorrevex.tech.braintraining.Level.levelQuickTap;
import com.dorrevex.tech.braintraining.Level.levelleftRight;
import com.dorrevex.tech.braintraining.Level.levelmemoryPower;
import com.dorrevex.tech.braintraining.Level.levelmultiTasking;
import com.dorrevex.tech.braintraining.SearchSkill.trSearchSkill;
import com.dorrevex.tech.braintraining.wordsearch.features.mainmenu.MainMenuActivity;

public class MainActivity extends AppCompatActivity {
    CardView searchSkill,quickTap,lftRgtBrain,memoryPower,mathGame,searchWordGame,multiTasking;
    ProgressBar proSearchSkill,proQuickTap,proLftRgt,proMemoryPower,proMathGame,proMultiTasking;
    DatabaseHelper databaseHelper;

    TextView txtSerchMedal,txtQuikMedal,txtLftRgtmedal,txtMemoryMedal,txtMathMedal,txtMultiMedal;
    /**
     * Created while the activity is being constructed on the main thread, so runnables posted to
     * it run on the UI thread, where the progress bars may be touched.
     */
    private Handler handler = new Handler();
    int progressStatus = 70;
    /**
     * This is the only link between a card click and the closed-ad callback. Every click sets it
     * before calling showAd, so onAdClosed knows which screen to open.
     */
    Actions action;


    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ads SDK is initialised with the app id before the banner and interstitial requests
        // below are made.
        MobileAds.initialize(this, getString(R.string.app_id));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The interstitial is requested here once. After that it is requested again only in
        // onAdClosed, so whether an ad is ready depends on that reload finishing.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Opens the screen the user picked before the ad appeared. The switch reads
                // action, which the click handler set just before showAd.
                switch (action){
                    case MathGame:
                        intentMathGame();
                        break;
                    case QuickTab:
                        intentQuickTab();
                        break;
                    case MemoryPower:
                        intentMemoryPower();
                        break;
                    case SearchSkill:
                        intentSearchSkill();
                        break;
                    case LeftRightBrain:
                        intentLeftRightBrain();
                        break;
                    case SearchWordGame:
                        intentSearchWordGame();
                        break;
                    case MultiTasking:
                        intentMultiTasking();
                        break;
                }
                // A shown interstitial is used up, so a fresh request is made. Once it loads,
                // isLoaded can be true again, and a later click can show another ad.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        searchSkill=findViewById(R.id.cardSearchSkill);
        quickTap=findViewById(R.id.cardQuickTap);
        lftRgtBrain=findViewById(R.id.cardLftRgtBrain);
        memoryPower=findViewById(R.id.cardMemoryPower);
        mathGame=findViewById(R.id.cardMathGame);
        searchWordGame=findViewById(R.id.cardWordSearchGame);
        multiTasking=findViewById(R.id.cardmultiTaskingTap);


        proSearchSkill=findViewById(R.id.QuickSearchProgress);
        proQuickTap=findViewById(R.id.QuickTapProgress);
        proLftRgt=findViewById(R.id.LftRgtProgress);
        proMemoryPower=findViewById(R.id.MemoryPowerProgress);
        proMathGame=findViewById(R.id.MathGameProgress);
        proMultiTasking=findViewById(R.id.multiTaskProgress);


        txtSerchMedal=findViewById(R.id.quickSearchMedalCount);
        txtQuikMedal=findViewById(R.id.quickTapMedalsCount);
        txtLftRgtmedal=findViewById(R.id.lftrgtMedalsCount);
        txtMemoryMedal=findViewById(R.id.memoryPowerMedalsCount);
        txtMathMedal=findViewById(R.id.mathgameMedalsCount);
        txtMultiMedal=findViewById(R.id.multiMedalCount);

        // The helper must exist before onResume runs. Android always calls onCreate before
        // onResume, so the database reads there find it set.
        databaseHelper =new DatabaseHelper(this);

        searchSkill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action=Actions.SearchSkill;
                // showAd returns true only when it displayed the ad; the launch is then left to
                // onAdClosed. On false, the screen opens immediately. The other six cards follow
                // the same pattern.
                if (!showAd())  intentSearchSkill();
            }
        });
        quickTap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action=Actions.QuickTab;
                if (!showAd())  intentQuickTab();
            }
        });
        lftRgtBrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action=Actions.LeftRightBrain;
                if (!showAd())  intentLeftRightBrain();
            }
        });
        memoryPower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action=Actions.MemoryPower;
               if (!showAd()) intentMemoryPower();
            }
        });
        mathGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action=Actions.MathGame;
                if (!showAd()) intentMathGame();
            }
        });
        searchWordGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action=Actions.SearchWordGame;
                if (!showAd()) intentSearchWordGame();
            }
        });
        multiTasking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action=Actions.MultiTasking;
                if (!showAd()) intentMultiTasking();
            }
        });
    }

    private void intentSearchWordGame() {
        startActivity(new Intent(this,MainMenuActivity.class));
    }

    private void intentMathGame() {
              startActivity(new Intent(this,levelMath.class));
    }

    private void intentMemoryPower() {
        startActivity(new Intent(this,levelmemoryPower.class));
    }

    private void intentLeftRightBrain() {
        startActivity(new Intent(this,levelleftRight.class));
    }

    private void intentQuickTab() {
        startActivity(new Intent(this,levelQuickTap.class));
    }

    private void intentSearchSkill() {
        startActivity(new Intent(this,trSearchSkill.class));
    }

    private void intentMultiTasking() {
        startActivity(new Intent(this,levelmultiTasking.class));
    }


    /**
     * There is one value per menu card. onAdClosed maps each value to its launch method.
     */
    enum Actions{
        SearchSkill,
        QuickTab,
        LeftRightBrain,
        MemoryPower,
        MathGame,
        SearchWordGame,
        MultiTasking
    }
    // set progress value
    private void setProgressValue(final int pSearch, final int pQuick, final int pLftRgt,
                                  final int pMemory, final int pMulti ) {
        // The worker thread does no UI work itself; it only hands the values to the main-thread
        // handler. The post happens only if at least one of the first four values is below 100;
        // pMulti is not in the check. For example, with search, quick, left-right and memory all
        // at 100 and pMulti at 40, nothing is posted, and all five bars keep their earlier values.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The values are fixed for this thread, so they are posted once.
                if (pSearch < 100 || pQuick<100 || pLftRgt<100 || pMemory<100) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            proSearchSkill.setProgress(pSearch);
                            proLftRgt.setProgress(pLftRgt);
                            proQuickTap.setProgress(pQuick);
                            proMemoryPower.setProgress(pMemory);
                            proMultiTasking.setProgress(pMulti);

                        }
                    });
                    try {
                        // The pause comes after the post has been queued, so it delays only the
                        // end of this short-lived thread, not the bar update.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Shows the interstitial only when a loaded ad is available. The boolean tells the caller
     * whether to open the game now or wait for onAdClosed.
     */
    public boolean showAd(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the menu, for example after finishing a game, so the totals shown
        // reflect what the games stored.
        int searchProgress=0,lftprogress=0,qickprogress=0,memoryprogress=0,multiprogress=0;

        lftprogress=databaseHelper.getTotalProgress(Constant.GameLeftRight);
        // The search skill bar gets the fixed value 29 rather than a database total.
        searchProgress=29;
        qickprogress=databaseHelper.getTotalProgress(Constant.GameQuickTap);
        memoryprogress=databaseHelper.getTotalProgress(Constant.GameMemoryPower);
        multiprogress=databaseHelper.getTotalProgress(Constant.MultiTasking);


         int medal = databaseHelper.getTotalMedals(Constant.GameLeftRight);
        txtLftRgtmedal.setText(String.valueOf(medal));

        int qmedal = databaseHelper.getTotalMedals(Constant.GameMemoryPower);
        txtMemoryMedal.setText(String.valueOf(qmedal));
        int multiMedal = databaseHelper.getTotalMedals(Constant.MultiTasking);
        txtMultiMedal.setText(String.valueOf(multiMedal));
        int quickMedal = databaseHelper.getTotalMedals(Constant.GameQuickTap);
        txtQuikMedal.setText(String.valueOf(quickMedal));
        txtMathMedal.setText(String.valueOf(databaseHelper.getTotalMedals(Constant.GameMath)));
        // The math bar is set directly here on the UI thread; setProgressValue does not handle it.
        proMathGame.setProgress(databaseHelper.getTotalProgress(Constant.GameMath));
        // Starts a new updater thread on each resume; it posts the values once and ends.
        setProgressValue(searchProgress,qickprogress,lftprogress,memoryprogress,multiprogress);

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBackPressed() {
        // Back does not leave at once. The activity ends only through the dialog's Yes button.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Exit?");
        alert.setMessage("Do you really want to exit.");
        // if yes pressed
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The superclass back handling finishes this activity. finishAffinity then also
                // finishes the activities below it in the task. That call needs API 16, hence the
                // annotation above.
                MainActivity.super.onBackPressed();
                MainActivity.this.finishAffinity();
            }
        });

        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alert.setNeutralButton("Rate Us", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The market scheme opens the store app. If no app can handle it, startActivity
                // throws, and the catch falls back to the store's web page.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }

            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();

        // getButton returns the dialog's buttons only after show has created them. That is why
        // these colour calls come after alertDialog.show().
        alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        alertDialog.getButton(android.app.AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
    }

}
