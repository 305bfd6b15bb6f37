/*
 * Feeds the evaluation screen's picture grid from a list of PicItem entries. getView picks a cell
 * for each item: sourceType 3 becomes an add button wired to AddPicClickListener, and every other
 * non-null item becomes a thumbnail cell whose ThumbHolder is cached as the view tag and refilled
 * on reuse. A thumbnail shows an upload-progress overlay until progress reaches 100, and a delete
 * button while removable is non-zero. UploadPicTask changes progress and removable on these shared
 * items and calls notifyDataSetChanged to redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2441821.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PicGridAdapter extends BaseAdapter
{
    /**
     * Package-visible so that AddPicClickListener can reach the evaluation view through the
     * adapter.
     */
    final WeShopEvaluationView view;
    private ArrayList items;
    private LayoutInflater inflater;
    
    public final Object getItem(int position)
    {
        return getPic(position);
    }

    
    public PicGridAdapter(WeShopEvaluationView view , ArrayList arraylist)
    {
        super();
    	this.view = view;
        // The adapter shares the caller's list, so changes to either show in both.
        items = arraylist;
        inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(view));
    }

    public final int getCount()
    {
        return items.size();
    }

    public final ArrayList getItems()
    {
        return items;
    }

    public final PicItem getPic(int i)
    {
        return (PicItem)items.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	View resultView;
    	
        PicItem picitem = (PicItem)items.get(position);
        // A null entry returns the recycled view unchanged, and that view is null when the grid
        // has nothing to reuse.
        if(picitem == null){
           resultView = convertView;
        } else if(picitem.sourceType == 3){
            // Add cells carry no tag, so when one is recycled into a thumbnail position the
            // instanceof check below fails and a fresh thumbnail cell is inflated.
            resultView = inflater.inflate(R.layout.pic_add_cell, null);
            ImageView addview = (ImageView)resultView.findViewById(R.id.pic_add_button);
            addview.setImageResource(R.drawable.pic_add);
            addview.setOnClickListener(new AddPicClickListener(this));
        } else {
        	ThumbHolder thumbholder;
        	
            if(convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof ThumbHolder))
            {
                thumbholder = (ThumbHolder)convertView.getTag();
                resultView = convertView;
            } else{
	            thumbholder = new ThumbHolder(this);
	            resultView = inflater.inflate(R.layout.pic_thumb_cell, null);
	            thumbholder.thumb = (ImageView)resultView.findViewById(R.id.pic_thumb);
	            thumbholder.percentText = (TextView)resultView.findViewById(R.id.pic_percent);
	            thumbholder.overlay = resultView.findViewById(R.id.pic_overlay);
	            thumbholder.deleteButton = (ImageView)resultView.findViewById(R.id.pic_delete);
	            resultView.setTag(thumbholder);
            }
            // Only sourceType 1 items trigger a load here, with the source turned into a string as
            // the path; other types get no load call.
            if(picitem.sourceType == 1)
                WeShopEvaluationView.getActivity(view).imageLoader.loadImage(WeShopEvaluationView.getActivity(view), (new StringBuilder()).append(picitem.source).toString(), thumbholder.thumb, null, 0, 0, null, 5);
            if(picitem.progress != 100){
                thumbholder.percentText.setVisibility(View.VISIBLE);
                thumbholder.overlay.setVisibility(View.VISIBLE);
                thumbholder.percentText.setText((new StringBuilder()).append(picitem.progress).append("%").toString());
                try
                {
                    // Example: a thumb height of 200 and progress of 30 give an overlay 200*70/100
                    // = 140 high, covering the share not yet uploaded.
                    thumbholder.overlay.getLayoutParams().height = thumbholder.thumb.getLayoutParams().height * (100 - picitem.progress) / 100;
                }catch(Exception exception){
                    exception.printStackTrace();
                }
            }else{
                thumbholder.percentText.setVisibility(View.GONE);
                thumbholder.overlay.setVisibility(View.GONE);
            }
            if(picitem.removable != 0){
                thumbholder.deleteButton.setVisibility(View.VISIBLE);
                // A new listener is bound with the current position on every call, because a
                // reused cell may now show a different item.
                thumbholder.deleteButton.setOnClickListener(new DeletePicClickListener(this, position));
            } else{
                thumbholder.deleteButton.setVisibility(View.GONE);
            }
        }
        return resultView;
    }
}
