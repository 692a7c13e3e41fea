/*
 * Holds six key names as static mutable strings, reachable directly or through getters on the
 * single INSTANCE. The getters read the static fields each time, so a reassigned key is seen by
 * every later caller.
 */
package com.baidu;

public final class TraceKeys {
   public static String exceptionKey = "Exception";
   public static String hashKey = "hash";
   public static String countKey = "count";
   public static String timeKey = "time";
   public static String mainKey = "main";
   public static String extendKey = "extend";
   public static final TraceKeys INSTANCE;

   static {
      INSTANCE = new TraceKeys();
   }

   public final String getCountKey() {
      return countKey;
   }

   public final String getExtendKey() {
      return extendKey;
   }

   public final String getHashKey() {
      return hashKey;
   }

   public final String getMainKey() {
      return mainKey;
   }

   public final String getExceptionKey() {
      return exceptionKey;
   }

   public final String getTimeKey() {
      return timeKey;
   }
}
