package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;

import com.baidu.DiyThemeWriter;
import com.baidu.FilePathManager;
import com.baidu.KeyShapeParser;
import com.baidu.SkinResourcePaths;
import com.baidu.input.layout.widget.HorizontalListView;
import com.baidu.input.theme.diy.DiyThemeDisplayView;
import com.baidu.input.theme.diy.KeyShapeAdapter;
import com.baidu.input_vivo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The custom skin editor, opened by the crop's save on a picked picture: its key preview shows
 * the picture behind light keys whose labels read in another colour, a key shape chosen shapes
 * the keys, and its save installs the skin with the picture, which the editor shows again when
 * the skin is edited.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class CustomSkinEditorTest {
    private static final int PICTURE = 0xFF4A90E2;

    @Test
    public void editorShowsTheCroppedPictureUnderReadableKeys() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent open = new Intent(from, ImeCropImageActivity.class).putExtra("key", 48424)
                .putExtra("transfer", true).putExtra("type", 1).putExtra("hwscale", 0.5f);
        ImeCropImageActivity crop = Robolectric.buildActivity(ImeCropImageActivity.class, open).setup().get();
        Intent pick = shadowOf(crop).getNextStartedActivity();
        File picture = new File(crop.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PICTURE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowLooper.idleMainLooper();
        StoreTabsTest.layout(crop.getWindow().getDecorView());
        ShopPagesTest.clickText(crop.getWindow().getDecorView(), crop.getString(R.string.crop_save));
        StoreTabsTest.waitFor(() -> shadowOf(crop).peekNextStartedActivity() != null);
        Intent edit = shadowOf(crop).getNextStartedActivity();
        assertEquals(ImeCustomSkinActivity.class.getName(), edit.getComponent().getClassName());

        ImeCustomSkinActivity editor = Robolectric.buildActivity(ImeCustomSkinActivity.class, edit).setup().get();
        DiyThemeDisplayView preview = editor.findViewById(R.id.display_view);
        StoreTabsTest.waitFor(() -> preview.getKeymapLoader() != null);
        ShadowLooper.idleMainLooper();
        ScreenShots.draw(editor, "custom-skin-editor");

        Bitmap shown = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(shown));
        // Between the keys the picture shows; a key's middle (its label) differs from its edge.
        assertEquals(PICTURE, shown.getPixel(1, 1));
        int keyWidth = preview.getWidth() / 10;
        int rowHeight = preview.getHeight() / 4;
        int edge = shown.getPixel(keyWidth / 2, rowHeight / 5);
        assertNotEquals(PICTURE, edge);
        int darkest = edge;
        for (int y = rowHeight / 3; y < rowHeight * 2 / 3; y++) {
            for (int x = keyWidth / 3; x < keyWidth * 2 / 3; x++) {
                int pixel = shown.getPixel(x, y);
                if ((pixel & 0xFF) < (darkest & 0xFF)) {
                    darkest = pixel;
                }
            }
        }
        assertNotNull(preview.getKeymapLoader());
        assertEquals("the label reads on its key", true, (edge & 0xFF) - (darkest & 0xFF) > 100);

        // The key page lists the key shapes; a round one chosen rounds the preview's keys, whose
        // corners then show the picture.
        editor.findViewById(R.id.key_tv).performClick();
        ShadowLooper.idleMainLooper();
        ScreenShots.draw(editor, "custom-skin-editor-keys");
        HorizontalListView shapes = editor.findViewById(R.id.keyShapeList);
        assertEquals(3, shapes.getAdapter().getCount());
        int corner = shown.getPixel(keyWidth / 10 + 2, rowHeight / 10 + 2);
        assertNotEquals(PICTURE, corner);
        shapes.performItemClick(shapes.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        preview.draw(new Canvas(shown));
        assertEquals(PICTURE, shown.getPixel(keyWidth / 10 + 2, rowHeight / 10 + 2));

        // 完成 saves the skin: its theme file keeps the picture.
        editor.findViewById(R.id.custom_skin_banner_finish).performClick();
        File themes = new File(FilePathManager.getInstance().filesPath("theme/"));
        StoreTabsTest.waitFor(editor::isFinishing);
        File[] saved = themes.listFiles((dir, name) -> name.endsWith(SkinResourcePaths.extensions[11]));
        assertEquals(1, saved.length);
        try (ZipFile zip = new ZipFile(saved[0])) {
            assertNotNull(zip.getEntry(DiyThemeWriter.BACKGROUND_ENTRY));
        }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // The saved skin opened again for editing (as the skin list's edit does) shows its picture.
        Intent again = new Intent(from, ImeCustomSkinActivity.class).putExtra("key", 48424)
                .putExtra("custom_skin_type", 1).putExtra("custom_skin_path", saved[0].getPath());
        ImeCustomSkinActivity reopened = Robolectric.buildActivity(ImeCustomSkinActivity.class, again).setup().get();
        DiyThemeDisplayView reopenedPreview = reopened.findViewById(R.id.display_view);
        StoreTabsTest.waitFor(() -> reopenedPreview.getKeymapLoader() != null);
        ShadowLooper.idleMainLooper();
        StoreTabsTest.layout(reopened.getWindow().getDecorView());
        Bitmap reshown = Bitmap.createBitmap(reopenedPreview.getWidth(), reopenedPreview.getHeight(), Bitmap.Config.ARGB_8888);
        reopenedPreview.draw(new Canvas(reshown));
        assertEquals(PICTURE, reshown.getPixel(1, 1));
    }

    @Test
    public void aKeyShapeWithoutItsImageShowsNoShapeAndTheOthersStill() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KeyShapeAdapter adapter = new KeyShapeAdapter(from);
        adapter.keyShapes.add(new KeyShapeParser.KeyShape("keyshape_9.png", "keyshape_9.png"));
        HorizontalListView parent = new HorizontalListView(from, null);
        assertNull(adapter.getShapeDrawable(3));
        assertNotNull(adapter.getView(3, null, parent));
        assertNotNull(adapter.getShapeDrawable(0));
    }
}
