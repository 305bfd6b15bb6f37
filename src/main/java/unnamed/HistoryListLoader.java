package unnamed;

import cn.zhui.client2441821.view.WeShopMessageHistroyListView;

/**
 * Reloads the history list off the UI thread with a new thread on each call.
 */
public class HistoryListLoader {
	
	public final  WeShopMessageHistroyListView listView ;
	
	public HistoryListLoader(WeShopMessageHistroyListView list){
		this.listView=list ;
	}
	
	public void reloadHistory(){
		
		
		new Thread(new SendMessageTask(this)).start();
		
	}

}
