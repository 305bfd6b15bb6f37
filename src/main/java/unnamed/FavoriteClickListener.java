/*
 * Opens the favourites list from the option menu. It builds an ActionItem of the favourites type,
 * titles it with the localized menu label and hands it to ActionDispatcher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2441821.R;

/** Option menu "Favourites": opens the favourites list. */
final class FavoriteClickListener implements View.OnClickListener {
    private final OptionListAdapter adapter;

    FavoriteClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        ActionItem item = new ActionItem();
        item.actionType = ActionDispatcher.FAVORITES;
        item.title = adapter.activity.getString(R.string.option_favorites);
        ActionDispatcher.dispatch(adapter.activity, item, null);
    }
}
