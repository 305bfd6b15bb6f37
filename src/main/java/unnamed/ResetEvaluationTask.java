package unnamed;

import cn.zhui.client2441821.view.WeShopEvaluationView;

/**
 * Runnable that resets one evaluation item held by an UploadPicTask and refreshes its list.
 */
final class ResetEvaluationTask
  implements Runnable
{
  private UploadPicTask task;

  ResetEvaluationTask(UploadPicTask paramUploadPicTask)
  {
    this.task = paramUploadPicTask;
  }

  public final void run()
  {
    // Score goes back to zero and status is set to 1, then the adapter redraws so the change
    // shows.
    WeShopEvaluationView.getAdapter(this.task.view).getEvaluationItem(this.task.position).score = 0;
    WeShopEvaluationView.getAdapter(this.task.view).getEvaluationItem(this.task.position).status = 1;
    WeShopEvaluationView.getAdapter(this.task.view).notifyDataSetChanged();
  }
}
