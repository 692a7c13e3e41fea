/*
 * Loads a keyboard skin into public fields that drawing code reads. Each load follows the same
 * order: reset clears the previous state, then a css.ini is parsed. The overridden onSectionStart
 * and applyKeyValue receive its sections and keys, setting colours, rects and bits of stateFlags.
 * Images (background nine-patch, back.png, bar.png, icon.png) then load from a directory or from
 * bundled assets. When an image is missing, its flag is cleared or a colour-only mode is used.
 * Last, textColor comes from bgColor and primaryColor falls back to fallbackColor, and loadTheme
 * can then convert the colours for night mode.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.LightingColorFilter;
import android.graphics.NinePatch;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.GraphicsLibrary;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class CustomTheme extends PathResolver {
    /**
     * Nine-patch chunk for backBitmap, built only in loadThemeFromDir when frameMode is 9, from
     * frameRect and the bitmap's width and height.
     */
    public byte[] backPatchData;
    /**
     * Decimal value of key 4 in section 4342098, cut to a byte, so 200 would be stored as -56.
     */
    public byte barAlpha;
    public byte barFlag;
    /**
     * Set from key 27 of section 5259598. loadThemeFromFile sets it to 3 or 4 by back image size,
     * and loadThemeFromDir sets it to 10 when only a frame colour is left.
     */
    public byte frameMode;
    public byte iconFlag;
    /**
     * How key backgrounds are drawn by DeviceLevel: 1 always draws the shared key patches, 0 draws
     * them only for keys with a style, any other value leaves the key background to the caller.
     * No css.ini key is known to set it (the KEY section's keys read below give no mode), so it
     * keeps its placeholder value 0.
     */
    public byte keyBgMode;
    /**
     * The panel's candidate mode: with 1, DeviceLevel.getBottomOffset counts the candidate
     * region below the keys in a themed input mode. The theme key that holds it is not given by the code, so it
     * stays 0.
     */
    public byte candidateMode;

    public int accentColor;
    public int activeColor;
    public int bgColor;
    public int borderColor;
    public int disabledColor;
    public int fallbackColor;
    public int focusColor;
    public int frameColor;    public int highlightColor;
    public int hoverColor;
    public int inactiveColor;
    public int lightColor;
    /*
     * The input bar's colours (section INP, flag 256), over the keymap holder's styles: its rect
     * (background), its text and its border. ColorResolver2 reads the first as the rect colour,
     * the callers that fall back to the border style read the third as the stroke.
     */
    public int inputBackColor;
    public int inputTextColor;
    public int inputBorderColor;
    public int navColor;
    public int navColorAlt;
    public int navColorB;
    public int normalColor;
    public int pressColor;
    public int pressedColor;
    public int primaryColor;
    public int shadowColor;
    public int tabStartColor;
    /**
     * Bit set of what the theme provides. onSectionStart sets a section bit (1, 2, 8, 32, 64, 256,
     * 131072), some keys set more (4 bar image, 16 frame image, 65536 and up for colour groups),
     * and the loaders clear bits whose images fail to load.
     */
    public int textColor;    public int stateFlags = 0;    public LightingColorFilter shadowColorFilter;
    public LightingColorFilter highlightColorFilter;
    /**
     * Four ints, zeroed when section 4342098 opens and replaced by parseIntArray when key 42
     * appears.
     */
    public Bitmap bgBitmap;        public int[] barColors;
    public int barLayout;
    public Bitmap barBitmap;
    public Rect barPadding;
    /**
     * barSize is parsed as a hex colour and night-converted like one. When it is non-zero and no
     * bar image exists, barLayout becomes 10.
     */
    public int barSize;    public Bitmap backBitmap;    public Rect frameRect;    public Rect paddingRect;
    /**
     * iconColors holds two ints, zeroed when section 4801359 opens and replaced by key 11's parsed
     * array.
     */
    public String imageFileName;    public int[] iconColors;    public NinePatch bgNinePatch;    public Bitmap iconBitmap;

    /**
     * Returns false when either argument is null, so a failed asset listing or an unset
     * imageFileName never matches; otherwise it compares by equals through List.contains.
     */
    public final boolean arrayContains(String[] names, String name) {
        AppMethodBeat.i(45864);
        if (names == null || name == null) {
            AppMethodBeat.o(45864);
            return false;
        } else if (Arrays.asList(names).contains(name)) {
            AppMethodBeat.o(45864);
            return true;
        } else {
            AppMethodBeat.o(45864);
            return false;
        }
    }

    /**
     * Stores one parsed property: the section code picks the block, the key code the property,
     * and the value occupies valueLength bytes of the line buffer.
     */
    @Override // com.baidu.PathResolver
    public final void applyKeyValue(int section, int key, int valueLength) {
        AppMethodBeat.i(45738);
        // Sections and keys not matched below are ignored, so unknown css.ini entries leave the
        // fields at their reset values.
        switch (section) {
            case 4342098:
                if (key != 4) {
                    if (key != 25) {
                        if (key == 27) {
                            // The byte cast truncates the parsed number before it is widened back
                            // into the int barLayout. Flag 4 marks that bar.png should be loaded.
                            this.barLayout = (byte) parseDecimal(valueLength);
                            setFlag(4, true);
                            break;
                        } else if (key == 42) {
                            // Replaces the four-slot array allocated in onSectionStart with one
                            // parsed from the value, asking for 4 entries.
                            this.barColors = parseIntArray(valueLength, 4);
                            break;
                        } else if (key == 91) {
                            this.barSize = parseHexColor(valueLength);
                            break;
                        }
                    } else {
                        this.barPadding = parseRect(valueLength);
                        break;
                    }
                } else {
                    this.barAlpha = (byte) parseDecimal(valueLength);
                    break;
                }
                break;
            case 4407630:
                if (key != 63) {
                    switch (key) {
                        case 48:
                            this.normalColor = parseHexColor(valueLength);
                            break;
                        case 49:
                            this.fallbackColor = parseHexColor(valueLength);
                            break;
                        case 50:
                            this.highlightColor = parseHexColor(valueLength);
                            break;
                    }
                } else {
                    // Key 63 fills primaryColor. If it stays 0, the loaders copy fallbackColor
                    // into it.
                    this.primaryColor = parseHexColor(valueLength);
                    break;
                }
                break;
            case 4801359:
                if (key != 11) {
                    if (key == 61) {
                        this.iconFlag = (byte) parseDecimal(valueLength);
                        break;
                    }
                } else {
                    this.iconColors = parseIntArray(valueLength, 2);
                    break;
                }
                break;
            case 4804176:
                if (key != 47) {
                    if (key != 49) {
                        if (key == 60) {
                            this.inputBorderColor = parseHexColor(valueLength);
                            break;
                        }
                    } else {
                        this.inputTextColor = parseHexColor(valueLength);
                        break;
                    }
                } else {
                    this.inputBackColor = parseHexColor(valueLength);
                    break;
                }
                break;
            case 4932953:
                if (key == 25) {
                    this.paddingRect = parseRect(valueLength);
                    break;
                } else if (key != 125) {
                    switch (key) {
                        case 47:
                            this.shadowColor = parseHexColor(valueLength);
                            // Shadow and light colours share flag 1048576, and bg and accent share
                            // 2097152, so either key of a pair marks the group present.
                            setFlag(1048576, true);
                            break;
                        case 48:
                            this.lightColor = parseHexColor(valueLength);
                            setFlag(1048576, true);
                            break;
                        case 49:
                            this.bgColor = parseHexColor(valueLength);
                            setFlag(2097152, true);
                            break;
                        case 50:
                            this.accentColor = parseHexColor(valueLength);
                            setFlag(2097152, true);
                            break;
                    }
                } else {
                    try {
                        // The file name is the first valueLength bytes of lineBuffer decoded as
                        // UTF-8. If decoding throws, imageFileName keeps its earlier value (null
                        // after reset) and no background image is loaded.
                        this.imageFileName = new String(this.lineBuffer, 0, valueLength, "UTF-8");
                        break;
                    } catch (Exception e) {
                        break;
                    }
                }
                break;
            case 4999502:
                if (key == 49) {
                    this.tabStartColor = parseHexColor(valueLength);
                    break;
                }
                break;
            case 4999507:
                if (key != 60) {
                    switch (key) {
                        case 48:
                            this.pressColor = parseHexColor(valueLength);
                            break;
                        case 49:
                            this.hoverColor = parseHexColor(valueLength);
                            break;
                        case 50:
                            this.focusColor = parseHexColor(valueLength);
                            break;
                    }
                } else {
                    this.borderColor = parseHexColor(valueLength);
                    // 65536 marks that a border colour was given; the other colours in this
                    // section set no flag.
                    setFlag(65536, true);
                    break;
                }
                break;
            case 5066578:
                switch (key) {
                    case 47:
                        this.activeColor = parseHexColor(valueLength);
                        // Active and inactive colours set 16777216, and pressed and disabled set
                        // 33554432.
                        setFlag(16777216, true);
                        break;
                    case 48:
                        this.inactiveColor = parseHexColor(valueLength);
                        setFlag(16777216, true);
                        break;
                    case 49:
                        this.pressedColor = parseHexColor(valueLength);
                        setFlag(33554432, true);
                        break;
                    case 50:
                        this.disabledColor = parseHexColor(valueLength);
                        setFlag(33554432, true);
                        break;
                }
                break;
            case 5259598:
                if (key != 25) {
                    if (key != 27) {
                        if (key == 47) {
                            this.frameColor = parseHexColor(valueLength);
                            break;
                        }
                    } else {
                        // Flag 16 asks loadThemeFromDir for back.png. A mode of 9 also needs
                        // frameRect from key 25, because the chunk is built from its four edges.
                        setFlag(16, true);
                        this.frameMode = (byte) parseDecimal(valueLength);
                        break;
                    }
                } else {
                    this.frameRect = parseRect(valueLength);
                    break;
                }
                break;
            case 5461833:
                if (key != 4) {
                    switch (key) {
                        case 48:
                            this.navColor = parseHexColor(valueLength);
                            // navColor sets 4194304, while navColorB and navColorAlt both set
                            // 8388608.
                            setFlag(4194304, true);
                            break;
                        case 49:
                            this.navColorB = parseHexColor(valueLength);
                            setFlag(8388608, true);
                            break;
                        case 50:
                            this.navColorAlt = parseHexColor(valueLength);
                            setFlag(8388608, true);
                            break;
                    }
                } else {
                    this.barFlag = (byte) parseDecimal(valueLength);
                    break;
                }
                break;
        }
        AppMethodBeat.o(45738);
    }

    /**
     * Treats the file at path as a single back image rather than a theme directory, then applies
     * the bundled default css.ini on top. A side under 150 px gives frameMode 3, e.g. 120x400;
     * otherwise it gives 4. The default parse can still change frameMode or flag 32, since it runs
     * afterwards without a reset.
     */
    public void loadThemeFromFile(String path) {
        AppMethodBeat.i(45816);
        reset();
        this.backBitmap = loadFileBitmap(path);
        if (this.backBitmap == null) {
            setFlag(32, false);
        } else {
            setFlag(32, true);
            if (isSmallBitmap(this.backBitmap.getWidth(), this.backBitmap.getHeight())) {
                this.frameMode = 3;
            } else {
                this.frameMode = 4;
            }
        }
        loadDefaultTheme();
        // When isDarkClr returns more than 127 the text is opaque black (0xFF000000), otherwise
        // opaque white (0xFFFFFFFF).
        if (GraphicsLibrary.isDarkClr(this.bgColor) > 127) {
            this.textColor = -16777216;
        } else {
            this.textColor = -1;
        }
        if (this.primaryColor == 0) {
            this.primaryColor = this.fallbackColor;
        }
        AppMethodBeat.o(45816);
    }

    /**
     * Returns null on any exception or when BitmapFactory cannot decode the stream. The finally
     * block closes the stream on every path.
     */
    public final Bitmap loadAssetBitmap(String assetPath) {
        AppMethodBeat.i(45885);
        InputStream inputStream = null;
        try {
            inputStream = FileUtils8.openAssetStream(AppConfig3.getContext(), assetPath);
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            return null;
        } finally {
            FileTextUtils.closeQuietly((Closeable) inputStream);
            AppMethodBeat.o(45885);
        }
    }

    /**
     * Same contract as loadAssetBitmap, but reads from the file system.
     */
    public final Bitmap loadFileBitmap(String filePath) {
        AppMethodBeat.i(45876);
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            return BitmapFactory.decodeStream(fileInputStream);
        } catch (Exception e) {
            return null;
        } finally {
            FileTextUtils.closeQuietly((Closeable) fileInputStream);
            AppMethodBeat.o(45876);
        }
    }

    /**
     * Parses the bundled diytheme/default theme without calling reset, so state set before it (as
     * in loadThemeFromFile) is kept unless css.ini overrides it. This path has no frame handling;
     * only background, bar and icon are loaded.
     */
    public final void loadDefaultTheme() {
        AppMethodBeat.i(45855);
        Context context = AppConfig3.getContext();
        String[] assetNames = null;
        try {
            assetNames = context.getAssets().list("diytheme/default");
        } catch (IOException e) {
        }
        if (arrayContains(assetNames, "css.ini")) {
            this.data = AssetUtils.readAssetBytes(context, "diytheme/default" + File.separator + "css.ini");
            parse(this.data, true);
        }
        if (arrayContains(assetNames, this.imageFileName)) {
            this.bgBitmap = loadAssetBitmap("diytheme/default" + File.separator + this.imageFileName);
            Bitmap bitmap = this.bgBitmap;
            if (bitmap != null) {
                // Without a padding rect the nine-patch is derived from the bitmap itself; with
                // one, paddingRect gives the stretch area.
                if (this.paddingRect == null) {
                    this.bgNinePatch = NinePatchUtils.createNinePatchAuto(bitmap, true);
                } else {
                    this.bgNinePatch = NinePatchUtils.createNinePatchWithRect(bitmap, this.paddingRect, true);
                }
                // After this step only bgNinePatch carries the background, and bgBitmap is null.
                this.bgBitmap.recycle();
                this.bgBitmap = null;
            }
        }
        // Flag 2 comes from the bar section and flag 4 from key 27. Without bar.png, flag 4 is
        // cleared. With it, a missing padding and layout 3 gives padding over the whole image,
        // e.g. 300x60 gives Rect(0,0,300,60); any other layout becomes 1.
        if (hasAnyFlag(2)) {
            if (hasAnyFlag(4)) {
                this.barBitmap = loadAssetBitmap("diytheme/default" + File.separator + "bar.png");
                if (this.barBitmap == null) {
                    setFlag(4, false);
                } else if (this.barPadding == null) {
                    if (this.barLayout == 3) {
                        this.barPadding = new Rect(0, 0, this.barBitmap.getWidth(), this.barBitmap.getHeight());
                    } else {
                        this.barLayout = 1;
                    }
                }
            }
            // With no bar image, a non-zero barSize keeps the bar as colour-only (layout 10), and
            // otherwise the whole bar flag 2 is dropped.
            if (!hasAnyFlag(4)) {
                if (this.barSize == 0) {
                    setFlag(2, false);
                } else {
                    this.barLayout = 10;
                }
            }
        }
        // The icon stays enabled only if iconFlag is positive and icon.png decodes; otherwise flag
        // 8 is cleared.
        if (hasAnyFlag(8)) {
            if (this.iconFlag > 0) {
                this.iconBitmap = loadAssetBitmap("diytheme/default" + File.separator + "icon.png");
                if (this.iconBitmap == null) {
                    setFlag(8, false);
                }
            } else {
                setFlag(8, false);
            }
        }
        AppMethodBeat.o(45855);
    }

    /**
     * Marks the section as present and, for the bar and icon sections, allocates zeroed arrays, so
     * they are non-null even if the array key is absent. Sections 4932953, 5066578 and 5461833 set
     * no flag here.
     */
    @Override // com.baidu.PathResolver
    public final void onSectionStart(int section) {
        AppMethodBeat.i(45655);
        switch (section) {
            case 4342098:
                setFlag(2, true);
                this.barColors = new int[4];
                break;
            case 4407630:
                setFlag(1, true);
                break;
            case 4801359:
                setFlag(8, true);
                this.iconColors = new int[2];
                break;
            case 4804176:
                setFlag(256, true);
                break;
            case 4999502:
                setFlag(64, true);
                break;
            case 4999507:
                setFlag(131072, true);
                break;
            case 5259598:
                setFlag(32, true);
                break;
        }
        AppMethodBeat.o(45655);
    }

    /**
     * Every bit of mask must be set. With stateFlags 2, hasAllFlags(6) is false while
     * hasAnyFlag(6) is true.
     */
    public final boolean hasAllFlags(int mask) {
        return (this.stateFlags & mask) == mask;
    }

    public final boolean hasAnyFlag(int mask) {
        return (mask & this.stateFlags) != 0;
    }

    /** Whether the flag (a single bit of stateFlags) is set: {@link #hasAnyFlag(int)}. */
    public final boolean hasFlag(int flag) {
        return hasAnyFlag(flag);
    }

    /**
     * Source 0 returns without reset, so the previous theme stays in place and night mode is not
     * reapplied. Source 1 loads the single "custtb" file, and any other value loads the "theme/"
     * directory.
     */
    public final void loadTheme(int source) {
        AppMethodBeat.i(45744);
        if (source == 0) {
            AppMethodBeat.o(45744);
            return;
        }
        if (source == 1) {
            loadThemeFromFile(FilePathManager.getInstance().getInternalFilesPath("custtb"));
        } else {
            loadThemeFromDir(FilePathManager.getInstance().getInternalFilesPath("theme/"));
        }
        if (AppConfig.getSettings().isNightMode()) {
            // Runs after loading so it converts freshly parsed colours once; calling it again
            // would convert the already-converted values.
            applyNightMode();
        }
        AppMethodBeat.o(45744);
    }

    /**
     * Sets or clears every bit of mask, e.g. stateFlags 6 with setFlag(4, false) gives 2.
     */
    public final void setFlag(int mask, boolean enabled) {
        if (enabled) {
            this.stateFlags = mask | this.stateFlags;
        } else {
            this.stateFlags = (~mask) & this.stateFlags;
        }
    }

    /**
     * True when either side is under 150 px, so 100x1000 counts as small.
     */
    public static final boolean isSmallBitmap(int width, int height) {
        return width < 150 || height < 150;
    }

    /**
     * Built once from lightColor and cached until reset. A multiply of 0 drops the source colour's
     * RGB, so drawn pixels take the added colour.
     */
    public LightingColorFilter getShadowColorFilter() {
        AppMethodBeat.i(45950);
        if (this.shadowColorFilter == null) {
            this.shadowColorFilter = new LightingColorFilter(0, this.lightColor);
        }
        LightingColorFilter lightingColorFilter = this.shadowColorFilter;
        AppMethodBeat.o(45950);
        return lightingColorFilter;
    }

    /**
     * Same caching as getShadowColorFilter, but the added colour is shadowColor.
     */
    public LightingColorFilter getHighlightColorFilter() {
        AppMethodBeat.i(45942);
        if (this.highlightColorFilter == null) {
            this.highlightColorFilter = new LightingColorFilter(0, this.shadowColor);
        }
        LightingColorFilter lightingColorFilter = this.highlightColorFilter;
        AppMethodBeat.o(45942);
        return lightingColorFilter;
    }

    /**
     * Returns every parsed field to its unset value and clears all flags. textColor, keyBgMode,
     * candidateMode, data and lineBuffer are not touched, though both loaders recompute textColor.
     */
    public final void reset() {
        this.stateFlags = 0;
        this.primaryColor = 0;
        this.iconFlag = 0;
        this.barFlag = 0;
        this.normalColor = 0;
        this.fallbackColor = 0;
        this.highlightColor = 0;
        this.pressColor = 0;
        this.hoverColor = 0;
        this.focusColor = 0;
        this.borderColor = 0;
        this.inputBackColor = 0;
        this.inputTextColor = 0;
        this.inputBorderColor = 0;
        this.tabStartColor = 0;
        this.frameRect = null;
        this.frameMode = 0;
        this.frameColor = 0;
        this.shadowColor = 0;
        this.lightColor = 0;
        this.bgColor = 0;
        this.accentColor = 0;
        this.paddingRect = null;
        this.imageFileName = null;
        this.activeColor = 0;
        this.inactiveColor = 0;
        this.pressedColor = 0;
        this.disabledColor = 0;
        this.barLayout = 0;
        this.barPadding = null;
        this.barColors = null;
        this.barSize = 0;
        this.barAlpha = 0;
        this.iconColors = null;
        this.navColor = 0;
        this.navColorAlt = 0;
        this.navColorB = 0;
        this.bgBitmap = null;
        this.bgNinePatch = null;
        this.iconBitmap = null;
        this.backBitmap = null;
        this.backPatchData = null;
        this.barBitmap = null;
        this.highlightColorFilter = null;
        this.shadowColorFilter = null;
    }

    /**
     * dir is joined to file names without a separator, so it must end with one, as the "theme/"
     * path from loadTheme does. Loading proceeds in order: css.ini, background image, frame, bar,
     * icon, then derived colours.
     */
    public final void loadThemeFromDir(String dir) {
        AppMethodBeat.i(45798);
        reset();
        this.data = FileUtils8.readFileBytes(dir + "css.ini");
        parse(this.data, true);
        // The background is tried only when css.ini named a non-empty image that exists in dir.
        if (this.imageFileName != null && this.imageFileName.length() > 0) {
            String imagePath = dir + this.imageFileName;
            if (new File(imagePath).exists()) {
                this.bgBitmap = loadFileBitmap(imagePath);
                Bitmap bitmap = this.bgBitmap;
                if (bitmap != null) {
                    if (this.paddingRect == null) {
                        this.bgNinePatch = NinePatchUtils.createNinePatchAuto(bitmap, true);
                    } else {
                        this.bgNinePatch = NinePatchUtils.createNinePatchWithRect(bitmap, this.paddingRect, true);
                    }
                    this.bgBitmap.recycle();
                    this.bgBitmap = null;
                }
            }
        }
        // Flag 32 comes from the frame section and flag 16 from key 27. If back.png fails to
        // decode, flag 16 is cleared; otherwise mode 9 converts frameRect into a nine-patch chunk.
        if (hasAnyFlag(32)) {
            if (hasAnyFlag(16)) {
                this.backBitmap = loadFileBitmap(dir + "back.png");
                if (this.backBitmap == null) {
                    setFlag(16, false);
                } else if (this.frameMode == 9) {
                    this.backPatchData = SkinImageLoader.buildNinePatchChunk(this.frameRect.left, this.frameRect.right, this.frameRect.top, this.frameRect.bottom, this.backBitmap.getWidth(), this.backBitmap.getHeight());
                }
            }
            // Without a back image, a non-zero frameColor switches to colour-only mode 10, and
            // otherwise the frame flag 32 is dropped.
            if (!hasAnyFlag(16)) {
                if (this.frameColor == 0) {
                    setFlag(32, false);
                } else {
                    this.frameMode = 10;
                }
            }
        }
        if (hasAnyFlag(2)) {
            if (hasAnyFlag(4)) {
                this.barBitmap = loadFileBitmap(dir + "bar.png");
                if (this.barBitmap == null) {
                    setFlag(4, false);
                } else if (this.barPadding == null) {
                    if (this.barLayout == 3) {
                        this.barPadding = new Rect(0, 0, this.barBitmap.getWidth(), this.barBitmap.getHeight());
                    } else {
                        this.barLayout = 1;
                    }
                }
            }
            if (!hasAnyFlag(4)) {
                if (this.barSize == 0) {
                    setFlag(2, false);
                } else {
                    this.barLayout = 10;
                }
            }
        }
        if (hasAnyFlag(8)) {
            if (this.iconFlag > 0) {
                this.iconBitmap = loadFileBitmap(dir + "icon.png");
                if (this.iconBitmap == null) {
                    setFlag(8, false);
                }
            } else {
                setFlag(8, false);
            }
        }
        // Same text colour and primary colour derivation as loadThemeFromFile.
        if (GraphicsLibrary.isDarkClr(this.bgColor) > 127) {
            this.textColor = -16777216;
        } else {
            this.textColor = -1;
        }
        if (this.primaryColor == 0) {
            this.primaryColor = this.fallbackColor;
        }
        AppMethodBeat.o(45798);
    }

    /**
     * Only the listed colors are converted; others, such as normalColor and inputBackColor, keep their
     * day values. Cached color filters are not rebuilt here, so they show night colors only if
     * first requested afterwards.
     */
    public final void applyNightMode() {
        AppMethodBeat.i(45905);
        this.borderColor = GraphicsLibrary.changeToNightMode(this.borderColor);
        this.shadowColor = GraphicsLibrary.changeToNightMode(this.shadowColor);
        this.lightColor = GraphicsLibrary.changeToNightMode(this.lightColor);
        this.bgColor = GraphicsLibrary.changeToNightMode(this.bgColor);
        this.accentColor = GraphicsLibrary.changeToNightMode(this.accentColor);
        this.activeColor = GraphicsLibrary.changeToNightMode(this.activeColor);
        this.inactiveColor = GraphicsLibrary.changeToNightMode(this.inactiveColor);
        this.pressedColor = GraphicsLibrary.changeToNightMode(this.pressedColor);
        this.disabledColor = GraphicsLibrary.changeToNightMode(this.disabledColor);
        this.textColor = GraphicsLibrary.changeToNightMode(this.textColor);
        // barSize goes through the colour conversion because it is parsed as a hex colour.
        this.barSize = GraphicsLibrary.changeToNightMode(this.barSize);
        this.navColor = GraphicsLibrary.changeToNightMode(this.navColor);
        this.navColorB = GraphicsLibrary.changeToNightMode(this.navColorB);
        this.navColorAlt = GraphicsLibrary.changeToNightMode(this.navColorAlt);
        AppMethodBeat.o(45905);
    }
}
