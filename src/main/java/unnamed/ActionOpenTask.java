/*
 * Loads a form in the background for an action item, then either opens it in a new activity or
 * adds it inline to a container. The constructor shows a loading dialog at once. doInBackground
 * fetches the form on a worker thread into the formList field. onPostExecute then runs on the UI
 * thread, branches on that field and dismisses the dialog on every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.component.LayoutRelative;
import cn.zhui.client2441821.view.ActionView;

public final class ActionOpenTask extends AsyncTask {
	private Context			context;
	private LoadingDialog		dialog;
	private ActionItem		item;
	private InnerItem		innerItem;
	private String			param;

	private LayoutRelative	container;
	private RelativeLayout.LayoutParams	layoutParams;

	private int			mode;
	private int			shareType;
	private ShareResult		formList;

	private Intent			intent;

	@Override
	protected void onPostExecute(Object res) {
		if ( formList != null ) {
			if ( formList.status.success ) {
				/* mode 0: start activity, 1: start for result, negative: show inline in container */
				if ( mode >= 0 ) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ApiFormShowList", formList);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);

					intent.putExtra("SourceID", item.sourceId);

					intent.putExtra("ActionParam", item.actionParam);

					intent.putExtra("InnerItem", innerItem);

					intent.putExtra("ShareType", shareType);

					// Without keepHistory the opened activity is flagged NO_HISTORY, so it leaves
					// the back stack once the user navigates away from it.
					if ( !item.keepHistory ) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					// A non-negative mode other than 0 or 1 builds the intent but starts nothing.
					if ( mode == 0 ) {
						context.startActivity(intent);
					} else if ( mode == 1 ) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else {
					// Inline mode needs context to be a BaseActivity, and needs container and
					// layoutParams to be non-null.
					ActionView av2 = new ActionView(context);
					av2.setLayoutParams(layoutParams);

					av2.bind((BaseActivity)context, item, formList, 0);
					container.addView(av2);
				}
			} else {
				ActionDispatcher.showMessage((Activity)context, formList.status.message, formList.status);
			}
		} else {
			ActionDispatcher.showMessage((Activity)context,
				context.getString(R.string.loaderror), null);
		}

		dialog.dismiss();
		super.onPostExecute(res);
	}

	public ActionOpenTask(Context context, ActionItem item, String param,
		int shareType, int mode, InnerItem innerItem, LayoutRelative rlc,
		RelativeLayout.LayoutParams rlp)
	{
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;

		container = rlc;
		layoutParams = rlp;

		this.shareType = shareType;

		this.param = param;

		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return fetchForm();
	}

	private ShareResult fetchForm() {
		try {
			// The caller's param is appended to the item's actionParam. A failed load is printed
			// and leaves formList null, which onPostExecute reports as a load error.
			formList = ContentUtil.loadForm(context, item.zid, item.actionId, item.sourceId,
				item.actionParam + param, item, false);
		} catch (Exception ee) { ee.printStackTrace(); }

		return formList;
	}
}
