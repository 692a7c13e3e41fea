package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.baidu.ActivityRouter2;
import com.baidu.AppInitializer;
import com.baidu.EmotionManageView;
import com.baidu.EmotionManager;
import com.baidu.EmotionRepository2;
import com.baidu.ImageItem;
import com.baidu.ImeEventHub;
import com.baidu.TietuCollectionManager;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;
import com.baidu.input_vivo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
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

/**
 * The emotion manager (route 73): the collected stickers are listed; in the edit mode one is picked
 * and removed, and it is gone from the list and from the collection. A sticker added by its
 * address joins the collection.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class EmotionManageScreenTest {
    @After
    public void resetStyle() {
        EmotionManager.currentStyle = null;
    }

    @Test
    public void listsAndRemovesTheCollectedStickers() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        Robolectric.buildService(ImeService.class).create().get().onInitializeInterface();
        Application app = RuntimeEnvironment.getApplication();
        collect(app, "sun", 0xFFE0A030);
        collect(app, "sea", 0xFF30A0E0);

        ActivityRouter2.navigate(app, (byte) 73, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ImeEmotionManageActivity.class.getName(), opened.getComponent().getClassName());
        ImeEmotionManageActivity screen = Robolectric.buildActivity(ImeEmotionManageActivity.class, opened)
                .setup().get();
        EmotionManageView view = screen.panel.editView;
        assertEquals(2, view.adapter.getItemCount());
        ScreenShots.draw(screen, "screen-emotion-manage");
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ScreenShots.draw(screen, "screen-emotion-manage");

        screen.findViewById(R.id.bt_title).performClick();
        assertTrue(view.editMode);
        view.recyclerView.measure(1080, 2000);
        view.recyclerView.layout(0, 0, 1080, 2000);
        view.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        view.removeButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ScreenShots.draw(screen, "screen-emotion-manage-removed");

        assertEquals(1, view.adapter.getItemCount());
        assertFalse(view.editMode);
        List<ImageItem> left = new TietuCollectionManager().loadItems2();
        assertEquals(1, left.size());
    }

    @Test
    public void removesTheCollectedAiStickersInTheAiStyle() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        Robolectric.buildService(ImeService.class).create().get().onInitializeInterface();
        Application app = RuntimeEnvironment.getApplication();
        EmotionManager.currentStyle = IEmotion.Style.AI;
        for (String name : new String[]{"rain", "snow"}) {
            EmotionRepository2.getDao().insert(new EmotionBean(name, name, name, name + ".png", 64, 64,
                    name + ".png", 64, 64, name, System.currentTimeMillis()));
        }

        ActivityRouter2.navigate(app, (byte) 97, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ImeEmotionManageActivity screen = Robolectric.buildActivity(ImeEmotionManageActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        EmotionManageView view = (EmotionManageView) ((android.view.ViewGroup) screen.findViewById(
                android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 50 && view.adapter.getItemCount() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, view.adapter.getItemCount());
        view.recyclerView.measure(1080, 2000);
        view.recyclerView.layout(0, 0, 1080, 2000);
        view.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        view.removeButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 50 && view.adapter.getItemCount() > 1; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ScreenShots.draw(screen, "screen-emotion-manage-ai");

        assertEquals(1, view.adapter.getItemCount());
        assertEquals(1, EmotionRepository2.getDao().loadAll().size());
    }

    @Test
    public void addingOneStickerByItsAddressCollectsIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        Robolectric.buildService(ImeService.class).create().get().onInitializeInterface();
        Boolean[] added = new Boolean[1];
        ImeEventHub.getServiceHolder().addItemAsync("sun", "https://img.example/sun.png", 1, ok -> added[0] = ok);
        for (int i = 0; i < 50 && added[0] == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Boolean.TRUE, added[0]);
        List<ImageItem> collected = new TietuCollectionManager().loadItems2();
        assertEquals("https://img.example/sun.png", collected.get(collected.size() - 1).getOriginUrl());
        new TietuCollectionManager().getDao().deleteAll();
    }

    /** Keeps a sticker in the keyboard's collection, as the sticker detail page's collect does. */
    static void collect(Application app, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File picture = new File(app.getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem.ImageItemBuilder().withId(name).withOriginUrl(picture.getPath())
                .withThumbnail(picture.getPath()).build();
        assertEquals(0, new TietuCollectionManager().insertItem(item));
    }
}
