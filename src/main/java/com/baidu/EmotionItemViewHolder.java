/*
 * Binds one emoticon item in a scrolling list to either a still image (GifDrawable via
 * ImageLoader) or a VideoPlayer, chosen by the view type passed to the constructor, and tracks
 * whether the item has focus. setBaseBean refreshes the views only when the bean differs, then
 * starts the media for position 0, defers positions 1 and 2 while deferral is enabled, and loads
 * the rest directly. Load callbacks end in onResourceReady or hideContent, which show or hide the
 * controller and cover layers together. onFocus and onUnFocus, driven from outside, start or pause
 * playback and add or remove the player in KeyDispatcher. Rank, praise and long-press callbacks
 * report counters and open the report menu.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.base.baseview.ARCheckBox;
import com.baidu.input.emotion.type.ar.video.VideoPlayer;
import com.baidu.input.emotion.type.ar.view.PariseView;
import com.baidu.input.emotion.type.ar.view.RankView;

//item的初始化，list滚动时的状态管理
public class EmotionItemViewHolder extends RecyclerView.ViewHolder implements VideoPlayerHolder, PariseView.PraiseListener, RankView.OnRankClickListener {

    /**
     * Holds the same root view passed to super; the constructor and initVoiceCheckBox look up
     * every child view through it.
     */
    public View itemView;

    public VideoPlayer videoPlayer;

    public ImageView photoView;

    public ARCheckBox voiceCheckBox;

    public RankView rankView;

    public ReportTipsHelper operationMenu;

    public TextView nameView;

    public PariseView praiseView;

    /**
     * Kept so onFocus and onUnFocus can start and stop the animation later; it is set only when
     * the loaded drawable is a GifDrawable.
     */
    public GifDrawable gifDrawable;

    public ArBaseBean bean;

    /**
     * Fixed at construction and decides which of photoView or videoPlayer exists; hideContent and
     * onResourceReady branch on it, not on the bean's type.
     */
    public int viewType;

    // 视频下方的控制层
    public View controllerView;

    public Context context;

    // 基表透明度遮罩
    public FrameLayout coverLayout;

    /**
     * True between onFocus (or onRankDismiss) and onUnFocus, and cleared on each bind; the GIF
     * callback in loadMedia reads it to decide whether a late-arriving GIF plays.
     */
    public boolean focused = false;

    /**
     * Only the view matching viewType is looked up, so photoView is null in video holders and
     * videoPlayer is null in TYPE_PRIMARY holders.
     */
    public EmotionItemViewHolder(Context context, View itemView, int viewType) {
        super(itemView);
        AppMethodBeat.i(130784);
        this.context = context;
        this.itemView = itemView;
        this.viewType = viewType;
        controllerView = itemView.findViewById(R.id.ar_item_controller);
        // Stays hidden until a media load succeeds and onResourceReady makes it visible.
        controllerView.setVisibility(View.INVISIBLE);
        if (viewType == BaseRecyclerAdapter.TYPE_PRIMARY) {//静态gif
            photoView = (ImageView) itemView.findViewById(R.id.photo);
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppMethodBeat.i(130832);
                    showOperationMenu(v);
                    AppMethodBeat.o(130832);
                    return true;
                }
            });
        } else {//动态视频
            // Any type other than TYPE_PRIMARY gets a video player, but only TYPE_SECONDARY also
            // gets the voice checkbox.
            videoPlayer = (VideoPlayer) itemView.findViewById(R.id.video);
            videoPlayer.setPlaceholder(R.drawable.ar_layer_emoticon);//加载内容前的占位图区域
            videoPlayer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppMethodBeat.i(130830);
                    showOperationMenu(v);
                    AppMethodBeat.o(130830);
                    return true;
                }
            });
        }
        //视频的声音开关
        initVoiceCheckBox();
        rankView = (RankView) itemView.findViewById(R.id.ar_item_rank);
        rankView.setClickListener(this);
        nameView = (TextView) itemView.findViewById(R.id.ar_item_name);
        //点赞的可见逻辑
        praiseView = (PariseView) itemView.findViewById(R.id.zan_container);
        praiseView.setPraiseListener(this);
        coverLayout = (FrameLayout) itemView.findViewById(R.id.ar_gradient_cover);
        AppMethodBeat.o(130784);
    }

    /**
     * 初始化静音checkbox
     */
    public final void initVoiceCheckBox() {
        AppMethodBeat.i(130799);
        // Only TYPE_SECONDARY holders have a voice checkbox; the null check below also lets a
        // layout without R.id.ar_item_voice leave the field null.
        if (viewType != BaseRecyclerAdapter.TYPE_SECONDARY) {//动态视频
            AppMethodBeat.o(130799);
            return;
        }
        voiceCheckBox = (ARCheckBox) itemView.findViewById(R.id.ar_item_voice);
        if (voiceCheckBox == null) {
            AppMethodBeat.o(130799);
            return;
        }
        // The checked state is passed straight to VideoPlayer.setVoiceState, guarded in case no
        // player was found.
        voiceCheckBox.setVoiceListener(selected -> {
            AppMethodBeat.i(130826);
            if (videoPlayer == null) {
                AppMethodBeat.o(130826);
                return;
            }
            videoPlayer.setVoiceState(selected); // 设置静音
            AppMethodBeat.o(130826);
        });
        AppMethodBeat.o(130799);
    }

    @Override
    public VideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    /**
     * With no bean bound yet it always reports a change; otherwise the result is the negation of
     * ArBaseBean.matches.
     */
    public boolean isBeanChanged(ArBaseBean newBean) {
        AppMethodBeat.i(130789);
        if (this.bean == null) {
            AppMethodBeat.o(130789);
            return true;
        }
        boolean changed = !this.bean.matches(newBean);
        AppMethodBeat.o(130789);
        return changed;
    }

    @Override
    public void setBaseBean(ArBaseBean bean, int position) {
        AppMethodBeat.i(130787);
        // Cleared before the unchanged-bean check, so a recycled holder loses focus even when its
        // views are not refreshed.
        focused = false;
        //holder复用，检测是否变化，未变则不刷新
        if (!isBeanChanged(bean)) {
            AppMethodBeat.o(130787);
            return;
        }
        // Stored before the loads start because loadMedia and startMedia pass this.bean, not their
        // parameter, to the player and image loader.
        this.bean = bean;
        //item上方的数字
        rankView
                .bindData(bean)//数据
                .bindItemViewHolder(this, position);
        nameView.setText(this.bean.getUserName());
        //点赞
        praiseView.bindData(bean);
        // Controller and cover stay GONE until the new media reports ready, so stale controls from
        // a recycled item are not shown.
        if (controllerView != null && controllerView.getVisibility() != View.GONE) {
            controllerView.setVisibility(View.GONE);//隐藏控制区域
        }
        if (coverLayout != null && coverLayout.getVisibility() != View.GONE) {
            coverLayout.setVisibility(View.GONE);//零时隐藏遮罩
        }
        //视频的静音按钮
        resetVoiceIcon();
        // Example: position 0 starts at once with focus; position 2 is queued while deferral is
        // on; position 3 always loads directly, without being queued.
        if (position == 0) {//第一个item
            startMedia(bean, position);
        } else {
            if (position <= 2 && KeyDispatcher.getInstance().getDeferredLoader().isDeferEnabled()) {
                // The queued load runs when the deferred loader's runPending is called, from
                // runPendingAsync after the first item settles or from onFocus on a video item.
                KeyDispatcher.getInstance().getDeferredLoader().defer(position, () -> {
                    AppMethodBeat.i(130829);
                    loadMedia(bean, position);
                    AppMethodBeat.o(130829);
                });
                AppMethodBeat.o(130787);
                return;
            }
            loadMedia(bean, position);//gif+video
        }
        AppMethodBeat.o(130787);
    }

    /**
     * 重置声音状态
     */
    public void resetVoiceIcon() {
        AppMethodBeat.i(130800);
        if (voiceCheckBox == null) {
            AppMethodBeat.o(130800);
            return;
        }
        voiceCheckBox.resetIcon();
        AppMethodBeat.o(130800);
    }

    /**
     * Loads media without giving it focus: a video is set up unpaused but not registered with
     * KeyDispatcher, and a GIF plays only if focus already arrived.
     */
    public final void loadMedia(ArBaseBean bean, int position) {
        AppMethodBeat.i(130797);
        // The bean's type picks the branch, so it must match the viewType this holder was built
        // with, since only that view was looked up in the constructor.
        if (bean.getType() == BaseRecyclerAdapter.TYPE_SECONDARY) {
            videoPlayer.setPause(false);
            videoPlayer.setUp(this.bean, null);
            videoPlayer.setPreparedListener(new VideoPlayer.OnVideoPreparedListener() {
                @Override
                public void onPrepared() {
                    AppMethodBeat.i(124150);
                    onResourceReady();
                    AppMethodBeat.o(124150);
                }
            });
        } else {
            //gif
            ImageLoader.load(this.bean, photoView, new ImageCallback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    AppMethodBeat.i(130150);
                    if (drawable instanceof GifDrawable) {
                        gifDrawable = (GifDrawable) drawable;
                        try {
                            // Covers focus arriving before the image finished loading: onFocus
                            // found gifDrawable null then, so the start happens here instead.
                            if (focused) {//如果这个gif获得了焦点
                                ((GifDrawable) drawable).start();//那么开始播放
                            } else {
                                ((GifDrawable) drawable).stop();//不播放
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs for any successfully loaded drawable, GIF or not, enabling the view and
                    // showing the controller layers.
                    onResourceReady();
                    AppMethodBeat.o(130150);
                }

                @Override
                public void onFailed(Drawable drawable) {
                    AppMethodBeat.i(130152);
                    hideOnError();
                    AppMethodBeat.o(130152);
                }
            }, false);
        }
        AppMethodBeat.o(130797);
    }

    /**
     * Routes load failures to hideContent, which disables the view and hides the controller and
     * cover.
     */
    public void hideOnError() {
        AppMethodBeat.i(130807);
        hideContent();
        AppMethodBeat.o(130807);
    }

    /**
     * Used only for position 0: the video gets focus and is registered with KeyDispatcher before
     * it is prepared, and both success and failure trigger the deferred loads.
     */
    public final void startMedia(ArBaseBean bean, final int position) {
        AppMethodBeat.i(130792);
        if (bean.getType() == BaseRecyclerAdapter.TYPE_SECONDARY) {
            // The tag records the adapter position on the player view.
            videoPlayer.setTag(position);
            videoPlayer.setPause(false);
            videoPlayer.setFocus(true);
            videoPlayer.setUp(this.bean, null);
            KeyDispatcher.getInstance().addPlayer(videoPlayer);
            videoPlayer.setPreparedListener(new VideoPlayer.OnVideoPreparedListener() {
                @Override
                public void onPrepared() {
                    AppMethodBeat.i(121569);
                    onResourceReady();//让控制器展示出来，不透明
                    // Only after the first item is prepared are the queued loads for positions 1
                    // and 2 released.
                    runPendingAsync();
                    AppMethodBeat.o(121569);
                }
            });
        } else {//gif
            ImageLoader.load(this.bean, photoView, new ImageCallback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    AppMethodBeat.i(131893);
                    // Unlike loadMedia, the GIF is neither started nor stopped here; a non-GIF
                    // drawable clears the field so focus handlers skip it.
                    gifDrawable = drawable instanceof GifDrawable ? (GifDrawable) drawable : null;
                    onResourceReady();
                    runPendingAsync();
                    AppMethodBeat.o(131893);
                }

                @Override
                public void onFailed(Drawable drawable) {
                    AppMethodBeat.i(131894);
                    hideOnError();
                    // Pending loads are released on failure too, so a broken first item does not
                    // leave positions 1 and 2 unloaded.
                    runPendingAsync();
                    AppMethodBeat.o(131894);
                }
            }, false);
        }
        AppMethodBeat.o(130792);
    }

    //在下一个task中执行延迟加载的item
    public final void runPendingAsync() {
        AppMethodBeat.i(130795);
        // Posting to the main dispatcher runs the queued loads in a later task instead of inside
        // the current load callback.
        MainHandler.getDispatcher().execute(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(130827);
                KeyDispatcher.getInstance().getDeferredLoader().runPending();
                AppMethodBeat.o(130827);
            }
        });
        AppMethodBeat.o(130795);
    }

    /**
     * Mirror of onResourceReady: disables the media view and hides both layers; kept in step with
     * it so the two always toggle the same views.
     */
    public final void hideContent() {
        AppMethodBeat.i(130817);
        if (viewType == BaseRecyclerAdapter.TYPE_PRIMARY) {
            getPhotoView().setEnabled(false);//gif的View
        } else {
            getVideoPlayer().setEnabled(false);//视频的View
        }
        if (controllerView != null && controllerView.getVisibility() != View.GONE) {
            controllerView.setVisibility(View.GONE);
        }
        if (coverLayout != null && coverLayout.getVisibility() != View.GONE) {
            coverLayout.setVisibility(View.GONE);//零时隐藏遮罩
        }
        AppMethodBeat.o(130817);
    }

    public final void showOperationMenu(View view) {
        AppMethodBeat.i(130820);
        // Requires a bound bean; a bean with its menu disabled makes the long press a no-op while
        // still consuming the event.
        if (bean.isMenuDisabled()) {
            AppMethodBeat.o(130820);
            return;
        }
        // Created on first use and reused for later binds of this holder.
        if (operationMenu == null) {
            operationMenu = new ReportTipsHelper();
        }
        operationMenu.showDialog(view, bean.getId(), isFullScreen());
        AppMethodBeat.o(130820);
    }

    //全屏或者卡片mode
    public final boolean isFullScreen() {
        // Full screen is inferred from the hosting context implementing FrameContainerProvider;
        // otherwise the item is in card mode.
        return context instanceof FrameContainerProvider;
    }

    public ImageView getPhotoView() {
        return photoView;
    }

    /**
     * 某个Item获取焦点
     */
    @Override
    public void onFocus(int position) {
        AppMethodBeat.i(130810);
        focused = true;
        if (voiceCheckBox != null) {
            voiceCheckBox.resetIcon();//小喇叭
        }
        // Reaching position 3 turns deferral off, so later binds in setBaseBean load directly
        // instead of queuing.
        if (position >= 3) {
            KeyDispatcher.getInstance().getDeferredLoader().setDeferEnabled(false);
        }
        int type = bean.getType();
        //滑动到视频的item，开始播放视频
        if (type == BaseRecyclerAdapter.TYPE_SECONDARY) {
            // Flushes any queued loads before starting playback, so a focused video does not wait
            // on the first item's callback.
            KeyDispatcher.getInstance().getDeferredLoader().runPending();
            if (videoPlayer != null) {
                videoPlayer.start();
                KeyDispatcher.getInstance().addPlayer(videoPlayer);
            }
        } else if (type == BaseRecyclerAdapter.TYPE_PRIMARY) {
            //gif 滑动到了这个gif,开始播放
            try {
                if (gifDrawable != null) {
                    gifDrawable.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(130810);
    }

    //gif加载完成以后调用,video加载好后，让controllerView变成全不透明
    @Override
    public void onResourceReady() {
        AppMethodBeat.i(130805);
        // Enables whichever media view viewType selected, then makes the controller and cover
        // visible only if they are not already.
        if (viewType == BaseRecyclerAdapter.TYPE_PRIMARY) {
            getPhotoView().setEnabled(true);
        } else {
            getVideoPlayer().setEnabled(true);
        }
        if (controllerView != null && controllerView.getVisibility() != View.VISIBLE) {
            controllerView.setVisibility(View.VISIBLE);//控制层显示
        }
        if (coverLayout != null && coverLayout.getVisibility() != View.VISIBLE) {
            coverLayout.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(130805);
    }

    /**
     * 某个Item释放焦点
     * gif播放停止
     * video暂停播放
     */
    @Override
    public void onUnFocus(int position) {
        AppMethodBeat.i(130813);
        // Uses the bean's type, so a bean must be bound before focus changes are delivered.
        focused = false;
        int type = bean.getType();
        if (type == BaseRecyclerAdapter.TYPE_SECONDARY) {
            if (videoPlayer != null) {
                videoPlayer.pause();
                // Removing the player from KeyDispatcher undoes the addPlayer done in onFocus or
                // startMedia.
                KeyDispatcher.getInstance().removePlayer(videoPlayer);
            }
        } else if (type == BaseRecyclerAdapter.TYPE_PRIMARY) {
            try {
                if (gifDrawable != null) {
                    gifDrawable.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(130813);
    }

    @Override
    public void onRankDismiss(RankView view) {
        AppMethodBeat.i(130824);
        // Restores focus and re-enables tracing that onRankClick disabled for video items.
        focused = true;
        if (voiceCheckBox != null) {
            voiceCheckBox.resetIcon();
        }
        ArEmoticonPresenter.enableTracing();
        AppMethodBeat.o(130824);
    }

    @Override
    public void onRankClick(RankView view) {
        AppMethodBeat.i(130822);
        if (bean == null) {
            AppMethodBeat.o(130822);
            return;
        }
        //点击了详情
        if (viewType == BaseRecyclerAdapter.TYPE_SECONDARY && videoPlayer != null) {
            // Registers the video with KeyDispatcher and pauses tracing while the rank detail is
            // open; onRankDismiss turns tracing back on.
            KeyDispatcher.getInstance().addPlayer(videoPlayer);
            ArEmoticonPresenter.disableTracing();
        }
        // Same test as isFullScreen; the counter tag gets a full or half prefix, e.g.
        // "emperorHalf_" followed by the material id in card mode.
        if (context instanceof FrameContainerProvider) {
            BehaviorLogger.getInstance().addCount(50209, "emperorFull_" + bean.getMaterialId().toString());
        } else {
            BehaviorLogger.getInstance().addCount(50209, "emperorHalf_" + bean.getMaterialId().toString());
        }
        AppMethodBeat.o(130822);
    }

    @Override
    public void onPraiseChanged(boolean liked) {
        AppMethodBeat.i(130819);
        // Stores a different value per bean id in SessionCache for liked and unliked, but reports
        // the behavior counter only on a like.
        if (liked) {
            SessionCache.putValue(bean.getId(), 33);
            BehaviorLogger.getInstance().addCount(50217, "emperor_" + bean.getId());
        } else {
            SessionCache.putValue(bean.getId(), 49);
        }
        AppMethodBeat.o(130819);
    }
}
