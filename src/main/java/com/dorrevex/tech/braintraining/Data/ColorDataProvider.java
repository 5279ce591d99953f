/*
 * Builds one shared static list of named colour entries when the class loads, pairing each display
 * name with a colour resource; addColor appends, so list order follows the calls.
 */
package com.dorrevex.tech.braintraining.Data;

import com.dorrevex.tech.braintraining.Models.ColorRandom;
import com.dorrevex.tech.braintraining.R;

import java.util.ArrayList;
import java.util.List;

public class ColorDataProvider {
    /**
     * The static block fixes indexes 0 to 6, as the trailing comments mark; any later addColor
     * call lands after index 6.
     */
    public static List<ColorRandom> colorRandomList = new ArrayList<>();

    static {
        addColor(new ColorRandom("Green", R.color.colorGreen));//0
        addColor(new ColorRandom("Blue", R.color.blue));//1
        addColor(new ColorRandom("Red", R.color.colorRed));//2
        addColor(new ColorRandom("Yellow", R.color.amber));//3
        addColor(new ColorRandom("Orange", R.color.roseStart));//4
        addColor(new ColorRandom("Purple", R.color.purple));//5
        addColor(new ColorRandom("Indigo", R.color.indigo));//6


    }

    public static void addColor(ColorRandom colorRandom) {
        colorRandomList.add(colorRandom);
    }
}
