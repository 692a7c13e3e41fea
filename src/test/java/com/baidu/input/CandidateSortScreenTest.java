package com.baidu.input;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.ActivityRouter2;
import com.baidu.AppInitializer;
import com.baidu.CandidateSortPanel;
import com.baidu.ToolbarIndexManager;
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
 * The candidate bar's sort screen, opened by the bar's manage key (route 43): its manage page
 * lists the bar's items, a check box takes one off the bar, and on the sort page an item dragged
 * to another row takes that place on the bar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CandidateSortScreenTest {
    @Test
    public void managesAndSortsTheBarsItems() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        Robolectric.buildService(ImeService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        // The bar as it starts: edit, (fixed), search, voice, menu.
        assertArrayEquals(new short[]{3845, 3848, 3849, 3843, 3846}, ToolbarIndexManager.getInstance().getBaseShortArray());

        ActivityRouter2.navigate(app, (byte) 43, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ImeLayoutActivity.class.getName(), opened.getComponent().getClassName());
        ImeLayoutActivity screen = Robolectric.buildActivity(ImeLayoutActivity.class, opened).setup().get();
        ScreenShots.draw(screen, "screen-candidate-manage");

        ListView list = screen.findViewById(R.id.item_list);
        assertEquals(4, list.getCount());
        assertEquals("编辑", rowText(list, 0));
        // The menu's check box takes it off the bar.
        View menuBox = list.getChildAt(3).findViewById(R.id.button);
        touch(menuBox, MotionEvent.ACTION_DOWN, 5, 5);
        touch(menuBox, MotionEvent.ACTION_UP, 5, 5);
        assertArrayEquals(new short[]{3845, 3848, 3849, 3843}, ToolbarIndexManager.getInstance().getBaseShortArray());

        screen.findViewById(R.id.bt_title).performClick();
        assertEquals(1, ((CandidateSortPanel) screen.panel).mode);
        ScreenShots.draw(screen, "screen-candidate-sort");
        list = screen.findViewById(R.id.item_list);
        assertEquals(3, list.getCount());
        assertEquals("搜索", rowText(list, 1));
        // Edit is dragged from the first row to the last.
        View first = list.getChildAt(0);
        View last = list.getChildAt(2);
        touch(list, MotionEvent.ACTION_DOWN, first.getWidth() / 2, first.getTop() + first.getHeight() / 2);
        touch(list, MotionEvent.ACTION_MOVE, last.getWidth() / 2, last.getTop() + last.getHeight() / 2);
        touch(list, MotionEvent.ACTION_UP, last.getWidth() / 2, last.getTop() + last.getHeight() / 2);
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new short[]{3849, 3848, 3843, 3845}, ToolbarIndexManager.getInstance().getBaseShortArray());

        // Read again from storage, the bar keeps its new order.
        ToolbarIndexManager.getInstance().refresh();
        assertArrayEquals(new short[]{3849, 3848, 3843, 3845}, ToolbarIndexManager.getInstance().getBaseShortArray());
    }

    private static void touch(View view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static String rowText(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.name))
                .getText().toString();
    }
}
