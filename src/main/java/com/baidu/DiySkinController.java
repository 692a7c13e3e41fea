package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.baidu.input.ImeCustomSkinActivity;
import com.baidu.input.theme.diy.DiyThemeDisplayView;

import java.io.File;

/**
 * The custom skin editor's model: holds the skin data being edited, takes the changes of the
 * background, key and word controls into it and shows them on the display view. Before a save,
 * {@link #prepareSave()} renders the preview that the theme writer stores.
 */
public class DiySkinController implements ImeCustomSkinActivity.BackgroundController,
        ImeCustomSkinActivity.KeyController, ImeCustomSkinActivity.WordController {
    private DiyThemeDisplayView displayView;
    private DiySkinData skinData;
    private Bitmap preview;

    public DiySkinController(DiyThemeDisplayView displayView) {
        this.displayView = displayView;
    }

    /** The skin data being edited, or null before {@link #applySkinData(DiySkinData)}. */
    public DiySkinData getSkinData() {
        return skinData;
    }

    /** Edits data from now on and shows it. */
    public void applySkinData(DiySkinData data) {
        this.skinData = data;
        if (displayView != null) {
            displayView.setSkinData(data);
        }
    }

    /** Renders the preview of the current state (UI thread), for {@link #getPreview()}. */
    public void prepareSave() {
        if (displayView != null) {
            Bitmap bitmap = displayView.createPreview();
            if (bitmap != null) {
                preview = bitmap;
            }
        }
    }

    /** The preview rendered by the last {@link #prepareSave()}, or null. */
    public Bitmap getPreview() {
        return preview;
    }

    /** A new skin's values: the defaults of {@link DiySkinData}, over the same picture. */
    public DiySkinData loadDefaultSkinData() {
        DiySkinData data = new DiySkinData();
        data.background = skinData != null ? skinData.background : null;
        return data;
    }

    /**
     * The values kept in a theme's unpacked directory (its {@link DiyThemeWriter#DATA_ENTRY}); the
     * defaults when there are none.
     */
    public DiySkinData loadSkinData(String dir) {
        DiySkinData data = dir == null ? null : DiySkinData.read(new File(dir, DiyThemeWriter.DATA_ENTRY));
        if (data == null) {
            return loadDefaultSkinData();
        }
        data.background = skinData != null ? skinData.background : null;
        return data;
    }

    /** Drops the view and the preview. */
    public void release() {
        displayView = null;
        preview = null;
    }

    @Override
    public void setBackgroundBright(float progress) {
        DiySkinData data = editable();
        data.backgroundBright = progress;
        show();
    }

    @Override
    public void setBackgroundBlur(float progress) {
        DiySkinData data = editable();
        data.backgroundBlur = progress;
        show();
    }

    @Override
    public void setKeyShape(Bitmap shape, String name) {
        editable().keyShapeId = name;
        if (displayView != null) {
            displayView.setKeyShape(shape);
        }
        show();
    }

    /** The bar's 0..100 becomes the key colour's alpha 0..255; its colour stays. */
    @Override
    public void setKeyAlpha(float progress) {
        DiySkinData data = editable();
        int alpha = Math.round(Math.max(0f, Math.min(100f, progress)) * 255f / 100f);
        data.keyColor = (alpha << 24) | (data.keyColor & 0x00FFFFFF);
        show();
    }

    /** Takes the colour's red, green and blue; the key alpha stays as the alpha bar set it. */
    @Override
    public void setKeyColor(int color) {
        DiySkinData data = editable();
        data.keyColor = (Color.alpha(data.keyColor) << 24) | (color & 0x00FFFFFF);
        show();
    }

    @Override
    public void setWordColor(int color) {
        editable().wordColor = color;
        show();
    }

    private DiySkinData editable() {
        if (skinData == null) {
            skinData = loadDefaultSkinData();
        }
        return skinData;
    }

    private void show() {
        if (displayView != null) {
            displayView.setSkinData(skinData);
        }
    }
}
