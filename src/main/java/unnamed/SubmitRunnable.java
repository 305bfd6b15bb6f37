/*
 * Sends the evaluation off the UI thread and reports back through the view's handler. An empty
 * comment falls back to evaluation_default_comment when pictures are attached. The ActionItem's
 * useFormUpload flag then picks either submitOrderPics or a request to the WsOrderFinish page,
 * whose StatusInfo decides success. Failure posts a message runnable, success posts a finishing
 * runnable, and any exception posts ShowExceptionRunnable.
 */
package unnamed;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitRunnable
    implements Runnable
{
    /**
     * Package-visible so that the posted runnables can reach the evaluation view through
     * parent.parent.view.
     */
    final SubmitClickListener parent;
    private String picIds;

    SubmitRunnable(SubmitClickListener submitclicklistener, String picIds)
    {
        super();
        parent = submitclicklistener;
        this.picIds = picIds;
    }

    public final void run()
    {
    	try{
    		String comment = WeShopEvaluationView.getCommentInput(parent.view).getText().toString();
    		// With no text and no pictures, the comment stays empty and is sent that way.
    		if(comment.equals("") && !picIds.equals(""))
    			comment = WeShopEvaluationView.getActivity(parent.view).getString(R.string.evaluation_default_comment);
	        System.out.println((new StringBuilder("picid = ")).append(picIds).toString());
	        if(parent.request.useFormUpload){
	            UploadResponse response = ImageLoaderUtil.submitOrderPics(WeShopEvaluationView.getActivity(parent.view),0L, comment, 0L, 0L, 0L, picIds, WeShopEvaluationView.getRequestParams(parent.view));
	            if(!response.status.success){
	                WeShopEvaluationView.getHandler(parent.view).post(new ShowResultMessageRunnable(this, response));
	            }else{
	                WeShopEvaluationView.getHandler(parent.view).post(new FinishOkRunnable(this));
	            }
	        }else{
	        	final BaseActivity activity = WeShopEvaluationView.getActivity(parent.view);
	            String params = WeShopEvaluationView.getRequestParams(parent.view);
	        	// The one-argument URLEncoder.encode uses the platform default charset, and it
	        	// turns the commas in picIds into %2C; params is appended as given.
	        	String urlStr = ApiConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish." + ApiConfig.pageExtension + "?" + params + "&msg=" + URLEncoder.encode(comment) + "&PicIds=" + URLEncoder.encode(picIds)
	        			+ ApiConfig.getCommonParams(activity);
	            ActionDialogInfo actionresult = new ActionDialogInfo(HttpHelper.request(activity, urlStr, 0, true, false).getString("StatusInfo"));
	            if(!actionresult.success)
	                WeShopEvaluationView.getHandler(parent.view).post(new ShowStatusRunnable(this, actionresult));
	            else
	                WeShopEvaluationView.getHandler(parent.view).post(new FinishResultRunnable(this));
	        }	
    	}catch(Exception e){
    		WeShopEvaluationView.getHandler(parent.view).post(new ShowExceptionRunnable(this , e));
    	}
        
    }
}
