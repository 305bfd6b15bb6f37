package cn.zhui.client2441821;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.zhui.client2441821.view.ModulePageView;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.PageData;
import unnamed.SaveStateCallback;

/**
 * The generic host: reads the intent extras of the task that started it and builds the matching
 * view. Views register here for the activity's results and saved state.
 */
public class BaseActivity extends Activity {
    private final ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();
    private final ArrayList<SaveStateCallback> saveStateCallbacks = new ArrayList<SaveStateCallback>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildView(getIntent().getExtras());
    }

    /** Builds the view that the extras name: one branch per extra. */
    private void buildView(Bundle extras) {
        if (extras == null) {
            return;
        }
        if (extras.containsKey("ModulePage")) {
            ModulePageView page = new ModulePageView(this);
            page.bindPage(this, (ActionItem) extras.getSerializable("ActionItem"), (PageData) extras.getSerializable("ModulePage"));
            mainLayout.addView(page, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        }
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
