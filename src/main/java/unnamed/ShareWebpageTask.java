/*
 * Shares a web page through MyApplication.wxApi on a background thread. It builds a webpage
 * message with the title and description and, when an image URL is given, a 100 by 100 thumbnail
 * downloaded from it. It then sends the request to the timeline scene or the chat scene. Errors
 * are only logged, and the task always returns false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client2441821.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

public final class ShareWebpageTask extends AsyncTask
{
  private String description;
  private String imageUrl;
  private boolean toTimeline;
  private String title;
  private String url;

  public ShareWebpageTask(String pImageUrl, String pUrl, String pDescription, String pTitle, boolean pToTimeline)
  {
    this.imageUrl = pImageUrl;
    this.url = pUrl;
    this.description = pDescription;
    this.title = pTitle;
    this.toTimeline = pToTimeline;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    try
    {
      WXWebpageObject webpage = new WXWebpageObject();
      webpage.webpageUrl = this.url;
      WXMediaMessage message = new WXMediaMessage(webpage);
      message.title = this.title;
      message.description = this.description;
      if ((this.imageUrl != null) && (!this.imageUrl.equals("")))
      {
        Bitmap image;
        try (InputStream in = new URL(this.imageUrl).openStream()) {
          image = BitmapFactory.decodeStream(in);
        }
        // If the stream cannot be decoded, image is null and this call throws, so the catch logs
        // it and nothing is sent.
        Bitmap thumbnail = Bitmap.createScaledBitmap(image, 100, 100, true);
        // createScaledBitmap can return the source itself when no scaling is needed, so the source
        // is recycled only when a new bitmap was made.
        if (thumbnail != image) {
          image.recycle();
        }
        message.thumbData = DensityUtil.compress(thumbnail, true);
      }
      SendMessageToWX.Req localReq = new SendMessageToWX.Req();
      // The current time in milliseconds makes the transaction string differ between requests.
      localReq.transaction = "webpage" + System.currentTimeMillis();
      localReq.message = message;
      localReq.scene = this.toTimeline ? 1 : 0;
      MyApplication.wxApi.sendReq(localReq);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return Boolean.valueOf(false);
  }
}
