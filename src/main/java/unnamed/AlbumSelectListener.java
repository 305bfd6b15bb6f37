/*
 * Gallery selection listener that lets the activity's main layout take touches only while the
 * first picture is selected. It also updates the index label to the one-based position over the
 * picture count.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2441821.AlbumActivity;

final class AlbumSelectListener implements android.widget.AdapterView.OnItemSelectedListener
{
    private AlbumView albumView;
    
    AlbumSelectListener(AlbumView albumView, AlbumActivity activity)
    {
        this.albumView = albumView;
    }
    
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        if (position == 0)
        {
            albumView.activity.mainLayout.setTouchable(true);
        }
        else
        {
            albumView.activity.mainLayout.setTouchable(false);
        }
        // The position is zero-based, so selecting the third of 5 pictures shows "3/5".
        AlbumActivity.getIndexView(albumView.activity).setText((position+1)+"/"+AlbumActivity.getPictures(albumView.activity).length);
    }

    @Override
    public final void onNothingSelected(AdapterView parent)
    {
    }
}
