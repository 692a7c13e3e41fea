/*
 * Gets an open identifier for this app from an external identifier service bound over Android IPC.
 * bindOpenIdService binds using the OpenIdServiceConnection created in the constructor.
 * getIdentifier returns the empty string while idProvider is null. The package name and the SHA1
 * hex of the first signing certificate are worked out on first use and cached in packageName and
 * signatureHash for later calls.
 */
package com.baidu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OpenIdClient {
    public Context context;
    public ServiceConnection connection;
    public IOpenId idProvider;
    public OpenIdCallback listener;
    public String packageName;
    public String signatureHash;

    /**
     * Any failure, including a null or empty reply, yields the empty string rather than null. The
     * key is passed to the service unchanged.
     */
    public String getIdentifier(String key) {
        AppMethodBeat.i(23996);
        String identifier;
        if (this.idProvider != null) {
            // holds the signature hash first, then the open id
            identifier = null;
            IOpenId provider = null;
            try {
                if (TextUtils.isEmpty(this.packageName)) {
                    this.packageName = this.context.getPackageName();
                }
                if (TextUtils.isEmpty(this.signatureHash)) {
                    PackageInfo packageInfo = null;
                    try {
                        // Flag 64 requests the signing signatures. A missing package leaves
                        // packageInfo null, so no hash is computed.
                        packageInfo = this.context.getPackageManager().getPackageInfo(this.packageName, 64);
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    Signature[] signatures = null;
                    if (packageInfo != null) {
                        signatures = packageInfo.signatures;
                    }
                    if (signatures != null && signatures.length > 0) {
                        byte[] bytes = signatures[0].toByteArray();
                        try {
                            byte[] digest = MessageDigest.getInstance("SHA1").digest(bytes);
                            StringBuilder hexString = new StringBuilder();
                            for (byte b : digest) {
                                // Or-ing with 256 forces three hex digits, and substring(1, 3)
                                // keeps two of them with any leading zero. Example: byte 0x0A
                                // gives 266, "10a", then "0a".
                                hexString.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                            }
                            identifier = hexString.toString();
                        } catch (NoSuchAlgorithmException e) {
                        }
                    }
                    // When no hash could be computed this stores null, so the next call tries
                    // again.
                    this.signatureHash = identifier;
                }
                provider = this.idProvider;
            } catch (Throwable e) {
            }
            if (provider != null) {
                // The cast requires idProvider to be an IOpenId.Stub.Proxy.
                IOpenId.Stub.Proxy proxy = (IOpenId.Stub.Proxy) provider;
                try {
                    identifier = proxy.getOpenId(this.packageName, this.signatureHash, key);
                } catch (Throwable e) {
                    identifier = null;
                }
            }
            if (TextUtils.isEmpty(identifier)) {
                identifier = "";
            }
        } else {
            identifier = "";
        }
        AppMethodBeat.o(23996);
        return identifier;
    }

    public OpenIdClient(Context context) {
        AppMethodBeat.i(23971);
        this.idProvider = null;
        this.packageName = null;
        this.signatureHash = null;
        this.connection = new OpenIdServiceConnection(this);
        this.context = context;
        AppMethodBeat.o(23971);
    }

    public void bindOpenIdService() {
        AppMethodBeat.i(23975);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
        // Flag 1 is BIND_AUTO_CREATE, so the service is created if it is not already running.
        this.context.bindService(intent, this.connection, 1);
        AppMethodBeat.o(23975);
    }
}
