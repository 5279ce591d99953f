// Stand-in for the bubble picker library's PickerItem (the library is not served here): a bubble's
// title, colour, text colour and icon.
package com.igalata.bubblepicker.model;

import android.graphics.drawable.Drawable;

public class PickerItem {
    private final String title;
    private final int color;
    private final int textColor;
    private final Drawable icon;

    public PickerItem(String title, int color, int textColor, Drawable icon) {
        this.title = title;
        this.color = color;
        this.textColor = textColor;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }

    public int getTextColor() {
        return textColor;
    }

    public Drawable getIcon() {
        return icon;
    }
}
