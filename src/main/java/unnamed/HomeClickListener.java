/*
 * Returns to the main activity from the option menu. CLEAR_TOP with SINGLE_TOP closes the
 * activities above a running main and reuses that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2441821.main;

/** Option menu "Home": back to the running start screen. */
final class HomeClickListener implements View.OnClickListener {
    private final OptionListAdapter adapter;

    HomeClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(intent);
        // Also finishes the current activity, which matters when it is not in the stack above
        // main.
        adapter.activity.finish();
    }
}
