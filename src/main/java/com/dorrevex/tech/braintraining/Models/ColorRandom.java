/*
 * Pairs a colour's display name with an int colour resource so the two travel together; both
 * fields stay unset until the full constructor or the setters fill them.
 */
package com.dorrevex.tech.braintraining.Models;

public class ColorRandom {

    String colorName;
    int colorResource;

    public ColorRandom() {
    }

    public ColorRandom(String colorName, int colorResource) {
        this.colorName = colorName;
        this.colorResource = colorResource;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public int getColorResource() {
        return colorResource;
    }

    public void setColorResource(int colorResource) {
        this.colorResource = colorResource;
    }
}
