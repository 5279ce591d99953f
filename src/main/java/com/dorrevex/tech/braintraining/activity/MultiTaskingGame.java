/*
 * Runs a two-question arithmetic drill. Each question shows an operation and a proposed answer,
 * and the player taps tick or cross to say whether that answer is right. Each question has its own
 * countdown timer and progress bar; a correct call adds 10 points, and a wrong call or a timeout
 * costs one of three lives. Both questions draw from shared random fields, so each question's
 * verdict is stored in CorrectAnsOne or CorrectAnsTwo when that question is drawn. Reaching the
 * level's score target records progress and opens a pass dialog, losing all lives opens a fail
 * dialog, and either dialog stops the timers and blocks new ones.
 */
package com.dorrevex.tech.braintraining.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dorrevex.tech.braintraining.Constant;
import com.dorrevex.tech.braintraining.Database.DatabaseHelper;
import com.dorrevex.tech.braintraining.Models.OperatorType;
import com.dorrevex.tech.braintraining.R;

import java.util.List;
import java.util.Random;

public class MultiTaskingGame extends AppCompatActivity {
    private AdView mAdView;
    CountDownTimer countDownTimer;
    CountDownTimer countDownTimer1;
    /**
     * Index 0 is the sound for a correct call and index 1 the sound for a wrong one.
     */
    int soundID[];
    TextView  txtQuestionOne,txtQuestionTwo,txtAnswerOne,txtAnswerTwo,txthealth;
    TextView txtScore;
    ImageButton btnTickOne,btnWrongOne,btnTickTwo,btnWrongTwo;
    /**
     * Operands for question one (1 and 2) and question two (3 and 4); every regeneration rewrites
     * all four, even when only one question is redrawn.
     */
    int randomInt1,randomInt2,randomInt3,randomInt4;
    int randomOP1,randomOP2;
    /**
     * Answer keys in the range 1 to 4; they decide whether the shown answer is the true result or
     * is offset by the key.
     */
    int randomans1,randomans2;
    OperatorType Operator1,Operator2;
    /**
     * CorrectAnsOne and CorrectAnsTwo hold either the true result or Constant.WrongAns, and the
     * buttons compare against them, so they must be set each time a question is redrawn.
     */
    double Answer1,Answer2,CorrectAnsOne,CorrectAnsTwo,WrongAnsOne,WrongAnsTwo;
    int TotalScore = 0;
    /**
     * At most one player is kept; each sound releases the previous one before creating a new one.
     */
    public MediaPlayer player=null;
    /**
     * Lives start at 3, and the fail dialog opens when they reach 0.
     */
    int health=3,Correct=0,Wrong=0,Attempted=0;
    Dialog mydialog,mydialogpass;
    private InterstitialAd mInterstitialAd;
    private boolean isPlayAgain;

    /**
     * Seconds elapsed on question one's timer, reset to 0 whenever that question is redrawn;
     * progressStatusOne does the same for question two.
     */
    int progressStatus = 0;
    int progressStatusOne=0;
    private Handler handler = new Handler();
    ProgressBar simpleProgressBar, simpleProgressBar1;
    int checkScore, randomSize, progLevel;
    DatabaseHelper databaseHelper;
    String gameLevel;
    private List<String> list;
    LinearLayout linearlayoutone, linearlayouttwo;
    /**
     * Milliseconds allowed per question, set from the level in onCreate.
     */
    long Time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_tasking_game);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        soundID=new int[]{R.raw.truemusic,R.raw.falsemusic};
        databaseHelper = new DatabaseHelper(this);
        // The level comes from the launching intent; playAgain relaunches with the same intent, so
        // the level carries over.
        gameLevel = getIntent().getStringExtra("levelMultitasking");
        // Each level sets the score to reach (checkScore), the progress slot to record (progLevel)
        // and the time per question. For example, levelOne needs 150 points, which is 15 correct
        // calls, with 30 seconds per question. levelSix leaves progLevel at 0.
        if (gameLevel.equals("levelOne")) {
            checkScore = 150;
            progLevel = 2;
            randomSize = 10;
            Time = 30000;
        } else if (gameLevel.equals("levelTwo")) {
            checkScore = 200;
            randomSize = 15;
            progLevel = 3;
            Time = 25000;
        } else if (gameLevel.equals("levelThree")) {
            checkScore = 250;
            randomSize = 20;
            progLevel = 4;
            Time = 20000;
        } else if (gameLevel.equals("levelFour")) {
            checkScore = 300;
            randomSize = 25;
            progLevel = 5;
            Time = 15000;
        } else if (gameLevel.equals("levelFive")) {
            checkScore = 350;
            randomSize = 30;
            progLevel = 6;
            Time = 10000;
        } else if (gameLevel.equals("levelSix")) {
            checkScore = 400;
            randomSize = 35;
            Time = 8000;
        }
        simpleProgressBar = findViewById(R.id.progressbarOne);
        simpleProgressBar1 = findViewById(R.id.progressbarTwo);
        linearlayoutone = findViewById(R.id.layoutone);
        linearlayouttwo = findViewById(R.id.layouttwo);

        // Both timers start here; the guard inside setProgressValue passes because no dialog
        // exists yet.
        setProgressValue();
        setProgressValue1();
        txtQuestionOne=findViewById(R.id.textQuestionOne);
        txtQuestionTwo=findViewById(R.id.textQuestionTwo);
        txtAnswerOne=findViewById(R.id.textAnswerQuestionOne);
        txtAnswerTwo=findViewById(R.id.textAnswerQuestionTwo);
        txtScore=findViewById(R.id.textScore);
        txthealth=findViewById(R.id.txthealth);
        btnTickOne=findViewById(R.id.tickOne);
        btnWrongOne=findViewById(R.id.WrongOne);
        btnTickTwo=findViewById(R.id.tickTwo);
        btnWrongTwo=findViewById(R.id.WrongTwo);
        // Order matters here: operands, operators and keys are drawn first, then
        // chkOperatorOne/Two set Operator1 and Operator2 before setAnsOne/Two pass them to
        // Operation, which switches on them.
        GenerrateRandom(10);
        GenerrateOperator();
        GenerateAnsKey();
        chkOperatorOne();
        chkOperatorTwo();
        setAnsOne();
        setAnsTwo();
        txthealth.setText(String.valueOf(health));


        // Tick claims the shown answer is correct, so a question drawn with the WrongAns marker
        // makes the claim wrong and costs a life.
        btnTickOne.setOnClickListener(new View.OnClickListener(){


            public void onClick(View v) {
                if(CorrectAnsOne==Constant.WrongAns){
                    GenerrateRandom(10);
                    GenerrateOperator();
                    GenerateAnsKey();
                    chkOperatorOne();
                    setAnsOne();
                    if (player != null) player.release();
                    player=MediaPlayer.create(MultiTaskingGame.this,soundID[1]);
                    player.start();
                    // chkHealth runs before the timer restarts, so if it opens the fail dialog,
                    // setProgressValue below returns without starting a new timer.
                    health--;
                    Wrong--;
                    chkHealth();
                    progressStatus = 0;
                    // The old timer is cancelled before setProgressValue builds a new one;
                    // otherwise both would tick, and the old one's onFinish would still take a
                    // life.
                    countDownTimer.cancel();
                    // The red flash is turned back to white after 500 ms by a Handler posting to
                    // the main thread.
                    linearlayoutone.setBackgroundColor(Color.RED);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            linearlayoutone.setBackgroundColor(Color.WHITE);
                        }
                    }, 500);
                    setProgressValue();
                }
                else {
                    // ChkLevelDetail runs right after the score rises because it fires only on an
                    // exact match with checkScore. If it opens the pass dialog, the rest of this
                    // branch still redraws the question, but the timer is not restarted.
                    TotalScore = TotalScore + 10;
                    txtScore.setText("Score:" + TotalScore);
                    ChkLevelDetail();
                    GenerrateRandom(10);
                    GenerrateOperator();
                    GenerateAnsKey();
                    chkOperatorOne();
                    setAnsOne();
                    Correct++;
                    if (player != null) player.release();
                    player=MediaPlayer.create(MultiTaskingGame.this,soundID[0]);
                    player.start();
                    linearlayoutone.setBackgroundColor(Color.GREEN);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            linearlayoutone.setBackgroundColor(Color.WHITE);
                        }
                    }, 500);
                    progressStatus=0;
                    countDownTimer.cancel();
                    setProgressValue();
                }
            }
        });

        // Cross claims the shown answer is wrong, so its branches mirror the tick button: the
        // WrongAns marker earns 10 points.
        btnWrongOne.setOnClickListener(new View.OnClickListener(){



            public void onClick(View v) {
                if(CorrectAnsOne==Constant.WrongAns) {
                    TotalScore = TotalScore + 10;
                    txtScore.setText("Score:" + TotalScore);
                    ChkLevelDetail();
                    GenerrateRandom(10);
                    GenerrateOperator();
                    GenerateAnsKey();
                    chkOperatorOne();
                    setAnsOne();
                    Correct++;
                    if (player != null) player.release();
                    player=MediaPlayer.create(MultiTaskingGame.this,soundID[0]);
                    player.start();
                    linearlayoutone.setBackgroundColor(Color.GREEN);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            linearlayoutone.setBackgroundColor(Color.WHITE);
                        }
                    }, 500);
                    progressStatus = 0;
                    countDownTimer.cancel();
                    setProgressValue();
                }
                else{
                    GenerrateRandom(10);
                    GenerrateOperator();
                    GenerateAnsKey();
                    chkOperatorOne();
                    setAnsOne();
                    health--;
                    Wrong--;
                    chkHealth();
                    if (player != null) player.release();
                    player=MediaPlayer.create(MultiTaskingGame.this,soundID[1]);
                    player.start();
                    linearlayoutone.setBackgroundColor(Color.RED);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            linearlayoutone.setBackgroundColor(Color.WHITE);
                        }
                    }, 500);
                    progressStatus = 0;
                    countDownTimer.cancel();
                    setProgressValue();

                }
            }
        });

        // Same logic as the tick for question one, but it redraws only question two and uses the
        // second timer, bar and layout.
        btnTickTwo.setOnClickListener(new View.OnClickListener(){



            public void onClick(View v) {
                if(CorrectAnsTwo==Constant.WrongAns) {
                    GenerrateRandom(10);
                    GenerrateOperator();
                    GenerateAnsKey();
                    chkOperatorTwo();
                    setAnsTwo();
                    health--;
                    Wrong--;
                    chkHealth();
                    if (player != null) player.release();
                    player=MediaPlayer.create(MultiTaskingGame.this,soundID[1]);
                    player.start();
                    linearlayouttwo.setBackgroundColor(Color.RED);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            linearlayouttwo.setBackgroundColor(Color.WHITE);
                        }
                    }, 500);
                    progressStatusOne = 0;
                    countDownTimer1.cancel();
                    setProgressValue1();
                }else{
                    TotalScore = TotalScore + 10;
                    txtScore.setText("Score:" + TotalScore);
                    ChkLevelDetail();
                    GenerrateRandom(10);
                    GenerrateOperator();
                    GenerateAnsKey();
                    chkOperatorTwo();
                    setAnsTwo();
                    Correct++;
                    if (player != null) player.release();
                    player=MediaPlayer.create(MultiTaskingGame.this,soundID[0]);
                    player.start();
                    linearlayouttwo.setBackgroundColor(Color.GREEN);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            linearlayouttwo.setBackgroundColor(Color.WHITE);
                        }
                    }, 500);
                    progressStatusOne = 0;
                    countDownTimer1.cancel();
                    setProgressValue1();
                }

            }
        });

        // Mirror of the question-one cross button, working on question two's verdict, timer and
        // layout.
        btnWrongTwo.setOnClickListener(new View.OnClickListener(){



            public void onClick(View v) {
                if(CorrectAnsTwo==Constant.WrongAns) {
                    TotalScore = TotalScore + 10;
                    txtScore.setText("Score:" + TotalScore);
                    ChkLevelDetail();
                    GenerrateRandom(10);
                    GenerrateOperator();
                    GenerateAnsKey();
                    chkOperatorTwo();
                    setAnsTwo();
                    Correct++;
                    if (player != null) player.release();
                    player=MediaPlayer.create(MultiTaskingGame.this,soundID[0]);
                    player.start();
                    linearlayouttwo.setBackgroundColor(Color.GREEN);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            linearlayouttwo.setBackgroundColor(Color.WHITE);
                        }
                    }, 500);
                    progressStatusOne = 0;
                    countDownTimer1.cancel();
                    setProgressValue1();
                }else{
                    GenerrateRandom(10);
                    GenerrateOperator();
                    GenerateAnsKey();
                    chkOperatorTwo();
                    setAnsTwo();
                    health--;
                    Wrong--;
                    chkHealth();
                    if (player != null) player.release();
                    player=MediaPlayer.create(MultiTaskingGame.this,soundID[1]);
                    player.start();
                    linearlayouttwo.setBackgroundColor(Color.RED);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            linearlayouttwo.setBackgroundColor(Color.WHITE);
                        }
                    }, 500);
                    progressStatusOne = 0;
                    countDownTimer1.cancel();
                    setProgressValue1();
                }
            }
        });
    }

    private void ChkLevelDetail() {
        // Each correct call adds exactly 10, so the equality is met once per run; with checkScore
        // 200, for example, it fires on the twentieth correct call. A progLevel outside 2 to 6
        // records nothing but still opens the pass dialog.
        if (TotalScore == checkScore) {
            Toast.makeText(this, "level completed", Toast.LENGTH_SHORT).show();
            if (progLevel == 2) {
                databaseHelper.updateProgress("multiTasking", 2, 20, 1);
            } else if (progLevel == 3) {
                databaseHelper.updateProgress("multiTasking", 3, 40, 2);
            } else if (progLevel == 4) {
                databaseHelper.updateProgress("multiTasking", 4, 60, 3);
            } else if (progLevel == 5) {
                databaseHelper.updateProgress("multiTasking", 5, 80, 4);
            } else if (progLevel == 6) {
                databaseHelper.updateProgress("multiTasking", 6, 100, 5);
            }
            showCustomDialogpass();
        }
    }
    private void chkHealth() {
        txthealth.setText(String.valueOf(health));
        // Every call to this method follows a health decrement, so Attempted here counts lost
        // lives.
        Attempted++;
        // The check runs after every single decrement, so testing for exactly 0 catches the third
        // loss.
        if( health==0){
            showCustomfail();
        }
    }

    private void chkOperatorTwo() {
       // randomOP2 comes from GenerrateOperator in the range 1 to 3, which maps here to Add,
       // Subrtract or Divide.
       if(randomOP2==1){
           Operator2=OperatorType.Add;
       }else if(randomOP2==2) {
           Operator2=OperatorType.Subrtract;
       }else if (randomOP2==3){
           Operator2=OperatorType.Divide;
       }
       else if (randomOP2==4){
           Operator2=OperatorType.Multiply;
       }
       // The question text is the two operands around the operator symbol; for example, 7 and 2
       // with Divide show "7/2".
       txtQuestionTwo.setText(randomInt3+getOperators(Operator2)+randomInt4);

    }

    /**
     * Same mapping as chkOperatorTwo, applied to question one with randomInt1 and randomInt2.
     */
    private void chkOperatorOne() {
        if(randomOP1==1){
            Operator1=OperatorType.Add;
        }else if(randomOP1==2) {
            Operator1=OperatorType.Subrtract;
        }else if (randomOP1==3){
            Operator1=OperatorType.Divide;
        }
        else if (randomOP1==4){
            Operator1=OperatorType.Multiply;
        }
        txtQuestionOne.setText(randomInt1+getOperators(Operator1)+randomInt2);


    }

    // 111 marks a shown answer that is off by the random key, i.e. a wrong one
    private void setAnsTwo() {
        // With keys 1 to 4, keys 1 and 4 show the true result, while keys 2 and 3 are added to it;
        // for example, 3+4 with key 2 shows 9.0 and records WrongAns.
        if(randomans2==1 ||randomans2==4)
        {
            Answer2=Operation(randomInt3,Operator2,randomInt4);
            txtAnswerTwo.setText(String.valueOf(Answer2));
            CorrectAnsTwo=Answer2;
        } else{
            Answer2=Operation(randomInt3,Operator2,randomInt4) + randomans2;
            txtAnswerTwo.setText(String.valueOf(Answer2));
            CorrectAnsTwo=Constant.WrongAns;
        }

    }

    /**
     * Keys are 1 to 4, so only key 2 shows the true result, and keys 1, 3 and 4 are added to it;
     * for example, 5-8 with key 3 shows 0.0 and marks the answer wrong.
     */
    private void setAnsOne() {
        if(randomans1==2 ||randomans1==5)
        {
            Answer1=Operation(randomInt1,Operator1,randomInt2);
            txtAnswerOne.setText(String.valueOf(Answer1));
            CorrectAnsOne=Answer1;
        } else{
            Answer1=Operation(randomInt1,Operator1,randomInt2) + randomans1;
            txtAnswerOne.setText(String.valueOf(Answer1));
            CorrectAnsOne=Constant.WrongAns;
        }
    }

    /**
     * nextInt(limit - 1) + 1 gives 1 to limit-1, so with 10 every operand is 1 to 9 and never 0,
     * which keeps Divide from dividing by zero.
     */
    private void GenerrateRandom(int limit) {

        Random rand = new Random();
        randomInt1  = rand.nextInt(limit - 1) + 1;
        randomInt2  = rand.nextInt(limit - 1) + 1;
        randomInt3  = rand.nextInt(limit - 1) + 1;
        randomInt4  = rand.nextInt(limit - 1) + 1;

    }
    /**
     * nextInt(3) + 1 gives 1, 2 or 3 for each question's operator.
     */
    private void GenerrateOperator() {

        Random rand = new Random();
        randomOP1= rand.nextInt(3)+ 1;
        randomOP2= rand.nextInt(3)+ 1;
    }
    /**
     * Each key is 1 to 4 and is drawn fresh for both questions on every call.
     */
    private void GenerateAnsKey() {
        Random rand = new Random();
        randomans1=rand.nextInt(4)+ 1;
        randomans2=rand.nextInt(4)+ 1;
    }
    /**
     * Add, subtract and multiply are computed in int arithmetic and then widened, so 3+4 returns
     * 7.0 and 2-9 returns -7.0; the answer text shows this double form.
     */
    public double Operation(int InputOne,OperatorType Operator,int InputTwo) {

        double ReturnVal=0;

        switch (Operator) {
            case Add:
                ReturnVal=InputOne+InputTwo;
                break;
            case Subrtract:
                ReturnVal=InputOne-InputTwo;
                break;
            case Multiply:
                ReturnVal=InputOne*InputTwo;
                break;
            case Divide:
                // Widened before dividing, so 7/2 gives 3.5, not a truncated 3.0.
                ReturnVal=(double)InputOne/InputTwo;
                break;
        }
        return ReturnVal;
    }

    /**
     * Supplies the symbol placed between the operands in the question text; the text "null" comes
     * back only if no case matches.
     */
    public String getOperators (OperatorType operatorType){
        String str = "null";
        switch (operatorType) {
            case Add:
                str = "+";
                break;
            case Subrtract:
                str = "-";
                break;
            case Multiply:
                str = "*";
                break;
            case Divide:
                str = "/";
                break;
        }
        return str;
    }

    private void setProgressValue() {
        // A result dialog ends the round, so no timer starts behind it.
        if (mydialog != null || mydialogpass != null) return;
        // The timer ticks every second. progressStatus counts the ticks, and the bar shows them as
        // a truncated percent of Time in seconds; for example, Time 25000 after 10 ticks gives
        // 10*100/25 = 40.
        countDownTimer = new CountDownTimer(Time, 1000) {
            @Override
            public void onTick(long l) {
                progressStatus = progressStatus + 1;
                simpleProgressBar.setProgress((int) ((progressStatus * 100) / (Time / 1000)));
            }

            @Override
            public void onFinish() {
                // A timeout counts as a miss: the question is redrawn, one life is lost and the
                // panel flashes red, with no sound and no change to Wrong.
                simpleProgressBar.setProgress(0);
                progressStatus = 0;
                GenerrateRandom(10);
                GenerrateOperator();
                GenerateAnsKey();
                chkOperatorOne();
                setAnsOne();
                health--;
                chkHealth();
                linearlayoutone.setBackgroundColor(Color.RED);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        linearlayoutone.setBackgroundColor(Color.WHITE);
                    }
                }, 500);
                // Restarts the countdown for the new question; if chkHealth has just opened the
                // fail dialog, the guard at the top stops it.
                setProgressValue();
            }
        }.start();
    }

    private void setProgressValue1() {
        if (mydialog != null || mydialogpass != null) return;
        // Re-reads the bar view each time. Otherwise this works like setProgressValue, driven by
        // progressStatusOne and countDownTimer1 for question two.
        simpleProgressBar1 = findViewById(R.id.progressbarTwo);
        countDownTimer1 = new CountDownTimer(Time, 1000) {
            @Override
            public void onTick(long l) {
                progressStatusOne = progressStatusOne + 1;
                // Uses the same percent formula as question one; for example, Time 8000 after 3
                // ticks gives 300/8 = 37.
                simpleProgressBar1.setProgress((int) ((progressStatusOne * 100) / (Time / 1000)));
            }

            @Override
            public void onFinish() {
                simpleProgressBar1.setProgress(0);
                progressStatusOne = 0;
                GenerrateRandom(10);
                GenerrateOperator();
                GenerateAnsKey();
                chkOperatorTwo();
                setAnsTwo();
                health--;
                chkHealth();
                linearlayouttwo.setBackgroundColor(Color.RED);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        linearlayouttwo.setBackgroundColor(Color.WHITE);
                    }
                }, 500);
                setProgressValue1();
            }
        }.start();
    }


    private void showCustomfail() {
        // Cleared so that dismissing the dialog any way other than the again button ends the
        // activity.
        isPlayAgain = false;
        mydialog = new Dialog(this, R.style.Theme_AppCompat);
        mydialog.setContentView(R.layout.customdialogfail);
        // Stops both timers, and the non-null mydialog then makes any later setProgressValue call
        // return early.
        resetAll();

        mydialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isPlayAgain == false) {
                    finish();
                }
            }
        });

        Button   btnagain=mydialog.findViewById(R.id.btnAgain);
        ImageView closePopupFail = mydialog.findViewById(R.id.closePopupPositive);
        // playAgain finishes this activity and relaunches it with its own intent. isPlayAgain is
        // set true right after, and the finishing activity dismisses the dialog later in
        // onDestroy, so the dismiss listener does not call finish again.
        btnagain.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                playAgain();
                isPlayAgain = true;
            }
        });

        closePopupFail.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                mydialog.dismiss();
            }
        });


        mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
        mydialog.show();
    }

    /**
     * Reusing the same intent keeps the level extra, so the new game starts at the same level with
     * fresh score, lives and timers.
     */
    private void playAgain() {
        Intent intent  = getIntent();
        finish();
        startActivity(intent);
    }

    /**
     * The pass dialog has only a close control, so any dismissal finishes the activity.
     */
    private void showCustomDialogpass() {
        isPlayAgain = false;

        mydialogpass = new Dialog(this, R.style.Theme_AppCompat);
        mydialogpass.setContentView(R.layout.customdialogpass);
        resetAll();
        mydialogpass.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isPlayAgain == false) {
                    finish();
                }

            }
        });

        TextView txtTotalScore=mydialogpass.findViewById(R.id.txtResultScore);

        // Shows the score at the moment the target was reached, which equals checkScore.
        txtTotalScore.setText("Toatal Score:" + TotalScore);

        ImageView btnClose=mydialogpass.findViewById(R.id.closePopupPositive);
        btnClose.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                mydialogpass.dismiss();

            }
        });
        mydialogpass.getWindow().setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
        mydialogpass.show();

    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBackPressed()
    {
        // Timers are stopped first so none fires while the activity closes. Each dismiss here runs
        // that dialog's listener, which calls finish because isPlayAgain is false, and
        // super.onBackPressed then leaves the screen.
        resetAll();
        if(mydialog!=null) {
            mydialog.dismiss();
            mydialog = null;
        }
        if(mydialogpass!=null) {
            mydialogpass.dismiss();
            mydialogpass = null;
        }
        super.onBackPressed();
    }

    /**
     * Besides stopping both timers, this empties both bars. The next setProgressValue call builds
     * a new timer rather than resuming this one, unless a result dialog has opened.
     */
    public void resetAll() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }

        simpleProgressBar.setProgress(0);
        simpleProgressBar1.setProgress(0);

    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed so they do not outlive the activity window. Timers are cancelled
        // so their onFinish cannot redraw views or take lives afterwards, and the player is
        // released to free its media resources.
        super.onDestroy();
        if(mydialog!=null) {
            mydialog.dismiss();
            mydialog = null;
        }
        if(mydialogpass!=null) {
            mydialogpass.dismiss();
            mydialogpass = null;
        }
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (player != null) player.release();
    }
}
