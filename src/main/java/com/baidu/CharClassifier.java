/*
 * Converts char arrays into lists of CoreString entries and back. Characters that isEmojiChar
 * accepts are kept apart from runs of other text. splitToCoreStrings builds the list,
 * joinCoreStrings swaps emoji entries for EmojiDictionary text, and convertToString chains the
 * two. The remaining static methods look up emoji metrics and emotion lists. The class keeps no
 * state.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.pub.CoreString;

import java.util.ArrayList;
import java.util.List;

public class CharClassifier {
   public static int measureCoreStrings(CoreString[] strArr, int i, int i2, int i3) {
      AppMethodBeat.i(94401);
      AppMethodBeat.o(94401);
      return 0;
   }

   /**
    * Scans left to right once. A null array yields an empty list rather than null.
    */
   public static List<CoreString> splitToCoreStrings(char[] chars) {
      AppMethodBeat.i(94582);
       List coreStrings = new ArrayList<>();
       if (chars == null) {
           AppMethodBeat.o(94582);
           return coreStrings;
       }
       int index = 0;
       // consecutive non-emoji chars are merged into one entry
       CoreString pending = null;
       while (index < chars.length) {
           CoreString coreString;
           if (isEmojiChar(chars[index])) {
               coreString = CoreStringUtils.findString(chars[index] + "", false);
               pending = null;
           } else if (pending != null) {
               // pending is already in the list, so growing its value extends that entry in place
               // instead of adding a new one. For example, a, b, an emoji char and then c give
               // three entries: ab, the emoji entry and c.
               pending.value = pending.value + String.valueOf(chars[index]);
               coreString = null;
           } else {
               coreString = new CoreString();
               coreString.value = String.valueOf(chars[index]);
               pending = coreString;
           }
           // Chars merged into pending add nothing here, and neither does a null result from
           // CoreStringUtils.findString.
           if (coreString != null) {
               coreStrings.add(coreString);
           }
           index++;
       }
       AppMethodBeat.o(94582);
       return coreStrings;
   }

   /**
    * Returns a two-slot array. Slot 0 is 6 only when flag value 8 is absent and z is true;
    * otherwise it stays 0. Slot 1 holds the height chosen below.
    */
   public static int[] getEmojiMetrics(CoreString coreString, boolean z, Paint paint, int i) {
       AppMethodBeat.i(94411);
       int[] iArr = new int[2];
       int height;
       if (coreString.hasFlag((short) 8)) {
           indexOfEmoji(coreString.value, coreString.index);
           height = -1;
       } else {
           if (z) {
               iArr[0] = 6;
           }
           height = EmojiManager.getInstance().getHeight();
       }
       // When DeviceRomInfo.isSupported() is true, the height is a fixed 22 scaled by density, so
       // 3.0 gives 66. This also replaces the -1.
       iArr[1] = DeviceRomInfo.isSupported() ? (int) (AppConfig3.density * 22.0f) : height;
       AppMethodBeat.o(94411);
       return iArr;
   }

   public static void drawEmoji(String str, int i, Canvas canvas, Paint paint, Rect rect, boolean z) {
       AppMethodBeat.i(94432);
       // Passes the text size times 40 as the last argument, truncated by the int cast, so a text
       // size of 0.5 gives 20.
       drawEmoji(str, i, canvas, paint, rect, z, (int) (AppConfig3.getTextSize() * 40.0f));
       AppMethodBeat.o(94432);
   }

   public static void drawEmoji(String str, int i, Canvas canvas, Paint paint, Rect rect, boolean z, int i2) {
       AppMethodBeat.i(94445);
       AppMethodBeat.o(94445);
   }

   public static void showEmojiDetail(String str, int i, String str2, EmojiCallback callback) {
      AppMethodBeat.i(94514);
       AppMethodBeat.o(94514);
   }

   public static boolean containsEmoji(char[] chars) {
      AppMethodBeat.i(94572);
       // Returns at the first match. An empty array returns false.
       for (char emojiChar : chars) {
           if (isEmojiChar(emojiChar)) {
               AppMethodBeat.o(94572);
               return true;
           }
       }
       AppMethodBeat.o(94572);
       return false;
   }

   /**
    * Chars widen to int implicitly. Both ends are inclusive, so 57345 and 63743 pass while 57344
    * does not.
    */
   public static boolean isEmojiChar(int i) {
      return i >= 57345 && i <= 63743;
   }

   public static String convertToString(char[] chars, byte b, boolean z) {
      AppMethodBeat.i(94586);
       List<CoreString> stringList = splitToCoreStrings(chars);
       String result = joinCoreStrings(stringList, b, z);
       AppMethodBeat.o(94586);
       return result;
   }

   /**
    * Emoji entries contribute the dictionary text for their index and b. Other entries contribute
    * their value unchanged, so an empty list gives an empty string.
    */
   public static String joinCoreStrings(List<CoreString> list, byte b, boolean z) {
      AppMethodBeat.i(94593);
       StringBuilder sb = new StringBuilder();
       for (int i = 0; i < list.size(); i++) {
           CoreString coreString = list.get(i);
           if (coreString.isEmoji()) {
               sb.append(EmojiDictionary.getInstance().getEmojiConfig(coreString.index, b));
           } else {
               sb.append(coreString.value);
           }
       }
       String result = sb.toString();
       AppMethodBeat.o(94593);
       return result;
   }

   /**
    * Maps 1, 2 and 3 to the matching list of the IEmotion module. Any other value falls through
    * the switch and returns null.
    */
   public static List<String> getEmotionList(int i) {
      AppMethodBeat.i(94600);
       List<String> resultList = null;
       switch (i) {
           case 1:
               resultList = ModuleManager2.get(IEmotion.class).getEmotionLists().getTypeOneList();
               break;
           case 2:
               resultList = ModuleManager2.get(IEmotion.class).getEmotionLists().getTypeTwoList();
               break;
           case 3:
               resultList = ModuleManager2.get(IEmotion.class).getEmotionLists().getTypeThreeList();
               break;
       }
       AppMethodBeat.o(94600);
       return resultList;
   }

   public static String findEmojiName(String str, int i) {
      return null;
   }

   public static int indexOfEmoji(String str, int i) {
       return -1;
   }
}
