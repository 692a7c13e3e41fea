/*
 * Parses an INI-like byte format in which each section starts with '[', a three-byte id and a
 * number up to ']', followed by "key = value" lines. Key names are looked up in the static
 * paramsData table, which is read from the "params" asset through appContext on first
 * construction, so setContext must run before the first instance is built. For each known key, the
 * value bytes are left in lineBuffer, and subclasses receive the section id, key index and value
 * length through applyKeyValue or parseRange. During that callback they read the value with
 * parseDecimal, parseHexColor, parseRect or parseIntArray. Static helpers load the raw bytes from
 * assets or files, and load failures can be saved as an info record.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.skinrender.SkinType;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class PathResolver {
   /**
    * The content being parsed; parse sets it and clears it afterwards when asked to release.
    */
   public byte[] data;
   /**
    * The number in the current section header; parse resets it to -1 and parseSection to 0 before
    * reading the digits.
    */
   public int sectionIndex;

   /**
    * Shared by all instances; set through setContext and used for every asset read.
    */
   public static Context appContext = null;
   public byte type = 0;
   /**
    * Key-name table shared by all instances, loaded by the first constructor that finds it null.
    */
   public static byte[] paramsData = null;

   public PathResolver() {
      this(defaultType());
   }

   // Returns the highest number among the "[" headers at line starts whose three-byte id equals sectionId.
   public final int findSectionValue(byte[] bytes, int sectionId) {
      // Starts at 0, so the result is 0 both when no header matches and when matching headers
      // carry no number above 0.
      int best = 0;
      boolean inHeader = false;
      int headerId = 0;
      int idLength = 0;
      int number = 0;

      for (int i = 0; i < bytes.length; ++i) {
         int ch = bytes[i];
         if (inHeader) {
            if (ch >= 48 && ch <= 57) {
               ch -= 48;
               number = number * 10 + ch;
            } else {
               if (ch == 93) {
                  // A closing bracket that does not raise best falls through and ends the header.
                  if (sectionId == headerId && number > best) {
                     inHeader = false;
                     best = number;
                     continue;
                  }
               } else {
                  if (idLength < 3) {
                     // Only the low seven bits of each id byte are packed, eight bits apart, so
                     // the id "abc" becomes 0x616263.
                     headerId = headerId << 8 | ch & 127;
                     ++idLength;
                  }

                  // Once three id bytes are read, a different id ends the header, and later
                  // non-digit bytes of a matching id are skipped. Digits anywhere in the header
                  // add to the number, so "[ab1c2]" reads id "abc" with number 12.
                  if (idLength < 3 || sectionId == headerId) {
                     continue;
                  }
               }

               inHeader = false;
            }
         } else if (ch == 91 && (i == 0 || bytes[i - 1] == 10)) {
            inHeader = true;
            headerId = 0;
            idLength = 0;
            number = 0;
         }
      }

      return best;
   }

   public PathResolver(byte type) {
      if (paramsData == null) {
         paramsData = AssetUtils.readAssetBytes(appContext, "params");
      }

      this.loaded = false;
      this.setType(type);
   }

   public final String buildFileSignature(String path, String detail) {
      // Produces path|name:size|...|detail, listing every entry in the path's parent directory, or
      // "no child" when that directory is empty or cannot be listed; an empty path gives just "|"
      // and detail. For "d/a.ini" in a directory holding only a 10-byte a.ini:
      // "d/a.ini|a.ini:10|detail".
      StringBuilder builder = new StringBuilder(path);
      builder.append("|");
      if (!TextUtils.isEmpty(path)) {
         boolean listed = false;
         File parentFile = (new File(path)).getParentFile();
         if (parentFile != null) {
            File[] files = parentFile.listFiles();
            if (files != null && files.length > 0) {
               for (File file : files) {
                  builder.append(file.getName());
                  builder.append(":");
                  builder.append(file.length());
                  builder.append("|");
               }

               listed = true;
            }
         }

         if (!listed) {
            builder.append("no child");
            builder.append("|");
         }
      }

      return builder.append(detail).toString();
   }

   public final void applyValue(int section, int key, int number, int length) {
      // Keys without a trailing number (number 0) go straight to applyKeyValue; numbered keys go
      // to parseRange, which subclasses can override.
      if (number <= 0) {
         this.applyKeyValue(section, key, length);
      } else {
         this.parseRange(section, key, number, length);
      }

   }

   /**
    * Hook called after a section header with the offset just past ']' and the section end;
    * returning true drops the section's key lines, although onSectionStart has already run.
    */
   public boolean shouldSkip(int section, int offset, int end) {
      return false;
   }

   // Splits the comma-separated numbers in the line buffer; a '-' anywhere in a number makes it negative.
   public final int[] parseIntArray(int length, int count) {
      // count must exceed the number of commas or the store throws ArrayIndexOutOfBoundsException;
      // slots with no number stay 0, so "3,-4" with count 4 gives {3, -4, 0, 0}.
      int[] values = new int[count];
      int index = 0;
      boolean negative = false;
      int value = 0;

      for (int i = 0; i < length; ++i) {
         if (this.lineBuffer[i] == 45) {
            negative = true;
         }

         if (this.lineBuffer[i] == 44) {
            if (negative) {
               value = -value;
               negative = false;
            }

            values[index] = value;
            ++index;
            value = 0;
         } else if (48 <= this.lineBuffer[i] && this.lineBuffer[i] <= 57) {
            // Bytes other than digits, commas and '-' are ignored.
            value = value * 10 + this.lineBuffer[i] - 48;
         }
      }

      values[index] = negative ? -value : value;
      return values;
   }

   // Reads "left,top,width,height" from the line buffer.
   public final Rect parseRect(int length) {
      int[] values = this.parseIntArray(length, 4);
      // Width and height are added to the origin: "10,20,30,40" gives Rect(10, 20, 40, 60).
      return new Rect(values[0], values[1], values[0] + values[2], values[1] + values[3]);
   }

   public final int parseDecimal(int length) {
      int value = 0;

      // Non-digits are skipped rather than ending the number, so "1a2" gives 12 and a '-' sign is
      // lost.
      for (byte i = 0; i < length; ++i) {
         if (48 <= this.lineBuffer[i] && this.lineBuffer[i] <= 57) {
            value = value * 10 + (this.lineBuffer[i] & 15);
         }
      }

      return value;
   }

   public void onError(Exception e) {
   }

   public final int parseHexColor(int length) {
      int color = 0;

      for (byte i = 0; i < length; ++i) {
         byte ch = this.lineBuffer[i];
         int shifted;
         // For 'A'-'F' and 'a'-'f' the low four bits are 1-6, so adding 9 yields 10-15; 'F' gives
         // 6 + 9 = 15.
         if (ch >= 65 && ch <= 70) {
            shifted = (color << 4) + 9;
         } else if (ch >= 97 && ch <= 102) {
            shifted = (color << 4) + 9;
         } else {
            if (ch < 48 || ch > 57) {
               // Parsing stops at the first byte that is not a hex digit, so the digits must start
               // at buffer index 0.
               break;
            }

            shifted = color << 4;
         }

         // Example: "ff0000" builds 0xFF0000, whose top byte is 0, so it is returned as
         // 0xFFFF0000; an explicit "00" alpha is made opaque in the same way.
         color = shifted + (ch & 15);
      }

      // a color without alpha is made opaque
      return (color & -16777216) == 0 ? color | -16777216 : color;
   }

   public static final long parseLong(byte[] bytes, int length) {
      // Same digit rule as parseDecimal, applied to any array and producing a long.
      long value = 0L;

      for (int i = 0; i < length; ++i) {
         if (48 <= bytes[i] && bytes[i] <= 57) {
            value = value * 10L + (long)(bytes[i] & 15);
         }
      }

      return value;
   }

   // Splits the content at '[' found at line starts and parses each section.
   public final void parse(byte[] bytes, boolean release) {
      try {
         this.data = bytes;
         int length = bytes.length;
         this.sectionIndex = -1;
         int start = 0;
         boolean first = true;

         // The first '[' opens a section wherever it is, and bytes before it are ignored; a later
         // '[' starts a new section only when the previous byte is in 0..10, which includes '\n'.
         for (int i = 0; i < length; ++i) {
            if (bytes[i] == 91) {
               if (first) {
                  start = i + 1;
                  first = false;
               } else if (bytes[i - 1] >= 0 && bytes[i - 1] <= 10) {
                  if (i > start) {
                     this.parseSection(start, i);
                  }

                  start = i + 1;
               }
            }
         }

         if (length > start) {
            this.parseSection(start, length);
         }

         // loaded is true only if every section parsed without an exception; otherwise the
         // exception is passed to onError.
         this.loaded = true;
      } catch (Exception e) {
         this.loaded = false;
         this.onError(e);
      }

      // lineBuffer is valid only during the parse callbacks.
      this.lineBuffer = null;
      if (release) {
         this.data = null;
      }

   }

   public void parseRange(int section, int key, int number, int length) {
      // By default a numbered key is handled like a plain one.
      this.applyKeyValue(section, key, length);
   }

   public static byte[] loadBytes(byte source, String path, byte type) throws Exception {
      byte[] bytes;
      // Source 0 reads an asset and any other value reads a file; both add the type suffix to the
      // path first.
      if (source == 0) {
         bytes = AssetUtils.openAssetBytes(appContext, SkinResourcePaths.appendTypeSuffix(path, type), 2);
      } else {
         bytes = readFile(SkinResourcePaths.appendTypeSuffix(path, type));
      }

      return bytes;
   }

   public static byte[] tryLoadBytes(byte source, String path, byte type) {
      byte[] bytes;
      try {
         bytes = loadBytes(source, path, type);
      } catch (Exception e) {
         // Any failure, including a missing file, gives null.
         bytes = null;
      }

      return bytes;
   }

   public static byte[] readFile(String path) throws IOException {
      File file = new File(path);
      if (file.exists()) {
         // The array is sized by the file's length and filled completely; the stream is closed
         // even when reading fails.
         try (DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
            byte[] bytes = new byte[(int) file.length()];
            stream.readFully(bytes);
            return bytes;
         }
      } else {
         // A missing path throws rather than returning null; tryLoadBytes turns this into null.
         throw new FileNotFoundException("file not exit: " + path);
      }
   }

   public byte[] loadAsset(Context context, String path) {
      byte[] bytes;
      try {
         bytes = AssetUtils.openAssetBytes(context, path, 2);
      } catch (Exception e) {
         // On failure, the sibling listing and the stack trace replace the stored info record, and
         // null is returned.
         String signature = buildFileSignature(path, Log.getStackTraceString(e));
         this.recordInfo(signature, false);
         bytes = null;
      }

      return bytes;
   }

   public void recordInfo(String info, boolean append) {
      if (!TextUtils.isEmpty(info)) {
         try {
            if (append) {
               String previous = SettingsManager2.getInstance().getInfoRecord();
               // New info goes first: recording "b" after "a" stores "b|a".
               SettingsManager2.getInstance().setInfoRecord(info + "|" + previous);
            } else {
               SettingsManager2.getInstance().setInfoRecord(info);
            }
         } catch (Exception e) {
            // Failures here are logged and not rethrown.
            Logger5.e("IniLoader", e.getMessage());
         }

      }
   }


   public static void setContext(Context context) {
      if (context != null) {
         // Stores the application context rather than the one passed in; a null argument leaves
         // the previous value.
         appContext = context.getApplicationContext();
      }

   }

   public static byte defaultType() {
      PrimarySkinTypeSource primary = SettingsManager2.getInstance().getPrimarySkinTypeSource();
      SecondarySkinTypeSource secondary = SettingsManager2.getInstance().getSecondarySkinTypeSource();
      byte result;
      // The first non-negative type wins, primary source before secondary; with neither, the
      // default skin and the SKIN_APPEARANCE type both give 0, and anything else gives 1.
      if (primary != null && primary.getSkinType() >= 0) {
         result = primary.getSkinType();
      } else if (secondary != null && secondary.getSkinType() >= 0) {
         result = secondary.getSkinType();
      } else if (SettingsManager2.getInstance().isUsingDefaultSkin()) {
         result = 0;
      } else if (SettingsManager2.getInstance().getSkinType() == SkinType.SKIN_APPEARANCE) {
         result = 0;
      } else {
         result = 1;
      }

      return result;
   }

   public void setType(byte type) {
      this.type = type;
   }

   // Parses one section: a three-byte id and a number up to ']', then "key = value" lines.
   public final void parseSection(int start, int end) {
      // Sections shorter than five bytes are skipped without calling onSectionStart.
      if (start + 5 > end) {
         return;
      }

      byte[] bytes = this.data;
      // The first three bytes form the id passed to the callbacks.
      int sectionId = bytes[start] << 16 | bytes[start + 1] << 8 | bytes[start + 2];
      int keyNumber = 0;
      this.sectionIndex = 0;

      int pos;
      for (pos = start + 3; pos < end; ++pos) {
         byte ch = this.data[pos];
         if (ch == 93) {
            break;
         }

         // Digits before ']' form sectionIndex; other bytes are ignored.
         if (ch >= 48 && ch <= 57) {
            this.sectionIndex = this.sectionIndex * 10 + (ch & 15);
         }
      }

      // onSectionStart runs before shouldSkip, so it sees skipped sections too.
      this.onSectionStart(sectionId);
      ++pos;
      if (this.shouldSkip(sectionId, pos, end)) {
         return;
      }

      // An optional CR and then LF after the header are skipped.
      if (pos < end && this.data[pos] == 13) {
         ++pos;
      }

      if (pos < end && this.data[pos] == 10) {
         ++pos;
      }

      // A fresh 64-byte buffer is made for each section; bytes beyond 64 in a key or value are
      // dropped.
      this.lineBuffer = new byte[64];
      int paramsLength = paramsData.length;
      boolean keyHasDigits = false;
      int bufferLength = 0;
      int keyIndex = 0;
      int matched = 0;
      int remaining = 0;
      boolean inKey = true;

      for (; pos < end; ++pos) {
         byte ch = this.data[pos];
         // A line ends at '\n' or at the section's last byte, and both cases go to the else
         // branch.
         if (ch != 10 && pos + 1 < end) {
            if (ch == 61 && inKey) {
               // the digits of a numbered key are not part of its name
               if (keyHasDigits) {
                  // "icon12 = 5" leaves the name "icon" in the buffer and keyNumber 12.
                  int keyLength = bufferLength;
                  for (; keyLength > 0; --keyLength) {
                     if (this.lineBuffer[keyLength - 1] < 48 || this.lineBuffer[keyLength - 1] > 57) {
                        break;
                     }
                  }

                  bufferLength = keyLength;
               }

               // from offset 3, paramsData holds length-prefixed key names; a key's index is its position there
               int entry = 0;
               // Each entry is a length byte followed by that many name bytes. An entry whose
               // length equals the key's is compared byte by byte; on a mismatch or a different
               // length, the rest of the entry is skipped. keyIndex is the 1-based entry number
               // and stays 0 for an unknown key, whose value is then dropped. With entries "w"
               // then "h", key "h" gets 2.
               for (int i = 3; i < paramsLength; ++i) {
                  if (remaining == 0) {
                     remaining = paramsData[i];
                     ++entry;
                     if (bufferLength == remaining) {
                        matched = 0;
                        continue;
                     }
                  } else {
                     --remaining;
                     if (paramsData[i] == this.lineBuffer[matched]) {
                        ++matched;
                        if (remaining == 0) {
                           keyIndex = entry;
                           break;
                        }

                        continue;
                     }
                  }

                  i += remaining;
                  remaining = 0;
               }

               inKey = false;
               bufferLength = 0;
               continue;
            }

            if (inKey) {
               // Key bytes at or below 32 are dropped, including the negative bytes of multi-byte
               // characters.
               if (ch <= 32 || bufferLength >= 64) {
                  continue;
               }

               if (ch >= 48 && ch <= 57) {
                  keyNumber = keyNumber * 10 + (ch & 15);
                  keyHasDigits = true;
               } else if (keyHasDigits) {
                  // Only a trailing run of digits counts: "a1b2" gives keyNumber 2.
                  keyNumber = 0;
                  keyHasDigits = false;
               }

               this.lineBuffer[bufferLength] = ch;
            } else if (ch == 32) {
               // spaces are kept inside a value but not before it
               if (bufferLength <= 0 || bufferLength >= 64) {
                  continue;
               }

               this.lineBuffer[bufferLength] = ch;
            } else {
               // Control bytes and CR are dropped from values, while negative bytes are kept.
               if (ch <= 32 && ch >= 0 || bufferLength >= 64) {
                  continue;
               }

               this.lineBuffer[bufferLength] = ch;
            }

            ++bufferLength;
         } else {
            if (pos + 1 >= end) {
               // On the section's last byte, a line still in its key is dropped, and a value keeps
               // that byte when it is visible.
               if (inKey) {
                  keyIndex = 0;
               } else if ((ch > 32 || ch < 0) && bufferLength < 64) {
                  this.lineBuffer[bufferLength] = ch;
                  ++bufferLength;
               }
            }

            // Only a known key with a non-empty value is applied; all line state then resets for
            // the next line.
            if (keyIndex > 0 && bufferLength > 0) {
               this.applyValue(sectionId, keyIndex, keyNumber, bufferLength);
            }

            inKey = true;
            keyNumber = 0;
            bufferLength = 0;
            keyIndex = 0;
         }
      }
   }

   /**
    * Called with the section id before any key of that section.
    */
   public abstract void onSectionStart(int section);

   /**
    * Receives the section id, the key's table index and how many value bytes lineBuffer holds.
    */
   public abstract void applyKeyValue(int section, int key, int length);

   public byte[] lineBuffer;
   /**
    * True after a parse that raised no exception.
    */
   public boolean loaded;

}
