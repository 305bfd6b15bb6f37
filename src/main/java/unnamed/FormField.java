package unnamed;

import android.view.View;

import java.util.ArrayList;

/** A field of a shown form: the view that holds its value, its data and its current options. */
public class FormField {
    public View view;
    public ItemData item;
    public ArrayList<CatalogTag> options;

    public FormField(View view, ItemData item) {
        this.view = view;
        this.item = item;
        // The list is copied, so this form's options can change without touching item.options; the
        // tags themselves are shared.
        this.options = new ArrayList<CatalogTag>(item.options);
    }
}
