package unnamed;

import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

/**
 * Sends the typed message off the UI thread, with a new thread on each call.
 */
public class MessageSender {
	
	public final  WeShopMessageHistroyListView listView ;
	
	public MessageSender(WeShopMessageHistroyListView list){
		this.listView=list ;
	}
	
	public void send(){
		
		
		// Each call starts its own thread, so two quick sends run at the same time.
		new Thread(new SendMessageTask(this)).start();
		
	}

}
