/*
 * Runs a shake page. setup inflates shake_view and keeps visible only the result card that matches
 * the item's uiType. It then builds the slide animation, a sound player and a shake detector,
 * registers resume and destroy callbacks on the activity, and hands over to ShakeViewHelper. Each
 * load runs ShakeLoadRunnable on a new thread with the loading flag set, and isLocked reports that
 * flag. A failure clears the flag and posts an error dialog to the main thread. Helper classes
 * fill the cards through the static accessors, most of which look up a view by id on each call,
 * and they share the result, the current item and the update runnable.
 */
package cn.zhui.client2441821.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.R;
import unnamed.ActionItem;
import unnamed.ApiConfig;
import unnamed.ContentUtil;
import unnamed.LoadResult;
import unnamed.ResultItem;
import unnamed.ShakeActionCallback;
import unnamed.ShakeAnimator;
import unnamed.ShakeDestroyCallback;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogRunnable;
import unnamed.ShakeLoadRunnable;
import unnamed.ShakeUpdateRunnable;
import unnamed.ShakeViewHelper;
import unnamed.SoundPlayer;

/**
 * A shake page (uiType 11 shop, 12 coupon, 18 product, 19 item): a shake of the device loads a
 * result and shows it as a card of the page's kind; a tap on the card runs its action.
 */
public class CShakeView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem item;
    /**
     * Bound to the main looper, so posts made from the loading thread run on the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * One ShakeUpdateRunnable, built in setup and handed out by getUpdateRunnable.
     */
    private Runnable updateRunnable;
    private ShakeDetector shakeListener;
    private SoundPlayer soundPlayer;
    private Animation resultAnimation;
    private LoadResult result;
    private ResultItem currentItem;
    /**
     * Set by startShake and cleared by onLoadFailed or by a helper calling setLoading.
     */
    private boolean loading;
    /**
     * A quarter of the activity's screen width in integer division. For example, a width of 1080
     * gives 270, and 1082 also gives 270.
     */
    private int imageSize;

    public CShakeView(Context context) {
        super(context);
    }

    /**
     * Call once after construction; item must be set before the card loop reads its uiType.
     */
    public void setup(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.item = item;
        inflate(activity, R.layout.shake_view, this);
        imageSize = activity.screenWidth / 4;
        // These are parallel arrays: cards[i] is shown only when types[i] equals the item's
        // uiType. For example, uiType 18 keeps shake_product and hides the other three, and a
        // uiType not in the list hides all four.
        int[] cards = {R.id.shake_shop, R.id.shake_coupon, R.id.shake_product, R.id.shake_item};
        int[] types = {11, 12, 18, 19};
        for (int i = 0; i < cards.length; i++) {
            findViewById(cards[i]).setVisibility(types[i] == item.uiType ? View.VISIBLE : View.GONE);
        }
        // Slides the result from its own position down by one full height of itself, with no
        // sideways motion.
        resultAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        resultAnimation.setDuration(300);
        updateRunnable = new ShakeUpdateRunnable(this);
        soundPlayer = new SoundPlayer(activity);
        // The detector reports to a ShakeAnimator bound to this view.
        shakeListener = new ShakeDetector(activity, new ShakeAnimator(this));
        activity.addResumeCallback(new ShakeActionCallback(this));
        activity.addDestroyCallback(new ShakeDestroyCallback(this));
        new ShakeViewHelper(this).startShake();
    }

    /** Loads a result off the UI thread. */
    public void startShake() {
        // The flag is set before the thread starts, so isLocked is already true when this returns.
        // This method does not check the flag, and each call starts another thread.
        loading = true;
        new Thread(new ShakeLoadRunnable(this)).start();
    }

    /** Hides the shown result, then shakes again. */
    public void resetAndShake() {
        // The old card is hidden first, so it is gone while the new load runs.
        findViewById(R.id.shake_result).setVisibility(View.GONE);
        startShake();
    }

    public void onLoadFailed() {
        // The flag is cleared before the dialog is posted, which unlocks the next shake. The
        // dialog goes through uiHandler, so it is shown on the main thread whichever thread calls
        // this.
        loading = false;
        uiHandler.post(new ShakeErrorDialogRunnable(this));
    }

    public static BaseActivity getActivity(CShakeView v) {
        return v.activity;
    }

    /** Locked while a shake loads. */
    public static boolean isLocked(CShakeView v) {
        return v.loading;
    }

    public static void setLoading(CShakeView v, boolean loading) {
        v.loading = loading;
    }

    public static int getItemType(CShakeView v) {
        return v.item.uiType;
    }

    public static View getResultLayout(CShakeView v) {
        return v.findViewById(R.id.shake_result);
    }

    /**
     * The four card accessors follow the order of the uiType list in setup: 11, 12, 18, 19.
     */
    public static View getFirstResultView(CShakeView v) {
        return v.findViewById(R.id.shake_shop);
    }

    public static View getSecondResultView(CShakeView v) {
        return v.findViewById(R.id.shake_coupon);
    }

    public static View getThirdResultView(CShakeView v) {
        return v.findViewById(R.id.shake_product);
    }

    public static View getFourthResultView(CShakeView v) {
        return v.findViewById(R.id.shake_item);
    }

    public static Animation getResultAnimation(CShakeView v) {
        return v.resultAnimation;
    }

    public static View getHintView(CShakeView v) {
        return v.findViewById(R.id.shake_hint);
    }

    public static SoundPlayer getSoundPlayer(CShakeView v) {
        return v.soundPlayer;
    }

    public static AnimationDrawable getShakeAnimation(CShakeView v) {
        // Expects shake_image to hold an AnimationDrawable; any other drawable makes the cast
        // throw ClassCastException.
        return (AnimationDrawable) ((ImageView) v.findViewById(R.id.shake_image)).getDrawable();
    }

    public static ShakeDetector getShakeListener(CShakeView v) {
        return v.shakeListener;
    }

    public static LoadResult getResult(CShakeView v) {
        return v.result;
    }

    public static void setResult(CShakeView v, LoadResult result) {
        v.result = result;
    }

    /** The shake endpoint of the page's item. */
    public static String getRequestUrl(CShakeView v) {
        // Built fresh on each call: the base URL for the item's prefix, then /list/Shake., the
        // page extension, a ?, and the item's query.
        return ApiConfig.getBaseUrl(v.activity, v.item.prefix) + "/list/Shake." + ApiConfig.pageExtension + "?"
                + ContentUtil.listQuery(v.item);
    }

    public static int getImageSize(CShakeView v) {
        return v.imageSize;
    }

    public static ResultItem getCurrentItem(CShakeView v) {
        return v.currentItem;
    }

    public static void setCurrentItem(CShakeView v, ResultItem item) {
        v.currentItem = item;
    }

    public static Handler getUiHandler(CShakeView v) {
        return v.uiHandler;
    }

    public static Runnable getUpdateRunnable(CShakeView v) {
        return v.updateRunnable;
    }

    public static ImageView getShopImageView(CShakeView v) {
        // The card accessors find their views again on each call and cache nothing; findViewById
        // returns null when the layout lacks the id.
        return (ImageView) v.findViewById(R.id.shake_shop_image);
    }

    public static TextView getShopNameView(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_shop_name);
    }

    public static TextView getShopInfoView(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_shop_info);
    }

    public static View getShopLayout(CShakeView v) {
        return v.findViewById(R.id.shake_shop);
    }

    public static ImageView getCouponIconView(CShakeView v) {
        return (ImageView) v.findViewById(R.id.shake_coupon_icon);
    }

    public static TextView getCouponTitleView(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_coupon_title);
    }

    public static TextView getCouponContentView(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_coupon_content);
    }

    public static ImageView getCouponImageView(CShakeView v) {
        return (ImageView) v.findViewById(R.id.shake_coupon_image);
    }

    public static View getCouponLayout(CShakeView v) {
        return v.findViewById(R.id.shake_coupon);
    }

    public static ImageView getProductImageView(CShakeView v) {
        return (ImageView) v.findViewById(R.id.shake_product_image);
    }

    public static ImageView getProductMarkView(CShakeView v) {
        return (ImageView) v.findViewById(R.id.shake_product_mark);
    }

    public static TextView getProductNameView(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_product_name);
    }

    public static TextView getProductSummaryView(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_product_summary);
    }

    public static TextView getProductNoteView(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_product_note);
    }

    public static View getProductLayout(CShakeView v) {
        return v.findViewById(R.id.shake_product);
    }

    public static ImageView getItemImageView(CShakeView v) {
        return (ImageView) v.findViewById(R.id.shake_item_image);
    }

    public static View getItemLayout(CShakeView v) {
        return v.findViewById(R.id.shake_item);
    }
}
