/*
 * Static helpers: the MD5 hex of a package's first signing certificate, rounded dp-to-pixel
 * conversion, parsing of a query string into a Bundle, and padded Base64 encoding. encodeTable and
 * decodeTable are built once in the static initializer. base64Encode maps each 6-bit value to a
 * character through encodeTable, and decodeTable maps ASCII codes back to 6-bit values.
 */
package com.baidu;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class Base64Utils {
    /**
     * Entry v is the character for 6-bit value v; for example 0 gives 'A', 26 gives 'a' and 52
     * gives '0'.
     */
    public static char[] encodeTable;
    /**
     * 256 entries indexed by a byte's unsigned value. Alphabet characters map to 0..63 and every
     * other byte maps to -1. For example 'a' (97) gives 26, '0' (48) gives 52, '+' (43) gives 62
     * and '/' (47) gives 63.
     */
    public static byte[] decodeTable;

    static {
        AppMethodBeat.i(113889);
        encodeTable = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
        decodeTable = new byte[256];
        int i = 0;
        while (true) {
            byte[] bArr = decodeTable;
            if (i >= bArr.length) {
                break;
            }
            bArr[i] = -1;
            i++;
        }
        for (int i2 = 65; i2 <= 90; i2++) {
            decodeTable[i2] = (byte) (i2 - 65);
        }
        for (int i3 = 97; i3 <= 122; i3++) {
            decodeTable[i3] = (byte) ((i3 + 26) - 97);
        }
        for (int i4 = 48; i4 <= 57; i4++) {
            decodeTable[i4] = (byte) ((i4 + 52) - 48);
        }
        decodeTable[43] = 62;
        decodeTable[47] = 63;
        AppMethodBeat.o(113889);
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES. The method returns null when the package is
     * missing, when it has no signatures, or when any exception occurs. Only the first signature
     * is hashed.
     */
    public static String getSignatureHash(Context context, String str) {
        AppMethodBeat.i(113846);
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(str, 64);
            if (packageInfo != null && packageInfo.signatures != null) {
                Signature[] signatureArr = packageInfo.signatures;
                if (signatureArr.length > 0) {
                    String md5Hex = Md5Utils.md5Hex(signatureArr[0].toByteArray());
                    AppMethodBeat.o(113846);
                    return md5Hex;
                }
            }
            AppMethodBeat.o(113846);
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            AppMethodBeat.o(113846);
            return null;
        } catch (Exception e2) {
            e2.printStackTrace();
            AppMethodBeat.o(113846);
            return null;
        }
    }

    public static int dpToPx(int i, Context context) {
        AppMethodBeat.i(113852);
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        int i2 = (int) ((i * context.getResources().getDisplayMetrics().density) + 0.5f);
        AppMethodBeat.o(113852);
        return i2;
    }

    /**
     * Null input gives an empty Bundle. "k=v" stores the decoded key and value. A bare "k", or
     * "k=" (split drops the trailing empty part), stores an empty value. A piece with two or more
     * '=' yields three or more parts and is skipped. A repeated key keeps its last value.
     */
    public static Bundle parseQuery(String str) {
        AppMethodBeat.i(113862);
        Bundle bundle = new Bundle();
        if (str != null) {
            for (String str2 : str.split("&")) {
                String[] split = str2.split("=");
                try {
                    if (split.length == 2) {
                        bundle.putString(URLDecoder.decode(split[0], "UTF-8"), URLDecoder.decode(split[1], "UTF-8"));
                    } else if (split.length == 1) {
                        bundle.putString(URLDecoder.decode(split[0], "UTF-8"), "");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        AppMethodBeat.o(113862);
        return bundle;
    }

    /**
     * The output length is ((n + 2) / 3) * 4 bytes, so 4 input bytes give 8 output characters.
     * Each pass packs up to three bytes into a 24-bit value, with zeros for missing bytes. It
     * writes the four output characters from last to first, shifting right by 6 bits each time.
     */
    public static byte[] base64Encode(byte[] bArr) {
        boolean hasSecond;
        boolean hasThird;
        byte[] bArr2 = new byte[((bArr.length + 2) / 3) * 4];
        int i = 0;
        int i2 = 0;
        while (i < bArr.length) {
            int i3 = (bArr[i] & 255) << 8;
            int i4 = i + 1;
            if (i4 < bArr.length) {
                i3 |= bArr[i4] & 255;
                hasSecond = true;
            } else {
                hasSecond = false;
            }
            int i5 = i3 << 8;
            int i6 = i + 2;
            if (i6 < bArr.length) {
                i5 |= bArr[i6] & 255;
                hasThird = true;
            } else {
                hasThird = false;
            }
            // Worked example for the single byte 0x4D: the packed value is 0x4D0000 and both flags
            // are false, so the last two characters are padding. 0x4D0000 >> 12 is 0x4D0; its low
            // 6 bits are 16, giving 'Q', and shifting once more gives 19, giving 'T'. The result
            // is "TQ==".
            int i7 = i2 + 3;
            char[] cArr = encodeTable;
            // Index 64 is the '=' padding character
            bArr2[i7] = (byte) cArr[hasThird ? i5 & 63 : 64];
            int i8 = i5 >> 6;
            bArr2[i2 + 2] = (byte) cArr[hasSecond ? i8 & 63 : 64];
            int i9 = i8 >> 6;
            bArr2[i2 + 1] = (byte) cArr[i9 & 63];
            bArr2[i2 + 0] = (byte) cArr[(i9 >> 6) & 63];
            i += 3;
            i2 += 4;
        }
        return bArr2;
    }
}
