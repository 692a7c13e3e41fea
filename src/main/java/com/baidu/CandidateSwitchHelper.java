/*
 * Works out how many switch slots the candidate bar shows and which toolbar code fills each slot.
 * It draws on a stored preference, the layout modes, the active toolbar list and an optional
 * switch repository. getCandSwitchCount writes CandIconManager.candSwitchCount, and getCandCode
 * reads that field, so codes follow whatever count the last call stored.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.cand.business.CandSwitchRepository;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;

import java.util.List;

public class CandidateSwitchHelper {
  /**
   * The checks run in this order: fixed or traditional layout, the switch entry placed before the
   * operating icons, compact mode, the repository, and then the preference. Example: with
   * preference 4, the switch at index 1 and operating icons starting at 5, the result is 5.
   */
  public static int getCandSwitchCount() {
    AppMethodBeat.i(53728);
    int realSwitchIndex = ToolbarIndexManager.getInstance().getIndexInActive((short) 3848);
    // Reloaded on each call with a default of 3, so it overwrites whatever an earlier call stored.
    CandIconManager.candSwitchCount = AppPrefs.defaultLog.getInt("pref_key_cand_switch_count", 3);
    if (SettingsManager.getInstance().isFixedCandMode() || (AppPrefs.defaultLog.getBoolean("choose_layout_tradition", false) && !ImeGlobal.isCompactMode() && SettingsManager2.getInstance().supportsTraditionalLayout())) {
      CandIconManager.candSwitchCount = 3;
      int count = CandIconManager.candSwitchCount;
      AppMethodBeat.o(53728);
      return count;
    } else if (realSwitchIndex > -1 && realSwitchIndex < CandIconManager.getOperatingStartIndex()) {
      int count = CandIconManager.candSwitchCount + 1;
      AppMethodBeat.o(53728);
      return count;
    } else if (ImeGlobal.isCompactMode()) {
      AppMethodBeat.o(53728);
      return 3;
    } else if (CandSwitchRepository.INSTANCE.isEnabled()) {
      int repoCandSwitchCount = CandSwitchRepository.INSTANCE.getSwitchCount();
      // A zero or negative repository count falls back to the preference value.
      if (repoCandSwitchCount > 0) {
        int repoCount = repoCandSwitchCount;
        AppMethodBeat.o(53728);
        return repoCount;
      }
      int count = CandIconManager.candSwitchCount;
      AppMethodBeat.o(53728);
      return count;
    } else {
      int count = CandIconManager.candSwitchCount;
      AppMethodBeat.o(53728);
      return count;
    }
  }

  /**
   * Reloads the toolbar icons and refreshes the candidate view when func, or else its toggle
   * partner, sits before the operating icons. It returns early when there is no partner, service,
   * wrapper or toolbar.
   */
  public static void refreshCandView(MenuFunction func) {
    AppMethodBeat.i(53740);
    MenuFunction reverseFunc = MenuFunction.toggleFunctionOf(func);
    if (func == null || reverseFunc == null) {
      AppMethodBeat.o(53740);
      return;
    }
    int index = ToolbarIndexManager.getInstance().getIndexInActive(MenuFunctionCodes.codeOf(func));
    // A function missing from the active list is looked up through its toggle partner instead.
    if (index < 0) {
      index = ToolbarIndexManager.getInstance().getIndexInActive(MenuFunctionCodes.codeOf(reverseFunc));
    }
    ImeService service = ImeGlobal.imeService;
    if (index >= CandIconManager.getOperatingStartIndex() || service == null || service.getCandViewWrapper() == null || ImeGlobal.imeService.getCandViewWrapper().getToolbar() == null) {
      AppMethodBeat.o(53740);
      return;
    }

    ToolbarIndexManager.getInstance().resetIndex();
    ImeGlobal.imeService.getCandViewWrapper().getToolbar().reloadIcons();
    ImeGlobal.imeService.getCandViewWrapper().refresh();
    AppMethodBeat.o(53740);
  }

  public Bitmap getBitmapById(int id) {
    AppMethodBeat.i(53748);
    // Makes sure the icon manager is loaded before PopIconManager is read.
    if (!CandIconManager.isLoaded()) {
      CandIconManager.ensureLoaded();
    }
    Bitmap cachedBitmap = PopIconManager.getInstance().getCachedBitmap(Integer.valueOf(id));
    AppMethodBeat.o(53748);
    return cachedBitmap;
  }

  public int getLanguageIndex() {
    AppMethodBeat.i(53755);
    int index = ToolbarIndexManager.getInstance().getIndexInActive(MenuFunctionCodes.codeOf(MenuFunction.CLICK_INDEX_LANGUAGE));
    AppMethodBeat.o(53755);
    return index;
  }

  public Bitmap getBitmapByIndex(int index) {
    AppMethodBeat.i(53744);
    if (!CandIconManager.isLoaded()) {
      CandIconManager.ensureLoaded();
    }
    Bitmap iconBitmap = PopIconManager.getInstance().getIconBitmap(index);
    AppMethodBeat.o(53744);
    return iconBitmap;
  }

  /**
   * Position of code 3848 in the active toolbar list; callers here treat a negative value as
   * absent.
   */
  public int getSwitchIndex() {
    AppMethodBeat.i(53753);
    int indexInActive = ToolbarIndexManager.getInstance().getIndexInActive((short) 3848);
    AppMethodBeat.o(53753);
    return indexInActive;
  }

  /**
   * A positive repository code wins, except in compact mode. Otherwise the active list is read,
   * and while switchIndex is below candSwitchCount, the switch entry expands into 3841 and 3842
   * and later entries shift back by one. Example: the list [A, S, B] with switchIndex 1 gives 0→A,
   * 1→3841, 2→3842, 3→B and 4→0.
   */
  public short getCandCode(int index) {
    AppMethodBeat.i(53775);
    if (CandSwitchRepository.INSTANCE.isEnabled() && index >= 0 && !ImeGlobal.isCompactMode()) {
      short storedCandCode = CandSwitchRepository.getCandCode(index);
      if (storedCandCode > 0) {
        short s = storedCandCode;
        AppMethodBeat.o(53775);
        return s;
      }
    }
    List<Short> listIndex = ToolbarIndexManager.getInstance().getActiveList();
    int switchIndex = getSwitchIndex();
    short code = 0;
    // With no switch, or one past the visible slots, there is nothing to expand; an index past the
    // end of the list gives 0.
    if (switchIndex < 0 || switchIndex >= CandIconManager.candSwitchCount) {
      if (index < listIndex.size()) {
        code = listIndex.get(index).shortValue();
      }
      AppMethodBeat.o(53775);
      return code;
    }
    // the switch entry occupies two slots
    if (index == switchIndex) {
      code = (short) 3841;
    } else if (index == switchIndex + 1) {
      code = (short) 3842;
    } else if (index < switchIndex) {
      code = listIndex.get(index).shortValue();
    } else if (index <= listIndex.size()) {
      code = listIndex.get(index - 1).shortValue();
    }
    AppMethodBeat.o(53775);
    return code;
  }

  /**
   * The number of switch buttons on one page of the switch bar: all the buttons that show at once,
   * that is {@link #getCandSwitchCount()}.
   */
  public static int getPageSize() {
    return getCandSwitchCount();
  }

  /**
   * The highest toolbar index that still counts as fixed: the number of switch slots that the
   * candidate bar shows (CloudPanel compares it with getFixedItemIndex()).
   */
  public static int getMaxFixedIndex() {
    return getCandSwitchCount();
  }
}
