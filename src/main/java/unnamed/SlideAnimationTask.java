/*
 * Animates the detail page's content panel. The task is started with a total distance and a signed
 * step. The worker thread publishes one update per step, with short sleeps between them, and
 * onProgressUpdate turns each update into a height change for setContentHeight. A positive step
 * adds a bounce of 10% of the distance, out and back at a quarter step. The animating flag is set
 * before the run and cleared after it, when the expanded flag is also inverted.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2441821.view.WeShopDetailPageView;

public final class SlideAnimationTask extends AsyncTask
{
    private WeShopDetailPageView page;

    SlideAnimationTask(WeShopDetailPageView weShopDetailPageView)
    {
        super();
        page = weShopDetailPageView;
    }

    private Void animate(Integer... aint)
    {
        // With any other argument count no updates are sent, but onPostExecute still inverts the
        // expanded state.
        if(aint.length == 2)
        {
            int curStep;
            int totalSteps;
            // check steps remaining for animation
            totalSteps = aint[0] / Math.abs(aint[1]);
            if(aint[0].intValue() % Math.abs(aint[1]) != 0)
                totalSteps++;
            for(curStep = 0; curStep < totalSteps; curStep++)
            {
                // update UI partially
                publishProgress(new Integer[] {
                    aint[0], aint[1], Integer.valueOf(curStep + 1)
                });
                // wait animation progress
                try
                {
                    Thread.sleep(2L);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            if(aint[1].intValue() > 0)
            {
                // small bounce at the end of the slide
                int j = aint[0].intValue() * 10 / 100;
                // Example: distance 100 and step 15 give a bounce j of 10 at a step of 15/4 = 3,
                // so k = 10/3 = 3, plus one for the remainder, which makes 4 updates each way.
                int k = j / Math.abs(aint[1].intValue() / 4);
                if(j % Math.abs(aint[1].intValue() / 4) != 0)
                    k++;
                
                for(int j1 = 0; j1 < k; j1++)
                {
                    // The outward half uses the negated quarter step with 20 ms sleeps; the return
                    // half then uses the positive quarter step with 10 ms sleeps.
                    publishProgress(new Integer[] {
                        Integer.valueOf(j), Integer.valueOf(-aint[1].intValue() / 4), Integer.valueOf(j1 + 1)
                    });
                    try
                    {
                        Thread.sleep(20L);
                    }
                    catch(InterruptedException exception1)
                    {
                        exception1.printStackTrace();
                    }
                }

                for(int k1 = 0; k1 < k; k1++)
                {
                    publishProgress(new Integer[] {
                        Integer.valueOf(j), Integer.valueOf(aint[1].intValue() / 4), Integer.valueOf(k1 + 1)
                    });
                    try
                    {
                        Thread.sleep(10L);
                    }
                    catch(InterruptedException exception2)
                    {
                        exception2.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    protected final Object doInBackground(Object aobj[])
    {
        // Priority applies to the calling thread, the task's worker here.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        return animate((Integer[])aobj);
    }

    protected final void onPostExecute(Object obj)
    {
        // Visibility is decided from the flag before the next line inverts it, so these two lines
        // must stay in this order.
        if(!WeShopDetailPageView.isExpanded(page))
            WeShopDetailPageView.getContentView(page).setVisibility(android.view.View.INVISIBLE);
        WeShopDetailPageView.setExpanded(page, Boolean.valueOf(!WeShopDetailPageView.isExpanded(page)));
        WeShopDetailPageView.setAnimating(page, false);
        super.onPostExecute(obj);
    }

    protected final void onProgressUpdate(Object aobj[])
    {
        Integer ainteger[] = (Integer[])aobj;
        // i is the distance covered after this step and j is what remains. Example: distance 100,
        // step 15, update 7 gives i=105 and j=-5, so the last change is 15-5=10. With step -22,
        // update 5 gives j=-10 and a change of -12.
        int i = Math.abs(ainteger[1].intValue()) * ainteger[2].intValue();
        int j = ainteger[0].intValue() - i;
        int k;
        // full step, or only the rest on the last step
        if(ainteger[1].intValue() < 0)
        {
            if(j > 0)
                k = ainteger[1].intValue();
            else
                k = -(Math.abs(ainteger[1].intValue()) - Math.abs(j));
        } else
        {
            if(j > 0)
                k = ainteger[1].intValue();
            else
                k = Math.abs(ainteger[1].intValue()) - Math.abs(j);
        }
        // Receives only this step's change k, never the running total.
        WeShopDetailPageView.setContentHeight(page, k);
    }

    protected final void onPreExecute()
    {
        WeShopDetailPageView.setAnimating(page, true);
        super.onPreExecute();
    }
}
