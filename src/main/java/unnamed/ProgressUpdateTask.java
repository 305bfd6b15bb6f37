/*
 * Splits a total into fixed-size steps. The background thread publishes each step index, and the
 * UI thread turns it into a step amount for stepProgress. The last step moves only by what is
 * left. onPreExecute and onPostExecute set and clear the activity's task-running flag around the
 * whole run.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2441821.BaseActivity;

public final class ProgressUpdateTask extends AsyncTask<Integer, Integer, Void>
// 参数说明：Integer为整个任务所要完成的总的数量，Integer为进度更新值，Void为最终的返回值
{
	private BaseActivity activity;
	
	public ProgressUpdateTask(BaseActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	protected final Void doInBackground(Integer... params)
	{
		// The background thread is raised to urgent-audio priority.
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		// params[0] is the total and params[1] the signed step, which must be nonzero because it
		// is a divisor. A remainder adds one more step, so total 10 with step 3 gives 4 steps.
		int times = params[0] / Math.abs(params[1]);
		if (params[0] % Math.abs(params[1]) != 0)
		{
			times += 1;
		}
		
		for (int i = 0; i < times; i++)
		{
			publishProgress(params[0], params[1], i + 1);
		}
		
		return null;
	}
	
	@Override
	protected final void onPostExecute(Void result)
	{
		BaseActivity.setTaskRunning(activity, false);
		super.onPostExecute(result);
	}
	
	@Override
	protected final void onProgressUpdate(Integer... params)
	{
		
		int totalCount = params[0];
		int increaseCount = params[1];
		int index = params[2];
		// Example: total 10, step 3. At index 4, finished is 12 and remain is -2, so the last step
		// is 3 − 2 = 1. With step -3 the same case gives -1. When remain is exactly 0 the full
		// step is used.
		int finishedCount = index * Math.abs(increaseCount);
		int remainCount = totalCount - finishedCount;
		int progressCount = 0;
		// the last step only moves by what is left of the total
		if (params[1] < 0)
		{
			
			if (remainCount > 0)
			{
				progressCount = params[1];
			}
			else
			{
				
				progressCount = -(Math.abs(params[1]) - Math.abs(remainCount));
			}
			
		}
		else
		{
			if (remainCount > 0)
			{
				progressCount = params[1];
			}
			else
			{
				progressCount = Math.abs(params[1]) - Math.abs(remainCount);
			}
			
		}
		
		BaseActivity.stepProgress(activity, progressCount);
		
	}
	
	@Override
	protected final void onPreExecute()
	{
		BaseActivity.setTaskRunning(activity, true);
		super.onPreExecute();
	}
}
