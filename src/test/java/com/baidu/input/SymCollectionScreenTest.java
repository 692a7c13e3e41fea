package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.baidu.ActivityRouter2;
import com.baidu.AppInitializer;
import com.baidu.CollectionInfo;
import com.baidu.CollectionRepository;
import com.baidu.FilePathManager;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * The collected symbols screen, opened by the router: it shows the collection's symbols, and in
 * the delete mode a checked symbol is removed from the screen and from the collection file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SymCollectionScreenTest {
    @Test
    public void showsTheSymbolsAndRemovesOne() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        Robolectric.buildService(ImeService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        String path = FilePathManager.getInstance().getInternalFilesPath("collection");
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write("collection\n(^_^)\n★\n→_→\n".getBytes(StandardCharsets.UTF_8));
        }

        ActivityRouter2.navigate(app, (byte) 75, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ImeSymCollectionActivity.class.getName(), opened.getComponent().getClassName());
        ImeSymCollectionActivity screen = Robolectric.buildActivity(ImeSymCollectionActivity.class, opened).setup().get();
        GridView grid = screen.findViewById(R.id.list);
        assertEquals(3, grid.getAdapter().getCount());
        ScreenShots.draw(screen, "screen-sym-collection");

        screen.menuItem.performClick();
        assertEquals(2, screen.page.mode);
        View first = grid.getAdapter().getView(0, null, grid);
        first.findViewById(R.id.check).performClick();
        View delete = screen.findViewById(R.id.bt_bottom);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, screen.page.mode);
        assertEquals(2, grid.getAdapter().getCount());
        CollectionInfo stored = CollectionRepository.read(app, "collection", false);
        assertEquals(2, stored.items.size());
        assertEquals("★", stored.items.get(0).content);
    }
}
