/*
 * Holds one lazily created, shared set of popup menu icon bitmaps. init loads the set only when
 * none is held, choosing the source by style and font type and setting CandIconManager flags.
 * release clears the set so a later init loads it again. getIcon, getBitmap and getFirstIcon read
 * tiles from the set and return null when nothing is loaded. Every method that touches iconSet is
 * synchronized, so loading, reading and releasing do not interleave.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PopMenuIconManager implements GenericMarker<Integer> {
  public volatile static PopMenuIconManager instance;
  public SkinImageLoader iconSet;

  /**
   * Double-checked locking. Because the field is volatile, the unlocked check never sees a partly
   * built instance.
   */
  public static PopMenuIconManager getInstance() {
    AppMethodBeat.i(148829);
    if (instance == null) {
      synchronized (PopMenuIconManager.class) {
        if (instance == null) {
          instance = new PopMenuIconManager();
        }
      }
    }
    AppMethodBeat.o(148829);
    return instance;
  }

  public synchronized void init(int styleId, int fontType) {
    AppMethodBeat.i(148830);
    if (iconSet != null) {
      AppMethodBeat.o(148830);
      return;
    }
    // iconCount ends as 0 when the setting is disabled, -1 when the two scaled sizes differ, and 1
    // when they match.
    CandIconManager.iconCount = 0;
    if (SettingsManager2.getInstance().isEnabled()) {
      if (DensityScaler.scale(AppConfig3.baseSize, true) != DensityScaler.scale(FloatPopupBase.unitSize, true)) {
        CandIconManager.iconCount = -1;
      } else if (DensityScaler.scale(AppConfig3.baseSize, true) == DensityScaler.scale(FloatPopupBase.unitSize, true)) {
        CandIconManager.iconCount = 1;
      }
    }
    iconSet = new SkinImageLoader();
    // Style 1 loads from a root directory and returns early, so fontType is ignored.
    if (styleId == 1) {
      String dir = ResourceStrings.formatFlag("pop_menu_icons", !SettingsManager2.getInstance().isEnabled());
      iconSet.loadFromRootDir(dir);
      CandIconManager.pendingUpdate = true;
      AppMethodBeat.o(148830);
      return;
    }
    if (fontType == 1) {
      CandIconManager.pendingUpdate = true;
      iconSet.loadScaled("pop_menu_icons_acg_def", FloatPopupBase.unitSize, true);
    } else {
      // For any other font type the loader stays empty but non-null, so later init calls do
      // nothing until release.
      CandIconManager.pendingUpdate = false;
    }
    AppMethodBeat.o(148830);
  }

  public synchronized void release() {
    AppMethodBeat.i(148831);
    if (iconSet != null) {
      iconSet.clearTiles();
      iconSet = null;
    }
    AppMethodBeat.o(148831);
  }

  public synchronized Bitmap getFirstIcon() {
    if (iconSet == null || iconSet.tiles == null
            || iconSet.tiles.length < 1 || iconSet.tiles[0] == null) {
      return null;
    }
    return iconSet.tiles[0].bitmap;
  }

  @Override
  public Bitmap getBitmap(Integer id) {
    return getIcon(id);
  }

  public synchronized Bitmap getIcon(Integer id) {
    AppMethodBeat.i(148832);
    Bitmap bmp = null;
    // Index 0 is excluded here and can be read only through getFirstIcon. Valid ids run from 1 to
    // tileCount - 1.
    if (iconSet != null && id > 0 && id < iconSet.tileCount
            && iconSet.tiles[id] != null) {
      bmp = iconSet.tiles[id].bitmap;
    }
    AppMethodBeat.o(148832);
    return bmp;
  }
}
