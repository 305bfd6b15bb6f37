package unnamed;

import cn.zhui.client2441821.view.ModulePageView;

/**
 * Forwards the refresh event to the static ModulePageView.onRefresh for the view held here.
 */
public final class ModulePageHideCallback implements ReloadCallback
{
  private ModulePageView view;
  
  public ModulePageHideCallback(ModulePageView paramModulePageView)
  {
    this.view = paramModulePageView;
  }
  
  @Override
  public final void invoke()
  {
    ModulePageView.onRefresh(this.view);
  }
}
