/*
 * Turns dimension strings such as "50%", "12px", "8dp" or "10pt" into a DimensionValue that holds
 * a unit code and a number. parse chooses a branch by suffix, cuts the suffix off at its last
 * occurrence, then trims and parses the rest. The dp and pt values are converted to pixels through
 * dpToPx and ptToPx with DisplayUtils metrics, so both come back with unit 1. Any other ending
 * gives unit 1 with NaN.
 */
package com.baidu;

import android.util.TypedValue;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DimensionParser {
   public DimensionParser() {
   }

   /**
    * Example: "50 %" becomes the substring "50 ", which trims to "50" and gives unit 2, value 50.
    * "12dp" on a display with density 2.0 gives unit 1, value 24. A null text throws
    * NullPointerException at endsWith.
    */
   public static DimensionParser.DimensionValue parse(String text) {
      AppMethodBeat.i(102498);
      if (text.endsWith("%")) {
         DimensionParser.DimensionValue value = new DimensionParser.DimensionValue(
            (byte) 2, FloatUtils.parseFloat(text.substring(0, text.lastIndexOf("%")).trim())
         );
         AppMethodBeat.o(102498);
         return value;
      } else if (text.endsWith("px")) {
         DimensionParser.DimensionValue value = new DimensionParser.DimensionValue(
            (byte) 1, FloatUtils.parseFloat(text.substring(0, text.lastIndexOf("px")).trim())
         );
         AppMethodBeat.o(102498);
         return value;
      } else if (text.endsWith("dp")) {
         float pixels = dpToPx(FloatUtils.parseFloat(text.substring(0, text.lastIndexOf("dp")).trim()));
         DimensionParser.DimensionValue value = new DimensionParser.DimensionValue((byte) 1, pixels);
         AppMethodBeat.o(102498);
         return value;
      } else if (text.endsWith("pt")) {
         float pixels = ptToPx(FloatUtils.parseFloat(text.substring(0, text.lastIndexOf("pt")).trim()));
         DimensionParser.DimensionValue value = new DimensionParser.DimensionValue((byte) 1, pixels);
         AppMethodBeat.o(102498);
         return value;
      } else {
         // Text such as "12" or "12sp" ends up here. The result is a new object with the same
         // content as UNDEFINED, so test it with Float.isNaN, not by identity and not with ==,
         // because NaN never equals itself.
         DimensionParser.DimensionValue value = new DimensionParser.DimensionValue((byte) 1, Float.NaN);
         AppMethodBeat.o(102498);
         return value;
      }
   }

   public static float ptToPx(float points) {
      AppMethodBeat.i(102503);
      // Unit code 3 is TypedValue.COMPLEX_UNIT_PT, which scales points by xdpi divided by 72.
      float pixels = TypedValue.applyDimension(3, points, DisplayUtils.getMetrics());
      AppMethodBeat.o(102503);
      return pixels;
   }

   public static float dpToPx(float dips) {
      AppMethodBeat.i(102506);
      // Unit code 1 is TypedValue.COMPLEX_UNIT_DIP, which multiplies by the density in the
      // metrics.
      float pixels = TypedValue.applyDimension(1, dips, DisplayUtils.getMetrics());
      AppMethodBeat.o(102506);
      return pixels;
   }

   public static class DimensionValue {
      /**
       * Shared NaN sentinel with the pixel unit. Its fields are public and mutable, so a write to
       * them changes it for every holder.
       */
      public static final DimensionParser.DimensionValue UNDEFINED;
      // 1 for pixels, 2 for percent
      public byte unit;
      public float value;

      public DimensionValue(byte unit, float value) {
         this.unit = unit;
         this.value = value;
      }

      public byte getUnit() {
         return this.unit;
      }

      public float getValue() {
         return this.value;
      }

      static {
         AppMethodBeat.i(106993);
         UNDEFINED = new DimensionParser.DimensionValue((byte) 1, Float.NaN);
         AppMethodBeat.o(106993);
      }
   }
}
