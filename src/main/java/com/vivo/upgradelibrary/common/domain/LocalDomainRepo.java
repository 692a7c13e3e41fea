/*
 * Reads the domain table from a local file under an oem directory. prepare picks the directory
 * from system properties and checks that the repo's file exists there. getDomain reads and parses
 * that file once, through DomainHelper, into oemDomains and answers every later lookup from that
 * map.
 */
package com.vivo.upgradelibrary.common.domain;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class LocalDomainRepo extends DomainRepo {

    /**
     * 域名助手
     */
    public final DomainHelper bridge;

    /**
     * 仓库路径
     */
    public String repoPath = "";

    /**
     * oem专用域名
     */
    public HashMap oemDomains = null;

    public LocalDomainRepo(DomainHelper bridge, String name) {
        super(name);
        this.bridge = bridge;
        AppMethodBeat.i(112478);
        AppMethodBeat.o(112478);
    }

    @Override
    public final boolean prepare() {
        AppMethodBeat.i(112512);
        // Once getDomain has built the map, prepare succeeds without checking the file again.
        if (this.oemDomains != null) {
            AppMethodBeat.o(112512);
            return true;
        }
        try {
            String oemName;
            // SystemProperties is reached through reflection. Its get(key, default) call is
            // invoked with a null receiver because it is static.
            Method getMethod = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", new Class[]{String.class, String.class});
            String aioSupportStr = (String) getMethod.invoke(null, new Object[]{"ro.vivo.oem.all.in.one.support", "no"});
            Logger2.info("DomainHelper", "LocalDefaultRepo  is AIO:" + aioSupportStr);

            // On all-in-one devices the path is "oem/<oemName>/etc/domains/". If that file is
            // missing, the method returns false without trying the default path.
            if ("yes".equals(aioSupportStr)) {
                oemName = (String) getMethod.invoke(null, new Object[]{"ro.boot.oem_name", ""});
                Logger2.info("DomainHelper", "LocalDefaultRepo oemname:" + oemName);
                if (!(oemName == null || oemName.isEmpty())) {
                    String oemPath = "oem/" + oemName + "/etc/domains/";
                    if (new File(oemPath + name).exists()) {
                        // repoPath keeps its trailing slash, because getDomain appends the file
                        // name directly to it.
                        repoPath = oemPath;
                        Logger2.info("DomainHelper", "LocalDefaultRepo mRepoPath:" + repoPath);
                        AppMethodBeat.o(112512);
                        return true;
                    }
                }
            } else if (new File("oem/etc/domains/" + name).exists()) {
                Logger2.info("DomainHelper", "LocalDefaultRepo DEFAULT_DOMAIN_PATH:oem/etc/domains/");
                repoPath = "oem/etc/domains/";
                AppMethodBeat.o(112512);
                return true;
            }
            AppMethodBeat.o(112512);
            return false;
        } catch (Exception e) {
            Logger2.error("DomainHelper", "read oem path failed:" + e.toString());
            AppMethodBeat.o(112512);
            return false;
        }
    }

    @Override
    public final String getDomain(String str) {
        AppMethodBeat.i(112520);

        if (this.oemDomains == null) {
            // The map is created before reading, so a read or parse failure leaves it empty. It is
            // not retried afterwards, and every lookup then returns "".
            this.oemDomains = new HashMap();
            byte[] content = DomainHelper.readFile(this.bridge, new File(repoPath + this.name));
            if (content == null) {
                Logger2.error("DomainHelper", "read oem default error");
            } else {
                try {
                    HashMap domains = DomainHelper.parseDomains(this.bridge, content);
                    if (domains != null) {
                        this.oemDomains.putAll(domains);
                    }
                } catch (Exception e) {
                    // 解析失败时保持为空
                }
            }
        }
        String str2 = (String) this.oemDomains.get(str);
        AppMethodBeat.o(112520);
        // A missing or empty entry comes back as an empty string, never null.
        return TextUtils.isEmpty(str2) ? "" : str2;
    }
}
