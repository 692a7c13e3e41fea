/*
 * Holds one skin's parsed protobuf configs and the element tables built from them, and answers
 * index lookups for drawing code. loadConfigs reads each config through loadProtoBytes, from files
 * under basePath or from app assets depending on sourceType, then each load step resets its own
 * lists and hands its config and this object to the loader. The light layout and animations arrive
 * separately through setAnimations, and loadLayoutAndAnimation does anything only once both are
 * present. Style, scene-element and light-element lookups take 1-based indices and give null, 0 or
 * -1 on a miss, while the top and bottom panel getters take 0-based positions and clamp them.
 * Methods that open with AppMethodBeat.i(n) call AppMethodBeat.o(n) with the same number before
 * each return, so a new early return needs the same pairing.
 */
package com.baidu;

import androidx.collection.ArrayMap;
import io.reactivex.functions.Function;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.adapter.AnimScope;
import com.baidu.input.ime.params.facade.model.data.AnimationConfig;
import com.baidu.input.ime.params.facade.model.data.AppearanceConfig;
import com.baidu.input.ime.params.facade.model.data.AttitudeConfig;
import com.baidu.input.ime.params.facade.model.data.LightNameConfig;
import com.baidu.input.ime.params.facade.model.data.PanelLightAnimationConfig;
import com.baidu.input.ime.params.facade.model.data.SceneConfig;
import com.baidu.input.ime.params.facade.model.data.Size;
import com.baidu.input.ime.params.facade.model.data.SkinLightAnimation;
import com.baidu.input.ime.params.facade.model.data.SkinLightLayoutConfig;
import com.baidu.input.ime.params.facade.model.data.SkinStyle;
import com.baidu.input.ime.params.facade.model.data.SoundConfig;
import com.baidu.input.ime.params.facade.model.data.SwitchConfig;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All state is in public fields that stay null until the matching init or load step runs, so most
 * lookups assume loadConfigs has already run.
 */
public class SkinResources2 {
    public Context context;
    /**
     * loadProtoBytes appends a config name straight onto this prefix with no separator, so it has
     * to end with one for file paths to resolve.
     */
    public String basePath;
    public String themeName;
    /**
     * A value of 1 reads configs from the file system; any other value reads them as app assets.
     */
    public byte sourceType;
    public boolean ready;
    public ThemeConfigApplier2 loader;

    /**
     * Filled by registerSceneElement; reset by loadSound through initIndexMaps.
     */
    public List<PageDataSource> elements;
    /**
     * Maps a name to its 0-based position in elements; getIndexByName turns it into a 1-based
     * index.
     */
    public Map<String, Integer> elementIndexByName;

    public FontLoader2 fontLoader;
    public SkinResourceController controller;

    /**
     * These configs are set by loadConfigs and are null when their file is missing or fails to
     * parse.
     */
    public AppearanceConfig appearance;
    public AnimationConfig animation;
    public SoundConfig sound;
    public SceneConfig scene;
    public LightNameConfig lightName;
    /**
     * Set only by setAnimations, which loads it once and never replaces it afterwards.
     */
    public SkinLightLayoutConfig layout;
    /**
     * Every name passed to setAnimations maps to its parsed animation, or to null when that file
     * could not be read or parsed.
     */
    public Map<String, SkinLightAnimation> animations;
    public SkinLightAnimation currentAnimation;
    /**
     * Position in animationNames of currentAnimation; selectAnimation and setAnimations keep it in
     * range.
     */
    public int animationIndex;
    public AttitudeConfig attitude;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    public int sceneIndex;
    public String[] animationNames;
    /**
     * Positions in this list are what styleIndex stores, and getStyleElement reads them back with
     * 1-based indices.
     */
    public List<PageDataSource> styleElements;
    /**
     * Positions in this list plus one are the ids stored in scopeIndex and taken by
     * getLightElementLists and collectLightBindings.
     */
    public List<PageDataSource> lightElements;
    public List<EntryBase> shapes;
    /**
     * Keys come from styleKey as "ordinal_index"; values are 0-based positions in styleElements.
     */
    public Hashtable<String, Integer> styleIndex;
    public ArrayList<TintableDrawable> renderables;
    public List<PageDataSource> topElements;
    public List<PageDataSource> bottomElements;
    public List<PageDataSource> hudElements;
    /**
     * Kept free of equal entries by addAttachment.
     */
    public List<EventTrigger> attachments;
    /**
     * Each DataBox index in these lists is a position in topElements, resolved by
     * findElementByKeys.
     */
    public ArrayMap<String, List<DataBox>> keyedGroups;
    public ArrayMap<String, LinkedList<DataBox>> keyedLists;
    public List<NamedSparseArray> attributes;
    /**
     * Its entries form a two-level map of TrackerHolder values that applyAnimationScale walks on
     * every updateElements call.
     */
    public NestedStringMap animationTable;
    public List<LayoutItem> groups;
    public ArrayList<EmotionDataSource> sceneRules;
    public ArrayMap<String, List<LayoutSpec>> lightNameLists;
    public ArrayMap<String, List<LayoutSpec>> lightLayers;
    public ArrayMap<String, LightEffectParams> nameToLightEntry;
    public byte flags;
    public ArrayMap<String, Boolean> flagMap;
    /**
     * Light element tag, then scope, to the 1-based position in lightElements; built by
     * rebuildScopeIndex.
     */
    public Map<String, Map<AnimScope, Integer>> scopeIndex;

    /**
     * Uses source type 1, so configs are read from files under basePath.
     */
    public SkinResources2(Context context, String basePath, String themeName) {
        this(context, basePath, themeName, (byte) 1);
    }

    /**
     * Only stores the arguments and builds the loader and controller; nothing is parsed until
     * loadConfigs runs.
     */
    public SkinResources2(Context context, String basePath, String themeName, byte sourceType) {
        AppMethodBeat.i(59317);
        this.context = context;
        this.basePath = basePath;
        this.themeName = themeName;
        this.sourceType = sourceType;
        this.loader = new ThemeConfigApplier2(context);
        this.controller = new SkinResourceController(this);
        AppMethodBeat.o(59317);
    }

    /**
     * The style lists and font loader are rebuilt before applying, so a reload drops every style
     * entry from the previous load.
     */
    public void loadAppearance() {
        AppMethodBeat.i(59400);
        if (appearance != null) {
            initStyleMaps();
            loader.applyAppearance(appearance, this);
        }
        AppMethodBeat.o(59400);
    }

    public void loadAnimationAndAttitude() {
        AppMethodBeat.i(59406);
        // Tracks whether the lists were already reset for animation, so the attitude step does not
        // wipe what applyAnimation added.
        boolean created = false;
        if (animation != null) {
            initElementLists();
            created = true;
            loader.applyAnimation(animation, this);
        }
        if (attitude != null) {
            if (!created) {
                initElementLists();
            }
            loader.applyAttitude(attitude, this);
        }
        AppMethodBeat.o(59406);
    }

    /**
     * The sound step owns elements and elementIndexByName; they stay null when there is no sound
     * config.
     */
    public void loadSound() {
        AppMethodBeat.i(59411);
        if (sound != null) {
            initIndexMaps();
            loader.applySound(sound, this);
        }
        AppMethodBeat.o(59411);
    }

    /**
     * The panel lists, groups, attachments and keyed maps are reset here, and stay null when there
     * is no scene config.
     */
    public void loadScene() {
        AppMethodBeat.i(59416);
        if (scene != null) {
            initPanelLists();
            loadSceneConfig(scene);
        }
        AppMethodBeat.o(59416);
    }

    /**
     * Does nothing until setAnimations has given both a layout and a current animation; the light
     * maps are cleared first so the new layout does not mix with the old one.
     */
    public void loadLayoutAndAnimation() {
        AppMethodBeat.i(59422);
        if (currentAnimation != null && layout != null) {
            clearLightMaps();
            loader.applySkinLight(layout, currentAnimation, this);
        }
        AppMethodBeat.o(59422);
    }

    public boolean hasAnimationLayout() {
        return currentAnimation != null && layout != null;
    }

    /**
     * Runs every load step in a fixed order, the light layout last; each step skips itself when
     * its config is null.
     */
    public void loadAllConfigs() {
        AppMethodBeat.i(59394);
        loadAppearance();
        loadAnimationAndAttitude();
        loadSound();
        loadScene();
        loadLayoutAndAnimation();
        AppMethodBeat.o(59394);
    }

    public void loadConfigs() {
        AppMethodBeat.i(59363);
        // The resources that the configs name are looked up under this skin's folder.
        SkinContext.getInstance().setSkinPath(getBasePath());
        // A missing file or a parse failure yields null here, and the matching load step then
        // skips itself.
        appearance = loadProtoBytes("appearanceConfig", AppearanceConfig::parseFrom);
        animation = loadProtoBytes("animationConfig", AnimationConfig::parseFrom);
        sound = loadProtoBytes("soundConfig", SoundConfig::parseFrom);
        scene = loadProtoBytes("sceneConfig", SceneConfig::parseFrom);
        lightName = loadProtoBytes("lightNameConfig", LightNameConfig::parseFrom);
        attitude = loadProtoBytes("attitudeSceneConfig", AttitudeConfig::parseFrom);
        // Runs even when lightName is null; the config is handed to LightNameLoader as it is.
        loadLightNames(lightName);
        initDefaultHandler();
        loadAllConfigs();
        // Scenes are bound only after every load step has filled its lists.
        SceneApplier.bindScenes(this);
        // The switch config is not kept in a field; only its flags are copied into the settings.
        SwitchConfig switchConfig = loadProtoBytes("switchConfig", SwitchConfig::parseFrom);
        if (switchConfig != null) {
            AppConfig.getSettings().setSwitchFlags(switchConfig.getSwitchFlags());
        }
        // The dual-candidate choice is worked out from the switch config only while the settings
        // report no stored value, so a stored value wins.
        if (!AppConfig.getSettings().isSkipDualCandidateSet()) {
            boolean shouldSkip = DualCandidateSwitch.shouldSkipDualCand(DualCandidateSwitch.createSwitchConfigCheck(switchConfig));
            AppConfig.getSettings().setSkipDualCandidate(shouldSkip);
        }
        // A skin that ships a sound config switches sound on, and never off.
        if (sound != null && !AppConfig.getSettings().isSoundEnabled()) {
            AppConfig.getSettings().setSoundEnabled(true);
        }
        AppMethodBeat.o(59363);
    }

    public final void initDefaultHandler() {
        AppMethodBeat.i(59391);
        AppConfig.getSettings().setHandler(new DefaultSkinHandler());
        AppMethodBeat.o(59391);
    }

    /**
     * A skin whose appearance has at least one light marks lights as supported and turns them on
     * if they were off; nothing here turns either back off.
     */
    public void updateSceneLights() {
        AppMethodBeat.i(59706);
        if (appearance != null && appearance.getLightCount() > 0) {
            if (!AppConfig.getSettings().isLightEnabled()) {
                AppConfig.getSettings().setLightEnabled(true);
            }
            AppConfig.getSettings().setLightSupported(true);
        }
        if (sound != null && !AppConfig.getSettings().isSoundEnabled()) {
            AppConfig.getSettings().setSoundEnabled(true);
        }
        AppMethodBeat.o(59706);
    }

    public boolean isReady() {
        return ready;
    }

    public void flushController() {
        AppMethodBeat.i(59760);
        controller.flush();
        AppMethodBeat.o(59760);
    }

    /**
     * An index outside animationNames is ignored. Example: with three names and animationIndex 0,
     * index 3 does nothing, index 0 only re-reads the current animation, and index 1 switches to
     * the second animation and reloads the light layout.
     */
    public void selectAnimation(int index) {
        AppMethodBeat.i(59829);
        if (CollectionUtils2.isEmpty(animationNames)) {
            AppMethodBeat.o(59829);
            return;
        }
        if (index >= 0 && index < animationNames.length) {
            boolean changed = animationIndex != index;
            animationIndex = index;
            currentAnimation = animations.get(animationNames[animationIndex]);
            if (changed) {
                loadLayoutAndAnimation();
            }
        }
        AppMethodBeat.o(59829);
    }

    /**
     * Resets the light element list and the scope index, which rebuildScopeIndex and getScopeIndex
     * need to be non-null.
     */
    public final void initElementLists() {
        AppMethodBeat.i(59328);
        lightElements = new ArrayList<>();
        scopeIndex = new HashMap<>();
        AppMethodBeat.o(59328);
    }

    /**
     * The font loader is rebuilt here for the theme name, so getTypeface works only after
     * loadAppearance found an appearance config.
     */
    public final void initStyleMaps() {
        AppMethodBeat.i(59326);
        styleIndex = new Hashtable<>();
        styleElements = new ArrayList<>();
        styleIndex = new Hashtable<>();
        renderables = new ArrayList<>();
        shapes = new ArrayList<>();
        fontLoader = new FontLoader2(themeName);
        AppMethodBeat.o(59326);
    }

    /**
     * Layers and the animation table are dropped to null and lightNameLists gets a fresh empty
     * map, while flagMap and nameToLightEntry are emptied in place, so a map handed in through
     * setFlagMap or setNameMap is emptied for its other holders as well.
     */
    public final void clearLightMaps() {
        AppMethodBeat.i(59346);
        if (lightLayers != null) {
            lightLayers.clear();
            lightLayers = null;
        }
        lightNameLists = new ArrayMap<>();
        if (animationTable != null && animationTable.entries != null) {
            animationTable.entries.clear();
            animationTable.entries = null;
            animationTable = null;
        }
        if (flagMap != null) {
            flagMap.clear();
        }
        if (nameToLightEntry != null) {
            nameToLightEntry.clear();
        }
        AppMethodBeat.o(59346);
    }

    /**
     * Resets every list and map that the scene config fills, including the group and keyed tables
     * the lookups below read.
     */
    public final void initPanelLists() {
        AppMethodBeat.i(59337);
        topElements = new ArrayList<>();
        bottomElements = new ArrayList<>();
        hudElements = new ArrayList<>();
        groups = new ArrayList<>();
        attachments = new ArrayList<>();
        keyedGroups = new ArrayMap<>();
        attributes = new ArrayList<>();
        keyedLists = new ArrayMap<>();
        AppMethodBeat.o(59337);
    }

    /**
     * Resets the name registry used by registerSceneElement and getIndexByName.
     */
    public final void initIndexMaps() {
        AppMethodBeat.i(59333);
        elements = new ArrayList<>();
        elementIndexByName = new HashMap<>();
        AppMethodBeat.o(59333);
    }

    /**
     * Only AnimationManager elements are indexed, under their tag and scope, with value i + 1.
     * Example: two managers with the same tag and scope at positions 0 and 3 leave 4, since the
     * later one overwrites. Entries already in scopeIndex are kept, not cleared.
     */
    public final void rebuildScopeIndex() {
        AppMethodBeat.i(59540);
        int size = lightElements.size();
        for (int i = 0; i < size; i++) {
            PageDataSource element = lightElements.get(i);
            if (element instanceof AnimationManager) {
                AnimationManager manager = (AnimationManager) element;
                AnimScope scope = manager.getAnimScope();
                String tag = manager.getTag();
                Map<AnimScope, Integer> index = scopeIndex.get(tag);
                if (index == null) {
                    index = new HashMap<>();
                }
                index.put(scope, i + 1);
                scopeIndex.put(tag, index);
            }
        }
        AppMethodBeat.o(59540);
    }

    /**
     * The config may be null; LightNameLoader receives it as it is.
     */
    public final void loadLightNames(LightNameConfig config) {
        AppMethodBeat.i(59366);
        new LightNameLoader(this).load(config);
        AppMethodBeat.o(59366);
    }

    /**
     * A null config is skipped here, so the loader never receives one.
     */
    public void loadSceneConfig(SceneConfig config) {
        AppMethodBeat.i(59425);
        if (config != null) {
            loader.applyScene(config, this);
        }
        AppMethodBeat.o(59425);
    }

    /**
     * fullLayout is true only with a layout spec and a name that does not contain "pad"; the
     * method always returns true, whatever the loader did.
     */
    public boolean runSceneLoader(String configName, KeyItem2[] config, LayoutSpec2 layoutSpec) {
        AppMethodBeat.i(59430);
        boolean fullLayout = layoutSpec != null && configName != null && !configName.contains("pad");
        new SymbolLoader(this).loadSymbols(configName, config, layoutSpec, fullLayout);
        AppMethodBeat.o(59430);
        return true;
    }

    /**
     * Appends without checking for equal entries and returns the new 0-based position; a null
     * drawable is not stored and gives -1.
     */
    public int addRenderable(TintableDrawable drawable) {
        AppMethodBeat.i(59456);
        if (drawable != null) {
            renderables.add(drawable);
            int index = renderables.size() - 1;
            AppMethodBeat.o(59456);
            return index;
        }
        AppMethodBeat.o(59456);
        return -1;
    }

    /**
     * Keys with a null list are skipped and existing keys are replaced. Synchronized with the
     * other light-map accessors, since these maps may be read and replaced from different threads.
     */
    public synchronized void mergeLightNameLists(ArrayMap<String, List<LayoutSpec>> lights) {
        AppMethodBeat.i(59777);
        if (lights != null && !lights.isEmpty()) {
            if (lightNameLists == null) {
                lightNameLists = new ArrayMap<>();
            }
            for (Map.Entry<String, List<LayoutSpec>> entry : lights.entrySet()) {
                if (entry.getValue() != null) {
                    lightNameLists.put(entry.getKey(), entry.getValue());
                }
            }
        }
        AppMethodBeat.o(59777);
    }

    /**
     * Matches with equals; an absent shape is appended first. Returns its 0-based position, or -1
     * for null.
     */
    public int indexOfShape(EntryBase shape) {
        AppMethodBeat.i(59464);
        if (shape != null) {
            int index = shapes.indexOf(shape);
            if (index < 0) {
                shapes.add(shape);
                index = shapes.indexOf(shape);
            }
            AppMethodBeat.o(59464);
            return index;
        }
        AppMethodBeat.o(59464);
        return -1;
    }

    /**
     * The insert position is read before the add, so it equals the new element's position. A
     * negative index stores nothing, so such an element never reaches styleElements.
     */
    public void registerStyleElement(Integer index, PageDataSource element, SkinStyle.StyleType type) {
        AppMethodBeat.i(59473);
        if (element != null) {
            int insertIndex = styleElements.size();
            if (index >= 0) {
                styleElements.add(element);
                String key = styleKey(type, index);
                styleIndex.put(key, Integer.valueOf(insertIndex));
            }
        }
        AppMethodBeat.o(59473);
    }

    /**
     * Replaces the whole map under the object's lock rather than merging into it.
     */
    public synchronized void setLightLayers(ArrayMap<String, List<LayoutSpec>> layers) {
        this.lightLayers = layers;
    }

    public ArrayMap<String, LinkedList<DataBox>> getKeyedLists() {
        return keyedLists;
    }

    /**
     * Returns null when the name map is unset or the group is null.
     */
    public synchronized LightEffectParams getNameEntry(String group) {
        AppMethodBeat.i(59785);
        if (nameToLightEntry != null && group != null) {
            LightEffectParams entry = nameToLightEntry.get(group);
            AppMethodBeat.o(59785);
            return entry;
        }
        AppMethodBeat.o(59785);
        return null;
    }

    public synchronized void setNameMap(ArrayMap<String, LightEffectParams> nameMap) {
        this.nameToLightEntry = nameMap;
    }

    /**
     * An unknown key, an empty map or a null map all read as false.
     */
    public boolean isFlagSet(String type) {
        AppMethodBeat.i(59833);
        if (flagMap != null && !flagMap.isEmpty()) {
            Boolean state = flagMap.get(type);
            if (state != null) {
                boolean value = state.booleanValue();
                AppMethodBeat.o(59833);
                return value;
            }
        }
        AppMethodBeat.o(59833);
        return false;
    }

    /**
     * Returns the stored 0-based position plus one, or 0 when absent. Example: an element
     * registered first for a type with ordinal 1 and index 5 is stored under key "1_5" as 0, so
     * this returns 1.
     */
    public int getStyleIndex(int index, SkinStyle.StyleType type) {
        AppMethodBeat.i(59481);
        String key = styleKey(type, index);
        Integer mapped = styleIndex.get(key);
        if (mapped != null) {
            int next = nextIndex(mapped.intValue());
            AppMethodBeat.o(59481);
            return next;
        }
        AppMethodBeat.o(59481);
        return 0;
    }

    /**
     * Example: a type with ordinal 2 and index 7 gives "2_7"; both registerStyleElement and
     * getStyleIndex must build keys this way to match.
     */
    public final String styleKey(SkinStyle.StyleType type, int index) {
        AppMethodBeat.i(59495);
        String key = type.ordinal() + "_" + index;
        AppMethodBeat.o(59495);
        return key;
    }

    /**
     * Builds a new instance with null base path and theme name that holds only style, light and
     * shape data. Example: pageIndex 2 maps to position 1, and only that style element is replaced
     * with ModelCopier's copy while the others are shared; if the page is out of range,
     * copy.styleElements stays null. Each shape goes through ShapeCopier.
     */
    public Object copy(int pageIndex) throws CloneNotSupportedException {
        AppMethodBeat.i(59849);
        SkinResources2 copy = new SkinResources2(context, null, null);
        if (styleIndex != null) {
            copy.styleIndex = new Hashtable<>(styleIndex);
        }
        if (lightElements != null) {
            copy.lightElements = new ArrayList<>(lightElements);
        }
        int index = previousIndex(pageIndex);
        if (styleElements != null && index >= 0 && index < styleElements.size()) {
            copy.styleElements = new ArrayList<>(styleElements);
            PageDataSource copyElement = new ModelCopier().copyOf(styleElements.get(index));
            copy.styleElements.set(index, copyElement);
        }
        if (shapes != null) {
            ShapeCopier shapeCopier = new ShapeCopier();
            List<EntryBase> shapesCopy = new ArrayList<>();
            Iterator<EntryBase> iter = shapes.iterator();
            while (iter.hasNext()) {
                shapesCopy.add(shapeCopier.copy(iter.next()));
            }
            copy.shapes = shapesCopy;
        }
        AppMethodBeat.o(59849);
        return copy;
    }

    /**
     * Returns the live map, not a copy; callers share it with setLightLayers and clearLightMaps.
     */
    public synchronized ArrayMap<String, List<LayoutSpec>> getLightLayers() {
        return lightLayers;
    }

    /**
     * The id is 1-based, as stored in scopeIndex; only AnimationManager elements give a list, and
     * any other element, a bad id or a null event gives null.
     */
    public List<LayoutSpec> getLightElementLists(int id, EventTrigger event) {
        AppMethodBeat.i(59506);
        int index = id - 1;
        if (index >= 0 && index < lightElements.size() && event != null) {
            PageDataSource lightElement = lightElements.get(index);
            if (lightElement instanceof AnimationManager) {
                List<LayoutSpec> animations = ((AnimationManager) lightElement).getAnimations(event);
                AppMethodBeat.o(59506);
                return animations;
            }
        }
        AppMethodBeat.o(59506);
        return null;
    }

    /**
     * Example: with no current scene, or one whose key is empty, the result is the external files
     * path for "/scene/default" followed by a separator.
     */
    public String getThemeDirectory() {
        AppMethodBeat.i(59354);
        // The scene that the skin shows now (its key in the skin's style table), if any.
        com.baidu.SceneConfig current = SettingsManager2.getInstance().getSceneConfig();
        String sceneName = current == null ? null : current.getSceneKey();
        String scene = TextUtils.isEmpty(sceneName) ? "default" : sceneName;
        String themeDir = FilePathManager.getInstance().getExternalFilesPath("/scene/" + scene) + File.separator;
        AppMethodBeat.o(59354);
        return themeDir;
    }

    /**
     * The id is 1-based; an id out of range adds nothing to events.
     */
    public void collectLightBindings(List<EventTrigger> events, int id) {
        AppMethodBeat.i(59511);
        int index = id - 1;
        if (index >= 0 && index < lightElements.size()) {
            events.addAll(lightElements.get(index).getItemList());
        }
        AppMethodBeat.o(59511);
    }

    /**
     * Example: basePath "skin/" and name "soundConfig" read "skin/soundConfig". A read that throws
     * IOException, a null read or a parse failure all return null, and parse errors are only
     * printed, so callers treat a broken file like an absent one.
     */
    public final <T> T loadProtoBytes(String configName, Function<byte[], T> parser) {
        AppMethodBeat.i(59522);
        T result = null;
        String filepath = getBasePath() + configName;
        byte[] encodeData;
        if (sourceType == 1) {
            encodeData = null;
            try {
                encodeData = IoUtils4.readBytes(new FileInputStream(filepath));
            } catch (IOException ignored) {
                // Ignored
            }
        } else {
            // Any sourceType other than 1 reads the same path as an asset of the application.
            encodeData = AssetUtils.readAssetBytes(AppConfig3.getApplication(), filepath);
        }
        if (encodeData != null) {
            try {
                result = parser.apply(encodeData);
            } catch (InvalidProtocolBufferException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        AppMethodBeat.o(59522);
        return result;
    }

    /**
     * Synchronized so that applyAnimationScale, which reads the table through this getter, sees a
     * table published by a locked write.
     */
    public synchronized NestedStringMap getAnimationTable() {
        return animationTable;
    }

    public void setAnimationTable(NestedStringMap table) {
        this.animationTable = table;
    }

    public void setReady(boolean isReady) {
        this.ready = isReady;
    }

    /**
     * Drops everything from the last dot on. Example: "light.v2.bin" becomes "light.v2"; a string
     * with no dot, an empty string or null comes back unchanged.
     */
    public String parentPath(String base) {
        AppMethodBeat.i(59743);
        if (base != null && base.length() > 0) {
            int end = base.lastIndexOf('.');
            if (end > -1 && end < base.length()) {
                base = base.substring(0, end);
            }
        }
        AppMethodBeat.o(59743);
        return base;
    }

    /**
     * The scope index is rebuilt even when nothing was added, and it rescans the whole list each
     * time.
     */
    public void addLightElements(List<PageDataSource> elements) {
        AppMethodBeat.i(59530);
        if (!CollectionUtils2.isEmpty(elements)) {
            lightElements.addAll(elements);
        }
        rebuildScopeIndex();
        AppMethodBeat.o(59530);
    }

    /**
     * Returns the 1-based position that rebuildScopeIndex stored, or -1 when the tag or scope is
     * unknown.
     */
    public int getScopeIndex(String tag, AnimScope scope) {
        AppMethodBeat.i(59547);
        Map<AnimScope, Integer> scopes = scopeIndex.get(tag);
        if (!CollectionUtils2.isEmpty(scopes)) {
            Integer index = scopes.get(scope);
            if (index != null) {
                int value = index.intValue();
                AppMethodBeat.o(59547);
                return value;
            }
        }
        AppMethodBeat.o(59547);
        return -1;
    }

    // Public indices are 1-based; anything below 1 maps to -1.
    public final int previousIndex(int index) {
        return index >= 1 ? index - 1 : -1;
    }

    /**
     * Out-of-range input falls back to 0, the first element, rather than failing. Example: index 5
     * with size 3 gives 0.
     */
    public final int clampIndex(int index, int size) {
        return index >= 0 && index < size ? index : 0;
    }

    public final int nextIndex(int index) {
        return index + 1;
    }

    /**
     * Style and light elements get the canvas width and height 0; the panel lists then get the
     * scene size, and the animation table gets the offset as both start and end scale.
     */
    public void updateElements(float offset) {
        AppMethodBeat.i(59570);
        if (styleElements != null) {
            for (int i = 0; i < styleElements.size(); i++) {
                styleElements.get(i).onPageScrolled(offset, getCanvasWidth(), 0);
            }
        }
        if (lightElements != null) {
            for (PageDataSource element : lightElements) {
                element.onPageScrolled(offset, getCanvasWidth(), 0);
            }
        }
        applyScaleToLists(offset);
        applyAnimationScale(offset, offset);
        AppMethodBeat.o(59570);
    }

    /**
     * Falls back to 1080 by 835 when no scene config or no size is present; null list entries are
     * skipped.
     */
    public void applyScaleToLists(float scale) {
        AppMethodBeat.i(59759);
        int width = 1080;
        int height = 835;
        SceneConfig currentScene = scene;
        if (currentScene != null && currentScene.hasSize()) {
            Size size = scene.getSize();
            width = size.getWidth();
            height = size.getHeight();
        }
        if (topElements != null && topElements.size() > 0) {
            for (int i = 0; i < topElements.size(); i++) {
                PageDataSource element = topElements.get(i);
                if (element != null) {
                    element.onPageScrolled(scale, width, height);
                }
            }
        }
        if (bottomElements != null && !bottomElements.isEmpty()) {
            for (int i = 0; i < bottomElements.size(); i++) {
                PageDataSource element = bottomElements.get(i);
                if (element != null) {
                    element.onPageScrolled(scale, width, height);
                }
            }
        }
        if (hudElements != null && hudElements.size() > 0) {
            for (PageDataSource element : hudElements) {
                if (element != null) {
                    element.onPageScrolled(scale, width, height);
                }
            }
        }
        AppMethodBeat.o(59759);
    }

    /**
     * Takes a 1-based index, as returned by getStyleIndex; 0 or a value past the end gives null.
     */
    public FacadeDrawer getStyleElement(int index) {
        AppMethodBeat.i(59445);
        index = previousIndex(index);
        if (styleElements != null && index >= 0 && index < styleElements.size()) {
            PageDataSource element = styleElements.get(index);
            if (element != null) {
                FacadeDrawer styleElement = element.getCurrentItem();
                AppMethodBeat.o(59445);
                return styleElement;
            }
        }
        AppMethodBeat.o(59445);
        return null;
    }

    /**
     * Takes the 1-based index from getIndexByName; -1, 0 or a value past the end gives null.
     */
    public FacadeDrawer getElementByIndex(int index) {
        AppMethodBeat.i(59578);
        index = previousIndex(index);
        if (index < 0 || index > elements.size() - 1) {
            AppMethodBeat.o(59578);
            return null;
        }
        PageDataSource sceneData = elements.get(index);
        if (sceneData != null) {
            FacadeDrawer drawer = sceneData.getCurrentItem();
            AppMethodBeat.o(59578);
            return drawer;
        }
        AppMethodBeat.o(59578);
        return null;
    }

    /**
     * A repeated name still appends the element, but the name then points only at the newest
     * position.
     */
    public void registerSceneElement(String name, PageDataSource element) {
        AppMethodBeat.i(59593);
        if (element != null) {
            int index = elements.size();
            elements.add(element);
            elementIndexByName.put(name, index);
        }
        AppMethodBeat.o(59593);
    }

    /**
     * Example: the third element registered is at position 2, so its name gives 3; an unknown name
     * gives -1.
     */
    public int getIndexByName(String name) {
        AppMethodBeat.i(59583);
        Integer index = elementIndexByName.get(name);
        if (index != null) {
            index = nextIndex(index.intValue());
        } else {
            index = -1;
        }
        AppMethodBeat.o(59583);
        return index;
    }

    /**
     * A null gesture or no rules gives null even when a name is given. With no name, rules are
     * tried in order and the first one that matches and resolves to an element wins.
     */
    public PageDataSource findElementForBinding(EventTrigger gesture, String elementName) {
        AppMethodBeat.i(59610);
        ArrayList<EmotionDataSource> bindings = getSceneRules();
        if (gesture == null || bindings == null || bindings.isEmpty()) {
            AppMethodBeat.o(59610);
            return null;
        }
        PageDataSource data = null;
        if (TextUtils.isEmpty(elementName)) {
            Iterator<EmotionDataSource> iter = bindings.iterator();
            while (iter.hasNext()) {
                EmotionDataSource binding = iter.next();
                if (matchesBinding(gesture, binding)) {
                    data = findElementByKeys(binding.getName());
                    if (data != null) {
                        break;
                    }
                }
            }
        } else {
            data = findElementByKeys(elementName);
        }
        AppMethodBeat.o(59610);
        return data;
    }

    /**
     * A rule that is not ready never matches, even when one of its items has the same trigger id.
     */
    public final boolean matchesBinding(EventTrigger gesture, EmotionDataSource binding) {
        AppMethodBeat.i(59623);
        if (binding != null && binding.getItems() != null) {
            for (EventTrigger item : binding.getItems()) {
                if (item.triggerId == gesture.triggerId && binding.isAdReady()) {
                    AppMethodBeat.o(59623);
                    return true;
                }
            }
        }
        AppMethodBeat.o(59623);
        return false;
    }

    public PageDataSource findElementByKey(String configName) {
        AppMethodBeat.i(59598);
        PageDataSource data = findElementByKeys(configName);
        AppMethodBeat.o(59598);
        return data;
    }

    /**
     * Each DataBox index is looked up in topElements with clamping, and the first one that passes
     * validateSceneElement is returned; an unknown group gives null.
     */
    public final PageDataSource findElementByKeys(String group) {
        AppMethodBeat.i(59615);
        PageDataSource result = null;
        List<DataBox> itemList = getKeyedGroup(group);
        if (itemList == null) {
            AppMethodBeat.o(59615);
            return null;
        }
        for (DataBox item : itemList) {
            result = getElementOrScene(item.getIndex(), false);
            if (result != null) {
                break;
            }
        }
        AppMethodBeat.o(59615);
        return result;
    }

    /**
     * Needs the font loader that initStyleMaps creates; before loadAppearance has run with an
     * appearance config it is null.
     */
    public Typeface getTypeface(String fontName) {
        AppMethodBeat.i(59596);
        Typeface typeface = fontLoader.loadTypeface(fontName);
        AppMethodBeat.o(59596);
        return typeface;
    }

    public AppearanceConfig getAppearance() {
        return appearance;
    }

    public AnimationConfig getAnimation() {
        return animation;
    }

    public SoundConfig getSound() {
        return sound;
    }

    public SceneConfig getScene() {
        return scene;
    }

    /**
     * Gives null without a scene config; with one, the size comes from the config as it stands,
     * whether or not hasSize is set.
     */
    public Size getSceneSize() {
        AppMethodBeat.i(59557);
        if (scene != null) {
            Size size = scene.getSize();
            AppMethodBeat.o(59557);
            return size;
        }
        AppMethodBeat.o(59557);
        return null;
    }

    /**
     * Example: an appearance width of 0 with an animation width of 720 gives 720; when both are 0
     * or absent the result is 1080.
     */
    public int getCanvasWidth() {
        AppMethodBeat.i(59554);
        int width = appearance != null ? appearance.getWidth() : 0;
        if (width <= 0 && animation != null) {
            width = animation.getWidth();
        }
        if (width <= 0) {
            width = 1080;
        }
        AppMethodBeat.o(59554);
        return width;
    }

    public SkinLightLayoutConfig getLayout() {
        return layout;
    }

    public int getSceneIndex() {
        return sceneIndex;
    }

    public void setSceneIndex(int index) {
        this.sceneIndex = index;
    }

    public SkinLightAnimation getCurrentAnimation() {
        return currentAnimation;
    }

    public ArrayMap<String, List<LayoutSpec>> getLightNameLists() {
        return lightNameLists;
    }

    public List<NamedSparseArray> getAttributes() {
        return attributes;
    }

    public List<PageDataSource> getBottomElements() {
        return bottomElements;
    }

    public void setFlagMap(ArrayMap<String, Boolean> flagMap) {
        this.flagMap = flagMap;
    }

    /**
     * Unlike the style getters this index is 0-based, and out-of-range input gives null instead of
     * being clamped.
     */
    public FacadeDrawer getHudElement(int index) {
        AppMethodBeat.i(59697);
        if (index >= 0 && index < hudElements.size()) {
            PageDataSource element = hudElements.get(index);
            if (element != null) {
                FacadeDrawer drawer = element.getCurrentItem();
                AppMethodBeat.o(59697);
                return drawer;
            }
        }
        AppMethodBeat.o(59697);
        return null;
    }

    public List<PageDataSource> getTopElements() {
        return topElements;
    }

    /**
     * An equal controller already in bottomElements is replaced by this one at the same position;
     * otherwise it is appended. Returns the 0-based position, or -1 for null.
     */
    public int indexOfMainElement(OverlayController controller) {
        AppMethodBeat.i(59666);
        if (controller != null) {
            int index = bottomElements.indexOf(controller);
            if (index < 0) {
                index = bottomElements.size();
                bottomElements.add(controller);
            } else {
                bottomElements.set(index, controller);
            }
            AppMethodBeat.o(59666);
            return index;
        }
        AppMethodBeat.o(59666);
        return -1;
    }

    /**
     * An equal element already present is kept as it is, not replaced; otherwise the controller is
     * appended. Returns the 0-based position, or -1 for null.
     */
    public int indexOfSceneElement(OverlayController controller) {
        AppMethodBeat.i(59663);
        if (controller != null) {
            int index = topElements.indexOf(controller);
            if (index < 0) {
                index = topElements.size();
                topElements.add(controller);
            }
            AppMethodBeat.o(59663);
            return index;
        }
        AppMethodBeat.o(59663);
        return -1;
    }

    /**
     * An empty list gives null; any out-of-range index reads position 0.
     */
    public PageDataSource getBottomElementAt(int index) {
        AppMethodBeat.i(59674);
        if (bottomElements.isEmpty()) {
            AppMethodBeat.o(59674);
            return null;
        }
        index = clampIndex(index, bottomElements.size());
        PageDataSource element = bottomElements.get(index);
        AppMethodBeat.o(59674);
        return element;
    }

    /**
     * Same clamping as getBottomElementAt, over topElements.
     */
    public PageDataSource getTopElementAt(int index) {
        AppMethodBeat.i(59670);
        if (topElements.isEmpty()) {
            AppMethodBeat.o(59670);
            return null;
        }
        index = clampIndex(index, topElements.size());
        PageDataSource element = topElements.get(index);
        AppMethodBeat.o(59670);
        return element;
    }

    public List<LayoutItem> getGroups() {
        return groups;
    }

    public byte getFlags() {
        return flags;
    }

    public ArrayList<EmotionDataSource> getSceneRules() {
        return sceneRules;
    }

    public ArrayMap<String, List<DataBox>> getKeyedGroups() {
        return keyedGroups;
    }

    public String getBasePath() {
        return basePath;
    }

    public String getThemeName() {
        return themeName;
    }

    public byte getSourceType() {
        return sourceType;
    }

    public BoardSource getController() {
        return controller;
    }

    /**
     * The first group whose owner index equals itemId and whose children resolve to an enabled
     * controller in bottomElements wins; groups with a null owner are skipped.
     */
    public OverlayController findGroupElement(int itemId) {
        AppMethodBeat.i(59631);
        OverlayController controller = null;
        Iterator<LayoutItem> iter = getGroups().iterator();
        while (iter.hasNext()) {
            LayoutItem group = iter.next();
            if (group != null && group.getOwner() != null
                    && group.getOwner().getIndex() == itemId) {
                controller = resolveSceneElement(group.getChildren());
                if (controller != null) {
                    break;
                }
            }
        }
        AppMethodBeat.o(59631);
        return controller;
    }

    /**
     * Child indices are positions in bottomElements and are clamped, so a bad index may resolve to
     * the first element.
     */
    public final OverlayController resolveSceneElement(List<? extends StyleIndex> itemList) {
        AppMethodBeat.i(59637);
        OverlayController controller = null;
        Iterator<? extends StyleIndex> iter = itemList.iterator();
        while (iter.hasNext()) {
            StyleIndex item = iter.next();
            controller = getSceneElementAt(item.getIndex());
            if (controller != null) {
                break;
            }
        }
        AppMethodBeat.o(59637);
        return controller;
    }

    /**
     * Only OverlayController elements that pass validateSceneElement are returned.
     */
    public OverlayController getSceneElementAt(int index) {
        AppMethodBeat.i(59645);
        PageDataSource element = getBottomElementAt(index);
        if (element == null || !(element instanceof OverlayController)) {
            AppMethodBeat.o(59645);
            return null;
        }
        OverlayController controller = validateSceneElement((OverlayController) element);
        AppMethodBeat.o(59645);
        return controller;
    }

    /**
     * With ignoreScene set, the clamped top element is returned as it is, even when it is not an
     * OverlayController; otherwise it must be one and pass validation.
     */
    public PageDataSource getElementOrScene(int index, boolean ignoreScene) {
        AppMethodBeat.i(59639);
        PageDataSource element = getTopElementAt(index);
        if (ignoreScene) {
            AppMethodBeat.o(59639);
            return element;
        } else if (element == null || !(element instanceof OverlayController)) {
            AppMethodBeat.o(59639);
            return null;
        } else {
            OverlayController controller = validateSceneElement((OverlayController) element);
            AppMethodBeat.o(59639);
            return controller;
        }
    }

    /**
     * An element is accepted if its front, back or center layer exists and is enabled, checked in
     * that order. The side layer counts only when the back and center layers are both absent. For
     * example, a disabled back layer plus an enabled side layer returns null.
     */
    public final OverlayController validateSceneElement(OverlayController controller) {
        AppMethodBeat.i(59658);
        if (controller.getFrontLayer() != null && controller.getFrontLayer().isEnabled()) {
            AppMethodBeat.o(59658);
            return controller;
        } else if (controller.getBackLayer() != null && controller.getBackLayer().isEnabled()) {
            AppMethodBeat.o(59658);
            return controller;
        } else if (controller.getCenterLayer() == null || !controller.getCenterLayer().isEnabled()) {
            if (controller.getBackLayer() == null
                    && controller.getCenterLayer() == null
                    && controller.getSideLayer() != null
                    && controller.getSideLayer().isEnabled()) {
                AppMethodBeat.o(59658);
                return controller;
            }
            AppMethodBeat.o(59658);
            return null;
        }
        // Reached only when the center layer exists and is enabled.
        AppMethodBeat.o(59658);
        return controller;
    }

    /**
     * Returns the stored list itself, or null for an unknown group.
     */
    public List<DataBox> getKeyedGroup(String group) {
        AppMethodBeat.i(59716);
        List<DataBox> dataBoxs = keyedGroups.get(group);
        AppMethodBeat.o(59716);
        return dataBoxs;
    }

    /**
     * Replaces any list already stored under the name.
     */
    public void putKeyedList(String name, LinkedList<DataBox> m) {
        AppMethodBeat.i(59711);
        keyedLists.put(name, m);
        AppMethodBeat.o(59711);
    }

    /**
     * Matches with equals, so an equal attribute is not added twice.
     */
    public void addAttribute(NamedSparseArray attr) {
        AppMethodBeat.i(59728);
        if (!attributes.contains(attr)) {
            attributes.add(attr);
        }
        AppMethodBeat.o(59728);
    }

    public void addAttachment(EventTrigger attachment) {
        AppMethodBeat.i(59699);
        if (!attachments.contains(attachment)) {
            attachments.add(attachment);
        }
        AppMethodBeat.o(59699);
    }

    /**
     * Appends the current attachments to the caller's list; the target is not cleared first.
     */
    public void copyAttachments(List<EventTrigger> target) {
        AppMethodBeat.i(59686);
        target.addAll(attachments);
        AppMethodBeat.o(59686);
    }

    public void setMode(byte flags) {
        this.flags = flags;
    }

    /**
     * Replaces any group already stored under the name; findElementByKeys reads these lists.
     */
    public void putKeyedGroup(String name, List<DataBox> m) {
        AppMethodBeat.i(59708);
        keyedGroups.put(name, m);
        AppMethodBeat.o(59708);
    }

    public void addGroup(LayoutItem group) {
        AppMethodBeat.i(59679);
        if (!groups.contains(group)) {
            groups.add(group);
        }
        AppMethodBeat.o(59679);
    }

    public void setSceneRules(ArrayList<EmotionDataSource> rules) {
        this.sceneRules = rules;
    }

    /**
     * An equal element already present is replaced by this one at the same position; otherwise it
     * is appended. Returns the 0-based position, or -1 for null.
     */
    public int indexOfHudElement(PageDataSource element) {
        AppMethodBeat.i(59691);
        if (element != null) {
            int index = hudElements.indexOf(element);
            if (index < 0) {
                index = hudElements.size();
                hudElements.add(element);
            } else {
                hudElements.set(index, element);
            }
            AppMethodBeat.o(59691);
            return index;
        }
        AppMethodBeat.o(59691);
        return -1;
    }

    /**
     * Walks both levels of the table and scales each holder's listener and tracker when present;
     * null entries at either level are skipped.
     */
    public void applyAnimationScale(float startScale, float endScale) {
        AppMethodBeat.i(59813);
        NestedStringMap table = getAnimationTable();
        if (table != null && table.entries != null) {
            Set<Map.Entry<String, ArrayMap<String, TrackerHolder>>> set = table.entries.entrySet();
            for (Map.Entry<String, ArrayMap<String, TrackerHolder>> item : set) {
                if (item != null && item.getValue() != null) {
                    Set<Map.Entry<String, TrackerHolder>> setx = item.getValue().entrySet();
                    for (Map.Entry<String, TrackerHolder> itemx : setx) {
                        if (itemx != null && itemx.getValue() != null) {
                            if (itemx.getValue().getListener() != null) {
                                itemx.getValue().getListener().applyScale(startScale, endScale);
                            }
                            if (itemx.getValue().getTracker() != null) {
                                itemx.getValue().getTracker().scale(startScale, endScale);
                            }
                        }
                    }
                }
            }
        }
        AppMethodBeat.o(59813);
    }

    /**
     * A panel animation counts as active if it has idle animations, touch animations, or its flag set. It
     * also requires a loaded layout.
     */
    public boolean isAnimationActive(String activeName) {
        AppMethodBeat.i(59802);
        if (currentAnimation != null && layout != null && currentAnimation.getAnimationConfigs() != null) {
            PanelLightAnimationConfig value = currentAnimation.getAnimationConfigs().get(activeName);
            if (value != null
                    && (value.getIdleAnimationsCount() > 0
                            || value.getTouchAnimationsCount() > 0
                            || value.getFlag())) {
                AppMethodBeat.o(59802);
                return true;
            }
        }
        AppMethodBeat.o(59802);
        return false;
    }

    /**
     * The layout is loaded only while none is held, so later calls keep the first one. The
     * animation map is rebuilt from scratch and the index falls back to 0 when out of range.
     * Example: names of length 2 and index 5 select the first name. The light maps are not
     * reloaded here; loadLayoutAndAnimation or selectAnimation does that.
     */
    public void setAnimations(String layoutName, String[] animationName, int index) {
        AppMethodBeat.i(59389);
        if (layoutName != null && layout == null) {
            layout = loadProtoBytes(layoutName, SkinLightLayoutConfig::parseFrom);
        }
        if (!CollectionUtils2.isEmpty(animationName)) {
            animations = new HashMap<>();
            for (String name : animationName) {
                // A failed read stores null under the name, so currentAnimation can end up null
                // and loadLayoutAndAnimation then skips.
                SkinLightAnimation animation = loadProtoBytes(name, SkinLightAnimation::parseFrom);
                animations.put(name, animation);
            }
            animationNames = animationName;
            animationIndex = 0;
            if (index >= 0 && index < animationNames.length) {
                animationIndex = index;
            }
            currentAnimation = animations.get(animationNames[animationIndex]);
        }
        AppMethodBeat.o(59389);
    }

    /**
     * Takes the 0-based index that addRenderable returned; out-of-range input gives null.
     */
    public TintableDrawable getRenderable(int index) {
        AppMethodBeat.i(59448);
        if (index >= 0 && index < renderables.size()) {
            TintableDrawable item = renderables.get(index);
            AppMethodBeat.o(59448);
            return item;
        }
        AppMethodBeat.o(59448);
        return null;
    }

    /** The touch light layers of each key (the animations a touch starts), by key name. */
    public ArrayMap<String, List<LayoutSpec>> touchLightLayers;

    /**
     * Replaces the whole map under the object's lock, matching the synchronized getter below.
     */
    public synchronized void setTouchLightLayers(ArrayMap<String, List<LayoutSpec>> layers) {
        this.touchLightLayers = layers;
    }

    public synchronized ArrayMap<String, List<LayoutSpec>> getTouchLightLayers() {
        return touchLightLayers;
    }

    /**
     * Whether the appearance config holds a panel for the skin key (the keymap's key and
     * orientation); false before the appearance is loaded.
     */
    public boolean hasSkin(String skinKey) {
        return skinKey != null && appearance != null && appearance.containsPanel(skinKey);
    }

    /**
     * Lets go of the loaded skin when the keymap drops this engine: the light maps are cleared
     * and the engine is no longer ready.
     */
    public void release() {
        clearLightMaps();
        setReady(false);
    }

    /** The input context (the key state's) that the keymap last applied this engine for. */
    public InputContext inputContext;

    /** Keeps the input context that the keymap applies the engine for. */
    public void setInputContext(InputContext inputContext) {
        this.inputContext = inputContext;
    }
}
