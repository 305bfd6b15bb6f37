package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2441821.ImageViewDialogActivity;

/**
 * Opens a person row's media image in ImageViewDialogActivity when it is tapped, passing the
 * media's image URL.
 */
final class PersonDetailMediaImageClickListener
  implements View.OnClickListener
{
  private PersonMedia info;
  private PersonDetailAdapter adapter;
  
  PersonDetailMediaImageClickListener(PersonDetailAdapter paramPersonDetailAdapter, PersonMedia paramPersonMedia)
  {
    this.adapter = paramPersonDetailAdapter;
    this.info = paramPersonMedia;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    // The URL is passed under the "SourceID" key, the same key used for plain row images.
    localIntent.putExtra("SourceID", this.info.imageUrl);
    this.adapter.activity.startActivity(localIntent);
  }
}
