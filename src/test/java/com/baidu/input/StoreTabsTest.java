package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.AppInitializer;
import com.baidu.OpcateSkinView;
import com.baidu.input.layout.store.search.EmojiStoreSrchActivity;
import com.baidu.input.layout.store.search.SkinStoreSrchActivity;
import com.baidu.input.layout.widget.tabactionbar.TabActionBar;
import com.baidu.input.theme.CustomSkinDialog;
import com.baidu.input.shop.ui.skin.detail.SkinDetailActivity;
import com.baidu.input_vivo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import storeserver.StoreContentServer;

/**
 * The main screen's store tabs list the entries of the content server (its replacement on this
 * machine), and an entry opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class StoreTabsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    private ImeAppMainActivity openMain() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        ImeAppMainActivity main = Robolectric.buildActivity(ImeAppMainActivity.class).setup().get();
        // The splash shows for a while before the tabs.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return main;
    }

    @Test
    public void skinTabListsTheStoreSkinsAndOpensOne() throws Exception {
        ImeAppMainActivity main = openMain();
        ViewGroup page = main.findViewById(R.id.container_linear);
        OpcateSkinView skins = (OpcateSkinView) ((ViewGroup) page.getChildAt(0)).getChildAt(1);
        final GridView grid = skins.gridView;
        waitFor(() -> grid.getAdapter().getCount() == 3);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The pictures come from the server too.
        waitFor(() -> ((ImageView) ((ViewGroup) grid.getChildAt(0)).getChildAt(0)).getDrawable() != null);
        assertEquals("Blue Sky", ((TextView) ((ViewGroup) grid.getChildAt(0)).getChildAt(1)).getText().toString());
        draw(main.getWindow().getDecorView(), "store-skin-tab");

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        assertNotNull(skins.detailPopup);
        assertTrue(skins.detailPopup.isShowing());
        draw(skins.detailPopup.getRootView(), "store-skin-detail");

        // The detail's edit button asks for the skin editor on that skin (a registered screen).
        skins.detailPopup.findViewById(R.id.custom_edit).performClick();
        ShadowLooper.idleMainLooper();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(ImeCustomSkinActivity.class.getName(), editor.getComponent().getClassName());
        assertNotNull(main.getPackageManager().resolveActivity(editor, 0));
    }

    @Test
    public void emojiTabSearchFindsTheStorePackages() throws Exception {
        ImeAppMainActivity main = openMain();
        TabActionBar bar = main.findViewById(R.id.actionbar);
        bar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.menu_icon_name_emoji),
                ((TextView) main.findViewById(R.id.banner_title)).getText().toString());
        // The banner's search opens the emoji store's search.
        main.findViewById(R.id.banner_search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EmojiStoreSrchActivity.class.getName(), intent.getComponent().getClassName());
        final EmojiStoreSrchActivity search = Robolectric.buildActivity(EmojiStoreSrchActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        search.performSearch("cat");
        waitFor(() -> search.getEmojiInfoList() != null && !search.getEmojiInfoList().isEmpty());
        assertEquals(1, search.getEmojiInfoList().size());
        assertEquals("Cats", search.getEmojiInfoList().get(0).name);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        draw(search.getWindow().getDecorView(), "store-emoji-search");
    }

    @Test
    public void skinTabSearchListsTheMatchingSkinsAndOpensOne() throws Exception {
        ImeAppMainActivity main = openMain();
        // The banner's search on the skin tab opens the skin store's search.
        main.findViewById(R.id.banner_search).performClick();
        SkinStoreSrchActivity search = ShopPagesTest.follow(main, SkinStoreSrchActivity.class);
        View decor = search.getWindow().getDecorView();
        layout(decor);
        EditText input = ShopSearchTest.find(decor, EditText.class, null, new ArrayList<>()).get(0);
        input.setText("leaf");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ShopPagesTest.waitLong(() -> {
            layout(decor);
            return !ShopSearchTest.find(decor, TextView.class, "Autumn Leaf", new ArrayList<>()).isEmpty();
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        layout(decor);
        assertEquals(0, ShopSearchTest.find(decor, TextView.class, "Blue Sky", new ArrayList<>()).size());
        draw(decor, "store-skin-search");
        ((View) ShopSearchTest.find(decor, TextView.class, "Autumn Leaf", new ArrayList<>()).get(0).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(SkinDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void customSkinEntryOffersThePicturesAndOpensTheCrop() throws Exception {
        ImeAppMainActivity main = openMain();
        ViewGroup page = (ViewGroup) ((ViewGroup) main.findViewById(R.id.container_linear)).getChildAt(0);
        page.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomSkinDialog && dialog.isShowing());
        draw(dialog.getWindow().getDecorView(), "custom-skin-dialog");
        // The gallery half: its touch closes the dialog and opens the crop on a picked picture.

        View pick = dialog.findViewById(R.id.pick_photo);
        long now = SystemClock.uptimeMillis();
        pick.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pick.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ImeCropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(5, crop.requestCode);
        assertEquals(CustomSkinDialog.PIC_TYPE, crop.intent.getIntExtra("type", -1));
        assertTrue(crop.intent.getFloatExtra("hwscale", 0) > 0);
        assertFalse(dialog.isShowing());
        Intent picker = shadowOf(Robolectric.buildActivity(ImeCropImageActivity.class, crop.intent).setup().get())
                .getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
    }

    @Test
    public void customSkinPhotoWaitsForTheCameraPermission() throws Exception {
        ImeAppMainActivity main = openMain();
        ViewGroup page = (ViewGroup) ((ViewGroup) main.findViewById(R.id.container_linear)).getChildAt(0);
        page.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        CustomSkinDialog dialog = (CustomSkinDialog) ShadowDialog.getLatestDialog();
        View take = dialog.findViewById(R.id.take_photo);
        long now = SystemClock.uptimeMillis();
        take.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        take.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Without the camera permission the photo waits for the answer of its request.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(com.baidu.input.mpermissions.ImePermissionActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(null, shadowOf(main).peekNextStartedActivityForResult());
        dialog.onPermissonChecked(new boolean[]{false}, 0);
        assertEquals(null, shadowOf(main).peekNextStartedActivityForResult());
        dialog.onPermissonChecked(new boolean[]{true}, 0);
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ImeCropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(CustomSkinDialog.CAMERA_TYPE, crop.intent.getIntExtra("type", -1));
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }

    static void layout(View view) {
        // A view that asked for a layout while this layout ran (a page or rows added meanwhile)
        // stays asking, its parents having been laid out already: its parents are marked again.
        markPendingLayouts(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private static void markPendingLayouts(View view) {
        if (view.isLayoutRequested()) {
            for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
                ((View) p).forceLayout();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                markPendingLayouts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static void draw(View view, String name) throws Exception {
        if (view.getWidth() == 0) {
            layout(view);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
