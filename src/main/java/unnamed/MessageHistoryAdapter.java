package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

/**
 * List adapter for message history, with separate layouts for own and others' messages and a "load
 * older" row.
 */
public final class MessageHistoryAdapter extends BaseAdapter
{
  final WeShopMessageHistroyListView view;
  BaseActivity activity;
  ArrayList messages;
  private int viewTypeMine = 0;
  private int viewTypeOther = 1;
  private LayoutInflater inflater;
  private int avatarSize;

  public MessageHistoryAdapter(WeShopMessageHistroyListView paramWeShopMessageHistroyListView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.view = paramWeShopMessageHistroyListView;
    this.activity = paramBaseActivity;
    this.messages = paramArrayList;
    this.inflater = LayoutInflater.from(paramBaseActivity);
    this.avatarSize = DensityUtil.dipToPx(paramBaseActivity, 48.0F);
  }

  public final int getCount()
  {
    return this.messages.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.messages.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final int getItemViewType(int paramInt)
  {
    MessageItem localMessageItem = (MessageItem)this.messages.get(paramInt);
    // Own and others' messages use different layouts, so a recycled view is only reused for the
    // same type.
    return localMessageItem.mine ? this.viewTypeMine : this.viewTypeOther;
  }

  public final int getViewTypeCount()
  {
    return 2;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MessageItem localMessageItem = (MessageItem)this.messages.get(paramInt);
    Object localObject;
    // An id of 0 marks the "load older" placeholder, not a real message.
    if (localMessageItem.id != 0L)
    {
      MessageViewHolder localMessageViewHolder;
      // Only a view that carries a holder tag is reused; the placeholder row has no tag and gets
      // inflated again.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localMessageViewHolder = (MessageViewHolder)paramView.getTag();
        localObject = paramView;
      }
      else
      {
        localMessageViewHolder = new MessageViewHolder(this.view);
        if (localMessageItem.mine)
          localObject = View.inflate(this.activity, 2130903164, null);
        else
          localObject = View.inflate(this.activity, 2130903165, null);
        localMessageViewHolder.timeText = ((TextView)((View)localObject).findViewById(2131296723));
        localMessageViewHolder.avatar = ((ImageView)((View)localObject).findViewById(2131296724));
        ((View)localObject).findViewById(2131296725);
        localMessageViewHolder.contentText = ((TextView)((View)localObject).findViewById(2131296726));
        ((View)localObject).findViewById(2131296727);
        localMessageViewHolder.imageView = ((ImageView)((View)localObject).findViewById(2131296728));
        ((View)localObject).setTag(localMessageViewHolder);
      }
      // The avatar is asked for at 48dp square, the same size as the thumbnail.
      this.activity.imageLoader.loadImage(this.activity, ContentUtil.getImageUrl(this.activity, localMessageItem.imageUrl, this.avatarSize, this.avatarSize), localMessageViewHolder.avatar, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
      localMessageViewHolder.avatar.setOnClickListener(new MessageImageClickListener(this, localMessageItem));
      // A null or empty text hides the bubble so messages that are only images show no empty box.
      if ((localMessageItem.text == null) || (localMessageItem.text.equals("")))
      {
        localMessageViewHolder.contentText.setVisibility(8);
      }
      else
      {
        localMessageViewHolder.contentText.setVisibility(0);
        // Text bubbles are at most half the screen wide; for a 1080px screen that is 540px.
        localMessageViewHolder.contentText.setMaxWidth(this.activity.screenWidth * 1 / 2);
        localMessageViewHolder.contentText.setText(localMessageItem.text);
      }
      // time must not be null; an empty time, set when messages are close together, hides the
      // label.
      if (localMessageItem.time.equals(""))
      {
        localMessageViewHolder.timeText.setVisibility(8);
      }
      else
      {
        localMessageViewHolder.timeText.setVisibility(0);
        localMessageViewHolder.timeText.setText(localMessageItem.time);
      }
      if (localMessageItem.imageId == 0L)
      {
        localMessageViewHolder.imageView.setVisibility(8);
      }
      else
      {
        localMessageViewHolder.imageView.setVisibility(0);
        localMessageViewHolder.imageView.setOnClickListener(new ImagePreviewClickListener(this, localMessageItem));
      }
    }
    else if (!WeShopMessageHistroyListView.isLoading(this.view))
    {
      localObject = this.inflater.inflate(2130903093, null);
      ((View)localObject).findViewById(2131296322).setVisibility(0);
      ((View)localObject).findViewById(2131296497).setVisibility(8);
      ((View)localObject).findViewById(2131296512).setVisibility(8);
      ((View)localObject).findViewById(2131296500).setVisibility(8);
      ((View)localObject).findViewById(2131296501).setVisibility(8);
      ((View)localObject).findViewById(2131296499).setVisibility(8);
      ((View)localObject).findViewById(2131296464).setVisibility(8);
      ((View)localObject).setOnClickListener(new LoadOlderClickListener(this));
    }
    else
    {
      localObject = this.inflater.inflate(2130903093, null);
    }
    return (View)localObject;
  }
}
