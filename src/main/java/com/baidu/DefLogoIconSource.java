/*
 * Loads menu icon bitmaps from app assets and caches them with one slot per MenuFunction ordinal,
 * behind a single shared instance. load picks the asset directory and creates the arrays, and
 * getBitmap needs it first because it returns null while the arrays are unset. getBitmap looks in
 * the strong array, then the weak cache, and only then decodes the icon from assets. recycleUnused
 * drops the strong references of icons not on the active toolbar but keeps their weak entries, so
 * getBitmap can recover them while they are still alive. All shared state is guarded by the
 * instance's monitor.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.SparseArray;

import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.util.GraphicsLibrary;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Logo Icon 默认资源
 */
public class DefLogoIconSource implements GenericMarker<Integer> {
    /**
     * Created lazily by getInstance; volatile so the double-checked locking there sees a fully
     * built object.
     */
    public static volatile DefLogoIconSource instance = null;

    /**
     * Asset directory prefix chosen by load; getBitmap appends the icon name and ".png" to it
     * directly.
     */
    public String iconPath;
    /** 保存所有已在使用的bitmap */
    public Bitmap[] bitmaps;

    /** Bitmap缓存，在图片被回收时使用 */
    public SparseArray<WeakReference<Bitmap>> bitmapCache;

    /**
     * 单例模式，获取默认资源类的实例
     * 
     * @return 默认资源类的实例
     */
    public static DefLogoIconSource getInstance() {
        // Double-checked: the unsynchronized test skips the lock once the instance exists, and the
        // inner test stops two racing threads from both creating one.
        if (instance == null) {
            synchronized (DefLogoIconSource.class) {
                if (instance == null) {
                    instance = new DefLogoIconSource();
                }
            }
        }

        return instance;
    }

    /**
     * 初始化
     * 
     * @param logoIconType 图标来源，1 表示使用主题图标
     * @param customLogoIconType 操作按钮图标种类
     */
    public synchronized void load(int logoIconType, int customLogoIconType) {
        // Both containers are created only when absent, so calling load again keeps the bitmaps
        // already decoded; only clear resets them.
        if (bitmaps == null) {
            bitmaps = new Bitmap[MenuFunction.values().length];
        }

        if (bitmapCache == null) {
            bitmapCache = new SparseArray<WeakReference<Bitmap>>();
        }

        // logoIconType 1 uses a directory named after the current skin; otherwise
        // customLogoIconType 1 picks the "acg" set and any other value the "def" set, both under a
        // density-scale subdirectory.
        switch (logoIconType) {
        case 1:
            iconPath = "logo/" + InputContext.resolveCurrentSkinName() + File.separator;
            break;

        default:
            switch (customLogoIconType) {
            case 1:
                iconPath = "logo/acg/" + DensityScaler.getScaleDir(FloatPopupBase.unitSize, true);
                break;

            default:
                iconPath = "logo/def/" + DensityScaler.getScaleDir(FloatPopupBase.unitSize, true);
            }
            break;
        }

        Log.i("bdimelog", "DefLogoIconSource#load iconPath:" + iconPath + ",scale:" + FloatPopupBase.unitSize
                + " - " + Thread.currentThread().getName());

    }

    /**
     * 加载全部图片
     */
    public synchronized void loadAll() {
        // Decodes every icon eagerly by ordinal; getBitmap re-enters this monitor, which Java
        // allows for the same thread.
        MenuFunction[] menuFuncs = MenuFunction.values();
        for (MenuFunction _menuFunc : menuFuncs) {
            getBitmap(_menuFunc.ordinal());
        }
    }

    /** 清理 */
    public synchronized void clear() {
        // Afterwards getBitmap returns null for every index until load runs again.
        bitmaps = null;
        bitmapCache = null;
    }

    /**
     * 读取LogoIcon的位图
     * 
     * @param index Logo Icon 序号
     * @return 位图
     */
    @Override
    public Bitmap getBitmap(Integer index) {
        // Covers out-of-range indexes and the state before load or after clear.
        if (index < 0 || bitmaps == null || index >= bitmaps.length) {
            return null;
        }

        Bitmap _bitmap = null;
        synchronized (this) {
            _bitmap = bitmaps[index];

            if (_bitmap == null) {
                WeakReference<Bitmap> bitmapRef = bitmapCache.get(index);
                _bitmap = (bitmapRef == null) ? null : bitmapRef.get();

                // 若bitmap还存在弱引用中则重设为“使用中”
                if (_bitmap != null) {
                    bitmaps[index] = _bitmap;
                }
            }
        }

        // A recycled bitmap counts as missing and is decoded again below.
        if (_bitmap != null && !_bitmap.isRecycled()) {
            return _bitmap;
        }

        MenuFunction menuFunc = null;
        MenuFunction[] menuFuncs = MenuFunction.values();
        if (index >= 0 && index < menuFuncs.length) {
            menuFunc = menuFuncs[index];
        }

        if (menuFunc != null) {
            // 读取彩色图标
            if (menuFunc == MenuFunction.CLICK_INDEX_EMOJI && iconPath.startsWith("logo/def/")
                    && ImeGlobal.isTextEmpty()) {
                StringBuilder buffer = new StringBuilder();
                buffer.append(iconPath).append(menuFunc.getIconName()).append("_colour.png");
                InputStream is = FileUtils8.openAssetStream(AppConfig3.getApplication(),
                        buffer.toString());
                _bitmap = BitmapFactory.decodeStream(is);
                IoUtils4.closeQuietly(is);
            }

            if (_bitmap == null) {
                StringBuilder buffer = new StringBuilder();
                buffer.append(iconPath).append(menuFunc.getIconName()).append(".png");
                InputStream is = FileUtils8.openAssetStream(AppConfig3.getApplication(),
                        buffer.toString());
                _bitmap = BitmapFactory.decodeStream(is);
                IoUtils4.closeQuietly(is);
            }
        }

        // The night transform runs before caching, so every cached bitmap is already transformed
        // and is not processed again on later hits.
        if (_bitmap != null) {
            // 需要时对Logo图标做夜间变换处理
            if (ImeSettingsLoader.candidateEnabled) {
                GraphicsLibrary.glSetNight(_bitmap);
            }
            // Decoding ran outside the lock, so clear may have nulled the containers meanwhile;
            // the bitmap is then returned but not cached.
            synchronized (this) {
                if (bitmaps != null && bitmapCache != null) {
                    bitmaps[index] = _bitmap;
                    bitmapCache.put(index, new WeakReference<Bitmap>(_bitmap));
                }
            }

        }
        return _bitmap;
    }

    /** 回收未使用的bitmap */
    public synchronized void recycleUnused() {
        if (bitmaps == null) {
            return;
        }

        // Only the first startOpIndex entries of the active toolbar list count as in use; array
        // slots past the list size stay null and are skipped below.
        int startOpIndex = CandIconManager.getOperatingStartIndex();
        MenuFunction[] inUseMenuFuncs = new MenuFunction[startOpIndex];

        ToolbarIndexManager indexManager = ToolbarIndexManager.getInstance();
        List<Short> indexes = indexManager.getActiveList();
        short index;
        int length = Math.min(startOpIndex, indexes.size());
        for (int i = 0; i < length; i++) {
            index = indexes.get(i);
            inUseMenuFuncs[i] = MenuFunctionCodes.functionFromCode(index);
        }

        MenuFunction mfFunc;
        MenuFunction[] menuFuncs = MenuFunction.values();
        // An icon is kept when its ordinal matches an in-use function or that function's
        // extension; for example, if function A is in use and its extension is B, both A's and B's
        // bitmaps survive. Every other slot loses its strong reference only, so its weak cache
        // entry can still revive it.
        for (int i = 0; i < bitmaps.length; ++i) {
            if (i < 0 || i >= menuFuncs.length) {
                continue;
            }

            mfFunc = menuFuncs[i];
            boolean found = false;
            for (MenuFunction menuFunc : inUseMenuFuncs) {
                if (menuFunc != null) {
                    MenuFunction exMenuFunc = MenuFunction.getExtension(menuFunc);
                    if (menuFunc.ordinal() == i || (exMenuFunc != null && exMenuFunc.ordinal() == i)) {
                        found = true;
                        break;
                    }
                }
            }

            if (!found) {
                bitmaps[i] = null;
            }
        }
    }
}
