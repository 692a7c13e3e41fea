package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.baidu.ActivityRouter2;
import com.baidu.CellInfo;
import com.baidu.ImeGlobal;
import com.baidu.ItemCacheUtils;
import com.torviria.widget.components.switches.VMoveBoolButton;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The dictionary screen that the router's code 5 opens from the keyboard (no store category
 * given) lists the installed dictionaries; a row's switch turns its dictionary off in the engine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CikuManScreenTest {
    @Test
    public void routerCodeFiveListsTheInstalledDictionaries() throws Exception {
        CikuStoreTest.start();
        Application app = RuntimeEnvironment.getApplication();
        // The keyboard is up on a field: its engine holds the dictionaries.
        ImeOnField ime = ImeOnField.start();
        File cell = new File(app.getCacheDir(), "travel.bcd");
        Files.write(cell.toPath(), ("bipt" + "id=1203\nname=Travel words\nver=1\n\nairport\n").getBytes(StandardCharsets.UTF_8));
        assertTrue(ImeGlobal.getCacheManager().installCell(cell.getPath()) > 0);

        assertTrue(ActivityRouter2.navigate(ime.service, (byte) 5, "48424"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ImeCikuManActivity.class.getName(), opened.getComponent().getClassName());
        ImeCikuManActivity screen = Robolectric.buildActivity(ImeCikuManActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();

        ListView list = CikuStoreTest.shownListIn(screen.localCellView);
        assertEquals(1, CikuStoreTest.rowsOf(list).getCount());
        ScreenShots.draw(screen, "screen-ciku-man");
        VMoveBoolButton onOff = EmojiStoreTest.find(list.getChildAt(0), VMoveBoolButton.class);
        assertTrue(onOff.isChecked());
        onOff.performClick();
        CellInfo[] installed = ItemCacheUtils.getItems(false);
        assertEquals("Travel words", installed[0].getName());
        assertFalse(installed[0].isEnabled());
    }
}
