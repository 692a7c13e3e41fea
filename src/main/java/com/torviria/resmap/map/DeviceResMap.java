/*
 * Supplies a device-form suffix for the base helper's name mapping, so that on a tablet an entry
 * "title" is swapped for "title_4_pad" when that exists. Foldable and flip devices get "_4_fold"
 * or "_4_flip" only on the screen the helpers below report. get keeps one shared instance and
 * replaces it whenever the suffix computed for the given context differs from the stored one,
 * which also drops the old caches. Building an instance also rewrites the global night-mode, theme
 * and follow-color flags in ViewAttrConstant. Mapping is off whenever DeviceUtils.isPhone() is
 * true.
 */
package com.torviria.resmap.map;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;

import com.baidu.DeviceInfo;
import com.baidu.DeviceUtils;
import com.baidu.NightModeUtils2;
import com.baidu.TorviRiaLog;
import com.baidu.StringUtils8;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.resmap.attr.ViewAttrConstant;

import java.lang.reflect.Field;

public class DeviceResMap extends BaseResMapHelper{
    public static final String TAG = "DeviceResMap";

    public static volatile DeviceResMap INSTANCE = null;
    public final boolean enableMap;
    public String deviceSuffix;

    public static DeviceResMap get(Context context) {
        if (INSTANCE == null) {
            synchronized (DeviceResMap.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DeviceResMap(context);
                }
            }
        } else if(!TextUtils.equals(INSTANCE.deviceSuffix,getDeviceSuffix(context))){
            // Reached on every call after the first. A null suffix from a failed probe compares
            // unequal to any non-null one, so it also triggers a rebuild.
            INSTANCE = new DeviceResMap(context);
        }
        return INSTANCE;
    }

    public DeviceResMap(Context context) {
        refreshDeviceConfig(context);
        enableMap = !DeviceUtils.isPhone();
    }

    @Override
    public boolean enableMap() {
        return enableMap;
    }

    @Override
    public String getTargetResName(String originResName) {
        // An empty suffix yields the original name, so the base class resolves the same id and
        // caches it as its own target.
        return originResName + deviceSuffix;
    }

    public static String getDeviceSuffix(Context context){
        String deviceSuffix ="";
        try {
            // The checks run in the order foldable, flip, tablet, so a foldable or flip device
            // never gets "_4_pad". Those two devices get an empty suffix except on the screen
            // their helper reports. Any exception yields null instead of a suffix.
            if(DeviceUtils.isFoldable()){
                if(isFoldSecondaryScreen(context)){
                    deviceSuffix = "_4_fold";
                }
            } else if(DeviceUtils.isFlip()){
                if(isFlipOutsideScreen(context)){
                    deviceSuffix = "_4_flip";
                }
            } else if (DeviceUtils.isTablet()) {
                deviceSuffix = "_4_pad";
            }
        } catch (Exception e) {
            TorviRiaLog.logDebugWithException(TAG, "getDeviceSuffix(), fail find FtDeviceInfo#getDeviceType() method", e);
            return null;
        }
        return deviceSuffix;
    }

    public static boolean isFlipOutsideScreen(Context context){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }
        try {
            DisplayManager manager = (DisplayManager)context.getSystemService(Context.DISPLAY_SERVICE);
            int screenLayout = context.getResources().getConfiguration().screenLayout;
            // Needs a flip device, a first display whose id is 1, and the size bits of
            // screenLayout equal to SCREENLAYOUT_SIZE_SMALL. API levels before R and any failure
            // give false.
            if (DeviceUtils.isFlip() && manager.getDisplays(null)[0].getDisplayId() == 1 && (screenLayout & 15) == 1) {
                return true;
            }
        } catch (Exception e){
            return false;
        }
        return false;
    }

    public static boolean isFoldSecondaryScreen(Context context){
        try {
            if(!DeviceUtils.isFoldable()){
                return false;
            }
            DisplayManager displayManager = (DisplayManager)context.getSystemService(Context.DISPLAY_SERVICE);
            Display defaultDisplay = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
            Field mDisplayInfoFiled = defaultDisplay.getClass().getDeclaredField("mDisplayInfo");
            mDisplayInfoFiled.setAccessible(true);
            Object mDisplayInfo = mDisplayInfoFiled.get(defaultDisplay);
            Field uniqueIdField = Class.forName("android.view.DisplayInfo").getDeclaredField("uniqueId");
            uniqueIdField.setAccessible(true);
            String uniqueId = (String) uniqueIdField.get(mDisplayInfo);
            // Reads the default display's hidden DisplayInfo.uniqueId by reflection. The result is
            // true whenever that id differs from "local:secondary", including when it is null; any
            // reflection failure gives false.
            boolean is = "local:secondary".equals(uniqueId);
            return !is;
        } catch (Exception e) {
            return false;
        }
    }

    public void refreshDeviceConfig(Context context){
        deviceSuffix = getDeviceSuffix(context);
        ViewAttrConstant.isNightMode = NightModeUtils2.isNightMode(context);
        ViewAttrConstant.isGlobalTheme = DeviceInfo.isGlobalThemeEnabled(context);
        ViewAttrConstant.isFollowColor = VThemeIconUtils.isFollowColor();
    }
}
