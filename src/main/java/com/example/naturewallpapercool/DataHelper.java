package com.example.naturewallpapercool;

/**
 * Holds one drawable resource id, which is also what gets passed to the detail screen.
 */
public class DataHelper {

    private int Image;

    public DataHelper(int image) {
        Image = image;
    }

    public int getImage() {
        return Image;
    }

}
