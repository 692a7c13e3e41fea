/*
 * Caps text sizes at a chosen font level. Levels are 1-based indexes into a table of scale factors
 * that getSystemFontScales reads once, from a system property or a built-in table, and caches.
 * getFontLevel maps the configuration's current fontScale onto that table. getLimitedTextSize and
 * getRestoredTextSize compute a capped size. applyFontLimitToViews rewrites TextView sizes and
 * records the original size, the limit and the result in view tags, so repeated calls do not
 * shrink a view twice. Density and foldable checks, read through settings and reflection, feed
 * isFontLevelAtLeast.
 */
package com.baidu;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class FontSizeLimitUtils
{
  /**
   * Cache of the level table: null until the first getSystemFontScales call, and never cleared
   * afterwards.
   */
  public static float[] fontScaleLevels;
  
  /**
   * Turns an unscaled size into a scaled one. Above the limit it uses the limit level's factor,
   * otherwise the current fontScale. With table 0.8,0.9,1.0,1.12,1.25,1.54,1.88 and fontScale 1.54
   * (level 6), limit 4 maps 20 to 22.4 instead of 30.8. Any exception returns textSize unscaled.
   */
  public static float getLimitedTextSize(Context context, float textSize, int fontLimit)
  {
    AppMethodBeat.i(17095);
    int fontLevel = getFontLevel(context);
    float[] fontScales = getSystemFontScales();
    float result;
    try
    {
      if ((fontLimit > 0) && (fontLevel > fontLimit) && (fontLevel > 0) && (fontLevel <= fontScales.length))
      {
        float limitSize = fontScales[(fontLimit - 1)] * textSize;
        if ((TorviRiaLog.debugEnabled) && (ViewUtils.getActivity(context).getClass().getName().contains("VToolbarDemoMainActivity"))) {
          TorviRiaLog.logDebug("VFontSizeLimitUtils", "resetFontsizeIfneeded-getTextSize: sb = " + new StringBuffer().append("curFontLevel  = " + fontLevel + ";").append("fontLimit  = " + fontLimit + ";").append("curTextSize  = " + textSize + ";").append("limitSize  = " + limitSize + ";").append("sysFontLevel  = " + Arrays.toString(fontScales) + ";"));
        }
        result = limitSize;
      }
      else
      {
        result = textSize * context.getResources().getConfiguration().fontScale;
      }
    }
    catch (Exception e)
    {
      TorviRiaLog.logError("VFontSizeLimitUtils", "getFontSizeIfNeeded error=" + e.getMessage());
      result = textSize;
    }
    AppMethodBeat.o(17095);
    return result;
  }
  
  /**
   * Takes a size already multiplied by fontScale, divides that out and applies the limit factor:
   * 30.8 at fontScale 1.54 with limit 4 gives 30.8 / 1.54 * 1.12 = 22.4. At or below the limit, or
   * on error, the size comes back unchanged.
   */
  public static float getRestoredTextSize(Context context, float textSize, int fontLimit)
  {
    AppMethodBeat.i(17116);
    int fontLevel = getFontLevel(context);
    float[] fontScales = getSystemFontScales();
    float result = textSize;
    if ((fontLimit > 0) && (fontLevel > fontLimit) && (fontLevel > 0)) {
      try
      {
        if (fontLevel <= fontScales.length)
        {
          float limitSize = textSize / context.getResources().getConfiguration().fontScale * fontScales[(fontLimit - 1)];
          if ((TorviRiaLog.debugEnabled) && (ViewUtils.getActivity(context).getClass().getName().contains("VToolbarDemoMainActivity"))) {
            TorviRiaLog.logDebug("VFontSizeLimitUtils", "resetFontsizeIfneeded-getTextSize: sb = " + new StringBuffer().append("curFontLevel  = " + fontLevel + ";").append("fontLimit  = " + fontLimit + ";").append("curTextSize  = " + textSize + ";").append("limitSize  = " + limitSize + ";").append("sysFontLevel  = " + Arrays.toString(fontScales) + ";"));
          }
          result = limitSize;
        }
      }
      catch (Exception e)
      {
        TorviRiaLog.logError("VFontSizeLimitUtils", "resetFontsizeIfneeded error=" + e.getMessage());
      }
    }
    AppMethodBeat.o(17116);
    return result;
  }
  
  /**
   * Foldable devices need index 2 when overseas or 3 otherwise; other devices need 3 when overseas
   * or 4 otherwise.
   */
  public static boolean isDensityAboveLimit(Context context)
  {
    AppMethodBeat.i(17187);
    int densityIndex = getDensityIndex(context);
    boolean overSeas = ReflectionUtils.isOverSeas();
    boolean result;
    if (isFoldableDevice())
    {
      if (overSeas) {
        result = densityIndex >= 2;
      } else {
        result = densityIndex >= 3;
      }
    }
    else if (overSeas)
    {
      result = densityIndex >= 3;
    }
    else
    {
      result = densityIndex >= 4;
    }
    AppMethodBeat.o(17187);
    return result;
  }
  
  /**
   * Reads the density index from secure settings. If the setting is absent, it calls getIntForUser
   * through reflection for user 0, and a result that cannot be converted becomes -1.
   */
  public static int getDensityIndex(Context context)
  {
    AppMethodBeat.i(17179);
    int densityIndex;
    try
    {
      densityIndex = Settings.Secure.getInt(context.getContentResolver(), "vivo_settings_density_index");
    }
    catch (Settings.SettingNotFoundException e)
    {
      // fall back to the per-user setting through reflection
      densityIndex = StringUtils8.toIntOrDefault(ReflectionUtils.invokeStaticMethod(Settings.Secure.class.getName(), "getIntForUser", new Class[] { ContentResolver.class, String.class, Integer.TYPE }, new Object[] { context.getContentResolver(), "vivo_settings_density_index", Integer.valueOf(0) }), -1);
    }
    AppMethodBeat.o(17179);
    return densityIndex;
  }
  
  public static int getFontLevel(Context context)
  {
    AppMethodBeat.i(17146);
    float fontScale = context.getResources().getConfiguration().fontScale;
    float[] fontScales = getSystemFontScales();
    int i = 0;
    // 1-based index of the first level not below the current font scale
    while (i < fontScales.length)
    {
      // The 0.001 margin absorbs float rounding, so a fontScale equal to an entry maps to that
      // entry's level; 1.0 gives level 3 in the seven-entry table. A scale above every entry falls
      // through to the highest level.
      if (fontScale < fontScales[i] + 0.001F)
      {
        i += 1;
        AppMethodBeat.o(17146);
        return i;
      }
      i += 1;
    }
    AppMethodBeat.o(17146);
    return fontScales.length;
  }
  
  /**
   * Returns the factor for a 1-based level, or 1.0 (no scaling) when the level is zero, negative
   * or past the end of the table.
   */
  public static float getLimitScale(Context context, int level)
  {
    AppMethodBeat.i(17155);
    float[] fontScales = getSystemFontScales();
    if ((level > fontScales.length) || (level <= 0))
    {
      if (TorviRiaLog.debugEnabled) {
        TorviRiaLog.logError("VFontSizeLimitUtils", "getCurrentLimitScale index error");
      }
      AppMethodBeat.o(17155);
      return 1.0F;
    }
    float scale = fontScales[(level - 1)];
    AppMethodBeat.o(17155);
    return scale;
  }
  
  public static boolean isFoldableDevice()
  {
    AppMethodBeat.i(17194);
    boolean foldable = false;
    try
    {
      // Looks up a device-info class by reflection; only a device type of "foldable" returns true.
      Method method = Class.forName("android.util.FtDeviceInfo").getDeclaredMethod("getDeviceType", new Class[0]);
      method.setAccessible(true);
      foldable = "foldable".equals((String)method.invoke(null, new Object[0]));
    }
    catch (Exception e)
    {
      // treated as not foldable
    }
    AppMethodBeat.o(17194);
    return foldable;
  }
  
  public static float[] getSystemFontScales()
  {
    AppMethodBeat.i(17167);
    float[] levels = fontScaleLevels;
    if (levels != null)
    {
      AppMethodBeat.o(17167);
      return levels;
    }
    try
    {
      String levelValue = getSystemProperty("persist.vivo.font_size_level");
      TorviRiaLog.logDebug("VFontSizeLimitUtils", "getSysLevel: " + levelValue);
      if (levelValue != null)
      {
        // The property holds semicolon-separated floats, so "0.8;0.9;1.0" becomes {0.8, 0.9, 1.0}.
        String[] parts = levelValue.split(";");
        // The field is assigned before parsing, so a bad entry leaves a partly filled array there
        // until the built-in table below replaces it.
        fontScaleLevels = new float[parts.length];
        int i = 0;
        while (i < parts.length)
        {
          fontScaleLevels[i] = Float.parseFloat(parts[i]);
          i += 1;
        }
        levels = fontScaleLevels;
        AppMethodBeat.o(17167);
        return levels;
      }
    }
    catch (Exception e)
    {
      TorviRiaLog.logError("VFontSizeLimitUtils", "getSysLevel error=" + e.getMessage());
    }
    // built-in level tables when the system property is missing or invalid
    if (ReflectionUtils.isOverSeas())
    {
      // Overseas builds get five levels, or six with an extra 2.0 when the customization property
      // reads EEA; all other builds get seven.
      if (TextUtils.equals(SystemPropertiesHelper.get3("ro.product.customize.bbk", "N"), "EEA")) {
        fontScaleLevels = new float[] { 0.85F, 1.0F, 1.15F, 1.3F, 1.54F, 2.0F };
      } else {
        fontScaleLevels = new float[] { 0.85F, 1.0F, 1.15F, 1.3F, 1.54F };
      }
    }
    else
    {
      fontScaleLevels = new float[] { 0.8F, 0.9F, 1.0F, 1.12F, 1.25F, 1.54F, 1.88F };
    }
    levels = fontScaleLevels;
    AppMethodBeat.o(17167);
    return levels;
  }
  
  public static boolean isFontLevelAtLeast(Context context, int minLevel)
  {
    AppMethodBeat.i(17201);
    boolean densityAboveLimit = isDensityAboveLimit(context);
    int fontLevel = getFontLevel(context);
    boolean result = (densityAboveLimit) && (fontLevel >= minLevel);
    AppMethodBeat.o(17201);
    return result;
  }
  
  /**
   * Calls SystemProperties.get by reflection. Any failure returns null, which makes
   * getSystemFontScales fall back to its built-in table.
   */
  public static String getSystemProperty(String key)
  {
    AppMethodBeat.i(17170);
    String value;
    try
    {
      Method method = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", new Class[] { String.class });
      method.setAccessible(true);
      value = (String)method.invoke(null, new Object[] { key });
    }
    catch (Exception e)
    {
      AppMethodBeat.o(17170);
      return null;
    }
    AppMethodBeat.o(17170);
    return value;
  }
  
  public static boolean applyFontLimit(Context context, TextView textView, int fontLimit)
  {
    AppMethodBeat.i(17219);
    if (textView != null)
    {
      List<TextView> textViews = new ArrayList<>();
      textViews.add(textView);
      boolean applied = applyFontLimitToViews(context, textViews, fontLimit);
      AppMethodBeat.o(17219);
      return applied;
    }
    AppMethodBeat.o(17219);
    return false;
  }
  
  /**
   * Returns true once the loop runs, even if every view was skipped or failed. A false result
   * means no view was touched.
   */
  public static boolean applyFontLimitToViews(Context context, List<TextView> textViews, int fontLimit)
  {
    AppMethodBeat.i(17243);
    int fontLevel = getFontLevel(context);
    float[] fontScales = getSystemFontScales();
    StringBuffer buffer = new StringBuffer();
    try
    {
      float fontScale = context.getResources().getConfiguration().fontScale;
      // Unlike getLimitedTextSize, a font level equal to the limit passes this guard. Views
      // without tags are then skipped below, because their size already corresponds to the limit.
      if ((fontLimit <= 0) || (fontLevel < fontLimit) || (fontLevel <= 0) || (fontLevel > fontScales.length) || (CollectionUtils.isEmptyCollection(textViews))) {
        return false;
      }
      buffer.append("\u3010");
      Iterator<TextView> iterator = textViews.iterator();
      while (iterator.hasNext())
      {
        TextView textView = iterator.next();
        try
        {
          buffer.append("textView = " + ViewIdUtil.getViewResourceName(textView) + ";");
          // The current pixel size is treated as already scaled by fontScale. Dividing by
          // fontScale and multiplying by the limit factor gives the capped size, e.g. 30.8 / 1.54
          // * 1.12 = 22.4.
          float textSize = textView.getTextSize();
          float limitScale = fontScales[(fontLimit - 1)];
          float toTextSize = textSize / fontScale * limitScale;
          // The three tags hold the size before the last capping, the limit used and the size that
          // capping produced; -1 marks a missing or unparsable tag.
          float tagTextSize = StringUtils8.toFloatOrDefault(ViewUtils.getTag((View)textView, ResourceIds.tag_last_set_fontlevel_curtextsize), -1.0F);
          int tagFontLimit = StringUtils8.toIntOrDefault(ViewUtils.getTag((View)textView, ResourceIds.tag_last_set_fontlevel_curfontlimit), -1);
          float tagToTextSize = StringUtils8.toFloatOrDefault(ViewUtils.getTag((View)textView, ResourceIds.tag_last_set_fontlevel_curtotextsize), -1.0F);
          buffer.append("curTextSize  = " + textSize + ";");
          buffer.append("curFontLimit  =\u3010" + fontLimit + "__" + limitScale + "\u3011;");
          buffer.append("curTotextSize  = " + toTextSize + ";");
          buffer.append("tagCurTextSize  = " + tagTextSize + ";");
          buffer.append("tagCurFontLimit  = " + tagFontLimit + ";");
          buffer.append("tagCurToTextSize  = " + tagToTextSize + ";");
          // do[0] applies when there are no tags and the level exceeds the limit, or when both the
          // size and the limit changed. The current size is then capped as computed above.
          String action = "===>do[0];";
          if ((tagTextSize > 0.0F) && (tagToTextSize > 0.0F) && (tagFontLimit > 0))
          {
            // already applied with the same limit
            if ((textSize == tagToTextSize) && (tagFontLimit == fontLimit))
            {
              // Skipping here stops a second call from shrinking the view again, so 22.4 stays
              // 22.4.
              buffer.append("===>do[continue];");
              continue;
            }
            // limit changed: start again from the originally stored size
            if ((tagToTextSize == textSize) && (tagFontLimit != fontLimit))
            {
              // Recomputes from the stored original so limits do not compound. If the limit moves
              // to 5 (1.25), the result is 30.8 / 1.54 * 1.25 = 25.0, and the original size is
              // kept for the tag.
              toTextSize = tagTextSize / fontScale * limitScale;
              action = "===>do[1];";
              textSize = tagTextSize;
            }
            // text size changed since the last limit was applied
            if ((tagToTextSize != textSize) && (tagFontLimit == fontLimit))
            {
              // Other code changed the size after capping, so the new size is taken as the fresh
              // original.
              toTextSize = textSize / fontScale * limitScale;
              action = "===>do[2];";
            }
          }
          else if (fontLevel == fontLimit)
          {
            buffer.append("===>do[curFontLevel == curFontLimit];");
            continue;
          }
          buffer.append(action);
          ViewUtils.setTag(textView, ResourceIds.tag_last_set_fontlevel_curtextsize, Float.valueOf(textSize));
          ViewUtils.setTag(textView, ResourceIds.tag_last_set_fontlevel_curfontlimit, Integer.valueOf(fontLimit));
          ViewUtils.setTag(textView, ResourceIds.tag_last_set_fontlevel_curtotextsize, Float.valueOf(toTextSize));
          ViewUtils.setTextSizeWithUnit(textView, 0, toTextSize);
        }
        catch (Exception e)
        {
          // A failure on one view is logged, and the loop moves on to the next view.
          TorviRiaLog.logError("VFontSizeLimitUtils", "resetFontsizeIfneeded error=" + e.getMessage());
        }
      }
      buffer.append("\u3011");
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
    finally
    {
      // Logs the collected trace and closes the AppMethodBeat section on every exit, including the
      // early false returns.
      TorviRiaLog.logDebug("VFontSizeLimitUtils", "resetFontsizeIfneeded-s1: sb = " + buffer);
      AppMethodBeat.o(17243);
    }
  }
}
