package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.ActivityRouter2;
import com.baidu.AppInitializer;
import com.baidu.LazyCorpusManagePanel;
import com.baidu.input.lazy.LazyCorpusManger;
import com.baidu.input_vivo.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The lazy corpus manager, opened by the keyboard's route 81: it lists the corpus categories,
 * and in its edit mode a tap on a category's mark hides it, which the corpus list keeps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class LazyCorpusManageScreenTest {
    @Test
    public void listsCategoriesAndHidesOne() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        // The route is taken from the keyboard, so the input method service is up.
        Robolectric.buildService(ImeService.class).create();
        Application app = RuntimeEnvironment.getApplication();

        ActivityRouter2.navigate(app, (byte) 81, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ImeLayoutActivity.class.getName(), opened.getComponent().getClassName());
        ImeLayoutActivity screen = Robolectric.buildActivity(ImeLayoutActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();

        ListView list = screen.findViewById(R.id.item_list);
        assertEquals(3, list.getCount());
        assertEquals("问候", rowText(list, 0));
        assertEquals("工作", rowText(list, 2));

        screen.findViewById(R.id.bt_title).performClick();
        assertEquals(2, ((LazyCorpusManagePanel) screen.panel).mode);
        ShadowLooper.idleMainLooper();
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.delete_button).performClick();
        assertTrue(LazyCorpusManger.getInstance().getLazyInfos().get(3).mIsHide);
        ScreenShots.draw(screen, "screen-lazy-corpus-manage");

        // Read again from the stored list: the category stays hidden.
        LazyCorpusManger.init();
        assertTrue(LazyCorpusManger.getInstance().getLazyInfos().get(3).mIsHide);
    }

    private static String rowText(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.lazy_item))
                .getText().toString();
    }
}
