/*
 * Maps menu functions to short codes and back, and keeps an ordered list of menu codes in line
 * with which functions are enabled. Six functions have fixed codes held in static tables, other
 * functions use their enum ordinal plus 3865, and codes of 7936 or more decode to external items.
 * load does the main work: it takes the code-to-position map from the data source, removes
 * disabled functions while recording their positions, re-inserts enabled missing ones at those
 * positions, and then replaces each toggle code with its pair's active member. reload also trims
 * the toolbar's active list by skin.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MenuFunctionCodes {
   /**
    * Decode table in which several codes may map to one function, so it is not an exact inverse of
    * codeByFunction.
    */
   public static Map<Short, MenuFunction> functionByCode;
   /**
    * Canonical code for each function that has a fixed code. Functions absent from this table get
    * ordinal plus 3865 in codeOf.
    */
   public static Map<MenuFunction, Short> codeByFunction;
   /**
    * Ordered menu codes, edited in place by load. Most instance methods read this list without a
    * null check, so it must be set before they run.
    */
   public List<Short> codes;
   /**
    * Code-to-position map taken from the source by load. removeFunction records positions here and
    * addMissingFunctions reads them back. When it is null, putIndex does nothing and
    * getStoredIndex returns -1.
    */
   public HashMap<Short, Integer> indexByCode;

   /**
    * Decodes in a fixed order: the two extension codes first (both are themselves 7936 or more),
    * then any other code from 7936 up, then the table, then ordinal arithmetic. For example, 3843
    * is in the table and gives CLICK_INDEX_VOICE, while 3867 is not in the table and gives
    * values()[2].
    */
   public static MenuFunction functionFromCode(short code) {
      AppMethodBeat.i(149557);
      MenuFunction function;
      if (code == 7997) {
         function = MenuFunction.CLICK_INDEX_SERVICE_EXTENSION_ICON;
         AppMethodBeat.o(149557);
         return function;
      } else if (code == 7998) {
         function = MenuFunction.CLICK_INDEX_SERVICE_EXTENSION_ICON_2;
         AppMethodBeat.o(149557);
         return function;
      } else if (code >= 7936) {
         function = MenuFunction.CLICK_INDEX_OTHER;
         AppMethodBeat.o(149557);
         return function;
      } else {
         function = functionByCode.get(code);
         if (function == null) {
            try {
               // A negative or too-large offset throws ArrayIndexOutOfBoundsException, which is
               // swallowed and leaves null. For example, 3850 is not in the table, its offset is
               // -15, and the result is null.
               function = MenuFunction.values()[code - 3865];
            } catch (Exception ignored) {
               // codes outside the enum range stay unmapped
            }
         }

         AppMethodBeat.o(149557);
         return function;
      }
   }

   /**
    * Null gives -1, a function in codeByFunction gives its fixed code, and any other function
    * gives ordinal plus 3865 (ordinal 4 gives 3869). Fixed codes lie between 3841 and 3851, below
    * 3865, so for ordinals under 4071 functionFromCode returns the same function.
    */
   public static short codeOf(MenuFunction function) {
      AppMethodBeat.i(149556);
      short result;
      if (function == null) {
         result = -1;
         AppMethodBeat.o(149556);
         return result;
      } else {
         Short mapped = codeByFunction.get(function);
         short code;
         if (mapped == null) {
            code = (short)(function.ordinal() + 3865);
         } else {
            code = mapped;
         }

         AppMethodBeat.o(149556);
         return code;
      }
   }

   /**
    * Stores the list as given, even null, but calls load only for a non-null list. With null,
    * indexByCode keeps its previous value.
    */
   public void setCodes(List<Short> codes, LogoMenuDataSource source) {
      AppMethodBeat.i(149559);
      this.codes = codes;
      if (this.codes == null) {
         AppMethodBeat.o(149559);
      } else {
         this.load(source);
         AppMethodBeat.o(149559);
      }
   }

   /**
    * Always calls load, which refreshes indexByCode before stopping early on a null list.
    * trimRecent then runs whether or not codes is set.
    */
   public void reload(List<Short> codes, LogoMenuDataSource source) {
      AppMethodBeat.i(149558);
      this.codes = codes;
      this.load(source);
      this.trimRecent();
      AppMethodBeat.o(149558);
   }

   /**
    * Walks the enum from last to first, removing the first occurrence of each disabled function's
    * code and recording its position; the two extension icons are never removed here. If both
    * members of an exclusive pair are listed and otherwise enabled, the later-declared one fails
    * first because its partner is present and is removed. The earlier one then passes and stays.
    */
   public final void removeUnavailable(LogoMenuDataSource source) {
      AppMethodBeat.i(149560);
      MenuFunction[] functions = MenuFunction.values();

      for(int i = functions.length - 1; i >= 0; --i) {
         MenuFunction function = functions[i];
         if (function != MenuFunction.CLICK_INDEX_SERVICE_EXTENSION_ICON && function != MenuFunction.CLICK_INDEX_SERVICE_EXTENSION_ICON_2 && !this.isEnabled(source, function)) {
            int index = this.indexOfCode(function);
            this.removeFunction(function, index);
         }
      }

      AppMethodBeat.o(149560);
   }

   /**
    * Collects enabled functions whose own code and whose partner's code are both absent, sorted by
    * stored position, then inserts them in ascending order so that earlier insertions have already
    * shifted the list. With codes [A,B,C], X stored at 1 and Y at 3 give [A,X,B,C] and then
    * [A,X,B,Y,C]. Entries stored at -1 sort first and are appended.
    */
   public final void addMissingFunctions(LogoMenuDataSource source) {
      AppMethodBeat.i(149561);
      MenuFunction[] functions = MenuFunction.values();
      List<MenuEntry> entries = new ArrayList<>();

      int i;
      for(i = 0; i < functions.length; ++i) {
         MenuFunction function = functions[i];
         if (this.isEnabled(source, function) && !this.containsFunction(function) && !this.containsFunction(MenuFunction.toggleFunctionOf(function))) {
            int storedIndex = this.getStoredIndex(function);
            // If two missing functions share a non-negative stored position, containsEntry rejects
            // the later enum constant, so only the first is re-added in this call.
            this.insertSorted(entries, new MenuEntry(function, storedIndex));
         }
      }

      for(i = 0; i < entries.size(); ++i) {
         MenuEntry entry = entries.get(i);
         this.insertCode(entry.function, entry.index);
      }

      AppMethodBeat.o(149561);
   }

   /**
    * Works on the toolbar manager's active list, not on codes, and examines only its first four
    * entries.
    */
   public void trimRecent() {
      AppMethodBeat.i(149562);
      List<Short> recent = ToolbarIndexManager.getInstance().getActiveList();

      int index;
      // start at the last entry, but at most at index 3
      for(index = recent.size() - 1; index > 3; --index) {
         ;
      }

      // Walks indexes downward so that a removal never shifts an entry still to be visited. An
      // external item whose icon is a PageLogoItem is removed once any of its non-empty skin
      // tokens differs from the current skin token. With an empty list the index is -1 and nothing
      // runs.
      while (index >= 0) {
         short code = recent.get(index);
         if (code >= 7936) {
            CandidateIcon icon = CandIconManager.getMenuItemByCode(code);
            if (icon instanceof PageLogoItem) {
               ArrayList<String> tokens = ((PageLogoItem) icon).getSkinTokens();
               if (tokens != null) {
                  Iterator<String> iterator = tokens.iterator();

                  while(iterator.hasNext()) {
                     String token = iterator.next();
                     if (!TextUtils.isEmpty(token) && !token.equals(InputContext.getCurrentSkinToken())) {
                        recent.remove(index);
                        break;
                     }
                  }
               }
            }
         }

         --index;
      }

      AppMethodBeat.o(149562);
   }

   /**
    * Keeps entries ascending by index. Null arguments are ignored. An entry whose stored index
    * is already present is not added; entries without a stored index (-1) are skipped only when
    * the same function or its pair is already present.
    */
   public final void insertSorted(List<MenuEntry> entries, MenuEntry entry) {
      AppMethodBeat.i(149563);
      if (entries != null && entry != null && !this.containsEntry(entries, entry)) {
         int position;
         // Stops at the first entry whose index is not smaller, so the new entry goes before equal
         // indices. For example, indices [-1, 2, 5] with a new 4 give position 2.
         for(position = 0; position < entries.size() && entry.index > entries.get(position).index; ++position) {
            ;
         }

         entries.add(position, entry);
         AppMethodBeat.o(149563);
      } else {
         AppMethodBeat.o(149563);
      }
   }

   private boolean containsEntry(List<MenuEntry> entries, MenuEntry entry) {
      for (MenuEntry existing : entries) {
         if (existing.index == entry.index && (entry.index >= 0 || existing.function == entry.function
               || (MenuFunction.hasToggleFunction(entry.function) && existing.function == MenuFunction.toggleFunctionOf(entry.function)))) {
            return true;
         }
      }
      return false;
   }

   /**
    * Removes by position, not by value, then records that position so that addMissingFunctions can
    * put the function back there. An index of -1 means the code is absent and changes nothing.
    */
   public final void removeFunction(MenuFunction function, int index) {
      AppMethodBeat.i(149564);
      if (index > -1) {
         List<Short> list = this.codes;
         list.remove(index);
         this.insertFunction(function, index);
      }

      AppMethodBeat.o(149564);
   }

   /**
    * Leaves codes untouched and records the position under the function's code. For a toggle
    * function it also records the position under its partner's code, so whichever member is
    * re-added later returns to the same slot.
    */
   public final void insertFunction(MenuFunction function, int index) {
      AppMethodBeat.i(149566);
      if (MenuFunction.hasToggleFunction(function)) {
         this.putIndex(codeOf(function), index);
         MenuFunction pair = MenuFunction.toggleFunctionOf(function);
         this.putIndex(codeOf(pair), index);
      } else {
         this.putIndex(codeOf(function), index);
      }

      AppMethodBeat.o(149566);
   }

   public final void putIndex(short code, int index) {
      AppMethodBeat.i(149565);
      HashMap<Short, Integer> map = this.indexByCode;
      if (map != null) {
         map.put(code, index);
      }

      AppMethodBeat.o(149565);
   }

   /**
    * Both the source's addFunction check and isAvailable must pass. isAvailable, which may read
    * codes, runs only when the source check succeeds.
    */
   public final boolean isEnabled(LogoMenuDataSource source, MenuFunction function) {
      AppMethodBeat.i(149567);
      boolean enabled;
      if (source.addFunction(function) && this.isAvailable(function)) {
         enabled = true;
      } else {
         enabled = false;
      }

      AppMethodBeat.o(149567);
      return enabled;
   }

   /**
    * Returns at the first rule that names the function, and any function no rule names is
    * available. Each member of an exclusive pair is available only while its partner's code is
    * absent from codes, which must be non-null.
    */
   public final boolean isAvailable(MenuFunction function) {
      AppMethodBeat.i(149568);
      PrefEditor prefs = AppPrefs.legacyLog;
      // Without legacy preferences the theme and CK rules are skipped, and both fall through to
      // the final default of true.
      if (prefs != null) {
         if (function == MenuFunction.CLICK_INDEX_THEME) {
            // The key is the preference key string with 0 appended, and the default is the first
            // entry of FlagDefaults.defaultFlags.
            boolean enabled = prefs.getBoolean(PreferenceKeys.getInstance().getKey(235) + 0, FlagDefaults.defaultFlags[0]);
            AppMethodBeat.o(149568);
            return enabled;
         }

         if (function == MenuFunction.CLICK_INDEX_CK) {
            AppMethodBeat.o(149568);
            return true;
         }
      }

      if (function == MenuFunction.CLICK_INDEX_FLOAT_MODE || function == MenuFunction.CLICK_INDEX_NOT_FLOAT_MODE) {
         boolean portrait = AppConfig3.isPortrait;
         boolean available;
         if (function == MenuFunction.CLICK_INDEX_FLOAT_MODE) {
            available = !this.containsFunction(MenuFunction.CLICK_INDEX_NOT_FLOAT_MODE);
         } else {
            available = !this.containsFunction(MenuFunction.CLICK_INDEX_FLOAT_MODE);
         }

         AppMethodBeat.o(149568);
         return available;
      }

      if (function == MenuFunction.CLICK_INDEX_SINGLE || function == MenuFunction.CLICK_INDEX_DOUBLE) {
         boolean portrait = AppConfig3.isPortrait;
         // the lookups' results are not used; both modes stay available
         if (function == MenuFunction.CLICK_INDEX_SINGLE) {
            if (portrait) {
               this.containsFunction(MenuFunction.CLICK_INDEX_DOUBLE);
            }
         } else if (portrait) {
            this.containsFunction(MenuFunction.CLICK_INDEX_SINGLE);
         }

         AppMethodBeat.o(149568);
         return true;
      }

      if (function == MenuFunction.CLICK_INDEX_PADMODE || function == MenuFunction.CLICK_INDEX_NON_PADMOD) {
         if (VIVOUtils.isPadModeUnsupported()) {
            AppMethodBeat.o(149568);
            return false;
         }

         // Pad mode requires a pad device in landscape. The line after the pair check also rejects
         // split-screen and skin mode, whatever the pair check gave.
         boolean padCapable = ImeGlobal.imeService.deviceInfo.isPadDevice() && !AppConfig3.isPortrait;
         boolean available;
         if (function == MenuFunction.CLICK_INDEX_PADMODE) {
            available = padCapable && !this.containsFunction(MenuFunction.CLICK_INDEX_NON_PADMOD);
         } else {
            available = padCapable && !this.containsFunction(MenuFunction.CLICK_INDEX_PADMODE);
         }

         available = !SettingsManager.getInstance().isSplitScreenMode() && !ImeGlobal.isInSkinMode() && available;
         AppMethodBeat.o(149568);
         return available;
      }

      if (function == MenuFunction.CLICK_INDEX_EMOJI_INVER_OPEN || function == MenuFunction.CLICK_INDEX_EMOJI_INVER_CLOSE) {
         boolean abTestEnabled = ImeGlobal.isAbTestEnabled();
         boolean available;
         if (function == MenuFunction.CLICK_INDEX_EMOJI_INVER_OPEN) {
            available = abTestEnabled && !this.containsFunction(MenuFunction.CLICK_INDEX_EMOJI_INVER_CLOSE);
         } else {
            available = abTestEnabled && !this.containsFunction(MenuFunction.CLICK_INDEX_EMOJI_INVER_OPEN);
         }

         AppMethodBeat.o(149568);
         return available;
      }

      if (function == MenuFunction.CLICK_INDEX_INPUT_MANAGER_2) {
         AppMethodBeat.o(149568);
         return true;
      }

      if (function == MenuFunction.CLICK_INDEX_FEEDBACK) {
         AppMethodBeat.o(149568);
         return false;
      }

      // Every remaining function except developer mode is available. Developer mode is available
      // only while coverage reporting is enabled.
      if (function != MenuFunction.CLICK_INDEX_DEVELOPER_MODE) {
         AppMethodBeat.o(149568);
         return true;
      }

      if (CoverageReporter.isCoverageEnabled()) {
         AppMethodBeat.o(149568);
         return true;
      }

      AppMethodBeat.o(149568);
      return false;
   }

   /**
    * Returns the position recorded under the function's code, or -1 when there is no map or no
    * entry. The map is read twice so that only a non-null value is unboxed.
    */
   public final int getStoredIndex(MenuFunction function) {
      AppMethodBeat.i(149571);
      short code = codeOf(function);
      if (this.indexByCode != null) {
         if (this.indexByCode.get(code) != null) {
            int index = this.indexByCode.get(code);
            AppMethodBeat.o(149571);
            return index;
         }
      }

      AppMethodBeat.o(149571);
      return -1;
   }

   /**
    * codeOf's short is boxed to Short, so contains matches list elements with equals. Throws
    * NullPointerException if codes is null.
    */
   public final boolean containsFunction(MenuFunction function) {
      AppMethodBeat.i(149569);
      short code = codeOf(function);
      boolean contains = this.codes.contains(code);
      AppMethodBeat.o(149569);
      return contains;
   }

   /**
    * Returns -1 for a null list or function as well as for an absent code, and removeFunction
    * treats -1 as nothing to remove.
    */
   public final int indexOfCode(MenuFunction function) {
      AppMethodBeat.i(149570);
      if (this.codes != null && function != null) {
         short code = codeOf(function);
         int index = this.codes.indexOf(code);
         AppMethodBeat.o(149570);
         return index;
      } else {
         AppMethodBeat.o(149570);
         return -1;
      }
   }

   /**
    * A position inside the list inserts before the element there; -1 or any position at or past
    * the end appends. With three codes, index 1 inserts second, while index 3 or -1 appends.
    */
   public final void insertCode(MenuFunction function, int index) {
      AppMethodBeat.i(149572);
      short code = codeOf(function);
      if (index >= 0 && index < this.codes.size()) {
         List<Short> list = this.codes;
         list.add(index, code);
      } else {
         List<Short> list = this.codes;
         list.add(list.size(), code);
      }

      AppMethodBeat.o(149572);
   }

   /**
    * indexByCode is replaced from the source before the null check, so a null list still refreshes
    * it. Missing functions are re-added only when the source supplies a position map.
    */
   public final void load(LogoMenuDataSource source) {
      AppMethodBeat.i(149573);
      this.indexByCode = source.getCounts();
      if (this.codes == null) {
         AppMethodBeat.o(149573);
      } else {
         if (this.indexByCode == null) {
            this.removeUnavailable(source);
         } else {
            this.removeUnavailable(source);
            this.addMissingFunctions(source);
         }

         // Replaces each toggle function's code with the code of the member getActiveOfPair
         // reports, in place, so the list size stays the same.
         for(int i = 0; i < this.codes.size(); ++i) {
            MenuFunction function = functionFromCode(this.codes.get(i));
            if (MenuFunction.hasToggleFunction(function)) {
               MenuFunction active = MenuFunction.getActiveOfPair(function);
               if (active != function) {
                  this.codes.set(i, codeOf(active));
               }
            }
         }

         AppMethodBeat.o(149573);
      }
   }

   static {
      // 3841, 3842 and 3848 all decode to CLICK_INDEX_INPUT_MANAGER, but codeOf gives only 3848
      // for it. Every key lies below 3865, so none collides with ordinal-derived codes.
      AppMethodBeat.i(149574);
      functionByCode = new HashMap<>();
      codeByFunction = new HashMap<>();
      functionByCode.put((short)3848, MenuFunction.CLICK_INDEX_INPUT_MANAGER);
      functionByCode.put((short)3851, MenuFunction.CLICK_INDEX_INPUT_MANAGER_2);
      functionByCode.put((short)3845, MenuFunction.CLICK_INDEX_EDITOR);
      functionByCode.put((short)3846, MenuFunction.CLICK_INDEX_EMOJI);
      functionByCode.put((short)3849, MenuFunction.CLICK_INDEX_SEARCH);
      functionByCode.put((short)3843, MenuFunction.CLICK_INDEX_VOICE);
      functionByCode.put((short)3841, MenuFunction.CLICK_INDEX_INPUT_MANAGER);
      functionByCode.put((short)3842, MenuFunction.CLICK_INDEX_INPUT_MANAGER);
      codeByFunction.put(MenuFunction.CLICK_INDEX_INPUT_MANAGER, (short)3848);
      codeByFunction.put(MenuFunction.CLICK_INDEX_INPUT_MANAGER_2, (short)3851);
      codeByFunction.put(MenuFunction.CLICK_INDEX_EDITOR, (short)3845);
      codeByFunction.put(MenuFunction.CLICK_INDEX_EMOJI, (short)3846);
      codeByFunction.put(MenuFunction.CLICK_INDEX_SEARCH, (short)3849);
      codeByFunction.put(MenuFunction.CLICK_INDEX_VOICE, (short)3843);
      AppMethodBeat.o(149574);
   }

   /**
    * Pairs a function with its stored position while addMissingFunctions orders re-insertions.
    * Being an inner class, each instance needs an enclosing MenuFunctionCodes.
    */
   public class MenuEntry {
      public MenuFunction function;
      public int index;

      public MenuEntry(MenuFunction function, int index) {
         this.function = function;
         this.index = index;
      }

      @Override
      public boolean equals(Object other) {
         // Equality looks only at index, so entries for different functions at the same position
         // are equal.
         return other != null && other instanceof MenuEntry ? this.index == ((MenuEntry)other).index : false;
      }
   }
}
