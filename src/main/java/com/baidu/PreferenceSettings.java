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
}
