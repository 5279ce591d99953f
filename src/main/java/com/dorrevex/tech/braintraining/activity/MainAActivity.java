/*
 * Runs a ten-question tap game: a target number from 1 to 9 is drawn, bubbles labelled 1 to 10
 * float in an AnimatedRandomLayout, and the player taps the matching bubble. onCreate reads the
 * level from the intent, sets the layout's pacing and starts a CountDownTimer that moves to the
 * next question when it runs out. Taps and timeouts advance positionn and que and restart the
 * timer. Three wrong taps or ten questions end the round through showCustomDialog, which shows the
 * Attempted, Correct and Wrong tallies; reaching ten also saves level progress through
 * DatabaseHelper.updateProgress.
 */
package com.dorrevex.tech.braintraining.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dorrevex.tech.braintraining.Database.DatabaseHelper;
import com.dorrevex.tech.braintraining.R;
import com.dorrevex.tech.braintraining.random_layout.AnimatedRandomLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class MainAActivity extends Activity {

    AnimatedRandomLayout cloudRandomLayout;
    private List<String> list;
    TextView txtQue;
    TextView txtNum;
    TextView txtCount;
    private AdView mAdView;
    int values;
    /**
     * Holds the current question's target, from 1 to 9, set by GenerrateRandom. The timer displays
     * it and each tap is compared against it.
     */
    int randomInt;
    /**
     * Keeps the last sound so it can be released before the next one is created and again in
     * onDestroy.
     */
    public MediaPlayer player=null;
    CountDownTimer countDownTimer;
    Dialog mydialog;
    int chances=3;
    int Attempted=0;
    int Wrong=0;
    int Correct=0;
    /**
     * Holds the seconds shown in the timer label; it is reset to 10 with each new question and
     * lowered once per tick.
     */
    int count=10;
    /**
     * Holds the per-level layout settings filled by the switch in onCreate; looperDuration also
     * decides which progress values are saved.
     */
    int showCount,looperDuration,defaultDuration;
    int positionn=0;
    /**
     * Holds the question number shown as "Que:n/10". It starts at 1 and rises each time positionn
     * does.
     */
    int que=1;
    DatabaseHelper  databaseHelper;
    int[] soundID;
    String txtnumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // requestWindowFeature has to come before setContentView, or Android throws.
       requestWindowFeature(Window.FEATURE_NO_TITLE);
       setContentView(R.layout.aactivity_main);


      //Initializing  Admob in the Game

        mAdView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Method for Appling Tick sound ans Wrong Sound on Every Correct and Incorect Button
        soundID  = new int[]{R.raw.truemusic, R.raw.falsemusic};


        //Initializing database
        databaseHelper=new DatabaseHelper(MainAActivity.this);

        // The level key comes from the launching intent, and each case sets how many bubbles are
        // visible and how fast the layout cycles; for example, levelTwo shows 4 with
        // looperDuration 7.
        String levels=getIntent().getStringExtra("levelQuick");
        switch (levels)
        {
            case "levelOne":
                values=1;
                showCount=2;
                looperDuration=10;
                defaultDuration=19666;
                break;

            case "levelTwo":
                values=2;
                showCount=4;
                looperDuration=7;
                defaultDuration=9666;
                break;

            case "levelThree":
                values=3;
                showCount=2;
                looperDuration=5;
                defaultDuration=7666;
                break;
        }

        txtCount=findViewById(R.id.timecount);
        txtNum=findViewById(R.id.textnoclick);
        txtQue=findViewById(R.id.question);
        // Draws the first target before the timer's first tick displays it.
        GenerrateRandom();



        //Initializing the Timer control
        countDownTimer=new CountDownTimer(23000,2000) {
            @Override
            public void onTick(long millisUntilFinished) {
                txtCount.setText("00:"+count);
                txtNum.setText("Tap On:"+randomInt);
                count--;

                // The label uses colorPrimary while millisUntilFinished/2000 is above 4, that is,
                // while 10 seconds or more remain (15000/2000 = 7); it switches to colorAccent
                // once 9999/2000 gives 4.
                if(4 < millisUntilFinished/2000)
                {
                   txtCount.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));

                }
                else {
                   txtCount.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                }
            }

            @Override
            public void onFinish()
            {


                //Condition for stopping the test if 10 attempt receive
                if(positionn==10)
                {
                showCustomDialog();
                Toast.makeText(MainAActivity.this, "Game Completed", Toast.LENGTH_SHORT).show();
                    // looperDuration stands for the level here, so each level saves its own fixed
                    // updateProgress arguments.
                    if(looperDuration==10)
                    {
                        databaseHelper.updateProgress("gameQuickTap",2,32,1);

                    }
                    else if(looperDuration==7)
                    {
                        databaseHelper.updateProgress("gameQuickTap",3,32,2);

                    }
                    else if (looperDuration==5)
                    {

                        databaseHelper.updateProgress("gameQuickTap",3,36,3);
                    }

                }
                // A timeout counts as a question passed: a new target is drawn and the timer
                // restarts, but Attempted, Correct and Wrong stay unchanged and no chance is lost.
                if(positionn<10)
                {
                    positionn++;
                    GenerrateRandom();

                    que++;
                    txtQue.setText("Que:"+que+"/10");
                    // Restarting the same timer object gives the next question a full 23 seconds,
                    // and count is reset to match.
                    countDownTimer.cancel();
                    count=10;
                    countDownTimer.start();
                }
            }
        }.start();



        cloudRandomLayout = findViewById(R.id.rl_cloud);


        // Labels for the ten bubbles; getCount returns the list's size, so the layout asks for ten
        // item views.
        list = Arrays.asList(
                "1", "2",
                "3", "4",
                "5", "6", "7",
                "8","9", "10");
        // The level values chosen by the switch set how many bubbles are visible at once and the
        // animation timing.
        cloudRandomLayout.setRegularity(15, 15);
        cloudRandomLayout.setItemShowCount(showCount);
        cloudRandomLayout.setLooperDuration(looperDuration);
        cloudRandomLayout.setDefaultDruation(defaultDuration);

        cloudRandomLayout.setOnCreateItemViewListener(new AnimatedRandomLayout.OnCreateItemViewListener() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public View createItemView(int position, View convertView) {




                // A new TextView is built on every call, and convertView is never reused.
                final TextView textView = new TextView(getApplicationContext());
                textView.setBackgroundResource(R.drawable.bubble);
                textView.setGravity(Gravity.CENTER);
                textView.setText(list.get(position));
                // nextInt(40) + 10 gives each bubble a readable size from 10 to 49 sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, new Random().nextInt(40) + 10);
                textView.setTextColor(ColorUtil.randomColor());



                textView.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ResourceAsColor")
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onClick(View view)
                    {


                        // The label is read back from the view, so each tap is checked against the
                        // bubble's own text, not its position.
                        String txtclick = textView.getText().toString();
                        // chances starts at 3 and drops once per wrong tap. Below 1 the result
                        // dialog is shown, the timer stops and the tap is not scored.
                        if (chances < 1) {
                            Toast.makeText(MainAActivity.this, "Game over try again", Toast.LENGTH_SHORT).show();
                            showCustomDialog();
                            countDownTimer.cancel();
                            return;
                        }
                        // positionn counts answered and timed-out questions. At 10, progress is
                        // saved with the same per-level values as in onFinish, and the round ends.
                        if (positionn == 10) {
                            Toast.makeText(MainAActivity.this, "Game Completed", Toast.LENGTH_SHORT).show();
                            showCustomDialog();
                            if(looperDuration==10)
                            {
                                databaseHelper.updateProgress("gameQuickTap",2,32,1);

                            }
                            else if(looperDuration==7)
                            {
                                databaseHelper.updateProgress("gameQuickTap",3,32,2);

                            }
                            else if (looperDuration==5)
                            {

                                databaseHelper.updateProgress("gameQuickTap",3,36,3);
                            }
                            // Stopping the timer keeps onFinish from showing the dialog and saving
                            // progress a second time.
                            countDownTimer.cancel();
                            return;
                        }

                        // randomInt is turned into text for the comparison; because it runs from 1
                        // to 9, the bubble "10" never matches.
                        txtnumber=String.valueOf(randomInt);
                        if (txtclick.equals(txtnumber))
                        {

                            // A correct tap turns the background green for 500 ms, and the posted
                            // Runnable sets it back to white.
                            getWindow().getDecorView().setBackgroundColor(Color.GREEN);
                            // Releasing the previous player before creating a new one keeps only
                            // one sound alive at a time.
                            if (player != null) player.release();
                            player=MediaPlayer.create(MainAActivity.this,soundID[0]);
                            player.start();
                            positionn++;
                            Attempted++;
                            Correct++;
                            GenerrateRandom();

                            que++;
                            txtQue.setText("Que:"+que+"/10");
                            countDownTimer.cancel();
                            count=10;
                            countDownTimer.start();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    getWindow().getDecorView().setBackgroundColor(Color.WHITE);

                                }
                            }, 500);
                            ToastUtil.showToast(getApplicationContext(), "a gaya ha");
                        }
                        else
                        {
                            // A wrong tap turns the background red and costs a chance, but it
                            // still counts as an answered question and the game moves on.
                            getWindow().getDecorView().setBackgroundColor(Color.RED);
                            if (player != null) player.release();
                            player=MediaPlayer.create(MainAActivity.this,soundID[1]);
                            player.start();
                            chances--;
                            positionn++;
                            Attempted++;
                            Wrong++;
                            GenerrateRandom();

                            que++;
                            txtQue.setText("Que:"+que+"/10");
                            countDownTimer.cancel();
                            count=10;
                            countDownTimer.start();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {


                                    getWindow().getDecorView().setBackgroundColor(Color.WHITE);
                                }
                            }, 500);
                        }
                        ToastUtil.showToast(getApplicationContext(), textView.getText().toString());
                        // The tap that uses the last chance or answers the tenth question ends the
                        // round at once, through the checks above.
                        if (chances < 1 || positionn == 10) {
                            onClick(view);
                        }
                    }
                });
                return textView;
            }
        });

        cloudRandomLayout.start();
    }


    /**
     * The round's timer and the last sound end with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        if (player != null) player.release();
    }

    /**
     * Builds the result dialog from customtickdialog with the three tallies. "Again" relaunches
     * this activity and finishes the current one, while the close icon only finishes. Both the
     * timer and taps can reach this method, and each call creates a new Dialog.
     */
    private void showCustomDialog() {


        mydialog=new Dialog(MainAActivity.this,R.style.Theme_AppCompat);

        mydialog.setContentView(R.layout.customtickdialog);
        Button btnAgain=mydialog.findViewById(R.id.btnAgain);
        ImageView closeView=mydialog.findViewById(R.id.closePopupPositive);
        TextView totalAttempt=mydialog.findViewById(R.id.totalAttempt);
        TextView correctAttempt=mydialog.findViewById(R.id.correctattempt);
        TextView wrongAttempt=mydialog.findViewById(R.id.wrongattempted);
        totalAttempt.setText("Total Attempt:"+Attempted);
        correctAttempt.setText("Correct Attempt:"+Correct);
        wrongAttempt.setText("Wrong Attempt:"+Wrong);


        btnAgain.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mydialog.dismiss();
                // Reusing getIntent() carries the levelQuick extra into the new instance, so the
                // same level starts again.
                Intent intent=getIntent();
                startActivity(intent);
                finish();

            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mydialog.dismiss();
                finish();

            }
        });

        // If showing the dialog throws, the exception is only logged under the tag "dialog".
        try {
mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
mydialog.show();
        }
        catch (Exception e)
        {
            Log.d("dialog",e.getMessage());
        }

    }
  /**
   * nextInt(9) returns 0 to 8, so the target runs from 1 to 9: 0 gives 1 and 8 gives 9.
   */
  private void GenerrateRandom()
    {
        Random random=new Random();
        randomInt=random.nextInt(9)+1;

    }





}
