package com.baidu;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.view.inputmethod.InputConnection;

import com.baidu.input.ImeService;
import com.baidu.input.ime.newcore.ImeCoreCallback;
import com.baidu.iptcore.ImePlatformEnv;
import com.baidu.iptcore.info.IptAppMsgInfo;

/**
 * What the input core asks of the platform, answered from the service that the core callback
 * works for: the editor's text around the cursor, the installed apps and the battery level. The
 * core's pad switches need nothing here. Cloud ads, campaigns, the high-EQ candidates and the AI
 * pad's automatic opening are not allowed, and URL resources are not fetched for the core.
 */
public class PlatformEnvAdapter implements ImePlatformEnv {
    public final ImeCoreCallback callback;

    public PlatformEnvAdapter(ImeCoreCallback callback) {
        this.callback = callback;
    }

    private ImeService service() {
        ImeService service = callback != null ? callback.getImeService() : null;
        return service != null ? service : ImeGlobal.imeService;
    }

    private InputConnection connection() {
        ImeService service = service();
        return service != null ? service.getCurrentInputConnection() : null;
    }

    private static String text(CharSequence value) {
        return value != null ? value.toString() : "";
    }

    @Override
    public void didEnterPad(int before, int after) {
    }

    @Override
    public void willEnterPad(int before, int after) {
    }

    /** Counts the installed apps of the list; each one's versionNum becomes its installed version code (0: not installed). */
    @Override
    public int findApp(IptAppMsgInfo[] packages) {
        if (packages == null) {
            return 0;
        }
        int found = 0;
        for (IptAppMsgInfo app : packages) {
            if (app == null) {
                continue;
            }
            PackageInfo info = packageInfo(app.packageName);
            app.versionNum = info != null ? info.versionCode : 0;
            if (info != null) {
                found++;
            }
        }
        return found;
    }

    private PackageInfo packageInfo(String packageName) {
        Context context = AppConfig3.getApplication();
        if (context == null || packageName == null || packageName.isEmpty()) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getEditAfterCursor(int length) {
        InputConnection ic = connection();
        return ic != null ? text(ic.getTextAfterCursor(length, 0)) : "";
    }

    @Override
    public String getEditBeforeCursor(int length) {
        InputConnection ic = connection();
        return ic != null ? text(ic.getTextBeforeCursor(length, 0)) : "";
    }

    @Override
    public String getEditSelection(int requestFlags) {
        InputConnection ic = connection();
        return ic != null ? text(ic.getSelectedText(requestFlags)) : "";
    }

    /** The text before the cursor stands for the conversation shown in the editor. */
    @Override
    public String getEditTextDialogue(int length) {
        return getEditBeforeCursor(length);
    }

    @Override
    public int getEnergyValue() {
        Context context = AppConfig3.getApplication();
        if (context == null) {
            return 0;
        }
        BatteryManager battery = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return battery != null ? battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) : 0;
    }

    @Override
    public boolean hasInstallApp(String app) {
        return packageInfo(app) != null;
    }

    @Override
    public boolean isAllowAiPadAutoOpen(int tabid) {
        return false;
    }

    @Override
    public boolean isAllowCloudAdShow() {
        return false;
    }

    @Override
    public boolean isAllowCloudCampaignShow() {
        return false;
    }

    @Override
    public boolean isAllowMinorCandHighEQShow() {
        return false;
    }

    @Override
    public boolean isCloudCampaignFinalyShow(String camId, String app, long versionCode, long showTime, long nowTime) {
        return false;
    }

    @Override
    public boolean isCommonTriggerFinallyShow(String app, int triggerType) {
        return false;
    }

    @Override
    public boolean requestUrlResource(String[] list, long callback, int id) {
        return false;
    }
}
