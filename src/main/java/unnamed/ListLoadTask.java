/*
 * Loads the first page of a list action in the background, then either opens an activity for it or
 * builds a matching view into a container. The constructor shows a loading dialog at once, and
 * doInBackground fetches the page into the result field. onPostExecute reads that field and
 * chooses by mode and the action's uiType. It reports failures through ActionDispatcher and
 * dismisses the dialog last. Mode 0 or 1 opens an activity, and a negative mode adds a view to the
 * given container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.component.LayoutRelative;
import cn.zhui.client2441821.view.CListFullView;
import cn.zhui.client2441821.view.CListGMapView;
import cn.zhui.client2441821.view.CListGalleryView;
import cn.zhui.client2441821.view.CListGridImgTxtView;
import cn.zhui.client2441821.view.CListGridView;
import cn.zhui.client2441821.view.CListMapView;
import cn.zhui.client2441821.view.CListView;
import cn.zhui.client2441821.view.CShakeView;

/**
 * 组部件切换
 * 
 */
public final class ListLoadTask extends AsyncTask {
    private Context          context;
    private ActionItem       item;
    /**
     * Used only on the activity path; the map case of the view path builds its own local intent.
     */
    private Intent           intent;
    private int              mode;

    private InnerItem        innerItem;

    private LayoutRelative   container;
    private RelativeLayout.LayoutParams layoutParams;

    private String           url;
    private LoadingDialog    progressDialog;

    /**
     * 
     * @param context
     * @param item
     * @param url
     * @param mode:进入模式 0 为 startActivity, 1 为 startActivityForResult, 负数为加到视图
     * @param innerItem
     * @param container  要加入的视图
     */
    public ListLoadTask(Context context, ActionItem item, String url, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams p) {
        this.context    = context;
        this.item       = item;
        this.mode       = mode;

        this.innerItem  = innerItem;
        this.container  = container;
        this.layoutParams = p;

        this.url        = url;
        // The dialog appears as soon as the task is created, before execute, and onPostExecute is
        // the only place that dismisses it.
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The return value reaches onPostExecute as its argument, but onPostExecute reads the
        // result field instead; both hold the same object.
        return loadListData();
    }
    private LoadResult result;
   
    /**
     * 加载数据
     * 
     * @return 列表数据
     */
    private LoadResult loadListData() {
        try {
           
            // Always asks for page 1 with caching off. Any exception is printed and leaves result
            // null, which onPostExecute reports as a generic error.
            result = ContentUtil.loadList(context, item, url, 1, 0, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (this.result != null ) {
            // A successful status with neither list nor grid items counts as a failure and shows
            // the status message instead.
            if (this.result.status.success && (this.result.items.size() > 0 || this.result.gridItems.size() > 0)) {
                // On the activity path, uiType 10 opens the map activity only when exist_map is
                // "1" and baidu_map_mode is "2"; every other case opens BaseActivity.
                if (mode >= 0) {
                    //适应请求类型
                    if(context.getString(R.string.exist_map).equals("1") && item.uiType == 10 && context.getString(R.string.baidu_map_mode).equals("2"))
                        intent = new Intent(context, CListGMapView.class);
                    else
                        intent = new Intent(context, BaseActivity.class);

                    // The loaded result travels with the intent, so the new activity starts with
                    // the data in hand, together with the action and its identifying fields.
                    intent.putExtra("ListInfo", this.result);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // For actions that do not keep history, the opened activity leaves the back
                    // stack once the user navigates away from it.
                    if (!item.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Only modes 0 and 1 start anything, and mode 1 needs the context to be an
                    // Activity to request a result.
                    if (this.mode == 0) {
                        this.context.startActivity(intent);
                    } else if(this.mode == 1) {
                        ((Activity) this.context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // Negative modes build the view that matches the action's uiType, size it with
                    // the given layout parameters and add it to the container; each case casts the
                    // context to BaseActivity.
                    switch (item.uiType) {
                        case 2:
                            CListGalleryView gallery = new CListGalleryView(context);
                            gallery.setLayoutParams(layoutParams);
                            gallery.setup((BaseActivity) context, item, this.result);
                            container.addView(gallery);
                            break;
                        case 1:
                            CListGridView grid = new CListGridView(context);
                            grid.setLayoutParams(layoutParams);
                            grid.setup((BaseActivity) context, item, this.result);
                            container.addView(grid);
                            break;
                        case 5:
                        case 6:
                            CListView list = new CListView(context);
                            list.setLayoutParams(layoutParams);
                            list.setup((BaseActivity) context, item, this.result);
                            container.addView(list);
                            break;
                        // uiType 10 depends on two string resources. With a map present and
                        // baidu_map_mode "2", it starts the map activity even on this view path.
                        // With a map present and any other mode, it embeds a map view, and without
                        // a map it falls back to a plain list.
                        case 10:
                            //百度地图或者谷歌地图
                            if(context.getString(R.string.exist_map).equals("1")){
                                if(context.getString(R.string.baidu_map_mode).equals("2")){
                                    Intent intent = new Intent(context, CListGMapView.class);
                                    intent.putExtra("ListInfo",   this.result);
                                    intent.putExtra("ActionItem", item);
                                    intent.putExtra("ZID",        item.zid);
                                    intent.putExtra("ActionID",   item.actionId);
                                    intent.putExtra("SourceID",   item.sourceId);
                                    intent.putExtra("ActionParam",item.actionParam);
                                    intent.putExtra("InnerItem",  innerItem);
                                    context.startActivity(intent);
                                }else{
                                    CListMapView map = new CListMapView(context);
                                    map.setLayoutParams(layoutParams);
                                    map.setup((BaseActivity)context, this.result);
                                    container.addView(map);
                                }
                            }else{
                                CListView list_v = new CListView(context);
                                list_v.setLayoutParams(layoutParams);
                                list_v.setup((BaseActivity) context, item, this.result);
                                container.addView(list_v);
                            }
                            break;
                        case 11:
                        case 12:
                        case 18:
                        case 19:
                            // These uiTypes get a view set up from the action alone; the loaded
                            // result is not passed to it.
                            CShakeView  cshake = new CShakeView(context);
                            cshake.setLayoutParams(layoutParams);
                            cshake.setup((BaseActivity) context, item);
                            container.addView(cshake);
                            break;
                        case 4:
                            CListFullView  list_full = new CListFullView(context);
                            list_full.setLayoutParams(layoutParams);
                            list_full.setup((BaseActivity) context, item, this.result);
                            container.addView(list_full);
                            break;
                        case 3:
                            CListGridImgTxtView  grid_b = new CListGridImgTxtView(context);
                            grid_b.setLayoutParams(layoutParams);
                            grid_b.setup((BaseActivity) context, item, this.result);
                            container.addView(grid_b);
                            break;
                        // Unlisted uiTypes fall back to the plain list view, like types 5 and 6.
                        default:
                            CListView c_list = new CListView(context);
                            c_list.setLayoutParams(layoutParams);
                            c_list.setup((BaseActivity) context, item, this.result);
                            container.addView(c_list);
                            break;
                    }
                }
            } else {
                // A failed or empty load passes its own status and message to the dispatcher, with
                // the context as the hosting activity.
                ActionDispatcher.showMessage((Activity) context, this.result.status.message, this.result.status);
            }
        } else {
            // A null result means the load threw, so the generic error title is shown with no
            // status.
            ActionDispatcher.showMessage((Activity) context, context.getString(R.string.error_title), null);
        }
        // Runs on every path, after any activity start or view insertion.
        this.progressDialog.dismiss();
        super.onPostExecute(result);
    }
}
