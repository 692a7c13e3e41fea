/*
 * Derives a signature string for the running app from a signing certificate's public key and
 * caches it for later calls. The key comes from the package's first recorded signature. If that is
 * absent or fails to parse, it comes from scanning the APK file, where every non-META-INF entry
 * must carry the same certificates. The key's Base64 form, with line breaks stripped, is passed to
 * DigestUtil. Failures are reported to ErrorReporter2 and turn into "" or null rather than
 * exceptions, except from toPublicKey.
 */
package com.baidu;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class SignatureUtil {
    /**
     * Only a non-empty value counts as cached, so an empty result is recomputed on the next call.
     */
    public static String cachedSignature;

    public static String getAppSignature(Context context) {
        AppMethodBeat.i(30086);
        try {
            if (!TextUtils.isEmpty(cachedSignature)) {
                String str = cachedSignature;
                AppMethodBeat.o(30086);
                return str;
            }
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                // On failure this is reported, packageInfo stays null, and the method returns ""
                // without caching, so the next call retries.
                packageInfo = packageManager.getPackageInfo(packageName, 64);
            } catch (Throwable e) {
                ErrorReporter2.report(e);
            }
            if (packageInfo == null) {
                AppMethodBeat.o(30086);
                return "";
            }
            cachedSignature = computeSignature(packageInfo, packageInfo.applicationInfo.sourceDir);
        } catch (Throwable e) {
            ErrorReporter2.report(e);
        }
        // When a later step throws, this returns whatever was cached before, which is null if
        // nothing was ever computed.
        String signature = cachedSignature;
        AppMethodBeat.o(30086);
        return signature;
    }

    public static String computeSignature(PackageInfo packageInfo, String sourceDir) {
        AppMethodBeat.i(30093);
        String result = "";
        PublicKey signatureKey = null;
        // Each guard stops an empty or null signature list from reaching the certificate parser. A
        // parse failure is reported and leads to the APK fallback.
        if (!(packageInfo == null || packageInfo.signatures == null || packageInfo.signatures.length <= 0 || packageInfo.signatures[0] == null)) {
            try {
                signatureKey = toPublicKey(packageInfo.signatures[0]);
            } catch (Throwable e) {
                ErrorReporter2.report(e);
                signatureKey = null;
            }
        }
        PublicKey publicKey = signatureKey == null ? getPublicKeyFromApk(sourceDir) : signatureKey;
        if (publicKey != null) {
            byte[] encoded = publicKey.getEncoded();
            if (encoded != null) {
                // Flag 0 lets Base64 insert line breaks, so both \n and \r are stripped to keep
                // the digest input a single line.
                result = DigestUtil.digest(Base64.encodeToString(encoded, 0).replace("\n", "").replace("\r", ""));
            }
        }
        AppMethodBeat.o(30093);
        return result;
    }

    /**
     * buffer is only scratch space for draining the entry, and its contents are discarded; one
     * buffer can be shared across calls.
     */
    public static Certificate[] readCertificates(JarFile jarFile, JarEntry jarEntry, byte[] buffer) {
        AppMethodBeat.i(30107);
        InputStream inputStream = null;
        Certificate[] certificates;
        try {
            inputStream = new BufferedInputStream(jarFile.getInputStream(jarEntry));
            // Reading the entry fully is required before its certificates are available.
            while (inputStream.read(buffer, 0, buffer.length) != -1) {
            }
            // getCertificates can return null for an unsigned entry, and the caller treats null
            // like an empty array.
            certificates = jarEntry != null ? jarEntry.getCertificates() : new Certificate[0];
        } catch (Throwable e) {
            // Any read failure is reported and yields an empty array after the stream is closed.
            // Only when reporting itself throws is the stream closed and that error rethrown.
            try {
                ErrorReporter2.report(e);
            } catch (Throwable e1) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable e2) {
                        ErrorReporter2.report(e2);
                    }
                }
                AppMethodBeat.o(30107);
                throw e1;
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable e1) {
                    ErrorReporter2.report(e1);
                }
            }
            Certificate[] emptyCertificates = new Certificate[0];
            AppMethodBeat.o(30107);
            return emptyCertificates;
        }
        try {
            inputStream.close();
        } catch (Throwable e) {
            ErrorReporter2.report(e);
        }
        AppMethodBeat.o(30107);
        return certificates;
    }

    /**
     * Parses the signature bytes as an X.509 certificate. CertificateException reaches the caller,
     * where computeSignature catches it.
     */
    public static PublicKey toPublicKey(Signature signature) throws CertificateException {
        AppMethodBeat.i(30113);
        CertificateFactory instance = CertificateFactory.getInstance("X.509");
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(signature.toByteArray());
        Certificate certificate = instance.generateCertificate(byteArrayInputStream);
        try {
            byteArrayInputStream.close();
        } catch (Throwable e) {
            ErrorReporter2.report(e);
        }
        PublicKey publicKey = certificate.getPublicKey();
        AppMethodBeat.o(30113);
        return publicKey;
    }

    /**
     * Returns the first certificate's public key only when every checked entry is signed
     * identically. An empty path, an unsigned entry, a mismatch or any thrown error gives null.
     */
    public static PublicKey getPublicKeyFromApk(String str) {
        AppMethodBeat.i(30147);
        try {
            if (TextUtils.isEmpty(str)) {
                AppMethodBeat.o(30147);
                return null;
            }
            byte[] buffer = new byte[8192];
            Certificate[] certificates = null;
            JarFile jarFile = null;
            try {
                jarFile = new JarFile(str);
                Enumeration<JarEntry> entries = jarFile.entries();
                while (entries.hasMoreElements()) {
                    JarEntry entry = entries.nextElement();
                    // Directories and META-INF/ entries are skipped, so an archive with nothing
                    // else leaves certificates null and returns null.
                    if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                        continue;
                    }
                    Certificate[] entryCertificates = readCertificates(jarFile, entry, buffer);
                    // One unsigned entry rejects the whole file.
                    if (entryCertificates == null || entryCertificates.length <= 0) {
                        jarFile.close();
                        try {
                            jarFile.close();
                        } catch (Throwable e) {
                            ErrorReporter2.report(e);
                        }
                        AppMethodBeat.o(30147);
                        return null;
                    }
                    // The first signed entry's certificates become the reference that every later
                    // entry is compared with.
                    if (certificates == null) {
                        certificates = entryCertificates;
                        continue;
                    }
                    // Every entry must be signed by the same set of certificates.
                    for (int i = 0; i < certificates.length; i++) {
                        boolean matched = false;
                        for (int j = 0; j < entryCertificates.length; j++) {
                            if (certificates[i] != null && certificates[i].equals(entryCertificates[j])) {
                                matched = true;
                                break;
                            }
                        }
                        // With reference [A], an entry with [A] passes. An entry with [B] finds no
                        // match, and an entry with [A, B] matches A but differs in count; both
                        // return null.
                        if (!matched || certificates.length != entryCertificates.length) {
                            jarFile.close();
                            try {
                                jarFile.close();
                            } catch (Throwable e) {
                                ErrorReporter2.report(e);
                            }
                            AppMethodBeat.o(30147);
                            return null;
                        }
                    }
                }
            } catch (Throwable e) {
                // The file is closed before rethrowing; the outer catch then reports the error and
                // returns null.
                if (jarFile != null) {
                    try {
                        jarFile.close();
                    } catch (Throwable e1) {
                        ErrorReporter2.report(e1);
                    }
                }
                AppMethodBeat.o(30147);
                throw e;
            }
            try {
                jarFile.close();
            } catch (Throwable e) {
                ErrorReporter2.report(e);
            }
            if (certificates != null && certificates.length > 0) {
                PublicKey publicKey = certificates[0].getPublicKey();
                AppMethodBeat.o(30147);
                return publicKey;
            }
            AppMethodBeat.o(30147);
            return null;
        } catch (Throwable e) {
            ErrorReporter2.report(e);
            AppMethodBeat.o(30147);
            return null;
        }
    }
}
