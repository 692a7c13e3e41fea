/*
 * Turns key codes into text such as "129|183|". The input handler decodes and encodes a key into
 * comma-separated byte entries, and each entry's value is mapped to its position in a table that
 * loadTable fills. arrayToString and buildKeyString filter five codes before encoding each one,
 * and charsOf wraps a single code.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class KeyEncoder {
   /**
    * Holds the 62 values from loadTable; lookupCode returns -1 while it is null.
    */
   public static int[] table;

   /**
    * Accepts exactly five codes and returns "" otherwise. When logged in, only the digits 48 to 57
    * are kept, with no separator between them. When not logged in, only lowercase letters and the
    * apostrophe are kept, joined with '|'.
    */
   public static String arrayToString(int[] codes) {
      AppMethodBeat.i(146393);
      if (codes != null && codes.length == 5) {
         StringBuilder builder = new StringBuilder();

         for(byte index = 0; index < 5; ++index) {
            int code = codes[index];
            if (ImeGlobal.isLoggedIn) {
               if (code >= 48 && code <= 57) {
                  builder.append(encodeBytes(code));
               }
            } else if (code >= 97 && code <= 122 || code == 39) {
               if (builder.length() > 0) {
                  builder.append('|');
               }

               builder.append(encodeBytes(code));
            }
         }

         String result = builder.toString();
         AppMethodBeat.o(146393);
         return result;
      } else {
         AppMethodBeat.o(146393);
         return "";
      }
   }

   /**
    * Applies the same filter to the item's five key values. When useItem is false or item is null,
    * only keyCode is encoded, without filtering.
    */
   public static String buildKeyString(boolean useItem, KeyItem2 item, int keyCode) {
      AppMethodBeat.i(146392);
      StringBuilder builder = new StringBuilder();
      if (useItem && item != null) {
         for(byte index = 0; index < 5; ++index) {
            int code = KeyboardPanel.getKeyValue(item, index);
            if (ImeGlobal.isLoggedIn) {
               if (code >= 48 && code <= 57) {
                  builder.append(encodeBytes(code));
               }
            } else if (code >= 97 && code <= 122 || code == 39) {
               if (builder.length() > 0) {
                  builder.append('|');
               }

               builder.append(encodeBytes(code));
            }
         }
      } else {
         builder.append(encodeBytes(keyCode));
      }

      String result = builder.toString();
      AppMethodBeat.o(146392);
      return result;
   }

   public static String charsOf(int keyCode) {
      AppMethodBeat.i(146394);
      String result = "" + encodeBytes(keyCode);
      AppMethodBeat.o(146394);
      return result;
   }

   public static String encodeBytes(int keyCode) {
      AppMethodBeat.i(146395);
      StringBuilder builder = new StringBuilder();
      byte[] buffer = new byte[128];
      // Both handler calls reuse this 128-byte buffer, and each returns the number of bytes it
      // wrote.
      int length = ImeGlobal.imeService.inputHandler.decodeKey((byte)keyCode, buffer);
      int value = 0;

      // entries are separated by commas; bytes of one entry form a big-endian value
      for(int pos = 0; pos < length; ++pos) {
         if (44 == buffer[pos]) {
            builder.append(lookupCode(value));
            builder.append('|');
            value = 0;
         } else {
            value = value << 8 | buffer[pos] & 255;
         }
      }

      // A last entry not ended by a comma is flushed here. An entry of value 0 cannot be told
      // apart from no entry, so it is dropped.
      if (value != 0) {
         builder.append(lookupCode(value));
         builder.append('|');
         value = 0;
      }

      length = ImeGlobal.imeService.inputHandler.encodeKey((byte)keyCode, buffer);

      for(int pos = 0; pos < length; ++pos) {
         if (44 == buffer[pos]) {
            builder.append(lookupCode(value));
            builder.append('|');
            value = 0;
         } else {
            value = value << 8 | buffer[pos] & 255;
         }
      }

      // Unlike the first pass, this flush adds no trailing '|'.
      if (value != 0) {
         builder.append(lookupCode(value));
      }

      String result = builder.toString();
      AppMethodBeat.o(146395);
      return result;
   }

   /**
    * Linear search over the table. A match at position 0 gives 129, 23 gives 152, 24 gives 177 and
    * 61 gives 214. With no match or no table the result is -1, which encodeBytes appends as "-1".
    */
   public static int lookupCode(int value) {
      if (table != null) {
         for(int index = 0; index < table.length; ++index) {
            if (table[index] == value) {
               // the first 24 entries map from 129, the rest from 177
               if (index < 24) {
                  index += 129;
               } else {
                  index += 153;
               }

               return index;
            }
         }
      }

      return -1;
   }

   /**
    * Each CR byte (13) stores the accumulated value in the next slot, and an LF byte (10) resets
    * it. Other bytes shift in big-endian, so 0x41 0x42 CR LF stores 0x4142. More than 62 CRs
    * throws ArrayIndexOutOfBoundsException.
    */
   public static void loadTable(byte[] bytes) {
      table = new int[62];
      int index = 0;
      int value = 0;

      for(int pos = 0; pos < bytes.length; ++pos) {
         if (bytes[pos] == 13) {
            table[index] = value;
            ++index;
         } else if (bytes[pos] == 10) {
            value = 0;
         } else {
            value = value << 8 | bytes[pos] & 255;
         }
      }

   }
}
