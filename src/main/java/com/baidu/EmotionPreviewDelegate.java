/*
 * Shows a popup over the keyboard that previews one searched image, with one button to toggle the
 * image in the emoticon collection and one to save it to the gallery. The constructor inflates the
 * layout, reads the current collect state from the theme resource source and reports a view event;
 * both buttons are handled in onClick. A successful toggle updates the button and hides the popup
 * 50 ms later. After an add it also shows a hint: a toast, or on the first add a shake and a tip
 * popup on the emoji menu entry. Saving loads the image file through ImageLoader and copies it to
 * the gallery.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.imageloader.ImageType;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.ime.searchservice.bean.ImageBean;
import com.baidu.input_vivo.R;

import java.io.File;
import java.io.IOException;

public class EmotionPreviewDelegate extends FloatPopupBase implements View.OnClickListener {
    /**
     * Set only by updateCollectState; onClick reads it to choose between adding and removing on
     * the next click.
     */
    public boolean inCollection;

    /**
     * Passed to addCollection along with the image, and used as the prefix of the 50269 report
     * string.
     */
    public final String searchWord;

    public final ThemeResourceSource emotionManager;

    public final ImageBean imageBean;

    public TextView collectView;
    public PopupWindow.OnDismissListener dismissListener;

    public final Context context;

    /**
     * The int only goes into the report string; for example, word "cat", i 2 and URL u give
     * "cat_2_u". initView must run before updateCollectState, which dereferences collectView.
     */
    public EmotionPreviewDelegate(Announcement announcement, String str, ImageBean imageBean, int i) {
        super(announcement);
        AppMethodBeat.i(137742);
        this.context = this.contentView.getContext();
        this.imageBean = imageBean;
        this.searchWord = str;
        this.emotionManager = ServiceLocator2.get(IEmotion.class).getThemeResourceSource();
        initView();
        updateCollectState(this.emotionManager.isCollected(imageBean.getShareUrl()));
        BehaviorLogger.getInstance().report(50269, str + "_" + i + "_" + getShareUrl());
        AppMethodBeat.o(137742);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    @Override
    public boolean isSupported() {
        AppMethodBeat.i(137754);
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        AppMethodBeat.o(137754);
        return true;
    }

    @Override
    public void initViews() {
    }

    @Override
    public int getOffsetY() {
        AppMethodBeat.i(137762);
        // Example: keymap 800, status bar 60 and screen 2400 give (800 + 60) - 2400 = -1540.
        int offsetY = (getKeymapHeight() + ImeGlobal.statusBarHeight) - getScreenHeight();
        AppMethodBeat.o(137762);
        return offsetY;
    }

    @Override
    public void updateLayout() {
    }

    @Override
    public int getContentHeight(int i) {
        return 0;
    }

    @Override
    public void initPaints() {
    }

    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public void release() {
    }

    @Override
    public void onUp(int i, int i2) {
        AppMethodBeat.i(137757);
        ImeGlobal.floatingWindowHolder.hidePopup();
        AppMethodBeat.o(137757);
    }

    public final int getKeymapHeight() {
        AppMethodBeat.i(137753);
        int height = ImeGlobal.imeService.getKeymapViewManager().getHeight();
        AppMethodBeat.o(137753);
        return height;
    }

    public final void initView() {
        AppMethodBeat.i(137750);
        this.contentView.removeAllViews();
        View inflate = ImeGlobal.imeService.getLayoutInflater().inflate(R.layout.emotion_search_preview, null);
        int keymapHeight = getKeymapHeight();
        int keyboardHeight = ImeGlobal.getKeyboardHeight();
        // The preview height is keymap height minus keyboard height, and the bottom margin equals
        // keyboard height; for example, 900 and 700 give a 200-pixel area above the keyboard. Rule
        // 12 (ALIGN_PARENT_BOTTOM) pins the view to the container's bottom.
        int keyboardHeight2 = keymapHeight - ImeGlobal.getKeyboardHeight();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape, keyboardHeight2);
        layoutParams.addRule(12);
        layoutParams.setMargins(ImeGlobal.candidateWidthLandscape, 0, AppConfig3.minHeight - ImeGlobal.keyboardPaddingBottom, keyboardHeight);
        this.contentView.addView(inflate, layoutParams);
        // The collect and save buttons both use this object as their click listener.
        this.collectView = (TextView) inflate.findViewById(R.id.emotion_preview_collect);
        this.collectView.setOnClickListener(this);
        inflate.findViewById(R.id.emotion_preview_save).setOnClickListener(this);
        AppMethodBeat.o(137750);
    }

    /**
     * Drawables are given bounds at their minimum size, because setCompoundDrawables draws nothing
     * without bounds.
     */
    public final void updateCollectState(boolean z) {
        AppMethodBeat.i(137746);
        this.inCollection = z;
        if (z) {
            Drawable drawable = this.collectView.getContext().getResources().getDrawable(R.drawable.search_emotion_preview_in_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.collectView.setCompoundDrawables(null, drawable, null, null);
            this.collectView.setText(R.string.emotion_preview_in_collection);
            AppMethodBeat.o(137746);
            return;
        }
        Drawable drawable2 = this.collectView.getContext().getResources().getDrawable(R.drawable.search_emotion_preview_collect);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        this.collectView.setCompoundDrawables(null, drawable2, null, null);
        this.collectView.setText(R.string.emotion_preview_collection);
        AppMethodBeat.o(137746);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(137765);
        final boolean z;
        switch (view.getId()) {
            case R.id.emotion_preview_collect:
                BehaviorLogger.getInstance().report(50271, getShareUrl());
                // z is the target state: an image that is not in the collection is added, and one
                // that is in it is removed.
                z = !this.inCollection;
                int addToCollection = addToCollection(z);
                // A result of 0 means success and 3 shows the limit toast; any other value shows
                // the generic error toast. On either failure, the button state and the popup stay
                // unchanged.
                if (addToCollection != 0) {
                    if (addToCollection != 3) {
                        ToastUtil.showMessage(R.string.tietu_collection_error, false);
                        break;
                    } else {
                        ToastUtil.showMessage(R.string.tietu_collection_count_reach_limit, false);
                        break;
                    }
                }
                updateCollectState(z);
                // hideAfterCollect runs 50 ms later from the view's message queue, after the
                // button has been updated.
                view.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        EmotionPreviewDelegate.this.hideAfterCollect(z);
                    }
                }, 50L);
                break;
            case R.id.emotion_preview_save:
                BehaviorLogger.getInstance().report(50270, getShareUrl());
                ImageLoader.RequestBuilder builder = ImageLoader.with(this.context);
                // The share URL is the request tag; a loaded file goes to saveImage, and a failed
                // load shows the no-network toast.
                builder.setTag(this.imageBean.getShareUrl());
                builder.load(new ImageLoadCallback() {
                    @Override
                    public void onImageReady(File file, ImageType imageType) {
                        AppMethodBeat.i(63372);
                        ToastUtil.showMessage(EmotionPreviewDelegate.this.saveImage(file.getAbsolutePath(), imageType) ? ImeGlobal.imeService.getResources().getString(com.baidu.input.api.R.string.search_image_save_ok) : ImeGlobal.imeService.getResources().getString(com.baidu.input.api.R.string.search_image_save_fail), false);
                        AppMethodBeat.o(63372);
                    }

                    @Override
                    public void onImageFailed() {
                        AppMethodBeat.i(63377);
                        ToastUtil.showMessage(EmotionPreviewDelegate.this.context.getResources().getString(R.string.search_image_save_fail_no_network), false);
                        AppMethodBeat.o(63377);
                    }
                });
                break;
            default:
                break;
        }
        AppMethodBeat.o(137765);
    }

    private void hideAfterCollect(boolean z) {
        AppMethodBeat.i(137782);
        // Does nothing if the popup was closed or replaced during the delay; the hint follows only
        // an add, never a removal.
        if (this.contentView != null && this.contentView.getPopupHandler() == this) {
            if (z) {
                showCollectHint();
            }
            this.contentView.hidePopup();
        }
        AppMethodBeat.o(137782);
    }

    /**
     * Returns the manager's status code, which onClick reads; width and height are passed only
     * when adding.
     */
    public final int addToCollection(boolean z) {
        AppMethodBeat.i(137773);
        if (z) {
            int result = this.emotionManager.addCollection(this.searchWord, this.imageBean.getShareUrl(), this.imageBean.getWidth(), this.imageBean.getHeight());
            AppMethodBeat.o(137773);
            return result;
        }
        int result = this.emotionManager.removeCollection(this.imageBean.getShareUrl());
        AppMethodBeat.o(137773);
        return result;
    }

    public final String getShareUrl() {
        AppMethodBeat.i(137771);
        String shareUrl = this.imageBean.getShareUrl();
        AppMethodBeat.o(137771);
        return shareUrl;
    }

    public static void showCollectHint() {
        AppMethodBeat.i(137769);
        // b is true when the candidate bar is hidden. If the hint has been shown before, or the
        // bar is hidden, only a toast appears, and the emoji entry shakes only while the bar is
        // visible.
        boolean b = !ImeGlobal.imeService.isCandShown();
        if (AppPrefs.prefs.getBoolean("search_emotion_add_collection_hint_shown", false) || b) {
            if (!b) {
                refreshCandView();
            }
            ToastUtil.showMessage(R.string.emotion_preview_add_collection_success, false);
            AppMethodBeat.o(137769);
            return;
        }
        // On the first add with the bar visible, the preference is stored so that later adds take
        // the toast path.
        AppPrefs.prefs.putBoolean("search_emotion_add_collection_hint_shown", true).apply();
        refreshCandView();
        // If the emoji function is on the toolbar, a tip popup is posted to the main thread;
        // otherwise the toast is shown.
        if (ToolbarIndexManager.getInstance().isFunctionEnabled(MenuFunction.CLICK_INDEX_EMOJI)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    EmotionPreviewDelegate.showPendingPopup();
                }
            });
        } else {
            ToastUtil.showMessage(R.string.emotion_preview_add_collection_success, false);
        }
        AppMethodBeat.o(137769);
    }

    public static void showPendingPopup() {
        AppMethodBeat.i(137756);
        // Nothing is shown if the emoji entry has no bounds or the floating window holder is null;
        // otherwise a new handler is anchored at the entry's horizontal centre.
        Rect bounds = ImeGlobal.imeService.getCandViewWrapper().getCandView().getMenuBounds(MenuFunction.CLICK_INDEX_EMOJI);
        if (bounds != null) {
            Announcement announcement = ImeGlobal.floatingWindowHolder;
            if (announcement != null) {
                announcement.hidePopup();
                PopupHandler popupHandler = new PopupHandler(ImeGlobal.floatingWindowHolder, bounds.centerX());
                ImeGlobal.floatingWindowHolder.setPopupHandler(popupHandler);
                if (ImeGlobal.currentInputState != null && ImeGlobal.currentInputState.isShowing()) {
                    ImeGlobal.currentInputState.showTip(ImeGlobal.imeService.getString(R.string.emotion_preview_add_collection_success));
                }
                ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getAnchorView());
            }
        }
        AppMethodBeat.o(137756);
    }

    public static void refreshCandView() {
        AppMethodBeat.i(137755);
        // Schedules a shake on the emoji menu entry, then refreshes the candidate view so it
        // redraws.
        LogoMenuController.AnimatorHolder createShakeAnimation = ShakeAnimationFactory.createShakeAnimation();
        LogoMenuController.getInstance().schedule(MenuFunction.CLICK_INDEX_EMOJI, createShakeAnimation);
        ImeGlobal.imeService.getCandViewWrapper().refresh();
        AppMethodBeat.o(137755);
    }

    public final boolean saveImage(String str, ImageType imageType) {
        AppMethodBeat.i(137777);
        // If the privacy check returns true, the save stops before any file is touched.
        if (SystemModeUtil.startPrivacyCheck(AppConfig3.getApplication(), null)) {
            AppMethodBeat.o(137777);
            return false;
        }
        if (TextUtils.isEmpty(str) || !new File(str).exists()) {
            AppMethodBeat.o(137777);
            return false;
        }
        boolean saved;
        try {
            // The gallery name is the MD5 of the source path plus an extension (index 22 for GIF,
            // 4 otherwise), so the same cached file always gets the same name; the MIME type
            // follows the image type.
            if (ImageType.GIF.equals(imageType)) {
                saved = FileProviderUtil.saveToGallery(str, Md5Utils.md5(str) + SkinResourcePaths.extensions[22], "image/gif");
            } else {
                saved = FileProviderUtil.saveToGallery(str, Md5Utils.md5(str) + SkinResourcePaths.extensions[4], "image/png");
            }
        } catch (IOException e) {
            AppMethodBeat.o(137777);
            return false;
        }
        AppMethodBeat.o(137777);
        return saved;
    }
}
