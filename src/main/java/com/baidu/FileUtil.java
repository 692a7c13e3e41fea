/*
 * Reads, writes and deletes files by path, and decodes two binary string-table formats into String
 * arrays. Each reader returns null on missing input or on an I/O failure instead of throwing.
 * parseStringTable works on raw bytes that are already loaded. loadStringTable reads an asset
 * through FileUtils8 and then decodes it itself.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil
{
  /**
   * Any existing file is deleted first, then the bytes are written; the result is whatever
   * IoUtils4.writeBytes reports.
   */
  public static final boolean writeFile(String path, byte[] data)
  {
    AppMethodBeat.i(35255);
    File file = new File(path);
    if (file.exists()) {
      file.delete();
    }
    boolean result = IoUtils4.writeBytes(file, data, false);
    AppMethodBeat.o(35255);
    return result;
  }
  
  /**
   * The file is deleted only after a successful read, so on an IOException it stays in place and
   * null is returned.
   */
  public static final byte[] readFile(String path, boolean deleteAfterRead)
  {
    AppMethodBeat.i(35265);
    File file = new File(path);
    if (file.exists()) {
      try
      {
        byte[] data = IoUtils4.readBytes(new FileInputStream(file));
        if (deleteAfterRead) {
          file.delete();
        }
        AppMethodBeat.o(35265);
        return data;
      }
      catch (IOException e)
      {
        AppMethodBeat.o(35265);
        return null;
      }
    }
    AppMethodBeat.o(35265);
    return null;
  }
  
  /**
   * Any exception from the check or the delete is swallowed, so callers never learn whether the
   * file was removed.
   */
  public static final void deleteFile(String path)
  {
    AppMethodBeat.i(35269);
    File file = new File(path);
    try
    {
      if (file.exists()) {
        file.delete();
      }
      AppMethodBeat.o(35269);
      return;
    }
    catch (Exception e)
    {
      AppMethodBeat.o(35269);
    }
  }
  
  /**
   * Splits UTF-16LE text that follows a 2-byte header into CR-terminated lines;
   * a backslash followed by 'n' becomes a newline.
   */
  public static final String[] parseStringTable(byte[] data)
  {
    AppMethodBeat.i(35312);
    String[] lines;
    try
    {
      int length = data.length;
      // One char per two-byte pair is enough room, because escapes and CR skips only ever shrink
      // the output.
      char[] chars = new char[length >> 1];
      int lineCount = 0;
      int charCount = 0;
      for (int i = 2; i < length; i += 2)
      {
        // Little-endian pair: low byte first. For example, bytes 0x41 0x00 give char 0x0041.
        char c = (char)((data[(i + 1)] & 0xFF) << 8 | data[i] & 0xFF);
        if (c != '\r')
        {
          if (c != '\\')
          {
            chars[charCount] = c;
          }
          else
          {
            int next = i + 2;
            if (data[next] == 110)
            {
              chars[charCount] = '\n';
              i = next;
            }
            else
            {
              chars[charCount] = c;
            }
          }
        }
        else
        {
          // Each CR counts as one line and stays in the buffer as a separator for the second pass.
          lineCount++;
          chars[charCount] = c;
          // skip the character that follows the CR
          i += 2;
        }
        charCount++;
      }
      // Only text ended by a CR becomes an entry. Characters after the last CR are counted but not
      // turned into a line.
      lines = new String[lineCount];
      int lineLength = 0;
      int lineIndex = 0;
      int lineStart = 0;
      // Unfilled buffer slots stay '\0', so the scan stops where the decoded text ends. For "ab\r"
      // it emits "ab" when it reaches the CR.
      for (int k = 0; k < chars.length && chars[k] != '\0'; k++)
      {
        if (chars[k] == '\r')
        {
          lines[lineIndex] = new String(chars, lineStart, lineLength);
          lineIndex++;
          lineStart = k + 1;
          lineLength = 0;
        }
        else
        {
          lineLength++;
        }
      }
    }
    catch (Exception e)
    {
      AppMethodBeat.o(35312);
      return null;
    }
    AppMethodBeat.o(35312);
    return lines;
  }
  
  /**
   * Layout: 2-byte little-endian entry count, 1-byte buffer size, then
   * entries of single-byte characters, each prefixed by its length.
   */
  public static String[] loadStringTable(Context context, String name)
  {
    AppMethodBeat.i(35331);
    InputStream stream = FileUtils8.openAsset(context, name, 2);
    if (stream == null)
    {
      AppMethodBeat.o(35331);
      return null;
    }
    byte[] data;
    try
    {
      // A read failure or a null result both end in null, so callers cannot tell a missing asset
      // from a bad one.
      data = IoUtils4.readBytes(stream);
    }
    catch (IOException e)
    {
      AppMethodBeat.o(35331);
      return null;
    }
    if (data == null)
    {
      AppMethodBeat.o(35331);
      return null;
    }
    // The count is read as low byte plus high byte. For example, bytes 0x03 0x00 give 3 entries.
    int count = data[0] & 0xFF | data[1] << 8;
    byte entryLength = data[2];
    String[] result = new String[count];
    // The buffer is sized by the header byte, which has to cover the longest entry.
    char[] chars = new char[entryLength];
    int index = 0;
    int pos = -1;
    for (int i = 3; i < data.length; i++)
    {
      if (pos < 0)
      {
        // A negative pos means a new entry starts here: its length byte is read, and i moves to
        // its first character. For example, bytes 2,'h','i' give "hi".
        entryLength = data[i];
        i++;
        pos = 0;
      }
      chars[pos] = ((char)data[i]);
      if (++pos >= entryLength)
      {
        result[index] = new String(chars, 0, entryLength);
        index++;
        pos = -1;
      }
    }
    AppMethodBeat.o(35331);
    return result;
  }
}
