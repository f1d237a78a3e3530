/*
 * Holds one drawable resource id, set once and read by adapters.
 */
package com.example.naturewallpapercool;

public class DataHelper {

    private int image;

    public DataHelper(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }

}
