/*
 * Lazily creates one shared MsaOaidManager and initializes the MdidSdkHelper OAID SDK, reporting a
 * result code or an error to an OaidCallback. initSdk loads the native library and installs the
 * stored certificate until installation succeeds. It asks CertificateStorage for an update when
 * one is due or when installation failed.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bun.miitmdid.core.MdidSdkHelper;

public class MsaOaidManager implements OaidProvider {

    public static volatile MsaOaidManager instance;

    public boolean initialized = false;


    /**
     * 获取单例.
     *
     * @return MsaOaidManager
     */
    public static MsaOaidManager getInstance() {
        AppMethodBeat.i(39114);
        // Double-checked locking: the volatile field lets other threads see the built instance
        // once they skip the lock.
        if (instance == null) {
            synchronized (MsaOaidManager.class) {
                if (instance == null) {
                    instance = new MsaOaidManager();
                }
            }
        }
        MsaOaidManager result = instance;
        AppMethodBeat.o(39114);
        return result;
    }


    public void initSdk(Context context, OaidCallback callback) {
        AppMethodBeat.i(39133);
        try {
            int initCode = 0;
            // The library is loaded on every call, before the initialized check.
            System.loadLibrary("msaoaidsec");
            // initialized stays true after a successful InitCert, so later calls skip installing
            // the certificate.
            if (!initialized) {
                initialized = MdidSdkHelper.InitCert(context, CertificateStorage.getInstance(context).loadCertificate());
            }

            if (initialized) {
                if (CertificateStorage.getInstance(context).isUpdateNeeded()) {
                    CertificateStorage.getInstance(context).requestUpdate();
                }
                initCode = MdidSdkHelper.InitSdk(context, false, new ImageComponent.IdListener() {});
            } else {
                // 证书未初始化成功，调用证书更新接口。更新证书后，等待下一次oaid sdk 初始化获取oaid。
                CertificateStorage.getInstance(context).requestUpdate();
                // 1008616 is the code handed to the callback when the certificate could not be
                // installed.
                initCode = 1008616;
            }
            callback.onResult(initCode);
        } catch (Throwable e) {
            // Catching Throwable also routes an UnsatisfiedLinkError from loadLibrary here instead
            // of letting it escape.
            callback.onError(e);
        }
        AppMethodBeat.o(39133);
    }

}
