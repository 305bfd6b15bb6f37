package unnamed;

import cn.zhui.client2441821.WeShopPayActivity;

/**
 * A selectable pay option; id selects the logo and the flow.
 */
public final class PayMethod
{
  String name;
  int id;

  public PayMethod(WeShopPayActivity paramWeShopPayActivity, String paramString, int paramInt)
  {
    this.name = paramString;
    this.id = paramInt;
  }
}
