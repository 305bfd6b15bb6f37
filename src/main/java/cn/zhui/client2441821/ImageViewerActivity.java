/*
 * Builds the full image viewer in code: a web view filling the spare height, an action list that
 * starts hidden, and a bar with an action button and a close button. The web view gets an error
 * client, a progress chrome client and a touch listener, each given this activity; the action list
 * is wrapped in Controls and published through the public controls field, next to the public
 * webView. ImageLoadTask is started last with the "SourceID" URL, once both fields are assigned
 * and the content view is set.
 */
package cn.zhui.client2441821;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CloseActivityClickListener;
import unnamed.ErrorWebViewClient;
import unnamed.ImageListAdapter;
import unnamed.ImageLoadTask;
import unnamed.ImageViewerActionClickListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ProgressChromeClient;

/**
 * The full image viewer: the image (extra "SourceID", its URL) in a web view with the load progress
 * in the title bar, a close button and an action list (Home, Reload) that a button or a touch shows.
 */
public class ImageViewerActivity extends Activity {
    /** The action list, shown on touch and toggled by its button. */
    public static final class Controls {
        /**
         * Only this view's visibility is ever changed by Controls.
         */
        private final View view;

        Controls(View view) {
            this.view = view;
        }

        public void show() {
            view.setVisibility(View.VISIBLE);
        }

        public void toggle() {
            // Flips between VISIBLE and GONE; an INVISIBLE view counts as not visible and becomes
            // VISIBLE.
            view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public WebView webView;
    public Controls controls;
    private String sourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this comes before any layout
        // is set; it lets the title bar show load progress.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        sourceId = getIntent().getStringExtra("SourceID");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        webView = new WebView(this);
        webView.setWebViewClient(new ErrorWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
        // One ActionItem per type, in this order, so the list shows Home first and Reload second.
        for (int type : new int[] {ActionDispatcher.HOME, ActionDispatcher.RELOAD}) {
            ActionItem action = new ActionItem();
            action.actionType = type;
            actions.add(action);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ImageListAdapter(this, this, actions));
        // Starts GONE so the list takes no space until Controls shows it.
        list.setVisibility(View.GONE);
        controls = new Controls(list);
        root.addView(list);
        LinearLayout bar = new LinearLayout(this);
        Button actionButton = new Button(this);
        actionButton.setText(R.string.button_image_actions);
        actionButton.setOnClickListener(new ImageViewerActionClickListener(this));
        bar.addView(actionButton);
        Button close = new Button(this);
        close.setText(R.string.CloseButtonString);
        close.setOnClickListener(new CloseActivityClickListener(this));
        bar.addView(close);
        root.addView(bar);
        setContentView(root);
        // Started after setContentView, so the task finds webView and controls already assigned.
        new ImageLoadTask(this, sourceId).execute();
    }

    public static String getSourceId(ImageViewerActivity activity) {
        return activity.sourceId;
    }
}
