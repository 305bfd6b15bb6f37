/*
 * Keeps the remaining-character label in step with the comment input. After each edit it subtracts
 * the text length from 140 and writes that number into the evaluation_char_count string in place
 * of its "#" marker.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.view.WeShopEvaluationView;

public final class CharCountWatcher
    implements TextWatcher
{
    private WeShopEvaluationView view;

    public CharCountWatcher(WeShopEvaluationView weshopevaluationview)
    {
        super();
        view = weshopevaluationview;
    }

    public final void afterTextChanged(Editable editable)
    {
        // The input's length filter holds it to 140, so the count stays at 0 or above.
        int remaining = 140 - editable.length();
        // Example: after 25 characters are typed, remaining is 115, so the "#" in the template
        // becomes "115".
        WeShopEvaluationView.getCharCountView(view).setText(WeShopEvaluationView.getActivity(view).getString(R.string.evaluation_char_count).replace("#", String.valueOf(remaining)));
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
