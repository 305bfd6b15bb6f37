/*
 * Hosts the album screen inside the base chrome. It sizes each picture slot to the screen width at
 * a 3:4 ratio and adds an AlbumView that fills the main layout. It keeps the picture list,
 * gallery, index text and adapter in private fields, which other classes set and read through the
 * static accessors.
 */
package cn.zhui.client2441821;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AlbumAdapter;
import unnamed.AlbumView;

/** An album: swipes through the pictures of the extra "piclist" with "i/n" shown. */
public class AlbumActivity extends BaseActivity {
    public int imageWidth;
    public int imageHeight;
    private String[] pictures;
    private Gallery gallery;
    private TextView indexView;
    private AlbumAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets screenWidth and mainLayout, and the next lines use both.
        super.onCreate(savedInstanceState);
        imageWidth = screenWidth;
        // The height is the width times 4/3 in integer math, so a 720-pixel screen gives 960.
        imageHeight = screenWidth * 4 / 3;
        mainLayout.addView(new AlbumView(this, this), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /** The title bar shows title when one is given, else the title of the album's action. */
    public void initTitleBar(String title, ArrayList actions) {
        // A null title keeps whatever title the base activity already set from the opened action.
        if (title != null) {
            setTitle(title);
        }
    }

    /**
     * This pair and the pairs below are how outside code reads and writes these private fields.
     */
    public static void setPictures(AlbumActivity a, String[] pictures) {
        a.pictures = pictures;
    }

    public static String[] getPictures(AlbumActivity a) {
        return a.pictures;
    }

    public static void setGallery(AlbumActivity a, Gallery gallery) {
        a.gallery = gallery;
    }

    public static Gallery getGallery(AlbumActivity a) {
        return a.gallery;
    }

    public static void setIndexView(AlbumActivity a, TextView indexView) {
        a.indexView = indexView;
    }

    public static TextView getIndexView(AlbumActivity a) {
        return a.indexView;
    }

    public static void setAdapter(AlbumActivity a, AlbumAdapter adapter) {
        a.adapter = adapter;
    }

    public static AlbumAdapter getAdapter(AlbumActivity a) {
        return a.adapter;
    }
}
