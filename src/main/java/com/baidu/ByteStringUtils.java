/*
 * Checks and measures UTF-8 byte arrays, parses single hex digits, and copies a ByteString's bytes
 * into an okio Buffer. computeUtf8PrefixLength decodes UTF-8 by hand, counting code points and the
 * UTF-16 chars they need, and utf8PrefixLength and hexValue wrap other methods here in an
 * AppMethodBeat.i and AppMethodBeat.o pair with a matching number. The methods share no mutable
 * state apart from the public static table that getHEX_DIGITS returns.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import okio.Buffer;
import okio.ByteString;

public final class ByteStringUtils
{
  /**
   * A sixteen-entry char table written as numeric code units; getHEX_DIGITS returns this same
   * array, so a write through either reference is seen by every caller.
   */
  public static final char[] HEX_DIGITS = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102 };

  // Returns the UTF-16 length of the first paramInt code points, or -1 on malformed UTF-8 or control characters
  public static final int computeUtf8PrefixLength(byte[] paramArrayOfByte, int paramInt)
  {
    // index is the next byte, codePointCount the code points accepted so far and charCount the
    // UTF-16 units they fill. The count check always runs before any rejection, so once paramInt
    // code points are read the result is charCount even if malformed bytes follow. A paramInt of 0
    // or an empty array gives 0, and a paramInt above the number of code points gives the char
    // length of the whole array.
    int length = paramArrayOfByte.length;
    int index = 0;
    int charCount = 0;
    int codePointCount = 0;
    while (index < length)
    {
      byte b = paramArrayOfByte[index];
      int width = 1;
      // A non-negative byte is a one-byte code point and one char; values 0 to 31 other than line
      // feed and carriage return, and 127, give -1.
      if (b >= 0)
      {
        int nextCount = codePointCount + 1;
        if (codePointCount == paramInt) {
          return charCount;
        }
        if (((b != 10) && (b != 13) && (((b >= 0) && (31 >= b)) || ((127 <= b) && (159 >= b)))) || (b == 65533)) {
          return -1;
        }
        index++;
        int runCharCount = charCount + (b < 65536 ? 1 : 2);
        int runCount;
        // Consume the following ASCII bytes in one pass
        while (true)
        {
          // runCount and runCharCount advance together through the ASCII run, which ends at the
          // array's end or at the first negative byte. For example, "ab" followed by a negative
          // byte leaves codePointCount 2 and charCount 2, and the outer loop resumes at that byte.
          runCount = nextCount;
          if ((index >= length) || (paramArrayOfByte[index] < 0)) {
            break;
          }
          byte next = paramArrayOfByte[index];
          nextCount = runCount + 1;
          if (runCount == paramInt) {
            return runCharCount;
          }
          if (((next != 10) && (next != 13) && (((next >= 0) && (31 >= next)) || ((127 <= next) && (159 >= next)))) || (next == 65533)) {
            return -1;
          }
          runCharCount += next < 65536 ? 1 : 2;
          index++;
        }
        codePointCount = runCount;
        charCount = runCharCount;
        continue;
      }
      int nextCount;
      // Shifting the signed lead byte right by 5 gives -2 only for the pattern 110xxxxx, so this
      // branch decodes two-byte sequences. The shifts by 4 and by 3 below select the 1110xxxx and
      // 11110xxx lead bytes.
      if (b >> 5 == -2)
      {
        int last = index + 1;
        // A sequence cut off by the end of the array is invalid. Like every failure below, it
        // still returns charCount if paramInt code points were already counted.
        if (length <= last)
        {
          if (codePointCount == paramInt) {
            return charCount;
          }
          return -1;
        }
        byte byte1 = paramArrayOfByte[index];
        byte byte2 = paramArrayOfByte[last];
        if ((byte2 & 0xC0) != 128)
        {
          if (codePointCount == paramInt) {
            return charCount;
          }
          return -1;
        }
        // The XOR constant removes the sign-extended lead bits and the continuation marker in one
        // step. Example: lead byte 0xC3 and continuation 0xA9 give 0xFFFFF0C0 ^ 0xFFFFFFA9 ^ 0xF80
        // = 0xE9, which is 233 and one char.
        int codePoint = byte2 ^ 0xF80 ^ byte1 << 6;
        // A value below 128 fits in one byte, so its two-byte form is an overlong encoding; the
        // limits 2048 and 65536 reject overlong three- and four-byte forms in the same way.
        if (codePoint < 128)
        {
          if (codePointCount == paramInt) {
            return charCount;
          }
          return -1;
        }
        nextCount = codePointCount + 1;
        if (codePointCount == paramInt) {
          return charCount;
        }
        if (((codePoint != 10) && (codePoint != 13) && (((codePoint >= 0) && (31 >= codePoint)) || ((127 <= codePoint) && (159 >= codePoint)))) || (codePoint == 65533)) {
          return -1;
        }
        if (codePoint >= 65536) {
          width = 2;
        }
        charCount += width;
        index += 2;
      }
      else if (b >> 4 == -2)
      {
        int last = index + 2;
        if (length <= last)
        {
          if (codePointCount == paramInt) {
            return charCount;
          }
          return -1;
        }
        byte byte1 = paramArrayOfByte[index];
        byte byte2 = paramArrayOfByte[index + 1];
        if ((byte2 & 0xC0) != 128)
        {
          if (codePointCount == paramInt) {
            return charCount;
          }
          return -1;
        }
        byte byte3 = paramArrayOfByte[last];
        if ((byte3 & 0xC0) != 128)
        {
          if (codePointCount == paramInt) {
            return charCount;
          }
          return -1;
        }
        int codePoint = byte3 ^ 0xFFFE1F80 ^ byte2 << 6 ^ byte1 << 12;
        if (codePoint < 2048)
        {
          if (codePointCount == paramInt) {
            return charCount;
          }
          return -1;
        }
        // Values 55296 to 57343 are UTF-16 surrogate halves and are rejected as encoded code
        // points; 1114111 below is the largest code point.
        if ((55296 <= codePoint) && (57343 >= codePoint))
        {
          if (codePointCount == paramInt) {
            return charCount;
          }
          return -1;
        }
        nextCount = codePointCount + 1;
        if (codePointCount == paramInt) {
          return charCount;
        }
        if (((codePoint != 10) && (codePoint != 13) && (((codePoint >= 0) && (31 >= codePoint)) || ((127 <= codePoint) && (159 >= codePoint)))) || (codePoint == 65533)) {
          return -1;
        }
        if (codePoint >= 65536) {
          width = 2;
        }
        charCount += width;
        index += 3;
      }
      else
      {
        if (b >> 3 != -2)
        {
          if (codePointCount == paramInt) {
            return charCount;
          }
          return -1;
        }
        int last = index + 3;
        if (length <= last)
        {
          if (codePointCount == paramInt) {
            return charCount;
          }
          return -1;
        }
        byte byte1 = paramArrayOfByte[index];
        byte byte2 = paramArrayOfByte[index + 1];
        if ((byte2 & 0xC0) != 128)
        {
          if (codePointCount == paramInt) {
            return charCount;
          }
          return -1;
        }
        byte byte3 = paramArrayOfByte[index + 2];
        if ((byte3 & 0xC0) != 128)
        {
          if (codePointCount == paramInt) {
            return charCount;
          }
          return -1;
        }
        byte byte4 = paramArrayOfByte[last];
        if ((byte4 & 0xC0) != 128)
        {
          if (codePointCount == paramInt) {
            return charCount;
          }
          return -1;
        }
        int codePoint = byte4 ^ 0x381F80 ^ byte3 << 6 ^ byte2 << 12 ^ byte1 << 18;
        if (codePoint > 1114111)
        {
          if (codePointCount == paramInt) {
            return charCount;
          }
          return -1;
        }
        if ((55296 <= codePoint) && (57343 >= codePoint))
        {
          if (codePointCount == paramInt) {
            return charCount;
          }
          return -1;
        }
        if (codePoint < 65536)
        {
          if (codePointCount == paramInt) {
            return charCount;
          }
          return -1;
        }
        nextCount = codePointCount + 1;
        if (codePointCount == paramInt) {
          return charCount;
        }
        if (((codePoint != 10) && (codePoint != 13) && (((codePoint >= 0) && (31 >= codePoint)) || ((127 <= codePoint) && (159 >= codePoint)))) || (codePoint == 65533)) {
          return -1;
        }
        // Four-byte code points are all at least 65536, so each adds a surrogate pair of two
        // chars.
        if (codePoint >= 65536) {
          width = 2;
        }
        charCount += width;
        index += 4;
      }
      codePointCount = nextCount;
    }
    return charCount;
  }

  public static final char[] getHEX_DIGITS()
  {
    return HEX_DIGITS;
  }

  public static final int hexDigitValue(char paramChar)
  {
    // Maps '0'-'9' to 0-9, and 'a'-'f' or 'A'-'F' to 10-15 by subtracting the range's first char
    // and adding 10. For example, 'c' gives 99 - 97 + 10 = 12, and so does 'C' with 67 - 65 + 10.
    // Any other char throws IllegalArgumentException.
    AppMethodBeat.i(61636);
    int i;
    if (('0' > paramChar) || ('9' < paramChar))
    {
      int base = 'a';
      if (('a' > paramChar) || ('f' < paramChar))
      {
        base = 'A';
        if (('A' > paramChar) || ('F' < paramChar))
        {
          IllegalArgumentException localIllegalArgumentException = new IllegalArgumentException("Unexpected hex digit: " + paramChar);
          // Called before the throw, so the failing exit is also matched to this method's
          // AppMethodBeat.i(61636).
          AppMethodBeat.o(61636);
          throw localIllegalArgumentException;
        }
      }
      i = paramChar - base + 10;
    }
    else
    {
      i = paramChar - '0';
    }
    AppMethodBeat.o(61636);
    return i;
  }

  public static final int hexValue(char paramChar)
  {
    AppMethodBeat.i(62040);
    // Gives the same result, and throws the same exception, as hexDigitValue.
    int i = hexDigitValue(paramChar);
    AppMethodBeat.o(62040);
    return i;
  }

  public static final int utf8PrefixLength(byte[] paramArrayOfByte, int paramInt)
  {
    AppMethodBeat.i(62043);
    // The parameter is reused to hold the result, which is a char count or -1.
    paramInt = computeUtf8PrefixLength(paramArrayOfByte, paramInt);
    AppMethodBeat.o(62043);
    return paramInt;
  }

  public static final void writeByteString(ByteString paramByteString, Buffer paramBuffer, int paramInt1, int paramInt2)
  {
    AppMethodBeat.i(61620);
    Preconditions4.checkNotNull(paramByteString, "$this$commonWrite");
    Preconditions4.checkNotNull(paramBuffer, "buffer");
    // paramInt1 is the offset into the copied bytes and paramInt2 the number written, as in
    // Buffer.write(byte[], int, int). A range past the end of the array fails inside that call.
    paramBuffer.write(paramByteString.toByteArray(), paramInt1, paramInt2);
    AppMethodBeat.o(61620);
  }
}
