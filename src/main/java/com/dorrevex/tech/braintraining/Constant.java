/*
 * Holds the string keys that name the levels and games, plus an int code and a shared flag.
 * MainActivity passes the game keys to DatabaseHelper to read each game's progress and medal
 * totals.
 */
package com.dorrevex.tech.braintraining;

/**
 * Class to set the constants for database
 */

public class Constant {

    public final static String LevelOne="levelOne";
    public final static String LevelTwo="levelTwo";
    public final static String LevelThree="levelThree";
    public final static String LevelFour="levelFour";
    public final static String LevelFive="levelFive";
    public final static String LevelSix="levelSix";
    public final static String LevelQuick="levelQuick";
    public final static String LevelMultiTasking="levelMultitasking";

    public final static String GameQuickTap="gameQuickTap";
    public final static String GameLeftRight="gameLeftRight";
    public final static String GameMemoryPower="gameMemoryPower";
    public final static String GameMath="gameMath";

    public final static String MultiTasking="multiTasking";

    public final static int WrongAns=111;

    /**
     * This static is mutable, unlike the constants above, so any class can read or change it as
     * state shared across the app.
     */
    public static boolean isUpdate=false;
}
