/*
 * Exposes AES, RSA and Base64 operations implemented in a native library that the static
 * initializer loads once per class. Each public wrapper calls one native method and turns any
 * Exception or Error into a fallback: null for byte results, false for ChiperInit and 0 for the
 * version. The String overloads convert through a caller-named charset around the byte forms. Each
 * instance also owns a SHA-1 MessageDigest created in the constructor, used for hashing and
 * compared with MessageDigest.isEqual.
 */
package com.baidu.util;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ChiperEncrypt {
    public static final String HASH_SHA1_ALGLRITHM = "SHA-1";
    /**
     * Stays null when the platform offers no SHA-1 provider, and encryptBySHA1 then returns null
     * for every input.
     */
    public MessageDigest sha1Util = null;

    private final native byte[] nativeAESB64Decrypt(byte[] bArr);

    private final native byte[] nativeAESB64Encrypt(byte[] bArr);

    private final native byte[] nativeAESB64EncryptV2(byte[] bArr);

    private final native byte[] nativeAESDecrypt(byte[] bArr);

    private final native byte[] nativeAESEncrypt(byte[] bArr);

    private final native byte[] nativeAESEncryptV2(byte[] bArr);

    private final native void nativeChiperDestroy();

    private final native int nativeChiperGetVersion();

    private final native boolean nativeChiperInit();

    private final native byte[] nativeRSADecrypt(byte[] bArr);

    private final native byte[] nativeRSAEncrypt(byte[] bArr);

    private final native byte[] nativeRSAPrivateEncrypt(byte[] bArr);

    public static final native byte[] nativeB64Decode(byte[] bArr);

    public static final native byte[] nativeB64Encode(byte[] bArr);

    public static final native int nativeB64GetVersion();

    static {
        AppMethodBeat.i(32900);
        // A load failure is swallowed so that the class still initializes; each later native call
        // then throws UnsatisfiedLinkError, which the wrappers catch as Error and replace with
        // their fallback value.
        try {
            System.loadLibrary("chiperencoder_v1_2_1");
        } catch (Exception e) {
        } catch (Error e2) {
        }
        AppMethodBeat.o(32900);
    }

    public ChiperEncrypt() {
        AppMethodBeat.i(32902);
        // The digest must exist before encryptBySHA1 is called, so it is created during
        // construction.
        initSha1Param();
        AppMethodBeat.o(32902);
    }

    private void initSha1Param() {
        AppMethodBeat.i(32905);
        try {
            this.sha1Util = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            this.sha1Util = null;
        }
        AppMethodBeat.o(32905);
    }

    public final synchronized boolean ChiperInit() {
        boolean z = false;
        // This is the same monitor the synchronized modifier already holds, so the lock simply
        // nests; ChiperInit and ChiperDestroy never overlap on one instance.
        synchronized (this) {
            AppMethodBeat.i(32909);
            try {
                // If the native call throws, z keeps false, so callers cannot tell a failed init
                // from a native refusal.
                z = nativeChiperInit();
            } catch (Exception e) {
            } catch (Error e2) {
            }
            AppMethodBeat.o(32909);
        }
        return z;
    }

    public final synchronized void ChiperDestroy() {
        AppMethodBeat.i(32912);
        try {
            nativeChiperDestroy();
        } catch (Exception e) {
        } catch (Error e2) {
        }
        AppMethodBeat.o(32912);
    }

    public final int ChiperGetVersion() {
        AppMethodBeat.i(32914);
        // 0 is returned both for a failing native call and for a native version of 0.
        int i = 0;
        try {
            i = nativeChiperGetVersion();
        } catch (Exception e) {
        } catch (Error e2) {
        }
        AppMethodBeat.o(32914);
        return i;
    }

    public final byte[] AESEncrypt(byte[] bArr) {
        AppMethodBeat.i(32917);
        // Null is the failure signal for each AES and RSA wrapper, including when the native
        // library is missing.
        byte[] b = null;
        try {
            b = nativeAESEncrypt(bArr);
        } catch (Exception e) {
        } catch (Error e2) {
        }
        AppMethodBeat.o(32917);
        return b;
    }

    public final byte[] AESEncryptV2(byte[] bArr) {
        AppMethodBeat.i(32919);
        byte[] b = null;
        try {
            b = nativeAESEncryptV2(bArr);
        } catch (Exception e) {
        } catch (Error e2) {
        }
        AppMethodBeat.o(32919);
        return b;
    }

    public final byte[] AESDecrypt(byte[] bArr) {
        AppMethodBeat.i(32921);
        byte[] b = null;
        try {
            b = nativeAESDecrypt(bArr);
        } catch (Exception e) {
        } catch (Error e2) {
        }
        AppMethodBeat.o(32921);
        return b;
    }

    public final String AESB64Encrypt(String str, String str2) {
        String str3 = null;
        AppMethodBeat.i(32925);
        // Null or empty text and a null charset yield null without calling the native code.
        if (str != null && str.length() > 0 && str2 != null) {
            try {
                byte[] AESB64Encrypt = AESB64Encrypt(str.getBytes(str2));
                if (AESB64Encrypt != null) {
                    // The native output bytes are decoded with the same charset as the input; if
                    // the byte overload returned null, the result stays null.
                    str3 = new String(AESB64Encrypt, str2);
                }
            } catch (Exception e) {
            }
        }
        AppMethodBeat.o(32925);
        return str3;
    }

    public final byte[] AESB64Encrypt(byte[] bArr) {
        AppMethodBeat.i(32923);
        byte[] b = null;
        try {
            b = nativeAESB64Encrypt(bArr);
        } catch (Exception e) {
        } catch (Error e2) {
        }
        AppMethodBeat.o(32923);
        return b;
    }

    public final String AESB64EncryptV2(String str, String str2) {
        String str3 = null;
        AppMethodBeat.i(32930);
        if (str != null && str.length() > 0 && str2 != null) {
            try {
                byte[] AESB64EncryptV2 = AESB64EncryptV2(str.getBytes(str2));
                if (AESB64EncryptV2 != null) {
                    str3 = new String(AESB64EncryptV2, str2);
                }
            } catch (Exception e) {
            }
        }
        AppMethodBeat.o(32930);
        return str3;
    }

    public final byte[] AESB64EncryptV2(byte[] bArr) {
        AppMethodBeat.i(32928);
        byte[] b = null;
        try {
            b = nativeAESB64EncryptV2(bArr);
        } catch (Exception e) {
        } catch (Error e2) {
        }
        AppMethodBeat.o(32928);
        return b;
    }

    public final String AESB64Decrypt(String str, String str2) {
        String str3 = null;
        AppMethodBeat.i(32932);
        if (str != null && str.length() > 0 && str2 != null) {
            try {
                // The encoded text is turned into bytes with the caller's charset before the
                // native decrypt, and the plaintext is decoded back with that charset.
                byte[] AESB64Decrypt = AESB64Decrypt(str.getBytes(str2));
                if (AESB64Decrypt != null) {
                    str3 = new String(AESB64Decrypt, str2);
                }
            } catch (Exception e) {
            }
        }
        AppMethodBeat.o(32932);
        return str3;
    }

    public final byte[] AESB64Decrypt(byte[] bArr) {
        AppMethodBeat.i(32931);
        byte[] b = null;
        try {
            b = nativeAESB64Decrypt(bArr);
        } catch (Exception e) {
        } catch (Error e2) {
        }
        AppMethodBeat.o(32931);
        return b;
    }

    public final byte[] RSAEncrypt(byte[] bArr) {
        AppMethodBeat.i(32933);
        byte[] b = null;
        try {
            b = nativeRSAEncrypt(bArr);
        } catch (Exception e) {
        } catch (Error e2) {
        }
        AppMethodBeat.o(32933);
        return b;
    }

    /**
     * Delegates to nativeRSADecrypt, with null as the result on any thrown failure.
     */
    public final byte[] decryptByRSAPublic(byte[] bArr) {
        AppMethodBeat.i(32937);
        byte[] b = null;
        try {
            b = nativeRSADecrypt(bArr);
        } catch (Exception e) {
        } catch (Error e2) {
        }
        AppMethodBeat.o(32937);
        return b;
    }

    public final byte[] encryptBySHA1(byte[] bArr) {
        byte[] digest = null;
        AppMethodBeat.i(32934);
        if (this.sha1Util != null) {
            // digest() resets the MessageDigest after producing the hash, so each call hashes only
            // its own input and not earlier data.
            this.sha1Util.update(bArr);
            digest = this.sha1Util.digest();
        }
        AppMethodBeat.o(32934);
        return digest;
    }

    public final boolean isSha1ValueEqual(byte[] bArr, byte[] bArr2) {
        AppMethodBeat.i(32935);
        // MessageDigest.isEqual compares length and every byte, so arrays of different lengths are
        // never equal.
        boolean isEqual = MessageDigest.isEqual(bArr, bArr2);
        AppMethodBeat.o(32935);
        return isEqual;
    }
}
