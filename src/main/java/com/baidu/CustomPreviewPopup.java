/*
 * Shows a popup preview of an item with a collect row and a send row, and plays a looping video on
 * a texture surface when videoPath is set. A click on the collect row asks the listener for a
 * result code. On success it flips the collected flags, redraws the icon and dismisses shortly
 * after. A click on the send row marks the item sent and dismisses at once. Each dismissal reports
 * one action string built from collected, collectionChanged and sent, so those flags must be set
 * before dismissPopup runs. The MediaPlayer exists from the moment the surface becomes available
 * until the surface is destroyed.
 */
package com.baidu;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public class CustomPreviewPopup implements TextureView.SurfaceTextureListener, View.OnClickListener {
    public PreviewListener listener;
    public Context context;
    public PopupWindow popupWindow;
    public boolean collectionVisible;
    public RelativeLayout rootLayout;
    public boolean sent = false;
    public MediaPlayer mediaPlayer;
    public String videoPath;
    public boolean collected;
    public boolean collectionChanged;

    public CustomPreviewPopup(Context context) {
        AppMethodBeat.i(125597);
        this.context = context;
        popupWindow = new PopupWindow(context);
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        builder.setErrorResId(DrawableResources2.emotion_image_preview_placeholder_tiny);
        builder.setPlaceholderResId(DrawableResources2.emotion_image_preview_placeholder_tiny);
        builder.setFitScaleType(ImageView.ScaleType.CENTER_INSIDE);
        builder.build();
        AppMethodBeat.o(125597);
    }

    /**
     * Hides the collection row when collectionVisible is false; otherwise it shows the icon and
     * label that match collected. rootLayout must be set before this runs, because it is used
     * without a null check.
     */
    public final void refreshCollectionIcon() {
        AppMethodBeat.i(125628);
        if (!collectionVisible) {
            rootLayout.setVisibility(View.GONE);
            AppMethodBeat.o(125628);
            return;
        }
        if (collected) {
            ((ImageView) rootLayout.findViewById(ViewIds6.iv_collection_icon)).setImageResource(DrawableResources2.custom_collection_normal);
            ((TextView) rootLayout.findViewById(ViewIds6.collection)).setText(StringResourceIds3.has_collected);
        } else {
            ((ImageView) rootLayout.findViewById(ViewIds6.iv_collection_icon)).setImageResource(DrawableResources2.emotion_custom_not_collection);
            ((TextView) rootLayout.findViewById(ViewIds6.collection)).setText(StringResourceIds3.collection);
        }
        AppMethodBeat.o(125628);
    }

    /**
     * Acts only while the popup is showing, so a repeated call, such as the delayed dismiss after
     * a manual one, reports onDismiss at most once per showing.
     */
    public void dismissPopup() {
        AppMethodBeat.i(125606);
        if (popupWindow.isShowing()) {
            if (listener != null) {
                listener.onDismiss(getActionType());
            }
            popupWindow.dismiss();
        }
        AppMethodBeat.o(125606);
    }

    public final String getActionType() {
        // Changed and collected gives "collect". Changed and not collected gives
        // "collect_cancel". Otherwise the result is "send" if the item was sent, else "preview".
        return (!collectionChanged || !collected) ? (!collectionChanged || collected) ? sent ? "send" : "preview" : "collect_cancel" : "collect";
    }

    public void onClick(View v) {
        int i = 0;
        AppMethodBeat.i(125656);
        int id = v.getId();
        // The listener's result code picks the branch: 0 applies the toggle, 3 reports that the
        // collection limit is reached, and any other value reports a collection error.
        if (id == ViewIds6.rl_collection) {
            boolean targetState = !collected;
            // With no listener, i stays 0, so the toggle is applied locally as if it had
            // succeeded.
            if (listener != null) {
                i = listener.onCollect(targetState);
            }
            if (i == 0) {
                collected = targetState;
                // Toggled rather than set, so a collect followed by an uncollect in the same
                // showing leaves it false, and getActionType then falls back to "send" or
                // "preview".
                collectionChanged = !collectionChanged;
                refreshCollectionIcon();
                // The dismiss runs 50 ms after the icon refresh, so the new icon can be drawn
                // before the popup closes.
                v.postDelayed(this::dismissPopup, 50);
            } else if (i == 3) {
                // The limit message is passed as text to ImeHost.commitText instead of being shown
                // inside the popup.
                ServiceLocator2.get(ImeHost.class).commitText(context.getResources().getString(StringResourceIds3.tietu_collection_count_reach_limit), false);
            } else {
                ServiceLocator2.get(ImeHost.class).commitText(context.getResources().getString(StringResourceIds3.tietu_collection_error), false);
            }
        } else if (id == ViewIds6.rl_send && listener != null) {
            sent = true;
            listener.onSend();
            dismissPopup();
        }
        AppMethodBeat.o(125656);
    }

    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        AppMethodBeat.i(125633);
        // Without a video path no player is created, and onSurfaceTextureDestroyed then has
        // nothing to release.
        if (videoPath == null) {
            AppMethodBeat.o(125633);
            return;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setSurface(new Surface(surface));
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.setLooping(true);
            // prepare() is synchronous, so the callback blocks until the data source is ready or
            // an IOException ends the setup.
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        } catch (IOException e) {
        }
        AppMethodBeat.o(125633);
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * Returning true tells TextureView that the SurfaceTexture may be released once this callback
     * returns.
     */
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        AppMethodBeat.i(125649);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        AppMethodBeat.o(125649);
        return true;
    }

    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public interface PreviewListener {
        int onCollect(boolean targetState);

        void onSend();

        void onDismiss(String actionType);
    }
}
