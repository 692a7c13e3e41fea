package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.DarkModeChecker;
import com.baidu.DeviceRomInfo;
import com.baidu.MiuiDeviceHelper;
import com.baidu.RomAdapter;
import com.baidu.ThemeAdapter;
import com.baidu.input.oem.common.Rom;
import com.baidu.input.oem.common.impl.Vivo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * The application's start detects the phone's ROM through RomAdapter: by the maker's name, else
 * by the ROM's own system properties, and Rom.Other for a device of no known maker.
 */
@RunWith(RobolectricTestRunner.class)
public class RomDetectionTest {
    @Test
    public void startDetectsTheRomThroughItsAdapter() throws InterruptedException {
        for (int i = 0; i < 100 && !DeviceRomInfo.isRomReady(); i++) {
            Thread.sleep(50);
        }
        assertTrue(DeviceRomInfo.isRomReady());
        assertEquals(Rom.Other, DeviceRomInfo.romType);
        assertEquals(Rom.Other, RomAdapter.getRom());

        ShadowBuild.setManufacturer("vivo");
        assertEquals(Rom.Vivo, DarkModeChecker.detectRom());
        assertTrue(RomAdapter.detect() instanceof Vivo);
        ShadowBuild.setManufacturer("OnePlus");
        assertTrue(RomAdapter.detect() instanceof ThemeAdapter);
        assertEquals(Rom.Yijia, RomAdapter.getRom());

        // an unknown maker: MIUI's version property names the ROM, and its code the candidate type
        ShadowBuild.setManufacturer("unknown");
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V14");
        ShadowSystemProperties.override("ro.miui.ui.version.code", "14");
        assertEquals(Rom.Xiaomi, DarkModeChecker.detectRom());
        assertEquals(16, ((MiuiDeviceHelper) RomAdapter.detect()).getCandidateType());
    }
}
