package unnamed;

import android.view.View;

/** Opens the row's conversation for a result, so that coming back reloads the list. */
final class MessageLastItemClickListener implements View.OnClickListener {
    private final MessageLastAdapter adapter;
    private final MessageLastItem item;

    MessageLastItemClickListener(MessageLastAdapter adapter, MessageLastItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        ActionItem action = new ActionItem();
        action.actionType = ActionDispatcher.MESSAGE_HISTORY;
        action.actionParam = "" + item.id;
        action.title = item.name;
        // The 1 opens the conversation for a result, which lets this list reload on return.
        ActionDispatcher.dispatch(adapter.activity, action, null, 1, null, null);
    }
}
