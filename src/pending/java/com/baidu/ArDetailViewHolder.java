/*
 * Builds and drives the detail view for one AR emotion item. It creates a media view (a video
 * player or an image), a mask with rank, praise, a voice toggle and a loading animation, and a
 * button bar chosen by the item's source type. The buttons send the item to a friend, cancel a
 * publication, delete the item or upload it. The shared busy flag lets only one of these run at a
 * time, and each operation's completion path clears it. createMaskView has to run before these
 * operations, because it assigns the root and the loading view that they use.
 */
package com.baidu;

import com.baidu.StringResourceIds3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.emotion.common.login.LoginActivity;
import com.baidu.input.emotion.type.ar.base.baseview.ARCheckBox;
import com.baidu.input.emotion.type.ar.lifemonitor.LifeEvent$AREvent;
import com.baidu.input.emotion.type.ar.video.VideoPlayer;
import com.baidu.input.emotion.type.ar.view.PariseView;
import com.baidu.input.emotion.type.ar.view.RankView;

public class ArDetailViewHolder {
    public View buttonsView;
    public ContentItem2 data;
    public Dismissable dialog;
    public ImageView imageView;
    public PublishHelper publishHelper;
    public View root;
    public ArMyEmotionPresenter showEmotionCardListener;
    /**
     * Source type of the item: 0 selects the local button layout, 1 the denied layout and 2 the
     * assessed one. It also controls which mask elements are visible.
     */
    public int stateValue;
    public int type;
    /**
     * Holds the login state read at construction; onSendClick uses it to choose between uploading
     * and opening the login screen.
     */
    public boolean voiceEnabled;
    public VideoPlayer videoPlayer;
    public Context context = null;
    public LottieAnimationView animationView = null;
    /**
     * Set before an operation starts and cleared on that operation's completion path. Taps that
     * arrive while it is set are ignored.
     */
    public boolean busy = false;

    public interface Dismissable {
        void dismiss();
    }

    /**
     * The login state is read once here, so a later login is not reflected in this holder.
     */
    public ArDetailViewHolder(ContentItem2 contentItem2, Context context, ArMyEmotionPresenter arMyEmotionPresenter) {
        AppMethodBeat.i(133533);
        this.voiceEnabled = false;
        this.data = contentItem2;
        this.type = contentItem2.getCode();
        this.stateValue = contentItem2.getSourceType();
        this.context = context;
        this.voiceEnabled = AccountUtils2.isLoggedIn();
        PublishHelper publishHelper = new PublishHelper(context);
        this.publishHelper = publishHelper;
        // The publish helper clears busy when it finishes, which is how a sendToFriend operation
        // ends.
        publishHelper.setOnFinishListener(() -> this.busy = false);
        this.showEmotionCardListener = arMyEmotionPresenter;
        AppMethodBeat.o(133533);
    }

    public View createMediaView() {
        AppMethodBeat.i(133537);
        // Video items get a full-size player whose sound follows the AR voice setting. All other
        // types get a full-size image, loaded from the image URL with FIT_XY scaling.
        if (this.type == ArLayoutSizes.TYPE_VIDEO) {
            this.videoPlayer = new VideoPlayer(this.context);
            this.videoPlayer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            this.videoPlayer.setUp(this.data, null);
            this.videoPlayer.setTabTag(280);
            this.videoPlayer.setVoiceState(EmotionVoiceState.isArVoiceEnabled());
            VideoPlayer videoPlayer = this.videoPlayer;
            AppMethodBeat.o(133537);
            return videoPlayer;
        }
        this.imageView = new ImageView(this.context);
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        builder.setFitScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoadOptions options = builder.build();
        ImageLoader.RequestBuilder with = ImageLoader.with(this.context);
        with.source(this.data.getImageUrl());
        with.setOptions(options);
        with.load(this.imageView);
        ImageView imageView = this.imageView;
        AppMethodBeat.o(133537);
        return imageView;
    }

    public VideoPlayer getVideoPlayer() {
        return this.videoPlayer;
    }

    public boolean isBusy() {
        return this.busy;
    }

    public final void showLoading() {
        AppMethodBeat.i(133540);
        // animationView is assigned in createMaskView, which therefore has to run first;
        // hideLoading has the same requirement.
        this.animationView.setVisibility(0);
        this.animationView.playAnimation();
        AppMethodBeat.o(133540);
    }

    public final void sendToFriend() {
        AppMethodBeat.i(133543);
        // Rapid repeat taps are dropped before the busy check and leave busy untouched.
        if (ClickThrottle.isFastClick()) {
            AppMethodBeat.o(133543);
            return;
        }
        if (!this.busy) {
            this.busy = true;
            // Video items share their video URL and other items their image URL; root is the
            // anchor view passed to share.
            String videoUrl = this.data.getCode() == ArLayoutSizes.TYPE_VIDEO ? this.data.getVideoUrl() : this.data.getImageUrl();
            this.publishHelper.setItemValid(this.data.isValid());
            this.publishHelper.share(this.root, videoUrl, this.data.getCode());
        }
        AppMethodBeat.o(133543);
    }

    public View createButtons() {
        AppMethodBeat.i(133535);
        // State 0 gives send and send-to-friend buttons, 1 gives only delete, and 2 gives
        // cancel-publish and send-to-friend. Any other value leaves buttonsView null and returns
        // null.
        int i = this.stateValue;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    this.buttonsView = null;
                } else {
                    this.buttonsView = LayoutInflater.from(this.context).inflate(LayoutIds5.ar_my_detail_buttons_assessed, null);
                    ImeTextView imeTextView = (ImeTextView) this.buttonsView.findViewById(ViewIds6.publish_cancel);
                    final FrameLayout frameLayout = (FrameLayout) this.buttonsView.findViewById(ViewIds6.send_to_friend);
                    // The cancel button runs publish, which withdraws the published item through a
                    // remote delete.
                    imeTextView.setOnClickListener(view -> {
                        AppMethodBeat.i(133552);
                        publish();
                        AppMethodBeat.o(133552);
                    });
                    frameLayout.setOnClickListener(view -> {
                        AppMethodBeat.i(133551);
                        sendToFriend();
                        AppMethodBeat.o(133551);
                    });
                }
            } else {
                this.buttonsView = LayoutInflater.from(this.context).inflate(LayoutIds5.ar_my_detail_buttons_assess_denied, null);
                ((ImeTextView) this.buttonsView.findViewById(ViewIds6.delete)).setOnClickListener(view -> {
                    AppMethodBeat.i(133550);
                    deleteItem();
                    AppMethodBeat.o(133550);
                });
            }
        } else {
            this.buttonsView = LayoutInflater.from(this.context).inflate(LayoutIds5.ar_my_detail_buttons_local, null);
            final ImeTextView imeTextView2 = (ImeTextView) this.buttonsView.findViewById(ViewIds6.ar_square_send);
            final FrameLayout frameLayout2 = (FrameLayout) this.buttonsView.findViewById(ViewIds6.send_to_friend);
            imeTextView2.setOnClickListener(view -> {
                AppMethodBeat.i(133554);
                onSendClick(imeTextView2);
                AppMethodBeat.o(133554);
            });
            frameLayout2.setOnClickListener(view -> {
                AppMethodBeat.i(133553);
                sendToFriend();
                AppMethodBeat.o(133553);
            });
        }
        View view = this.buttonsView;
        AppMethodBeat.o(133535);
        return view;
    }

    public ImageView getImageView() {
        return this.imageView;
    }

    public View createMaskView() {
        AppMethodBeat.i(133534);
        this.root = LayoutInflater.from(this.context).inflate(LayoutIds5.ar_my_detail_mask_view, null);
        ARCheckBox aRCheckBox = (ARCheckBox) this.root.findViewById(ViewIds6.ar_item_voice);
        RankView rankView = (RankView) this.root.findViewById(ViewIds6.ar_item_rank);
        PariseView pariseView = (PariseView) this.root.findViewById(ViewIds6.praise_container);
        FrameLayout frameLayout = (FrameLayout) this.root.findViewById(ViewIds6.access_denied_view);
        View findViewById = this.root.findViewById(ViewIds6.overlay);
        this.animationView = (LottieAnimationView) this.root.findViewById(ViewIds6.ar_loading_animation);
        this.publishHelper.setLoadingView(this.animationView);
        // The voice toggle is visible only for video items, and rank and overlay are gone for
        // local items. Praise is visible only for state 2 and the access-denied panel only for
        // state 1.
        aRCheckBox.setVisibility(this.type == ArLayoutSizes.TYPE_VIDEO ? 0 : 8);
        rankView.setVisibility(this.stateValue == 0 ? 8 : 0);
        pariseView.setVisibility(this.stateValue == 2 ? 0 : 8);
        frameLayout.setVisibility(this.stateValue == 1 ? 0 : 8);
        findViewById.setVisibility(this.stateValue == 0 ? 8 : 0);
        rankView.bindData(this.data);
        pariseView.bindData(this.data);
        // When praise is gone, the voice toggle's layout params get an extra relative-layout rule
        // in its place.
        if (pariseView.getVisibility() == 8) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) aRCheckBox.getLayoutParams();
            layoutParams.addRule(12);
            aRCheckBox.setLayoutParams(layoutParams);
        }
        // Rank clicks are counted only when counting is enabled. The label prefix depends on
        // whether the context is an Activity, and the item's tag ids are appended to it.
        rankView.setClickListener(new RankView.OnRankClickListener() {
            @Override
            public void onRankClick(RankView rankView2) {
                AppMethodBeat.i(139012);
                if (!DebugFlags2.countEnabled) {
                    AppMethodBeat.o(139012);
                    return;
                }
                if (ArDetailViewHolder.this.context instanceof Activity) {
                    BehaviorLogger.getInstance().addCount(50209, "myDetailFull_" + ArDetailViewHolder.this.data.getTagIds().toString());
                } else {
                    BehaviorLogger.getInstance().addCount(50209, "myDetailHalf_" + ArDetailViewHolder.this.data.getTagIds().toString());
                }
                AppMethodBeat.o(139012);
            }

            @Override
            public void onRankLongClick(RankView rankView2) {
            }
        });
        // Voice toggles reach the player only when one exists, which means a video item after
        // createMediaView.
        aRCheckBox.setVoiceListener(z -> {
            AppMethodBeat.i(133555);
            VideoPlayer videoPlayer = this.videoPlayer;
            if (videoPlayer == null) {
                AppMethodBeat.o(133555);
                return;
            }
            videoPlayer.setVoiceState(z);
            AppMethodBeat.o(133555);
        });
        View view = this.root;
        AppMethodBeat.o(133534);
        return view;
    }

    public final void publish() {
        AppMethodBeat.i(133541);
        // While a request is outstanding, a second tap is ignored.
        if (this.busy) {
            AppMethodBeat.o(133541);
            return;
        }
        this.busy = true;
        showLoading();
        MaterialRepository repository = MaterialRepository.getInstance(this.context);
        String key = this.data.getKey();
        // On success the item is removed from the list on a pool thread and the material is
        // requested again with a cancel callback; on failure a toast is shown. In both cases
        // loading is hidden, the dialog is dismissed and busy is cleared.
        repository.deleteRemote(key, AccountUtils2.getUserName(), success -> {
            AppMethodBeat.i(133547);
            if (success) {
                ThreadPool2.getExecutor().execute(() -> {
                    AppMethodBeat.i(133549);
                    this.showEmotionCardListener.removeItem(this.data);
                    AppMethodBeat.o(133549);
                });
                MaterialRepository.getInstance(this.context).requestMaterial((int) this.data.getId(), new CancelPublishCallback(this));
            } else {
                ToastUtil.showTextRes(this.context, StringResourceIds3.cancel_publish_fail_tip, 0);
            }
            // Hiding is posted so it runs on the animation view's UI thread rather than inside
            // this callback.
            this.animationView.post(() -> {
                AppMethodBeat.i(133548);
                hideLoading();
                AppMethodBeat.o(133548);
            });
            dismissDialog();
            this.busy = false;
            AppMethodBeat.o(133547);
        });
        AppMethodBeat.o(133541);
    }

    public final void deleteItem() {
        AppMethodBeat.i(133542);
        if (this.busy) {
            AppMethodBeat.o(133542);
            return;
        }
        this.busy = true;
        showLoading();
        MaterialRepository repository = MaterialRepository.getInstance(this.context);
        String key = this.data.getKey();
        repository.deleteRemote(key, AccountUtils2.getUserName(), success -> {
            AppMethodBeat.i(133544);
            if (success) {
                ToastUtil.showTextRes(this.context, StringResourceIds3.delete_success_tip, 0);
                ArManager.getInstance().dispatch(LifeEvent$AREvent.CANCEL_PUBLISH);
                // The local copy is deleted by the item key parsed as an integer, so this path
                // expects a numeric key. Success also shows a toast and dispatches CANCEL_PUBLISH
                // before this step.
                MaterialRepository.getInstance(this.context).deleteLocal(Integer.parseInt(this.data.getKey()));
                ThreadPool2.getExecutor().execute(() -> {
                    AppMethodBeat.i(133546);
                    this.showEmotionCardListener.removeItem(this.data);
                    AppMethodBeat.o(133546);
                });
            } else {
                ToastUtil.showTextRes(this.context, StringResourceIds3.delete_failed_tip, 0);
            }
            this.animationView.post(() -> {
                AppMethodBeat.i(133545);
                hideLoading();
                AppMethodBeat.o(133545);
            });
            dismissDialog();
            this.busy = false;
            AppMethodBeat.o(133544);
        });
        AppMethodBeat.o(133542);
    }

    /**
     * Does nothing when no dialog was set.
     */
    public final void dismissDialog() {
        AppMethodBeat.i(133536);
        Dismissable dismissable = this.dialog;
        if (dismissable != null) {
            dismissable.dismiss();
        }
        AppMethodBeat.o(133536);
    }

    public void setDialog(Dismissable dismissable) {
        this.dialog = dismissable;
    }

    // Uploads the item when logged in, otherwise opens the login screen.
    public final void onSendClick(TextView textView) {
        AppMethodBeat.i(133538);
        if (this.busy) {
            AppMethodBeat.o(133538);
            return;
        }
        this.busy = true;
        if (this.voiceEnabled) {
            // Until the publish notice has been confirmed, the notice popup is shown instead and
            // busy is released, so the tap can be repeated.
            if (!ImeSettings.prefs.getBoolean(ArPrefKeys.PUBLISH_NOTICE_CONFIRMED, false)) {
                PublishNoticePopup.show(this.buttonsView, textView);
                this.busy = false;
                AppMethodBeat.o(133538);
                return;
            }
            showLoading();
            // Loading is shown before the upload starts and is hidden on both the success and the
            // failure path.
            EmotionUploader.upload(this.context, this.data.getUploadInfo(), new EmotionUploader.UploadCallback() {
                @Override
                public void onUploadFailure(AREmojiInfo aREmojiInfo) {
                    AppMethodBeat.i(134145);
                    ToastUtil.showTextRes(ArDetailViewHolder.this.context, StringResourceIds3.emotion_upload_failure, 0);
                    ArDetailViewHolder.this.animationView.post(() -> {
                        AppMethodBeat.i(134146);
                        ArDetailViewHolder.this.hideLoading();
                        AppMethodBeat.o(134146);
                    });
                    ArDetailViewHolder.this.dismissDialog();
                    ArDetailViewHolder.this.busy = false;
                    AppMethodBeat.o(134145);
                }

                @Override
                public void onUploadSuccess(final AREmojiInfo aREmojiInfo) {
                    AppMethodBeat.i(134144);
                    // The item is removed on a pool thread, while the rest of the success handling
                    // is posted through the presenter.
                    ThreadPool2.getExecutor().execute(() -> {
                        AppMethodBeat.i(134149);
                        ArDetailViewHolder.this.showEmotionCardListener.removeItem(ArDetailViewHolder.this.data);
                        AppMethodBeat.o(134149);
                    });
                    // Shows the success toast and dispatches PUBLISH twice, first with the
                    // uploaded emoji info under a card-specific label and then without data. It
                    // then dismisses the dialog and clears busy.
                    ArDetailViewHolder.this.showEmotionCardListener.post(() -> {
                        AppMethodBeat.i(134147);
                        ToastUtil.showTextRes(ArDetailViewHolder.this.context, StringResourceIds3.emotion_upload_sucess, 0);
                        ArDetailViewHolder.this.animationView.post(() -> {
                            AppMethodBeat.i(134148);
                            ArDetailViewHolder.this.hideLoading();
                            AppMethodBeat.o(134148);
                        });
                        ArManager.getInstance().dispatchWithData(LifeEvent$AREvent.PUBLISH, ArSquareCard.class.getSimpleName() + "ARLIFE", aREmojiInfo);
                        ArManager.getInstance().dispatch(LifeEvent$AREvent.PUBLISH);
                        ArDetailViewHolder.this.dismissDialog();
                        ArDetailViewHolder.this.busy = false;
                        AppMethodBeat.o(134147);
                    });
                    AppMethodBeat.o(134144);
                }
            });
        } else {
            // Without a login, the login screen opens with login type 3 and a fixed flag value,
            // and the upload does not start.
            Intent intent = new Intent(this.context, LoginActivity.class);
            intent.putExtra("jump_login_type", 3);
            intent.setFlags(268435456);
            // busy is released before leaving, and the hosting Activity, if there is one, is
            // finished after login starts.
            this.busy = false;
            this.context.startActivity(intent);
            Context context = this.context;
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
        AppMethodBeat.o(133538);
    }

    /**
     * Counterpart of showLoading: it hides the loading view and cancels its animation.
     */
    public final void hideLoading() {
        AppMethodBeat.i(133539);
        this.animationView.setVisibility(8);
        this.animationView.cancelAnimation();
        AppMethodBeat.o(133539);
    }
}
