/*
 * Builds an evaluation form in a RelativeLayout, placing each row below an earlier one by
 * generated id. The rows are a comment input limited to 140 characters with a counter, an "add
 * pictures" prompt and a hidden 4-column picture grid in the same slot, and a submit button.
 * Before any view is made, loadCovers scans the device's MediaStore images for one cover per
 * folder. Picked pictures come back through a result handler registered with the activity. The
 * static accessors let the pick, count, upload and submit helpers reach the inputs, lists, grid
 * and handler.
 */
package cn.zhui.client2441821.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import unnamed.ActionItem;
import unnamed.SelectedPicsResultHandler;
import unnamed.CharCountWatcher;
import unnamed.CoverInfo;
import unnamed.DismissDialogListener;
import unnamed.EvaluationRefreshCallback;
import unnamed.PicGridAdapter;
import unnamed.PicPickClickListener;
import unnamed.ReloadCallback;
import unnamed.SubmitClickListener;
import unnamed.UploadResult;

/** Evaluates an order: a comment (140 characters), pictures picked from the device's folders that
 *  upload at once, and submit. */
public class WeShopEvaluationView extends RelativeLayout {
    /**
     * The no-argument Handler binds to the constructing thread's looper, so work posted here runs
     * on that thread.
     */
    private final Handler handler = new Handler();
    private BaseActivity activity;
    private ActionItem actionItem;
    private EditText commentInput;
    private TextView charCountView;
    private View emptyView;
    private GridView picGrid;
    private Button submitView;
    private PicGridAdapter picAdapter;
    /**
     * A raw list whose reference setPics replaces outright rather than filling.
     */
    private ArrayList selectedPics = new ArrayList();
    /**
     * isFormValid counts this list; this class never adds to it.
     */
    private final ArrayList<UploadResult> picUploads = new ArrayList<UploadResult>();
    private final ArrayList<CoverInfo> coverList = new ArrayList<CoverInfo>();
    public ReloadCallback refreshCallback;

    public WeShopEvaluationView(Context context) {
        super(context);
    }

    public void setData(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.actionItem = item;
        // Needs activity to be set first, because it queries through the activity's
        // ContentResolver.
        loadCovers();
        commentInput = new EditText(activity);
        // Generated ids give the BELOW rules something to anchor to.
        commentInput.setId(View.generateViewId());
        commentInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(140)});
        commentInput.addTextChangedListener(new CharCountWatcher(this));
        addView(commentInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        charCountView = new TextView(activity);
        charCountView.setId(View.generateViewId());
        // The "#" in the string is replaced with 140, so the full allowance shows before anything
        // is typed.
        charCountView.setText(activity.getString(R.string.evaluation_char_count).replace("#", "140"));
        addView(charCountView, below(commentInput.getId()));
        TextView empty = new TextView(activity);
        empty.setId(View.generateViewId());
        empty.setPadding(16, 16, 16, 16);
        empty.setText(R.string.evaluation_add_pics);
        empty.setOnClickListener(new PicPickClickListener(this));
        emptyView = empty;
        addView(empty, below(charCountView.getId()));
        picGrid = new GridView(activity);
        picGrid.setId(R.id.pic_grid);
        picGrid.setNumColumns(4);
        picGrid.setVisibility(GONE);
        // Anchored below the counter like the prompt, so the grid and the prompt occupy the same
        // slot; the grid starts GONE.
        addView(picGrid, below(charCountView.getId()));
        submitView = new Button(activity);
        submitView.setText(R.string.shop_submit);
        submitView.setOnClickListener(new SubmitClickListener(this, item));
        // Submit is anchored to the prompt, not to the grid.
        addView(submitView, below(empty.getId()));
        activity.addActivityResultListener(new SelectedPicsResultHandler(this));
        refreshCallback = new EvaluationRefreshCallback(this);
    }

    private static LayoutParams below(int id) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(BELOW, id);
        return params;
    }

    /** One cover per picture folder of the device: its first picture. */
    private void loadCovers() {
        // The getLong(0) and getString(1/2) reads below depend on this projection order; a null
        // cursor yields no covers.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null, null);
        ArrayList<String> buckets = new ArrayList<String>();
        while (cursor != null && cursor.moveToNext()) {
            // The first row seen for each folder becomes its cover, in the provider's default
            // order since no sort is given: rows in folders A, B, A give covers from the first A
            // row and from B.
            if (!buckets.contains(cursor.getString(1))) {
                buckets.add(cursor.getString(1));
                CoverInfo cover = new CoverInfo();
                cover.coverId = cursor.getLong(0);
                cover.bucketId = cursor.getString(1);
                cover.name = cursor.getString(2);
                coverList.add(cover);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    public static BaseActivity getActivity(WeShopEvaluationView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopEvaluationView v) {
        return v.handler;
    }

    public static void showMessage(WeShopEvaluationView v, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
                .setPositiveButton(R.string.dialog_ok, new DismissDialogListener(v)).show();
    }

    public static InputMethodManager getInputManager(WeShopEvaluationView v) {
        return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EditText getCommentInput(WeShopEvaluationView v) {
        return v.commentInput;
    }

    public static TextView getCharCountView(WeShopEvaluationView v) {
        return v.charCountView;
    }

    /** A comment or at least one uploaded picture. */
    public static boolean isFormValid(WeShopEvaluationView v) {
        // Either part is enough: an empty comment with one uploaded picture passes, as does text
        // with no pictures.
        return v.commentInput.getText().length() > 0 || v.picUploads.size() > 0;
    }

    public static List getPicUploads(WeShopEvaluationView v) {
        return v.picUploads;
    }

    public static String getRequestParams(WeShopEvaluationView v) {
        return v.actionItem.actionParam;
    }

    public static void setPics(WeShopEvaluationView v, ArrayList pics) {
        v.selectedPics = pics;
    }

    public static ArrayList getSelectedPics(WeShopEvaluationView v) {
        return v.selectedPics;
    }

    public static View getEmptyView(WeShopEvaluationView v) {
        return v.emptyView;
    }

    public static GridView getPicGrid(WeShopEvaluationView v) {
        return v.picGrid;
    }

    public static void setPicAdapter(WeShopEvaluationView v, PicGridAdapter adapter) {
        v.picAdapter = adapter;
    }

    public static PicGridAdapter getPicAdapter(WeShopEvaluationView v) {
        return v.picAdapter;
    }

    public static View getSubmitView(WeShopEvaluationView v) {
        return v.submitView;
    }

    public static List getCoverList(WeShopEvaluationView v) {
        return v.coverList;
    }

    /** The file of a MediaStore picture. */
    public static String getPicPath(WeShopEvaluationView v, long source) {
        // Matches the single row whose _ID equals source and reads its DATA column; the result is
        // null when no row matches, and the cursor is closed in finally even after the return.
        Cursor cursor = v.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DATA}, MediaStore.Images.Media._ID + "=?",
                new String[] {String.valueOf(source)}, null);
        try {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
