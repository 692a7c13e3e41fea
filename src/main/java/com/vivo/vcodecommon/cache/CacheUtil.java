/*
 * Keeps per-rule cache files in a "vcode" folder under the app's private files directory. Current
 * files are named by rule name, an underscore and today's yyyyMMdd date. getCurrentFile builds
 * that path, while getPreviousFile lists the same rule's files stamped with any other valid date.
 * Every path goes through getCacheRoot, whose root is fixed by the first call made with a non-null
 * Context and shared by all later calls.
 */
package com.vivo.vcodecommon.cache;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.vcodecommon.RuleUtil;
import com.vivo.vcodecommon.StringUtil;
import com.vivo.vcodecommon.logcat.LogUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CacheUtil
{
  private static final String TAG = RuleUtil.genTag(CacheUtil.class);
  /**
   * Set once by getCacheRoot and never reset; it stays null until a call supplies a Context.
   */
  private static File mCacheRoot;
  private static final String SEPARATOR = "_";
  private static final String DATE_PATTERN = "yyyyMMdd";
  
  /**
   * With a null Context this returns whatever root was already cached, which may be null.
   */
  private static File getCacheRoot(Context context)
  {
    if ((mCacheRoot == null) && (context != null))
    {
      File rootDir = context.getFilesDir();
      mCacheRoot = new File(rootDir, "vcode");
    }
    return mCacheRoot;
  }
  
  private static File build2File(Context context, String name)
  {
    File dir = getCacheRoot(context);
    File target = null;
    if (dir == null)
    {
      LogUtil.e(TAG, "build2File dir is null");
    }
    else
    {
      // A failed mkdirs is only logged; the File is still returned, so writes to it may fail
      // later.
      if (!dir.exists()) {
        if (!dir.mkdirs()) {
          LogUtil.e(TAG, "mkdirs failed:" + dir.getAbsolutePath());
        }
      }
      target = new File(dir, name);
    }
    return target;
  }
  
  public static File getFile(Context context, String file)
  {
    File target = null;
    if ((file == null) || (context == null)) {
      LogUtil.e(TAG, "getFile name or context is null");
    } else {
      target = build2File(context, file);
    }
    return target;
  }
  
  public static File getCurrentFile(Context context, final String ruleName)
  {
    File target = null;
    if ((ruleName == null) || (context == null)) {
      LogUtil.e(TAG, "getCurrentFile name or context is null");
    } else {
      // For rule "net" this yields "net_" plus today's eight-digit date, formatted with the same
      // pattern used to match older files.
      target = build2File(context, StringUtil.concat(new String[] { ruleName, "_", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) }));
    }
    return target;
  }
  
  private static boolean isRuleExcludeToday(String date)
  {
    boolean match = false;
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    try
    {
      // Strict parsing rejects values such as month 13, so such suffixes count as no date and the
      // file is not returned.
      format.setLenient(false);
      format.parse(date);
      if (!date.equals(format.format(new Date()))) {
        match = true;
      }
    }
    catch (ParseException e)
    {
      match = false;
    }
    return match;
  }
  
  public static File[] getPreviousFile(Context context, final String ruleName)
  {
    File[] set = null;
    if (ruleName == null) {
      LogUtil.e(TAG, "getPreviousFile name is null");
    } else {
      File rootDir = getCacheRoot(context);
      if (rootDir == null) {
        LogUtil.e(TAG, "getPreviousFile saveDir is null");
      } else if (!rootDir.exists()) {
        LogUtil.i(TAG, "getPreviousFile, no such directory:" + rootDir.getAbsolutePath());
      } else {
        // listFiles gives null if the directory cannot be read.
        set = rootDir.listFiles(new FilenameFilter()
        {
          public boolean accept(File dir, String filename)
          {
            boolean ret = false;
            if ((!TextUtils.isEmpty(filename)) && (filename.contains(StringUtil.concat(new String[] { ruleName, "_" }))))
            {
              int q = filename.lastIndexOf("_");
              // A name ending in "_" has no date suffix and is skipped.
              if (q != filename.length() - 1)
              {
                String str = filename.substring(q + 1);
                ret = CacheUtil.isRuleExcludeToday(str);
              }
            }
            return ret;
          }
        });
      }
    }
    return set;
  }
}
