/*
 * Baidu map overlay for list results. The constructor turns each result's latitude and longitude
 * strings into micro-degree GeoPoints, adds one marker per located result, and keeps those results
 * in the same order. A first tap on a marker moves the shared popup onto it, shows the result's
 * title and records the marker as selected. A second tap on the selected marker runs that result's
 * default action, or opens a map card for action type 16. Any other map tap hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2441821.MapCardActivity;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapView.LayoutParams;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**
 * 处理地图控件点击事件
 */
public final class MapOverlay extends ItemizedOverlay {
	/**
	 * 绑定的地图
	 */
	private CListMapView listView;

	/**
	 * 地图显示的项目
	 */
	private ArrayList items;

	/**
	 * 地理位置的点
	 */
	private GeoPoint[] points;

	/**
	 * 标题显示区域
	 */
	private TextView titleView;

	/**
	 * 构造函数
	 */
	public MapOverlay(CListMapView view, Drawable marker, ArrayList objs, MapView mapView) {
		super(marker, mapView);
		listView = view;
		items = new ArrayList();
		// points has one slot per input result; the slot of a result that lacks either coordinate
		// stays null.
		points = new GeoPoint[objs.size()];
		for (int i = 0; i < points.length; i++) {
			if (((ResultItem) objs.get(i)).detail.mapItem.latitude.equals("")
					|| ((ResultItem) objs.get(i)).detail.mapItem.longitude.equals("")) {
			} else {
				// Degrees are scaled by 1E6 and truncated to int, so a latitude of "31.5" becomes
				// 31500000.
				Double la = Double.parseDouble(((ResultItem) objs.get(i)).detail.mapItem.latitude) * 1E6;
				Double lo = Double.parseDouble(((ResultItem) objs.get(i)).detail.mapItem.longitude) * 1E6;
				points[i] = new GeoPoint(la.intValue(), lo.intValue());
				OverlayItem mapItem = new OverlayItem(points[i], "", "");
				// Markers and items are kept only for items with coordinates, so overlay positions
				// match item positions.
				CListMapView.getOverlays(view).add(mapItem);
				items.add(objs.get(i));
			}
		}
	}

	/**
	 * 地图触屏事件
	 */
	@Override
	protected final boolean onTap(int position) {
		// Matching indices mean this marker was already selected by an earlier tap, so this tap
		// acts on it instead of showing the popup.
		if (CListMapView.getSelectedIndex(listView) == position) {
			ResultItem item = (ResultItem) items.get(CListMapView.getSelectedIndex(listView));
			if (item.actions != null && item.actions.size() > 0) {
				// Starts with the first action and replaces it with the first action flagged
				// isDefault, if any.
				ActionItem action = item.actions.get(0);
				for (int i = 0; i < item.actions.size(); i++) {
					if (item.actions.get(i).isDefault) {
						action = item.actions.get(i);
						break;
					}
				}
				if (action != null) {
					// Selection is reset, so the next tap on this marker shows the popup again.
					CListMapView.setSelectedIndex(listView, -1);
					if (action.actionType == 16) {
						// Type 16 opens MapCardActivity with the result's map item instead of
						// going through the dispatcher.
						Intent i = new Intent(CListMapView.getContext(listView), MapCardActivity.class);
						i.putExtra("isExtends", true);
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle b2 = new Bundle();
						b2.putSerializable("mapitem", item.detail.mapItem);
						i.putExtras(b2);
						CListMapView.getContext(listView).startActivity(i);
						return true;
					}
					// 调用动作调度器
					ActionDispatcher.dispatch(CListMapView.getContext(listView), action, null);
				}
				return true;
			}
		} else {
			OverlayItem item = (OverlayItem) CListMapView.getOverlays(listView).get(position);
			GeoPoint geo = item.getPoint();
			// Moves the shared popup to the tapped marker's GeoPoint before making it visible.
			CListMapView.getWindowManager().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, geo, 1));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			titleView = (TextView) CListMapView.getPopupView().findViewById(R.id.MarkOperation);
			titleView.setText(((ResultItem) items.get(position)).detail.mapItem.title);
			CListMapView.setSelectedIndex(listView, position);
		}
		return true;
	}

	/**
	 * 触屏事件的接收函数
	 */
	@Override
	public final boolean onTap(GeoPoint point, MapView mapView) {
		// Every map tap hides the popup first; the base overlay then reports marker hits through
		// onTap(int), which can show it again.
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(point, mapView);
	}
}
