/*
 * Runs a timed addition quiz: start reveals the game area and calls playAgain, which resets the
 * counters, shows the first question and starts a 30 second countdown. newQuestion puts the true
 * sum under one of four buttons at a random position, and chooseAnswer checks the tapped button's
 * tag against that position. Reaching the level's totalScore of correct answers saves progress
 * through DatabaseHelper and shows the pass dialog, while a third wrong answer shows the fail
 * dialog. When time runs out, Play Again appears, and answers are ignored until it is pressed.
 */
package com.dorrevex.tech.braintraining.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dorrevex.tech.braintraining.Database.DatabaseHelper;
import com.dorrevex.tech.braintraining.R;

import java.util.ArrayList;
import java.util.Random;

public class MainMathActivity extends AppCompatActivity {

    TextView sumTextView;
    Button button0;
    Button button1;
    Button button2;
    Button button3;
    TextView resultTextView;
    TextView scoreTextView;
    TextView timerTextView;
    Button playAgainButton;
    Button startButton;
    ConstraintLayout gameLayout;

    MediaPlayer mediaPlayer;
    Dialog mydialog, mydialogpass;
    DatabaseHelper databaseHelper;
    String currentLevel;

    /**
     * Holds the four options in button order; index locationOfCorrectAnswer holds the sum.
     */
    ArrayList<Integer> answers = new ArrayList<>();
    int locationOfCorrectAnswer;
    int score = 0;
    int numberOfQuestions = 0;

    /**
     * Correct answers needed to pass: 10, 15 or 20 by level. It stays 0 for any other level, and
     * score never equals 0 at the point where it is compared, right after an increment.
     */
    int totalScore;
    /**
     * Wrong answers left before failure; playAgain does not reset it, so misses from earlier
     * rounds still count.
     */
    int wrongAns = 3;
    private AdView mAdView;


    /**
     * Resets only score and the question count, then starts a fresh timer.
     */
    public void playAgain(View view) {

        score = 0;
        numberOfQuestions = 0;
        timerTextView.setText("30s");
        scoreTextView.setText(Integer.toString(score) + "/" + Integer.toString(numberOfQuestions));
        newQuestion();
        playAgainButton.setVisibility(View.INVISIBLE);
        resultTextView.setText("");

        // The extra 100 ms makes the first tick, at roughly 30100 ms left, show 30s rather than
        // 29s after integer division.
        new CountDownTimer(30100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                long seconds = millisUntilFinished / 1000;
                // Pads single digits, e.g. 7000 ms left shows 07s.
                if (seconds < 10) {
                    timerTextView.setText("0" + String.valueOf(seconds) + "s");
                } else {
                    timerTextView.setText(String.valueOf(seconds) + "s");

                }
            }

            @Override
            public void onFinish() {
                timerTextView.setText("0s");
                resultTextView.setText("DONE! TIME UP");
                resultTextView.animate().scaleXBy(0.2f).scaleYBy(0.2f).alpha(0.75f).setDuration(2500).start();
                playAgainButton.setVisibility(View.VISIBLE);

            }
        }.start();

    }

    public void chooseAnswer(View view) {
        // Play Again shows once time is up; until it is pressed, answers do not count.
        if (playAgainButton.getVisibility() == View.VISIBLE) return;
        // A new player is created on every tap, and the one before it is released.
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.buttonpush);
        mediaPlayer.start();

        // Each answer button's tag must be its index as text, 0 to 3, matching the order of
        // answers; e.g. with the sum at index 2, only the button tagged 2 scores.
        if (Integer.toString(locationOfCorrectAnswer).equals(view.getTag().toString())) {

            resultTextView.setText("Correct!");
            score++;
            // Tested right after the increment, so the pass fires on exactly the totalScore-th
            // correct answer of a round.
            if (totalScore == score && currentLevel.equals("levelOne")) {

                databaseHelper.updateProgress("gameMath", 2, 32, 1);
                showCustomDialogpass();
            } else if (totalScore == score && currentLevel.equals("levelTwo")) {
                databaseHelper.updateProgress("gameMath", 3, 32, 2);
                showCustomDialogpass();
            } else if (totalScore == score && currentLevel.equals("levelThree")) {
                databaseHelper.updateProgress("gameMath", 3, 32, 3);
                showCustomDialogpass();
            }

        } else {

            resultTextView.setText("Wrong :(");
            wrongAns--;
            // Only the third miss opens the fail dialog; the count keeps falling below zero
            // afterwards, so later misses don't open it again.
            if (wrongAns == 0) {
                showCustomDialog();
            }

        }

        // Counting and the next question still run when a pass or fail dialog has just opened.
        numberOfQuestions++;
        scoreTextView.setText(Integer.toString(score) + "/" + Integer.toString(numberOfQuestions));
        newQuestion();

    }

    public void start(View view) {

        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.buttonpush);
        mediaPlayer.start();
        startButton.setVisibility(View.INVISIBLE);
        gameLayout.setVisibility(View.VISIBLE);
        // playAgain ignores its argument, so any view can be passed here.
        playAgain(findViewById(R.id.timerTextView));


    }

    public void newQuestion() {

        // a and b are 0 to 20, so the sum is 0 to 40, and decoys are drawn from the same 0 to 40
        // range.
        Random rand = new Random();
        int a = rand.nextInt(21);
        int b = rand.nextInt(21);
        sumTextView.setText(Integer.toString(a) + " + " + Integer.toString(b));
        locationOfCorrectAnswer = rand.nextInt(4);
        answers.clear();
        int incorrectAnswer;

        for (int i = 0; i < 4; i++) {
            if (i == locationOfCorrectAnswer) {
                answers.add(a + b);
            } else {
                incorrectAnswer = rand.nextInt(41);

                // A decoy that equals the sum is rerolled, so the correct value sits at one index
                // only, though decoys may repeat each other; e.g. a = 7, b = 5 and position 2 give
                // answers such as [31, 3, 12, 18].
                while (incorrectAnswer == a + b) {
                    incorrectAnswer = rand.nextInt(41);
                }
                answers.add(incorrectAnswer);
            }
        }

        button0.setText(Integer.toString(answers.get(0)));
        button1.setText(Integer.toString(answers.get(1)));
        button2.setText(Integer.toString(answers.get(2)));
        button3.setText(Integer.toString(answers.get(3)));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mathgame);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        databaseHelper = new DatabaseHelper(this);

        // The level extra sets totalScore here and also picks the progress record written in
        // chooseAnswer.
        currentLevel = getIntent().getStringExtra("levelQuick");

        switch (currentLevel) {
            case "levelOne":
                totalScore = 10;
                break;
            case "levelTwo":
                totalScore = 15;
                break;
            case "levelThree":
                totalScore = 20;
                break;
        }


        sumTextView = findViewById(R.id.sumTextView);
        button0 = findViewById(R.id.button0);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);

        resultTextView = findViewById(R.id.resultTextView);
        scoreTextView = findViewById(R.id.scoreTtextView);
        startButton = findViewById(R.id.startButton);
        playAgainButton = findViewById(R.id.playAgainButton);
        timerTextView = findViewById(R.id.timerTextView);
        gameLayout = findViewById(R.id.gameLayout);

        // The game area stays hidden until start is pressed.
        startButton.setVisibility(View.VISIBLE);
        gameLayout.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last player created by a tap; earlier ones were released as each new one
        // replaced them.
        if (mediaPlayer != null) mediaPlayer.release();
    }

    /**
     * Pass dialog: shows the score and ends the activity when its close image is tapped.
     */
    private void showCustomDialogpass() {
        mydialogpass = new Dialog(MainMathActivity.this, R.style.Theme_AppCompat);
        mydialogpass.setContentView(R.layout.customdialogpass);

        TextView txtResultScore = mydialogpass.findViewById(R.id.txtResultScore);
        txtResultScore.setText("Toatal Score:" + score);

        ImageView closePopupImage = mydialogpass.findViewById(R.id.closePopupPositive);


        closePopupImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mydialogpass.dismiss();
                finish();

            }
        });

        mydialogpass.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.DKGRAY));
        mydialogpass.show();

    }

    /**
     * Fail dialog: the again button restarts the activity with the same intent, so the level
     * carries over and wrongAns starts at 3 again; the close image ends the activity.
     */
    private void showCustomDialog() {
        mydialog = new Dialog(MainMathActivity.this, R.style.Theme_AppCompat);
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

        mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.DKGRAY));
        mydialog.show();

    }


}
