/*
 * Picks colours at random from one Random shared by every caller, each channel drawn from 0 to 255
 * inclusive.
 */
package com.dorrevex.tech.braintraining.activity;

import android.graphics.Color;

import java.util.Random;

public class ColorUtil {
    private static final Random random = new Random();

    /**
     * A colour with random red, green and blue and full alpha.
     */
    public static int randomColor() {
        return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }
}
