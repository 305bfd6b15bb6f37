package unnamed;

import cn.zhui.client2441821.view.WeShopEvaluationView;

/**
 * Runnable that resets one evaluation item held by an UploadPicTask and refreshes its list.
 */
final class ResetEvaluationTask
  implements Runnable
{
  private UploadPicTask task;

  ResetEvaluationTask(UploadPicTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    // Progress goes back to zero and the delete button shows again, then the adapter redraws so the change
    // shows.
    WeShopEvaluationView.getPicAdapter(this.task.view).getPic(this.task.position).progress = 0;
    WeShopEvaluationView.getPicAdapter(this.task.view).getPic(this.task.position).removable = 1;
    WeShopEvaluationView.getPicAdapter(this.task.view).notifyDataSetChanged();
  }
}
