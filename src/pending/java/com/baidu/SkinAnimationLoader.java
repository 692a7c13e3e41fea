/*
 * Loads up to two skin layers from files: a main animation at filePath, played as GIF frames or as
 * an image, and a feathered mask built from maskPath. load must run before bind. bind renders
 * whichever layers load created and reports both resources to the callback, with null for a
 * missing layer. enableAutoPlay has to be called before load for the layers to start playing as
 * they are created.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo;
import com.baidu.input.ime.params.facade.model.data.ComplexAnimationType;

import java.io.File;

public class SkinAnimationLoader implements ActionProvider2 {
    public AnimationSkinLayer gifLayer;
    public AnimationSkinLayer maskLayer;
    public ValueCallback4<SkinLayerResources> callback;
    public boolean autoPlay = false;
    public boolean enabled = false;
    public String filePath;
    public String maskPath;

    public SkinAnimationLoader(String filePath, String maskPath) {
        this.filePath = filePath;
        this.maskPath = maskPath;
    }

    public void setCallback(ValueCallback4<SkinLayerResources> callback) {
        this.callback = callback;
    }

    /**
     * Base value 1 is ORed with each loaded layer's flags. A main layer with flags 4 and no mask
     * gives 1 | 4 = 5, and before load the result is 1.
     */
    @Override
    public int getFlags() {
        AppMethodBeat.i(150394);
        SkinLayer gifLayer = this.gifLayer;
        int flags = 1;
        if (gifLayer != null) {
            flags = 1 | gifLayer.getFlags();
        }
        SkinLayer maskLayer = this.maskLayer;
        int result = maskLayer != null ? flags | maskLayer.getFlags() : flags;
        AppMethodBeat.o(150394);
        return result;
    }

    public int getAnimationType() {
        AppMethodBeat.i(150395);
        // A case-insensitive ".gif" suffix gives 1; any other path, or a null or empty one, gives
        // 0.
        int type = !TextUtils.isEmpty(this.filePath) && this.filePath.toLowerCase().endsWith(".gif") ? 1 : 0;
        AppMethodBeat.o(150395);
        return type;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void enableAutoPlay() {
        this.autoPlay = true;
    }

    @Override
    public void load() throws Exception {
        AppMethodBeat.i(150392);
        String filePath = this.filePath;
        if (filePath != null) {
            File file = new File(filePath);
            // The resource directory is the file's parent plus a trailing separator, passed for
            // both directory arguments.
            AnimationSkinResources animationResources = new AnimationSkinResources(ImeGlobal.imeService, file.getParent() + File.separator, file.getParent() + File.separator);
            // Chosen by the same ".gif" test as getAnimationType.
            ComplexAnimationType complexAnimationType = this.filePath.toLowerCase().endsWith(".gif") ? ComplexAnimationType.AnimationFrame : ComplexAnimationType.AnimationImage;
            animationResources.setAnimationFile(file.getName(), complexAnimationType);
            animationResources.prepare();
            this.gifLayer = new AnimationSkinLayer(animationResources);
            if (this.autoPlay) {
                this.gifLayer.startPlay();
            }
        }
        String maskPath = this.maskPath;
        if (maskPath != null) {
            File maskFile = new File(maskPath);
            // For "/a/b/mask.png" this gives "/a/b/temp/mask.png". An existing file there is
            // reused; otherwise applyFeather builds one from the animation file and the mask.
            String tempMaskPath = maskFile.getParent() + File.separator + "temp/" + maskFile.getName();
            Logger11.log("dev tempMask file", tempMaskPath);
            File featheredMask;
            if (new File(tempMaskPath).exists()) {
                featheredMask = new File(tempMaskPath);
            } else {
                featheredMask = SkinFileUtils.applyFeather(this.filePath, this.maskPath);
            }
            // If no feathered file is produced, maskLayer stays unset and load carries on without
            // an error.
            if (featheredMask != null && featheredMask.exists()) {
                MaskSkinResources maskResources = new MaskSkinResources(ImeGlobal.imeService, featheredMask.getParent() + File.separator, featheredMask.getParent() + File.separator);
                maskResources.setMaskFile(featheredMask.getName());
                maskResources.prepare();
                this.maskLayer = new AnimationSkinLayer(maskResources);
                if (this.autoPlay) {
                    this.maskLayer.startPlay();
                }
            }
        }
        AppMethodBeat.o(150392);
    }

    @Override
    public void bind(KeyboardPanel keyboardPanel, DiySkinApplyManager diySkinApplyManager) {
        AppMethodBeat.i(150393);
        // The main layer renders first and the mask second.
        SkinLayer gifLayer = this.gifLayer;
        if (gifLayer != null) {
            gifLayer.render(keyboardPanel, diySkinApplyManager);
        }
        SkinLayer maskLayer = this.maskLayer;
        if (maskLayer != null) {
            maskLayer.render(keyboardPanel, diySkinApplyManager);
        }
        SkinLayer currentGifLayer = this.gifLayer;
        SkinResources2 maskResources = null;
        SkinResources2 gifResources = currentGifLayer != null ? currentGifLayer.getResources() : null;
        SkinLayer currentMaskLayer = this.maskLayer;
        if (currentMaskLayer != null) {
            maskResources = currentMaskLayer.getResources();
        }
        ValueCallback4<SkinLayerResources> callback = this.callback;
        if (callback != null) {
            // The callback receives both resources from this bind call, either of which may be
            // null.
            callback.accept(new SkinLayerResources(gifResources, maskResources));
        }
        AppMethodBeat.o(150393);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void fillResult(SkinDiyConfigResultInfo skinDiyConfigResultInfo) {
    }

    @Override
    public void attach(DiySkinApplyManager diySkinApplyManager) {
    }
}
