/*
 * Builds and holds the keyboard skin configuration for the landscape and portrait layouts. It
 * keeps three config objects per orientation: appearance, animation and scene. The package-based
 * apply methods share one flow. Each turns the current configs into builders, or starts fresh ones
 * when a config is still null. It then unzips the package into the skin cache under a folder named
 * after the zip, copies resources into cache/common, and merges the port and then the land config
 * read through SkinResources2. Finally it builds the results back into the fields and deletes the
 * unzip folder. applyColorPalette rewrites colours only in panels that already exist, and it reads
 * colorPalette, which loadCommonKeyFolder sets. exportConfigs writes out whichever fields are
 * non-null.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.utils.ZipLoader;
import com.baidu.input.ime.params.facade.model.data.AnimationConfig;
import com.baidu.input.ime.params.facade.model.data.AnimationList;
import com.baidu.input.ime.params.facade.model.data.AnimationLocation;
import com.baidu.input.ime.params.facade.model.data.AppearanceConfig;
import com.baidu.input.ime.params.facade.model.data.Cand;
import com.baidu.input.ime.params.facade.model.data.ColorPalette;
import com.baidu.input.ime.params.facade.model.data.ComplexAnimationType;
import com.baidu.input.ime.params.facade.model.data.EventType;
import com.baidu.input.ime.params.facade.model.data.FrameAnimation;
import com.baidu.input.ime.params.facade.model.data.Grid;
import com.baidu.input.ime.params.facade.model.data.Hint;
import com.baidu.input.ime.params.facade.model.data.ImageAnimation;
import com.baidu.input.ime.params.facade.model.data.ImageAnimationItem;
import com.baidu.input.ime.params.facade.model.data.ImageAtom;
import com.baidu.input.ime.params.facade.model.data.ImageStyle;
import com.baidu.input.ime.params.facade.model.data.InputTile;
import com.baidu.input.ime.params.facade.model.data.IsolationAnimationItem;
import com.baidu.input.ime.params.facade.model.data.Key;
import com.baidu.input.ime.params.facade.model.data.Panel;
import com.baidu.input.ime.params.facade.model.data.Resource;
import com.baidu.input.ime.params.facade.model.data.ResourceType;
import com.baidu.input.ime.params.facade.model.data.SceneConfig;
import com.baidu.input.ime.params.facade.model.data.SceneGroupItem;
import com.baidu.input.ime.params.facade.model.data.SceneResource;
import com.baidu.input.ime.params.facade.model.data.SkinStyle;
import com.baidu.input.ime.params.facade.model.data.Switch;
import com.baidu.input.ime.params.facade.model.data.TextStyle;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 文件名: SkinConfigManager
 * 描述: 皮肤配置管理类
 */

public class SkinConfigManager implements SkinConfigApplier {
    /**
     * Landscape and portrait animation configs. They stay null until applyBackground,
     * applyCommonKey or applyKeyAnimation first succeeds. Each of those methods merges into the
     * existing value through toBuilder, so repeated calls accumulate entries rather than start
     * over.
     */
    public AnimationConfig landAnimation;
    public AnimationConfig portAnimation;

    /**
     * Scene configs, changed only by applyBackground. They hold scene group items and the scene
     * timeout, for example the mask scene that applyCommonBackFile adds.
     */
    public SceneConfig landScene;
    public SceneConfig portScene;

    /**
     * Appearance configs (panels, resources, text and image styles). applyCommonKey fills them,
     * and applyTtfSkin and applyColorPalette later rewrite their text and image styles in place.
     */
    public AppearanceConfig landAppearance;
    public AppearanceConfig portAppearance;

    /**
     * Passed to every SkinResources2 that parses an unzipped layout folder, and to BlurUtils when
     * a background image is blurred.
     */
    public Context context;

    /**
     * Read only by notifySkinEvent, which writes its settings only while this is true.
     */
    public boolean debugEnabled = false;
    // 从背景包配置中读取的调色板
    public ColorPalette colorPalette;

    /**
     * Only stores the context; no config is loaded here, so all six config fields and colorPalette
     * start as null.
     */
    public SkinConfigManager(Context context) {
        this.context = context;
    }

    @Override
    public void setDebug(boolean enable) {
        this.debugEnabled = enable;
    }

    /**
     * Installs a sound skin package purely as files; none of the config fields change. It unzips
     * the package, copies its top-level res folder into cache/common/res, then has copyResFolders
     * copy each orientation's res folder and soundConfig entry into cache/common/port and
     * cache/common/land. The unzip folder is then deleted. A null skin or an empty path does
     * nothing. Each throw first calls AppMethodBeat.o so that every AppMethodBeat.i has its
     * matching exit call.
     */
    @Override
    public void applySoundSkin(KeyboardSkinInfo keyboardSkin) throws Exception {
        AppMethodBeat.i(148229);
        // TextUtils.isEmpty treats null and "" alike, so a missing path skips the whole install
        // without error.
        if (keyboardSkin != null && !TextUtils.isEmpty(keyboardSkin.getFilePath())) {
            String soundPackagePath = keyboardSkin.getFilePath();
            if (soundPackagePath == null) {
                Exception exception = new Exception("path of sound file is invalid!");
                AppMethodBeat.o(148229);
                throw exception;
            }
            // 1.创建临时存放zip包的目录
            // 创建common目录，若存在则不创建
            String cachePath = SkinFileUtils.getCacheDir();
            // getCacheDir returns null when the skin cache cannot be used. Every path below is
            // built by appending to it, so the method stops here.
            if (cachePath == null) {
                Exception exception = new Exception("skin_cache folder is unreachable!");
                AppMethodBeat.o(148229);
                throw exception;
            }
            // The cache path is expected to end with a separator. With a cache of "/c/" this gives
            // "/c/common/res/", the shared resource folder that every apply method writes into.
            String commonResourcePath = cachePath + "common" + File.separator + "res" + File.separator;
            File commonFolder = new File(commonResourcePath);
            if (!commonFolder.exists()) {
                FileUtils8.createDirectory(commonFolder);
            }
            // 2.解压键盘基础包到tmpUnzipPath文件夹中
            File zipFile = new File(soundPackagePath);
            // The unzip folder is the cache path plus the zip's base name. For example, "/c/" and
            // "/x/sound_a.zip" give "/c/sound_a/". It is deleted once its contents have been
            // copied.
            String tmpUnzipPath = cachePath + SkinFileUtils.getNameWithoutExtension(zipFile.getName()) + File.separator;
            boolean unzipResult = ZipLoader.unzipPackage(soundPackagePath, tmpUnzipPath);
            if (!unzipResult) {
                Exception exception = new Exception("unzip sound file fail!");
                AppMethodBeat.o(148229);
                throw exception;
            }

            File resTmpFolder = new File(tmpUnzipPath + "res" + File.separator);
            // Top-level resources in the package are shared by both orientations. They are copied
            // only when the package has a res folder, so packages holding only port and land
            // folders also work.
            if (resTmpFolder.exists()) {
                FileUtils8.copy(resTmpFolder.getPath(),
                        commonResourcePath);
            }

            // 3.加载port
            copyResFolders(tmpUnzipPath,
                    "port",
                    cachePath + "common" + File.separator);
            // 4.加载land
            copyResFolders(tmpUnzipPath,
                    "land",
                    cachePath + "common" + File.separator);


            // 5.删除tmpUnzipPath文件
            FileUtils4.deleteDirectory(tmpUnzipPath);
        }
        AppMethodBeat.o(148229);
    }

    /**
     * Installs a font package. It unzips the package, copies the first TTF found into
     * cache/common/res, and points every existing text style in both appearance configs at that
     * font. A null skin leaves the configs untouched. Any failure throws before the fields are
     * reassigned, so the old appearance configs survive.
     */
    @Override
    public void applyTtfSkin(KeyboardSkinInfo keyboardSkin) throws Exception {
        AppMethodBeat.i(148227);
        // Builders are made before the null check. They are only built back into the fields after
        // the font has been found and applied to both.
        AppearanceConfig.Builder landAppearanceBuilder
                = landAppearance != null ? landAppearance.toBuilder() : AppearanceConfig.newBuilder();
        AppearanceConfig.Builder portAppearanceBuilder
                = portAppearance != null ? portAppearance.toBuilder() : AppearanceConfig.newBuilder();
        if (keyboardSkin != null) {
            String ttfPath = keyboardSkin.getFilePath();
            if (ttfPath == null) {
                Exception exception = new Exception("path of ttf file is invalid!");
                AppMethodBeat.o(148227);
                throw exception;
            }
            // 1.创建临时存放zip包的目录
            // 创建common目录，若存在则不创建
            String tmpUnzipPath = SkinFileUtils.getCacheDir();
            if (tmpUnzipPath == null) {
                Exception exception = new Exception("skin_cache folder is unreachable!");
                AppMethodBeat.o(148227);
                throw exception;
            }
            String commonResourcePath = tmpUnzipPath + "common" + File.separator + "res" + File.separator;
            File commonFolder = new File(commonResourcePath);
            if (!commonFolder.exists()) {
                FileUtils8.createDirectory(commonFolder);
            }
            // 2.解压键盘基础包到tmpUnzipPath文件夹中
            File zipFile = new File(ttfPath);
            // tmpUnzipPath is reused: it first held the cache root and now holds the per-package
            // unzip folder. commonResourcePath was derived from the root before this change.
            tmpUnzipPath = tmpUnzipPath + SkinFileUtils.getNameWithoutExtension(zipFile.getName()) + File.separator;
            boolean unzipResult = ZipLoader.unzipPackage(ttfPath, tmpUnzipPath);
            if (!unzipResult) {
                Exception exception = new Exception("unzip ttf file fail!");
                AppMethodBeat.o(148227);
                throw exception;
            }

            // The font is looked up in the unzipped tree. A package without a TTF fails here,
            // after it has already been unzipped.
            File ttfFile = SkinFileUtils.findTtfFile(tmpUnzipPath);
            if (ttfFile == null) {
                Exception exception = new Exception("ttf file does not exist!");
                AppMethodBeat.o(148227);
                throw exception;
            }
            // The font keeps its file name in common/res. applyTextStyleResource refers to it by
            // the same name with the extension dropped, so both must come from the same File.
            FileUtils8.copy(ttfFile.getPath(),
                    commonResourcePath + ttfFile.getName());

            // 3.应用land ttf
            applyTextStyleResource(ttfFile, landAppearanceBuilder);
            // 4.应用port ttf
            applyTextStyleResource(ttfFile, portAppearanceBuilder);

            // Both orientations get the same font, because applyTextStyleResource ran on each
            // builder with the same file.
            landAppearance = landAppearanceBuilder.build();
            portAppearance = portAppearanceBuilder.build();

            // 5.删除tmpUnzipPath文件
            FileUtils4.deleteDirectory(tmpUnzipPath);
        }
        AppMethodBeat.o(148227);
    }

    // 应用键盘主题背景
    // return value: 1 - 动态背景 0 - 静态背景
    @Override
    public int applyBackground(KeyboardSkinInfo keyboardSkin, UserConfig.BlurInfo blurInfo, int type) throws Exception {
        // Applies a keyboard background. Type 1 means a zipped background package with port and
        // land folders. Any other type means a single image file (static, GIF or WebP), with an
        // optional mask image. It returns 1 for an animated background and 0 for a static one.
        // Animation and scene builders come from the current fields. They are written back only at
        // the end, so a throw partway leaves the fields unchanged, although files already copied
        // into the cache stay there.
        AppMethodBeat.i(148218);
        AnimationConfig.Builder landAnimationBuilder
                = landAnimation != null ? landAnimation.toBuilder() : AnimationConfig.newBuilder();
        AnimationConfig.Builder portAnimationBuilder
                = portAnimation != null ? portAnimation.toBuilder() : AnimationConfig.newBuilder();
        SceneConfig.Builder landSceneBuilder
                = landScene != null ? landScene.toBuilder() : SceneConfig.newBuilder();
        SceneConfig.Builder portSceneBuilder
                = portScene != null ? portScene.toBuilder() : SceneConfig.newBuilder();
        // The method returns 0 when keyboardSkin is null, and also when the background turns out
        // to be static.
        int result = 0;
        if (keyboardSkin != null) {
            // Package branch. The port config is parsed first only to find which resource the
            // PANEL animation shows, so that just that image is blurred when top-level res files
            // are copied.
            if (type == 1) {
                String basePackagePath = keyboardSkin.getFilePath();
                if (basePackagePath == null) {
                    Exception exception = new Exception("path of common back file is invalid!");
                    AppMethodBeat.o(148218);
                    throw exception;
                }
                // 1.创建临时存放zip包的目录
                // 创建cache/common/res目录，若存在则不创建
                String tmpUnzipPath = SkinFileUtils.getCacheDir();
                if (tmpUnzipPath == null) {
                    Exception exception = new Exception("skin_cache folder is unreachable!");
                    AppMethodBeat.o(148218);
                    throw exception;
                }
                String commonResourcePath = tmpUnzipPath + "common" + File.separator + "res" + File.separator;
                File commonFolder = new File(commonResourcePath);
                if (!commonFolder.exists()) {
                    FileUtils8.createDirectory(commonFolder);
                }
                // 2.解压键盘基础包到tmpUnzipPath文件夹中
                File zipFile = new File(basePackagePath);
                tmpUnzipPath = tmpUnzipPath + SkinFileUtils.getNameWithoutExtension(zipFile.getName()) + File.separator;
                boolean unzipResult = ZipLoader.unzipPackage(basePackagePath, tmpUnzipPath);
                if (!unzipResult) {
                    Exception exception = new Exception("unzip common key file fail!");
                    AppMethodBeat.o(148218);
                    throw exception;
                }
                // 3.加载port中的动效，缓存res资源
                String resFolderForGif = null;
                // SkinResources2 gets the port folder as its config root and the port res folder
                // as its resource root. Only its animation config is read at this point.
                SkinResources2 portResources = new SkinResources2(context, tmpUnzipPath + "port" + File.separator, tmpUnzipPath + "port" + File.separator + "res" + File.separator);
                portResources.loadConfigs();
                AnimationConfig tmpAnimation = portResources.getAnimation();
                // This is the base resource name (no extension) of the first PANEL animation
                // image, or null when the port config has no PANEL isolation items.
                resFolderForGif = getPanelImagePath(tmpAnimation);
                File resTmpFolder = new File(tmpUnzipPath + "res" + File.separator);
                if (resTmpFolder.exists() && resTmpFolder.isDirectory()) {
                    File[] resFiles = resTmpFolder.listFiles();
                    if (resFiles.length > 0) {
                        for (File file : resFiles
                                ) {
                            // Files are matched by base name. For example, if resFolderForGif is
                            // "bg", then "bg.png" is blurred using blurInfo and every other file
                            // is copied to common/res unchanged.
                            if (SkinFileUtils.getNameWithoutExtension(file.getName()).equals(resFolderForGif)) {
                                saveImageToCache(file, "res", blurInfo);
                            } else {
                                saveImageToCache(file, "res", null);
                            }
                        }
                    }
                }

                // 4.加载port
                result = loadCommonKeyFolder(tmpUnzipPath,
                        "port",
                        portAnimationBuilder,
                        portSceneBuilder,
                        blurInfo,
                        resFolderForGif);
                // 5.加载land
                loadCommonKeyFolder(tmpUnzipPath,
                        "land",
                        landAnimationBuilder,
                        landSceneBuilder,
                        blurInfo,
                        resFolderForGif);
                // 6.删除tmpUnzipPath文件
                FileUtils4.deleteDirectory(tmpUnzipPath);
            } else {
                // 1.创建cache/common文件夹
                // 创建cache/common/res目录，若存在则不创建
                String tmpUnzipPath = SkinFileUtils.getCacheDir();
                if (tmpUnzipPath == null) {
                    Exception exception = new Exception("skin_cache folder is unreachable!");
                    AppMethodBeat.o(148218);
                    throw exception;
                }
                String commonResourcePath = tmpUnzipPath + "common" + File.separator + "res" + File.separator;
                File commonFolder = new File(commonResourcePath);
                if (!commonFolder.exists()) {
                    FileUtils8.createDirectory(commonFolder);
                }
                // 2.处理背景图，复制到res目录下
                String resFolderForGif = null;
                // Single-file branch. The background file itself becomes the animation resource,
                // so no package is unzipped.
                String backgroundPath = keyboardSkin.getFilePath();
                String mask = keyboardSkin.getMaskPath();
                if (backgroundPath == null) {
                    Exception exception = new Exception("background is null in createCommonBack!");
                    AppMethodBeat.o(148218);
                    throw exception;
                }
                // For a .webp or .gif file, this returns the full path of the first-frame PNG
                // written into common/res; for any other file it returns null. Port is then given
                // "" and land is given this value. Because applyCommonBackFile falls back to the
                // skin's file path when its argument is empty, port always animates the original
                // file. Land uses the PNG for GIF and WebP input and the original file otherwise.
                resFolderForGif = saveBackgroundImage(blurInfo, commonResourcePath, backgroundPath);
                // The case-insensitive ".gif" suffix alone decides the return value here. A WebP
                // input still yields 0.
                if (backgroundPath.toLowerCase().endsWith(".gif")) {
                    // 动态背景
                    result = 1;
                }
                // The mask is checked before any config is built. A mask path that is not an
                // existing file throws, and the background already copied into the cache stays
                // there.
                if (mask != null) {
                    // mask不为空时
                    File maskFile = new File(mask);
                    if (!maskFile.exists() || !maskFile.isFile()) {
                        Exception exception = new Exception("mask is not a file!");
                        AppMethodBeat.o(148218);
                        throw exception;
                    }

                    // The masked image is copied into common/res under its own file name.
                    // applyCommonBackFile later refers to it by that name without the extension.
                    File maskImage = SkinFileUtils.createMaskImage(backgroundPath, mask);
                    if (maskImage != null) {
                        FileUtils8.copy(maskImage.getPath(), commonResourcePath + maskImage.getName());
                    } else {
                        Exception exception = new Exception("create mask fail!");
                        AppMethodBeat.o(148218);
                        throw exception;
                    }
                }
                // 3.创建port文件夹
                applyCommonBackFile(keyboardSkin,
                        portAnimationBuilder, portSceneBuilder, "");
                // 4.创建land文件夹
                applyCommonBackFile(keyboardSkin,
                        landAnimationBuilder, landSceneBuilder, resFolderForGif);
            }
            // 更新配置
            landAnimation = landAnimationBuilder.build();
            // Only the port layout's result is returned from the package branch; land's return
            // value is ignored. In the file branch, result is 1 only for a .gif path.
            portAnimation = portAnimationBuilder.build();
            landScene = landSceneBuilder.build();
            portScene = portSceneBuilder.build();
        }
        AppMethodBeat.o(148218);
        return result;
    }

    // 存储背景图到res文件夹下
    public final String saveBackgroundImage(UserConfig.BlurInfo blurInfo, String destResourcePath, String backgroundPath) throws Exception {
        // Copies a background image into cache/common/res, blurred when blurInfo asks for it. For
        // WebP and GIF it also writes the first frame as a PNG into destResourcePath. The returned
        // value is that PNG's full path, or null for other formats and for an empty path. An empty
        // path returns null without checking or copying anything.
        AppMethodBeat.i(148219);
        if (TextUtils.isEmpty(backgroundPath)) {
            AppMethodBeat.o(148219);
            return null;
        }
        File backgroundFile = new File(backgroundPath);
        String resFolderForGif = null;
        Bitmap bitmap = null;
        // The suffix checks here are case-sensitive, so ".WEBP" or ".GIF" get no PNG frame and
        // null is returned.
        if (backgroundPath.endsWith(".webp")) {
            // 如果是webp格式，解析转换成png格式
            bitmap = FrameBitmapLoader.decodeWebpFrame(backgroundPath, 0);
            // The PNG keeps the file's name with the extension swapped. For example, "/s/bg.webp"
            // with destResourcePath "/c/common/res/" gives "/c/common/res/bg.png". The original
            // file is still copied below.
            resFolderForGif = destResourcePath + backgroundFile.getName().replace(".webp", ".png");
            SkinFileUtils.saveBitmap(bitmap, resFolderForGif);
        } else if (backgroundPath.endsWith(".gif")) {
            // 如果是gif格式，解析转换成png格式
            bitmap = FrameBitmapLoader.loadFrame(backgroundPath, 0);
            resFolderForGif = destResourcePath + backgroundFile.getName().replace(".gif", ".png");
            SkinFileUtils.saveBitmap(bitmap, resFolderForGif);
        }

        // The existence check comes after the frame has been decoded. For GIF and WebP, the
        // decoder is the first thing to meet a missing file.
        if (backgroundFile.exists() && backgroundFile.isFile()) {
            saveImageToCache(backgroundFile,
                    "res",
                    blurInfo);
        } else {
            Exception exception = new Exception("background is not a file!");
            AppMethodBeat.o(148219);
            throw exception;
        }
        AppMethodBeat.o(148219);
        return resFolderForGif;
    }

    // commonKey多包加载 返回动态背景还是静态背景 1=动态背景 0=静态背景
    public final int loadCommonKeyFolder(String commonPath, String folder,
                                    AnimationConfig.Builder animationBuilder,
                                    SceneConfig.Builder sceneBuilder,
                                    UserConfig.BlurInfo blurInfo,
                                    String resFolderForGif) throws Exception {
        // Loads one orientation folder ("port" or "land") of an unzipped background package into
        // the given builders. It copies that folder's res files into cache/common/<folder>/res,
        // blurring the one whose base name equals resFolderForGif. It merges image and frame
        // animations and the PANEL animation list, appends scene group items, and sets the scene
        // timeout. As a side effect it replaces colorPalette with the folder's appearance palette.
        // It returns 1 for an animated background, 0 otherwise.
        AppMethodBeat.i(148220);
        File resTmpFolder = new File(commonPath + folder + File.separator + "res" + File.separator);
        if (resTmpFolder.isDirectory()) {
            File[] resFiles = resTmpFolder.listFiles();
            if (resFiles.length > 0) {
                for (File file : resFiles
                        ) {
                    // The same base-name rule as in applyBackground: only the PANEL image found in
                    // the port config gets blurInfo, and the rest are copied unblurred.
                    if (SkinFileUtils.getNameWithoutExtension(file.getName()).equals(resFolderForGif)) {
                        saveImageToCache(file,
                                folder + File.separator + "res",
                                blurInfo);
                    } else {
                        saveImageToCache(file,
                                folder + File.separator + "res",
                                null);
                    }
                }
            }
        }
        // Parsing happens after the copy, so the configs are read from the unzipped folder and not
        // from the cache.
        SkinResources2 tmpResources = new SkinResources2(context, commonPath + folder + File.separator, commonPath + folder + File.separator + "res" + File.separator);
        tmpResources.loadConfigs();
        AppearanceConfig appearance = tmpResources.getAppearance();
        if (appearance != null) {
            // The field is overwritten by each call that has an appearance. Because
            // applyBackground loads port before land, land's palette wins whenever land has one.
            // applyPaletteToStyles reads it later when no explicit font colour is given.
            colorPalette = appearance.getColorPalette();
        }
        AnimationConfig animationConfig = tmpResources.getAnimation();
        int result = 0;
        if (animationConfig != null) {
            Map<String, ImageAnimation> imageAnimationMap = animationConfig.getImageAnimationMap();
            Map<String, AnimationList> animationListMap = animationConfig.getAnimationListMap();
            Map<String, FrameAnimation> frameAnimationMap = animationConfig.getFrameAnimationMap();
            if (imageAnimationMap != null) {
                animationBuilder.putAllImageAnimations(imageAnimationMap);
                // A single image animation counts as static, so result stays 0. Two or more image
                // animations, or any frame animation at all, make it 1. For example, one image
                // animation plus zero frame animations returns 0.
                if (imageAnimationMap.size() > 1) {
                    result = 1;
                }
            }
            if (frameAnimationMap != null) {
                animationBuilder.putAllFrameAnimations(frameAnimationMap);
                if (frameAnimationMap.size() > 0) {
                    result = 1;
                }
            }
            if (animationListMap != null) {
                // Only the PANEL list is taken from the package; every other animation list in it
                // is ignored.
                AnimationList tmpAnimation = animationListMap.get("PANEL");
                if (tmpAnimation != null) {
                    animationBuilder.putAnimationList("PANEL", tmpAnimation);
                }
            }
        }
        SceneConfig sceneConfig = tmpResources.getScene();
        if (sceneConfig != null) {
            List<SceneGroupItem> sceneGroupItemList = sceneConfig.getSceneGroupItemList();
            if (sceneGroupItemList != null) {
                sceneBuilder.addAllSceneGroupItems(sceneGroupItemList);
            }
            float timeout = sceneConfig.getTimeout();
            // A timeout of 0 is treated as unset and replaced by 5000. Any other value, including
            // a negative one, is copied as is.
            if (timeout == 0) {
                sceneBuilder.setTimeout(5000);
            } else {
                sceneBuilder.setTimeout(timeout);
            }
        }
        AppMethodBeat.o(148220);
        return result;
    }

    // 应用键盘主题背景动画包/gif/webp文件
    public final void applyCommonBackFile(KeyboardSkinInfo keyboardSkin,
                                     AnimationConfig.Builder animationBuilder,
                                     SceneConfig.Builder sceneBuilder, String background) throws Exception {
        // Builds the PANEL background animation for one orientation from a single image file, plus
        // an optional mask scene. A GIF becomes a looping frame animation; anything else becomes a
        // one-item, non-looping static image animation. Either way the animation is keyed by the
        // file's base name, for example "bg" for "/s/bg.gif". The mask path is taken from
        // keyboardSkin, never from the background argument.
        AppMethodBeat.i(148221);
        // An empty or null background means "use the skin's own file". applyBackground relies on
        // this by passing "" for port.
        if (TextUtils.isEmpty(background)) {
            background = keyboardSkin.getFilePath();
        }
        String mask = keyboardSkin.getMaskPath();
        if (background == null) {
            Exception exception = new Exception("background is null in createCommonBack!");
            AppMethodBeat.o(148221);
            throw exception;
        }
        File fileBackground = new File(background);
        // The file must exist even though only its name is stored in the config. The image itself
        // is expected to have been copied into common/res already.
        if (!fileBackground.exists() || !fileBackground.isFile()) {
            Exception exception = new Exception("background is not a file!");
            AppMethodBeat.o(148221);
            throw exception;
        }

        AnimationList.Builder animationListBuilder
                = AnimationList.newBuilder();

        ImageAnimation.Builder imageAnimationBuilder;
        ImageAnimationItem.Builder animationItemBuilder;
        Resource.Builder resIsolation;
        IsolationAnimationItem.Builder isolationItemBuilder;
        FrameAnimation.Builder frameAnimationBuilder;
        ResourceType type = null;
        ComplexAnimationType animationType = null;
        // The suffix check is case-insensitive here, so "BG.GIF" also becomes a frame animation.
        if (background.toLowerCase().endsWith(".gif")) {
            frameAnimationBuilder = FrameAnimation.newBuilder();
            // A loop count of -1 is the value the code uses for the GIF frame animation.
            frameAnimationBuilder.setLoopCount(-1);
            Resource.Builder tmpRes = Resource.newBuilder();
            tmpRes.setName(SkinFileUtils.getNameWithoutExtension(fileBackground.getName()));
            type = ResourceType.GifImage;
            tmpRes.setType(type);
            frameAnimationBuilder.setResource(tmpRes.build());
            animationBuilder.putFrameAnimation(SkinFileUtils.getNameWithoutExtension(fileBackground.getName()), frameAnimationBuilder.build());

            animationType = ComplexAnimationType.AnimationFrame;
        } else {
            // The resource name set here matches the file copied into common/res, minus its
            // extension. That copy is how the config links to the image.
            imageAnimationBuilder = ImageAnimation.newBuilder();
            imageAnimationBuilder.setLoop(false);
            animationItemBuilder = ImageAnimationItem.newBuilder();
            resIsolation = Resource.newBuilder();
            resIsolation.setName(SkinFileUtils.getNameWithoutExtension(fileBackground.getName()));
            type = ResourceType.StaticImage;
            resIsolation.setType(type);
            animationItemBuilder.setResource(resIsolation.build());
            imageAnimationBuilder.addItem(animationItemBuilder);
            animationBuilder.putImageAnimation(SkinFileUtils.getNameWithoutExtension(fileBackground.getName()), imageAnimationBuilder.build());
            animationType = ComplexAnimationType.AnimationImage;
        }


        // One isolation item ties the named animation to the panel bottom and starts it on
        // ElementShow. animationType records which map (frame or image) holds the animation.
        isolationItemBuilder = IsolationAnimationItem.newBuilder();
        isolationItemBuilder.setLocation(AnimationLocation.BOTTOM);
        isolationItemBuilder.setAnimationType(animationType);
        isolationItemBuilder.setAnimationName(SkinFileUtils.getNameWithoutExtension(fileBackground.getName()));
        isolationItemBuilder.setEventType(EventType.ElementShow);

        animationListBuilder.addIsolationItem(isolationItemBuilder.build());
        // putAnimationList replaces any PANEL list already in the builder, so the background from
        // this call is the only PANEL isolation item.
        animationBuilder.putAnimationList("PANEL", animationListBuilder.build());

        // createMaskImage runs again here, even though applyBackground already created and copied
        // a mask. The scene item only uses the result's name, so both calls must produce the same
        // file name.
        if (mask != null) {
            // mask不为空时
            File maskFile = new File(mask);
            if (!maskFile.exists() || !maskFile.isFile()) {
                Exception exception = new Exception("mask is not a file!");
                AppMethodBeat.o(148221);
                throw exception;
            }

            File maskImage = SkinFileUtils.createMaskImage(background, mask);

            if (maskImage != null) {
                // The mask shows as a one-image, non-looping scene, triggered both on idle enter
                // and when the keyboard is about to show.
                SceneGroupItem.Builder tmpGroupItem = SceneGroupItem.newBuilder();
                tmpGroupItem.addEventType(EventType.IdleEnter);
                tmpGroupItem.addEventType(EventType.KeyboardWillShow);
                SceneResource.Builder sceneResourceBuilder = SceneResource.newBuilder();
                ImageAnimation.Builder sceneResource = ImageAnimation.newBuilder();
                sceneResource.setLoop(false);
                ImageAnimationItem.Builder maskAnimation = ImageAnimationItem.newBuilder();

                Resource.Builder imageRes = Resource.newBuilder();
                imageRes.setName(SkinFileUtils.getNameWithoutExtension(maskImage.getName()));
                type = ResourceType.StaticImage;
                imageRes.setType(type);
                maskAnimation.setResource(imageRes.build());

                sceneResource.addItem(maskAnimation.build());

                sceneResourceBuilder.setImageAnimation(sceneResource);

                // The timeout is fixed at 5000 whenever a mask scene is added. Any earlier timeout
                // in the builder is overwritten.
                sceneBuilder.setTimeout(5000);
                tmpGroupItem.setResource(sceneResourceBuilder);
                tmpGroupItem.setName(SkinFileUtils.getNameWithoutExtension(maskImage.getName()));
                sceneBuilder.addSceneGroupItem(tmpGroupItem.build());
            } else {
                Exception exception = new Exception("create mask fail!");
                AppMethodBeat.o(148221);
                throw exception;
            }
        }
        AppMethodBeat.o(148221);
    }

    /**
     * Recolours text and image styles in both orientations' appearance configs, starting from the
     * current fields or from empty configs when they are null. Only panels already present are
     * touched, so this does visible work only after applyCommonKey has loaded panels. The fields
     * are replaced with the rebuilt configs in every case, including an early return.
     */
    @Override
    public void applyColorPalette(UserConfig.FontColorInfo fontColorInfo, int selected, byte keyBoardFromLocal) {
        AppMethodBeat.i(148222);
        AppearanceConfig.Builder landAppearance_clr =
                landAppearance != null ? landAppearance.toBuilder() : AppearanceConfig.newBuilder();
        AppearanceConfig.Builder portAppearance_clr =
                portAppearance != null ? portAppearance.toBuilder() : AppearanceConfig.newBuilder();

        // Each orientation is handled separately. hasKeyStyle may therefore skip one orientation
        // and not the other, depending on whether that orientation's py_26 panel has a KEY_A
        // style.
        applyPaletteToStyles(portAppearance_clr, fontColorInfo, selected, keyBoardFromLocal);
        applyPaletteToStyles(landAppearance_clr, fontColorInfo, selected, keyBoardFromLocal);

        landAppearance = landAppearance_clr.build();
        portAppearance = portAppearance_clr.build();
        AppMethodBeat.o(148222);
    }

    /**
     * Picks one colour and writes it into every text style and image-style atom that the panels
     * reference. The rewrites are stored back into the builder under the same style ids. A style
     * id shared by several elements is rewritten once per reference, each time with the same
     * colour. When no explicit font colour is given and the layout already has its own key style
     * (see hasKeyStyle), nothing is changed.
     */
    public final void applyPaletteToStyles(AppearanceConfig.Builder builder, UserConfig.FontColorInfo fontColorInfo, int selected, byte keyBoardFromLocal) {
        AppMethodBeat.i(148223);
        // Without an explicit colour, an existing key style wins, which keeps a locally defined
        // theme from changing colour when it is refreshed. An explicit fontColorInfo always goes
        // ahead.
        if (fontColorInfo == null && hasKeyStyle(builder, keyBoardFromLocal)) {
            AppMethodBeat.o(148223);
            return;
        }

        // The colour comes from the first colour of fontColorInfo, else from the palette's font
        // colour, else from selected. For example, with null fontColorInfo, a palette font colour
        // of 0 and selected 0x80112233, the first step gives 0 and the fallback below picks
        // 0x80112233.
        int strColor = 0;
        if (fontColorInfo == null) {
            if(colorPalette != null) {
                strColor = colorPalette.getFontColor();
            } else {
                strColor = selected;
            }
        } else {
            strColor = fontColorInfo.getColors()[0];
        }
        // 0 is treated as "no colour". When selected is also 0 the result is -1, an int with all
        // bits set, so text is never left with a zero colour.
        if (strColor == 0) {
            if (selected == 0) {
                // 透明时，确保有默认字体颜色
                strColor = -1;
            } else {
                strColor = selected;
            }
        }

        Map<Integer, TextStyle> textStyleMap = builder.getTextStyleMap();
        Map<Integer, ImageStyle> imageStyleMap = builder.getImageStyleMap();
        Map<String, Panel> stringPanelMap = builder.getPanelMap();
        // Panels are visited one by one. Each is rebuilt from a copy and put back under the same
        // name at the end of the loop, after its hints, lists, keys, candidate bar, input tile and
        // grid have been processed.
        for (String panelNameStr : stringPanelMap.keySet()
                ) {
            Panel tmpPanel = stringPanelMap.get(panelNameStr);
            if (tmpPanel == null) {
                continue;
            }

            Panel.Builder panelBuilder = tmpPanel.toBuilder();
            // The panel-level font colour is always set, whatever its previous value.
            panelBuilder.setFontColor(strColor);

            // Long and short hints are handled alike. Only an image style gets recoloured, and
            // only its right atom.
            Map<String, Hint> hintMap = panelBuilder.getHintMap();
            if (hintMap != null) {
                Hint tmpLongHint = hintMap.get("long");
                if (tmpLongHint != null) {
                    SkinStyle skinIsolation = tmpLongHint.getStyle();
                    if (skinIsolation != null && skinIsolation.getStyleType() == SkinStyle.StyleType.imageStyle) {
                        // 设置ImageStyle的atom数值
                        int imageStyleId = skinIsolation.getStyleId();
                        ImageStyle imageStyle = imageStyleMap.get(imageStyleId);
                        if (imageStyle != null) {
                            ImageStyle.Builder imageStyleBuilder = imageStyle.toBuilder();
                            ImageAtom.Builder rightAtomBuilder = imageStyleBuilder.getRightAtomBuilder();
                            // An atom is recoloured only if it already has a non-zero colour.
                            // Atoms with colour 0 keep 0, which leaves image-only atoms untinted.
                            if (rightAtomBuilder != null && rightAtomBuilder.getColor() != 0) {
                                rightAtomBuilder.setColor(strColor);
                                imageStyleBuilder.setRightAtom(rightAtomBuilder);

                            }
                            builder.putImageStyle(imageStyleId, imageStyleBuilder.build());
                        }
                    }
                }

                Hint tmpShortHint = hintMap.get("short");
                if (tmpShortHint != null) {
                    SkinStyle skinIsolation = tmpShortHint.getStyle();
                    if (skinIsolation != null && skinIsolation.getStyleType() == SkinStyle.StyleType.imageStyle) {
                        int imageStyleId = skinIsolation.getStyleId();
                        // 设置ImageStyle的atom数值
                        ImageStyle imageStyle = imageStyleMap.get(imageStyleId);
                        if (imageStyle != null) {
                            ImageStyle.Builder imageStyleBuilder = imageStyle.toBuilder();
                            ImageAtom.Builder rightAtomBuilder = imageStyleBuilder.getRightAtomBuilder();
                            if (rightAtomBuilder != null && rightAtomBuilder.getColor() != 0) {
                                rightAtomBuilder.setColor(strColor);
                                imageStyleBuilder.setRightAtom(rightAtomBuilder);
                            }
                            builder.putImageStyle(imageStyleId, imageStyleBuilder.build());
                        }
                    }
                }
            }


            // For each list, the background image style has its left atom recoloured (if
            // non-zero), and the font text style gets both its normal and pressed colours set.
            Map<String, com.baidu.input.ime.params.facade.model.data.List> listMap = panelBuilder.getListMap();
            if (listMap != null) {
                for (String listNameStr : listMap.keySet()
                        ) {
                    com.baidu.input.ime.params.facade.model.data.List tmpList = listMap.get(listNameStr);
                    if (tmpList == null) {
                        continue;
                    }
                    SkinStyle bgIsolation = tmpList.getBackgroundStyle();
                    if (bgIsolation != null && bgIsolation.getStyleType() == SkinStyle.StyleType.imageStyle) {
                        // 设置ImageStyle的atom数值
                        int imageStyleId = bgIsolation.getStyleId();
                        ImageStyle imageStyle = imageStyleMap.get(imageStyleId);
                        if (imageStyle != null) {
                            ImageStyle.Builder imageStyleBuilder = imageStyle.toBuilder();
                            ImageAtom.Builder leftAtomBuilder = imageStyleBuilder.getLeftAtomBuilder();
                            if (leftAtomBuilder != null && leftAtomBuilder.getColor() != 0) {
                                leftAtomBuilder.setColor(strColor);
                                imageStyleBuilder.setLeftAtom(leftAtomBuilder);
                            }
                            builder.putImageStyle(imageStyleId, imageStyleBuilder.build());
                        }
                    }
                    SkinStyle textIsolation = tmpList.getFontStyle();
                    if (textIsolation != null && textIsolation.getStyleType() == SkinStyle.StyleType.textStyle) {
                        int textStyleId = textIsolation.getStyleId();
                        // 设置TextStyle的fontColor数值
                        TextStyle textStyle = textStyleMap.get(textStyleId);
                        if (textStyle != null) {
                            TextStyle.Builder textStyleBuilder = textStyle.toBuilder();
                            textStyleBuilder.setFontColor(strColor);
                            textStyleBuilder.setPressedFontColor(strColor);
                            builder.putTextStyle(textStyleId, textStyleBuilder.build());
                        }
                    }
                }
            }

            // A key can carry several styles. Text styles get both font colours. Image styles get
            // both atoms recoloured, each only where its colour is non-zero.
            Map<String, Key> keyMap = panelBuilder.getKeyMap();
            if (keyMap != null) {
                for (String keyNameStr : keyMap.keySet()
                        ) {
                    Key tmpKey = keyMap.get(keyNameStr);
                    if (tmpKey == null) {
                        continue;
                    }
                    List<SkinStyle> resourceIsolationList = tmpKey.getStyleList();
                    if (resourceIsolationList != null) {
                        // 设置TextStyle的fontColor数值或者ImageStyle的atom数值
                        for (SkinStyle resourceIsolation : resourceIsolationList
                                ) {
                            if (resourceIsolation == null) {
                                continue;
                            }
                            if (resourceIsolation.getStyleType() == SkinStyle.StyleType.textStyle) {
                                int textStyleId = resourceIsolation.getStyleId();

                                TextStyle textStyle = textStyleMap.get(textStyleId);
                                if (textStyle != null) {
                                    TextStyle.Builder textStyleBuilder = textStyle.toBuilder();
                                    textStyleBuilder.setFontColor(strColor);
                                    textStyleBuilder.setPressedFontColor(strColor);
                                    builder.putTextStyle(textStyleId, textStyleBuilder.build());
                                }
                            }
                            // The style type is checked twice, not as if/else, so one SkinStyle
                            // entry is processed as text or as image according to its type.
                            if (resourceIsolation.getStyleType() == SkinStyle.StyleType.imageStyle) {
                                int imageStyleId = resourceIsolation.getStyleId();
                                ImageStyle imageStyle = imageStyleMap.get(imageStyleId);
                                if (imageStyle != null) {
                                    ImageStyle.Builder imageStyleBuilder = imageStyle.toBuilder();
                                    ImageAtom.Builder leftAtomBuilder = imageStyleBuilder.getLeftAtomBuilder();
                                    ImageAtom.Builder rightAtomBuilder = imageStyleBuilder.getRightAtomBuilder();
                                    if (leftAtomBuilder != null && leftAtomBuilder.getColor() != 0) {
                                        leftAtomBuilder.setColor(strColor);
                                        imageStyleBuilder.setLeftAtom(leftAtomBuilder);
                                    }
                                    if (rightAtomBuilder != null && rightAtomBuilder.getColor() != 0) {
                                        rightAtomBuilder.setColor(strColor);
                                        imageStyleBuilder.setRightAtom(rightAtomBuilder);
                                    }
                                    builder.putImageStyle(imageStyleId, imageStyleBuilder.build());
                                }
                            }
                        }
                    }
                }
            }

            // In the candidate bar, the left and right number styles are text styles and get both
            // colours. The left and right bar styles are image styles and get only their left atom
            // recoloured.
            Cand tmpCand = panelBuilder.getCand();
            if (tmpCand != null) {
                SkinStyle lNumIsolation = tmpCand.getLeftNumberStyle();
                if (lNumIsolation != null && lNumIsolation.getStyleType() == SkinStyle.StyleType.textStyle) {
                    int textStyleId = lNumIsolation.getStyleId();

                    // 设置TextStyle的fontColor数值
                    TextStyle textStyle = textStyleMap.get(textStyleId);
                    if (textStyle != null) {
                        TextStyle.Builder textStyleBuilder = textStyle.toBuilder();
                        textStyleBuilder.setFontColor(strColor);
                        textStyleBuilder.setPressedFontColor(strColor);
                        builder.putTextStyle(textStyleId, textStyleBuilder.build());
                    }
                }
                SkinStyle lBarIsolation = tmpCand.getLeftBarStyle();
                if (lBarIsolation != null && lBarIsolation.getStyleType() == SkinStyle.StyleType.imageStyle) {
                    int imageStyleId = lBarIsolation.getStyleId();

                    // 设置ImageStyle的atom数值
                    ImageStyle imageStyle = imageStyleMap.get(imageStyleId);
                    if (imageStyle != null) {
                        ImageStyle.Builder imageStyleBuilder = imageStyle.toBuilder();
                        ImageAtom.Builder leftAtomBuilder = imageStyleBuilder.getLeftAtomBuilder();
                        if (leftAtomBuilder != null && leftAtomBuilder.getColor() != 0) {
                            leftAtomBuilder.setColor(strColor);
                            imageStyleBuilder.setLeftAtom(leftAtomBuilder);
                        }
                        builder.putImageStyle(imageStyleId, imageStyleBuilder.build());
                    }
                }
                SkinStyle rNumIsolation = tmpCand.getRightNumberStyle();
                if (rNumIsolation != null && rNumIsolation.getStyleType() == SkinStyle.StyleType.textStyle) {
                    int textStyleId = rNumIsolation.getStyleId();

                    // 设置TextStyle的fontColor数值
                    TextStyle textStyle = textStyleMap.get(textStyleId);
                    if (textStyle != null) {
                        TextStyle.Builder textStyleBuilder = textStyle.toBuilder();
                        textStyleBuilder.setFontColor(strColor);
                        textStyleBuilder.setPressedFontColor(strColor);
                        builder.putTextStyle(textStyleId, textStyleBuilder.build());
                    }
                }
                SkinStyle rBarIsolation = tmpCand.getRightBarStyle();
                if (rBarIsolation != null && rBarIsolation.getStyleType() == SkinStyle.StyleType.imageStyle) {
                    int imageStyleId = rBarIsolation.getStyleId();

                    // 设置ImageStyle的atom数值
                    ImageStyle imageStyle = imageStyleMap.get(imageStyleId);
                    if (imageStyle != null) {
                        ImageStyle.Builder imageStyleBuilder = imageStyle.toBuilder();
                        ImageAtom.Builder leftAtomBuilder = imageStyleBuilder.getLeftAtomBuilder();
                        if (leftAtomBuilder != null && leftAtomBuilder.getColor() != 0) {
                            leftAtomBuilder.setColor(strColor);
                            imageStyleBuilder.setLeftAtom(leftAtomBuilder);
                        }
                        builder.putImageStyle(imageStyleId, imageStyleBuilder.build());
                    }
                }
                // Candidate keys get the same both-atom treatment as panel keys, but only for
                // image styles; text styles in their style lists are left alone. Their background
                // image style then gets its left atom recoloured.
                Map<String, Key> candKeyMap = tmpCand.getKeyMap();
                for (String tmpCandKey : candKeyMap.keySet()
                        ) {
                    Key tmpCandKeyElement = candKeyMap.get(tmpCandKey);
                    if (tmpCandKeyElement == null) {
                        continue;
                    }
                    List<SkinStyle> resourceIsolationList = tmpCandKeyElement.getStyleList();
                    if (resourceIsolationList != null) {
                        // 设置ImageStyle的atom数值
                        for (SkinStyle resourceIsolation : resourceIsolationList
                                ) {
                            if (resourceIsolation == null) {
                                continue;
                            }
                            if (resourceIsolation.getStyleType() == SkinStyle.StyleType.imageStyle) {
                                int imageStyleId = resourceIsolation.getStyleId();
                                ImageStyle imageStyle = imageStyleMap.get(imageStyleId);
                                if (imageStyle != null) {
                                    ImageStyle.Builder imageStyleBuilder = imageStyle.toBuilder();
                                    ImageAtom.Builder leftAtomBuilder = imageStyleBuilder.getLeftAtomBuilder();
                                    ImageAtom.Builder rightAtomBuilder = imageStyleBuilder.getRightAtomBuilder();
                                    if (leftAtomBuilder != null && leftAtomBuilder.getColor() != 0) {
                                        leftAtomBuilder.setColor(strColor);
                                        imageStyleBuilder.setLeftAtom(leftAtomBuilder);
                                    }
                                    if (rightAtomBuilder != null && rightAtomBuilder.getColor() != 0) {
                                        rightAtomBuilder.setColor(strColor);
                                        imageStyleBuilder.setRightAtom(rightAtomBuilder);
                                    }
                                    builder.putImageStyle(imageStyleId, imageStyleBuilder.build());
                                }
                            }
                        }
                    }
                    SkinStyle keyIsolation = tmpCandKeyElement.getBackgroundStyle();
                    if (keyIsolation != null
                            && keyIsolation.getStyleType() == SkinStyle.StyleType.imageStyle) {
                        int imageStyleId = keyIsolation.getStyleId();
                        ImageStyle imageStyle = imageStyleMap.get(imageStyleId);
                        if (imageStyle != null) {
                            ImageStyle.Builder imageStyleBuilder = imageStyle.toBuilder();
                            ImageAtom.Builder leftAtomBuilder = imageStyleBuilder.getLeftAtomBuilder();
                            if (leftAtomBuilder != null && leftAtomBuilder.getColor() != 0) {
                                leftAtomBuilder.setColor(strColor);
                                imageStyleBuilder.setLeftAtom(leftAtomBuilder);
                            }
                            builder.putImageStyle(imageStyleId, imageStyleBuilder.build());
                        }
                    }
                }

                // The switch's on and off text styles both get the colour. Unlike the other
                // elements, these styles are read without a null check.
                Switch tmpSwitch = tmpCand.getSwitch();
                if (tmpSwitch != null) {
                    SkinStyle switchOn = tmpSwitch.getOnStyle();
                    SkinStyle switchOff = tmpSwitch.getOffStyle();
                    if (switchOn.getStyleType() == SkinStyle.StyleType.textStyle) {
                        int textStyleId = switchOn.getStyleId();

                        TextStyle textStyle = textStyleMap.get(textStyleId);
                        if (textStyle != null) {
                            TextStyle.Builder textStyleBuilder = textStyle.toBuilder();
                            textStyleBuilder.setFontColor(strColor);
                            textStyleBuilder.setPressedFontColor(strColor);
                            builder.putTextStyle(textStyleId, textStyleBuilder.build());
                        }
                    }
                    if (switchOff.getStyleType() == SkinStyle.StyleType.textStyle) {
                        int textStyleId = switchOff.getStyleId();

                        TextStyle textStyle = textStyleMap.get(textStyleId);
                        if (textStyle != null) {
                            TextStyle.Builder textStyleBuilder = textStyle.toBuilder();
                            textStyleBuilder.setFontColor(strColor);
                            textStyleBuilder.setPressedFontColor(strColor);
                            builder.putTextStyle(textStyleId, textStyleBuilder.build());
                        }
                    }
                }
            }

            // Only the typing text style of the input tile is recoloured.
            InputTile tmpInputTile = panelBuilder.getInputTile();
            if (tmpInputTile != null) {
                SkinStyle inputTileTyping = tmpInputTile.getTypingStyle();
                if (inputTileTyping != null && inputTileTyping.getStyleType() == SkinStyle.StyleType.textStyle) {
                    int textStyleId = inputTileTyping.getStyleId();
                    // 设置TextStyle的fontColor数值
                    TextStyle textStyle = textStyleMap.get(textStyleId);
                    if (textStyle != null) {
                        TextStyle.Builder textStyleBuilder = textStyle.toBuilder();
                        textStyleBuilder.setFontColor(strColor);
                        textStyleBuilder.setPressedFontColor(strColor);
                        builder.putTextStyle(textStyleId, textStyleBuilder.build());
                    }
                }
            }

            // Grid items take the text colour; the grid bottom image style gets its left atom
            // recoloured.
            Grid tmpGrid = panelBuilder.getGrid();
            if (tmpGrid != null) {
                SkinStyle gridItemStyle = tmpGrid.getItemStyle();
                if (gridItemStyle != null && gridItemStyle.getStyleType() == SkinStyle.StyleType.textStyle) {
                    int textStyleId = gridItemStyle.getStyleId();
                    // 设置TextStyle的fontColor数值
                    TextStyle textStyle = textStyleMap.get(textStyleId);
                    if (textStyle != null) {
                        TextStyle.Builder textStyleBuilder = textStyle.toBuilder();
                        textStyleBuilder.setFontColor(strColor);
                        textStyleBuilder.setPressedFontColor(strColor);
                        builder.putTextStyle(textStyleId, textStyleBuilder.build());
                    }
                }
                SkinStyle gridBottomStyle = tmpGrid.getBottomStyle();
                if (gridBottomStyle != null && gridBottomStyle.getStyleType() == SkinStyle.StyleType.imageStyle) {
                    int imageStyleId = gridBottomStyle.getStyleId();
                    // 设置ImageStyle的atom数值
                    ImageStyle imageStyle = imageStyleMap.get(imageStyleId);
                    if (imageStyle != null) {
                        ImageStyle.Builder imageStyleBuilder = imageStyle.toBuilder();
                        ImageAtom.Builder leftAtomBuilder = imageStyleBuilder.getLeftAtomBuilder();
                        if (leftAtomBuilder != null && leftAtomBuilder.getColor() != 0) {
                            leftAtomBuilder.setColor(strColor);
                            imageStyleBuilder.setLeftAtom(leftAtomBuilder);
                        }
                        builder.putImageStyle(imageStyleId, imageStyleBuilder.build());
                    }
                }
            }
            // Putting the rebuilt panel back also stores the fontColor set above, even when none
            // of its styles changed.
            builder.putPanel(panelNameStr, panelBuilder.build());
        }
        AppMethodBeat.o(148223);
    }

    /**
     * Installs a key skin package. It unzips the package, copies its top-level res into
     * cache/common/res, and merges each orientation's appearance and animation config through
     * applyPackageResources, port first, then land. alphaInfo, when given, sets the alpha of key
     * and list background atoms. Scene configs are not touched. A null skin leaves everything
     * unchanged, and any throw happens before the fields are reassigned.
     */
    @Override
    public void applyCommonKey(KeyboardSkinInfo keyboardSkin, UserConfig.AlphaInfo alphaInfo) throws Exception {
        AppMethodBeat.i(148224);
        AppearanceConfig.Builder landAppearanceBuilder
                = landAppearance != null ? landAppearance.toBuilder() : AppearanceConfig.newBuilder();
        AppearanceConfig.Builder portAppearanceBuilder
                = portAppearance != null ? portAppearance.toBuilder() : AppearanceConfig.newBuilder();

        // Animation builders start from the existing configs, so key animations merge with any
        // background animations applied before.
        AnimationConfig.Builder landAnimationBuilder
                = landAnimation != null ? landAnimation.toBuilder() : AnimationConfig.newBuilder();
        AnimationConfig.Builder portAnimationBuilder
                = portAnimation != null ? portAnimation.toBuilder() : AnimationConfig.newBuilder();
        if (keyboardSkin != null) {
            String basePackagePath = keyboardSkin.getFilePath();
            if (basePackagePath == null) {
                Exception exception = new Exception("path of common key file is invalid!");
                AppMethodBeat.o(148224);
                throw exception;
            }
            // 1.创建临时存放zip包的目录
            // 创建common目录，若存在则不创建
            String tmpUnzipPath = SkinFileUtils.getCacheDir();
            if (tmpUnzipPath == null) {
                Exception exception = new Exception("skin_cache folder is unreachable!");
                AppMethodBeat.o(148224);
                throw exception;
            }
            String commonResourcePath = tmpUnzipPath + "common" + File.separator + "res" + File.separator;
            File commonFolder = new File(commonResourcePath);
            if (!commonFolder.exists()) {
                FileUtils8.createDirectory(commonFolder);
            }
            // 2.解压键盘基础包到tmpUnzipPath文件夹中
            File zipFile = new File(basePackagePath);
            tmpUnzipPath = tmpUnzipPath + SkinFileUtils.getNameWithoutExtension(zipFile.getName()) + File.separator;
            boolean unzipResult = ZipLoader.unzipPackage(basePackagePath, tmpUnzipPath);
            if (!unzipResult) {
                Exception exception = new Exception("unzip common key file fail!");
                AppMethodBeat.o(148224);
                throw exception;
            }

            // Shared resources go to common/res. Each orientation's own res folder is copied to
            // common/port/res or common/land/res by applyPackageResources.
            File resTmpFolder = new File(tmpUnzipPath + "res" + File.separator);
            if (resTmpFolder.exists()) {
                FileUtils8.copy(resTmpFolder.getPath(),
                        commonResourcePath);
            }
            // 3.加载port
            applyPackageResources(tmpUnzipPath,
                    "port",
                    portAppearanceBuilder, portAnimationBuilder, alphaInfo);
            // 4.加载land
            applyPackageResources(tmpUnzipPath,
                    "land",
                    landAppearanceBuilder, landAnimationBuilder, alphaInfo);

            // All four fields are replaced together, only after both orientations have loaded
            // without an exception.
            landAppearance = landAppearanceBuilder.build();
            portAppearance = portAppearanceBuilder.build();
            landAnimation = landAnimationBuilder.build();
            portAnimation = portAnimationBuilder.build();
            // 5.删除tmpUnzipPath文件
            FileUtils4.deleteDirectory(tmpUnzipPath);
        }
        AppMethodBeat.o(148224);
    }

    /**
     * Merges one orientation folder ("port" or "land") of an unzipped key package into the given
     * appearance and animation builders. It first copies the folder's res into
     * cache/common/<folder>/res. Appearance maps are added with putAll, so an entry from the
     * package replaces one with the same key. Animation lists are merged per key, and every other
     * animation map is added with putAll.
     */
    public final void applyPackageResources(String commonPath, String folder,
                                       AppearanceConfig.Builder builder,
                                       AnimationConfig.Builder animation,
                                       UserConfig.AlphaInfo alphaInfo) throws Exception {
        AppMethodBeat.i(148225);
        // The cache root is fetched again, because callers pass only the unzip folder and the copy
        // target lives under the cache's common folder.
        String tmpUnzipPath = SkinFileUtils.getCacheDir();
        if (tmpUnzipPath == null) {
            Exception exception = new Exception("skin_cache folder is unreachable!");
            AppMethodBeat.o(148225);
            throw exception;
        }

        File resTmpFolder = new File(commonPath + folder + File.separator + "res" + File.separator);
        if (resTmpFolder.exists()) {
            FileUtils8.copy(resTmpFolder.getPath(),
                    tmpUnzipPath + "common" + File.separator + folder + File.separator + "res" + File.separator);
        }

        SkinResources2 tmpResources = new SkinResources2(context, commonPath + folder + File.separator, commonPath + folder + File.separator + "res" + File.separator);
        tmpResources.loadConfigs();
        AppearanceConfig appTmp = tmpResources.getAppearance();
        AnimationConfig animationTmp = tmpResources.getAnimation();

        // Resources, panels, image styles and text styles from the package overwrite same-keyed
        // entries already in the builder, for example a panel named "py_26" from an earlier key
        // skin.
        if (appTmp != null) {
            if (appTmp.getResourceMap() != null) {
                builder.putAllResources(appTmp.getResourceMap());
            }
            if (appTmp.getPanelMap() != null) {
                builder.putAllPanels(appTmp.getPanelMap());
            }
            if (appTmp.getImageStyleMap() != null) {
                builder.putAllImageStyles(appTmp.getImageStyleMap());
            }
            if (appTmp.getTextStyleMap() != null) {
                builder.putAllTextStyles(appTmp.getTextStyleMap());
            }

            // 设置半透明功能:修改按键和列表背景ImageStyle中两侧atom的透明度
            if (alphaInfo != null) {
                // The alpha pass walks every panel now in the builder, not only those from this
                // package. Key background styles and list item styles of image type are passed to
                // scaleImageStyle.
                Map<String, Panel> panelMap = builder.getPanelMap();
                for (String panelStr : panelMap.keySet()
                        ) {
                    Panel tmpPanel = panelMap.get(panelStr);
                    if (tmpPanel != null && tmpPanel.getKeyMap() != null) {
                        Map<String, Key> tmpKey = tmpPanel.getKeyMap();
                        for (String keyStr : tmpKey.keySet()
                                ) {
                            Key subKey = tmpKey.get(keyStr);
                            if (subKey != null) {
                                SkinStyle tmpSkinStyle = subKey.getBackgroundStyle();
                                // Each key's background style is dereferenced without a null
                                // check; only image-type styles have their alpha changed.
                                if (tmpSkinStyle.getStyleType()
                                        == SkinStyle.StyleType.imageStyle) {
                                    int styleId = tmpSkinStyle.getStyleId();
                                    scaleImageStyle(styleId, builder, alphaInfo);
                                }
                            }
                        }
                    }
                    if (tmpPanel != null && tmpPanel.getListMap() != null) {
                        Map<String, com.baidu.input.ime.params.facade.model.data.List> lists = tmpPanel.getListMap();
                        for (String keyStr : lists.keySet()
                                ) {
                            com.baidu.input.ime.params.facade.model.data.List subList = lists.get(keyStr);
                            if (subList != null) {
                                // For lists it is the item style that is scaled, not the
                                // background style that applyPaletteToStyles recolours.
                                SkinStyle tmpSkinStyle = subList.getItemStyle();
                                if (tmpSkinStyle.getStyleType()
                                        == SkinStyle.StyleType.imageStyle) {
                                    int styleId = tmpSkinStyle.getStyleId();
                                    scaleImageStyle(styleId, builder, alphaInfo);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Animation lists merge by name. A list name not in the builder is added as is. A name
        // already present gets the package's isolation and sequence items appended after the
        // existing ones, so a PANEL list from a background keeps its items and gains the key
        // animations.
        if (animationTmp != null) {
            if (animationTmp.getAnimationListMap() != null) {
                Map<String, AnimationList> animationListMap = animation.getAnimationListMap();
                if (animationListMap == null) {
                    animation.putAllAnimationLists(animationTmp.getAnimationListMap());
                } else {
                    Set<String> animationListKeys = animationListMap.keySet();
                    Map<String, AnimationList> tmpList = animationTmp.getAnimationListMap();
                    if (tmpList != null) {
                        for (String keyStr : tmpList.keySet()
                                ) {
                            // The key set was read before the loop. Names added during this loop
                            // are therefore still seen as new, so a duplicate name inside one
                            // package map cannot occur anyway.
                            if (!animationListKeys.contains(keyStr)) {
                                animation.putAnimationList(keyStr, tmpList.get(keyStr));
                            } else {
                                AnimationList existedAnimation = animationListMap.get(keyStr);
                                if (existedAnimation != null) {
                                    AnimationList.Builder animationBuilder =
                                            existedAnimation.toBuilder();
                                    AnimationList newAnimation = tmpList.get(keyStr);
                                    if (newAnimation != null) {
                                        animationBuilder.addAllIsolationItems(newAnimation.getIsolationItemList());
                                        animationBuilder.addAllSequenceItems(newAnimation.getSequenceItemList());
                                        animation.putAnimationList(keyStr, animationBuilder.build());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The remaining animation maps have no per-entry merge: a package animation with an
            // existing name replaces the old one.
            if (animationTmp.getGroupAnimationMap() != null) {
                animation.putAllGroupAnimations(animationTmp.getGroupAnimationMap());
            }
            if (animationTmp.getAlphaAnimationMap() != null) {
                animation.putAllAlphaAnimations(animationTmp.getAlphaAnimationMap());
            }
            if (animationTmp.getTranslateAnimationMap() != null) {
                animation.putAllTranslateAnimations(animationTmp.getTranslateAnimationMap());
            }
            if (animationTmp.getVisibilityAnimationMap() != null) {
                animation.putAllVisibilityAnimations(animationTmp.getVisibilityAnimationMap());
            }
            if (animationTmp.getScaleAnimationMap() != null) {
                animation.putAllScaleAnimations(animationTmp.getScaleAnimationMap());
            }
            if (animationTmp.getFrameAnimationMap() != null) {
                animation.putAllFrameAnimations(animationTmp.getFrameAnimationMap());
            }
            if (animationTmp.getImageAnimationMap() != null) {
                animation.putAllImageAnimations(animationTmp.getImageAnimationMap());
            }

            if (animationTmp.getColorAnimationMap() != null) {
                animation.putAllColorAnimations(animationTmp.getColorAnimationMap());
            }
            if (animationTmp.getRotateAnimationMap() != null) {
                animation.putAllRotateAnimations(animationTmp.getRotateAnimationMap());
            }
        }
        AppMethodBeat.o(148225);
    }

    /**
     * Sets the alpha of both atoms of one image style from a transparency percentage. The alpha is
     * (100 - transparency) * 0.01, kept between 0.01 and 1.0. For example, 30 gives 0.7, 100 or
     * more gives 0.01, and a negative value gives 1.0. A style id not in the builder is skipped.
     */
    public final void scaleImageStyle(int styleId, AppearanceConfig.Builder builder, UserConfig.AlphaInfo alphaInfo) {
        AppMethodBeat.i(148226);
        ImageStyle tmpStyle = builder.getImageStyleMap().get(styleId);
        if (tmpStyle != null) {
            // The lower clamp also catches values just above zero, because anything under 0.0001
            // becomes 0.01. Alpha never reaches 0, so the background never becomes fully
            // invisible.
            float scalingFactor = (float) ((100 - alphaInfo.getTransparency()) * 0.01);
            if (scalingFactor - 0.0F < 0.0001) {
                scalingFactor = 0.01f;
            }
            if (scalingFactor - 1.0F > 0.001) {
                scalingFactor = 1.0f;
            }

            // Both atoms get the same alpha regardless of their colour. This differs from the
            // palette code, which skips zero-colour atoms.
            ImageAtom firstAtom = tmpStyle.getLeftAtom();
            ImageAtom secondAtom = tmpStyle.getRightAtom();

            ImageAtom.Builder firstAtomBuilder = firstAtom.toBuilder();
            firstAtomBuilder.setAlpha(scalingFactor);
            ImageAtom scaledFirstAtom = firstAtomBuilder.build();

            ImageAtom.Builder secondAtomBuilder = secondAtom.toBuilder();
            secondAtomBuilder.setAlpha(scalingFactor);
            ImageAtom scaledSecondAtom = secondAtomBuilder.build();

            ImageStyle.Builder newStyle = tmpStyle.toBuilder();
            newStyle.setRightAtom(scaledSecondAtom);
            newStyle.setLeftAtom(scaledFirstAtom);
            // The style is replaced under the same id, so every key or list that references it
            // picks up the new alpha.
            builder.putImageStyle(styleId, newStyle.build());
        }
        AppMethodBeat.o(148226);
    }

    // 将所有TextStyle的字体资源替换为ttf文件
    public final void applyTextStyleResource(File fontFile, AppearanceConfig.Builder builder) throws Exception {
        // Gives every text style in the builder the font resource named after fontFile without its
        // extension. For example, "/c/pkg/myfont.ttf" gives the name "myfont". Other text style
        // fields are kept. An empty text style map changes nothing.
        AppMethodBeat.i(148228);
        Map<Integer, TextStyle> textStyleMap = builder.getTextStyleMap();
        for (Integer textStyleId : textStyleMap.keySet()) {
            TextStyle textStyle = textStyleMap.get(textStyleId);
            if (textStyle != null) {
                TextStyle.Builder textStyleBuilder = textStyle.toBuilder();
                Resource.Builder fontResource = Resource.newBuilder();
                // Only the name is set on the resource; the font is located by that name among the
                // files copied into common/res.
                fontResource.setName(SkinFileUtils.getNameWithoutExtension(fontFile.getName()));
                textStyleBuilder.setFont(fontResource.build());
                builder.putTextStyle(textStyleId.intValue(), textStyleBuilder.build());
            }
        }
        AppMethodBeat.o(148228);
    }

    // 调试开关开启时写入设置项
    public void notifySkinEvent(UserConfig.VolumeInfo config) {
        // Writes a fixed theme mode of 3 and the volume level to SettingsStore, but only while
        // debugEnabled is set. Otherwise the store is created and left unused, and config is not
        // read.
        AppMethodBeat.i(148233);
        SettingsStore mSettingsStore = new SettingsStore();
        if(debugEnabled) {
            mSettingsStore.setThemeMode(3);
            mSettingsStore.saveLevel(config.getLevel());
        }
        AppMethodBeat.o(148233);
    }

    // 将配置写入指定路径
    public void exportConfigs(String path) throws Exception {
        // Writes each non-null config to path, tagged "land" or "port". Configs that were never
        // applied are skipped without error. A null path throws before anything is written.
        AppMethodBeat.i(148238);
        if (path == null) {
            Exception exception = new Exception("path is null!");
            AppMethodBeat.o(148238);
            throw exception;
        }
        // Each export is independent, so an exception in one leaves the ones already written in
        // place.
        if (landAppearance != null) {
            SkinFileUtils.exportAppearanceConfig(landAppearance, path, "land");
        }

        if (portAppearance != null) {
            SkinFileUtils.exportAppearanceConfig(portAppearance, path, "port");
        }

        if (landAnimation != null) {
            SkinFileUtils.exportAnimationConfig(landAnimation, path, "land");
        }

        if (portAnimation != null) {
            SkinFileUtils.exportAnimationConfig(portAnimation, path, "port");
        }

        if (portScene != null) {
            SkinFileUtils.exportSceneConfig(portScene, path, "port");
        }

        if (landScene != null) {
            SkinFileUtils.exportSceneConfig(landScene, path, "land");
        }
        AppMethodBeat.o(148238);
    }

    //将图片存储到cache/common/<folder>目录(按需模糊处理)
    public final void saveImageToCache(File imgFile, String folder, UserConfig.BlurInfo blurInfo) throws Exception {
        // Copies an image into cache/common/<folder>/ under its own name, or saves a blurred copy
        // there. folder is relative, for example "res" or "port/res". A missing file, or a cache
        // directory that cannot be reached, results in nothing being written and no exception.
        AppMethodBeat.i(148239);
        if (imgFile.exists()) {
            // Blur levels below 4 copy the file byte for byte, because the radius below would be
            // 0.
            if (blurInfo == null || blurInfo.getBlurLevel() < 4) {
                String tmpUnzipPath = SkinFileUtils.getCacheDir();
                if (tmpUnzipPath != null) {
                    FileUtils8.copy(imgFile.getPath(), tmpUnzipPath + "common" + File.separator + folder + File.separator + imgFile.getName());
                }
            } else {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inMutable = true;
                Bitmap bm = BitmapFactory.decodeFile(imgFile.getPath(), opt);
                if (bm != null) {
                    // Integer division gives the radius. For example, level 10 gives 2 and level 4
                    // gives 1. The bitmap is decoded as mutable so it can be blurred, and it is
                    // always written back under the source file's own name.
                    int blurRadius = blurInfo.getBlurLevel() / 4;
                    bm = BlurUtils.blur(context, bm, blurRadius);
                    String tmpUnzipPath = SkinFileUtils.getCacheDir();

                    // Only a failed save throws. If the file cannot be decoded (bm is null),
                    // nothing is written and the method returns normally.
                    if (tmpUnzipPath != null
                            && !SkinFileUtils.saveBitmap(bm, tmpUnzipPath + "common" + File.separator + folder + File.separator + imgFile.getName())) {
                        Exception exception = new Exception("Error of save bitmap as png");
                        AppMethodBeat.o(148239);
                        throw exception;
                    }
                }
            }
        }
        AppMethodBeat.o(148239);
    }

    // 判断是否存在key样式，若有修改key颜色，若无需要读取本地主题的数值，避免刷新主题导致Key颜色发生变化
    public final boolean hasKeyStyle(AppearanceConfig.Builder builder, byte type) {
        // Returns whether the layout already defines its own key text colour, in which case
        // applyPaletteToStyles leaves colours alone. The probe is KEY_A in the py_26 panel. A
        // single style on that key counts as yes. With several styles, yes means one of its text
        // styles has a non-zero font colour. type 1 always returns false, so colours are applied.
        AppMethodBeat.i(148240);
        // keyBoardFromLocal is 1 here; the caller passes it on unchanged from applyColorPalette.
        if (type == 1) {
            AppMethodBeat.o(148240);
            return false;
        }

        boolean result = false;

        Map<String, Panel> panelHashMap = builder.getPanelMap();
        if (panelHashMap != null) {
            // Only this one panel and key are examined. A layout without py_26 or KEY_A returns
            // false, so the palette is applied.
            Panel basePanel = panelHashMap.get("py_26");
            if (basePanel != null) {
                Map<String, Key> keyMap = basePanel.getKeyMap();
                if (keyMap != null) {
                    Key keyA = keyMap.get("KEY_A");
                    if (keyA != null) {
                        List<SkinStyle> skinStyleList = keyA.getStyleList();
                        if (skinStyleList != null && !skinStyleList.isEmpty()) {
                            // With exactly one style, the result is true whatever that style's
                            // type or colour.
                            if (skinStyleList.size() == 1) {
                                result = true;
                                AppMethodBeat.o(148240);
                                return result;
                            } else {
                                // The loop stops at the first text style with a non-zero colour.
                                // Image styles and null entries are skipped, so a list with only
                                // image styles returns false.
                                for (SkinStyle skinStyle : skinStyleList
                                        ) {
                                    if (skinStyle != null && skinStyle.getStyleType() == SkinStyle.StyleType.textStyle) {
                                        result = hasTextStyle(builder, skinStyle.getStyleId());
                                        if (result) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        AppMethodBeat.o(148240);
        return result;
    }

    // 判断textStyle是否存在且设置了字体颜色，否则return false
    public final boolean hasTextStyle(AppearanceConfig.Builder builder, int stylKey) {
        // True only when the builder has a text style under stylKey whose font colour is non-zero;
        // a null builder gives false.
        AppMethodBeat.i(148241);
        boolean result = false;
        if (builder != null) {
            Map<Integer, TextStyle> textStyleMap = builder.getTextStyleMap();
            if (textStyleMap != null) {
                TextStyle textStyle = textStyleMap.get(stylKey);
                if (textStyle != null && (textStyle.getFontColor() != 0)) {
                    result = true;
                }
            }
        }
        AppMethodBeat.o(148241);
        return result;
    }

    // 通过animation获取Panel组件的动效图片
    public final String getPanelImagePath(AnimationConfig tmpAnimation) {
        // Finds the resource name shown by the first PANEL isolation item. It looks up the item's
        // animation name among image animations and takes the resource of the first item. Frame
        // animations are consulted only when the image animation map is null. It returns null when
        // there is no config, no PANEL list, or an empty PANEL list.
        AppMethodBeat.i(148242);
        String imagePath = null;
        if (tmpAnimation != null) {
            Map<String, AnimationList> animationListMap = tmpAnimation.getAnimationListMap();
            AnimationList panelAnimations = animationListMap.get("PANEL");
            // The PANEL list is read from the map without checking the map for null; only the list
            // and its items are checked.
            if ((panelAnimations == null) || panelAnimations.getIsolationItemList().isEmpty()) {
                AppMethodBeat.o(148242);
                return null;
            }
            Map<String, ImageAnimation> imageAnimationMap = tmpAnimation.getImageAnimationMap();
            // Only the first isolation item counts, even if the PANEL list has several.
            String panelAnimationName = panelAnimations.getIsolationItem(0).getAnimationName();
            if (imageAnimationMap != null && panelAnimationName != null) {
                // 获取资源名
                ImageAnimation dateAnimation = imageAnimationMap.get(panelAnimationName);
                if (dateAnimation != null) {
                    if(dateAnimation.getItemCount() > 0) {
                        ImageAnimationItem picture = dateAnimation.getItem(0);
                        if(picture != null) {
                            // This is a resource name, not a path: the base name that
                            // applyBackground compares against file names without their extension
                            // to decide which file to blur.
                            imagePath = picture.getResource().getName();
                        }
                    }
                }
            } else {
                // If the image map exists but lacks the animation name, no frame lookup happens
                // and null is returned.
                Map<String, FrameAnimation> frameAnimationMap = tmpAnimation.getFrameAnimationMap();
                if (frameAnimationMap != null && panelAnimationName != null) {
                    FrameAnimation dateAnimation = frameAnimationMap.get(panelAnimationName);
                    if (dateAnimation != null) {
                        imagePath = dateAnimation.getResource().getName();
                    }
                }
            }
        }
        AppMethodBeat.o(148242);
        return imagePath;
    }

    /**
     * Installs a key animation package. Its top-level res goes to cache/common/res, and each
     * orientation's res and animation config are merged through loadKeyAnimationFolder, port then
     * land. Appearance and scene configs are not touched. A null skin or empty path does nothing,
     * and the fields are replaced only after both orientations have loaded.
     */
    @Override
    public void applyKeyAnimation(KeyboardSkinInfo keyboardSkin) throws Exception {
        AppMethodBeat.i(148231);
        AnimationConfig.Builder landAnimationBuilder
                = landAnimation != null ? landAnimation.toBuilder() : AnimationConfig.newBuilder();
        AnimationConfig.Builder portAnimationBuilder
                = portAnimation != null ? portAnimation.toBuilder() : AnimationConfig.newBuilder();
        if (keyboardSkin != null) {
            // An empty path is skipped silently here, while applyCommonKey and applyBackground
            // throw only for a null path.
            if (!TextUtils.isEmpty(keyboardSkin.getFilePath())) {
                String basePackagePath = keyboardSkin.getFilePath();
                if (basePackagePath == null) {
                    Exception exception = new Exception("path of key animation file is invalid!");
                    AppMethodBeat.o(148231);
                    throw exception;
                }
                // 1.创建临时存放zip包的目录
                // 创建common目录，若存在则不创建
                String tmpUnzipPath = SkinFileUtils.getCacheDir();
                if (tmpUnzipPath == null) {
                    Exception exception = new Exception("skin_cache folder is unreachable!");
                    AppMethodBeat.o(148231);
                    throw exception;
                }
                String commonResourcePath = tmpUnzipPath + "common" + File.separator + "res" + File.separator;
                File commonFolder = new File(commonResourcePath);
                if (!commonFolder.exists()) {
                    FileUtils8.createDirectory(commonFolder);
                }
                // 2.解压键盘基础包到tmpUnzipPath文件夹中
                File zipFile = new File(basePackagePath);
                tmpUnzipPath = tmpUnzipPath + SkinFileUtils.getNameWithoutExtension(zipFile.getName()) + File.separator;
                boolean unzipResult = ZipLoader.unzipPackage(basePackagePath, tmpUnzipPath);
                if (!unzipResult) {
                    Exception exception = new Exception("unzip key animation file fail!");
                    AppMethodBeat.o(148231);
                    throw exception;
                }

                // The copy mirrors applyCommonKey, so resources referenced by the key animations
                // can be found by name in common/res.
                File resTmpFolder = new File(tmpUnzipPath + "res" + File.separator);
                if (resTmpFolder.exists()) {
                    FileUtils8.copy(resTmpFolder.getPath(),
                            commonResourcePath);
                }
                // 3.加载port
                loadKeyAnimationFolder(tmpUnzipPath,
                        "port",
                        portAnimationBuilder);
                // 4.加载land
                loadKeyAnimationFolder(tmpUnzipPath,
                        "land",
                        landAnimationBuilder);
                // Only the animation fields change, and only after port and land both loaded.
                landAnimation = landAnimationBuilder.build();
                portAnimation = portAnimationBuilder.build();
                // 5.删除tmpUnzipPath文件
                FileUtils4.deleteDirectory(tmpUnzipPath);
            }

        }
        AppMethodBeat.o(148231);
    }

    /**
     * Does the same as the animation half of applyPackageResources for one orientation folder. It
     * copies the folder's res into cache/common/<folder>/res, appends the items of same-named
     * animation lists, adds new lists, and replaces same-named entries in every other animation
     * map. The appearance config and alpha handling are left out.
     */
    public final void loadKeyAnimationFolder(String commonPath, String folder,
                                        AnimationConfig.Builder animation) throws Exception {
        AppMethodBeat.i(148232);
        String tmpUnzipPath = SkinFileUtils.getCacheDir();
        if (tmpUnzipPath == null) {
            Exception exception = new Exception("skin_cache folder is unreachable!");
            AppMethodBeat.o(148232);
            throw exception;
        }

        File resTmpFolder = new File(commonPath + folder + File.separator + "res" + File.separator);
        if (resTmpFolder.exists()) {
            FileUtils8.copy(resTmpFolder.getPath(),
                    tmpUnzipPath + "common" + File.separator + folder + File.separator + "res" + File.separator);
        }

        SkinResources2 tmpResources = new SkinResources2(context, commonPath + folder + File.separator, commonPath + folder + File.separator + "res" + File.separator);
        tmpResources.loadConfigs();
        AnimationConfig animationTmp = tmpResources.getAnimation();

        // A folder with no animation config still has its res files copied above; only the merge
        // is skipped.
        if (animationTmp != null) {
            if (animationTmp.getAnimationListMap() != null) {
                Map<String, AnimationList> animationListMap = animation.getAnimationListMap();
                if (animationListMap == null) {
                    animation.putAllAnimationLists(animationTmp.getAnimationListMap());
                } else {
                    Set<String> animationListKeys = animationListMap.keySet();
                    Map<String, AnimationList> tmpList = animationTmp.getAnimationListMap();
                    if (tmpList != null) {
                        // Lists are merged as in applyPackageResources: new names are added, and
                        // existing names get the package's isolation and sequence items appended
                        // after their own.
                        for (String keyStr : tmpList.keySet()
                                ) {
                            if (!animationListKeys.contains(keyStr)) {
                                animation.putAnimationList(keyStr, tmpList.get(keyStr));
                            } else {
                                AnimationList existedAnimation = animationListMap.get(keyStr);
                                if (existedAnimation != null) {
                                    AnimationList.Builder animationBuilder =
                                            existedAnimation.toBuilder();
                                    AnimationList newAnimation = tmpList.get(keyStr);
                                    if (newAnimation != null) {
                                        animationBuilder.addAllIsolationItems(newAnimation.getIsolationItemList());
                                        animationBuilder.addAllSequenceItems(newAnimation.getSequenceItemList());
                                        animation.putAnimationList(keyStr, animationBuilder.build());
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // These maps are replaced entry by entry, so a package animation overrides an existing
            // one of the same name.
            if (animationTmp.getGroupAnimationMap() != null) {
                animation.putAllGroupAnimations(animationTmp.getGroupAnimationMap());
            }
            if (animationTmp.getAlphaAnimationMap() != null) {
                animation.putAllAlphaAnimations(animationTmp.getAlphaAnimationMap());
            }
            if (animationTmp.getTranslateAnimationMap() != null) {
                animation.putAllTranslateAnimations(animationTmp.getTranslateAnimationMap());
            }
            if (animationTmp.getVisibilityAnimationMap() != null) {
                animation.putAllVisibilityAnimations(animationTmp.getVisibilityAnimationMap());
            }
            if (animationTmp.getScaleAnimationMap() != null) {
                animation.putAllScaleAnimations(animationTmp.getScaleAnimationMap());
            }
            if (animationTmp.getFrameAnimationMap() != null) {
                animation.putAllFrameAnimations(animationTmp.getFrameAnimationMap());
            }
            if (animationTmp.getImageAnimationMap() != null) {
                animation.putAllImageAnimations(animationTmp.getImageAnimationMap());
            }

            if (animationTmp.getColorAnimationMap() != null) {
                animation.putAllColorAnimations(animationTmp.getColorAnimationMap());
            }
            if (animationTmp.getRotateAnimationMap() != null) {
                animation.putAllRotateAnimations(animationTmp.getRotateAnimationMap());
            }
        }
        AppMethodBeat.o(148232);
    }


    /**
     * 将commonPath/portName/soundConfig和commonPath/portName/res复制到destCommonPath/portName/下
     *
     * @param commonPath  unzip路径
     * @param portName    port或者land
     * @param destCommonPath cache/common/
     */
    public void copyResFolders(String commonPath, String portName,
                                String destCommonPath) throws Exception {
        // Copies from commonPath/portName only the directory named "res", into
        // destCommonPath/portName/res/, and the entry named "soundConfig", kept under its name.
        // Any other entries are ignored. A missing portName folder copies nothing and raises no
        // error. For example, "/c/pkg/", "land" and "/c/common/" copy "/c/pkg/land/res" to
        // "/c/common/land/res/".
        AppMethodBeat.i(148230);
        File tmpFolder = new File(commonPath + portName + File.separator);

        if (tmpFolder.exists() && tmpFolder.isDirectory()) {
            File[] resFiles = tmpFolder.listFiles();
            for (File file : resFiles
                    ) {
                // res must be a directory to be copied, while soundConfig is matched by name
                // alone, whether it is a file or a directory.
                if (file.isDirectory() && file.getName().equals("res")) {
                    FileUtils8.copy(file.getPath(),
                            destCommonPath + portName + File.separator + "res" + File.separator);
                }
                if(file.getName().equals("soundConfig")) {
                    FileUtils8.copy(file.getPath(),
                            destCommonPath + portName + File.separator + file.getName());
                }
            }
        }
        AppMethodBeat.o(148230);
    }
}
