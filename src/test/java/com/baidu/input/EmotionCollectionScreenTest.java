package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ActivityRouter2;
import com.baidu.AppInitializer;
import com.baidu.ClipEntry;
import com.baidu.EmoticonCollectionManager;
import com.baidu.ImeGlobal;
import com.baidu.input.shop.ui.emoticon.detail.EmoticonEditActivity;
import com.baidu.input.shop.ui.sticker.mine.EmotionCollectionActivity;
import com.baidu.input.shop.ui.sticker.mine.EmotionMineActivity;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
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

/** "My emotions" opens the collected emoticons, which are managed there and added to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class EmotionCollectionScreenTest {
    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        ImeGlobal.abTestConfig.setByteOption(1802, 1);
    }

    @Test
    public void collectionListsTheEmoticonsDeletesOneAndAddsOne() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Two emoticons collected from the keyboard's emoticon panel, the second one last.
        EmoticonCollectionManager store = new EmoticonCollectionManager(app);
        assertEquals(0, store.indexOf(new ClipEntry(null, "(^_^)")));
        Thread.sleep(5);
        assertEquals(0, store.indexOf(new ClipEntry(null, "(T_T)")));
        // The router's "my emotions" item opens the page; its collection entry opens the collection.
        ActivityRouter2.navigate(app, (byte) 72, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        EmotionMineActivity mine = Robolectric.buildActivity(EmotionMineActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        StoreTabsTest.waitFor(() -> mine.findViewById(R.id.section_emotion_collection) != null);
        mine.findViewById(R.id.section_emotion_collection).performClick();
        EmotionCollectionActivity page = ShopPagesTest.follow(mine, EmotionCollectionActivity.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The add entry leads, then the emoticons, the newest first.
        ShopPagesTest.waitLong(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        StoreTabsTest.layout(page.getWindow().getDecorView());
        ScreenShots.draw(page, "shop-emotion-collection");
        assertEquals("(T_T)", texts(list.getChildAt(1)).get(0));
        assertEquals("(^_^)", texts(list.getChildAt(2)).get(0));

        // "Manage", choose the older one, delete it after asking.
        ShopPagesTest.clickText(page.findViewById(R.id.title_bar), page.getString(R.string.emotion_edit_manage));
        list.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        StoreTabsTest.layout(page.getWindow().getDecorView());
        ScreenShots.draw(page, "shop-emotion-collection-edit");
        TextView delete = page.findViewById(R.id.delete_text_view);
        assertEquals(page.getString(R.string.emotion_edit_delete, 1), delete.getText().toString());
        delete.performClick();
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShopPagesTest.waitLong(() -> list.getAdapter().getItemCount() == 2);
        store.clear();
        assertEquals(1, store.getCollection().size());
        assertEquals("(T_T)", store.getCollection().get(0).content);

        // Out of edit mode, the add entry opens the editor; what it saves joins the collection.
        StoreTabsTest.layout(page.getWindow().getDecorView());
        list.getChildAt(0).performClick();
        Intent editIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(EmoticonEditActivity.class.getName(), editIntent.getComponent().getClassName());
        EmoticonEditActivity editor = Robolectric.buildActivity(EmoticonEditActivity.class, editIntent).setup().get();
        ((TextView) editor.findViewById(R.id.content_edit_text)).setText("(o^^o)");
        StoreTabsTest.layout(editor.getWindow().getDecorView());
        ScreenShots.draw(editor, "shop-emoticon-edit");
        ShopPagesTest.clickText(editor.findViewById(R.id.app_bar), editor.getString(R.string.emoticon_edit_save));
        ShopPagesTest.waitLong(editor::isFinishing);
        shadowOf(page).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        ShopPagesTest.waitLong(() -> list.getAdapter().getItemCount() == 3);
        StoreTabsTest.layout(page.getWindow().getDecorView());
        assertEquals("(o^^o)", texts(list.getChildAt(1)).get(0));
        assertTrue(store.contains(new ClipEntry(null, "(o^^o)")));
    }

    @Test
    public void editorKeepsAnEmoticonOnceInTheCollection() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        EmoticonCollectionManager store = new EmoticonCollectionManager(app);
        assertEquals(0, store.indexOf(new ClipEntry(null, "(^_^)")));
        store.clear();
        int collected = store.getCollection().size();
        EmoticonEditActivity editor = Robolectric.buildActivity(EmoticonEditActivity.class,
                EmoticonEditActivity.Companion.createEditContract().createIntent(app, "(^_^)")).setup().get();
        ShopPagesTest.clickText(editor.findViewById(R.id.app_bar), editor.getString(R.string.emoticon_edit_save));
        // The one already collected is not added again, and the editor stays open.
        ShopPagesTest.waitLong(() -> editor.getString(R.string.emoticon_edit_exists)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(!editor.isFinishing());
        store.clear();
        assertEquals(collected, store.getCollection().size());
    }

    /** The texts shown under root. */
    static List<String> texts(android.view.View root) {
        List<String> found = new ArrayList<>();
        if (root instanceof TextView) {
            found.add(((TextView) root).getText().toString());
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }
}
