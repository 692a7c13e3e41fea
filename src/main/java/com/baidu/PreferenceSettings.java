package com.baidu;

import android.content.Context;

import androidx.preference.Preference;

public interface PreferenceSettings {
   /**
    * Interface fields are implicitly static and final, so every implementation shares this one
    * lock object.
    */
   Object LOCK = new Object();

   void applyFlags(boolean first, boolean second);

   void reset();

   void setEnabledFlag(boolean enabled);

   void setFlagPair(boolean first, boolean second);

   void setFlagPairAlt(boolean enabled, boolean visible);

   void setPayload(byte[] payload);

   void setTitleRes(int resId);

   void setVisibleFlag(boolean visible);

   void setupWithRes(Context context, int resId);

   Preference.OnPreferenceChangeListener getSummaryProvider();

   /**
    * Sets the page mode of the settings (ImeGlobal.setPageMode). The core takes no page mode from
    * the settings syncer, so the default keeps nothing; an implementation that has one overrides it.
    */
   default void setMode(int mode) {
   }
   /**
    * Turns the feature of int pref 223 on or off in the core: its sync flag is on while the feature
    * is on and emoji inversion (flag 229, on when missing) is on, as {@code reset()} sets it.
    */
   default void setEnabled(boolean enabled) {
      PrefEditor prefs = AppPrefs.legacyLog;
      setVisibleFlag(enabled && (prefs == null || prefs.getFlag(229, true)));
   }

   /**
    * Emoji inversion (flag 229) was turned on or off: the core's sync flag follows it while the
    * feature of int pref 223 is on.
    */
   default void setEmojiInversion(boolean inverted) {
      PrefEditor prefs = AppPrefs.legacyLog;
      setVisibleFlag(inverted && prefs != null && prefs.getInt(223, 0) == 1);
   }

   /**
    * Drops what the core kept of the last session's settings by sending the whole settings state
    * again (the core has no separate clear).
    */
   default void clear() {
      reset();
   }
}
