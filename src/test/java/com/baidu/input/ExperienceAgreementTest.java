package com.baidu.input;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;

import com.baidu.CellInfo;
import com.baidu.CellSettingsHandler;
import com.baidu.ImeGlobal;
import com.baidu.TaggedSwitchItem;
import com.baidu.iptcore.info.IptCellInfo;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A dictionary cell's "check for update", asked before the user experience plan is agreed: the
 * agreement is asked first (route 37), and the check runs once it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperienceAgreementTest {
    @Test
    public void aCellsUpdateCheckRunsOnceTheAgreementIsGiven() {
        Robolectric.buildService(ImeService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(ImeGlobal.isSkinNotDefault());

        IptCellInfo info = new IptCellInfo();
        info.cellId = 7;
        info.name = "网络流行语";
        info.ver1 = 1;
        CellInfo cell = new CellInfo(info);
        CellSettingsHandler handler = new CellSettingsHandler(app);
        handler.currentItem = new TaggedSwitchItem(app, info.name, "", "", false, 0, false, null, null, 0, false, cell);

        handler.onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertNull(handler.progressTask);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertNotNull(handler.progressTask);
        assertSame(cell, handler.selectedCell);
    }
}
