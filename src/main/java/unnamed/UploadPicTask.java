/*
 * Uploads one grid picture in the background for the evaluation view. The constructor marks the
 * item at the given position as not removable with progress 0 and redraws the grid. doInBackground
 * compresses a local file when sourceType is 1 and sends it through HttpHelper.uploadFile along
 * with the handler, adapter and item. onPostExecute records a non-null result in the view's upload
 * list and sets progress to 100. On an exception the task posts ResetEvaluationTask and yields
 * null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.view.WeShopEvaluationView;

public final class UploadPicTask extends AsyncTask
{
    final WeShopEvaluationView view;
    /**
     * Indexes the adapter's item list both in the background and in onPostExecute, so the list
     * must keep its order while the task runs.
     */
    int position;
    private UploadResult uploadResult;

    private UploadResult upload()
    {
    	byte[] bytes = null;
        try{
            // For other source types bytes stays null, and the upload is built with no data.
            if(WeShopEvaluationView.getPicAdapter(view).getPic(position).sourceType == 1){
                Bitmap bitmap = BitmapFactory.decodeFile(WeShopEvaluationView.getPicPath(view, WeShopEvaluationView.getPicAdapter(view).getPic(position).source));
                bytes = DisplayUtil.compressBitmap(bitmap, false);
            }
            // Every upload uses the fixed name Camera.jpg and the type image/jpeg, with the item's
            // source passed as text.
            UploadFile uploadfile = new UploadFile("Camera.jpg", bytes, "" + WeShopEvaluationView.getPicAdapter(view).getPic(position).source, "image/jpeg");
            BaseActivity activity = WeShopEvaluationView.getActivity(view);
            UploadFile files[] = {
                uploadfile
            };
            Handler handler = WeShopEvaluationView.getHandler(view);
            PicGridAdapter adapter = WeShopEvaluationView.getPicAdapter(view);
            PicItem item = WeShopEvaluationView.getPicAdapter(view).getPic(position);
            String url = "http://www.shop-api.example/api/PicUpload." + ApiConfig.pageExtension;
            String urlParams = "itemId=0&picType=2" + ApiConfig.getCommonParams(activity);
            uploadResult = new UploadResult(HttpHelper.uploadFile(activity, url, urlParams, files, handler, adapter, item));
            return uploadResult;
        }catch(Exception e){
            e.printStackTrace();
            WeShopEvaluationView.getHandler(view).post(new ResetEvaluationTask(this));
            return uploadResult;
        }
    }

    public UploadPicTask(WeShopEvaluationView weshopevaluationview, int position)
    {
        super();
    	view = weshopevaluationview;
        uploadResult = null;
        this.position = position;
        WeShopEvaluationView.getPicAdapter(view).getPic(position).removable = 0;
        WeShopEvaluationView.getPicAdapter(view).getPic(position).progress = 0;
        WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
    }

    protected final Object doInBackground(Object aobj[])
    {
        return upload();
    }

    protected final void onPostExecute(Object obj)
    {
        UploadResult uploadresult = (UploadResult)obj;
        // A failed upload adds nothing and leaves the reset made by ResetEvaluationTask.
        if (uploadresult == null)
            return;
        WeShopEvaluationView.getPicUploads(view).add(uploadresult);
        WeShopEvaluationView.getPicAdapter(view).getPic(position).progress = 100;
        WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
    }
}
