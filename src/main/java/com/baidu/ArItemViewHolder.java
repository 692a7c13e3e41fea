/*
 * Binds one photo or video list item and drives its visible state. The constructor fixes viewType,
 * which decides whether the photo view or the video player is looked up; the other field stays
 * null. setBaseBean puts the item into a disabled, hidden state and, for non-video beans, starts
 * an image load whose callback calls onResourceReady or onResourceFailed to show or hide the
 * controls. A click opens a detail page inside a CandidateOverlay. Dismissing the overlay, or
 * pressing the detail page's paitongkuan button, copies the detail page's bean back and rebinds
 * the praise view.
 */
package com.baidu;

import com.baidu.ArDetailPage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.video.VideoPlayer;
import com.baidu.input.emotion.type.ar.view.PaiTongKuanBtn;
import com.baidu.input.emotion.type.ar.view.PariseView;

public class ArItemViewHolder extends RecyclerView.ViewHolder implements VideoPlayerHolder, PariseView.PariseListener {
    public Context context;
    public RelativeLayout controller;
    public FrameLayout gradientCover;
    /**
     * Set by the image-load callbacks in setBaseBean: true on success, false on failure. Binding a
     * new bean does not reset it.
     */
    public boolean imageLoaded;
    public ImageView photo;
    public PariseView praiseView;
    /**
     * Position passed in with the current bean; bindArView forwards it to the detail page together
     * with the bean.
     */
    public int position;
    /**
     * Created on the first long press that is not blocked, then reused for later long presses on
     * this holder.
     */
    public ReportTipsHelper popupMenu;
    public TextView videoDespText;
    public VideoPlayer videoPlayer;
    public int viewType;
    public CheckBox voiceCheckBox;
    /**
     * Current item, replaced by setBaseBean and by refreshBean with the detail page's copy.
     * onPraiseChanged, bindArView and showLikeMenu dereference it, so a bean must be bound before
     * they run.
     */
    public ArBaseBean bean;

    public ArItemViewHolder(Context context, View view, int viewType) {
        super(view);
        AppMethodBeat.i(121367);
        this.context = context;
        this.viewType = viewType;
        this.controller = (RelativeLayout) view.findViewById(ViewIds6.ar_item_controller);
        // Only the view that matches viewType is looked up and given a long-press listener, so for
        // any one holder either photo or videoPlayer is null.
        if (viewType == ArLayoutSizes.TYPE_IMAGE) {
            this.photo = (ImageView) view.findViewById(ViewIds6.photo);
            // Starts disabled; onResourceReady enables it once the content has loaded.
            this.photo.setEnabled(false);
            this.photo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AppMethodBeat.i(121436);
                    ArItemViewHolder.this.showLikeMenu(view);
                    AppMethodBeat.o(121436);
                    // Returning true consumes the long press, so the view's click handler does not
                    // also fire for the same touch.
                    return true;
                }
            });
        } else {
            this.videoPlayer = (VideoPlayer) view.findViewById(ViewIds6.video);
            this.videoPlayer.setEnabled(false);
            this.videoPlayer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AppMethodBeat.i(121433);
                    ArItemViewHolder.this.showLikeMenu(view);
                    AppMethodBeat.o(121433);
                    return true;
                }
            });
        }
        this.voiceCheckBox = (CheckBox) this.controller.findViewById(ViewIds6.ar_rank_voice);
        // The voice toggle only applies to video items, so image items remove it from layout with
        // GONE.
        if (viewType == ArLayoutSizes.TYPE_IMAGE) {
            this.voiceCheckBox.setVisibility(View.GONE);
        } else {
            this.voiceCheckBox.setVisibility(View.VISIBLE);
        }
        this.videoDespText = (TextView) this.controller.findViewById(ViewIds6.ar_rank_name);
        this.praiseView = (PariseView) this.controller.findViewById(ViewIds6.ar_rank_zan_container);
        this.gradientCover = (FrameLayout) view.findViewById(ViewIds6.ar_gradient_cover);
        AppMethodBeat.o(121367);
    }

    /**
     * Used when loading fails: disables the media view and hides the controller, but leaves the
     * gradient cover as it was.
     */
    public final void hideItemViews() {
        AppMethodBeat.i(121408);
        if (this.viewType == ArLayoutSizes.TYPE_IMAGE) {
            getPhoto().setEnabled(false);
        } else {
            getVideoPlayer().setEnabled(false);
        }
        RelativeLayout relativeLayout = this.controller;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.GONE);
        }
        AppMethodBeat.o(121408);
    }

    /**
     * openDetail and openVideoDetail behave identically; bindClickListeners decides which one a
     * click reaches.
     */
    public final void openDetail() {
        AppMethodBeat.i(121381);
        bindArView(new ArDetailPage(this.context, this.viewType, 279));
        AppMethodBeat.o(121381);
    }

    public final void openVideoDetail() {
        AppMethodBeat.i(121383);
        bindArView(new ArDetailPage(this.context, this.viewType, 279));
        AppMethodBeat.o(121383);
    }

    public ImageView getPhoto() {
        return this.photo;
    }

    @Override // com.baidu.VideoPlayerHolder
    public VideoPlayer getVideoPlayer() {
        return this.videoPlayer;
    }

    public void onResourceFailed() {
        AppMethodBeat.i(121397);
        hideItemViews();
        AppMethodBeat.o(121397);
    }

    /**
     * Reverses setBaseBean's reset: enables the media view chosen by viewType and shows the
     * controller and the gradient cover. The visibility checks skip the call when a view is
     * already VISIBLE.
     */
    @Override // com.baidu.VideoPlayerHolder
    public void onResourceReady() {
        AppMethodBeat.i(121396);
        if (this.viewType == ArLayoutSizes.TYPE_IMAGE) {
            getPhoto().setEnabled(true);
        } else {
            getVideoPlayer().setEnabled(true);
        }
        RelativeLayout relativeLayout = this.controller;
        if (relativeLayout != null && relativeLayout.getVisibility() != View.VISIBLE) {
            this.controller.setVisibility(View.VISIBLE);
        }
        FrameLayout frameLayout = this.gradientCover;
        if (frameLayout != null && frameLayout.getVisibility() != View.VISIBLE) {
            this.gradientCover.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(121396);
    }

    @Override // com.baidu.input.emotion.type.ar.view.PariseView.PariseListener
    public void onPraiseChanged(boolean praised) {
        AppMethodBeat.i(121412);
        if (praised) {
            SessionCache.putValue(Long.valueOf(this.bean.getId()), 36);
            BehaviorLogger.getInstance().addCount(50217, "rank_" + this.bean.getId());
        } else {
            SessionCache.putValue(Long.valueOf(this.bean.getId()), 52);
        }
        AppMethodBeat.o(121412);
    }

    @Override // com.baidu.VideoPlayerHolder
    public void onFocus(int i) {
    }

    @Override // com.baidu.VideoPlayerHolder
    public void onUnFocus(int i) {
    }

    @Override // com.baidu.VideoPlayerHolder
    public void setBaseBean(ArBaseBean arBaseBean, int position) {
        AppMethodBeat.i(121373);
        ArBaseBean previousBean = this.bean;
        this.bean = arBaseBean;
        this.position = position;
        this.videoDespText.setText(arBaseBean.getUserName());
        this.praiseView.bindData(arBaseBean);
        if (this.viewType == ArLayoutSizes.TYPE_IMAGE) {
            this.photo.setEnabled(false);
        } else {
            this.videoPlayer.setEnabled(false);
        }
        // Attached again on every bind, so each click handler reads this.bean, which has just been
        // set above.
        bindClickListeners();
        RelativeLayout relativeLayout = this.controller;
        if (relativeLayout != null && relativeLayout.getVisibility() != View.GONE) {
            this.controller.setVisibility(View.GONE);
        }
        FrameLayout frameLayout = this.gradientCover;
        if (frameLayout != null && frameLayout.getVisibility() != View.GONE) {
            this.gradientCover.setVisibility(View.GONE);
        }
        // Video beans start no load here, so their player stays disabled and their controls hidden
        // until onResourceReady is called.
        if (arBaseBean.getType() != ArLayoutSizes.TYPE_VIDEO) {
            ImageLoader.load(this.bean, this.photo, new ImageCallback() {
                @Override // com.baidu.ImageCallback
                public void onLoaded(Drawable drawable) {
                    AppMethodBeat.i(139343);
                    ArItemViewHolder.this.imageLoaded = true;
                    ArItemViewHolder.this.onResourceReady();
                    AppMethodBeat.o(139343);
                }

                @Override // com.baidu.ImageCallback
                public void onFailed(Drawable drawable) {
                    AppMethodBeat.i(139344);
                    ArItemViewHolder.this.imageLoaded = false;
                    ArItemViewHolder.this.onResourceFailed();
                    AppMethodBeat.o(139344);
                }
            }, false);
        }
        AppMethodBeat.o(121373);
    }

    public final void bindClickListeners() {
        ImageView imageView;
        AppMethodBeat.i(121378);
        // With no bound bean, no click listener is attached.
        if (this.bean == null) {
            AppMethodBeat.o(121378);
            return;
        }
        // Image holders with a photo view open openDetail. Every other case, including an image
        // holder whose photo is null, falls to the video branch, which checks the player for null.
        if (this.viewType != ArLayoutSizes.TYPE_IMAGE || (imageView = this.photo) == null) {
            FrameLayout frameLayout = this.videoPlayer;
            if (frameLayout != null) {
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppMethodBeat.i(121430);
                        ArItemViewHolder.this.openVideoDetail();
                        AppMethodBeat.o(121430);
                    }
                });
            }
        } else {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(121431);
                    ArItemViewHolder.this.openDetail();
                    AppMethodBeat.o(121431);
                }
            });
        }
        AppMethodBeat.o(121378);
    }

    /**
     * Builds the detail flow in order: the button listener and the bean are set on the page, the
     * page is placed in a new overlay, the overlay's dismiss listener is set, and only then is the
     * overlay shown. Afterwards it records 21 for this bean id in SessionCache.
     */
    public final void bindArView(ArDetailPage arDetailView) {
        AppMethodBeat.i(121386);
        arDetailView.setPaitongkuanListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(121428);
                ArItemViewHolder.this.onArViewRefresh(arDetailView);
                // The clicked view is cast to PaiTongKuanBtn, so this listener only works on that
                // button type. The log label is "rankDetail_" followed by the material id list's
                // toString.
                BehaviorLogger.getInstance().addCount(50218, "rankDetail_" + ((PaiTongKuanBtn) view).getMaterialIds().toString());
                AppMethodBeat.o(121428);
            }
        });
        arDetailView.setBaseBean(this.bean, this.position);
        CandidateOverlay candidateOverlay = new CandidateOverlay(this.context);
        arDetailView.setArViewContainer(candidateOverlay);
        // On dismissal the bean is copied back from the detail page, so a praise change made there
        // shows in the list item.
        candidateOverlay.setDismissListener(view -> {
            AppMethodBeat.i(121423);
            ArItemViewHolder.this.refreshBean(arDetailView);
            AppMethodBeat.o(121423);
        });
        candidateOverlay.show(arDetailView);
        SessionCache.putValue(Long.valueOf(this.bean.getId()), 21);
        AppMethodBeat.o(121386);
    }

    public final void onArViewRefresh(ArDetailPage arDetailView) {
        AppMethodBeat.i(121391);
        refreshBean(arDetailView);
        AppMethodBeat.o(121391);
    }

    /**
     * True only when the holder's context implements FrameContainerProvider; showLikeMenu passes
     * the result to the report dialog.
     */
    public final boolean isFromFeed() {
        Context context = this.context;
        if (!(context instanceof FrameContainerProvider)) {
            return false;
        }
        return true;
    }

    public final void showLikeMenu(View view) {
        AppMethodBeat.i(121415);
        // Beans whose isMenuDisabled returns true show no menu. The long press is still consumed,
        // because the listener returns true regardless.
        if (this.bean.isMenuDisabled()) {
            AppMethodBeat.o(121415);
            return;
        }
        if (this.popupMenu == null) {
            this.popupMenu = new ReportTipsHelper();
        }
        this.popupMenu.showDialog(view, this.bean.getId(), isFromFeed());
        AppMethodBeat.o(121415);
    }

    /**
     * Takes the detail page's bean as the holder's bean and rebinds the praise view from it. Video
     * holders also get setVoiceState(false) on their player.
     */
    public final void refreshBean(ArDetailPage arDetailView) {
        AppMethodBeat.i(121388);
        this.bean = arDetailView.getArBaseBean();
        this.praiseView.bindData(this.bean);
        if (this.viewType == ArLayoutSizes.TYPE_VIDEO) {
            this.videoPlayer.setVoiceState(false);
        }
        AppMethodBeat.o(121388);
    }
}
