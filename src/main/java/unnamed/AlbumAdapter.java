/*
 * Gallery adapter that shows one picture for each URL string in the array it is given. For a
 * non-empty URL, getView reuses a tagged recycled view or inflates a new one. It then sizes the
 * image to the activity's imageWidth by imageHeight and asks the activity's image loader to fetch
 * the URL that ContentUtil builds for that size, passing the activity's default image along. An
 * empty string gets a freshly inflated, untagged view with nothing loaded.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2441821.AlbumActivity;
import unnamed.R;

public final class AlbumAdapter extends BaseAdapter
{
    private String[] pictures;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Set on every getView call for a non-empty URL and read only within that same call.
     */
    private ImageView imageView;
    private AlbumActivity activity;
    
    public AlbumAdapter(AlbumActivity tActivity, Context con, String[] data)
    {
        activity = tActivity;
        context = con;
        pictures = data;
        inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public final int getCount()
    {
        return pictures.length;
    }
    
    @Override
    public final Object getItem(int position)
    {
        return pictures;
    }
    
    @Override
    public final long getItemId(int position)
    {
        return 0;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View gview = null;
        // A null entry throws at the equals call below.
        String url = pictures[position];
        // Empty url entries get an empty view of their own, which shows no picture.
        if (url.equals(""))
        {
            gview = inflater.inflate(R.layout.album_adapter, null);
        }
        else
        {
            // A recycled view without a tag holds no picture of this adapter (it may be an empty
            // entry's), so a fresh one is inflated.
            if (convertView == null || convertView.getTag() == null)
            {
                gview = inflater.inflate(R.layout.album_adapter, null);
                imageView = (ImageView) gview.findViewById(R.id.picture);
                // The tag marks a view as reusable by this adapter, and it hands back the image
                // view without another lookup. Views for empty entries stay untagged.
                gview.setTag(imageView);
            }
            else
            {
                gview = convertView;
                imageView = (ImageView) gview.getTag();
            }
            // The size is set on every bind, so recycled views also take the activity's current
            // image size.
            imageView.getLayoutParams().width = activity.imageWidth;
            imageView.getLayoutParams().height = activity.imageHeight;
            activity.imageLoader.loadImage(context, ContentUtil.getImageUrl(context, url, activity.imageWidth, activity.imageHeight), imageView, activity.defaultImage, activity.imageWidth, activity.imageHeight, null, 0);
        }
        return gview;
    }
}
