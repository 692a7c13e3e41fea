/*
 * Decides whether the single-hand option applies and stores the user's choice.
 * shouldShowSingleHand first rejects large-screen devices, skin mode and split-screen mode, then
 * reads a byte option that setSingleHandPref also writes: 1 means on, 2 means off, and 0 falls
 * back to a check for landscape plus a large diagonal. The static helpers detect split keyboard
 * layouts from the current keymap's file path.
 */
package com.baidu;

import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.oem.VIVOUtils;

public class SingleHandModeHelper {

  public boolean singleHandCandidate;

  public byte handMode;

  public SingleHandModeHelper() {
    this.singleHandCandidate = false;
  }

  public final boolean isLargeScreen() {
    AppMethodBeat.i(149818);
    DisplayMetrics dm = new DisplayMetrics();
    dm = ImeGlobal.imeService.getResources().getDisplayMetrics();
    float wi = 0, hi = 0;
    // Missing metrics or a zero dpi would cause a division by zero. In that case both sizes stay 0
    // and the screen counts as small.
    if (dm != null && dm.xdpi != 0 && dm.ydpi != 0) {
      wi = (float) dm.widthPixels / (dm.xdpi);
      hi = (float) dm.heightPixels / (dm.ydpi);
    }
    // Diagonal in inches. For example, a screen of 3 by 4 inches gives 5.0, which is not above 5,
    // so it is not large.
    double screenDiagonal = Math.sqrt(Math.pow(wi, 2) + Math.pow(hi, 2));
    boolean largeScreen = screenDiagonal > 5.0f;
    AppMethodBeat.o(149818);
    return largeScreen;
  }

  public boolean shouldShowSingleHand() {
    AppMethodBeat.i(149817);
    if (VIVOUtils.isLargeScreenDevice()) {
      AppMethodBeat.o(149817);
      return false;
    }
    if (ImeGlobal.isInSkinMode()) {
      AppMethodBeat.o(149817);
      return false;
    }
    if (SettingsManager.getInstance().isSplitScreenMode()) {
      AppMethodBeat.o(149817);
      return false;
    }

    ImeConfig abConfig = ImeGlobal.abTestConfig;
    if (abConfig != null) {
      byte singleHandOp = abConfig.getByteOption(1735);

      switch (singleHandOp) {
        case 0:
          // With value 0, only landscape on a screen whose diagonal exceeds 5 inches qualifies,
          // and any value other than 0 or 1 means off.
          boolean retValue = !AppConfig3.isPortrait && isLargeScreen();
          AppMethodBeat.o(149817);
          return retValue;
        case 1:
          AppMethodBeat.o(149817);
          return true;
        default:
          AppMethodBeat.o(149817);
          return false;
      }
    }
    AppMethodBeat.o(149817);
    return false;
  }

  public void setSingleHandPref(boolean prefEnabled) {
    AppMethodBeat.i(149819);
    ImeConfig abConfig = ImeGlobal.abTestConfig;
    if (abConfig != null) {
      if (!prefEnabled) {
        abConfig.setByteOption(1735, 2);
      } else {
        abConfig.setByteOption(1735, 1);
      }
    }
    SettingsManager2.getInstance().setSingleHandEnabled(prefEnabled);
    AppMethodBeat.o(149819);
  }

  public static boolean isSplitLayout(KeyboardPanel pe) {
    AppMethodBeat.i(149821);
    if (pe == null) {
      AppMethodBeat.o(149821);
      return false;
    }
    DeviceLevel impl = pe.getCurrentKeymap();
    if (impl == null) {
      AppMethodBeat.o(149821);
      return false;
    }
    // Split layouts count only on large-screen devices that have split keymaps enabled.
    if (!VIVOUtils.isLargeScreenDevice()) {
      AppMethodBeat.o(149821);
      return false;
    }
    if (!ImeGlobal.isSplitKeymapEnabled()) {
      AppMethodBeat.o(149821);
      return false;
    }
    boolean splitLayoutName = isSplitLayoutName(impl.getMapFilePath());
    AppMethodBeat.o(149821);
    return splitLayoutName;
  }

  public static boolean isSplitLayoutName(String layoutName) {
    AppMethodBeat.i(149822);

    if (TextUtils.isEmpty(layoutName)) {
      AppMethodBeat.o(149822);
      return false;
    }
    // Any name containing "split" matches. Otherwise the name must contain "both_hand/" and end
    // with "_pad".
    boolean contains = layoutName.contains("split");
    if (contains) {
      AppMethodBeat.o(149822);
      return true;
    }
    boolean startWith = layoutName.contains("both_hand/") && layoutName.endsWith("_pad");
    AppMethodBeat.o(149822);
    return startWith;
  }
}
