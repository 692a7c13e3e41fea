/*
 * Keeps one process-wide store for a PEM certificate and its expiry. loadCertificate reads
 * cert.dat through the injected callback, falling back to a file under the app data directory. It
 * parses the text into the shared cert field and returns its contents while they are unexpired, or
 * else the bundled msa/msa.pem asset. isUpdateNeeded checks the loaded cert against a randomized
 * one-month window. requestUpdate fetches a replacement on a new thread, verifies its md5, saves
 * it through the callback and reports a result code. loadCertificate should run first, because the
 * update check and the request token both read cert.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  证书文件持久化存储未考虑多进程的情况，如果遇到，需要双进程加锁后再读写文件。
 */

public class CertificateStorage {

    public static volatile CertificateStorage instance;

    /**
     * When set, reads try it before the file, and saves go only through it.
     */
    public FileCacheStore.CacheDir callback;

    public final Context context;
    public volatile CertificateInfo cert;
    public File certFile;

    public CertificateStorage(Context context) {
        this.context = context;
    }

    /**
     * The Context passed on the first call is kept; contexts passed on later calls are ignored.
     */
    public static CertificateStorage getInstance(Context context) {
        if (instance == null) {
            synchronized (CertificateStorage.class) {
                if (instance == null) {
                    instance = new CertificateStorage(context);
                }
            }
        }
        return instance;
    }

    // 注入证书读写回调
    public void setCallback(FileCacheStore.CacheDir callback) {
        this.callback = callback;
    }

    public File getCertFile() {
        if (context == null) {
            throw new NullPointerException("context should not be null");
        }
        if (certFile != null) {
            return certFile;
        }
        // Built once and cached; it serves as the directory that holds cert.dat, not as the
        // certificate file itself.
        certFile = new File(context.getApplicationInfo().dataDir + File.separator + "oaid_certificate");
        return certFile;
    }

    public String loadCertificate() {
        String json = "";
        if (this.callback != null) {
            json = this.callback.readText("cert.dat", true);
        }
        // An empty callback result, or having no callback, falls back to the file copy.
        if(TextUtils.isEmpty(json)){
            json = FileCacheStore.readText(getCertFile(), "cert.dat", "UTF-8", true);
        }
        try {
            // Empty or unparsable text throws JSONException, which is swallowed, so cert keeps
            // whatever it held before.
            cert = CertificateInfo.fromJson(new JSONObject(json));
        } catch (JSONException ignore) {}
        // pem 格式数据
        if (isCertificateValid()) {
            return cert.contents;
        }
        // The asset text comes back with a newline after each line, or empty if reading fails.
        return readAssetText(context, "msa/msa.pem");
    }

    public final boolean isCertificateValid() {
        // Valid means the contents are present and the expiry has not passed; an empty or
        // unparsable expiry counts as not passed.
        return cert != null && !TextUtils.isEmpty(cert.contents) && !isTimestampValid(cert.expirationTime);
    }

    public boolean isUpdateNeeded() {
        if (cert == null) {
            return true;
        }
        // A null cert, or an expiry inside the window, both ask for an update.
        return !isFarFromExpiry(cert.expirationTime);
    }

    /**
     * 判断证书过期时间是否距当前时间超过一个月加随机的 0~2 天
     *
     * @param expirationTime 秒
     * @return true 超出该范围即远离过期日期
     */
    public static boolean isFarFromExpiry(String expirationTime) {
        if (TextUtils.isEmpty(expirationTime)) {
            return false;
        }
        try {
            // Example: an expiry 31 days ahead is 2,678,400,000 ms away. If the random slack a is
            // under one day, 30 days plus a is smaller, so this returns true; otherwise it returns
            // false. The random draw lets repeated calls near the boundary disagree.
            long input = Long.valueOf(expirationTime) * 1000;
            Random random = new Random();
            long a = random.nextInt((172800000) + 1);
            long now = System.currentTimeMillis();
            if (input - now <= 2592000000L + a) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Unparsable input counts as near expiry, so isUpdateNeeded asks for an update.
            return false;
        }
    }

    public void requestUpdate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d("CertificateStorage", "needUpdateCertificate ");
                // The token is built from the field cert, which is still null if nothing was ever
                // loaded.
                final String token = CertApiClient.buildToken(cert);
                CertApiClient.requestCertificate(getContext(CertificateStorage.this).getApplicationContext().getPackageName(), token, new CertNetwork.CertQueryCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // This local cert shadows the field, which keeps its loaded value until
                        // loadCertificate runs again.
                        CertificateInfo cert = CertApiClient.parseCertificate(response, token, getContext(CertificateStorage.this));
                        if (cert != null) {
                            final String newMd5ForContents = HashUtils.md5(cert.contents.getBytes(), false);
                            // 结果码：1000 更新成功，1006 保存失败，1004 校验失败
                            if (cert.md5.equalsIgnoreCase(newMd5ForContents)) {
                                if (CertificateStorage.saveCertificateOf(CertificateStorage.this, cert)) {
                                    // After a save through the callback, the data-directory copy
                                    // of cert.dat is deleted, so later loads depend on the
                                    // callback copy.
                                    CertificateStorage.clearCertificate(CertificateStorage.this);
                                    CertApiClient.reportResult(1000, token);
                                } else {
                                    CertApiClient.reportResult(1006, token);
                                }
                            } else {
                                CertApiClient.reportResult(1004, token);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // 1001 请求失败
                        CertApiClient.reportResult(1001, token);
                    }
                });
            }
        }).start();
    }

    // -------------------------------
    //  Helper methods
    // -------------------------------
    public final boolean isTimestampValid(String expirationTime) {
        if (TextUtils.isEmpty(expirationTime)) {
            return false;
        }
        try {
            // True means the expiry, given in seconds, has already passed; empty or unparsable
            // input gives false.
            long input = Long.valueOf(expirationTime) * 1000;
            long now = System.currentTimeMillis();
            if (now > input) { // 当前时间已经超过证书过期时间
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    public final String readAssetText(Context c, String filename) {
        InputStream inputStream = null;
        BufferedReader reader = null;
        try {
            inputStream = c.getAssets().open(filename);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder result = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                result.append(line).append('\n');
            }

            return result.toString();
        } catch (IOException ignore) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
            }
        }
        return "";
    }

    public static Context getContext(CertificateStorage that) {
        return that.context;
    }

    public static void clearCertificate(CertificateStorage that) {
        that.deleteCertFile();
    }

    public final void deleteCertFile() {
        File f = new File(getCertFile(), "cert.dat");
        if (f.exists()) {
            try {
                f.delete();
            } catch (Exception e) {

            }
        }
    }

    public static boolean saveCertificateOf(CertificateStorage that, CertificateInfo certificate) {
        return that.persistCertificate(certificate);
    }

    public final boolean persistCertificate(CertificateInfo certificate) {
        // 将证书对象转换为JSON
        try {
            JSONObject json = certificate.toJson();
            // With no callback, nothing is written and false is returned, which requestUpdate
            // reports as 1006; exceptions from toJson or writeText also give false.
            if (callback != null) {
                // 通过callback回调方式保存数据
                boolean success = callback.writeText("cert.dat", json.toString(), true);
                return success;
            }
        } catch (Exception ignore) {
        }
        return false;
    }

}
