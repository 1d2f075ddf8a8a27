/*
 * Holds one drawable resource id for a frame grid item.
 */
package com.syneno.funnyphotoeditor;

public class Model_data {
    int img;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

}
