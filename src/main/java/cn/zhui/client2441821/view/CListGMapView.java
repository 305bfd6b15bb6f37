package cn.zhui.client2441821.view;

import cn.zhui.client2441821.BaseActivity;

/**
 * The map list in a screen of its own (map mode "2"): built from the same "ListInfo" and
 * "ActionItem" extras as a map list in BaseActivity, so it shows the list's map as CListMapView.
 */
public class CListGMapView extends BaseActivity {
}
