/*
 * Loads a skin image sheet and cuts it into TintableDrawable tiles. Each loader first parses a
 * description, and the section and key callbacks overridden here size the tiles array from a count
 * entry and fill each tile's fields. The loader then decodes the matching image into bitmap and
 * calls buildTiles, which crops, night-converts, tints and wraps each tile as a plain bitmap or a
 * NinePatch before recycling the sheet. bitmap and data live only for one load. A static pixel
 * buffer guarded by a static lock is shared by all instances for night conversion.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.GraphicsLibrary;
import com.baidu.util.SkinSysIO;

import java.util.concurrent.locks.ReentrantLock;

public final class SkinImageLoader extends PathResolver {
    /**
     * Copied into the first four bytes of every chunk built by buildNinePatchChunk.
     */
    public static final byte[] ninePatchSeed;
    /**
     * Static, so one lock and one scratch buffer serve every instance. toNightBitmap holds the
     * lock while it fills the buffer, and releasePixelBuffer drops the buffer only when it can
     * take the lock.
     */
    public static final ReentrantLock pixelLock;
    public static int[] pixelBuffer;
    /**
     * Decoded image sheet, set only during a load; each loader nulls it again after buildTiles.
     */
    public Bitmap bitmap;
    /**
     * Records tile allocation and cleanup events. Loaders add it to their diagnostics when files
     * or tiles are missing, which shows, for example, whether clearTiles ran before the load.
     */
    public StringBuffer lifeCycleLog;
    public final String rootDir;
    /**
     * This is the highest valid tile index, not a size: tiles has tileCount + 1 slots, and every
     * loop runs from 0 through tileCount inclusive.
     */
    public int tileCount;
    public TintableDrawable[] tiles;

    static {
        AppMethodBeat.i(26144);
        ninePatchSeed = new byte[]{1, 2, 2, 9};
        pixelLock = new ReentrantLock();
        AppMethodBeat.o(26144);
    }

    /**
     * Uses the default resolver type, and takes the current skin directory as rootDir, which
     * loadImgIni prefixes to each name.
     */
    public SkinImageLoader() {
        AppMethodBeat.i(25900);
        this.tileCount = 0;
        this.lifeCycleLog = new StringBuffer();
        this.type = PathResolver.defaultType();
        this.rootDir = SkinResourcePaths.getCurrentDirectory();
        AppMethodBeat.o(25900);
    }

    public SkinImageLoader(byte type, String rootDir) {
        AppMethodBeat.i(25894);
        this.tileCount = 0;
        this.lifeCycleLog = new StringBuffer();
        this.type = type;
        this.rootDir = rootDir;
        AppMethodBeat.o(25894);
    }

    @Override
    public void onError(Exception e) {
        AppMethodBeat.i(25956);
        super.onError(e);
        Logger.error("Skin", "on Parse ImgIni super exception:" + Log.getStackTraceString(e));
        AppMethodBeat.o(25956);
    }

    /**
     * Synchronized with loadImgIni on the same instance. Slots that parsing left null are skipped,
     * and a second call finds tiles null and does nothing.
     */
    public final synchronized void clearTiles() {
        AppMethodBeat.i(26040);
        if (this.tiles != null) {
            int i = 0;
            while (i <= this.tileCount) {
                if (this.tiles[i] != null) {
                    this.tiles[i].releaseResources();
                    this.tiles[i] = null;
                }
                i++;
            }
            this.tiles = null;
            this.lifeCycleLog.append("tiles clean").append(",");
        }
        AppMethodBeat.o(26040);
    }

    @Override
    public final void onSectionStart(int sectionId) {
        AppMethodBeat.i(25907);
        // A tile is created only for section id 4803911 and only at an index the count entry
        // allowed. This needs tiles to have been sized by applyKeyValue earlier in the same parse.
        if (sectionId == 4803911 && this.sectionIndex <= this.tileCount) {
            this.tiles[this.sectionIndex] = new TintableDrawable();
        }
        AppMethodBeat.o(25907);
    }

    @Override
    public final void applyKeyValue(int varId, int keyStart, int valueStart) {
        AppMethodBeat.i(25922);
        // Key 43 of variable 4672591 carries the count. A value of 3 gives tileCount 3 and a
        // four-slot array for indices 0 to 3, replacing any earlier array.
        if (varId == 4672591) {
            if (keyStart == 43) {
                this.tileCount = parseDecimal(valueStart);
                this.tiles = new TintableDrawable[(this.tileCount + 1)];
                this.lifeCycleLog.append("tiles init").append(",");
            }
        } else if (varId == 4803911) {
            // Fields inside a tile section go to the tile that onSectionStart made. The shared
            // line buffer and the value offset are passed so the tile can read its own value.
            if (this.sectionIndex <= this.tileCount) {
                this.tiles[this.sectionIndex].parseField(keyStart, this.lineBuffer, valueStart);
            }
        }
        AppMethodBeat.o(25922);
    }

    /**
     * Reads the description (suffix type 2) and the image (suffix type 4) from rootDir plus name.
     * Any exception is logged and swallowed, and bitmap and data are cleared either way.
     */
    public final synchronized void loadImgIni(String name) {
        AppMethodBeat.i(25948);
        String dir = this.rootDir + name;
        try {
            this.data = PathResolver.loadBytes(this.type, dir, (byte) 2);
            parse(this.data, true);
            this.data = PathResolver.loadBytes(this.type, dir, (byte) 4);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // inPurgeable is set only below API 21; later releases ignore this option.
            if (!DeviceRomInfo.isAtLeastApi21()) {
                opts.inPurgeable = true;
            }
            if (this.data != null) {
                this.bitmap = BitmapFactory.decodeByteArray(this.data, 0, this.data.length, opts);
            }
            buildTiles(dir);
        } catch (Exception e) {
            Logger.error("SkinRender", "on Parse ImgIni Error:" + name + "," + Log.getStackTraceString(e));
        }
        this.bitmap = null;
        this.data = null;
        AppMethodBeat.o(25948);
    }

    /**
     * Same as loadScaledWithFlags with the 2K flag off.
     */
    public final void loadScaled(String name, float selfScale, boolean is1080) {
        AppMethodBeat.i(25961);
        loadScaledWithFlags(name, selfScale, is1080, false);
        AppMethodBeat.o(25961);
    }

    public final void loadScaledWithFlags(String name, float selfScale, boolean is1080, boolean is2k) {
        AppMethodBeat.i(26007);
        // The density folder (such as "720/") is prepended, so both lookups use the density-specific
        // asset name; the 1440 folder needs both the skin's 2K images and an HD screen.
        name = SkinSysIO.getResPath(selfScale, is1080, is2k && Skins.getInstance().isHdSupport()) + name;
        // A missing description is only logged; parse is still called and the load carries on.
        this.data = loadAsset(PathResolver.appContext, SkinResourcePaths.appendTypeSuffix(name, (byte) 2));
        if (this.data == null) {
            recordInfo("TIL : selfScale:" + selfScale + ", is1080Support:" + is1080 + ", is2kSupport:" + is2k + ", filepath:" + name + ", lifeCycleMsg:" + this.lifeCycleLog.toString(), true);
        }
        parse(this.data, true);
        this.data = loadAsset(PathResolver.appContext, SkinResourcePaths.appendTypeSuffix(name, (byte) 4));
        // Logs when the image is missing or parsing left no tiles. buildTiles still runs and
        // returns early when tiles is null.
        if (this.data == null || this.tiles == null) {
            recordInfo("PNG : selfScale:" + selfScale + ", is1080Support:" + is1080 + ", is2kSupport:" + is2k + ", tiles:" + this.tiles + ", filepath:" + name + ", lifeCycleMsg:" + this.lifeCycleLog.toString(), true);
        }
        if (this.data != null) {
            this.bitmap = BitmapFactory.decodeByteArray(this.data, 0, this.data.length);
        }
        buildTiles(name);
        this.bitmap = null;
        this.data = null;
        // Drops the shared night buffer after each load, unless another thread is using it at that
        // moment.
        releasePixelBuffer();
        AppMethodBeat.o(26007);
    }

    /**
     * Reads both files straight from the given path rather than from assets. Returns false when
     * either file is missing; if only the image is missing, tiles are already parsed but get no
     * images. Otherwise returns true, even when tiles ended up null.
     */
    public final boolean loadFromRootDir(String name) {
        AppMethodBeat.i(26021);
        boolean pngLoaded;
        this.data = FileUtils8.readFileBytes(SkinResourcePaths.appendTypeSuffix(name, (byte) 2));
        if (this.data == null) {
            pngLoaded = false;
            AppMethodBeat.o(26021);
            return pngLoaded;
        }
        parse(this.data, true);
        this.data = FileUtils8.readFileBytes(SkinResourcePaths.appendTypeSuffix(name, (byte) 4));
        if (this.data == null) {
            pngLoaded = false;
            AppMethodBeat.o(26021);
            return pngLoaded;
        }
        this.bitmap = BitmapFactory.decodeByteArray(this.data, 0, this.data.length);
        if (this.tiles == null) {
            recordInfo("loadIconsFromRootDirs : filepath:" + name + ", tiles:" + this.tiles + ", lifeCycleMsg:" + this.lifeCycleLog.toString(), false);
        }
        buildTiles(name);
        this.bitmap = null;
        this.data = null;
        releasePixelBuffer();
        AppMethodBeat.o(26021);
        return true;
    }

    /**
     * tryLock never waits. While a conversion holds the lock, the buffer stays for it. A thread
     * that already holds the lock can still clear it, because the lock is reentrant.
     */
    public static void releasePixelBuffer() {
        AppMethodBeat.i(26137);
        if (pixelLock.tryLock()) {
            pixelBuffer = null;
            pixelLock.unlock();
        }
        AppMethodBeat.o(26137);
    }

    /**
     * Cuts each parsed tile out of this.bitmap and recycles the sheet at the end, unless a tile
     * uses the sheet directly. A tile whose region reaches past the sheet's right or bottom edge
     * is skipped and keeps no image.
     */
    public final void buildTiles(String path) {
        AppMethodBeat.i(26085);
        if (this.tiles == null) {
            Log.e("SkinRender", "Imgload " + this.lifeCycleLog.toString());
            AppMethodBeat.o(26085);
            return;
        }
        boolean useOriginal = false;
        for (int index = 0; index <= this.tileCount; index++) {
            if (this.tiles[index] != null) {
                Bitmap tile;
                Rect region = this.tiles[index].bounds;
                int width = region.width();
                int height = region.height();
                // In night mode, tint colours are converted and every tile becomes a converted
                // copy. useOriginal therefore stays false here, and the sheet is recycled.
                if (SettingsManager2.getInstance().isNightMode()) {
                    if (this.tiles[index].hasTint()) {
                        this.tiles[index].setTintColor(GraphicsLibrary.changeToNightMode(this.tiles[index].getTintColor()));
                    }
                    if (region.right <= this.bitmap.getWidth() && region.bottom <= this.bitmap.getHeight()) {
                        tile = toNightBitmap(this.bitmap, region, width, height);
                    } else {
                        continue;
                    }
                } else {
                    // With tileCount 1 (indices 0 and 1), a tile whose size matches the whole
                    // sheet uses the sheet itself instead of a copy.
                    if (this.tileCount == 1) {
                        useOriginal = this.bitmap.getWidth() == width && this.bitmap.getHeight() == height;
                    }
                    if (useOriginal) {
                        tile = this.bitmap;
                    } else if (region.right <= this.bitmap.getWidth() && region.bottom <= this.bitmap.getHeight()) {
                        tile = Bitmap.createBitmap(this.bitmap, region.left, region.top, width, height);
                    } else {
                        continue;
                    }
                }
                Rect padding = this.tiles[index].paddingRect;
                // Tinted tiles are reduced to an alpha-only bitmap.
                if (tile != null && this.tiles[index].hasTint()) {
                    tile = tile.extractAlpha();
                }
                // Without explicit padding offsets, the padding rectangle is clamped so its right
                // and bottom edges stay inside the tile region.
                if (!(this.tiles[index].paddingOffsets != null || padding == null || padding.right <= region.right)) {
                    padding.right = region.right;
                }
                if (!(this.tiles[index].paddingOffsets != null || padding == null || padding.bottom <= region.bottom)) {
                    padding.bottom = region.bottom;
                }
                // A padding rectangle turns the tile into a NinePatch: the colour at the padding
                // centre is sampled, and the chunk gets coordinates relative to the tile. For
                // region (10,20)-(60,50) and padding (20,25)-(50,45), the chunk gets left 10,
                // right 40, top 5 and bottom 25 on a 50 by 30 tile. An empty padding or a missing
                // tile leaves this tile without an image.
                if (this.tiles[index].paddingOffsets == null && padding != null) {
                    if (padding.width() <= 0 || padding.height() <= 0 || tile == null) {
                        continue;
                    }
                    this.tiles[index].argbColor = tile.getPixel(padding.centerX() - region.left, padding.centerY() - region.top);
                    this.tiles[index].ninePatch = new NinePatch(tile, buildNinePatchChunk(padding.left - region.left, padding.right - region.left, padding.top - region.top, padding.bottom - region.top, width, height), null);
                } else {
                    this.tiles[index].bitmap = tile;
                }
                if (tile != null) {
                    // flipped records whether the tile bitmap has an alpha channel.
                    this.tiles[index].flipped = tile.hasAlpha();
                }
            }
        }
        if (!useOriginal) {
            this.bitmap.recycle();
        }
        AppMethodBeat.o(26085);
    }

    /**
     * Copies the region's pixels into the shared buffer with a row stride of width, builds an
     * ARGB_8888 bitmap from them and converts it. The buffer only grows: a 50 by 30 region needs
     * 1500 ints, and a later, smaller region reuses that array.
     */
    public final Bitmap toNightBitmap(Bitmap bmp, Rect region, int width, int height) {
        AppMethodBeat.i(26104);
        // The shared pixel buffer is reused across calls and guarded by pixelLock
        pixelLock.lock();
        Bitmap night;
        try {
            if (pixelBuffer == null || pixelBuffer.length < width * height) {
                pixelBuffer = new int[(width * height)];
            }
            bmp.getPixels(pixelBuffer, 0, width, region.left, region.top, width, height);
            night = Bitmap.createBitmap(pixelBuffer, width, height, Bitmap.Config.ARGB_8888);
            GraphicsLibrary.glSetNight(night);
        } finally {
            pixelLock.unlock();
        }
        AppMethodBeat.o(26104);
        return night;
    }

    // Nine-patch chunk: header, padding, stretch divisions and colour slots
    public static byte[] buildNinePatchChunk(int left, int right, int top, int bottom, int width, int height) {
        // The 84-byte chunk is laid out as follows. Bytes 0-3 come from ninePatchSeed and bytes
        // 4-11 stay zero. Offsets 12-44 hold little-endian ints: the padding as left, width -
        // right, top, height - bottom, then 0, then the stretch bounds left, right, top, bottom.
        // Bytes 48-80 form nine four-byte slots. For left 10, right 40 and width 50, the int at
        // offset 16 is 10.
        AppMethodBeat.i(26125);
        byte[] chunk = new byte[84];
        byte[] converter = new byte[4];
        System.arraycopy(ninePatchSeed, 0, chunk, 0, 4);
        for (int index = 12; index < chunk.length; index += 4) {
            switch (index) {
                case 12:
                    writeIntLittleEndian(left, converter);
                    break;
                case 16:
                    writeIntLittleEndian(width - right, converter);
                    break;
                case 20:
                    writeIntLittleEndian(top, converter);
                    break;
                case 24:
                    writeIntLittleEndian(height - bottom, converter);
                    break;
                case 28:
                    writeIntLittleEndian(0, converter);
                    break;
                case 32:
                    writeIntLittleEndian(left, converter);
                    break;
                case 36:
                    writeIntLittleEndian(right, converter);
                    break;
                case 40:
                    writeIntLittleEndian(top, converter);
                    break;
                case 44:
                    writeIntLittleEndian(bottom, converter);
                    break;
                default:
                    // Only the low byte of each slot is set; with the zeroed high bytes, each slot
                    // reads as the little-endian int 1.
                    chunk[index] = (byte) 1;
                    continue;
            }
            System.arraycopy(converter, 0, chunk, index, 4);
        }
        AppMethodBeat.o(26125);
        return chunk;
    }

    /**
     * Writes value into dst[0..3], lowest byte first: 300 (0x12C) becomes 2C 01 00 00. dst must
     * hold at least four bytes.
     */
    public static void writeIntLittleEndian(int value, byte[] dst) {
        dst[3] = (byte) (value >> 24);
        dst[2] = (byte) (value >> 16);
        dst[1] = (byte) (value >> 8);
        dst[0] = (byte) value;
    }
}
