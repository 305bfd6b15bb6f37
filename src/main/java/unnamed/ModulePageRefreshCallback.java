/*
 * Acts as a reload callback that runs ModulePageView.onRefresh for the page view it holds.
 */
package unnamed;

import cn.zhui.client2441821.view.ModulePageView;

public final class ModulePageRefreshCallback implements ReloadCallback
{
  private ModulePageView view;
  
  public ModulePageRefreshCallback(ModulePageView view)
  {
    this.view = view;
  }
  
  @Override
  public final void invoke()
  {
    ModulePageView.onRefresh(this.view);
  }
}
