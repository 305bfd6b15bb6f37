/*
 * Acts as a reload callback that runs ModulePageView.onReload for the page view it holds.
 */
package unnamed;

import cn.zhui.client2441821.view.ModulePageView;

public final class ModulePageReloadCallback implements ReloadCallback
{
  private ModulePageView view;
  
  public ModulePageReloadCallback(ModulePageView view)
  {
    this.view = view;
  }
  
  @Override
  public final void invoke()
  {
    ModulePageView.onReload(this.view);
  }
}
