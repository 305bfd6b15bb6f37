/*
 * Maps the clicked list index to a platform text appearance (0 small, 1 medium, 2 large) and
 * stores it under "txtSize". It then closes the content view's dialog and reloads the page on the
 * calling thread with run rather than on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

/** Stores the chosen text size (small, medium, large) and shows the page with it. */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
    private static final int[] SIZES = {android.R.style.TextAppearance_Small,
            android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large};
    private final ContentShowTextSizeMenuListener owner;

    TextSizeChoiceListener(ContentShowTextSizeMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.contentView.prefs.edit().putInt("txtSize", SIZES[which]).commit();
        owner.contentView.dialog.dismiss();
        new ContentShowLoadDataTask(owner.contentView).run();
    }
}
