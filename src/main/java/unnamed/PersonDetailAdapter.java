package unnamed;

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

/**
 * List adapter for person items with an icon, text, and either a single image or a media block.
 */
public final class PersonDetailAdapter
  extends BaseAdapter
{
  private ArrayList items;
  BaseActivity activity;
  private LayoutInflater inflater;
  
  PersonDetailAdapter(PersonDetailPageView paramPersonDetailPageView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.items = paramArrayList;
    this.activity = paramBaseActivity;
    this.inflater = ((LayoutInflater)paramBaseActivity.getSystemService("layout_inflater"));
  }
  
  @Override
  public final int getCount()
  {
    return this.items.size();
  }
  
  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    PersonItem localPersonItem = (PersonItem)this.items.get(paramInt);
    ItemViewHolder localPersonDetailItemViewHolder;
    // A null item returns the recycled view, or null, without binding anything.
    if (localPersonItem != null)
    {
      // A recycled view is used only when its tag is an ItemViewHolder; otherwise a fresh row is
      // inflated.
      if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof ItemViewHolder)))
      {
        localPersonDetailItemViewHolder = (ItemViewHolder)paramView.getTag();
      }
      else
      {
        localPersonDetailItemViewHolder = new ItemViewHolder(this, (byte) 0);
        paramView = this.inflater.inflate(2130903070, null);
        localPersonDetailItemViewHolder.icon = ((ImageView)paramView.findViewById(2131296354));
        localPersonDetailItemViewHolder.title = ((TextView)paramView.findViewById(2131296290));
        localPersonDetailItemViewHolder.content = ((TextView)paramView.findViewById(2131296400));
        localPersonDetailItemViewHolder.image = ((ImageView)paramView.findViewById(2131296402));
        localPersonDetailItemViewHolder.mediaLayout = ((RelativeLayout)paramView.findViewById(2131296403));
        localPersonDetailItemViewHolder.mediaTitle = ((TextView)paramView.findViewById(2131296404));
        localPersonDetailItemViewHolder.mediaDescription = ((TextView)paramView.findViewById(2131296405));
        localPersonDetailItemViewHolder.mediaImage = ((ImageView)paramView.findViewById(2131296406));
        localPersonDetailItemViewHolder.extraText = ((TextView)paramView.findViewById(2131296409));
        localPersonDetailItemViewHolder.primaryText = ((TextView)paramView.findViewById(2131296407));
        localPersonDetailItemViewHolder.secondaryText = ((TextView)paramView.findViewById(2131296408));
        paramView.setTag(localPersonDetailItemViewHolder);
      }
      // Every optional part is shown or hidden explicitly, so a recycled row keeps nothing from
      // its last item.
      if (!localPersonItem.iconUrl.equals(""))
      {
        localPersonDetailItemViewHolder.icon.setVisibility(0);
        // The icon is requested at 32dp square, so it is the same pixel size at any density.
        int i = DensityUtil.dipToPx(this.activity, 32.0F);
        this.activity.imageLoader.loadImage(this.activity, ContentUtil.getImageUrl(this.activity, localPersonItem.iconUrl, i, i), localPersonDetailItemViewHolder.icon, this.activity.defaultImage, i, i, null, 0);
      }
      else
      {
        localPersonDetailItemViewHolder.icon.setVisibility(8);
      }
      if (!localPersonItem.title.equals(""))
      {
        localPersonDetailItemViewHolder.title.setVisibility(0);
        localPersonDetailItemViewHolder.title.setText(localPersonItem.title);
      }
      else
      {
        localPersonDetailItemViewHolder.title.setVisibility(8);
      }
      if (!localPersonItem.content.equals(""))
      {
        localPersonDetailItemViewHolder.content.setVisibility(0);
        localPersonDetailItemViewHolder.content.setText(localPersonItem.content);
      }
      else
      {
        localPersonDetailItemViewHolder.content.setVisibility(8);
      }
      PersonMedia localPersonMedia;
      int m;
      // A plain image has priority; the media block shows only when there is no image URL and the
      // media is not null.
      if (!localPersonItem.imageUrl.equals(""))
      {
        localPersonDetailItemViewHolder.image.setVisibility(0);
        localPersonDetailItemViewHolder.mediaLayout.setVisibility(8);
        // Images are requested at 150dp square.
        m = DensityUtil.dipToPx(this.activity, 150.0F);
        this.activity.imageLoader.loadImage(this.activity, ContentUtil.getImageUrl(this.activity, localPersonItem.imageUrl, m, m), localPersonDetailItemViewHolder.image, this.activity.defaultImage, m, m, null, 0);
        localPersonDetailItemViewHolder.image.setOnClickListener(new PersonDetailImageClickListener(this, localPersonItem));
      }
      else if (localPersonItem.media == null)
      {
        localPersonDetailItemViewHolder.mediaLayout.setVisibility(8);
        localPersonDetailItemViewHolder.image.setVisibility(8);
      }
      else
      {
        localPersonDetailItemViewHolder.mediaLayout.setVisibility(0);
        localPersonDetailItemViewHolder.image.setVisibility(8);
        if (localPersonItem.media != null)
        {
          localPersonMedia = localPersonItem.media;
          if (!localPersonMedia.title.equals(""))
          {
            localPersonDetailItemViewHolder.mediaTitle.setVisibility(0);
            localPersonDetailItemViewHolder.mediaTitle.setText(localPersonMedia.title);
          }
          else
          {
            localPersonDetailItemViewHolder.mediaTitle.setVisibility(8);
          }
          if (!localPersonMedia.description.equals(""))
          {
            localPersonDetailItemViewHolder.mediaDescription.setVisibility(0);
            localPersonDetailItemViewHolder.mediaDescription.setText(localPersonMedia.description);
          }
          else
          {
            localPersonDetailItemViewHolder.mediaDescription.setVisibility(8);
          }
          if (!localPersonMedia.imageUrl.equals(""))
          {
            localPersonDetailItemViewHolder.mediaImage.setVisibility(0);
            m = DensityUtil.dipToPx(this.activity, 150.0F);
            this.activity.imageLoader.loadImage(this.activity, ContentUtil.getImageUrl(this.activity, localPersonMedia.imageUrl, m, m), localPersonDetailItemViewHolder.mediaImage, this.activity.defaultImage, m, m, null, 0);
            localPersonDetailItemViewHolder.mediaImage.setOnClickListener(new PersonDetailMediaImageClickListener(this, localPersonMedia));
          }
          else
          {
            localPersonDetailItemViewHolder.mediaImage.setVisibility(8);
          }
          // The primary and secondary values are always set in a media row, each after its label
          // string.
          localPersonDetailItemViewHolder.primaryText.setText(this.activity.getString(2131165219) + localPersonMedia.primaryValue);
          localPersonDetailItemViewHolder.secondaryText.setText(this.activity.getString(2131165218) + localPersonMedia.secondaryValue);
        }
      }
      if (!localPersonItem.extraText.equals(""))
      {
        localPersonDetailItemViewHolder.extraText.setVisibility(0);
        localPersonDetailItemViewHolder.extraText.setText(localPersonItem.extraText);
      }
      else
      {
        localPersonDetailItemViewHolder.extraText.setVisibility(8);
      }
      // New listeners are attached on every bind so the click goes to the item in this row.
      paramView.setOnTouchListener(new PersonItemTouchListener(this));
      paramView.setBackgroundColor(paramView.getResources().getColor(2131230810));
      paramView.setClickable(true);
      paramView.setOnClickListener(new PersonItemClickListener(this, localPersonItem));
    }
    return paramView;
  }
}
