/*
 * Builds a vertical bar with a toggle button above a menu ListView that starts hidden, and slides
 * that list in from the left or out to the left when toggled. Two flags hold the state: open and
 * animating. toggle reads both flags but writes neither. Only the static setters change them, and
 * setOpen also sets the list's visibility. The button's click listener and each animation listener
 * are built with the bar itself, and the static accessors give outside classes its private fields.
 */
package cn.zhui.client2441821.view;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2441821.R;
import cn.zhui.client2441821.component.ImgTxtButton;
import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.MenuAdapter;
import unnamed.MenuCloseAnimationListener;
import unnamed.MenuOpenAnimationListener;
import unnamed.MenuToggleClickListener;

/**
 * The slide menu of a page: a button that slides the rows in and out. Rows: 100 home, 101 back,
 * 102 refresh, 105 reload, any other an action.
 */
public class BaseMenuBar extends LinearLayout {
    /** What the page does for the refresh and reload rows. */
    public interface MenuListener {
        void refresh();

        void reload();
    }

    /**
     * Held only so that imageLoaderOf can hand it out; the bar itself never uses it.
     */
    private final ImageLoader imageLoader;
    private final MenuListener menuListener;
    private final ListView rows;
    /**
     * Starts false, which matches the list starting GONE; only setOpen changes it.
     */
    private boolean open;
    /**
     * While this is true, toggle returns at once; toggle never sets it, so only setAnimating can
     * clear it.
     */
    private boolean animating;

    public BaseMenuBar(Activity activity, ArrayList<ActionItem> items, String key, ImageLoader imageLoader,
                       MenuListener menuListener) {
        super(activity);
        setOrientation(VERTICAL);
        this.imageLoader = imageLoader;
        this.menuListener = menuListener;
        ImgTxtButton button = new ImgTxtButton(activity, android.R.drawable.ic_menu_more, activity.getString(R.string.menu_button));
        button.setOnClickListener(new MenuToggleClickListener(this));
        addView(button);
        rows = new ListView(activity);
        rows.setAdapter(new MenuAdapter(this, activity, items, key));
        // Hidden until the first toggle, so a new bar shows only the button.
        rows.setVisibility(GONE);
        addView(rows);
    }

    /** Slides the rows in when closed, out when open; ignored while sliding. */
    public void toggle() {
        if (animating) {
            return;
        }
        Animation slide;
        if (open) {
            // Closing slides from x offset 0 to minus one full width of the list; the list stays
            // VISIBLE during the slide and goes GONE only through setOpen(false).
            slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, 0, 0, 0, 0);
            slide.setAnimationListener(new MenuCloseAnimationListener(this));
        } else {
            // Made visible before the animation starts, because a GONE view is not drawn and the
            // slide-in would not be seen.
            rows.setVisibility(VISIBLE);
            // Opening slides from minus one full width to 0, so the rows enter from the left edge.
            slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0, 0, 0, 0, 0);
            slide.setAnimationListener(new MenuOpenAnimationListener(this));
        }
        // Both directions take 250 ms.
        slide.setDuration(250);
        rows.startAnimation(slide);
    }

    public static ImageLoader imageLoaderOf(BaseMenuBar bar) {
        return bar.imageLoader;
    }

    public static MenuListener menuListenerOf(BaseMenuBar bar) {
        return bar.menuListener;
    }

    public static void setAnimating(BaseMenuBar bar, boolean animating) {
        bar.animating = animating;
    }

    public static void setOpen(BaseMenuBar bar, boolean open) {
        bar.open = open;
        // Visibility always follows the flag, so a caller cannot leave it open but hidden.
        bar.rows.setVisibility(open ? VISIBLE : GONE);
    }
}
