/*
 * Lists the device images in the cover's bucket as a multiple-choice list, pre-checks the pictures
 * already chosen, and on OK returns the checked ones to the calling activity. setData queries
 * MediaStore once and fills ids and the row names in the same order, so a list position indexes
 * both. The OK handler reads the checks back by that position and then finishes the activity.
 */
package cn.zhui.client2441821.view;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import unnamed.CoverInfo;
import unnamed.PicItem;

/** Picks pictures of one device folder (the cover's): the chosen ones go back (result 50000,
 *  "SelectedPics") followed by the add cell. */
public class WeShopPicPickerView extends ShopPageView {
    /**
     * MediaStore image ids in cursor order; position i here is row i of the list.
     */
    private final ArrayList<Long> ids = new ArrayList<Long>();

    public WeShopPicPickerView(Context context) {
        super(context);
    }

    public void setData(final BaseActivity activity, CoverInfo cover, ArrayList<PicItem> selected) {
        this.activity = activity;
        // A null selection is treated as empty, so the pre-check and keep-upload loops need no
        // null checks.
        final ArrayList<PicItem> before = selected == null ? new ArrayList<PicItem>() : selected;
        ArrayList<String> names = new ArrayList<String>();
        // Only the id and the file path are asked for, filtered to the cover's bucket; the path
        // becomes the row text.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.BUCKET_ID + "=?", new String[] {cover.bucketId}, null);
        // A null cursor leaves both lists empty and the picker shows no rows.
        while (cursor != null && cursor.moveToNext()) {
            ids.add(cursor.getLong(0));
            names.add(cursor.getString(1));
        }
        if (cursor != null) {
            cursor.close();
        }
        final ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < before.size(); i++) {
            // Only source type 1 holds an image id in source, so other pictures stay unchecked. If
            // an earlier pick's source equals ids[3], row 3 is checked; an id no longer in the
            // bucket gives -1 and is skipped.
            int at = before.get(i).sourceType == 1 ? ids.indexOf(before.get(i).source) : -1;
            if (at >= 0) {
                list.setItemChecked(at, true);
            }
        }
        // Height 0 with weight 1 lets the list take whatever space the OK button leaves.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(activity);
        done.setText(R.string.dialog_ok);
        done.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                ArrayList<PicItem> pics = new ArrayList<PicItem>();
                for (int i = 0; i < ids.size(); i++) {
                    if (list.isItemChecked(i)) {
                        PicItem pic = new PicItem(1, ids.get(i));
                        // Every earlier item is compared, so with duplicate matches the last one
                        // wins.
                        for (PicItem old : before) {
                            // a picture chosen before keeps its upload
                            pic = old.sourceType == 1 && old.source == pic.source ? old : pic;
                        }
                        pics.add(pic);
                    }
                }
                // The add cell, type 3 with source 0, is appended last even when nothing is
                // checked.
                pics.add(new PicItem(3, 0));
                // The caller reads result code 50000 with the "SelectedPics" extra after finish.
                activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", pics));
                activity.finish();
            }
        });
        addView(done);
    }
}
