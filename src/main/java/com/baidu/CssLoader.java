/*
 * Loads a skin's default.css and turns it into per-section drawing styles. loadCss reads the file
 * into data, sets maxIndex and loads fonts, then calls the inherited parse, which calls
 * onSectionStart and parseRange for each section and key. Each "name,number" value is packed by
 * encodeOffset into an int and its name is added to a length-prefixed name table kept at the start
 * of data. After parsing, loadLoaders builds one SkinImageLoader per table name, and findRule
 * unpacks the same ints to reach a loader's tile. clean drops this state so the next loadCss
 * starts again.
 */
package com.baidu;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.fontadapt.FontAdaptLoader;

import java.util.ArrayList;
import java.util.List;

public class CssLoader extends PathResolver {
    /**
     * Drawer per section index, sized maxIndex + 1 when the count key is parsed; slots stay null
     * until onSectionStart fills them, so scaleFonts and other readers check for null.
     */
    public FacadeDrawer[] facades;
    /**
     * Lifecycle trace: loadLoaders sets it to "init" and clean appends ",clean"; findRule logs it
     * when loaders is missing.
     */
    public String log;
    public String basePath;
    public SkinImageLoader[] loaders;
    /**
     * Number of names in the length-prefixed table at the start of data; encodeOffset grows it and
     * loadLoaders creates one loader per name.
     */
    public int count;
    public String fontPath;
    public String fallbackPath;
    public FontCache fontCache;
    public final ProxyDataNode helper;
    public AnimationFrames extraTable;
    /**
     * Set by list-style keys during parsing; tells loadCss to load the AnimationFrames table
     * afterwards.
     */
    public boolean hasExtra;
    public boolean enabled;
    /**
     * Highest section index accepted; sections with a larger sectionIndex are ignored by
     * onSectionStart and parseRange.
     */
    public int maxIndex;
    public short flags;

    /**
     * Uses the default path type and no base path; cloneStyles builds its copies with this
     * constructor.
     */
    public CssLoader() {
        this(PathResolver.defaultType(), (String)null);
        AppMethodBeat.i(56674);
        AppMethodBeat.o(56674);
    }

    public CssLoader(byte type, String path) {
        this(type, path, (String)null);
    }

    /**
     * The shorter constructors delegate here; enabled starts true, so loadCss runs font adaptation
     * unless setEnabled(false) is called first.
     */
    public CssLoader(byte type, String path, String fallbackPath) {
        super(type);
        AppMethodBeat.i(56685);
        this.maxIndex = 0;
        this.enabled = true;
        this.basePath = path;
        this.fallbackPath = fallbackPath;
        this.helper = new ProxyDataNode(this);
        AppMethodBeat.o(56685);
    }

    /**
     * Receives the exception when default.css cannot be read in loadCss; it is empty here, so
     * subclasses must override it to report failures.
     */
    public void onError2(Exception e) {
    }

    public void setEnabled(boolean state) {
        this.enabled = state;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Creates a drawer only for sections whose index fits the facades array; parseRange applies
     * the same bound before writing into a slot.
     */
    @Override
    public final void onSectionStart(int found) {
        AppMethodBeat.i(56693);
        if (found == 5461081 && this.sectionIndex <= this.maxIndex) {
            this.facades[this.sectionIndex] = new FacadeDrawer();
        }

        AppMethodBeat.o(56693);
    }

    /**
     * Single-value form of parseRange, with a start of 0.
     */
    @Override
    public void applyKeyValue(int found, int key, int value) {
        AppMethodBeat.i(56698);
        this.parseRange(found, key, 0, value);
        AppMethodBeat.o(56698);
    }

    /**
     * The value for key occupies lineBuffer from 0 to end, and found selects the section kind that
     * key belongs to.
     */
    @Override
    public void parseRange(int found, int key, int start, int end) {
        AppMethodBeat.i(56744);
        Renderable renderable = SettingsManager2.getSkinConfig().getRenderable();
        switch(found) {
            case 4672591:
                switch(key) {
                    case 28:
                        // A declared count replaces the maxIndex that loadCss found by scanning.
                        // Either way the array is allocated here, so this key has to come before
                        // the sections it sizes.
                        if (SettingsManager2.getSkinConfig().isIndexCountDeclared()) {
                            this.maxIndex = this.parseDecimal(end);
                        }

                        this.facades = new FacadeDrawer[this.maxIndex + 1];
                        break;
                    case 55:
                        // The cast keeps only the low 16 bits of the parsed number.
                        this.flags = (short)this.parseDecimal(end);
                        break;
                    case 187:
                        String name = null;

                        try {
                            name = new String(this.lineBuffer, 0, end, "UTF-8");
                        } catch (Exception e) {
                        }

                        if (name != null) {
                            // The name is appended to the helper's source name; if decoding
                            // throws, name stays null and fontPath keeps its previous value.
                            this.fontPath = this.helper.getSourceName() + name;
                        }
                        break;
                }
                break;
            case 5461081:
                if (this.sectionIndex <= this.maxIndex) {
                    switch(key) {
                        case 1:
                            // The value has the form "name,number", and encodeOffset packs it as
                            // table index and number. When a non-empty renderable is set, it
                            // receives the same StyleIndex for this section.
                            this.facades[this.sectionIndex].primaryIndex = new StyleIndex(this.helper, this.encodeOffset(end));
                            if (renderable != null && !renderable.isEmpty()) {
                                renderable.setItem(this.sectionIndex, this.facades[this.sectionIndex].primaryIndex);
                            }
                            break;
                        case 2:
                            this.facades[this.sectionIndex].secondaryIndex = new StyleIndex(this.helper, this.encodeOffset(end));
                            if (renderable != null && !renderable.isEmpty()) {
                                renderable.setItem(this.sectionIndex, this.facades[this.sectionIndex].secondaryIndex);
                            }
                            break;
                        case 97:
                        case 100:
                        case 101:
                        case 158:
                            try {
                                String name2 = new String(this.lineBuffer, 0, end, "UTF-8");
                                String picPath = this.helper.getSourceName() + name2;
                                // Each image path is registered for a byte id. Keys 100 and 158
                                // also preload that image at once, while 97 and 101 only register
                                // it. Any exception leaves -1 as the section's image id.
                                byte imageId = SettingsManager2.getImageRegistry().register(picPath);
                                this.facades[this.sectionIndex].setImage(key, imageId);
                                if (!SettingsManager2.getSkinConfig().hasImages()) {
                                    SettingsManager2.getSkinConfig().setHasImages(true);
                                }

                                if (key != 100) {
                                    if (key == 158) {
                                        SettingsManager2.getImageRegistry().preload(imageId);
                                    }
                                } else {
                                    SettingsManager2.getImageRegistry().preload(imageId);
                                }
                            } catch (Exception e) {
                                this.facades[this.sectionIndex].setImage(key, (byte)-1);
                            }
                            break;
                        case 106:
                        case 107:
                        case 108:
                        case 154:
                        case 156:
                        case 162:
                        case 207:
                            // The list is created on first use, and hasExtra makes loadCss load
                            // the animation table after parsing.
                            if (this.facades[this.sectionIndex].listItems == null) {
                                this.facades[this.sectionIndex].listItems = new ArrayList<>();
                            }

                            this.hasExtra = true;
                            this.facades[this.sectionIndex].addListAttribute(this.helper, key, start, this.lineBuffer, end);
                            break;
                        case 155:
                            // Unlike keys 1 and 2, this index is not passed to the renderable.
                            this.facades[this.sectionIndex].tertiaryIndex = new StyleIndex(this.helper, this.encodeOffset(end));
                            break;
                        default:
                            // Any key not handled above is stored as a raw attribute from
                            // lineBuffer.
                            this.facades[this.sectionIndex].setAttribute(key, this.lineBuffer, end);
                            break;
                    }
                }
                break;
        }

        AppMethodBeat.o(56744);
    }

    /**
     * Builds the image loaders from the name table that parsing just filled.
     */
    public void initialize() {
        AppMethodBeat.i(56747);
        this.loadLoaders();
        AppMethodBeat.o(56747);
    }

    /**
     * Returns false only when no bytes were read. The order of steps matters: maxIndex and the
     * renderable must exist before parse, and the name table must exist before initialize.
     */
    public boolean loadCss() {
        AppMethodBeat.i(56800);

        try {
            // A read failure goes to onError2 instead of propagating.
            this.data = loadBytes(this.type, this.basePath + "default.css", (byte)0);
        } catch (Exception e) {
            this.onError2(e);
        }

        if (this.data == null) {
            AppMethodBeat.o(56800);
            return false;
        } else {
            this.count = 0;
            this.hasExtra = false;
            // Without a declared count, maxIndex comes from scanning the raw bytes, because the
            // count key in parseRange allocates the array from it.
            if (!SettingsManager2.getSkinConfig().isIndexCountDeclared()) {
                this.maxIndex = this.findSectionValue(this.data, 5461081);
            }

            // The cache object is created once and reused across reloads, but it is reloaded on
            // every call.
            if (this.fontCache == null) {
                this.fontCache = new FontCache(this.type, this.basePath);
            }

            this.fontCache.load();
            // Runs before parse so that the renderable already exists when keys 1 and 2 hand it
            // their StyleIndex.
            if (this.isEnabled()) {
                this.adaptFonts(this.type, this.basePath);
            }

            // Parsing resets count to 0, and the name table is then rebuilt over the start of
            // data; initialize reads that table back.
            this.parse(this.data, false);
            this.initialize();
            if (this.hasExtra) {
                if (this.extraTable == null) {
                    this.extraTable = new AnimationFrames(this.type, this.basePath);
                }

                this.extraTable.loadAnimation(this.helper);
            }

            // Runs the dual-candidate remote check only if the config has not already been
            // checked.
            if (!SettingsManager2.getSkinConfig().isDualCandChecked()) {
                SettingsManager2.getSkinConfig().setSkipDualCand(DualCandidateSwitch.shouldSkipDualCand(DualCandidateSwitch.createRemoteSwitchCheck(this.type, this.basePath)));
            }

            AppMethodBeat.o(56800);
            return true;
        }
    }

    /**
     * Synchronized so concurrent callers cannot build the loaders twice. It does nothing until
     * names exist, and it runs again only after clean sets loaders back to null.
     */
    public final synchronized void loadLoaders() {
        AppMethodBeat.i(56774);
        if (this.count > 0 && this.loaders == null) {
            // The global bitmap-loading flag stays false while the loaders read their image data.
            DeviceLevel.sBitmapLoading.set(false);
            AppConfig.getLoadTracker().onCssLoadStart();
            this.log = "init";
            this.loaders = new SkinImageLoader[this.count];
            int offset = 0;
            byte len = 0;

            // names are stored as a length byte followed by the UTF-8 bytes
            for(byte index = 0; index < this.count; ++index) {
                if (this.data != null) {
                    len = this.data[offset];
                }

                offset++;
                String name = null;

                try {
                    name = new String(this.data, offset, len, "UTF-8");
                } catch (Exception e) {
                }

                offset += len;
                if (name != null && this.loaders != null) {
                    // Every loader uses the root from getFontPath and loads the image list named
                    // in the table.
                    this.loaders[index] = new SkinImageLoader(this.type, this.getFontPath());
                    this.loaders[index].loadImgIni(name);
                }
            }

            if (this.loaders != null && this.loaders.length != 0) {
                DeviceLevel.sBitmapLoading.set(true);
                AppConfig.getLoadTracker().onCssLoadEnd();
            }

            // The shared pixel buffer is freed after loading only when the skin paths ask for it.
            if (SettingsManager2.getSkinPaths().shouldReleasePixelBuffer()) {
                SkinImageLoader.releasePixelBuffer();
            }
        }

        AppMethodBeat.o(56774);
    }

    /**
     * Frees caches and loaders and resets the parse state so loadCss can run again; the helper is
     * cleared first.
     */
    public void clean() {
        AppMethodBeat.i(56829);
        // The log is extended rather than replaced, so findRule's message shows the sequence of
        // steps.
        this.log += ",clean";
        this.helper.clear();
        FontCache cache;
        if ((cache = this.fontCache) != null) {
            cache.release();
        }

        AnimationFrames frames;
        if ((frames = this.extraTable) != null) {
            frames.reset();
        }

        this.facades = null;
        if (this.loaders != null) {
            for(int idx = 0; idx < this.loaders.length; ++idx) {
                if (this.loaders[idx] != null) {
                    this.loaders[idx].clearTiles();
                    this.loaders[idx] = null;
                }
            }

            this.loaders = null;
        }

        this.maxIndex = 0;
        this.count = 0;
        this.flags = 0;
        this.fontPath = null;
        this.loaded = false;
        AppMethodBeat.o(56829);
    }

    /**
     * Creates a DefaultRenderable only when none is set and font adaptation is enabled. It is
     * stored in the skin config, where parseRange reads it, and any renderable is then loaded with
     * that root.
     */
    public final void adaptFonts(byte type, String rootPath) {
        AppMethodBeat.i(56810);
        Renderable renderable;
        if ((renderable = SettingsManager2.getSkinConfig().getRenderable()) == null && SettingsManager2.getSkinPaths().isFontAdaptEnabled()) {
            renderable = new DefaultRenderable();
            SettingsManager2.getSkinConfig().setRenderable(renderable);
        }

        if (renderable != null) {
            (new FontAdaptLoader(type, rootPath, renderable)).load();
        }

        AppMethodBeat.o(56810);
    }

    /**
     * Sections that never started have null slots and are skipped; the animation table is scaled
     * as well.
     */
    public final void scaleFonts(float scale) {
        AppMethodBeat.i(56838);
        int length = this.facades == null ? 0 : this.facades.length;

        for(int index = 0; index < length; ++index) {
            if (this.facades[index] != null) {
                this.facades[index].scale(scale);
            }
        }

        if (this.extraTable != null) {
            this.extraTable.scale(scale);
        }

        AppMethodBeat.o(56838);
    }

    /**
     * A key of 0 means no rule. Otherwise the upper 16 bits choose a loader and the lower 16 bits
     * a tile, as packed by encodeOffset. For example, 131084 gives loader 2, tile 12. The method
     * returns null unless maxIndex is above 0 and that loader has tiles.
     */
    public final TintableDrawable findRule(int key) {
        AppMethodBeat.i(56852);
        if (key == 0) {
            AppMethodBeat.o(56852);
            return null;
        } else if (this.loaders == null) {
            Log.i("CssLoader", "loader is null, " + this.log);
            AppMethodBeat.o(56852);
            return null;
        } else {
            if (this.maxIndex > 0) {
                int loaderIdx;
                if ((loaderIdx = key >> 16) >= 0 && loaderIdx < this.loaders.length && this.loaders[loaderIdx] != null && this.loaders[loaderIdx].tiles != null) {
                    int tileId = key & 0xffff;
                    // The comparison includes tileCount itself.
                    if (tileId <= this.loaders[loaderIdx].tileCount) {
                        TintableDrawable bd = this.loaders[loaderIdx].tiles[tileId];
                        AppMethodBeat.o(56852);
                        return bd;
                    }
                }
            }

            AppMethodBeat.o(56852);
            return null;
        }
    }

    /**
     * Index 0 never returns a style, even when that slot is filled.
     */
    public FacadeDrawer getStyle(int index) {
        return this.facades != null && index > 0 && index < this.facades.length ? this.facades[index] : null;
    }

    /**
     * Splits "name,number" in the line buffer, stores the name in the name table if it is new
     * and returns the name's table index in the upper 16 bits and the number in the lower ones.
     */
    public final int encodeOffset(int length) {
        AppMethodBeat.i(56889);
        int number = 0;
        int multiplier = 1;

        // The scan runs backwards to the last comma, reading digits right to left. Example:
        // "bg,12" with length 5 gives 2, then 12, and at the comma length becomes 2. Bytes that
        // are neither digits nor commas are skipped without moving the multiplier. Position 0 is
        // never examined.
        for(int pos = length - 1; pos > 0; pos--) {
            byte ch = this.lineBuffer[pos];
            if (ch == 44) {
                length = pos;
                break;
            }

            if (ch >= 48 && ch <= 57) {
                number += (ch & 0xf) * multiplier;
                multiplier *= 10;
            }
        }

        int dataLength = this.data.length;
        int offset = 0;
        int index;
        int next;
        // Each table entry is a length byte followed by its bytes. The loop stops when the name
        // matches, leaving index at that entry, or after all count entries.
        for(index = 0; offset < dataLength && index < this.count; index++, offset = next + 1) {
            if (length == this.data[offset]) {
                offset++;
                int matched;
                for(matched = 0; matched < length && this.lineBuffer[matched] == this.data[offset]; matched++, offset++) {
                }

                if (matched >= length) {
                    break;
                }

                // On a partial match, offset points into the entry, so this skips only its
                // remaining bytes.
                next = offset + (length - matched - 1);
            } else {
                // When the length differs, the whole entry is skipped.
                next = this.data[offset] + offset;
            }
        }

        // A new name is written where the scan ended, and it gets index equal to the old count.
        if (index >= this.count) {
            this.data[offset] = (byte)length;
            System.arraycopy(this.lineBuffer, 0, this.data, offset + 1, length);
            this.count++;
        }

        // The number is ORed in without masking, so it must stay below 65536. Example: if "bg" has
        // index 2, then 2 << 16 | 12 gives 131084.
        int result = index << 16 | number;
        AppMethodBeat.o(56889);
        return result;
    }

    /**
     * Needs fontCache, which is created only by loadCss.
     */
    public EventTrigger getStyleSource(int tileKey) {
        AppMethodBeat.i(56900);
        EventTrigger trigger = this.fontCache.getTrigger(tileKey);
        AppMethodBeat.o(56900);
        return trigger;
    }

    /**
     * Returns a frame only when the section exists, its layout id for style is positive, and the
     * animation table has been created.
     */
    public LayoutSpec getLayout(int index, EventTrigger style) {
        AppMethodBeat.i(56896);
        FacadeDrawer facade;
        int layoutId;
        if ((facade = this.getStyle(index)) != null && (layoutId = facade.findLayoutId(style)) > 0 && this.extraTable != null) {
            LayoutSpec td = this.extraTable.getFrameDrawable(layoutId);
            AppMethodBeat.o(56896);
            return td;
        } else {
            AppMethodBeat.o(56896);
            return null;
        }
    }

    /**
     * Adds the section's sources to sourceList; nothing is added for an unknown index.
     */
    public void collectStyle(List<EventTrigger> sourceList, int index) {
        AppMethodBeat.i(56908);
        FacadeDrawer facade;
        if ((facade = this.getStyle(index)) != null) {
            facade.collectSources(sourceList);
        }

        AppMethodBeat.o(56908);
    }

    /**
     * Only the slot at position type is cloned and the others stay null. The animation table is
     * shared by reference, and a failed clone leaves the slot null.
     */
    public Object cloneStyles(int type) throws CloneNotSupportedException {
        AppMethodBeat.i(56919);
        CssLoader style = new CssLoader();
        if (this.facades != null) {
            style.facades = new FacadeDrawer[this.facades.length];
            if (type >= 0 && type < this.facades.length && this.facades[type] != null) {
                try {
                    style.facades[type] = (FacadeDrawer)this.facades[type].clone();
                } catch (CloneNotSupportedException e) {
                }
            }
        }

        style.extraTable = this.extraTable;
        AppMethodBeat.o(56919);
        return style;
    }

    /**
     * A non-empty fallbackPath always wins. Types 0 and 2 resolve basePath through the skin paths,
     * and any other type uses basePath as is.
     */
    public final String getFontPath() {
        AppMethodBeat.i(56780);
        if (!TextUtils.isEmpty(this.fallbackPath)) {
            String fallbackPath = this.fallbackPath;
            AppMethodBeat.o(56780);
            return fallbackPath;
        } else {
            String fontRoot;
            if (this.type != 0 && this.type != 2) {
                fontRoot = this.basePath;
                AppMethodBeat.o(56780);
                return fontRoot;
            } else {
                fontRoot = SettingsManager2.getSkinPaths().resolvePath(this.basePath);
                AppMethodBeat.o(56780);
                return fontRoot;
            }
        }
    }

    public String getBasePath() {
        return this.basePath;
    }

    public ProxyDataNode getHelper() {
        return this.helper;
    }
}
