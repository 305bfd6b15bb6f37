/*
 * Keeps the ActionView's selected-tag list in step with check boxes. Each StringPair holds an item
 * key and a comma-terminated list of checked tag values, such as "a,b,". Checking adds the tag's
 * value to its key's entry and creates the entry when it is missing; unchecking removes the value.
 * The CatalogTag is read from the button's tag.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client2441821.view.ActionView;

public final class TagCheckListener implements CompoundButton.OnCheckedChangeListener {
    private ItemData item;
    private ActionView actionView;

    public TagCheckListener(ActionView actionView, ItemData item) {
        this.actionView = actionView;
        this.item = item;
    }

    // Checked values are kept per item key as a comma-separated list, found as whole values.
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CatalogTag catalogTag = (CatalogTag) compoundButton.getTag();
        int i;
        if (isChecked) {
            if (ActionView.getSelectedTags(this.actionView) == null || ActionView.getSelectedTags(this.actionView).size() <= 0) {
                ActionView.getSelectedTags(this.actionView).add(new StringPair(this.actionView, this.item.key, catalogTag.value + ","));
            } else {
                boolean keyFound = false;
                for (i = 0; i < ActionView.getSelectedTags(this.actionView).size(); i++) {
                    // The key is recorded even when the value is already present, so no duplicate
                    // entry is created below.
                    keyFound |= ((StringPair) ActionView.getSelectedTags(this.actionView).get(i)).first.equals(this.item.key);
                    // A leading comma lets indexOf match whole values only. For example, with
                    // "12,3," and "2" checked, ",12,3," does not contain ",2,", so "2," is
                    // appended.
                    if (((StringPair) ActionView.getSelectedTags(this.actionView).get(i)).first.equals(this.item.key) && ("," + ((StringPair) ActionView.getSelectedTags(this.actionView).get(i)).second).indexOf("," + catalogTag.value + ",") < 0) {
                        StringPair pair = (StringPair) ActionView.getSelectedTags(this.actionView).get(i);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(pair.second);
                        stringBuilder.append(catalogTag.value);
                        stringBuilder.append(",");
                        pair.second = stringBuilder.toString();
                    }
                }
                // A key with no entry yet gets one, as in an empty list.
                if (!keyFound)
                    ActionView.getSelectedTags(this.actionView).add(new StringPair(this.actionView, this.item.key, catalogTag.value + ","));
            }
            return;
        }
        // Unchecking a value that is not present leaves every entry unchanged.
        for (i = 0; i < ActionView.getSelectedTags(this.actionView).size(); i++) {
            if (((StringPair) ActionView.getSelectedTags(this.actionView).get(i)).first.equals(this.item.key) && ("," + ((StringPair) ActionView.getSelectedTags(this.actionView).get(i)).second).indexOf("," + catalogTag.value + ",") >= 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(catalogTag.value);
                stringBuilder2.append(",");
                StringPair pair = (StringPair) ActionView.getSelectedTags(this.actionView).get(i);
                // Wrap, replace, then strip the first character: "a,b," with "b" unchecked becomes
                // ",a,b,", then ",a,", then "a,". Every entry for the key is cleaned this way.
                pair.second = ("," + pair.second).replace("," + stringBuilder2.toString(), ",").substring(1);
            }
        }
    }
}
