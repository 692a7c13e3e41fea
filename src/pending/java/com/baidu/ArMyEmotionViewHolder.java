/*
 * RecyclerView holder for one AR emotion item, either a photo or a video. The constructor picks
 * child views by view type. setBaseBean stores the item and its position, binds the praise view,
 * sets view visibility from the item's source type and installs click handlers. A click toggles
 * the item's checked state in edit mode; otherwise it opens a detail overlay, and dismissing that
 * overlay rebinds this holder with the detail item's bean.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.arview.ardetailitem.ArMyEmotionDetailItem;
import com.baidu.input.emotion.type.ar.video.VideoPlayer;
import com.baidu.input.emotion.type.ar.view.PariseView;

public class ArMyEmotionViewHolder extends RecyclerView.ViewHolder implements VideoPlayerHolder {

    public Context context;

    public ImageView photoView;
    public VideoPlayer videoPlayer;
    public CheckBox voiceCheck;
    public PariseView pariseView;

    public FrameLayout accessDeniedView;
    public CheckBox checkIcon;
    public View overlayView;
    public ArMyEmotionPresenter itemListener;
    public ArBaseBean baseBean;
    public int position;

    public boolean editMode = false;

    /**
     * itemListener is stored before initViews runs, and each detail item later receives it.
     */
    public ArMyEmotionViewHolder(Context context, View view, int viewType, ArMyEmotionPresenter itemListener) {
        super(view);
        AppMethodBeat.i(133237);
        this.itemListener = itemListener;
        initViews(context, view, viewType);
        AppMethodBeat.o(133237);
    }

    public final void initViews(Context context, View view, int viewType) {
        AppMethodBeat.i(133240);
        this.context = context;
        // Only the photo type gets photoView; every other type gets videoPlayer instead. The
        // voice-video type also shows voiceCheck, and whichever view the type does not use stays
        // null.
        if (viewType == ArLayoutSizes.VIEW_TYPE_PHOTO) {
            photoView = (ImageView) view.findViewById(ViewIds6.photo);
        } else {
            videoPlayer = (VideoPlayer) view.findViewById(ViewIds6.video);
            videoPlayer.setPlaceholder(DrawableResources2.ar_my_emotion_placeholder);
        }
        if (viewType == ArLayoutSizes.VIEW_TYPE_VOICE_VIDEO) {
            voiceCheck = (CheckBox) view.findViewById(ViewIds6.ar_myshow_item_voice);
            voiceCheck.setVisibility(View.VISIBLE);
        }
        pariseView = (PariseView) view.findViewById(ViewIds6.ar_myshow_zan_container);

        accessDeniedView = (FrameLayout) view.findViewById(ViewIds6.access_denied_view);
        checkIcon = (CheckBox) view.findViewById(ViewIds6.check_icon);

        overlayView = view.findViewById(ViewIds6.overlay);
        AppMethodBeat.o(133240);
    }

    public CheckBox getCheckIcon() {
        return checkIcon;
    }

    public ImageView getPhotoView() {
        return photoView;
    }

    public void refreshViewState() {
        AppMethodBeat.i(133256);
        // With no bound item, the views keep whatever state they already had.
        if (baseBean == null) {
            AppMethodBeat.o(133256);
            return;
        }

        // The bean must be a ContentItem2; any other ArBaseBean throws ClassCastException here.
        ContentItem2 item = (ContentItem2) baseBean;

        int contentItemSourceType = item.getSourceType();
        // Source type 0 hides all three views. Type 1 shows access-denied and overlay, type 2
        // shows praise and overlay, and any other value shows only the overlay.
        pariseView.setVisibility(contentItemSourceType == 2 ? View.VISIBLE : View.GONE);
        accessDeniedView.setVisibility(contentItemSourceType == 1 ? View.VISIBLE : View.GONE);
        overlayView.setVisibility(contentItemSourceType == 0 ? View.GONE : View.VISIBLE);
        AppMethodBeat.o(133256);
    }

    @Override
    public VideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public void onFocus(int itemPosition) {

    }

    @Override
    public void onUnFocus(int itemPosition) {

    }

    @Override
    public void onResourceReady() {

    }

    @Override
    public void setBaseBean(ArBaseBean baseBean, int position) {
        AppMethodBeat.i(133252);
        this.baseBean = baseBean;
        this.position = position;

        // The praise view is bound before refreshViewState decides whether it is visible.
        pariseView.bindData(this.baseBean);

        refreshViewState();
        // Listeners are reinstalled on every bind, replacing those left from the previous item.
        setClickListeners(274);
        AppMethodBeat.o(133252);
    }

    public final void openVideoDetail(int position) {
        AppMethodBeat.i(133247);
        // Builds the detail item from the currently bound bean, context and listener.
        final ArMyEmotionDetailItem emotionDetailItem = new ArMyEmotionDetailItem(context, (ContentItem2) baseBean, itemListener);

        showDetailItem(emotionDetailItem);
        AppMethodBeat.o(133247);
    }

    public final void openPhotoDetail(int position) {
        AppMethodBeat.i(133246);
        final ArMyEmotionDetailItem emotionDetailItem = new ArMyEmotionDetailItem(context, (ContentItem2) baseBean, itemListener);

        showDetailItem(emotionDetailItem);
        AppMethodBeat.o(133246);
    }

    public final void showDetailItem(ArMyEmotionDetailItem emotionDetailItem) {
        AppMethodBeat.i(133249);
        showDetailDialog(emotionDetailItem);
        AppMethodBeat.o(133249);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * editMode is read when a click happens, not when the listener is set, so setEditMode takes
     * effect without rebinding. With no bean, any earlier listeners remain in place.
     */
    public void setClickListeners(final int position) {
        AppMethodBeat.i(133243);
        if (baseBean == null) {
            AppMethodBeat.o(133243);
            return;
        }
        // These null checks skip whichever of the photo and video views this view type did not
        // look up.
        if (photoView != null) {
            photoView.setOnClickListener(view -> {
                AppMethodBeat.i(133263);
                if (editMode) {
                    toggleSelected();
                    AppMethodBeat.o(133263);
                    return;
                }
                openPhotoDetail(position);
                AppMethodBeat.o(133263);
            });
        }

        if (videoPlayer != null) {
            videoPlayer.setOnClickListener(view -> {
                AppMethodBeat.i(133262);
                if (editMode) {
                    toggleSelected();
                    AppMethodBeat.o(133262);
                    return;
                }

                openVideoDetail(position);
                AppMethodBeat.o(133262);
            });
        }
        AppMethodBeat.o(133243);
    }

    public final void toggleSelected() {
        AppMethodBeat.i(133244);
        // Reads the model state once, then writes the flipped value to both the model and the
        // checkbox so the two stay in step. For example, checked true becomes false on both.
        boolean isChecked = ((ContentItem2) baseBean).isChecked();
        ((ContentItem2) baseBean).setChecked(!isChecked);
        checkIcon.setChecked(!isChecked);
        AppMethodBeat.o(133244);
    }

    public final void showDetailDialog(ArMyEmotionDetailItem dialogView) {
        AppMethodBeat.i(133250);
        CandidateOverlay dialog = new CandidateOverlay(context);
        // On dismissal the holder rebinds with the detail item's bean, so changes made in the
        // detail view appear in the list row.
        dialog.setDismissListener(dialog1 -> {
            AppMethodBeat.i(133260);
            setBaseBean(dialogView.getArBaseBean(), position);
            AppMethodBeat.o(133260);
        });
        // Both branches install the same dismiss handler; only a context that is a
        // FrameContainerProvider also gets the full-view layout.
        if (context instanceof FrameContainerProvider) {
            dialogView.setFullView(true);
            dialogView.setDismissListener(() -> {
                AppMethodBeat.i(133259);
                // clear is posted to the view's queue, so it runs after the current dismiss
                // callback returns instead of inside it.
                dialogView.post(dialog::clear);
                AppMethodBeat.o(133259);
            });
        } else {
            dialogView.setDismissListener(() -> {
                AppMethodBeat.i(133257);
                dialogView.post(dialog::clear);
                AppMethodBeat.o(133257);
            });
        }
        dialog.show(dialogView);
        AppMethodBeat.o(133250);
    }

}
