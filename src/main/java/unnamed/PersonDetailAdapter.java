/*
 * Adapts a list of PersonItem rows for a list view. It reuses rows through a tagged ItemViewHolder
 * and binds each optional part (icon, title, content, image or media block, extra text) by showing
 * it when its string is non-empty and hiding it otherwise. Images load asynchronously through the
 * activity's image loader. Tapping an image opens it in ImageViewDialogActivity, and tapping the
 * row goes to PersonItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailAdapter
  extends BaseAdapter
{
  /**
   * An untyped list whose entries are cast to PersonItem in getView.
   */
  private ArrayList items;
  /**
   * Package-private so the image click listeners can start activities from it.
   */
  BaseActivity activity;
  private LayoutInflater inflater;
  
  PersonDetailAdapter(PersonDetailPageView pageView, BaseActivity activity, ArrayList items)
  {
    this.items = items;
    this.activity = activity;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }
  
  @Override
  public final int getCount()
  {
    return this.items.size();
  }
  
  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    // The position serves as the id, so ids follow the order of the list.
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    PersonItem item = (PersonItem)this.items.get(position);
    ItemViewHolder holder;
    // A null item skips all binding and returns convertView as it was given.
    if (item != null)
    {
      // A recycled row is reused only when its tag is an ItemViewHolder; otherwise a fresh row is
      // inflated.
      if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof ItemViewHolder)))
      {
        holder = (ItemViewHolder)convertView.getTag();
      }
      else
      {
        holder = new ItemViewHolder(this, (byte) 0);
        convertView = this.inflater.inflate(R.layout.person_detail_row, null);
        holder.icon = ((ImageView)convertView.findViewById(R.id.pic_thumb));
        holder.title = ((TextView)convertView.findViewById(R.id.row_text));
        holder.content = ((TextView)convertView.findViewById(R.id.person_row_content));
        holder.image = ((ImageView)convertView.findViewById(R.id.person_row_image));
        holder.mediaLayout = ((RelativeLayout)convertView.findViewById(R.id.person_row_media));
        holder.mediaTitle = ((TextView)convertView.findViewById(R.id.person_row_media_title));
        holder.mediaDescription = ((TextView)convertView.findViewById(R.id.person_row_media_description));
        holder.mediaImage = ((ImageView)convertView.findViewById(R.id.person_row_media_image));
        holder.extraText = ((TextView)convertView.findViewById(R.id.person_row_extra));
        holder.primaryText = ((TextView)convertView.findViewById(R.id.person_row_primary));
        holder.secondaryText = ((TextView)convertView.findViewById(R.id.person_row_secondary));
        // The tag caches the view lookups, so recycled rows skip findViewById.
        convertView.setTag(holder);
      }
      // Each part is both shown and hidden explicitly, because a recycled row may still show the
      // previous item's part.
      if (!item.iconUrl.equals(""))
      {
        holder.icon.setVisibility(View.VISIBLE);
        // The same 32 dp pixel size is used for the requested image URL and for the loader's
        // target size.
        int size = DensityUtil.dipToPx(this.activity, 32.0F);
        this.activity.imageLoader.loadImage(this.activity, ContentUtil.getImageUrl(this.activity, item.iconUrl, size, size), holder.icon, this.activity.defaultImage, size, size, null, 0);
      }
      else
      {
        holder.icon.setVisibility(View.GONE);
      }
      if (!item.title.equals(""))
      {
        holder.title.setVisibility(View.VISIBLE);
        holder.title.setText(item.title);
      }
      else
      {
        holder.title.setVisibility(View.GONE);
      }
      if (!item.content.equals(""))
      {
        holder.content.setVisibility(View.VISIBLE);
        holder.content.setText(item.content);
      }
      else
      {
        holder.content.setVisibility(View.GONE);
      }
      PersonMedia media;
      int imageSize;
      // The image and the media block exclude each other: an image URL wins, then media, and
      // otherwise both are hidden.
      if (!item.imageUrl.equals(""))
      {
        holder.image.setVisibility(View.VISIBLE);
        holder.mediaLayout.setVisibility(View.GONE);
        // The large image and the media image both use a 150 dp square size.
        imageSize = DensityUtil.dipToPx(this.activity, 150.0F);
        this.activity.imageLoader.loadImage(this.activity, ContentUtil.getImageUrl(this.activity, item.imageUrl, imageSize, imageSize), holder.image, this.activity.defaultImage, imageSize, imageSize, null, 0);
        // A new listener is set on every bind, so a tap opens this row's image rather than a
        // recycled row's.
        holder.image.setOnClickListener(new PersonDetailImageClickListener(this, item));
      }
      else if (item.media == null)
      {
        holder.mediaLayout.setVisibility(View.GONE);
        holder.image.setVisibility(View.GONE);
      }
      else
      {
        holder.mediaLayout.setVisibility(View.VISIBLE);
        holder.image.setVisibility(View.GONE);
        if (item.media != null)
        {
          media = item.media;
          if (!media.title.equals(""))
          {
            holder.mediaTitle.setVisibility(View.VISIBLE);
            holder.mediaTitle.setText(media.title);
          }
          else
          {
            holder.mediaTitle.setVisibility(View.GONE);
          }
          if (!media.description.equals(""))
          {
            holder.mediaDescription.setVisibility(View.VISIBLE);
            holder.mediaDescription.setText(media.description);
          }
          else
          {
            holder.mediaDescription.setVisibility(View.GONE);
          }
          if (!media.imageUrl.equals(""))
          {
            holder.mediaImage.setVisibility(View.VISIBLE);
            imageSize = DensityUtil.dipToPx(this.activity, 150.0F);
            this.activity.imageLoader.loadImage(this.activity, ContentUtil.getImageUrl(this.activity, media.imageUrl, imageSize, imageSize), holder.mediaImage, this.activity.defaultImage, imageSize, imageSize, null, 0);
            holder.mediaImage.setOnClickListener(new PersonDetailMediaImageClickListener(this, media));
          }
          else
          {
            holder.mediaImage.setVisibility(View.GONE);
          }
          // The primary and secondary texts are label plus value, and they are never hidden apart
          // from the media block.
          holder.primaryText.setText(this.activity.getString(R.string.person_media_primary_label) + media.primaryValue);
          holder.secondaryText.setText(this.activity.getString(R.string.person_media_secondary_label) + media.secondaryValue);
        }
      }
      if (!item.extraText.equals(""))
      {
        holder.extraText.setVisibility(View.VISIBLE);
        holder.extraText.setText(item.extraText);
      }
      else
      {
        holder.extraText.setVisibility(View.GONE);
      }
      // Touch, background, clickability and the click listener are reset on every bind, so a
      // recycled row acts for its current item.
      convertView.setOnTouchListener(new PersonItemTouchListener(this));
      convertView.setBackgroundColor(convertView.getResources().getColor(R.color.person_row_background));
      convertView.setClickable(true);
      convertView.setOnClickListener(new PersonItemClickListener(this, item));
    }
    return convertView;
  }
}
