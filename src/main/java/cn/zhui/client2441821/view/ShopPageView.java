package cn.zhui.client2441821.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client2441821.BaseActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;

/** A shop screen: a vertical column of texts, lists and the buttons of the server's actions. */
public class ShopPageView extends LinearLayout {
    /**
     * Null until a subclass's setData sets it; the action buttons read it only when tapped.
     */
    protected BaseActivity activity;

    public ShopPageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    protected TextView addText(String text) {
        TextView view = new TextView(getContext());
        // The padding is in pixels, not dp.
        view.setPadding(16, 8, 16, 8);
        view.setText(text);
        addView(view);
        return view;
    }

    /** One button per action; a tap runs it for a result (60234). */
    protected void addActionButtons(List<ActionItem> actions) {
        // A null list adds no buttons.
        for (int i = 0; actions != null && i < actions.size(); i++) {
            final ActionItem action = actions.get(i);
            Button button = new Button(getContext());
            button.setText(action.title);
            button.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // The action is captured per button, so each tap runs its own action.
                    ActionDispatcher.dispatch(activity, action, null, 1, null, null);
                }
            });
            addView(button);
        }
    }
}
