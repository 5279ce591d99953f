/*
 * Holds a name and an int image id as one item; the constructor takes the name first and the image
 * second.
 */
package com.dorrevex.tech.braintraining.Models;

public class MemoryModel {

    int Image;
    String Name;

    public MemoryModel(String name,int image) {
        Image = image;
        Name = name;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
