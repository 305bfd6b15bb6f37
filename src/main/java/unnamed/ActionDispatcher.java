/*
 * Maps an ActionItem to what it opens by its actionType. Simple targets start an activity
 * directly. Targets that need data first get a task that loads off the UI thread and then opens or
 * embeds the result. The rest go through openScreen, which puts the item, the inner item and an
 * optional view flag on an intent. The caller's mode reaches the tasks unchanged, but PAY_LIST and
 * ARGUE always use mode 1. Unknown types are only logged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client2441821.ImageViewDialogActivity;
import cn.zhui.client2441821.BaseActivity;
import cn.zhui.client2441821.ChangePasswordActivity;
import cn.zhui.client2441821.ChangeUsernameActivity;
import cn.zhui.client2441821.LocalSettingsActivity;
import cn.zhui.client2441821.ManageAccountActivity;
import cn.zhui.client2441821.OptionListActivity;
import cn.zhui.client2441821.RegActivity;
import cn.zhui.client2441821.UserInfoActivity;
import cn.zhui.client2441821.MediaPlayerActivity;
import cn.zhui.client2441821.ShareActivity;
import cn.zhui.client2441821.component.LayoutRelative;
import cn.zhui.client2441821.main;
import cn.zhui.client2441821.view.ModulePageView;

/**
 * Runs actions. The switch in dispatch is the table of action types: one case per target. A
 * task built here shows its loading dialog, loads in the background and opens the target by mode:
 * 0 starts BaseActivity, 1 starts it for result 60234, below 0 embeds the view in a LayoutRelative.
 */
public final class ActionDispatcher {
    /**
     * MAP_CARD is the only constant here with no case in dispatch, so it reaches the default
     * branch and is only logged.
     */
    public static final int LIST = 1;
    public static final int MODULE_PAGE = 2;
    public static final int FORM = 3;
    public static final int CONTENT = 4;
    public static final int COMMENTS = 5;
    public static final int MEDIA = 6;
    public static final int SHARE = 7;
    public static final int IMAGE = 8;
    public static final int LOGIN = 10;
    public static final int REGISTER = 11;
    public static final int CHANGE_PASSWORD = 12;
    public static final int CHANGE_USERNAME = 13;
    public static final int MANAGE_ACCOUNT = 14;
    public static final int USER_INFO = 15;
    public static final int MAP_CARD = 16;
    public static final int OPTIONS = 17;
    public static final int LOCAL_SETTINGS = 18;
    public static final int WESHOP_LOGIN = 19;
    public static final int FAVORITES = 20;
    public static final int COMMODITY = 30;
    public static final int SHOP_DETAIL = 31;
    public static final int CART = 32;
    public static final int ORDER_SUBMIT = 33;
    public static final int PAY = 34;
    public static final int PAY_LIST = 35;
    public static final int LOGISTIC = 36;
    public static final int ARGUE = 37;
    public static final int EVALUATION = 38;
    public static final int MY_ORDERS = 39;
    public static final int FINISH = 40;
    public static final int SHOP_USER_INFO = 41;
    public static final int RECEIVER_ADDRESS = 42;
    public static final int MESSAGE_LAST = 50;
    public static final int MESSAGE_HISTORY = 51;
    public static final int FRIEND_DYNAMICS = 52;
    public static final int ALBUM = 53;
    public static final int HOME = 100;
    public static final int REFRESH = 102;
    public static final int RELOAD = 105;
    public static final int CREDIT_COMMENTS = 222;
    public static final int FINISH_FILTER = 232;
    public static final int LIST_RELOAD = 261;
    public static final int ORDER_RESULT = 200003;
    public static final int PICTURE_PICKER = 200007;
    public static final int PERSON_DETAIL = 200009;

    private ActionDispatcher() {
    }

    /** Runs item in mode 0 (a new screen). */
    public static void dispatch(Context context, ActionItem item, InnerItem inner) {
        dispatch(context, item, inner, 0, null, null);
    }

    /** Runs item: mode 0 opens, 1 opens for result 60234, below 0 embeds its view in layout. */
    public static void dispatch(Context context, ActionItem item, InnerItem inner, int mode,
                                LayoutRelative layout, RelativeLayout.LayoutParams params) {
        // A null item is ignored, so callers can pass an optional action straight through.
        if (item == null) {
            return;
        }
        // Stacked case labels, such as COMMENTS with CREDIT_COMMENTS, share one body.
        switch (item.actionType) {
            case MODULE_PAGE:
                // Module pages, lists and forms pass an empty string as an extra task argument.
                // Mode, layout and params decide inside the task whether to open or embed.
                new PageLoadTask(context, item, "", mode, inner, layout, params).execute();
                break;
            case LOGIN:
                // The context must be an Activity here, or the cast throws.
                new LoginPromptOwner((Activity) context).show();
                break;
            case REGISTER:
                // The account screens get "isExtends" set to true; OPTIONS and LOCAL_SETTINGS
                // start without it.
                context.startActivity(new Intent(context, RegActivity.class).putExtra("isExtends", true));
                break;
            case CHANGE_PASSWORD:
                context.startActivity(new Intent(context, ChangePasswordActivity.class).putExtra("isExtends", true));
                break;
            case CHANGE_USERNAME:
                context.startActivity(new Intent(context, ChangeUsernameActivity.class).putExtra("isExtends", true));
                break;
            case MANAGE_ACCOUNT:
                context.startActivity(new Intent(context, ManageAccountActivity.class).putExtra("isExtends", true));
                break;
            case USER_INFO:
                context.startActivity(new Intent(context, UserInfoActivity.class).putExtra("isExtends", true));
                break;
            case OPTIONS:
                context.startActivity(new Intent(context, OptionListActivity.class));
                break;
            case LOCAL_SETTINGS:
                context.startActivity(new Intent(context, LocalSettingsActivity.class));
                break;
            case WESHOP_LOGIN:
                // The last argument becomes a boolean extra set to true, here "WeShopLogin"; null
                // adds none.
                openScreen(context, item, inner, mode, BaseActivity.class, "WeShopLogin");
                break;
            case FAVORITES:
                new FavListLoadTask(context, item, mode, inner, layout, params).execute();
                break;
            case FORM:
                new ActionOpenTask(context, item, "", 0, mode, inner, layout, params).execute();
                break;
            case IMAGE:
                // Only the source id reaches the image viewer; the item itself is not attached.
                context.startActivity(new Intent(context, ImageViewDialogActivity.class).putExtra("SourceID", item.sourceId));
                break;
            case HOME:
                Intent home = new Intent(context, main.class);
                // CLEAR_TOP with SINGLE_TOP returns to an existing main screen and drops the
                // activities above it, instead of stacking a new one.
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(home);
                break;
            case REFRESH:
                // The main screen reloads its own content, any other activity is rebuilt by
                // recreate, and a non-activity context does nothing.
                if (context instanceof main) {
                    ((main) context).reload();
                } else if (context instanceof Activity) {
                    ((Activity) context).recreate();
                }
                break;
            case RELOAD:
                // as the slide menu's reload row: the page loads again behind its loading dialog
                if (context instanceof main) {
                    ((main) context).reload();
                } else if (context instanceof BaseActivity
                        && ((BaseActivity) context).mainLayout.getChildAt(0) instanceof ModulePageView) {
                    // The page reloads only when mainLayout's first child is a ModulePageView; any
                    // other screen is left as it is.
                    ModulePageView.onReload((ModulePageView) ((BaseActivity) context).mainLayout.getChildAt(0));
                }
                break;
            case MESSAGE_LAST:
                openScreen(context, item, inner, mode, BaseActivity.class, "MessageLast");
                break;
            case MESSAGE_HISTORY:
                openScreen(context, item, inner, mode, BaseActivity.class, "MessageHistory");
                break;
            case FRIEND_DYNAMICS:
                openScreen(context, item, inner, mode, BaseActivity.class, "FriendDynamic");
                break;
            case PERSON_DETAIL:
                openScreen(context, item, inner, mode, BaseActivity.class, "PersonDetail");
                break;
            case ALBUM:
                // The album task gets no mode, layout or params, so it always opens a new screen.
                new AlbumOpenTask(context, item).execute();
                break;
            case LIST:
            case LIST_RELOAD:
                // LIST and LIST_RELOAD load the same way.
                new ListLoadTask(context, item, "", mode, inner, layout, params).execute();
                break;
            case CONTENT:
                // Content and comments screens are chosen by the extra name ("ContentShow",
                // "CommentList") that carries the item, not through openScreen.
                context.startActivity(new Intent(context, BaseActivity.class).putExtra("ContentShow", item)
                        .putExtra("InnerItem", inner));
                break;
            case COMMENTS:
            case CREDIT_COMMENTS:
                context.startActivity(new Intent(context, BaseActivity.class).putExtra("CommentList", item));
                break;
            case SHARE:
                // Share maps the item's fields onto the share screen, with iconUrl as the image
                // and actionParam as the description.
                context.startActivity(new Intent(context, ShareActivity.class).putExtra("ActionItem", item)
                        .putExtra("Title", item.title).putExtra("ImageUrl", item.iconUrl)
                        .putExtra("Description", item.actionParam));
                break;
            case MEDIA:
                // The item's requestUrl is the media address.
                context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("MediaUrl", item.requestUrl));
                break;
            case COMMODITY:
            case SHOP_DETAIL:
            case EVALUATION:
            case FINISH:
            case ORDER_RESULT:
            case PICTURE_PICKER:
                // These types open BaseActivity with only the "ActionItem" and "InnerItem" extras
                // and no view flag.
                openScreen(context, item, inner, mode, BaseActivity.class, null);
                break;
            case CART:
                new ShopCartTask(context, item, mode, inner, layout, params).execute();
                break;
            case ORDER_SUBMIT:
                new OrderSubmitTask(context, item, mode, inner, layout, params).execute();
                break;
            case PAY:
                // Payment ignores mode, inner, layout and params.
                new PayLaunchTask(context, item).execute();
                break;
            case PAY_LIST:
                // Forced to mode 1, so an Activity caller always gets the result under request
                // code 60234.
                openScreen(context, item, inner, 1, cn.zhui.client2441821.PaylistActivity.class, null);
                break;
            case LOGISTIC:
                new LogisticLoadTask(context, item, mode, inner, layout, params).execute();
                break;
            case ARGUE:
                openScreen(context, item, inner, 1, cn.zhui.client2441821.WeShopArgueActivity.class, null);
                break;
            case MY_ORDERS:
            case FINISH_FILTER:
                new ActionRequestTask(context, item, mode, inner, layout, params).execute();
                break;
            case SHOP_USER_INFO:
                // Shop user info also hands the item's extraParams to its task.
                new UserInfoLoadTask(context, item, item.extraParams, mode, inner, layout, params).execute();
                break;
            case RECEIVER_ADDRESS:
                new ActionLaunchTask(context, item, mode, inner, layout, params).execute();
                break;
            default:
                ContentUtil.logInfo("no target for action type " + item.actionType);
                break;
        }
    }

    /** Starts target with the action; mode 1 waits for its result (60234). */
    /** Opens target on item, with the extra that names its view if any; mode 1 for result 60234. */
    private static void openScreen(Context context, ActionItem item, InnerItem inner, int mode, Class<?> target,
                                   String view) {
        // Every openScreen target receives both the "ActionItem" and "InnerItem" extras.
        android.content.Intent intent = new android.content.Intent(context, target)
                .putExtra("ActionItem", item).putExtra("InnerItem", inner);
        if (view != null) {
            intent.putExtra(view, true);
        }
        // A result needs an Activity, so any other context, or any other mode, falls back to a
        // plain start. For example, mode -1 from an embedding caller still opens a new screen,
        // since openScreen cannot embed.
        if (mode == 1 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 60234);
        } else {
            context.startActivity(intent);
        }
    }

    /** Shows a server's message, with its actions when it has any, on the UI thread. */
    public static void showMessage(Activity activity, String message, ActionDialogInfo status) {
        // runOnUiThread lets tasks and worker threads call this; status may be null, as the
        // load-error paths pass it.
        activity.runOnUiThread(new ActionResultRunnable(status, activity, message));
    }
}
