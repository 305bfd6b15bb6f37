/*
 * Writes the current values of an ActionView's form fields into a Bundle, each keyed by its item
 * key. EditText fields store their text and Spinner fields store their selected position. Fields
 * with any other view type are skipped, and a later field with a duplicate key overwrites an
 * earlier one.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client2441821.view.ActionView;

import java.util.Iterator;

public final class FormBundleSaver implements SaveStateCallback {
    private ActionView actionView;

    public FormBundleSaver(ActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public final void saveState(Bundle bundle) {
        Iterator it = ActionView.getFormFields(this.actionView).iterator();
        while (it.hasNext()) {
            FormField field = (FormField) it.next();
            if (field.view instanceof EditText) {
                bundle.putString(field.item.key, ((EditText) field.view).getText().toString());
            } else if (field.view instanceof Spinner) {
                bundle.putInt(field.item.key, ((Spinner) field.view).getSelectedItemPosition());
            }
        }
    }
}
