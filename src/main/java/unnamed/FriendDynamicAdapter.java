/*
 * Binds friend-dynamics posts to list rows. Each post's kind picks one of four layouts, and a
 * holder for that layout caches its views in the row tag. getView inflates a row only when the
 * list has none to reuse. It then fills the fields all kinds share through common, and the
 * pictures through images, which hides the image views left over after the post's pictures.
 * getViewTypeCount and getItemViewType must agree, so that a recycled row always carries the
 * holder of its own layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.component.LayoutImageView;
import cn.zhui.client2441821.component.RoundImageView;
import cn.zhui.client2441821.view.WeShopFriendDynamicView;

/** The rows of the friend dynamics, one layout and holder per kind of post. */
public final class FriendDynamicAdapter extends BaseAdapter {
    /**
     * Indexed by view type 0 to 3, which is kind minus one. The order must match holder's type
     * branches and the holder checks in getView.
     */
    private static final int[] LAYOUTS = {R.layout.dynamic_full_row, R.layout.dynamic_media_row,
            R.layout.dynamic_photo_row, R.layout.dynamic_share_row};
    private final WeShopFriendDynamicView view;
    private final BaseActivity activity;
    private final ArrayList<FriendDynamic> posts;

    public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList<FriendDynamic> posts) {
        this.view = view;
        this.activity = activity;
        this.posts = posts;
    }

    public int getCount() {
        return posts.size();
    }

    public Object getItem(int position) {
        return posts.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * The list keeps a separate recycle pool for each type, so getItemViewType must stay within 0
     * to 3.
     */
    public int getViewTypeCount() {
        return 4;
    }

    public int getItemViewType(int position) {
        // Clamps kind to 1..4, then shifts it to 0..3. A kind of 0 or a missing kind gives 0
        // (full), 7 gives 3 (share) and 2 gives 1 (media).
        return Math.max(1, Math.min(4, posts.get(position).kind)) - 1;
    }

    public View getView(int position, View row, ViewGroup parent) {
        FriendDynamic post = posts.get(position);
        int type = getItemViewType(position);
        // A reused row already carries the holder built for this type, because the list only
        // recycles rows of the same type.
        if (row == null) {
            row = LayoutInflater.from(activity).inflate(LAYOUTS[type], parent, false);
            row.setTag(holder(type, row));
        }
        Object tag = row.getTag();
        // The holder's class, not the type number, picks the branch. Anything that is not full,
        // media or photo is cast to the share holder.
        if (tag instanceof FriendDynamicFullHolder) {
            FriendDynamicFullHolder h = (FriendDynamicFullHolder) tag;
            common(post, h.avatarImage, h.nameText, h.timeText, h.contentText, h.praiseText);
            images(post, h.image1, h.image2, h.image3, h.image4, h.image5);
            // Counts are concatenated into text, so setText shows the number instead of looking it
            // up as a resource id.
            h.likeText.setText("" + post.like);
            h.replyText.setText("" + post.reply);
            h.commentText.setText(post.comment);
        } else if (tag instanceof FriendDynamicMediaHolder) {
            FriendDynamicMediaHolder h = (FriendDynamicMediaHolder) tag;
            common(post, h.avatarImage, h.nameText, h.timeText, h.contentText, h.praiseText);
            // Exactly one picture goes to the single image view. Zero or several pictures go to
            // the grid instead.
            h.singleImage.setVisibility(post.images.size() == 1 ? View.VISIBLE : View.GONE);
            h.imageGrid.setVisibility(post.images.size() == 1 ? View.GONE : View.VISIBLE);
            if (post.images.size() == 1) {
                images(post, h.singleImage);
            } else {
                h.imageGrid.setImages(activity, post.images);
            }
        } else if (tag instanceof FriendDynamicPhotoHolder) {
            FriendDynamicPhotoHolder h = (FriendDynamicPhotoHolder) tag;
            common(post, h.avatarImage, h.nameText, h.timeText, h.contentText, h.praiseText);
            images(post, h.image1, h.image2, h.image3);
            h.commentText.setText(post.comment);
        } else {
            FriendDynamicShareHolder h = (FriendDynamicShareHolder) tag;
            common(post, h.avatarImage, h.nameText, h.timeText, h.contentText, h.praiseText);
            h.shareText.setText(post.shareText);
            images(post, h.singleImage);
        }
        return row;
    }

    /**
     * Finds the views of the layout just inflated for this type. Any type other than 0, 1 or 2
     * gets the share holder.
     */
    private Object holder(int type, View row) {
        if (type == 0) {
            FriendDynamicFullHolder h = new FriendDynamicFullHolder(view);
            h.avatarImage = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
            h.nameText = (TextView) row.findViewById(R.id.dynamic_name);
            h.timeText = (TextView) row.findViewById(R.id.dynamic_time);
            h.contentText = (TextView) row.findViewById(R.id.dynamic_content);
            h.praiseText = (TextView) row.findViewById(R.id.dynamic_praise);
            h.image1 = (ImageView) row.findViewById(R.id.dynamic_image1);
            h.image2 = (ImageView) row.findViewById(R.id.dynamic_image2);
            h.image3 = (ImageView) row.findViewById(R.id.dynamic_image3);
            h.image4 = (ImageView) row.findViewById(R.id.dynamic_image4);
            h.image5 = (ImageView) row.findViewById(R.id.dynamic_image5);
            h.likeText = (TextView) row.findViewById(R.id.dynamic_like);
            h.replyText = (TextView) row.findViewById(R.id.dynamic_reply);
            h.commentText = (TextView) row.findViewById(R.id.dynamic_comment);
            return h;
        } else if (type == 1) {
            FriendDynamicMediaHolder h = new FriendDynamicMediaHolder(view);
            h.avatarImage = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
            h.nameText = (TextView) row.findViewById(R.id.dynamic_name);
            h.timeText = (TextView) row.findViewById(R.id.dynamic_time);
            h.contentText = (TextView) row.findViewById(R.id.dynamic_content);
            h.praiseText = (TextView) row.findViewById(R.id.dynamic_praise);
            // The media and share layouts both use the id dynamic_image1 for their single image.
            h.singleImage = (ImageView) row.findViewById(R.id.dynamic_image1);
            h.imageGrid = (LayoutImageView) row.findViewById(R.id.dynamic_grid);
            return h;
        } else if (type == 2) {
            FriendDynamicPhotoHolder h = new FriendDynamicPhotoHolder(view);
            h.avatarImage = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
            h.nameText = (TextView) row.findViewById(R.id.dynamic_name);
            h.timeText = (TextView) row.findViewById(R.id.dynamic_time);
            h.contentText = (TextView) row.findViewById(R.id.dynamic_content);
            h.praiseText = (TextView) row.findViewById(R.id.dynamic_praise);
            h.image1 = (ImageView) row.findViewById(R.id.dynamic_image1);
            h.image2 = (ImageView) row.findViewById(R.id.dynamic_image2);
            h.image3 = (ImageView) row.findViewById(R.id.dynamic_image3);
            h.commentText = (TextView) row.findViewById(R.id.dynamic_comment);
            return h;
        }
        FriendDynamicShareHolder h = new FriendDynamicShareHolder(view);
        h.avatarImage = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
        h.nameText = (TextView) row.findViewById(R.id.dynamic_name);
        h.timeText = (TextView) row.findViewById(R.id.dynamic_time);
        h.contentText = (TextView) row.findViewById(R.id.dynamic_content);
        h.praiseText = (TextView) row.findViewById(R.id.dynamic_praise);
        h.shareText = (TextView) row.findViewById(R.id.dynamic_share);
        h.singleImage = (ImageView) row.findViewById(R.id.dynamic_image1);
        return h;
    }

    private void common(FriendDynamic post, RoundImageView avatar, TextView name, TextView time,
                        TextView content, TextView praise) {
        // The avatar is 48 dip in pixels, e.g. 96 at density 2. It is used both for the requested
        // URL size and for the load size.
        int size = DensityUtil.dipToPx(activity, 48);
        activity.imageLoader.loadImage(activity, ContentUtil.getImageUrl(activity, post.avatarUrl, size, size),
                avatar, activity.defaultImage, size, size, null, 0);
        name.setText(post.name);
        time.setText(post.time);
        content.setText(post.content);
        praise.setText("" + post.praise);
    }

    /** The post's pictures in the given views; views without a picture are hidden. */
    private void images(FriendDynamic post, ImageView... views) {
        // Each thumbnail is requested at 80 dip, e.g. 240 px at density 3.
        int size = DensityUtil.dipToPx(activity, 80);
        for (int i = 0; i < views.length; i++) {
            // A view is visible only when the post has a picture at that index. A post with 2
            // pictures in the full layout shows image1 and image2 and hides image3 to image5.
            // Pictures beyond the number of views are not shown.
            views[i].setVisibility(i < post.images.size() ? View.VISIBLE : View.GONE);
            if (i < post.images.size()) {
                // Loads by the ItemSource id as given, without passing it through
                // ContentUtil.getImageUrl as the avatar does.
                activity.imageLoader.loadImage(activity, post.images.get(i).id, views[i], activity.defaultImage,
                        size, size, null, 0);
            }
        }
    }
}
