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

import com.baidu.AREmojiInfo;
import com.baidu.ActivityRouter2;
import com.baidu.AppInitializer;
import com.baidu.EmojiDao;
import com.baidu.input.emotion.type.ar.armake.view.AREmojiManagerActivity;
import com.baidu.input_vivo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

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
 * The AR emoji manager (route 94): the emojis made on this device are listed; a long press picks
 * one, and removing it deletes its files.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ArEmojiManagerScreenTest {
    @Test
    public void listsAndRemovesTheMadeEmojis() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        Robolectric.buildService(ImeService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        File first = saveEmoji(app, "smile", 0xFFE0A030);
        saveEmoji(app, "wink", 0xFF30A0E0);

        ActivityRouter2.navigate(app, (byte) 94, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AREmojiManagerActivity.class.getName(), opened.getComponent().getClassName());
        AREmojiManagerActivity screen = Robolectric.buildActivity(AREmojiManagerActivity.class, opened).setup().get();
        for (int i = 0; i < 50 && screen.items.size() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, screen.managerView.adapter.getItemCount());
        ScreenShots.draw(screen, "screen-ar-emoji-manager");

        int index = screen.items.get(0).iconUrl.equals(first.getPath()) ? 0 : 1;
        screen.managerView.recyclerView.measure(1080, 2000);
        screen.managerView.recyclerView.layout(0, 0, 1080, 2000);
        screen.managerView.recyclerView.findViewHolderForAdapterPosition(index).itemView.performLongClick();
        assertTrue(screen.managerView.getEditableState());
        screen.managerView.findViewById(R.id.manager_remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = 0; i < 50 && first.exists(); i++) {
            Thread.sleep(100);
        }

        assertFalse(first.exists());
        assertEquals(1, screen.managerView.adapter.getItemCount());
        assertFalse(screen.managerView.getEditableState());
    }

    /** Writes an emoji's picture and icon and stores its row, as a made emoji is kept. */
    static File saveEmoji(Application app, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File picture = new File(app.getFilesDir(), name + ".png");
        File icon = new File(app.getFilesDir(), name + "_icon.png");
        for (File file : new File[]{picture, icon}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        AREmojiInfo info = new AREmojiInfo.AREmojiInfoBuilder().setEmojiId(name).setName(picture.getPath())
                .setUrl(icon.getPath()).build();
        new EmojiDao(app).insert(info);
        return icon;
    }
}
