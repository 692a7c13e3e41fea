/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, and carries the ciphertext
 * as uppercase hex. encryptToHex and decryptFromHex are the string entry points. They take the key
 * from getKey, pass the bytes through encryptBytes or decryptBytes, and convert them with
 * bytesToHex or hexToBytes. Both byte-level methods build a new Cipher on each call and take the
 * IV from getIv, so a decryption matches an encryption only while getKey and getIv return the same
 * bytes. The string methods catch exceptions and return null in their place.
 */
package com.baidu;

import android.util.Base64;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密工具类
 */
public class AesHexCipher {
    /**
     * 加密，返回十六进制字符串
     */
    public static String encryptToHex(String srcStr) {
        AppMethodBeat.i(31331);
        // Stays null if getKey, the encoding or the encryption throws, and that selects the null
        // return below.
        byte[] buf = null;
        try {
            // getBytes() uses the platform default charset, which is the same one decryptFromHex's
            // new String(buf) uses to rebuild the text.
            buf = encryptBytes(getKey(), srcStr.getBytes());
        } catch (Exception e) {
        }
        if (buf != null) {
            String hex = bytesToHex(buf);
            AppMethodBeat.o(31331);
            return hex;
        } else {
            AppMethodBeat.o(31331);
            return null;
        }
    }

    /**
     * aes解密
     */
    public static byte[] decryptBytes(byte[] key, byte[] content) throws Exception {
        AppMethodBeat.i(31369);
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
        // For decryption the input must be a whole number of 16-byte blocks; otherwise doFinal
        // throws, and decryptFromHex turns that into null.
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(getIv()));
        byte[] result = cipher.doFinal(content);
        AppMethodBeat.o(31369);
        return result;
    }

    /**
     * 解密十六进制字符串
     */
    public static String decryptFromHex(String hexStr) {
        AppMethodBeat.i(31339);
        String result;
        try {
            // hexToBytes ignores a trailing odd character and throws on a pair that is not hex;
            // that failure and any decryption failure both land in the catch and return null.
            byte[] buf = decryptBytes(getKey(), AesHexCipher.hexToBytes(hexStr));
            result = new String(buf);
        } catch (Exception e) {
            AppMethodBeat.o(31339);
            return null;
        }
        AppMethodBeat.o(31339);
        return result;
    }

    /**
     * 获取密钥
     */
    public static byte[] getKey() throws Exception {
        AppMethodBeat.i(31351);
        // 加密后的密钥，需替换为实际值
        byte[] encKey = new byte[16];
        // The result becomes the AES key in encryptBytes and decryptBytes, so its length must be
        // one AES accepts (16, 24 or 32 bytes), or cipher.init throws.
        byte[] decKey = Rc4Cipher.decryptWithDefaultKey(encKey);
        AppMethodBeat.o(31351);
        return decKey;
    }

    /**
     * 转化十六进制字符串为字节数组
     */
    public static byte[] hexToBytes(String strHex) {
        AppMethodBeat.i(31375);
        int m = 0, n = 0;
        // Integer division drops a trailing odd character: "A1F" gives byteLen 1, and only 0xA1 is
        // decoded.
        int byteLen = strHex.length() / 2; // 每两个字符描述一个字节
        byte[] bytes = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            m = i * 2 + 1;
            n = m + 1;
            // The two substrings rebuild the pair at positions i*2 and i*2+1, and lowercase digits
            // parse too. "A1" parses to 161, and byteValue below keeps the low 8 bits, which is
            // -95 as a signed byte.
            int intVal = Integer.valueOf(strHex.substring(i * 2, m) + strHex.substring(m, n), 16);
            bytes[i] = Integer.valueOf(intVal).byteValue();
        }
        AppMethodBeat.o(31375);
        return bytes;
    }


    /**
     * 加密
     */
    public static byte[] encryptBytes(byte[] key, byte[] content) throws Exception {
        AppMethodBeat.i(31362);
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
        // PKCS5 padding always adds 1 to 16 bytes, so 5 input bytes encrypt to 16 and 16 input
        // bytes encrypt to 32.
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(getIv()));
        byte[] result = cipher.doFinal(content);
        AppMethodBeat.o(31362);
        return result;
    }

    /**
     * 获取IV
     */
    public static byte[] getIv() {
        AppMethodBeat.i(31394);
        try {
            // The constant is Base64-decoded and then passed through
            // Rc4Cipher.decryptWithDefaultKey, and the result is used as the IV.
            byte[] ivEnc = Base64.decode("IUQSvE6r1TfFPdPEjfklLw==".getBytes("UTF-8"), 2);
            if (ivEnc != null) {
                byte[] iv = Rc4Cipher.decryptWithDefaultKey(ivEnc);
                AppMethodBeat.o(31394);
                return iv;
            }
        } catch (Exception e) {
        }
        // Reached when decoding or Rc4Cipher throws. AES/CBC needs a 16-byte IV, so the fallback
        // keeps that length.
        byte[] iv = new byte[16];//创建一个16字节的空数组（默认值为0）
        AppMethodBeat.o(31394);
        return iv;
    }

    /**
     * 转化二进制数据为十六进制字符串
     */
    public static String bytesToHex(byte[] bArray) {
        AppMethodBeat.i(31383);
        // A null array gives the empty string, not null, unlike the failure result of
        // encryptToHex.
        if (bArray == null) {
            AppMethodBeat.o(31383);
            return "";
        }
        // Each byte becomes exactly two characters, so this capacity is exact.
        StringBuffer sb = new StringBuffer(bArray.length * 2);
        for (int i = 0; i < bArray.length; i++) {
            appendHexByte(sb, bArray[i]);
        }
        String result = sb.toString();
        AppMethodBeat.o(31383);
        return result;
    }

    /**
     * 添加十六进制编码
     */
    public static void appendHexByte(StringBuffer sb, byte bData) {
        AppMethodBeat.i(31387);
        String HEX = "0123456789ABCDEF";
        // The & 0x0f masks undo sign extension. Byte -95 (0xA1) shifts right to -6, which masks to
        // 10 and gives 'A'; its low nibble is 1, so the output is "A1".
        sb.append(HEX.charAt((bData >> 4) & 0x0f)).append(HEX.charAt(bData & 0x0f));
        AppMethodBeat.o(31387);
    }
}
