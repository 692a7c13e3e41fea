/*
 * Drives a live DIY skin preview and turns an edited skin into a saved, applied theme. Subclasses
 * supply the DIY type and the skin-change hooks, while the base owns the preview view, its
 * lifecycle delegate and the helper that applies configs. On success, applying a config goes
 * through buildCallback into dispatchSave, which either saves at once or waits for a panel state
 * change through PendingPreview. saveAndUpload hands the work to SaveSkinTask on a pool thread,
 * which calls back into saveSkinPackage and saveTheme before the caller's callback finally
 * receives the result.
 */
package com.baidu;

import com.baidu.SkinResourcePaths;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;

import java.io.File;
import java.util.List;

public abstract class AbstractSkinDiyPreview implements SkinPreview {
    
    public DiyPreviewView previewView;
    
    public Context context;
    
    public SkinDiyHelper diyHelper;
    
    public PreviewLifecycle previewLifecycle;
    
    /**
     * The view is created before the lifecycle delegate because the delegate is built from it.
     * createPreviewView calls getDiyType, so a subclass's getDiyType runs before its own
     * constructor body and must not rely on that subclass's fields.
     */
    public AbstractSkinDiyPreview(Context context, SkinDiyHelper helper) {
        this.context = context;
        createPreviewView(context);
        this.diyHelper = helper;
        previewLifecycle = new LifecycleDelegate(previewView, helper);
        previewView.setPreviewLifecycle(previewLifecycle);
    }
    
    /**
     * Acts only while the preview view is shown. The handler is marked busy and drawing is
     * disabled before the config is applied, and the wrapper clears busy on both success and error
     * after forwarding to the caller.
     */
    @SuppressLint("CheckResult")
    public final void updatePreview(UserConfig skin, final SkinService.SkinCallback callback) {
        if (previewView != null && previewView.isShown()) {
            // For text DIY the given skin is replaced by getEmptySkin, which returns null unless a
            // subclass overrides it; logSkin then does nothing.
            if ("DiySkinText".equals(getDiyType())) {
                skin = getEmptySkin();
                logSkin(skin);
            }
            previewView.getDiyPreviewHandler().setBusy(true);
            previewView.disableDraw();
            previewView.getDiyPreviewHandler().stopPreview();
            SkinService.SkinCallback wrapper = new SkinService.SkinCallback<SkinDiyConfigResultInfo>() {
                
                @Override
                public void onSuccess(SkinDiyConfigResultInfo result) {
                    AppMethodBeat.i(151147);
                    callback.onSuccess(result);
                    previewView.getDiyPreviewHandler().setBusy(false);
                    AppMethodBeat.o(151147);
                }
                
                @Override
                public void onError(byte status, String msg) {
                    AppMethodBeat.i(151148);
                    callback.onError(status, msg);
                    previewView.getDiyPreviewHandler().setBusy(false);
                    AppMethodBeat.o(151148);
                }
            };
            // wrapCallback passes false for both flags, so on success dispatchSave takes its
            // PendingPreview branch before the wrapper is reached.
            diyHelper.applyConfig(skin, wrapCallback(skin, wrapper), this, previewView.getDiyPreviewHandler());
        }
    }
    
    public View getView() {
        return previewView;
    }
    
    public boolean hasSkinFont() {
        return SettingsManager2.getSkinState().getFontInfo().getSkinFont() != null;
    }
    
    /**
     * Returns -1 in two cases: when the preview is hidden, where the skin is still applied through
     * applyAndShow, and when blur is enabled, where nothing is applied. Otherwise it returns the
     * skin's hash as its id.
     */
    public int applySkin(UserConfig skin, SkinService.SkinCallback callback) {
        if (!previewView.isShown()) {
            applyAndShow(skin, callback);
            return -1;
        }
        if (skin != null && skin.getBlur() != null && skin.getBlur().isEnabled()) {
            return -1;
        }
        // From here on skin must be non-null, because getSkinId calls hashCode on it.
        preparePreview(skin);
        int id = getSkinId(skin);
        refreshPreview(skin, true, false, callback);
        return id;
    }
    
    /**
     * Two configs get the same id whenever their hashCode values match.
     */
    public int getSkinId(UserConfig skin) {
        return skin.hashCode();
    }
    
    public int applyAndShow(UserConfig skin, SkinService.SkinCallback callback) {
        int id = getSkinId(skin);
        onSkinChanged(skin);
        previewView.getDiyPreviewHandler().setApplyCallback(callback);
        // This hidden path asks the helper for actions with refresh set to true, while
        // refreshPreview called from applySkin passes false.
        setCandidates(id, diyHelper.getActions(skin, true));
        return id;
    }
    
    public final void preparePreview(UserConfig skin) {
        // The subclass decides whether the preview handler is reset before the skin-change hook
        // runs.
        if (needsDiyReload()) {
            previewView.getDiyPreviewHandler().reset();
        }
        onSkinChangedWithContext(skin, context);
    }
    
    public final SkinService.SkinCallback wrapCallback(final UserConfig skin,
            final SkinService.SkinCallback callback) {
        return buildCallback(skin, false, false, null, null, null, callback);
    }
    
    /**
     * isEditor and isInhibit arrive in dispatchSave as themeOnly and fromMine. Only success starts
     * a save, and errors are forwarded when a callback is present.
     */
    public final SkinService.SkinCallback buildCallback(UserConfig skin, boolean isEditor,
            boolean isInhibit, String packagePath, String skinName, Bitmap bitmap,
            SkinService.SkinCallback callback) {
        return new SkinService.SkinCallback<SkinDiyConfigResultInfo>() {
            
            @Override
            public void onSuccess(SkinDiyConfigResultInfo result) {
                AppMethodBeat.i(144582);
                dispatchSave(callback, skin, isEditor, isInhibit, packagePath, skinName, bitmap);
                AppMethodBeat.o(144582);
            }
            
            @Override
            public void onError(byte status, String msg) {
                AppMethodBeat.i(144583);
                if (callback != null) {
                    callback.onError(status, msg);
                }
                AppMethodBeat.o(144583);
            }
        };
    }
    
    public void dispatchSave(SkinService.SkinCallback callback, UserConfig skin, boolean themeOnly,
            boolean fromMine, String packagePath, String skinName, Bitmap bitmap) {
        // fromMine is checked before themeOnly, so it takes priority.
        if (fromMine) {
            boolean suc = false;
            String pName = skinName;
            // A name like abc_1 splits into abc with the flag true, while abc_0 or plain abc keep
            // the flag false. That flag becomes the save task's themeOnly value.
            if (!TextUtils.isEmpty(skinName) && skinName.contains("_")) {
                String name[] = skinName.split("_", -1);
                pName = name[0];
                suc = TextUtils.equals(name[1], "1");
            }
            saveAndUpload(skin, suc, packagePath, pName, bitmap, callback);
        } else if (!themeOnly) {
            // The constructor takes a name and then an author, so packagePath lands in skinName
            // and skinName lands in skinAuthor. PendingPreview passes them back to saveAndUpload
            // in the same positions, which restores their original roles.
            PendingPreview l = new PendingPreview(skin, packagePath, skinName, callback);
            if (hasSkinFont()) {
                // With a skin font the save waits for the panel state listener, and the immediate
                // refresh triggers that state change.
                previewView.getDiyPreviewHandler().setStateListener(l, true);
                previewView.getDiyPreviewHandler().refresh(0l);
            } else if ("DiyDitto".equals(getDiyType())) {
                previewView.getDiyPreviewHandler().setStateListener(l, false);
            } else {
                saveAndUpload(skin, false, packagePath, skinName, bitmap, callback);
            }
        } else {
            saveAndUpload(skin, true, packagePath, skinName, bitmap, callback);
        }
    }
    
    /**
     * Records one behavior count holding the chosen layer groups and text settings, joined by
     * underscores.
     */
    public final void logSkin(UserConfig skin) {
        if (skin == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        String zipdots = "null";
        String lattice = "null";
        String floatball = "null";
        List<SkinDiyLayer> list = skin.getConfigList();
        String isEdit;
        if (list != null) {
            int z = 0;
            // When several layers share a type, the last one in the list wins.
            for (; z < list.size(); z++) {
                SkinDiyLayer layer = list.get(z);
                if (layer.type == 8) {
                    zipdots = layer.groupId;
                } else if (layer.type == 7) {
                    lattice = layer.groupId;
                } else if (layer.type == 6) {
                    floatball = layer.groupId;
                }
            }
        }
        String colorHex = "default";
        if (skin.textFontColor != null) {
            int color = skin.textFontColor.getColor();
            colorHex = Integer.toHexString(color);
        }
        String text = "default";
        if (skin.textString != null) {
            text = skin.textString.getText();
            isEdit = "1";
        } else {
            isEdit = "0";
        }
        String fontSize = "default";
        if (skin.textFontSize != null) {
            int size = skin.textFontSize.getSize();
            fontSize = Integer.toString(size);
        }
        // Fields go in the order zipdots, text, size, lattice, color, floatball, edit flag. A skin
        // with only a type-8 layer g1 and no text settings yields
        // g1_default_default_null_default_null_0.
        sb.append(zipdots).append("_").append(text).append("_").append(fontSize).append("_")
                .append(lattice).append("_").append(colorHex).append("_").append(floatball)
                .append("_").append(isEdit);
        BehaviorLogger.getInstance().addCount(50384, sb.toString());
    }
    
    /**
     * lattice becomes the task's themeOnly flag.
     */
    public void saveAndUpload(UserConfig skin, boolean lattice, final String packagePath,
            final String skinName, Bitmap bitmap, final SkinService.SkinCallback callback) {
        final Bitmap pBitmap;
        // A missing or recycled bitmap is replaced by a fresh 960 by 806 render of the preview.
        if (bitmap == null || bitmap.isRecycled()) {
            pBitmap = createPreviewBitmap(960, 806);
        } else {
            pBitmap = bitmap;
        }
        // The preview lifecycle is stopped on the calling thread before the save work is queued.
        previewLifecycle.onStop();
        ThreadPool2.getExecutor().execute(new SaveSkinTask(this, skin, lattice, packagePath, pBitmap, callback, skinName));
    }
    
    public void createPreviewView(Context context) {
        previewView = new DiyPreviewView(context);
        previewView.setDiyType(getDiyType());
    }
    
    public abstract void onSkinChanged(UserConfig skin);
    
    public abstract void onSkinChangedWithContext(UserConfig skin, Context context);
    
    public abstract boolean needsDiyReload();
    
    public abstract String getDiyType();
    
    public UserConfig getEmptySkin() {
        return null;
    }
    
    public void setCandidates(int id, List<ActionProvider2> candidates) {
        previewView.getDiyPreviewHandler().setActions(id, candidates);
    }
    
    public void refreshPreview(UserConfig skin, boolean fromApply, boolean refresh,
            final SkinService.SkinCallback callback) {
        int id = getSkinId(skin);
        List<ActionProvider2> list = diyHelper.getActions(skin, refresh);
        previewView.getDiyPreviewHandler().applyActions(id, list, fromApply, callback);
    }
    
    public Bitmap createPreviewBitmap(final int width, final int height) {
        return previewView.getDiyPreviewHandler().createBitmap(width, height);
    }
    
    public PreviewLifecycle getPreviewLifecycle() {
        return previewLifecycle;
    }
    
    /**
     * Writes the preview image, info and token into path, then returns the target package path, or
     * null when no MD5 token could be computed. Throws on a null path.
     */
    public final String saveSkinPackage(Bitmap bitmap, String path, String name, String author)
            throws Exception {
        if (path == null) {
            throw new Exception("path of skin is null!");
        }
        // Adds a trailing separator so that file names can be appended to the directory path.
        if (!path.endsWith(File.separator)) {
            path += File.separator;
        }
        SkinFileUtils.savePreview(bitmap, path);
        // An empty name or author falls back to the built-in resource strings.
        String infoName =
                TextUtils.isEmpty(name) ? context.getResources()
                        .getString(R.string.custom_theme_info_name) : name;
        String infoAuthor =
                TextUtils.isEmpty(author) ? context.getResources().getString(
                        R.string.custom_theme_info_author) : author;
        SkinFileUtils.saveInfo(infoName, path, String.valueOf(SkinFileUtils.getDiyType(getDiyType())), infoAuthor);
        String token = SkinFileUtils.computeMd5(path);
        String target = null;
        if (token != null) {
            // Both the stored token and the returned file name are prefixed with the DIY type, and
            // the extension at index 23 of SkinResourcePaths.extensions is then appended.
            SkinFileUtils.saveToken(prefixWithType(token), path);
            target =
                    SkinFileUtils.getSkinDir() + prefixWithType(token) + SkinResourcePaths.extensions[23];
        }
        return target;
    }
    
    public final void saveTheme(final String packagePath, final String skinName,
            final boolean themeOnly, final SkinService.SkinCallback callback) {
        // Builds a type-7 ThemeInfo for packagePath and runs a ThemeApplyTask. callback must be
        // non-null, because it is called without a check.
        final ThemeInfo themeInfo = new ThemeInfo((byte) 7);
        themeInfo.g = packagePath;
        themeInfo.S = themeOnly;
        themeInfo.e = 1;
        ThemeApplyTask task = new ThemeApplyTask(new SizeChangeListener2() {
            
            @Override
            public void onSizeChanged(int kind, int error) {
                AppMethodBeat.i(134034);
                switch (kind) {
                    // Only kind 101 is handled. Error 1 means success and reports themeInfo.i
                    // through the result; any other value goes to onError as a byte.
                    case 101:
                        if (error == 1) {
                            // The toast appears only while the preview window is visible and the
                            // system font is not active.
                            if (previewView.getWindowVisibility() == View.VISIBLE
                                    && !DialogHelper.isSystemFontActive()) {
                                ToastUtil.showText(AppConfig3.getApplication(), "已应用商城字体", 0);
                            }
                            SkinDiyConfigResultInfo result = new SkinDiyConfigResultInfo();
                            result.b(themeInfo.i);
                            callback.onSuccess(result);
                        } else {
                            callback.onError((byte) error, "save skin fail");
                        }
                        break;
                    default:
                        break;
                }
                AppMethodBeat.o(134034);
            }
        }, themeInfo, context);
        task.start();
    }
    
    /**
     * For example, type DiyDitto and token abc give DiyDittoabc.
     */
    public String prefixWithType(String string) {
        return getDiyType().concat(string);
    }
    
    /**
     * Listener that runs saveAndUpload with the stored arguments on either a panel change or a
     * panel update. No bitmap is kept, so a fresh preview render is used each time.
     */
    public class PendingPreview implements StateListener {
        
        public UserConfig skin;
        public String skinName;
        public String skinAuthor;
        public SkinService.SkinCallback callback;
        
        public PendingPreview(UserConfig skin, String skinName, String skinAuthor,
                SkinService.SkinCallback callback) {
            this.skin = skin;
            this.skinName = skinName;
            this.skinAuthor = skinAuthor;
            this.callback = callback;
        }
        
        @Override
        public void onPanelChanged(boolean isTextEditShow, boolean isCandidateShow,
                int displayMode) {
            AppMethodBeat.i(74043);
            saveAndUpload(skin, false, skinName, skinAuthor, null, callback);
            AppMethodBeat.o(74043);
        }
        
        @Override
        public void onPanelUpdated(boolean isTextEditShow, boolean isCandidateShow,
                int displayMode) {
            AppMethodBeat.i(74041);
            saveAndUpload(skin, false, skinName, skinAuthor, null, callback);
            AppMethodBeat.o(74041);
        }
        
        /**
         * A reset does not trigger a save.
         */
        @Override
        public void onReset() {
            
        }
        
    }
}
