/*
 * Shows the emoji grid of the input method in a RecyclerView. The item count is set from outside,
 * binding is passed to the presenter, and each holder sets up its tap, long-press, touch and hover
 * handling in onResult once it has an EmojiBean. A tap either commits the emoji or opens its skin
 * popup. A long press shows a drag preview, commits once, and then keeps committing on a
 * main-thread handler until the finger lifts or, for a cancelable committer, slides off the image.
 * Bitmaps come from a shared LRU cache that is filled on demand.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EmojiAdapter extends ItemClickAdapter {

    public Context context;
    public EmojiPresenter presenter;
    public EmojiSelectionManager selectionManager;
    public TipPresenter dragCallback;
    public EmojiInteraction selector;
    /**
     * getItemCount returns this value as it stands and nothing here derives it, so setItemCount
     * must be called whenever the shown list changes.
     */
    public int itemCount;

    public EmojiAdapter(Context context, EmojiPresenter presenter, TipPresenter dragCallback,
                        EmojiInteraction selector) {
        AppMethodBeat.i(136327);
        this.context = context;
        // Layout info whose paddings and item size are applied by every holder and used by
        // handleLongClick to locate the drawn image.
        this.selectionManager = ModuleManager2.get(com.baidu.input.emotion.cocomodule.IEmotion.class).getEmotionManager().getLayoutInfo();
        this.presenter = presenter;
        this.dragCallback = dragCallback;
        this.selector = selector;
        AppMethodBeat.o(136327);
    }

    /** Runs the commits of a held emoji. */
    public final Handler repeatHandler = new Handler(Looper.getMainLooper());
    /** The held emoji's commits; null while no emoji is held. */
    public RepeatCommitter repeatCommitter;
    /**
     * Each step commits and then posts itself again after the committer's current delay, so
     * commits continue as a chain. The chain ends when repeatCommitter is cleared or the callback
     * is removed.
     */
    public final Runnable repeatStep = new Runnable() {
        @Override
        public void run() {
            RepeatCommitter committer = repeatCommitter;
            if (committer != null) {
                committer.commit();
                repeatHandler.postDelayed(this, committer.getDelay());
            }
        }
    };

    /** After its long press the held emoji is committed again and again, until the finger lets go. */
    public void startRepeat(RepeatCommitter committer) {
        // Cancels any earlier chain first, so only one committer posts at a time.
        stopRepeat();
        // The committer is reset before its first delay is read.
        committer.reset();
        repeatCommitter = committer;
        repeatHandler.postDelayed(repeatStep, committer.getDelay());
    }

    public void stopRepeat() {
        // Removing the callback drops a pending step. Clearing the field stops a step that is
        // already running from posting itself again.
        repeatHandler.removeCallbacks(repeatStep);
        repeatCommitter = null;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }


    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        AppMethodBeat.i(136337);
        // The cast holds because onCreateViewHolder only creates EmojiViewHolder.
        bindItem((EmojiViewHolder) holder, pos);
        AppMethodBeat.o(136337);
    }

    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(136339);
        EmojiViewHolder holder = inflateViewHolder(parent, viewType);
        AppMethodBeat.o(136339);
        return holder;
    }

    public void bindItem(EmojiViewHolder holder, int position) {
        AppMethodBeat.i(136330);
        presenter.bindSetting(holder, position);
        AppMethodBeat.o(136330);
    }

    public EmojiViewHolder inflateViewHolder(ViewGroup container, int type) {
        AppMethodBeat.i(136328);
        // attachToRoot is false because RecyclerView attaches item views itself.
        EmojiViewHolder holder = new EmojiViewHolder(LayoutInflater.from(context).inflate(LayoutIds5.emoji_show_item, container, false));
        AppMethodBeat.o(136328);
        return holder;
    }

    /**
     * Emoji表情的ViewHolder
     */
    public class EmojiViewHolder extends RecyclerView.ViewHolder implements ResultListener2 {

        public ImageView imageView;
        public final AccessibilityHelper4 tooltipHelper = new AccessibilityHelper4();

        public EmojiViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(131014);
            // Every holder gets the same padding and item size from selectionManager.
            imageView = itemView.findViewById(ViewIds6.emoji_image);
            //设置padding值和宽高
            imageView.setPadding(selectionManager.getPaddingHorizontal(), selectionManager.getPaddingTop(),
                    selectionManager.getPaddingHorizontal(), selectionManager.getPaddingBottom());
            imageView.getLayoutParams().width = selectionManager.getItemWidth();
            imageView.getLayoutParams().height = selectionManager.getItemHeight();
            AppMethodBeat.o(131014);
        }

        @Override
        public void onResult(final EmojiBean emojiBean) {
            AppMethodBeat.i(131015);
            //单击
            imageView.setOnClickListener(v -> {
                AppMethodBeat.i(131017);
                // A tap on an emoji that has skins but no skin chosen yet opens (or closes) its skin
                // popup. Otherwise the emoji is committed through the presenter, and the app
                // restriction hint is checked.
                if (selector.isSkinLocked(emojiBean)) {
                    selector.onEmojiClick(emojiBean, imageView);
                } else {
                    presenter.bindItem(emojiBean);
                    presenter.onItemClicked(emojiBean);
                    selector.checkAppRestriction(emojiBean);
                }
                AppMethodBeat.o(131017);
            });
            //长按
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AppMethodBeat.i(140005);
                    // A long press on an emoji with skins opens its skin popup and consumes the
                    // event. Otherwise it falls back to the drag preview.
                    if (selector.isSkinEnabled(emojiBean)) {
                        selector.onAnchorClick(emojiBean, imageView);
                        AppMethodBeat.o(140005);
                        return true;
                    }
                    selector.checkAppRestriction(emojiBean);
                    boolean val = handleLongClick(emojiBean);
                    AppMethodBeat.o(140005);
                    return val;
                }
            });

            // Returns false so the event still reaches click and long-click handling.
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    AppMethodBeat.i(130882);
                    int action = event.getAction();
                    // Any lift or cancel hides the drag preview, whether or not a repeat is
                    // running.
                    if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_POINTER_UP)
                            && dragCallback != null) {
                        dragCallback.release();
                    }
                    RepeatCommitter committer = repeatCommitter;
                    // Stops the repeat on lift or cancel, and also on a move outside the view's
                    // bounds when the committer is cancelable. Example: on a view 100 pixels wide,
                    // a move at x 105 stops a cancelable repeat, but x 50 does not.
                    if (committer != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                            || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_MOVE && committer.isCancelable()
                            && (event.getX() < 0 || event.getY() < 0 || event.getX() > v.getWidth() || event.getY() > v.getHeight()))) {
                        stopRepeat();
                    }
                    AppMethodBeat.o(130882);
                    return false;
                }
            });

            imageView.setOnHoverListener((v, event) -> {
                AppMethodBeat.i(131016);
                int action = event.getAction();

                // Looked up on every hover event, though only enter and exit use it.
                String emojiEn = EmojiDictionary.getInstance().getEmojiConfig(emojiBean.getEmojiId(), (byte) 3);
                if (action == MotionEvent.ACTION_HOVER_ENTER || action == MotionEvent.ACTION_HOVER_EXIT) {
                    tooltipHelper.sendAccessibilityEvent(v, emojiEn, event);
                }
                AppMethodBeat.o(131016);
                // Returning true consumes all hover events on the image.
                return true;
            });

            imageView.setImageBitmap(loadEmojiBitmap(emojiBean));

            AppMethodBeat.o(131015);
        }
        private boolean handleLongClick(EmojiBean emojiBean) {
            AppMethodBeat.i(140008);
            // With no drawable there is no preview, and returning false leaves the long press
            // unconsumed.
            if(imageView == null || imageView.getDrawable()==null){
                AppMethodBeat.o(140008);
                return false;
            }
            // The content size leaves out padding. Example: a 100x100 view with horizontal padding
            // 10, top 8 and bottom 12 gives an 80x80 area.
            int w = imageView.getWidth() - (selectionManager.getPaddingHorizontal() << 1);
            int h = imageView.getHeight() - selectionManager.getPaddingTop() - selectionManager.getPaddingBottom();

            // The preview gets a new Drawable from the constant state instead of the image view's
            // own instance.
            Drawable drawable = imageView.getDrawable().getConstantState().newDrawable();

            int[] srcLocation = new int[2];
            imageView.getLocationInWindow(srcLocation);

            int[] imageViewLocation = new int[2];
            ServiceLocator2.get(ImeHost.class).getLayoutSettings().getRootView().getLocationInWindow(imageViewLocation);

            // The position is taken relative to the root view, shifted left by
            // candidateWidthLandscape, then moved inward by the padding. Example: view at window x
            // 300, root at x 20, candidateWidthLandscape 0 and padding 10 give left 290.
            int left = srcLocation[0] - imageViewLocation[0] - ImeGlobal.candidateWidthLandscape;
            int top = srcLocation[1] - imageViewLocation[1];

            left = left + selectionManager.getPaddingHorizontal();
            top = top + selectionManager.getPaddingTop();
            Rect rect = new Rect(left, top, left + w, top + h);

            if (dragCallback != null) {
                dragCallback.show(drawable, rect, emojiBean);
            }
            // Commits once right away; the repeat adds further commits after the committer's
            // delay.
            presenter.onItemClicked(emojiBean);
            startRepeat(new DefaultEmojiCommitHandler(presenter.getItemText(emojiBean)));
            AppMethodBeat.o(140008);
            return true;
        }
    }


    /**
     * The cache key is built from both the emoji id and the skin's key, so the lookup depends on
     * the skin. On a miss, the bitmap for that skin is built and stored for later binds.
     */
    public static Bitmap loadEmojiBitmap(EmojiBean emojiBean) {
        AppMethodBeat.i(136332);
        String key = emojiBean.getEmojiId() + emojiBean.getSkinInfo().getKey();
        BitmapLruCache bitmapLruCache = BitmapLruCache.getInstance();
        Bitmap bitmap = bitmapLruCache.get(key);
        if (bitmap == null) {
            EmojiDictionary emojiPicsManager = EmojiDictionary.getInstance();
            bitmap = emojiPicsManager.createEmojiSource().getEmojiBitmap(emojiBean.getEmojiId(), emojiBean.getSkinInfo());
            bitmapLruCache.put(key, bitmap);
        }
        AppMethodBeat.o(136332);
        return bitmap;
    }
}
