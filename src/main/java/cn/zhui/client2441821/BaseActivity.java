package cn.zhui.client2441821;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.CommodityResult;
import unnamed.CoverInfo;
import unnamed.ImageLoader;
import unnamed.LoadResult2;
import unnamed.LogisticResponse;
import unnamed.OrderData;
import unnamed.ReceiverInfo;
import unnamed.SaveStateCallback;
import unnamed.ShopCartListResult;
import unnamed.WsOrderInfo;
import cn.zhui.client2441821.view.CommodityDetailPageView;
import cn.zhui.client2441821.view.WeShopCartView;
import cn.zhui.client2441821.view.WeShopEvaluationView;
import cn.zhui.client2441821.view.WeShopFinishView;
import cn.zhui.client2441821.view.WeShopLogisticView;
import cn.zhui.client2441821.view.WeShopMyOrderView;
import cn.zhui.client2441821.view.WeShopOrderSubmitView;
import cn.zhui.client2441821.view.WeShopPicPickerView;
import cn.zhui.client2441821.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2441821.view.WeShopUserInfoView;

/**
 * The generic host: reads the intent extras of the task that started it and builds the matching
 * view. Views register here for the activity's results and saved state.
 */
public class BaseActivity extends Activity {
    private final ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();
    private final ArrayList<SaveStateCallback> saveStateCallbacks = new ArrayList<SaveStateCallback>();
    public int screenWidth;
    public ImageLoader imageLoader = new ImageLoader();
    public Object defaultImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        buildView(getIntent().getExtras());
    }

    /** Builds the view that the extras name: one branch per extra. */
    private void buildView(Bundle extras) {
        if (extras == null) {
            return;
        }
        ActionItem item = (ActionItem) extras.getSerializable("ActionItem");
        if (extras.containsKey("ShopCartListInfo")) {
            WeShopCartView view = new WeShopCartView(this);
            view.setData(this, (ShopCartListResult) extras.getSerializable("ShopCartListInfo"));
            setContentView(view);
        } else if (extras.containsKey("WsOrderInfo")) {
            WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
            view.setData(this, (WsOrderInfo) extras.getSerializable("WsOrderInfo"));
            setContentView(view);
        } else if (extras.containsKey("LogisticInfo")) {
            WeShopLogisticView view = new WeShopLogisticView(this);
            view.setData(this, (LogisticResponse) extras.getSerializable("LogisticInfo"));
            setContentView(view);
        } else if (extras.containsKey("MyOrderInfo")) {
            WeShopMyOrderView view = new WeShopMyOrderView(this);
            view.setData(this, item, (OrderData) extras.getSerializable("MyOrderInfo"));
            setContentView(view);
        } else if (extras.containsKey("UserInfo")) {
            WeShopUserInfoView view = new WeShopUserInfoView(this);
            view.bind(this, (LoadResult2) extras.getSerializable("UserInfo"), extras.getString("PlusParams"));
            setContentView(view);
        } else if (extras.containsKey("ReceiverInfo")) {
            WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(this);
            view.a(this, (ReceiverInfo) extras.getSerializable("ReceiverInfo"));
            setContentView(view);
        } else if (extras.containsKey("CoverInfo")) {
            WeShopPicPickerView view = new WeShopPicPickerView(this);
            view.setData(this, (CoverInfo) extras.getSerializable("CoverInfo"), extras.<unnamed.PicItem>getParcelableArrayList("SelectedPics"));
            setContentView(view);
        } else if (item != null && (item.actionType == ActionDispatcher.COMMODITY || item.actionType == ActionDispatcher.SHOP_DETAIL)) {
            CommodityDetailPageView view = new CommodityDetailPageView(this);
            view.setData(this, item);
            setContentView(view);
        } else if (item != null && item.actionType == ActionDispatcher.EVALUATION) {
            WeShopEvaluationView view = new WeShopEvaluationView(this);
            view.setData(this, item);
            setContentView(view);
        } else if (item != null && item.actionType == ActionDispatcher.FINISH) {
            WeShopFinishView view = new WeShopFinishView(this);
            view.setData(this, item);
            setContentView(view);
        } else if (item != null && item.actionType == ActionDispatcher.ORDER_RESULT) {
            android.widget.TextView view = new android.widget.TextView(this);
            view.setText(extras.getBoolean("buyok") ? R.string.order_result_paid : R.string.order_result_unpaid);
            setContentView(view);
        }
    }

    /** The page a view loaded: its title becomes the screen's. */
    public void onPageResult(CommodityResult result) {
        setTitle(result.info.content.title);
    }

    public void addActivityResultListener(ActivityResultListener listener) {
        resultListeners.add(listener);
    }

    public void addSaveStateCallback(SaveStateCallback callback) {
        saveStateCallbacks.add(callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(resultListeners)) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (SaveStateCallback callback : saveStateCallbacks) {
            callback.saveState(outState);
        }
    }
}
