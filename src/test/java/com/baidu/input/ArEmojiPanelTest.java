package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.AREmojiInfo;
import com.baidu.ArEmojiPanel;
import com.baidu.ArModuleFactory;
import com.baidu.EmojiDao;
import com.baidu.input.emotion.type.ar.armake.view.AREmojiManagerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The AR tab of the emotion panel (ArModuleFactory's default page, ArEmojiPanel) on the keyboard
 * that the service shows: it lists the AR emoji made on the device with their thumbnails, and its
 * bottom bar's setting button opens their manager screen. The page is drawn to
 * target/ar-emoji-panel.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ArEmojiPanelTest {
    @Test
    public void arTabShowsTheEmojiMadeAndOpensTheirManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        KeyboardOnField.start();

        // An AR emoji as the AR camera leaves it: its file, its thumbnail and its row.
        File dir = new File(app.getFilesDir(), "ar_emoji");
        dir.mkdirs();
        File gif = new File(dir, "smile.gif");
        File icon = new File(dir, "smile.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(255, 160, 0));
        try (FileOutputStream out = new FileOutputStream(icon)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (FileOutputStream out = new FileOutputStream(gif)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AREmojiInfo info = new AREmojiInfo.AREmojiInfoBuilder().setWidth(64).setHeight(64).build();
        info.name = "smile";
        info.url = gif.getPath();
        info.iconUrl = icon.getPath();
        new EmojiDao(app).insert(info);

        // The AR tab makes its page as the emotion panel switches to it (emotion type 4).
        ArEmojiPanel panel = (ArEmojiPanel) new ArModuleFactory().createPage(0);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        android.view.ViewGroup root = (android.view.ViewGroup) panel.getView();
        RecyclerView grid = (RecyclerView) root.getChildAt(0);
        assertEquals(1, grid.getAdapter().getItemCount());
        // Laid out in the keyboard's place under the candidate bar; the thumbnail loads then.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(com.baidu.ImeGlobal.keyboardHeight, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, com.baidu.ImeGlobal.keyboardHeight);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Bitmap shot = KeyboardOnField.draw(root, "ar-emoji-panel");
        View cell = grid.getChildAt(0);
        assertEquals(Color.rgb(255, 160, 0), shot.getPixel(cell.getLeft() + cell.getWidth() / 2,
                cell.getTop() + cell.getHeight() / 2));

        panel.settingButton.performClick();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AREmojiManagerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("ar_emoji_manager_type", 0));
    }
}
