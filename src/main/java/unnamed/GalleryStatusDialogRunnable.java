package unnamed;

import cn.zhui.client2441821.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//加载结果状态非成功时显示状态对话框
final class GalleryStatusDialogRunnable implements Runnable{
    private ActionDialogInfo listData;
    private String        text;
    private GalleryLoadRunnable loadTask;

    GalleryStatusDialogRunnable(GalleryLoadRunnable runnable,  ActionDialogInfo l,  String s) {
        loadTask  = runnable;
        listData  = l;
        text      = s;
    }
    
    @Override
    public final void run() {
        // Shows the status dialog for a load that returned a non-success status. The map list
        // built below is never used.
        loadTask.gallery.showStatusDialog( CListGalleryView.getActivity(loadTask.gallery), listData);
        ArrayList<Map<String,Object>>list = new ArrayList<Map<String, Object>>();
        HashMap<String,Object>map = new HashMap<String, Object>();
        map.put("text", text);
        list.add(map);
    }
}
