/*
 * Holds an order view and forwards new order data to its showOrder method.
 */
package unnamed;

import cn.zhui.client2441821.view.WeShopMyOrderView;

public class OrderViewWrapper
{
	public final WeShopMyOrderView orderView;
	public OrderViewWrapper(WeShopMyOrderView shopMyOrderView)
	{
		this.orderView=shopMyOrderView;
	}
	public void refresh(OrderData data)
	{
		orderView.showOrder(data);	   
	}
}
