/*
 * Opens the forum from the option menu. It builds a list-type ActionItem whose source id is
 * "forum", titles it with the localized menu label and passes it to ActionDispatcher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.R;

/** Option menu "Forum": opens the forum list. */
final class ForumClickListener implements View.OnClickListener {
    private final OptionListAdapter adapter;

    ForumClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        ActionItem item = new ActionItem();
        item.actionType = ActionDispatcher.LIST;
        item.sourceId = "forum";
        item.title = adapter.activity.getString(R.string.option_forum);
        ActionDispatcher.dispatch(adapter.activity, item, null);
    }
}
