/*
 * Checks ime.apk in internal storage against a token file. verifyToken stores the token text;
 * verifyApkToken later reads it back, decryptToken Base64-decodes it and decrypts it with the RSA
 * public key in AppConfig3.cipher, and the result must equal the APK's MD5 ignoring case. When
 * anything is missing or does not match, both files are deleted and a toast is shown.
 */
package com.baidu;

import android.widget.Toast;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.baidu.util.Base64Encoder;

import java.io.File;

public class TokenVerifier {
    public static boolean verifyApkToken() {
        AppMethodBeat.i(148868);
        boolean updated = false;
        File encryptMd5File = new File(getToken());
        File apkFile = new File(FilePathManager.getInstance().getInternalFilesPath("ime.apk"));
        if (encryptMd5File.exists() && apkFile.exists()) {
            byte[] bytes = FileUtils4.readFileBytes(encryptMd5File.getPath());
            if (bytes != null) {
                String decryptMd5 = decryptToken(new String(bytes));
                if (decryptMd5 != null) {
                    updated = decryptMd5.equalsIgnoreCase(Md5Utils2.fileMd5(apkFile));
                }
            }
        }
        // Logging runs before the deletes so the exists flags describe the files as found; a throw
        // from Logger is swallowed so cleanup and the toast still happen.
        if (!updated) {
            try {
                Logger.log("update token error:encryptMd5File:" + encryptMd5File.exists() + " apkFile:" + apkFile.exists());
            } catch (Throwable e) {
            }
            apkFile.delete();
            encryptMd5File.delete();
            ToastUtil.showTextRes(AppConfig3.getApplication(), R.string.ime_apk_invalide, Toast.LENGTH_LONG);
        }
        AppMethodBeat.o(148868);
        return updated;
    }

    public static boolean verifyToken(String newToken) {
        AppMethodBeat.i(148866);
        if (newToken != null) {
            // Returns what FileUtil.writeFile reports; the token is stored as newToken's bytes in
            // the platform default charset.
            boolean updated = FileUtil.writeFile(getToken(), newToken.getBytes());
            AppMethodBeat.o(148866);
            return updated;
        }
        AppMethodBeat.o(148866);
        return false;
    }

    public static String getToken() {
        AppMethodBeat.i(148867);
        String internalFilesPath = FilePathManager.getInstance().getInternalFilesPath("token");
        AppMethodBeat.o(148867);
        return internalFilesPath;
    }

    /**
     * Returns null when src or the cipher is null or when decoding or decryption yields null;
     * otherwise the decrypted bytes as a string.
     */
    public static String decryptToken(String src) {
        AppMethodBeat.i(148869);
        if (src != null && AppConfig3.cipher != null) {
            byte[] srcBytes = Base64Encoder.B64Decode(src.getBytes());
            if (srcBytes != null) {
                byte[] decryptedBytes = AppConfig3.cipher.decryptByRSAPublic(srcBytes);
                if (decryptedBytes != null) {
                    String str = new String(decryptedBytes);
                    AppMethodBeat.o(148869);
                    return str;
                }
            }
        }
        AppMethodBeat.o(148869);
        return null;
    }
}
