package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The skin editor's preview: the keyboard's area with the chosen background picture (faded by
 * the blur asked) and the keys' layer over it at the chosen opacity. The editor lays it out again with each
 * change of its config.
 */
public final class SkinDiyPreviewModule implements CompositeContract, PreviewLifecycle {
    /** The parts of a DIY config, as the skin module numbers them. */
    public static final int TYPE_BACKGROUND = 0;
    public static final int TYPE_KEY = 1;
    public static final int TYPE_FONT = 2;
    public static final int TYPE_ANIMATION = 3;
    public static final int TYPE_SOUND = 4;

    private FrameLayout previewView;
    private ImageView backgroundView;
    private View keyLayer;
    private UserConfig config;

    @Override
    public View getPreviewView() {
        if (previewView == null) {
            Context context = AppContext.getContext();
            previewView = new FrameLayout(context);
            previewView.setBackgroundColor(Color.LTGRAY);
            backgroundView = new ImageView(context);
            backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            previewView.addView(backgroundView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            keyLayer = new View(context);
            previewView.addView(keyLayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return previewView;
    }

    @Override
    public PreviewLifecycle getPreviewLifecycle() {
        return this;
    }

    @Override
    public int computeWidth(UserConfig config, SkinService.SkinCallback skinCallback) {
        return AppContext.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int computeHeight(UserConfig config, SkinService.SkinCallback settings) {
        View view = getPreviewView();
        return view.getHeight() > 0 ? view.getHeight() : computeWidth(config, settings) * 2 / 3;
    }

    @Override
    public void layout(UserConfig config, SkinService.SkinCallback skinCallback) {
        this.config = config;
        getPreviewView();
        apply();
        if (skinCallback != null) {
            skinCallback.onSuccess(config);
        }
    }

    /** The part of the config of the given type, or null. */
    public UserConfig getConfig() {
        return config;
    }

    private void apply() {
        if (config == null || previewView == null) {
            return;
        }
        KeyboardSkinInfo background = part(TYPE_BACKGROUND);
        Bitmap bitmap = null;
        if (background != null && !TextUtils.isEmpty(background.getPath())) {
            bitmap = BitmapFactory.decodeFile(background.getPath());
        }
        backgroundView.setImageBitmap(bitmap);
        if (background != null && background.keyboardColor != 0) {
            previewView.setBackgroundColor(background.getKeyboardColorAsInt());
        }
        int blur = config.userBlur == null ? 0 : config.userBlur.getBlur();
        backgroundView.setAlpha(1f - Math.min(blur, 100) / 200f);
        int alpha = config.userKeyAlpha == null ? 50 : config.userKeyAlpha.getAlpha();
        keyLayer.setBackgroundColor(Color.argb(Math.max(0, Math.min(alpha, 100)) * 255 / 100, 255, 255, 255));
    }

    private KeyboardSkinInfo part(int type) {
        if (config.configList == null) {
            return null;
        }
        for (KeyboardSkinInfo info : config.configList) {
            if (info != null && info.getType() == type) {
                return info;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        getPreviewView();
    }

    @Override
    public void onResume() {
        apply();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        previewView = null;
    }
}
