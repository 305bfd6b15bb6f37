/*
 * Turns a module's blocks into views stacked in a vertical layout and rebuilds everything from
 * scratch on each build or load. All roller blocks of one build share a single Handler and a
 * single daemon Timer that runs RollerTimerTask every 3000 ms, while each gallery block starts its
 * own daemon scroll thread. The static front field names the page that was built or gained window
 * focus most recently, and onDetachedFromWindow stops the timer and interrupts the scroll threads.
 * Every block view and listener is constructed with this layout, and the static accessors expose
 * its state and helpers to code that holds it.
 */
package cn.zhui.client2441821.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client2441821.BaseActivity;
import unnamed.ContentUtil;
import unnamed.FrameImageModuleView;
import unnamed.FrameImageTileView;
import unnamed.GalleryPageLayout;
import unnamed.GridModuleView;
import unnamed.ImageLoader;
import unnamed.ListModuleTabView;
import unnamed.ListModuleView;
import unnamed.Module;
import unnamed.ModuleAutoScrollTask;
import unnamed.ModuleBlock;
import unnamed.ModuleEntryClickListener;
import unnamed.FrameTileClickListener;
import unnamed.ModuleGridAdapter;
import unnamed.ModuleItemView;
import unnamed.ModuleListAdapter;
import unnamed.ModuleListItemClickListener;
import unnamed.ModulePage;
import unnamed.RollerFlipHandler;
import unnamed.PointGalleryEntryClickListener;
import unnamed.LayoutBlockClickListener;
import unnamed.ModulePageOpenListener;
import unnamed.RollerTimerTask;
import unnamed.ModulePageTouchCallbackImpl;
import unnamed.ModuleStyle;
import unnamed.ModuleTabItemClickListener;
import unnamed.PageTouchCallback;
import unnamed.PointAutoScrollTask;
import unnamed.PointGalleryView;
import unnamed.PointPageSelectListener;
import unnamed.RollerModuleView;
import unnamed.SearchBoxView;
import unnamed.SearchClickListener;
import unnamed.ViewPlaceholderLayout;

/**
 * Builds a module's blocks natively, one below the other, each under its title: grid, list, tabs,
 * roller, point gallery, gallery, frame image, search box, named layout. An entry runs its default
 * action. `handler` turns every roller on the timer's message 1.
 */
public class ModulePageLayout extends LinearLayout {
    /**
     * Created with the first roller block of a build; it reads rollers, rollerIndexes and
     * currentIndex of this page.
     */
    public Handler handler;
    /** The page in front: only it turns its roller and galleries. */
    private static ModulePageLayout front;
    /**
     * The host given to build; when null, getActivity falls back to this view's context.
     */
    private Activity activity;
    /**
     * Parallel by index with firstPageStates and read by isLocked; build only clears both lists,
     * and other code reaches them through the static getters.
     */
    private final ArrayList<Boolean> touchStates = new ArrayList<Boolean>();
    private final ArrayList<Boolean> firstPageStates = new ArrayList<Boolean>();
    /**
     * Scratch index of the roller being turned: the handler loads a roller's saved index here
     * before its turn and stores it back after, so the index accessors act on that roller.
     */
    private int currentIndex;
    private final ArrayList<Handler> rollers = new ArrayList<Handler>();
    private final ArrayList<Integer> rollerIndexes = new ArrayList<Integer>();
    /**
     * Created only for a roller block, and cancelled and dropped at the start of each build.
     */
    private Timer timer;
    /**
     * Every scroll thread this page starts, kept so that onDetachedFromWindow can interrupt them.
     */
    private final ArrayList<Thread> scrollers = new ArrayList<Thread>();
    /**
     * Set only when the host is a BaseActivity; dispatchTouchEvent skips it while it is null.
     */
    private PageTouchCallback touchCallback;
    /**
     * Made lazily by getImageLoader and then shared by every block of this page.
     */
    private ImageLoader imageLoader;

    public ModulePageLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Builds the blocks of module into this layout (activity: the host, null for this view's context). */
    public boolean build(Module module, Activity activity) {
        // Stored before getActivity is called below, so a host that is passed in takes precedence
        // over the view's context.
        this.activity = activity;
        // The page being built takes over as the page in front.
        front = this;
        // Clearing the views, lists and old timer lets load rebuild the page without doubling
        // views or rollers.
        removeAllViews();
        touchStates.clear();
        firstPageStates.clear();
        currentIndex = 0;
        rollers.clear();
        rollerIndexes.clear();
        // The old timer is cancelled and dropped so that the first roller of this build creates a
        // fresh handler and timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (getActivity(this) instanceof BaseActivity) {
            touchCallback = new ModulePageTouchCallbackImpl(this, (BaseActivity) getActivity(this));
        }
        Context context = getContext();
        for (ModuleBlock block : module.blocks) {
            ModuleStyle ms = block.style;
            // A block with an empty title gets no title row, and a search block shows its title
            // inside its own label instead.
            if (!block.title.equals("") && block.type != ModuleBlock.SEARCH) {
                ModuleItemView title = new ModuleItemView(this, context, ms, false);
                title.label.setText(block.title);
                addView(title);
            }
            switch (block.type) {
                case ModuleBlock.GRID:
                    GridModuleView grid = new GridModuleView(this, context);
                    // A column count of 0 or less still gives one column.
                    grid.grid.setNumColumns(Math.max(1, ms.columnCount));
                    grid.grid.setAdapter(new ModuleGridAdapter(this, context, block.pages, ms.mode, ms));
                    grid.grid.setOnItemClickListener(new ModuleListItemClickListener(this, block.pages));
                    addView(grid);
                    break;
                case ModuleBlock.LIST:
                    ListModuleView list = new ListModuleView(this, context);
                    list.list.setAdapter(new ModuleListAdapter(this, context, block.pages, ms));
                    list.list.setOnItemClickListener(new ModuleListItemClickListener(this, block.pages));
                    addView(list);
                    break;
                case ModuleBlock.TABS:
                    ListModuleTabView tabs = new ListModuleTabView(this, context);
                    tabs.list.setAdapter(new ModuleListAdapter(this, context, block.pages, ms));
                    tabs.list.setOnItemClickListener(new ModuleTabItemClickListener(this, block.pages));
                    addView(tabs);
                    break;
                case ModuleBlock.ROLLER:
                    RollerModuleView roller = new RollerModuleView(this, context);
                    // The flip handler gets this block's page count and its own list adapter.
                    rollers.add(new RollerFlipHandler(this, block.pages.size(), roller,
                            ms, new ModuleListAdapter(this, context, block.pages, ms), null));
                    rollerIndexes.add(0);
                    // timer is null only for the first roller of this build, so later rollers just
                    // join the lists that the existing handler walks.
                    if (timer == null) {
                        handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                // Each roller of the page turns from its own page index.
                                for (int i = 0; front == ModulePageLayout.this && i < rollers.size(); i++) {
                                    // Swaps roller i's saved index in and out around its turn; the
                                    // loop stops as soon as another page is in front.
                                    currentIndex = rollerIndexes.get(i);
                                    rollers.get(i).handleMessage(msg);
                                    rollerIndexes.set(i, currentIndex);
                                }
                            }
                        };
                        // Timer(true) runs its thread as a daemon; the task runs once right away
                        // and then every 3000 ms.
                        timer = new Timer(true);
                        timer.schedule(new RollerTimerTask(this), 0, 3000);
                    }
                    addView(roller);
                    break;
                case ModuleBlock.POINT_GALLERY:
                    PointGalleryView points = new PointGalleryView(this, context);
                    // Mode 1 marks the point gallery, and the same adapter object is cast back to
                    // serve as the click listener.
                    points.gallery.setAdapter(new EntryAdapter(block, 1));
                    points.gallery.setOnItemClickListener((EntryAdapter) points.gallery.getAdapter());
                    points.gallery.setOnItemSelectedListener(new PointPageSelectListener(this, points));
                    // The indicator's page count equals the number of entries.
                    points.pageIndicator.setPageCount(block.pages.size());
                    scroll(new PointAutoScrollTask(this, points, block.pages));
                    addView(points);
                    break;
                case ModuleBlock.GALLERY:
                    GalleryPageLayout gallery = new GalleryPageLayout(this, context);
                    gallery.gallery.setAdapter(new EntryAdapter(block, 0));
                    gallery.gallery.setOnItemClickListener((EntryAdapter) gallery.gallery.getAdapter());
                    scroll(new ModuleAutoScrollTask(this, gallery, block.pages, ms));
                    addView(gallery);
                    break;
                case ModuleBlock.FRAME_IMAGE:
                    addFrameImages(block);
                    break;
                case ModuleBlock.SEARCH:
                    SearchBoxView search = new SearchBoxView(this, context);
                    search.label.setText(block.title);
                    search.label.setOnClickListener(new SearchClickListener(this, search, ms));
                    addView(search);
                    break;
                case ModuleBlock.LAYOUT:
                    // Only the first entry is bound to a click, and none is bound when the block
                    // has no entries.
                    ViewPlaceholderLayout named = new ViewPlaceholderLayout(this, context, ms.layoutName);
                    if (block.pages.size() > 0) {
                        named.setOnClickListener(new LayoutBlockClickListener(this, block.pages.get(0)));
                    }
                    addView(named);
                    break;
                default:
                    // An unknown type adds no view, though its title row may already have been
                    // added above.
                    ContentUtil.logInfo("no module block of type " + block.type);
                    break;
            }
        }
        return true;
    }

    /** Builds module again, on a reload of its page. */
    public void load(Module module, Activity activity) {
        build(module, activity);
    }

    /** One entry: one frame image over the width; several: a row of tiles. */
    private void addFrameImages(ModuleBlock block) {
        // Each entry gets an equal share of the content width: with 720 px across 3 entries, each
        // image is 240 by 120. With no entries the divisor stays 1 and an empty row is added.
        int width = getContentWidth(this) / Math.max(1, block.pages.size());
        LinearLayout row = new LinearLayout(getContext());
        for (ModulePage page : block.pages) {
            FrameImageView image;
            // A lone entry gets the full frame view and the entry listener; several entries get
            // tiles and the tile listener.
            if (block.pages.size() == 1) {
                FrameImageModuleView frame = new FrameImageModuleView(this, getContext());
                frame.setOnClickListener(new ModuleEntryClickListener(this, page));
                image = frame.image;
                row.addView(frame);
            } else {
                FrameImageTileView tile = new FrameImageTileView(this, getContext());
                tile.setOnClickListener(new FrameTileClickListener(this, page));
                image = tile.image;
                row.addView(tile);
            }
            // The height is half the width, so every frame image is 2:1.
            image.setLayoutParams(new LinearLayout.LayoutParams(width, width / 2));
            getImageLoader(this).loadImage(getContext(), ContentUtil.getImageUrl(getContext(), page.imageUrl, width, width / 2),
                    image, getDefaultImage(this), width, width / 2, null, 0);
        }
        addView(row);
    }

    /** Starts a gallery's scroll task, which runs until the page goes; it must not keep the process
     *  alive. */
    private void scroll(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
        scrollers.add(thread);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Only gaining focus changes front, and losing focus leaves it as it is, so a page whose
        // window regains focus has its rollers turn again.
        if (hasWindowFocus) {
            front = this;
        }
    }

    /** Whether view is on the page in front. */
    static boolean inFront(View view) {
        // Walks up through the parents to the nearest ModulePageLayout; a parent that is not a
        // View ends the walk with null.
        while (view != null && !(view instanceof ModulePageLayout)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        // A view outside any page counts as in front only while no page has been built yet.
        return view == front;
    }

    /** A page that has gone stops turning its roller and galleries. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops further timer runs; interrupt only asks each scroll thread to stop, and
        // the thread ends only if its task reacts to the interrupt.
        if (timer != null) {
            timer.cancel();
        }
        for (Thread scroller : scrollers) {
            scroller.interrupt();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchCallback != null) {
            // The callback sees every event before normal dispatch, including events the children
            // consume, and its result does not change dispatch.
            touchCallback.onPageTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /** The images of a gallery block; a tap runs the entry's default action (mode 1: point gallery). */
    private class EntryAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        private final ModuleBlock block;
        private final int mode;

        EntryAdapter(ModuleBlock block, int mode) {
            this.block = block;
            this.mode = mode;
        }

        public int getCount() {
            return block.pages.size();
        }

        public Object getItem(int position) {
            return block.pages.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View view, ViewGroup parent) {
            // The width is the screen width divided by the column count (at least 1): 1080 px with
            // 2 columns gives 540 by 270.
            int width = getScreenWidth(ModulePageLayout.this) / Math.max(1, block.style.columnCount);
            ImageView image = (ImageView) view;
            // A recycled view is reused as it is: size and scale are set only on a new view, and
            // the image is loaded again on every call.
            if (image == null) {
                image = new ImageView(getContext());
                image.setLayoutParams(new Gallery.LayoutParams(width, width / 2));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            String url = block.pages.get(position).imageUrl;
            getImageLoader(ModulePageLayout.this).loadImage(getContext(), ContentUtil.getImageUrl(getContext(), url, width, width / 2),
                    image, getDefaultImage(ModulePageLayout.this), width, width / 2, null, 0);
            return image;
        }

        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ModulePage page = block.pages.get(position);
            // Mode 1 (point gallery) and mode 0 use different open listeners, and each is run at
            // once on the tapped view.
            if (mode == 1) {
                new PointGalleryEntryClickListener(ModulePageLayout.this, page).onClick(view);
            } else {
                new ModulePageOpenListener(ModulePageLayout.this, page).onClick(view);
            }
        }
    }

    public static ArrayList<Boolean> getTouchStates(ModulePageLayout layout) {
        return layout.touchStates;
    }

    public static ArrayList<Boolean> getFirstPageStates(ModulePageLayout layout) {
        return layout.firstPageStates;
    }

    /** Locked while a gallery is touched away from its first item: a rightward swipe is the gallery's. */
    public static boolean isLocked(ModulePageLayout layout) {
        // firstPageStates must hold at least as many entries as touchStates, or the lookup throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < layout.touchStates.size(); i++) {
            if (layout.touchStates.get(i) && !layout.firstPageStates.get(i)) {
                return true;
            }
        }
        return false;
    }

    public static Context getHostContext(ModulePageLayout layout) {
        return getActivity(layout);
    }

    public static Activity getActivity(ModulePageLayout layout) {
        // Without a host, the context must be an Activity, or the cast throws ClassCastException.
        return layout.activity != null ? layout.activity : (Activity) layout.getContext();
    }

    public static int getScreenWidth(ModulePageLayout layout) {
        return layout.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getContentWidth(ModulePageLayout layout) {
        // Uses the screen width less the horizontal padding, not this view's measured width.
        return getScreenWidth(layout) - layout.getPaddingLeft() - layout.getPaddingRight();
    }

    public static int getTextStyle(ModulePageLayout layout) {
        return Typeface.NORMAL;
    }

    public static ImageLoader getImageLoader(ModulePageLayout layout) {
        // Created on first use, so every caller on this page gets the same loader.
        if (layout.imageLoader == null) {
            layout.imageLoader = new ImageLoader();
        }
        return layout.imageLoader;
    }

    /** The image shown until an entry's image has loaded: none. */
    public static Bitmap getDefaultImage(ModulePageLayout layout) {
        return null;
    }

    public static int getCurrentIndex(ModulePageLayout layout) {
        return layout.currentIndex;
    }

    public static void setCurrentIndex(ModulePageLayout layout, int index) {
        layout.currentIndex = index;
    }

    /**
     * Moves the index of the roller being turned, and the handler saves the new value after that
     * roller's turn.
     */
    public static void advanceIndex(ModulePageLayout layout) {
        layout.currentIndex++;
    }
}
