package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ActivityRouter2;
import com.baidu.ClipboardRecordFactory;
import com.baidu.ClipboardRecordManager;
import com.baidu.SqliteClipboardStore;
import com.baidu.input.ime.front.clipboard.RecordService;
import com.baidu.input_vivo.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The clipboard history screen (route 69): a text kept from the clipboard is listed there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ClipListScreenTest {
    @Test
    public void listsTheCopiedTexts() throws Exception {
        Robolectric.buildActivity(ImeAppMainActivity.class).setup();
        Robolectric.buildService(ImeService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        ClipboardRecordManager.getInstance(app).upsert(ClipboardRecordFactory.newRecord("copied text"));
        Intent record = shadowOf(app).getNextStartedService();
        ServiceController<RecordService> service = Robolectric.buildService(RecordService.class, record).create();
        service.startCommand(0, 1);
        shadowOf((Looper) ReflectionHelpers.getField(service.get(), "mServiceLooper")).idle();

        ActivityRouter2.navigate(app, (byte) 69, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ImeCLipListActivity.class.getName(), opened.getComponent().getClassName());
        ImeCLipListActivity screen = Robolectric.buildActivity(ImeCLipListActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView list = (RecyclerView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, screen.adapter.getItemCount());
        com.baidu.ClipboardListAdapter.ItemHolder row = screen.adapter.createViewHolder(list, 0);
        screen.adapter.bindViewHolder(row, 0);
        assertEquals("copied text", ((TextView) row.itemView.findViewById(R.id.text_view)).getText().toString());
        ScreenShots.draw(screen, "screen-clip-list");
    }

    @Test
    public void withNoTextKeptItShowsTheEmptyHint() throws Exception {
        Robolectric.buildActivity(ImeAppMainActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        // The clipboard's database outlives an earlier test of this process: no text is kept.
        new SqliteClipboardStore(app).deleteAll();
        ActivityRouter2.navigate(app, (byte) 69, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent opened = shadowOf(app).getNextStartedActivity();
        ImeCLipListActivity screen = Robolectric.buildActivity(ImeCLipListActivity.class, opened).setup().visible().get();
        ShadowLooper.idleMainLooper();

        assertEquals(0, screen.adapter.getItemCount());
        assertEquals(View.VISIBLE, screen.placeHolderView.getVisibility());
        assertEquals("暂无内容", screen.placeHolderView.getHintView().getText().toString());
        ScreenShots.draw(screen, "screen-clip-list-empty");
    }
}
