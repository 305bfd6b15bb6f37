/*
 * Layout that inflates the album screen and wires it into the activity. It reads the picture URL
 * array from the "piclist" intent extra and stores it, the gallery, the index label and a new
 * adapter on the activity through its static setters. The label starts at "1/" plus the picture
 * count.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2441821.AlbumActivity;
import unnamed.R;

public final class AlbumView extends RelativeLayout
{
    final AlbumActivity activity;
    
    public AlbumView(AlbumActivity tActivity, Context context)
    {
        super(context);
        activity = tActivity;
        inflate(context, R.layout.album_view, this);
        
        // If the extra is missing, getStringArrayExtra returns null, and the length read below
        // then throws.
        AlbumActivity.setPictures(tActivity, tActivity.getIntent().getStringArrayExtra("piclist"));
        AlbumActivity.setGallery(tActivity, (Gallery) findViewById(R.id.album_gallery));
        AlbumActivity.setIndexView(tActivity, (TextView) findViewById(R.id.album_index));
        AlbumActivity.getIndexView(tActivity).setText("1/"+AlbumActivity.getPictures(tActivity).length);
        AlbumActivity.setAdapter(tActivity, new AlbumAdapter(tActivity, tActivity, AlbumActivity.getPictures(tActivity)));
        // Negative spacing makes neighbouring pictures overlap by one pixel.
        AlbumActivity.getGallery(tActivity).setSpacing(-1);
        AlbumActivity.getGallery(tActivity).setAdapter(AlbumActivity.getAdapter(tActivity));
        AlbumActivity.getGallery(tActivity).setOnItemSelectedListener(new AlbumSelectListener(this, tActivity));
        tActivity.initTitleBar(null, null);
    }
}
