/*
 * Pairs a payment method's display name with the id that selects its logo in PayMethodAdapter and
 * its flow in PayMethodClickListener.
 */
package unnamed;

import cn.zhui.client2441821.WeShopPayActivity;

public final class PayMethod
{
  String name;
  int id;

  public PayMethod(WeShopPayActivity activity, String name, int id)
  {
    this.name = name;
    this.id = id;
  }
}
