package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ImageListIntents;
import com.baidu.input.imagepicker.ImagePickerActivity;
import com.baidu.input_vivo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The image picker, opened with the intent that ImageListIntents builds for a pick of up to three
 * images: it lists the gallery's pictures, a touch picks one ("完成(1)") and "完成" hands its path
 * back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ImagePickerScreenTest {

    /** The device's gallery: the pictures that the test put there. */
    public static class Gallery extends ContentProvider {
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            for (String path : paths) {
                cursor.addRow(new Object[] {path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void listsTheGalleryAndHandsBackThePickedImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        Gallery.paths.clear();
        Gallery.paths.add(picture(app, "DCIM/Camera", "a.png", Color.RED));
        Gallery.paths.add(picture(app, "DCIM/Camera", "b.png", Color.GREEN));
        Gallery.paths.add(picture(app, "Pictures", "c.png", Color.BLUE));
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class,
                ImageListIntents.instance.buildIntent(app, 3, 1080, 835, 103, 3, 0, false)).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recycler);
        for (int i = 0; i < 100 && grid.getAdapter().getItemCount() < 3; i++) {
            SystemClock.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(2, picker.folderImages.size());
        // The thumbnails are decoded off the main thread.
        for (int i = 0; i < 25; i++) {
            SystemClock.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ScreenShots.draw(picker, "screen-image-picker");

        ShadowLooper.idleMainLooper();
        ImagePickerActivity.ImageViewHolder first = (ImagePickerActivity.ImageViewHolder) grid.findViewHolderForAdapterPosition(0);
        first.imageView.performClick();
        TextView done = picker.findViewById(R.id.pick_done);
        assertEquals("完成(1)", done.getText().toString());

        done.performClick();
        // The picked picture is scaled off the main thread; a busy machine takes a few seconds.
        for (int i = 0; i < 500 && !picker.isFinishing(); i++) {
            SystemClock.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Gallery.paths.subList(0, 1),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("image_list_result"));
    }

    private static String picture(Application app, String dir, String name, int color) throws Exception {
        File folder = new File(app.getFilesDir(), dir);
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
