package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2441821.ImageViewDialogActivity;

/**
 * Opens a person row's image in ImageViewDialogActivity when the image is tapped, passing the
 * item's image URL.
 */
final class PersonDetailImageClickListener
  implements View.OnClickListener
{
  private PersonItem item;
  private PersonDetailAdapter adapter;
  
  PersonDetailImageClickListener(PersonDetailAdapter paramPersonDetailAdapter, PersonItem paramPersonItem)
  {
    this.adapter = paramPersonDetailAdapter;
    this.item = paramPersonItem;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    // The URL is passed under the "SourceID" key, the only extra set here.
    localIntent.putExtra("SourceID", this.item.imageUrl);
    this.adapter.activity.startActivity(localIntent);
  }
}
