/*
 * Shows EmotionBean images in a RecyclerView, sizing every cell from ImeEventHub.shortStateZ. View
 * type 0 is a manager tile that opens ImeEmotionManageActivity; all other positions are bound by
 * TietuSearchHelper.bindItem. When a holder's onEmotionClick gets a bean with an image URL, it
 * loads the image and installs a touch listener. A tap shorter than 200 ms passes the bean to
 * helper.handleEmotion; a longer hold lets toggleCollect open a preview through
 * EmotionPanelHelper. The press fields live on the adapter rather than the holder, so the latest
 * touch on any item sets them for all items. Hooks such as onItemSelected and refreshState are
 * empty here.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;
import com.baidu.input.ImeEmotionManageActivity;

public abstract class TietuSearchAdapter2 extends ItemClickAdapter<TietuSearchAdapter2.TietuViewHolder>
{
    /**
     * Used to inflate item views, load images and start the manager activity.
     */
    public Context context;
    /**
     * Every touch event sets this to the touched holder's bean. The preview callbacks read the
     * field at the moment they fire.
     */
    public EmotionBean emotion;
    public TietuSearchHelper helper;
    public float downX;
    public float downY;
    /**
     * Set to true on ACTION_DOWN and cleared on ACTION_UP. ACTION_CANCEL leaves it unchanged.
     */
    public boolean pressed;
    /**
     * Time of the last ACTION_DOWN in milliseconds. isLongPressing measures the hold against it.
     */
    public long pressTime;
    /**
     * The item view under the last ACTION_DOWN, passed to showEmotion as the preview's first
     * argument.
     */
    public View pressedView;
    /**
     * While this is true, a held press does not open the preview.
     */
    public boolean loading;
    /**
     * Built once in the constructor, with loading_error used for both the error image and the
     * placeholder.
     */
    public final ImageLoadOptions displayOptions;
    /**
     * Opens previews through showEmotion; cancelRequests clears it.
     */
    public final EmotionPanelHelper operator;
    
    public TietuSearchAdapter2(final Context context, final TietuSearchHelper helper) {
        AppMethodBeat.i(116943);
        this.context = context;
        this.helper = helper;
        final ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        builder.setErrorResId(DrawableRes6.loading_error);
        builder.setPlaceholderResId(DrawableRes6.loading_error);
        builder.setFitScaleType(ImageView.ScaleType.FIT_XY);
        this.displayOptions = builder.build();
        this.operator = new EmotionPanelHelper(context);
        AppMethodBeat.o(116943);
    }
    
    /**
     * The sizes are fractions of shortStateZ, truncated toward zero. With shortStateZ = 1000, the
     * icon is 247, the image 397 and the spacing 13.
     */
    public int getIconSize() {
        return (int)(0.247 * ImeEventHub.shortStateZ);
    }
    
    public int getImageWidth() {
        return (int)(0.397 * ImeEventHub.shortStateZ);
    }
    
    public int getSpacing() {
        return (int)(0.013 * ImeEventHub.shortStateZ);
    }
    
    /**
     * Passed as the last argument of showEmotion.
     */
    public int getTotalWidth() {
        return ImeEventHub.shortStateZ + ImeEventHub.counterA;
    }
    
    public void bindTietu(final TietuViewHolder tietuViewHolder, final int n) {
        AppMethodBeat.i(116976);
        final int imageWidth = this.getImageWidth();
        int spacing = this.getSpacing();
        final int spacing2 = this.getSpacing();
        final int spacing3 = this.getSpacing();
        final int spacing4 = this.getSpacing();
        // At a row start the left margin also makes room for the icon. With shortStateZ = 1000
        // that gives 13 + 247 = 260.
        if (this.helper.isRowStart(n)) {
            spacing = this.getSpacing() + this.getIconSize();
        }
        // The cast needs the image view's layout params to be RecyclerView.LayoutParams; any other
        // type throws ClassCastException.
        final ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams)tietuViewHolder.imageView.getLayoutParams();
        marginLayoutParams.width = imageWidth;
        marginLayoutParams.height = this.getImageWidth();
        marginLayoutParams.leftMargin = spacing;
        marginLayoutParams.topMargin = spacing2;
        marginLayoutParams.rightMargin = spacing3;
        marginLayoutParams.bottomMargin = spacing4;
        // Type 0 is the manager tile. At a row start this tile also widens by the icon size, on
        // top of the wider left margin.
        if (this.getItemViewType(n) == 0) {
            if (this.helper.isRowStart(n)) {
                tietuViewHolder.imageView.getLayoutParams().width = imageWidth + this.getIconSize();
            }
            tietuViewHolder.imageView.setImageDrawable(this.context.getResources().getDrawable(DrawableRes6.tietu_manager));
            tietuViewHolder.imageView.setOnClickListener(view -> {
                AppMethodBeat.i(117092);
                final Intent intent = new Intent(this.context, ImeEmotionManageActivity.class);
                intent.addFlags(268435456);
                this.context.startActivity(intent);
                AppMethodBeat.o(117092);
            });
            AppMethodBeat.o(116976);
        }
        else {
            // Every other view type is bound entirely by the helper, which receives this holder
            // and the position.
            this.helper.bindItem(tietuViewHolder, n);
            AppMethodBeat.o(116976);
        }
    }
    
    @Override
    public void onBindViewHolder(final TietuViewHolder tietuViewHolder, final int n) {
        AppMethodBeat.i(117021);
        this.bindTietu(tietuViewHolder, n);
        AppMethodBeat.o(117021);
    }
    
    @Override
    public int getItemViewType(final int n) {
        throw null;
    }
    
    public void cancelRequests() {
        AppMethodBeat.i(117008);
        this.operator.clear();
        AppMethodBeat.o(117008);
    }
    
    @Override
    public TietuViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        AppMethodBeat.i(116950);
        // Inflates with attachToRoot false because RecyclerView attaches the view itself. The view
        // type n is ignored, so every type shares one layout.
        final TietuViewHolder tietuViewHolder = new TietuViewHolder(LayoutInflater.from(this.context).inflate(LayoutIds5.tietu_search_show_item, viewGroup, false));
        AppMethodBeat.o(116950);
        return tietuViewHolder;
    }
    
    /**
     * These hooks are empty here. onItemSelected runs after a short tap, onCollected after a
     * collect succeeds, onUncollected after the preview sends, and refreshState right after the
     * preview opens.
     */
    public void onItemSelected() {
    }
    
    public void onCollected() {
    }
    
    public void onUncollected() {
    }
    
    public void onMessage(final String s, final int n) {
        throw null;
    }
    
    public void refreshState() {
    }
    
    public void toggleCollect() {
        AppMethodBeat.i(116992);
        // Does nothing until some item has been touched and set emotion.
        if (this.emotion == null) {
            AppMethodBeat.o(116992);
        }
        else {
            final EmotionBean emotion = this.emotion;
            // onSend hands the emotion to the helper, then calls onUncollected. onCollectChanged
            // records the result as collected or failed.
            final PreviewDialog.PreviewListener previewListener = new PreviewDialog.PreviewListener() {
                @Override
                public void onSend() {
                    AppMethodBeat.i(118019);
                    TietuSearchAdapter2.this.helper.handleEmotion(TietuSearchAdapter2.this.emotion);
                    TietuSearchAdapter2.this.onUncollected();
                    AppMethodBeat.o(118019);
                }
                
                @Override
                public void onDismiss(final String s) {
                }
                
                @Override
                public void onCollectChanged(final boolean b) {
                    AppMethodBeat.i(118016);
                    if (b) {
                        TietuSearchAdapter2.this.helper.markCollected(TietuSearchAdapter2.this.emotion);
                        TietuSearchAdapter2.this.onCollected();
                    }
                    else {
                        TietuSearchAdapter2.this.helper.markCollectFailed(TietuSearchAdapter2.this.emotion);
                    }
                    // This runs for both outcomes, so every item is rebound after any collect
                    // change.
                    TietuSearchAdapter2.this.notifyDataSetChanged();
                    AppMethodBeat.o(118016);
                }
            };
            // Mode 1 goes with an emotion the helper does not report as collected, mode 2 with one
            // it does. One listener serves both modes.
            if (!this.helper.isCollected(emotion)) {
                this.operator.showEmotion(this.pressedView, emotion, 1, previewListener, this.getTotalWidth());
            }
            else {
                this.operator.showEmotion(this.pressedView, emotion, 2, previewListener, this.getTotalWidth());
            }
            this.refreshState();
            AppMethodBeat.o(116992);
        }
    }
    
    /**
     * Each holder owns its own long-press Handler, but the press state that Handler checks lives
     * on the enclosing adapter.
     */
    public class TietuViewHolder extends RecyclerView.ViewHolder implements OnEmotionClickListener
    {
        public ImageView imageView;
        public Handler longPressHandler;
        
        public TietuViewHolder(final View view) {
            super(view);
            AppMethodBeat.i(134104);
            // The no-argument Handler binds to the looper of the thread that builds the holder, so
            // message 111 is handled on that thread.
            this.longPressHandler = new Handler() {
                @Override
                public void handleMessage(final Message message) {
                    AppMethodBeat.i(134910);
                    // Message 111 is the delayed check sent on ACTION_DOWN. It opens the preview
                    // only if the press is still held and the adapter is not loading.
                    if (message.what == 111 && TietuViewHolder.this.isLongPressing() && !TietuSearchAdapter2.this.loading) {
                        TietuSearchAdapter2.this.toggleCollect();
                    }
                    AppMethodBeat.o(134910);
                }
            };
            final RelativeLayout relativeLayout = (RelativeLayout)view.findViewById(ViewIds6.tietu_container);
            this.imageView = (ImageView)view.findViewById(ViewIds6.tietu_image);
            AppMethodBeat.o(134104);
        }
        
        public final boolean isLongPressing() {
            AppMethodBeat.i(134106);
            // For example, a down at t = 1000 checked at 1150 gives false, and checked at 1200
            // gives true. The 200 matches the delay of message 111.
            final boolean b = TietuSearchAdapter2.this.pressed && System.currentTimeMillis() - TietuSearchAdapter2.this.pressTime >= 200L;
            AppMethodBeat.o(134106);
            return b;
        }
        
        /**
         * With no image URL, the holder only widens and clears its background and image; no load
         * starts and any earlier touch listener is removed.
         */
        @Override
        public void onEmotionClick(final EmotionBean bean, final int n) {
            AppMethodBeat.i(134105);
            if (TextUtils.isEmpty(bean.getImageUrl())) {
                if (TietuSearchAdapter2.this.helper.isRowStart(n)) {
                    this.imageView.getLayoutParams().width = TietuSearchAdapter2.this.getImageWidth() + TietuSearchAdapter2.this.getIconSize();
                }
                this.imageView.setBackground(null);
                this.imageView.setImageDrawable(null);
                this.itemView.setOnTouchListener(null);
                AppMethodBeat.o(134105);
            }
            else {
                int iconSize;
                // Only a row start adds the icon size, matching the wider left margin that
                // bindTietu sets.
                if (TietuSearchAdapter2.this.helper.isRowStart(n)) {
                    iconSize = TietuSearchAdapter2.this.getIconSize();
                }
                else {
                    iconSize = 0;
                }
                final int height = this.imageView.getLayoutParams().height;
                // The width keeps the image's aspect ratio against the fixed height, multiplying
                // before the integer division. For example, height 397 with a 200x100 image gives
                // 794, plus 247 at a row start. A zero bean height keeps the image square.
                this.imageView.getLayoutParams().width = (bean.getHeight() != 0 ? height * bean.getWidth() / bean.getHeight() : height) + iconSize;
                final ImageLoader.RequestBuilder load = ImageLoader.with(TietuSearchAdapter2.this.context);
                load.setTag(bean.getImageUrl());
                load.setOptions(TietuSearchAdapter2.this.displayOptions);
                load.load(this.imageView);
                // Replaces any earlier touch listener on this item view. The lambda captures bean
                // and n, so a recycled holder acts on the bean from its latest onEmotionClick.
                this.itemView.setOnTouchListener((view, event) -> {
                    AppMethodBeat.i(134107);
                    // Every action, not just ACTION_DOWN, makes this bean the adapter's current
                    // emotion.
                    TietuSearchAdapter2.this.emotion = bean;
                    final int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        // press down: remember the touch and schedule the long-press check
                        TietuSearchAdapter2.this.downX = event.getX();
                        TietuSearchAdapter2.this.downY = event.getY();
                        TietuSearchAdapter2.this.pressedView = this.itemView;
                        TietuSearchAdapter2.this.pressed = true;
                        TietuSearchAdapter2.this.pressTime = System.currentTimeMillis();
                        final Message message = new Message();
                        message.what = 111;
                        // The 200 ms delay equals the isLongPressing threshold.
                        this.longPressHandler.sendMessageDelayed(message, 200L);
                    }
                    else if (action == MotionEvent.ACTION_UP) {
                        // Release drops the pending check. A press under 200 ms counts as a tap,
                        // while onMessage runs after taps and long presses alike. pressed is
                        // cleared last so the isLongPressing test above still sees the press.
                        this.longPressHandler.removeMessages(111);
                        if (!this.isLongPressing()) {
                            TietuSearchAdapter2.this.helper.handleEmotion(bean);
                            TietuSearchAdapter2.this.onItemSelected();
                        }
                        TietuSearchAdapter2.this.onMessage(bean.getKeyword(), n);
                        TietuSearchAdapter2.this.pressed = false;
                    }
                    else if (action == MotionEvent.ACTION_CANCEL) {
                        // A cancel only drops the pending check; pressed stays true until the next
                        // ACTION_UP.
                        this.longPressHandler.removeMessages(111);
                    }
                    AppMethodBeat.o(134107);
                    // Returning true consumes every event, including ACTION_MOVE, which this
                    // listener otherwise ignores.
                    return true;
                });
                AppMethodBeat.o(134105);
            }
        }
    }
}
