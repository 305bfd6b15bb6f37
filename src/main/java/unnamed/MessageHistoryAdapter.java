/*
 * Binds the message history list and draws each message as a mine or other row. An item with id 0
 * becomes the load-older row. Message rows are reused through a MessageViewHolder stored as the
 * row tag. The avatar, time, text and image icon are shown or hidden per message.
 * HistoryUpdateRunnable either creates this adapter or swaps a new list into it and notifies it.
 */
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

public final class MessageHistoryAdapter extends BaseAdapter
{
  final WeShopMessageHistroyListView view;
  BaseActivity activity;
  /**
   * Package-private because HistoryUpdateRunnable swaps in the view's list when a later page
   * arrives.
   */
  ArrayList messages;
  /**
   * The two type values must stay within 0 to getViewTypeCount() minus 1, as ListView requires.
   */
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
    // The avatar size is 48 dp converted to pixels, and images are requested at exactly that size.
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
    return localMessageItem.mine ? this.viewTypeMine : this.viewTypeOther;
  }

  public final int getViewTypeCount()
  {
    return 2;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    MessageItem localMessageItem = (MessageItem)this.messages.get(position);
    View row;
    if (localMessageItem.id != 0L)
    {
      MessageViewHolder localMessageViewHolder;
      // A recycled row is reused only if it carries a holder; load-older rows have no tag and are
      // never reused.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        localMessageViewHolder = (MessageViewHolder)convertView.getTag();
        row = convertView;
      }
      else
      {
        localMessageViewHolder = new MessageViewHolder(this.view);
        if (localMessageItem.mine)
          row = View.inflate(this.activity, R.layout.message_mine_row, null);
        else
          row = View.inflate(this.activity, R.layout.message_other_row, null);
        localMessageViewHolder.timeText = (TextView)row.findViewById(R.id.message_time);
        localMessageViewHolder.avatar = (ImageView)row.findViewById(R.id.message_avatar);
        localMessageViewHolder.contentText = (TextView)row.findViewById(R.id.message_content);
        localMessageViewHolder.imageView = (ImageView)row.findViewById(R.id.message_icon);
        row.setTag(localMessageViewHolder);
      }
      this.activity.imageLoader.loadImage(this.activity, ContentUtil.getImageUrl(this.activity, localMessageItem.imageUrl, this.avatarSize, this.avatarSize), localMessageViewHolder.avatar, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
      // Click listeners are created on every bind, so a reused row always acts on the message now
      // shown.
      localMessageViewHolder.avatar.setOnClickListener(new MessageImageClickListener(this, localMessageItem));
      if ((localMessageItem.text == null) || (localMessageItem.text.equals("")))
      {
        localMessageViewHolder.contentText.setVisibility(View.GONE);
      }
      else
      {
        localMessageViewHolder.contentText.setVisibility(View.VISIBLE);
        // Text is capped at half the screen width, e.g. 540 px on a 1080 px screen.
        localMessageViewHolder.contentText.setMaxWidth(this.activity.screenWidth * 1 / 2);
        localMessageViewHolder.contentText.setText(localMessageItem.text);
      }
      // An empty time is what HistoryUpdateRunnable leaves for gaps under 20 minutes, and it hides
      // the label.
      if (localMessageItem.time.equals(""))
      {
        localMessageViewHolder.timeText.setVisibility(View.GONE);
      }
      else
      {
        localMessageViewHolder.timeText.setVisibility(View.VISIBLE);
        localMessageViewHolder.timeText.setText(localMessageItem.time);
      }
      if (localMessageItem.imageId == 0L)
      {
        localMessageViewHolder.imageView.setVisibility(View.GONE);
      }
      else
      {
        localMessageViewHolder.imageView.setVisibility(View.VISIBLE);
        // An imageId other than 0 shows the icon; tapping it opens the preview of the user with
        // that id.
        localMessageViewHolder.imageView.setOnClickListener(new ImagePreviewClickListener(this, localMessageItem));
      }
    }
    else if (!WeShopMessageHistroyListView.isLoading(this.view))
    {
      row = this.inflater.inflate(R.layout.load_older_row, null);
      row.findViewById(R.id.load_older_text).setVisibility(View.VISIBLE);
      row.findViewById(R.id.row_image).setVisibility(View.GONE);
      row.findViewById(R.id.load_older_hidden5).setVisibility(View.GONE);
      row.findViewById(R.id.load_older_hidden3).setVisibility(View.GONE);
      row.findViewById(R.id.load_older_hidden4).setVisibility(View.GONE);
      row.findViewById(R.id.load_older_hidden2).setVisibility(View.GONE);
      row.findViewById(R.id.load_older_hidden1).setVisibility(View.GONE);
      row.setOnClickListener(new LoadOlderClickListener(this));
    }
    else
    {
      row = this.inflater.inflate(R.layout.load_older_row, null);
    }
    return row;
  }
}
