/*
 * Turns a UserConfig's list of typed skin entries into skin work in two ways. prepareResources
 * rebuilds a "common" cache folder, drives a SkinConfigManager with each entry plus the colour,
 * alpha, blur and volume settings, and returns that folder. createItems builds an ordered list of
 * SkinItem tasks. Along the way createItem caches resource holders in fields that
 * buildItemsForType later reads to supply defaults for types a config leaves out. The last colour,
 * alpha, blur and volume values are cached too, so a later config that omits them can reuse them.
 * process does no work and only reports success to its callback.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PackageConfigProcessor implements LifecycleListener, ConfigProcessor {
    public Context context;
    /**
     * Created by a type 0 entry and read for type 0 defaults; a type 11 entry sets it back to
     * null, so at most one of this and emojiResource is kept after each entry.
     */
    public MainResourceCallback mainResource;
    public StyleResourceHolder portResource;
    public StyleResourceHolder landResource;
    public StyleResourceHolder iconResource;
    /**
     * Created by a type 11 entry and cleared by a type 0 entry; it yields two default items.
     */
    public EmojiResourceHolder emojiResource;
    public ShapeHolder shapeResource;

    /**
     * Caches the last font colours from a config, so createItems can reuse them when a later
     * config has tracked entries but no fontColor.
     */
    public IntArrayHolder sizeList;
    /**
     * Caches the last key alpha that createItems saw.
     */
    public IntValueHolder widthState;
    /**
     * Caches the last blur value; createItem also clears it for type 0 and type 11 entries.
     */
    public BlurHolder heightState;
    /**
     * Caches the last volume value that createItems saw.
     */
    public IntHolder densityState;
    /**
     * Created lazily by ensureDefaultStatus and shared by the main and emoji holders; createItems
     * adds a ColorResourceItem with it only while sizeList is still null.
     */
    public IntArrayHolder defaultStatus;

    public PackageConfigProcessor(Context ctx) {
        this.context = ctx;
    }

    @Override
    public String prepareResources(UserConfig config, FontLoadListener listener) throws Exception {
        AppMethodBeat.i(150286);
        int totalSize = 0;
        int totalProgress = 0;
        // findVersion returns 0 for a null config, so calling it before the null check below
        // cannot fail.
        int version = findVersion(config);
        final SkinConfigManager manager = new SkinConfigManager(context);
        String result = null;
        if (config == null) {
            Exception exc = new Exception("config is not exists!");
            AppMethodBeat.o(150286);
            throw exc;
        }

        List<KeyboardSkinInfo> skinList = config.configList;
        if (skinList != null) {
            // getSkinCacheDir is joined directly with "common" and a separator, so a cache dir of
            // "/c/" gives "/c/common/". With no cache dir the result stays null and the entry loop
            // is skipped.
            result = SkinFileUtils.getSkinCacheDir() != null ? SkinFileUtils.getSkinCacheDir() + "common" + File.separator : null;
            if (result != null) {
                // The folder is wiped and its port and land subfolders recreated before any entry
                // is applied; if that fails, the method throws instead of applying entries.
                if (!initFolders(result)) {
                    Exception exc2 = new Exception("Error of init folder");
                    AppMethodBeat.o(150286);
                    throw exc2;
                }

                // The entry type selects the manager call, and unlisted types are skipped.
                // totalProgress keeps only the value from the last background entry of type 0 or
                // 11.
                for (KeyboardSkinInfo info : skinList) {
                    final int type = info.getType();
                    if (type == 0) {
                        totalProgress = manager.applyBackground(info, config.blur, 1);
                    } else if (type == 11) {
                        totalProgress = manager.applyBackground(info, config.blur, 2);
                    } else if (type == 1) {
                        manager.applyCommonKey(info, config.keyAlpha);
                    } else if (type == 5) {
                        manager.applyKeyAnimation(info);
                    } else if (type == 4) {
                        manager.applySoundSkin(info);
                        manager.setDebug(true);
                    } else if (type == 2) {
                        manager.applyTtfSkin(info);
                    }
                }
            }
        }

        // These steps run even when configList is null; fontColor is passed on as is, even when
        // null.
        final UserConfig.VolumeInfo volume = config.volume;
        if (volume != null) {
            manager.notifySkinEvent(volume);
        }
        final UserConfig.FontColorInfo colors = config.fontColor;
        manager.applyColorPalette(colors, version, (byte) 0);
        manager.exportConfigs(result);
        // The listener receives 0 as total size, plus the progress from the last background entry,
        // or 0 if there was none.
        if (listener != null) {
            listener.onProgress(totalSize, totalProgress);
        }
        AppMethodBeat.o(150286);
        return result;
    }

    /**
     * Clears the given directory and creates its port and land subfolders.
     */
    public final boolean initFolders(String commonDir) {
        AppMethodBeat.i(150287);
        boolean result = false;
        File commonFolder = new File(commonDir);
        if (commonFolder.exists()) {
            DirectoryCleaner.deleteDirectory(commonDir);
        }
        File portFolder = new File(commonDir + "port" + File.separator);
        File landFolder = new File(commonDir + "land" + File.separator);
        // If either subfolder still exists, for example because deletion left it behind, nothing
        // is created and false is returned. The && also skips land when port cannot be made.
        if (!portFolder.exists() && !landFolder.exists()) {
            result = FolderUtils.forceMkdir(portFolder) && FolderUtils.forceMkdir(landFolder);
        }
        AppMethodBeat.o(150287);
        return result;
    }

    /**
     * Collects default items for each known type that is not in exclusions, in the fixed order 0,
     * 11, 1, 5, 4, 2; null means no exclusions. For example, exclusions [0, 1] gives items for 11,
     * 5, 4 and 2, in that order.
     */
    public final List<SkinItem> buildItemsExcluding(final List<Integer> exclusions) {
        AppMethodBeat.i(150288);
        final int[] allTypes = {0, 11, 1, 5, 4, 2};
        List<SkinItem> result = new ArrayList<>();
        for (int i = 0; i < allTypes.length; i++) {
            final int type = allTypes[i];
            // contains autoboxes type to Integer, so the list is matched by value.
            if (exclusions == null || !exclusions.contains(type)) {
                final List<SkinItem> resultList = buildItemsForType(type);
                if (resultList != null) {
                    result.addAll(resultList);
                }
            }
        }
        AppMethodBeat.o(150288);
        return result;
    }

    /**
     * Returns the item so the caller can change it further, as type 0 does with setSelected. A
     * null holder adds nothing and returns null.
     */
    public final StyleResourceItem addResourceItem(final StyleResourceHolder holder, List<SkinItem> result) {
        AppMethodBeat.i(150289);
        StyleResourceItem resourceItem = null;
        if (holder != null) {
            resourceItem = new StyleResourceItem(
                    holder.getSkinData());
            resourceItem.setPriority(0);
            result.add(resourceItem);
        }
        AppMethodBeat.o(150289);
        return resourceItem;
    }

    /**
     * Maps a type to its cached holder: 0 main, 5 land, 4 icon, 1 port, 11 emoji and 2 shape. A
     * type whose holder is null, or any unknown type, gives an empty list.
     */
    public final List<SkinItem> buildItemsForType(final int type) {
        AppMethodBeat.i(150290);
        List<SkinItem> result = new ArrayList<>();
        switch (type) {
            case 0:
                StyleResourceItem resourceItem = addResourceItem(mainResource, result);
                if (resourceItem != null) {
                    resourceItem.setSelected(true);
                }
                break;
            case 5:
                addResourceItem(landResource, result);
                break;
            case 4:
                addResourceItem(iconResource, result);
                break;
            case 11:
                if (emojiResource != null) {
                    // Emoji gives two items: a selected one for the data and an unselected one for
                    // the key data.
                    StyleResourceItem item1 = new StyleResourceItem(
                            emojiResource.getData());
                    item1.setSelected(true);
                    item1.setPriority(0);
                    result.add(item1);
                    BaseResourceItem item2 = new StyleResourceItem(
                            emojiResource.getKeyData());
                    item2.setPriority(0);
                    result.add(item2);
                }
                break;
            case 1:
                addResourceItem(portResource, result);
                break;
            case 2:
                if (shapeResource != null) {
                    FontResourceItem item = new FontResourceItem(shapeResource.getTypeface());
                    result.add(item);
                }
                break;
            default:
                break;
        }
        AppMethodBeat.o(150290);
        return result;
    }

    @Override
    public List<SkinItem> createItems(UserConfig config, boolean isInnerSkin) {
        AppMethodBeat.i(150291);
        List<SkinItem> result = new ArrayList<>();
        if (config != null) {
            final List<KeyboardSkinInfo> configList = config.configList;
            List<SkinItem> tasks = new ArrayList<>();
            List<Integer> types = new ArrayList<>();
            boolean hasKeyboardSkinInfo = false;
            if (configList != null && configList.size() > 0) {
                for (int i = 0; i < configList.size(); i++) {
                    final KeyboardSkinInfo info = configList.get(i);
                    if (info == null) {
                        continue;
                    }
                    // Only types 0, 1, 4, 5 and 11 set the flag, so a config holding only type 2
                    // entries gets no separator, no defaults and no cached fallback values.
                    if (!hasKeyboardSkinInfo && isTrackedType(info.getType())) {
                        hasKeyboardSkinInfo = true;
                    }
                    // Each non-null entry's type is recorded even when createItem adds nothing for
                    // it, so buildItemsExcluding adds no default for that type.
                    types.add(info.type);
                    List<SkinItem> currentTasks = createItem(info, isInnerSkin);
                    if (currentTasks != null) {
                        tasks.addAll(currentTasks);
                    }
                }
            }

            if (hasKeyboardSkinInfo) {
                result.add(new SeparatorItem());
            }

            if (tasks.size() > 0) {
                result.addAll(tasks);
            }

            // For example, a config with types 0 and 4 gets defaults for 11, 1, 5 and 2 from
            // holders cached by earlier calls.
            if (hasKeyboardSkinInfo) {
                // default items for the types missing from the config
                result.addAll(buildItemsExcluding(types));
            }

            final UserConfig.FontColorInfo colorInfo = config.fontColor;
            int[] color = null;
            // A fontColor in the config replaces the cached colours; without one, the cache is
            // reused only when a tracked entry is present.
            if (colorInfo != null) {
                color = colorInfo.getColors();
                if (sizeList == null) {
                    sizeList = new IntArrayHolder(color);
                } else {
                    sizeList.setValues(color);
                }
            } else if (sizeList != null && hasKeyboardSkinInfo) {
                color = sizeList.getValues();
            }

            if (color != null) {
                result.add(new EmptyItem(color, true));
            }

            final UserConfig.AlphaInfo alphaInfo = config.keyAlpha;
            // -1 marks "no alpha", so an OpacityEffect is added only for values of 0 or more.
            int alpha = -1;
            if (alphaInfo != null) {
                alpha = alphaInfo.getAlpha();
                if (widthState == null) {
                    widthState = new IntValueHolder(alpha);
                } else {
                    widthState.setValue(alpha);
                }
            } else if (widthState != null && hasKeyboardSkinInfo) {
                alpha = widthState.getValue();
            }
            if (alpha >= 0) {
                result.add(new OpacityEffect(alpha));
            }

            // Type 0 and type 11 entries cleared heightState earlier in this call, so without
            // config.blur no cached blur is reused for them.
            final UserConfig.BlurInfo blur = config.blur;
            int blurValue = -1;
            if (blur != null) {
                blurValue = blur.getBlur();
                if (heightState == null) {
                    heightState = new BlurHolder(blurValue);
                } else {
                    heightState.setValue(blurValue);
                }
            } else if (heightState != null && hasKeyboardSkinInfo) {
                blurValue = heightState.getValue();
            }

            // For example, blur 0 with only type 2 entries adds FixedPercentTask(0), while the
            // same blur with a type 0 entry adds nothing, and -1 adds nothing in either case.
            if ((!hasKeyboardSkinInfo && blurValue >= 0)
                    || blurValue > 0) {
                result.add(new FixedPercentTask(blurValue));
            }

            final UserConfig.VolumeInfo volume = config.volume;
            // -1 marks "no volume"; the cached value is reused only when a tracked entry is
            // present.
            int volumeValue = -1;
            if (volume != null) {
                volumeValue = volume.getVolume();
                if (densityState == null) {
                    densityState = new IntHolder(volumeValue);
                } else {
                    densityState.setValue(volumeValue);
                }
            } else if (densityState != null && hasKeyboardSkinInfo) {
                volumeValue = densityState.getValue();
            }

            if (volumeValue >= 0) {
                result.add(new VolumeItem(volumeValue));
            }

            // Added only before any font colours have been cached and after a type 0 or type 11
            // entry created defaultStatus.
            if (sizeList == null && defaultStatus != null) {
                result.add(new ColorResourceItem(defaultStatus, portResource));
            }
        }
        AppMethodBeat.o(150291);
        return result;
    }

    /**
     * The task is only built and given its callback here; starting it is left to the caller.
     */
    public final DiyThemeUnzipTask createNamedItem(String dirPath, ResourceCallback callback) {
        AppMethodBeat.i(150292);
        DiyThemeUnzipTask task = new DiyThemeUnzipTask(dirPath);
        task.setCallback(callback);
        AppMethodBeat.o(150292);
        return task;
    }

    /**
     * info must be non-null; createItems skips null entries before calling this. For every type
     * shown, an empty path adds no real task.
     */
    public final List<SkinItem> createItem(KeyboardSkinInfo info, boolean isInnerSkin) {
        AppMethodBeat.i(150293);
        List<SkinItem> result = new ArrayList<>();
        final int type = info.getType();
        BaseResourceItem provider = null;
        switch (type) {
            case 0:
                String string = info.path;
                if (!TextUtils.isEmpty(string)) {
                    if (mainResource == null) {
                        mainResource = new MainResourceCallback();
                        ensureDefaultStatus();
                        mainResource.setDefaultStatus(defaultStatus);
                    }
                    // A main background drops the emoji holder and the cached blur, so later
                    // default lists hold no emoji items.
                    emojiResource = null;
                    heightState = null;
                    DiyThemeUnzipTask task = createNamedItem(info.getPath(), mainResource);
                    // Unlike the other types here, this task is started and marked ready before it
                    // is returned.
                    task.start();
                    task.setReady(true);
                    provider = task;
                    result.add(provider);
                }
                break;
            case 5:
                if (!TextUtils.isEmpty(info.path)) {
                    if (landResource == null) {
                        landResource = new StyleResourceHolder();
                    }
                    provider = createNamedItem(info.getPath(), landResource);
                    // Inner skins get priority 0 and others get 4; type 4 uses the same rule.
                    provider.setPriority(isInnerSkin ? 0 : 4);
                    result.add(provider);
                } else {
                    // An empty path drops the cached land holder, so type 5 no longer gets a
                    // default item.
                    landResource = null;
                }
                break;
            case 11:
                if (!TextUtils.isEmpty(info.path)) {
                    if (emojiResource == null) {
                        emojiResource = new EmojiResourceHolder();
                        ensureDefaultStatus();
                        emojiResource.setDefaultStatus(defaultStatus);
                    }
                    // The keyboard colour goes to the holder before loading, and the main holder
                    // and cached blur are cleared, mirroring type 0.
                    int color = info.getKeyboardColorAsInt();
                    emojiResource.setColor(color);
                    mainResource = null;
                    heightState = null;
                    String path = info.getPath();
                    String maskPath = info.getMaskPath();
                    SkinAnimationLoader loader = new SkinAnimationLoader(path, maskPath);
                    loader.setCallback(emojiResource);
                    loader.enableAutoPlay();
                    loader.setEnabled(true);
                    result.add(loader);
                }
                break;
            case 4:
                if (!TextUtils.isEmpty(info.path)) {
                    if (iconResource == null) {
                        iconResource = new StyleResourceHolder();
                    }
                    BaseResourceItem iconItem = new TextResourceItem(info.getPath());
                    iconItem.setCallback(iconResource);
                    iconItem.setPriority(isInnerSkin ? 0 : 4);
                    result.add(iconItem);
                } else {
                    // An empty icon path drops the cached holder and adds a NoOpSkinDiyCallback in
                    // its place.
                    iconResource = null;
                    result.add(new NoOpSkinDiyCallback());
                }
                break;
            case 1:
                // Unlike types 5 and 4, an empty path keeps the existing port holder, and the
                // priority is always 0.
                if (!TextUtils.isEmpty(info.path)) {
                    if (portResource == null) {
                        portResource = new StyleResourceHolder();
                    }
                    provider = createNamedItem(info.getPath(), portResource);
                    provider.setPriority(0);
                    result.add(provider);
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(info.path)) {
                    if (shapeResource == null) {
                        shapeResource = new ShapeHolder();
                    }
                    FontResourceItem fontItem = new ShapeResourceItem(info.getPath());
                    fontItem.setTypefaceHolder(shapeResource);
                    result.add(fontItem);
                }
                break;
            default:
                break;
        }
        AppMethodBeat.o(150293);
        return result;
    }

    /**
     * Returns the keyboard colour of the first type 11 entry. It returns 0 for a null config, a
     * null or empty list, or a list with no type 11 entry. For example, entries of type 0 and then
     * type 11 give the type 11 entry's colour.
     */
    public int findVersion(UserConfig config) {
        AppMethodBeat.i(150294);
        int imageVersion;
        if (config == null
                || config.configList == null
                || config.configList.isEmpty()) {
            imageVersion = 0;
            AppMethodBeat.o(150294);
            return imageVersion;
        }
        List<KeyboardSkinInfo> configList = config.configList;
        KeyboardSkinInfo emoji = null;
        for (KeyboardSkinInfo info : configList) {
            if (info.getType() == 11) {
                emoji = info;
                break;
            }
        }
        if (emoji != null) {
            imageVersion = emoji.getKeyboardColorAsInt();
        } else {
            imageVersion = 0;
        }
        AppMethodBeat.o(150294);
        return imageVersion;
    }

    /**
     * Creating the holder once lets the main and emoji holders share the same instance.
     */
    public final void ensureDefaultStatus() {
        AppMethodBeat.i(150295);
        if (defaultStatus == null) {
            defaultStatus = new IntArrayHolder();
        }
        AppMethodBeat.o(150295);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void process(UserConfig config, SkinService.SkinCallback callback, ProcessOptions options, DiySkinApplyManager disableConfigProducer) {
        AppMethodBeat.i(150296);
        processInternal(config, callback, options, false);
        AppMethodBeat.o(150296);
    }

    /**
     * config, options and fixHeader are not read; the only effect is onSuccess(null) when a
     * callback is given.
     */
    public void processInternal(UserConfig config, SkinService.SkinCallback callback, ProcessOptions options, boolean fixHeader) {
        AppMethodBeat.i(150297);
        if (callback != null) {
            callback.onSuccess(null);
        }
        AppMethodBeat.o(150297);
    }

    /**
     * Returns true if the {@code type} makes default items get added for the types missing from the config.
     */
    public final boolean isTrackedType(int type) {
        return type == 0
                || type == 1
                || type == 4
                || type == 5
                || type == 11;
    }
}
