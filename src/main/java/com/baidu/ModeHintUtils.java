/*
 * Works out summary text and availability for settings that are identified by int codes.
 * resolveDisplayText is the main path. It prefers a special label from getModeLabel, and otherwise
 * splits the entry and value strings and returns the entry whose value matches the stored setting.
 * The isCodeBlocked, isKeyCodeAllowed and isEmptyInputAllowed checks each decide their result from
 * device, login, privacy or experiment state for a few listed codes, and give a fixed answer for
 * all other codes.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class ModeHintUtils
{
  /**
   * Only code 0 yields a label: entry 64 of ResourceStrings.infos when logged in, 66 otherwise.
   * Every other code returns null.
   */
  public static String getLoginStateLabel(int code)
  {
    AppMethodBeat.i(150547);
    if (code != 0)
    {
      AppMethodBeat.o(150547);
      return null;
    }
    int index = AccountManager4.getInstance().isLogin() ? 64 : 66;
    String label = ResourceStrings.infos[index];
    AppMethodBeat.o(150547);
    return label;
  }
  
  /**
   * Only codes 0, 92 and 223 can yield text, and any other code returns null.
   */
  public static String getModeLabel(int code)
  {
    AppMethodBeat.i(150548);
    switch (code)
    {
    default: 
      AppMethodBeat.o(150548);
      return null;
    case 0: 
    {
      int index;
      String accountName = null;
      if (AccountManager4.getInstance().isLogin())
      {
        index = 65;
        accountName = AccountManager4.getInstance().getAccountName();
      }
      else
      {
        index = 67;
      }
      // When logged out, accountName stays null, so only the bare label at entry 67 is returned.
      if ((accountName != null) && (!accountName.equals("")))
      {
        String label = ResourceStrings.infos[index] + "" + accountName;
        AppMethodBeat.o(150548);
        return label;
      }
      String label = ResourceStrings.infos[index];
      AppMethodBeat.o(150548);
      return label;
    }
    case 223: 
    {
      // Reads the stored int under key 223, defaulting to 0. A value of 0 gives the classic label,
      // 1 gives the acg label, and any other value returns null.
      int mode = AppPrefs.legacyLog.getInt(223, 0);
      if (mode == 0)
      {
        String label = AppConfig3.getApplication().getString(R.string.usermode_classic);
        AppMethodBeat.o(150548);
        return label;
      }
      if (mode == 1)
      {
        String label = AppConfig3.getApplication().getString(R.string.usermode_acg);
        AppMethodBeat.o(150548);
        return label;
      }
      AppMethodBeat.o(150548);
      return null;
    }
    case 92: 
      // The quick access label shows only while the SettingsStore is not enabled.
      if (!SettingsStore.getInstance().getEnabled())
      {
        String label = AppConfig3.getApplication().getString(R.string.front_quick_access);
        AppMethodBeat.o(150548);
        return label;
      }
      AppMethodBeat.o(150548);
      return null;
    }
  }
  
  /**
   * Always null, so in resolveDisplayText the branch for types other than checkbox or list ends
   * with no match.
   */
  public static String getDefaultText(int code)
  {
    return null;
  }
  
  /**
   * A null or empty array returns true. Otherwise the loop returns false at the first key whose
   * index makes isCodeBlocked false, so true means every key's code returned true.
   */
  public static boolean isAllCodesAllowed(String[] keys)
  {
    AppMethodBeat.i(150544);
    if ((keys == null) || (keys.length == 0))
    {
      AppMethodBeat.o(150544);
      return true;
    }
    for (String key : keys)
    {
      if (!isCodeBlocked(SettingsPreferenceHandler.indexOfKey(key)))
      {
        AppMethodBeat.o(150544);
        return false;
      }
    }
    AppMethodBeat.o(150544);
    return true;
  }
  
  /**
   * Unlisted codes return true and codes 3 and 62 return false. Code 50 returns true on tablets,
   * 51 returns true off tablets, and 190 follows cache readiness.
   */
  public static boolean isCodeBlocked(int code)
  {
    AppMethodBeat.i(150543);
    switch (code)
    {
    default: 
      AppMethodBeat.o(150543);
      return true;
    case 50: 
    {
      boolean result = AppInitializer.isTablet();
      AppMethodBeat.o(150543);
      return result;
    }
    case 51: 
    {
      boolean result = !AppInitializer.isTablet();
      AppMethodBeat.o(150543);
      return result;
    }
    case 62: 
      AppMethodBeat.o(150543);
      return false;
    case 190: 
    {
      boolean result = ImeGlobal.isCacheReady();
      AppMethodBeat.o(150543);
      return result;
    }
    case 3: 
      AppMethodBeat.o(150543);
      return false;
    }
  }
  
  /**
   * Empty or null text and any unlisted code return true. For codes 0 and 83, both branches run
   * the same equals comparison on the text, so the login and OEM checks do not change the result.
   */
  public static boolean isEmptyInputAllowed(int code, String text)
  {
    AppMethodBeat.i(150546);
    if (TextUtils.isEmpty(text))
    {
      AppMethodBeat.o(150546);
      return true;
    }
    switch (code)
    {
    default: 
      AppMethodBeat.o(150546);
      return true;
    case 0: 
    {
      if (AccountManager4.getInstance().isLogin())
      {
        boolean result = text.equals("");
        AppMethodBeat.o(150546);
        return result;
      }
      boolean result = text.equals("");
      AppMethodBeat.o(150546);
      return result;
    }
    case 83: 
    {
      if (ImeGlobal.isOemRestricted)
      {
        boolean result = text.equals("");
        AppMethodBeat.o(150546);
        return result;
      }
      boolean result = text.equals("");
      AppMethodBeat.o(150546);
      return result;
    }
    }
  }
  
  /**
   * Codes 97 to 105, except 100, are allowed only when isNotPrivacyLocked is false. Code 100
   * follows experiment flag 3, and every other code is allowed.
   */
  public static boolean isKeyCodeAllowed(int code)
  {
    AppMethodBeat.i(150545);
    switch (code)
    {
    default: 
      AppMethodBeat.o(150545);
      return true;
    case 97: 
    case 98: 
    case 99: 
    case 101: 
    case 102: 
    case 103: 
    case 104: 
    case 105: 
    {
      boolean result = !SystemModeUtil.isNotPrivacyLocked();
      AppMethodBeat.o(150545);
      return result;
    }
    case 100: 
    {
      boolean result = ImeGlobal.abTestConfig.isEnabled(3);
      AppMethodBeat.o(150545);
      return result;
    }
    }
  }
  
  /**
   * Category types return null at once, and a non-empty mode label wins over everything else.
   * Otherwise entries and entryValues must both be non-empty and split into arrays of equal
   * length, or the result is null.
   */
  public static String resolveDisplayText(int code, String entries, String entryValues, String defaultValue, String type)
  {
    AppMethodBeat.i(150549);
    if (TextChecks.isCategory(type))
    {
      AppMethodBeat.o(150549);
      return null;
    }
    String modeLabel = getModeLabel(code);
    if (!TextUtils.isEmpty(modeLabel))
    {
      AppMethodBeat.o(150549);
      return modeLabel;
    }
    if (TextUtils.isEmpty(entries))
    {
      AppMethodBeat.o(150549);
      return null;
    }
    if (entries.indexOf("") == -1)
    {
      AppMethodBeat.o(150549);
      return entries;
    }
    if (TextUtils.isEmpty(entryValues))
    {
      AppMethodBeat.o(150549);
      return null;
    }
    String[] entryArray = entries.split("");
    String[] valueArray = entryValues.split("");
    // A length mismatch would pair entries with the wrong values, so it returns null instead.
    if (entryArray.length != valueArray.length)
    {
      AppMethodBeat.o(150549);
      return null;
    }
    String current;
    // For checkbox types, current comes from the stored boolean under code, with a default derived
    // from defaultValue.
    if (TextChecks.isCheckBoxPreference(type))
    {
      boolean empty = TextUtils.isEmpty(defaultValue);
      current = "";
      String fallback = empty ? "" : defaultValue;
      if (AppPrefs.legacyLog.getBoolean(code, fallback.equals(""))) {
        current = "";
      }
    }
    else if (TextChecks.isListPreference(type))
    {
      // For list types, current is the stored string under code, falling back to defaultValue when
      // that is non-empty.
      String fallback = TextUtils.isEmpty(defaultValue) ? "" : defaultValue;
      current = AppPrefs.legacyLog.getString(code, fallback);
    }
    else
    {
      current = getDefaultText(code);
    }
    // Return the entry whose value matches the current setting.
    if (!TextUtils.isEmpty(current))
    {
      for (int i = 0; i < valueArray.length; i++)
      {
        // The i < entryArray.length test always holds here, because the lengths were checked equal
        // above. The first matching value wins.
        if ((current.equals(valueArray[i])) && (i < entryArray.length))
        {
          String entry = entryArray[i];
          AppMethodBeat.o(150549);
          return entry;
        }
      }
    }
    // Reached when current is empty or null, or when no value matches.
    AppMethodBeat.o(150549);
    return null;
  }
}
