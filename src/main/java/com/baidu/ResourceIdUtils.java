/*
 * Looks up resource ids by name, first by reading static int fields of fixed R classes through
 * reflection, then for drawables by Resources.getIdentifier. init must store the Application
 * before that fallback can run; until then a failed reflective lookup simply yields 0. Every path
 * returns 0 when nothing is found, so callers must treat 0 as missing.
 */
package com.baidu;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ResourceIdUtils {
   public static Application application;

   public static void init(Application app) {
      application = app;
   }

   public static int getStyleId(String styleName) {
      AppMethodBeat.i(27400);
      int id = getResId("com.vivo.internal.R$style", styleName);
      AppMethodBeat.o(27400);
      return id;
   }

   public static int getDrawableId(String resId) {
      AppMethodBeat.i(27371);
      int result;
      fallback: {
         int id = getResId("com.vivo.internal.R$drawable", resId);
         result = id;
         if (id == 0) {
            // The name-based fallback needs a non-empty name and an application with a base
            // context from init; otherwise the result stays 0.
            if (TextUtils.isEmpty(resId) || application == null || application.getBaseContext() == null) {
               break fallback;
            }

            // Not found through reflection, look the drawable up by name instead
            result = application.getResources().getIdentifier(resId, "drawable", "vivo");
         }

         AppMethodBeat.o(27371);
         return result;
      }

      AppMethodBeat.o(27371);
      return result;
   }

   public static int getResId(String className, String resName) {
      AppMethodBeat.i(27421);
      int result;
      try {
         Class<?> clazz = Class.forName(className);
         // Reads the named int field from an instance created by reflection; any failure, such as
         // a missing class, field or constructor, is logged and yields 0.
         result = clazz.getField(resName).getInt(clazz.newInstance());
      } catch (Exception e) {
         Log.w("ReflectionUnit", "getField Error : className = " + className + "; resName = " + resName, e);
         result = 0;
      }

      AppMethodBeat.o(27421);
      return result;
   }
}
