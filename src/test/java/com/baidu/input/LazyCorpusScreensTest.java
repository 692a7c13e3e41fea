package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.ActivityRouter2;
import com.baidu.AppConfig3;
import com.baidu.AppInitializer;
import com.baidu.input_vivo.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The user's own lazy corpus: the corpus manager's "my corpus" entry opens the list (route 80),
 * its add button the add screen (route 82), whose phrase the list then shows; in the edit mode a
 * phrase is removed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class LazyCorpusScreensTest {
    @Test
    public void addsAPhraseAndRemovesIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        // The routes are taken from the keyboard, so the input method service is up.
        Robolectric.buildService(ImeService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        ActivityRouter2.navigate(app, (byte) 81, null);
        ImeLayoutActivity manager = Robolectric.buildActivity(ImeLayoutActivity.class, next(app)).setup().get();
        manager.findViewById(R.id.my_lazy_corpus).performClick();

        ActivityController<ImeLazyCorpusActivity> controller =
                Robolectric.buildActivity(ImeLazyCorpusActivity.class, next(app)).setup();
        ImeLazyCorpusActivity mine = controller.get();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.err_hint).getVisibility());
        mine.findViewById(R.id.add_root).performClick();

        ImeLazyCorpusAddActivity add = Robolectric.buildActivity(ImeLazyCorpusAddActivity.class, next(app)).setup().get();
        add.input.setText("马上到");
        ScreenShots.draw(add, "screen-lazy-corpus-add");
        add.save();
        assertEquals(true, add.isFinishing());

        controller.pause().resume();
        ListView list = mine.findViewById(R.id.item_list);
        assertEquals(1, list.getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("马上到", ((TextView) row.findViewById(R.id.lazy_item)).getText().toString());
        ScreenShots.draw(mine, "screen-lazy-corpus-mine");

        mine.menuItem.performClick();
        assertEquals(2, mine.editor.mode);
        row.findViewById(R.id.delete_button).performClick();
        ((android.app.AlertDialog) AppConfig3.currentDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, mine.editor.corpusInfo.mList.size());
    }

    private static Intent next(Application app) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shadowOf(app).getNextStartedActivity();
    }
}
