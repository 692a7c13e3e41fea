/*
 * Shows a popup that previews an image or a looping video from a path, with close, collect and
 * send controls, and reports the user's choice to a PreviewListener when the popup closes. show
 * checks its parameters, dismisses any earlier preview, resets the per-show state, builds the
 * content through createLayout and places the popup at the anchor view, moving it again whenever
 * the anchor's layout changes. All sizes come from the window height passed to show: the preview
 * is half of it, and the margins are fixed fractions. For video, the TextureView callbacks create
 * a MediaPlayer when the surface appears and release it, along with the Surface, when the surface
 * is destroyed.
 */
package com.baidu;

import com.baidu.Boxing;

import org.aspectj.lang.JoinPoint;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public class PreviewDialog implements TextureView.SurfaceTextureListener, View.OnClickListener, View.OnTouchListener {
    /**
     * Filled by the static initializer; show passes it to PopupShowAspect just before calling
     * showAtLocation.
     */
    public static JoinPoint.StaticPart showSignature = null;
    public Context context;
    public PopupWindow popup;
    public boolean showCollection;
    public boolean collected;
    public PreviewListener listener;
    public MediaPlayer mediaPlayer;
    public ImageView closeView;
    public TextView collectionView;
    public TextView sendView;
    public LinearLayout operateLayout;
    public String videoPath;
    /**
     * Set when send is clicked and read by getActionName; show resets it.
     */
    public boolean sent = false;
    /**
     * Set when the collect control is toggled, so getActionName can tell a deliberate collect from
     * a preview that opened already collected; show resets it.
     */
    public boolean collectPressed = false;
    /**
     * The window height from the last show, used as the base for getPreviewHeight, getTopMargin
     * and getBottomMargin.
     */
    public int popupHeight;
    /**
     * The anchor that got a layout listener in the last show, kept so the next show can unregister
     * that listener before attaching to a new anchor.
     */
    private View layoutAnchor;
    private View.OnLayoutChangeListener layoutListener;
    private Surface surface;

    static {
        AppMethodBeat.i(119106);
        initShowSignature();
        AppMethodBeat.o(119106);
    }

    public interface PreviewListener {
        void onSend();

        void onCollectChanged(boolean z);

        void onDismiss(String str);
    }

    public PreviewDialog(Context context) {
        AppMethodBeat.i(119016);
        this.context = context;
        popup = new PopupWindow(context);
        AppMethodBeat.o(119016);
    }

    // Builds the call site describing PopupWindow.showAtLocation for the traced call in show().
    public static void initShowSignature() {
        AppMethodBeat.i(119108);
        JoinPointFactory factory = new JoinPointFactory("PreviewDialog.java", PreviewDialog.class);
        showSignature = factory.makeStaticInfo("method-call",
                factory.makeMethodSignature("1", "showAtLocation", "android.widget.PopupWindow", "android.view.View:int:int:int",
                        "parent:gravity:x:y", "", "void"), 127);
        AppMethodBeat.o(119108);
    }

    public void setListener(PreviewListener previewListener) {
        this.listener = previewListener;
    }

    public void dismiss() {
        AppMethodBeat.i(119049);
        // This does nothing unless the popup is showing, so the listener hears about each showing
        // only once, even if dismiss is called again.
        if (popup.isShowing()) {
            if (listener != null) {
                listener.onCollectChanged(collected);
                listener.onDismiss(getActionName());
            }
            popup.dismiss();
        }
        AppMethodBeat.o(119049);
    }

    public final String getActionName() {
        // collect wins only when the toggle was pressed and ended up collected. For example,
        // pressing collect twice leaves collected false, so the result is "send" if send was
        // clicked and "preview" otherwise.
        return collectPressed && collected ? "collect" : sent ? "send" : "preview";
    }

    public void show(View anchorView, int showCollectionType, int windowHeight, PreviewParams previewParams) {
        AppMethodBeat.i(119045);
        // Nothing is shown when the path is missing or the collection type is outside 1 to 3.
        if (previewParams == null || TextUtils.isEmpty(previewParams.path)) {
            AppMethodBeat.o(119045);
            return;
        }
        if (!(showCollectionType == 1 || showCollectionType == 2 || showCollectionType == 3)) {
            AppMethodBeat.o(119045);
            return;
        }
        // Closing any current preview first reports its outcome to the listener, before the state
        // below is reset for the new one.
        dismiss();
        sent = false;
        collectPressed = false;
        // Type 1 shows the collect control unset, type 2 shows it already collected, and type 3
        // hides it.
        switch (showCollectionType) {
            case 1:
                collected = false;
                showCollection = true;
                break;
            case 2:
                collected = true;
                showCollection = true;
                break;
            case 3:
                collected = false;
                showCollection = false;
                break;
            default:
                break;
        }
        popupHeight = windowHeight;
        videoPath = previewParams.path;
        // popupHeight must be set before createLayout runs, because the preview size and margins
        // are computed from it.
        popup.setContentView(createLayout(previewParams));
        popup.setWidth(AppConfig3.minHeight);
        popup.setHeight(windowHeight);
        popup.setBackgroundDrawable(new ColorDrawable(-1073741824));
        popup.setOutsideTouchable(true);
        popup.setFocusable(false);
        popup.setTouchable(true);
        popup.setClippingEnabled(false);
        popup.setSoftInputMode(16);
        // Unregistering from the previous anchor stops an older anchor from moving this popup.
        if (layoutAnchor != null) {
            layoutAnchor.removeOnLayoutChangeListener(layoutListener);
        }
        layoutAnchor = anchorView;
        // On each layout change of the anchor, and only while the host root view exists, the popup
        // moves to the anchor's recomputed offsets; -1 for width and height keeps its current
        // size.
        layoutListener = (view, i, i2, i3, i4, i5, i6, i7, i8) -> {
            AppMethodBeat.i(119103);
            if (ServiceLocator.get(ImeHost.class).getRootView() != null) {
                int[] offsets = new int[2];
                ViewLocationUtils.computeOffsets(offsets, anchorView, 0, 0);
                popup.update(offsets[0], offsets[1], -1, -1);
            }
            AppMethodBeat.o(119103);
        };
        anchorView.addOnLayoutChangeListener(layoutListener);
        int[] iArr = new int[2];
        ViewLocationUtils.computeOffsets(iArr, anchorView, 0, 0);
        // The horizontal offset is increased by the ViewportInfo height before showing.
        iArr[0] = iArr[0] + ServiceLocator.get(ViewportInfo.class).getHeight();
        // The popup is displayed only when the anchor is shown and attached to a window; otherwise
        // the content is built but not displayed, and the layout listener stays registered.
        if (anchorView != null && anchorView.isShown() && anchorView.getWindowToken() != null) {
            PopupWindow popupWindow = popup;
            // The aspect hook gets the same target and arguments as the showAtLocation call that
            // follows.
            PopupShowAspect.aspectOf().beforeShowAtLocation(JoinPointFactory.newInvoker(showSignature, this, popupWindow, new Object[]{anchorView, Boxing.boxInt(8388659), Boxing.boxInt(iArr[0]), Boxing.boxInt(iArr[1])}));
            popupWindow.showAtLocation(anchorView, 8388659, iArr[0], iArr[1]);
        }
        AppMethodBeat.o(119045);
    }

    public final RelativeLayout createLayout(PreviewParams previewParams) {
        AppMethodBeat.i(119062);
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(LayoutIds5.preview_show, null, false);
        ServiceLocator.get(ImeHost.class).setViewVisible(relativeLayout, false);
        // A tap anywhere on the background closes the preview.
        relativeLayout.setOnClickListener((view) -> {
            AppMethodBeat.i(119102);
            dismiss();
            AppMethodBeat.o(119102);
        });
        // For video, this dialog becomes the surface listener, so playback starts in
        // onSurfaceTextureAvailable once the surface exists.
        if (previewParams.video) {
            TextureView textureView = (TextureView) relativeLayout.findViewById(ViewIds6.preview_video);
            textureView.setSurfaceTextureListener(this);
            ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();
            layoutParams.width = (int) (layoutParams.height * 0.75f);
            bindPreview(textureView, previewParams);
            relativeLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            ImageView imageView = (ImageView) relativeLayout.findViewById(ViewIds6.preview_icon);
            ImageLoader.RequestBuilder load = ImageLoader.with(context);
            load.setTag(previewParams.path);
            load.load(imageView);
            bindPreview(imageView, previewParams);
        }
        closeView = (ImageView) relativeLayout.findViewById(ViewIds6.close_preview);
        // The close icon gets a touch listener that swaps its pressed image and a click listener
        // that dismisses; onTouch returns false, so the click still fires.
        closeView.setOnTouchListener(this);
        closeView.setOnClickListener(this);
        collectionView = (TextView) relativeLayout.findViewById(ViewIds6.collection);
        collectionView.setOnClickListener(this);
        sendView = (TextView) relativeLayout.findViewById(ViewIds6.send);
        sendView.setOnClickListener(this);
        operateLayout = (LinearLayout) relativeLayout.findViewById(ViewIds6.operate_layout);
        // The bottom margin of the control row is a fraction of the window height; see
        // getBottomMargin.
        ViewGroup.LayoutParams layoutParams2 = operateLayout.getLayoutParams();
        ((RelativeLayout.LayoutParams) layoutParams2).bottomMargin = getBottomMargin();
        updateCollectionView();
        AppMethodBeat.o(119062);
        return relativeLayout;
    }

    public final void bindPreview(View view, PreviewParams previewParams) {
        AppMethodBeat.i(119068);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // The width keeps the source's aspect ratio at the preview height; see getScaledWidth.
        layoutParams.width = getScaledWidth(previewParams.width, previewParams.height);
        layoutParams.height = getPreviewHeight();
        layoutParams.topMargin = getTopMargin();
        // Clicking the preview itself goes to onClick, where its id matches no branch, so nothing
        // happens and the tap does not reach the background's dismiss listener.
        view.setOnClickListener(this::onClick);
        view.setVisibility(View.VISIBLE);
        AppMethodBeat.o(119068);
    }

    public final void updateCollectionView() {
        Drawable drawable;
        AppMethodBeat.i(119074);
        // When the collect control is hidden (type 3), it is removed from the layout and its icon
        // and text are left untouched.
        if (!showCollection) {
            collectionView.setVisibility(View.GONE);
            AppMethodBeat.o(119074);
            return;
        }
        if (collected) {
            drawable = context.getResources().getDrawable(DrawableResources2.collection);
            collectionView.setText(StringResIds.has_collected);
        } else {
            drawable = context.getResources().getDrawable(DrawableResources2.not_collection);
            collectionView.setText(StringResIds.collection);
        }
        // setCompoundDrawables draws with the bounds as set, so the icon is sized here to a 17dp
        // square.
        drawable.setBounds(0, 0, DisplayUtils3.dpToPx(context, 17f), DisplayUtils3.dpToPx(context, 17f));
        collectionView.setCompoundDrawables(drawable, null, null, null);
        AppMethodBeat.o(119074);
    }

    public final int getScaledWidth(int i, int i2) {
        AppMethodBeat.i(119084);
        // The source's width-to-height ratio is applied to the preview height. For example, a
        // 1000-pixel window gives a height of 500, so a 640x480 source gets 500*640/480 = 666
        // after integer division. A source height of 0 throws ArithmeticException.
        int previewHeight = (getPreviewHeight() * i) / i2;
        AppMethodBeat.o(119084);
        return previewHeight;
    }

    public final int getPreviewHeight() {
        // Half the window height, truncated: 1000 gives 500.
        return (int) (popupHeight * 0.5d);
    }

    public final int getTopMargin() {
        // 14.4% of the window height, truncated: 1000 gives 144.
        return (int) (popupHeight * 0.144d);
    }

    public final int getBottomMargin() {
        // 7.6% of the window height, truncated: 1000 gives 76.
        return (int) (popupHeight * 0.076d);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(119095);
        int id = view.getId();
        if (id == ViewIds6.close_preview) {
            dismiss();
        } else if (id == ViewIds6.collection) {
            // Toggling only updates the local flag and the control; the listener learns the final
            // value through onCollectChanged when the preview is dismissed.
            collected = !collected;
            collectPressed = true;
            updateCollectionView();
        } else if (id == ViewIds6.send && listener != null) {
            sent = true;
            listener.onSend();
            dismiss();
        }
        AppMethodBeat.o(119095);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        AppMethodBeat.i(119100);
        if (view.getId() == ViewIds6.close_preview) {
            updateCloseIcon(motionEvent);
        }
        AppMethodBeat.o(119100);
        // Returning false leaves the event unconsumed, so the close icon's click listener still
        // runs.
        return false;
    }

    public final void updateCloseIcon(MotionEvent motionEvent) {
        AppMethodBeat.i(119101);
        // Only down and up swap the image; other actions, including cancel, leave it as it was.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                closeView.setImageResource(DrawableResources2.icon_close_pressed);
                break;
            case MotionEvent.ACTION_UP:
                closeView.setImageResource(DrawableResources2.icon_close_normal);
                break;
        }
        AppMethodBeat.o(119101);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        AppMethodBeat.i(119081);
        // A new player is created each time a surface appears, and it loops the videoPath from the
        // last show. An IOException from setDataSource or prepare is swallowed, which leaves the
        // player unstarted but still held, so onSurfaceTextureDestroyed can release it.
        mediaPlayer = new MediaPlayer();
        try {
            surface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setVolume(1.0F, 1.0F);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        } catch (IOException unused) {
        }
        AppMethodBeat.o(119081);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        AppMethodBeat.i(119088);
        // The player and the Surface wrapper are released and cleared; returning true tells the
        // TextureView that the SurfaceTexture may be released, since nothing renders into it
        // afterward.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        if (surface != null) {
            surface.release();
            surface = null;
        }
        AppMethodBeat.o(119088);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * The preview source: its path, whether it is a video, and its pixel size, which is used only
     * for the aspect ratio in getScaledWidth.
     */
    public static class PreviewParams {
        public final String path;
        public final boolean video;
        public final int width;
        public final int height;

        public PreviewParams(String str, boolean isVideo, int width, int height) {
            this.path = str;
            this.video = isVideo;
            this.width = width;
            this.height = height;
        }
    }
}
