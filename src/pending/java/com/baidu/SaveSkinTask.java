/*
 * Runs on a pool thread to export an edited skin, build or unpack its package, write the preview
 * and info files, and start applying the theme. The export listener stores an Integer into a
 * shared one-element array that SaveSkinCallback reads later. Both results and failures reach the
 * caller's callback.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Builds and saves the edited skin package off the UI thread, then applies it.
 */
public class SaveSkinTask implements Runnable {

    public final AbstractSkinDiyPreview outer;

    public final UserConfig skin;

    public final boolean themeOnly;

    public final String packagePath;

    public final Bitmap bitmap;

    public final SkinService.SkinCallback callback;

    public final String skinName;

    public SaveSkinTask(AbstractSkinDiyPreview outer, UserConfig skin, boolean themeOnly,
            String packagePath, Bitmap bitmap, SkinService.SkinCallback callback, String skinName) {
        this.outer = outer;
        this.skin = skin;
        this.themeOnly = themeOnly;
        this.packagePath = packagePath;
        this.bitmap = bitmap;
        this.callback = callback;
        this.skinName = skinName;
    }

    @Override
    public void run() {
        AppMethodBeat.i(143676);
        try {
            DiySkinManager manager = new DiySkinManager();
            // An array is used so the anonymous listener can write the value; only Integer
            // payloads overwrite the initial 0.
            int resultHolder[] = {0};
            String target = outer.diyHelper.exportSkin(skin, new DiyModuleListener() {
                @Override
                public void onUpdateStop(int type, Object object) {
                    AppMethodBeat.i(143677);
                    if (object instanceof Integer) {
                        resultHolder[0] = (Integer) object;
                    }
                    AppMethodBeat.o(143677);
                }
            });
            String resultPath = null;
            // Non-theme saves build a new DIY package from the skin. Theme-only saves unpack the
            // existing package at packagePath into target and leave resultPath null.
            if (!themeOnly) {
                resultPath = manager.buildDiyPackage(skin, outer.getDiyType(), target);
            } else {
                manager.unzipSkinPackage(packagePath, target);
            }
            // The skin value becomes the package name and the name value becomes its author field;
            // null values fall back to resource strings in saveSkinPackage.
            String name = skin.getSkin() != null ? skin.getSkin().getValue() : null;
            String info = skin.getName() != null ? skin.getName().getValue() : null;
            String result = outer.saveSkinPackage(bitmap, target, name, info);
            SaveSkinCallback finalCallback =
                    new SaveSkinCallback(this, manager, resultPath, result, resultHolder);
            // When no token could be computed the result is null, so neither saveTheme nor any
            // callback runs.
            if (result != null) {
                outer.saveTheme(result, skinName, themeOnly, finalCallback);
            }
        } catch (Exception e) {
            Logger11.log(e);
            if (callback != null) {
                callback.onError((byte) 24, e.getMessage());
            }
            Logger5.error("diy", "finish error:" + Log.getStackTraceString(e));
        }
        AppMethodBeat.o(143676);
    }

}
