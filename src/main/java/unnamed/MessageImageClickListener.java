/*
 * Handles a tap on a message's avatar by dispatching a person-detail action for the message's
 * imageId through the adapter's activity.
 */
package unnamed;

import android.view.View;

/** A tap on a message's avatar opens the sender's person page. */
final class MessageImageClickListener implements View.OnClickListener {
    private final MessageHistoryAdapter adapter;
    private final MessageItem message;

    MessageImageClickListener(MessageHistoryAdapter adapter, MessageItem message) {
        this.adapter = adapter;
        this.message = message;
    }

    public void onClick(View view) {
        ActionItem action = new ActionItem();
        action.actionType = ActionDispatcher.PERSON_DETAIL;
        // The id is sent as a decimal string, so 1234 becomes "1234". No callback is passed to
        // dispatch.
        action.actionParam = "" + message.imageId;
        ActionDispatcher.dispatch(adapter.activity, action, null);
    }
}
