/*
 * Maps logo menu functions to numeric codes and checks lists of candidate icons against a fixed
 * default set. getMenuFunctionCode works in two steps: WhenMappings turns an enum ordinal into a
 * case number, and the switch turns that case number into the code. isDefaultCandidates compares
 * icons in order against the three-item list from getDefaultCandidateFunctions. Every exit path
 * closes the AppMethodBeat.i call with an o call that uses the same number.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MenuFunctionUtilsKt
{
  /**
   * True only when the list has exactly three icons whose functions are emoji, input manager 2 and
   * voice, in that order. The iterator only counts the steps, and the icons are read with get(i).
   */
  public static final boolean isDefaultCandidates(List<CandidateIcon> candData)
  {
    AppMethodBeat.i(112146);
    Preconditions.requireNonNull(candData, "candData");
    // The size check comes first, so a list of any other length returns false without building the
    // default list.
    if (candData.size() != 3)
    {
      AppMethodBeat.o(112146);
      return false;
    }
    List defaultFunctions = getDefaultCandidateFunctions();
    Iterator<CandidateIcon> iterator = candData.iterator();
    int i = 0;
    while (iterator.hasNext())
    {
      int j = i + 1;
      iterator.next();
      // Uses != on enum constants, so the match is by identity and a different order fails.
      if (candData.get(i).getFunction() != defaultFunctions.get(i))
      {
        AppMethodBeat.o(112146);
        return false;
      }
      i = j;
    }
    AppMethodBeat.o(112146);
    return true;
  }
  
  /**
   * Builds a new ArrayList on every call, so a caller may change it without affecting later calls.
   */
  public static final List<MenuFunction> getDefaultCandidateFunctions()
  {
    AppMethodBeat.i(112153);
    ArrayList functions = new ArrayList();
    functions.add(MenuFunction.CLICK_INDEX_EMOJI);
    functions.add(MenuFunction.CLICK_INDEX_INPUT_MANAGER_2);
    functions.add(MenuFunction.CLICK_INDEX_VOICE);
    AppMethodBeat.o(112153);
    return functions;
  }
  
  /**
   * A null function gives index -1, and an ordinal missing from the table reads 0. Both fall to
   * the default code of 10000. For example, CLICK_INDEX_VOICE maps to case 3 and gives 300, while
   * opposite pairs share a code, so CLICK_INDEX_SINGLE (21) and CLICK_INDEX_DOUBLE (22) both give
   * 1500.
   */
  public static final int getMenuFunctionCode(MenuFunction function)
  {
    AppMethodBeat.i(112138);
    int index = function == null ? -1
        : WhenMappings.$SwitchMap$com$baidu$input$ime$editor$popupdelegate$logomenu$MenuFunction[function.ordinal()];
    // This starting value survives only for cases 40 and 41, the two pad mode functions.
    int code = 2800;
    switch (index)
    {
    case 1: 
      code = 100;
      break;
    case 2: 
      code = 200;
      break;
    case 3: 
      code = 300;
      break;
    case 4: 
      code = 400;
      break;
    case 5: 
    case 6: 
      code = 500;
      break;
    case 7: 
      code = 600;
      break;
    case 8: 
      code = 700;
      break;
    case 9: 
      code = 900;
      break;
    case 10: 
      code = 1000;
      break;
    case 11: 
    case 12: 
      code = 1100;
      break;
    case 13: 
    case 14: 
      code = 1200;
      break;
    case 15: 
      code = 1300;
      break;
    case 16: 
      code = 1310;
      break;
    case 17: 
    case 18: 
      code = 1350;
      break;
    case 19: 
    case 20: 
      code = 1400;
      break;
    case 21: 
    case 22: 
      code = 1500;
      break;
    case 23: 
      code = 1600;
      break;
    case 24: 
      code = 1700;
      break;
    case 25: 
    case 26: 
      code = 1800;
      break;
    case 27: 
      code = 1900;
      break;
    case 28: 
    case 29: 
      code = 2000;
      break;
    case 30: 
      code = 2100;
      break;
    case 31: 
    case 32: 
      code = 2200;
      break;
    case 33: 
    case 34: 
      code = 2300;
      break;
    case 35: 
    case 36: 
      code = 2400;
      break;
    case 37: 
      code = 2500;
      break;
    case 38: 
      code = 2600;
      break;
    case 39: 
      code = 2700;
      break;
    case 40: 
    case 41: 
      // Pad mode entries keep the initial code.
      break;
    // Reached for -1 (null), 0 (unmapped ordinals) and cases 42 and 43, the two service extension
    // icons, which have no case of their own.
    default: 
      code = 10000;
      break;
    }
    AppMethodBeat.o(112138);
    return code;
  }
  
  /**
   * False for the four functions pad mode, non-pad mode, keyboard split and split open, and true
   * for every other function.
   */
  public static final boolean isNonPadIcon(CandidateIcon icon)
  {
    AppMethodBeat.i(112158);
    Preconditions.requireNonNull(icon, "icon");
    boolean result = (icon.getFunction() != MenuFunction.CLICK_INDEX_PADMODE) && (icon.getFunction() != MenuFunction.CLICK_INDEX_NON_PADMOD) && (icon.getFunction() != MenuFunction.CLICK_INDEX_KEYBOARD_SPLIT) && (icon.getFunction() != MenuFunction.CLICK_INDEX_KEYBOARD_SPLIT_OPEN);
    AppMethodBeat.o(112158);
    return result;
  }
  
  public static final short[] emptyShortArray()
  {
    // Returns a new zero-length array on each call.
    return new short[0];
  }

  // Maps MenuFunction ordinals to the case numbers used in getMenuFunctionCode.
  public static final class WhenMappings
  {
    /**
     * Indexed by MenuFunction.ordinal(). The table is sized to values().length, so any constant
     * can be looked up, and constants left unassigned keep 0.
     */
    public static final int[] $SwitchMap$com$baidu$input$ime$editor$popupdelegate$logomenu$MenuFunction;

    static
    {
      AppMethodBeat.i(149711);
      // Ordinals can shift when the enum changes, but this table is rebuilt from the ordinals at
      // class load, so the case numbers stay attached to the same constants.
      int[] mapping = new int[MenuFunction.values().length];
      mapping[MenuFunction.CLICK_INDEX_EMOJI.ordinal()] = 1;
      mapping[MenuFunction.CLICK_INDEX_INPUT_MANAGER_2.ordinal()] = 2;
      mapping[MenuFunction.CLICK_INDEX_VOICE.ordinal()] = 3;
      mapping[MenuFunction.CLICK_INDEX_THEME.ordinal()] = 4;
      mapping[MenuFunction.CLICK_INDEX_KEYBOARD_SPLIT.ordinal()] = 5;
      mapping[MenuFunction.CLICK_INDEX_KEYBOARD_SPLIT_OPEN.ordinal()] = 6;
      mapping[MenuFunction.CLICK_INDEX_EDITOR.ordinal()] = 7;
      mapping[MenuFunction.EMOJI_STORE.ordinal()] = 8;
      mapping[MenuFunction.CLICK_INDEX_LAZY.ordinal()] = 9;
      mapping[MenuFunction.CLICK_INDEX_CLIPBOARD.ordinal()] = 10;
      mapping[MenuFunction.CLICK_INDEX_26_SYM_OPEN.ordinal()] = 11;
      mapping[MenuFunction.CLICK_INDEX_26_SYM_CLOSE.ordinal()] = 12;
      mapping[MenuFunction.CLICK_INDEX_AI_PEITU.ordinal()] = 13;
      mapping[MenuFunction.CLICK_INDEX_AI_PEITU_OPEN.ordinal()] = 14;
      mapping[MenuFunction.CLICK_INDEX_OCR.ordinal()] = 15;
      mapping[MenuFunction.CLICK_INDEX_CK.ordinal()] = 16;
      mapping[MenuFunction.CLICK_INDEX_TRANSLATE_OPEN.ordinal()] = 17;
      mapping[MenuFunction.CLICK_INDEX_TRANSLATE_CLOSE.ordinal()] = 18;
      mapping[MenuFunction.CLICK_INDEX_FLOAT_MODE.ordinal()] = 19;
      mapping[MenuFunction.CLICK_INDEX_NOT_FLOAT_MODE.ordinal()] = 20;
      mapping[MenuFunction.CLICK_INDEX_SINGLE.ordinal()] = 21;
      mapping[MenuFunction.CLICK_INDEX_DOUBLE.ordinal()] = 22;
      mapping[MenuFunction.CLICK_INDEX_ADJUSTHEIGHT.ordinal()] = 23;
      mapping[MenuFunction.CLICK_INDEX_FONTSIZE.ordinal()] = 24;
      mapping[MenuFunction.CLICK_INDEX_GAME_KEYBOARD_OPEN.ordinal()] = 25;
      mapping[MenuFunction.CLICK_INDEX_GAME_KEYBOARD_CLOSE.ordinal()] = 26;
      mapping[MenuFunction.CLICK_MECHANICAL_KEYBOARD.ordinal()] = 27;
      mapping[MenuFunction.CLICK_INDEX_SLIDE_INPUT_OPENED.ordinal()] = 28;
      mapping[MenuFunction.CLICK_INDEX_SLIDE_INPUT_CLOSED.ordinal()] = 29;
      mapping[MenuFunction.CLICK_INDEX_SOUND.ordinal()] = 30;
      mapping[MenuFunction.CLICK_INDEX_TRADITIONAL.ordinal()] = 31;
      mapping[MenuFunction.CLICK_INDEX_SIMPLIFIED.ordinal()] = 32;
      mapping[MenuFunction.CLICK_INDEX_KEYWRITE.ordinal()] = 33;
      mapping[MenuFunction.CLICK_INDEX_NO_KEYWRITE.ordinal()] = 34;
      mapping[MenuFunction.CLICK_INDEX_NIGHTMODE.ordinal()] = 35;
      mapping[MenuFunction.CLICK_INDEX_DAYMODE.ordinal()] = 36;
      mapping[MenuFunction.CLICK_INDEX_SYN.ordinal()] = 37;
      mapping[MenuFunction.DIY_LOGO_ORDER.ordinal()] = 38;
      mapping[MenuFunction.CLICK_INDEX_SETTING.ordinal()] = 39;
      mapping[MenuFunction.CLICK_INDEX_PADMODE.ordinal()] = 40;
      mapping[MenuFunction.CLICK_INDEX_NON_PADMOD.ordinal()] = 41;
      mapping[MenuFunction.CLICK_INDEX_SERVICE_EXTENSION_ICON.ordinal()] = 42;
      mapping[MenuFunction.CLICK_INDEX_SERVICE_EXTENSION_ICON_2.ordinal()] = 43;
      $SwitchMap$com$baidu$input$ime$editor$popupdelegate$logomenu$MenuFunction = mapping;
      AppMethodBeat.o(149711);
    }
  }
}
