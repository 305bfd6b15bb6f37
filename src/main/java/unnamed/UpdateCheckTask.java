/*
 * Checks the server for an app update. It requests the update page, parses the reply, and posts to
 * the activity's handler either an update dialog, a result message, or an error report.
 */
package unnamed;

import cn.zhui.client2441821.OptionListActivity;
import cn.zhui.client2441821.R;

final class UpdateCheckTask implements Runnable
{
	final UpdateClickListener parent;
	
	UpdateCheckTask(UpdateClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void run()
	{
		try {
			OptionListActivity act = parent.adapter.activity;	     	
			// The URL joins the base URL, the update page with the configured page extension, and
			// the common query parameters.
			String url = ApiConfig.getBaseUrl(act, "")+"/utility/Update."+ApiConfig.pageExtension+"?"+ApiConfig.getCommonParams(act);
			UpdateInfo info = new UpdateInfo(HttpHelper.request(act, url, 0, true, true));
			if(info.status.success)
			{
				  final String message = parent.adapter.activity.getString(R.string.settings_content)+"："+parent.adapter.activity.getString(R.string.forum_version_new)+"\n"+parent.adapter.activity.getString(R.string.settings_version_new)+"："+info.version+"\n"+parent.adapter.activity.getString(R.string.settings_detail_new)+"："+info.detail;
				  // The new version and its details go into the dialog message, while the download
				  // URL is passed separately to the dialog task.
				  parent.adapter.activity.handler.post(new ShowUpdateDialogTask(this, message, info.downloadUrl));
			}
			else
			{
				parent.adapter.activity.handler.post(new ShowUpdateResultRunnable(this, info));
			}
		}catch (Exception e) {
			// Any exception from the request or the parsing is posted to the handler for display
			// instead of escaping run.
			parent.adapter.activity.handler.post(new ShowErrorRunnable(this, e));
		}
	}

}
