/*
 * bind stores the activity, item, form list and share type, and registers save-state and
 * activity-result callbacks. When no form list was given, it shows a loading dialog and runs the
 * loader on a thread. build, always posted to the UI thread, makes one widget row per field and
 * records each widget with its data as a FormField. runAction reads those widgets back through
 * valueOf into a FormSubmit URL and sends it on a thread. A result that arrives before the form is
 * loaded is stored as pending, and setLoaded replays it once.
 */
package cn.zhui.client2441821.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import cn.zhui.client2441821.component.MyRange;
import unnamed.ActionCardLayout;
import unnamed.ActionDialogInfo;
import unnamed.ActionFirstClickListener;
import unnamed.ActionHost;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionViewLoader;
import unnamed.ActivityResultHandler;
import unnamed.ApiConfig;
import unnamed.CameraCaptureListener;
import unnamed.CatalogTag;
import unnamed.CheckBoxItemLayout;
import unnamed.CommentItemLayout;
import unnamed.FormBundleSaver;
import unnamed.FormField;
import unnamed.ImageViewClickListener;
import unnamed.ItemData;
import unnamed.LoadingDialog;
import unnamed.OpenImageDialogClickListener;
import unnamed.ShareResult;
import unnamed.ShareWebpageTask;
import unnamed.SpinnerSelectListener;
import unnamed.StringPair;
import unnamed.TagCheckListener;
import unnamed.TextLimitWatcher;

/**
 * The form screen: builds one row per field of the server's form list, sends the values with the
 * form's first action and shows the answer. Loads the form itself when it has none or when an
 * action it started returns a result.
 */
public class ActionView extends RelativeLayout {
    /**
     * Item type codes that build switches on. Any other type gets a plain text field.
     */
    private static final int CHECK_BOX = 2;
    private static final int TAGS = 3;
    private static final int CATALOG = 4;
    private static final int COMMENT = 5;
    private static final int RANGE = 6;
    private static final int IMAGE = 7;
    private static final int CAMERA = 8;

    /**
     * Made on the thread that builds the view. showForm, pending results and ActionHost post
     * through it.
     */
    public final Handler handler = new Handler();
    private BaseActivity activity;
    private ActionItem item;
    private ShareResult formList;
    /** 1 or 2 when the form shares to WeChat (2: to the moments). */
    private int shareType;
    private LoadingDialog loadingDialog;
    /**
     * One loader instance is reused for each load thread.
     */
    private final Runnable loader = new ActionViewLoader(this);
    private boolean loaded;
    /**
     * With loaded false, a result is kept here with its request code, result code and data.
     * setLoaded(true) hands it on once.
     */
    private boolean pending;
    private int requestCode;
    private int resultCode;
    private Intent resultData;
    /**
     * One entry per form row, in form list order, rebuilt by each build. fieldOf and valueOf
     * search it.
     */
    private final ArrayList<FormField> formFields = new ArrayList<FormField>();
    /**
     * Each TAGS field gets one pair keyed by its field key, starting with an empty value. valueOf
     * returns the value of the first pair with a matching key.
     */
    private final ArrayList<StringPair> selectedTags = new ArrayList<StringPair>();
    private ImageView cameraView;
    /**
     * Stays empty until a photo result arrives, so a camera field sends "" until then.
     */
    private String cameraPath = "";
    /**
     * The activity's saved state, applied by the next build and then cleared.
     */
    private Bundle saved;

    public ActionView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem item, ShareResult formList, int shareType) {
        this.activity = activity;
        this.item = item;
        this.formList = formList;
        this.shareType = shareType;
        saved = activity.savedState;
        loadingDialog = LoadingDialog.create(activity);
        activity.addSaveStateCallback(new FormBundleSaver(this));
        activity.addActivityResultListener(new ActivityResultHandler(this));
        // With no form list, the form is loaded off the UI thread. Otherwise it is built now, and
        // loaded is set at once, which replays any pending result. Because showForm posts, loaded
        // becomes true just before the widgets exist.
        if (formList == null) {
            loadingDialog.show();
            new Thread(loader).start();
        } else {
            showForm(this);
            setLoaded(this, true);
        }
    }

    /** The answer of a failed load: its actions, Retry unless hidden, and Exit. */
    public void showResult(ActionDialogInfo info) {
        // The list order is the actions, then Retry unless noRetry is set, then Close, and the
        // listener gets the same array. With two actions and retry allowed, the list is [a0, a1,
        // Retry, Close].
        ArrayList<CharSequence> titles = new ArrayList<CharSequence>();
        for (ActionItem action : info.actions) {
            titles.add(action.title);
        }
        if (!info.noRetry) {
            titles.add(activity.getString(R.string.RetryString));
        }
        titles.add(activity.getString(R.string.CloseButtonString));
        CharSequence[] items = titles.toArray(new CharSequence[0]);
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(info.message)
                .setItems(items, new ActionItemClickListener(this, info, items)).show();
    }

    /** A photo taken for the camera field is shown; any other result reloads the form. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the camera. The photo is read from a fixed path under external
        // storage. If the file cannot be decoded, decodeFile returns null and the preview is
        // cleared.
        if (requestCode == 1) {
            cameraPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
                    + "Android/data/" + activity.getPackageName() + "/files/camera.jpg";
            if (cameraView != null) {
                cameraView.setImageBitmap(BitmapFactory.decodeFile(cameraPath));
            }
            return;
        }
        // Every other request code reloads the form on the loader thread.
        loadingDialog.show();
        new Thread(loader).start();
    }

    public static BaseActivity getActivity(ActionView v) {
        return v.activity;
    }

    public static ActionItem getCurrentItem(ActionView v) {
        return v.item;
    }

    public static LoadingDialog loadingDialogOf(ActionView v) {
        return v.loadingDialog;
    }

    public static Runnable loaderOf(ActionView v) {
        return v.loader;
    }

    public static ShareResult formListOf(ActionView v) {
        return v.formList;
    }

    public static void setFormList(ActionView v, ShareResult formList) {
        v.formList = formList;
    }

    public static boolean isLoaded(ActionView v) {
        return v.loaded;
    }

    /** Marks the form loaded and then hands it a result that came while it was loading. */
    public static void setLoaded(final ActionView v, Boolean loaded) {
        v.loaded = loaded;
        // Pending is cleared before the post, so a stored result replays only once.
        if (loaded && v.pending) {
            v.pending = false;
            v.handler.post(new Runnable() {
                public void run() {
                    v.onActivityResult(v.requestCode, v.resultCode, v.resultData);
                }
            });
        }
    }

    public static boolean isPending(ActionView v) {
        return v.pending;
    }

    public static void setPending(ActionView v, Boolean pending) {
        v.pending = pending;
    }

    public static void setRequestCode(ActionView v, int requestCode) {
        v.requestCode = requestCode;
    }

    public static void setResultCode(ActionView v, int resultCode) {
        v.resultCode = resultCode;
    }

    public static void setResultData(ActionView v, Intent data) {
        v.resultData = data;
    }

    public static ArrayList<FormField> getFormFields(ActionView v) {
        return v.formFields;
    }

    public static ArrayList<StringPair> getSelectedTags(ActionView v) {
        return v.selectedTags;
    }

    /** Sends the form's values with action item and extra parameters; the answer shows when it comes. */
    public static void runAction(ActionView v, BaseActivity activity, ActionItem item, String extra) {
        // The URL is built from the base for the item's prefix plus /action/FormSubmit with
        // ActionID and ZID. extra is appended as it is, so a non-empty extra must start with "&".
        StringBuilder url = new StringBuilder(ApiConfig.getBaseUrl(activity, item.prefix))
                .append("/action/FormSubmit.").append(ApiConfig.pageExtension)
                .append("?ActionID=").append(item.actionId).append("&ZID=").append(item.zid).append(extra);
        // Each field adds &key=value, both URL-encoded. Key "name" with value "a b" adds
        // "&name=a+b".
        for (FormField field : v.formFields) {
            url.append('&').append(URLEncoder.encode(field.item.key)).append('=')
                    .append(URLEncoder.encode(v.valueOf(field)));
        }
        url.append(ApiConfig.getCommonParams(activity));
        // The request runs on its own thread, and ActionHost gets this view's handler for its
        // reply.
        new Thread(new ActionHost(activity, item, url.toString(), v.handler)).start();
        // Share types 1 and 2 also start a share task from the fields keyed image, url,
        // description and title. Type 2 passes true.
        if (v.shareType == 1 || v.shareType == 2) {
            new ShareWebpageTask(v.fieldOf("image").item.sourceId, v.valueOf(v.fieldOf("url")),
                    v.valueOf(v.fieldOf("description")), v.valueOf(v.fieldOf("title")), v.shareType == 2).execute();
        }
    }

    /** Builds the form on the UI thread; callable from the loader's thread. */
    public static void showForm(final ActionView v) {
        // Posting lets the loader's worker thread call this without touching views itself.
        v.handler.post(new Runnable() {
            public void run() {
                v.build();
            }
        });
    }

    /**
     * Returns the first field with that key, or null if none has it.
     */
    private FormField fieldOf(String key) {
        for (FormField field : formFields) {
            if (field.item.key.equals(key)) {
                return field;
            }
        }
        return null;
    }

    /**
     * Values are read by widget kind. An EditText (text, range and comment rows) gives its text. A
     * Spinner gives the option value at the selected position. A CheckBox gives "1" or "0". CAMERA
     * gives cameraPath. Any other kind falls through to the tag pairs and otherwise gives "".
     */
    private String valueOf(FormField field) {
        if (field.view instanceof EditText) {
            return ((EditText) field.view).getText().toString();
        } else if (field.view instanceof Spinner) {
            int position = ((Spinner) field.view).getSelectedItemPosition();
            // A position of -1 (nothing selected) or one past the options gives "".
            return position >= 0 && position < field.options.size() ? field.options.get(position).value : "";
        } else if (field.view instanceof CheckBox) {
            return ((CheckBox) field.view).isChecked() ? "1" : "0";
        } else if (field.item.itemType == CAMERA) {
            return cameraPath;
        }
        for (StringPair pair : selectedTags) {
            if (pair.first.equals(field.item.key)) {
                return pair.second;
            }
        }
        return "";
    }

    private void build() {
        Context context = getContext();
        // Views and both lists are cleared, so a rebuild after a reload does not duplicate fields
        // or tag pairs.
        removeAllViews();
        formFields.clear();
        selectedTags.clear();
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        for (ItemData data : formList.fields) {
            TextView label = new TextView(context);
            label.setText(data.title);
            form.addView(label);
            View view;
            switch (data.itemType) {
                case CHECK_BOX: {
                    CheckBoxItemLayout row = new CheckBoxItemLayout(this, context);
                    row.checkBox.setChecked("1".equals(data.value));
                    form.addView(row);
                    view = row.checkBox;
                    break;
                }
                case TAGS: {
                    LinearLayout group = new LinearLayout(context);
                    // The pair exists before the boxes are checked below, because setChecked can
                    // fire the check listener.
                    selectedTags.add(new StringPair(this, data.key, ""));
                    for (CatalogTag tag : data.options) {
                        CheckBox box = new CheckBox(context);
                        box.setText(tag.label);
                        box.setTag(tag);
                        box.setOnCheckedChangeListener(new TagCheckListener(this, data));
                        // Matches are found by searching ","+value for ","+tag+",". A value of
                        // "2,5," checks the tags with values 2 and 5.
                        box.setChecked(("," + data.value).contains("," + tag.value + ","));
                        group.addView(box);
                    }
                    form.addView(group);
                    view = group;
                    break;
                }
                case CATALOG: {
                    Spinner spinner = new Spinner(context);
                    ArrayList<String> labels = new ArrayList<String>();
                    for (CatalogTag tag : data.options) {
                        labels.add(tag.label);
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, labels);
                    adapter.setDropDownViewResource(R.layout.simple_spinner_item);
                    spinner.setAdapter(adapter);
                    form.addView(spinner);
                    view = spinner;
                    break;
                }
                case COMMENT: {
                    CommentItemLayout row = new CommentItemLayout(this, context);
                    // The watcher is added before setText, so it also sees the server's initial
                    // text.
                    row.input.addTextChangedListener(new TextLimitWatcher(this, row));
                    row.input.setText(data.value);
                    row.button.setText(data.title);
                    row.icon.setOnClickListener(new OpenImageDialogClickListener(this, data));
                    form.addView(row);
                    view = row.input;
                    break;
                }
                case RANGE: {
                    // The range's own EditText is recorded for the row, so valueOf reads its text.
                    MyRange range = new MyRange(context, data.max);
                    MyRange.getEditText(range).setText(data.value);
                    form.addView(range);
                    view = MyRange.getEditText(range);
                    break;
                }
                case IMAGE: {
                    ImageView image = new ImageView(context);
                    // The image loads at half the screen width in both sides.
                    activity.imageLoader.loadImage(activity, data.sourceId, image, activity.defaultImage,
                            activity.screenWidth / 2, activity.screenWidth / 2, null, 0);
                    image.setOnClickListener(new ImageViewClickListener(this, data));
                    form.addView(image);
                    view = image;
                    break;
                }
                case CAMERA: {
                    Button capture = new Button(context);
                    capture.setText(data.title);
                    capture.setOnClickListener(new CameraCaptureListener(this));
                    cameraView = new ImageView(context);
                    form.addView(capture);
                    form.addView(cameraView);
                    view = cameraView;
                    break;
                }
                default: {
                    EditText edit = new EditText(context);
                    edit.setText(data.value);
                    form.addView(edit);
                    view = edit;
                }
            }
            // A saved value overrides the server's value. EditTexts take the saved string and
            // Spinners the saved position; other kinds ignore it.
            if (saved != null && saved.containsKey(data.key)) {
                if (view instanceof EditText) {
                    ((EditText) view).setText(saved.getString(data.key));
                } else if (view instanceof Spinner) {
                    ((Spinner) view).setSelection(saved.getInt(data.key));
                }
            }
            formFields.add(new FormField(view, data));
        }
        // A field whose childKey names another field's key has its widget cast to Spinner and
        // linked to that child. A childKey therefore has to be on a spinner field.
        for (FormField source : formFields) {
            for (FormField child : formFields) {
                if (source.item.childKey.length() > 0 && source.item.childKey.equals(child.item.key)) {
                    ((Spinner) source.view).setOnItemSelectedListener(new SpinnerSelectListener(this, child, source));
                }
            }
        }
        // Cleared so that a rebuild after a reload shows the server's values.
        saved = null;
        // The action card is added only when the form has actions, and its button uses the first
        // action's title.
        if (formList.items.size() > 0) {
            ActionCardLayout card = new ActionCardLayout(this, context);
            TextView title = new TextView(context);
            title.setText(formList.title);
            card.leftPanel.addView(title);
            card.button.setText(formList.items.get(0).title);
            card.button.setOnClickListener(new ActionFirstClickListener(this, formList));
            form.addView(card);
        }
        // The whole form scrolls inside a view that fills this layout.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(form);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
