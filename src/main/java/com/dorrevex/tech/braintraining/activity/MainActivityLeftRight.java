/*
 * Runs a color-word matching quiz: each round shows a color name drawn in an ink color, and the
 * player taps the true button if the word names its own ink and the false button otherwise.
 * onCreate reads the level from the "levelQuick" extra to fix the target score and progress slot,
 * then nextRandom fills the first question and the two click handlers judge each answer through
 * compare. Each correct tap adds 10 to Score and draws a new question until Score reaches
 * checkScore, which saves progress through DatabaseHelper and shows the pass dialog. A wrong tap
 * shows the fail dialog, and every tap restarts the progress bar filled by setProgressValue's
 * background thread.
 */
package com.dorrevex.tech.braintraining.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dorrevex.tech.braintraining.Data.ColorDataProvider;
import com.dorrevex.tech.braintraining.Database.DatabaseHelper;
import com.dorrevex.tech.braintraining.Models.ColorRandom;
import com.dorrevex.tech.braintraining.R;

import java.util.List;
import java.util.Random;

public class MainActivityLeftRight extends AppCompatActivity {

    TextView textQuestion;
    TextView textScore;
    DatabaseHelper databaseHelper;

    ImageButton true_img_btn, false_img_btn;

    List<ColorRandom> colorslist;

    ColorRandom currentActiveColor;
    ColorRandom currentActiveName;

    /**
     * Running score that grows by 10 per correct tap and is compared for exact equality with
     * checkScore; every target set in onCreate is a multiple of 10, so it is hit exactly.
     */
    int Score = 0;

    /**
     * getRandomInt draws below MAX - 1, so only indices 0 to 6 of colorslist are ever picked.
     */
    public static final int MAX = 8;

    String gameLevel;

    Boolean check;

    ProgressBar simpleProgressBar;
    int progressStatus = 0;
    /**
     * Score at which the level counts as passed; it stays 0 for an unrecognized level, and Score
     * never equals 0 once it is checked (its first checked value is 10).
     */
    int checkScore ;

    /**
     * Chooses which updateProgress call runs on a pass; levelSix sets only checkScore, so
     * progLevel keeps its default 0, which matches none of the branches.
     */
    int progLevel ;

    Dialog mydialog,mydialogpass;

    private TextView textView;

    private AdView mAdView;

    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it from
     * the progress thread update views on that thread.
     */
    private Handler handler = new Handler();

    public static final String MyPREFERENCES = "MyPrefs";
    public static final  String LevelOne = "Levelone";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_left_right);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        colorslist = ColorDataProvider.colorRandomList;
        true_img_btn = findViewById(R.id.true_img);
        false_img_btn = findViewById(R.id.false_img);
        textQuestion = findViewById(R.id.txtShowQue);
        textScore = findViewById(R.id.txtScroe);
        textView = findViewById(R.id.textView);
        databaseHelper =new DatabaseHelper(this);

        Intent intent = getIntent();
        gameLevel = intent.getStringExtra("levelQuick");


        simpleProgressBar = findViewById(R.id.progressLeftRightTest);

        setProgressValue();



        // Example: levelOne needs 10 correct taps (100 / 10) and, on passing, records progress
        // through the branch for progLevel 2.
        if(gameLevel.equals("levelOne")){
            checkScore = 100;
            progLevel = 2;
        }else if(gameLevel.equals("levelTwo")){
            checkScore = 150;
            progLevel = 3;


        }else if(gameLevel.equals("levelThree")){
            checkScore = 250;
            progLevel = 4;
        }
        else if(gameLevel.equals("levelFour")){
            checkScore = 300;
            progLevel = 5;
        }
        else if(gameLevel.equals("levelFive")){
            checkScore = 350;
            progLevel = 6;
        }
        else if(gameLevel.equals("levelSix")){
            checkScore = 400;

        }









        // The first question must exist before either click handler calls compare, which reads
        // currentActiveName and currentActiveColor.
        nextRandom();

        false_img_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Resetting the shared counter restarts the bar from zero before a new fill thread
                // is started for this question.
                progressStatus = 0;
                setProgressValue();

                check = compare();
                // False button: a point is earned when the word and its ink differ.
                if (!check) {

                    Score = Score + 10;
                    textScore.setText("Score:" + Score);

                    if (Score == checkScore) {
                        Toast.makeText(MainActivityLeftRight.this, "level completed", Toast.LENGTH_SHORT).show();

                        // Each branch passes a fixed row of values for its level to
                        // updateProgress; the true button handler repeats the same table.
                        if(progLevel ==2){

                            databaseHelper.updateProgress("gameLeftRight", 2,20,1);
                        }else if(progLevel ==3){

                            databaseHelper.updateProgress("gameLeftRight", 3,40,2);
                        }else if(progLevel ==4){

                            databaseHelper.updateProgress("gameLeftRight", 4,60,3);
                        }else if(progLevel ==5){

                            databaseHelper.updateProgress("gameLeftRight", 5,80,4);
                        }
                        else if(progLevel ==6){

                            databaseHelper.updateProgress("gameLeftRight", 6,100,5);

                        }

                        showCustomDialogpass();

                    } else {
                        // A new question is drawn only while the level is not yet passed; after a
                        // pass the dialog takes over.
                        nextRandom();
                    }
                } else {
                    Toast.makeText(MainActivityLeftRight.this, "matched", Toast.LENGTH_SHORT).show();
                    showCustomDialog();
                }


            }
        });

        true_img_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressStatus = 0;
                setProgressValue();

                check = compare();
                // True button: a point is earned when the word matches its ink.
                if (check) {

                    Score = Score + 10;
                    textScore.setText("Score:" + Score);


                    if (Score == checkScore) {
                        Toast.makeText(MainActivityLeftRight.this, "level completed", Toast.LENGTH_SHORT).show();

                        if(progLevel ==2){

                            databaseHelper.updateProgress("gameLeftRight", 2,20,1);
                        }else if(progLevel ==3){

                            databaseHelper.updateProgress("gameLeftRight", 3,40,2);
                        }else if(progLevel ==4){

                            databaseHelper.updateProgress("gameLeftRight", 4,60,3);
                        }else if(progLevel ==5){

                            databaseHelper.updateProgress("gameLeftRight", 5,80,4);
                        }
                        else if(progLevel ==6){

                            databaseHelper.updateProgress("gameLeftRight", 6,100,5);

                        }

                        showCustomDialogpass();

                    } else {
                        nextRandom();
                    }
                } else {
                    Toast.makeText(MainActivityLeftRight.this, "not matched", Toast.LENGTH_SHORT).show();
                    showCustomDialog();
                }
            }
        });

    }


    /**
     * Starts a new thread that raises progressStatus by 5 every 200 ms until it reaches 100, so a
     * bar left alone fills in 20 steps over about 4 seconds. The thread only changes the counter,
     * and each view update is posted through handler because views must be touched on the main
     * thread. progressStatus is a field, so a thread still running from an earlier call keeps
     * reading and raising the same value.
     */
    private void setProgressValue() {

        // set the progress
        // thread is used to change the progress value
        final Thread t = new Thread() {
            @Override
            public void run() {
                while (progressStatus < 100) {
                    progressStatus += 5;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            // progressStatus is read when this runnable runs, not when it was
                            // posted, so the shown value can already be past the step that posted
                            // it.
                            simpleProgressBar.setProgress(progressStatus);
                            textView.setText(progressStatus + "/" + simpleProgressBar.getMax());

                        }
                    });
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();

                    }
                }
            }
        };
        t.start();

    }

    /**
     * Shown once the target score is hit: it displays the final Score, and its close image
     * dismisses the dialog and ends the activity.
     */
    private void showCustomDialogpass() {
        mydialogpass = new Dialog(MainActivityLeftRight.this, R.style.Theme_AppCompat);
        mydialogpass.setContentView(R.layout.customdialogpass);


        TextView txtResultScore = mydialogpass.findViewById(R.id.txtResultScore);
        txtResultScore.setText("Toatal Score:" + Score);
        ImageView closePopupImage = mydialogpass.findViewById(R.id.closePopupPositive);


        closePopupImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mydialogpass.dismiss();
                finish();
            }
        });

        mydialogpass.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.DKGRAY));
        mydialogpass.show();

    }
    private void nextRandom() {

        // Ink color and word are drawn independently, so the same index comes up for both in 1 of
        // 7 cases and the two may or may not match.
        currentActiveColor = colorslist.get(getRandomInt());
        currentActiveName = colorslist.get(getRandomInt());
        // getColorResource gives a resource id, so it is resolved to a color value before being
        // applied as the text color.
        textQuestion.setTextColor(getResources().getColor(currentActiveColor.getColorResource()));
        textQuestion.setText(currentActiveName.getColorName());

    }

    private int getRandomInt() {
        Random rand = new Random();
        return rand.nextInt(MAX - 1);
    }


    /**
     * Compares by name rather than by object, so two list entries that share a name also count as
     * a match.
     */
    public boolean compare() {
        if (currentActiveName.getColorName().equals(currentActiveColor.getColorName())) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Shown on a wrong tap. The again button finishes this activity and starts the same intent
     * again, so the level extra carries over and the game restarts with Score 0; the close image
     * just ends the activity.
     */
    private void showCustomDialog() {
        mydialog = new Dialog(MainActivityLeftRight.this, R.style.Theme_AppCompat);
        mydialog.setContentView(R.layout.customdialogfail);

        Button btnAgain = mydialog.findViewById(R.id.btnAgain);
        ImageView closePopupImage = mydialog.findViewById(R.id.closePopupPositive);

        btnAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mydialog.dismiss();
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
        });

        closePopupImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mydialog.dismiss();
                finish();
            }
        });

        mydialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.DKGRAY));
        mydialog.show();

    }


}
