package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.KeyboardSkinInfo;
import com.baidu.SkinDiyPreviewModule;
import com.baidu.input.shop.Injection;
import com.baidu.input.shop.repository.skin.SkinDiyLocalSource;
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionCategory;
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionModel;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
import com.baidu.input.shop.ui.skin.diy.SkinDiyActivity;
import com.baidu.input.shop.ui.skin.mine.SkinMineActivity;
import com.baidu.input_vivo.R;
import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import storeserver.StoreContentServer;

/** The skin editor opens from the DIY entrance of the user's skins and changes the skin's parts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SkinDiyScreenTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    /** Opens the editor as the user does: the DIY tab of the user's skins, then its entrance. */
    private static SkinDiyActivity openEditor() throws Exception {
        // The editor asks for the keyboard: it runs on a text field.
        ImeOnField.start();
        Activity scheme = ShopPagesTest.openLink("myskin?page_source=keyboard");
        ImeShopMainActivity home = ShopPagesTest.follow(scheme, ImeShopMainActivity.class);
        SkinMineActivity mine = ShopPagesTest.follow(home, SkinMineActivity.class);
        StoreTabsTest.waitFor(() -> mine.findViewById(R.id.tab_layout) != null
                && ((TabLayout) mine.findViewById(R.id.tab_layout)).getTabCount() == 2);
        ((TabLayout) mine.findViewById(R.id.tab_layout)).getTabAt(1).select();
        StoreTabsTest.waitFor(() -> diyList(mine) != null && diyList(mine).getChildCount() > 0);
        // The DIY list's first row is the entrance, which asks the router for the editor.
        diyList(mine).getChildAt(0).performClick();
        SkinDiyActivity diy = ShopPagesTest.follow(mine, SkinDiyActivity.class);
        TabLayout pages = diy.findViewById(R.id.tab_layout);
        StoreTabsTest.waitFor(() -> pages.getTabCount() == 5);
        assertEquals(diy.getString(R.string.skin_diy_background_title), pages.getTabAt(0).getText().toString());
        StoreTabsTest.waitFor(() -> optionList(diy) != null && optionList(diy).getChildCount() > 4);
        return diy;
    }

    @Test
    public void diyEntranceOpensTheEditorWhoseBackgroundShowsInThePreview() throws Exception {
        SkinDiyActivity diy = openEditor();
        SkinDiyPreviewModule preview = (SkinDiyPreviewModule) Injection.getSkinDiyModule();
        assertTrue(preview.getConfig().getConfigList().get(0).getPath().endsWith("DIY/diy_bg_sky.png"));

        // The rows: the camera, album and search entries, then the backgrounds (sky, peach).
        RecyclerView options = optionList(diy);
        View peach = options.getChildAt(4);
        View check = peach.findViewById(R.id.check_image_view);
        assertEquals(View.GONE, check.getVisibility());
        peach.performClick();
        StoreTabsTest.waitFor(() -> check.getVisibility() == View.VISIBLE);
        // The preview is laid out again with the chosen background's picture.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ScreenShots.draw(diy, "shop-skin-diy");
        KeyboardSkinInfo background = preview.getConfig().getConfigList().get(0);
        assertEquals(SkinDiyPreviewModule.TYPE_BACKGROUND, background.getType());
        assertTrue(background.getPath(), background.getPath().endsWith("DIY/diy_bg_peach.png"));
        assertTrue(new java.io.File(background.getPath()).isFile());
    }

    @Test
    public void fontPageShowsTheFontsAsFontItemsAndOneTouchedIsChosen() throws Exception {
        SkinDiyActivity diy = openEditor();
        ((TabLayout) diy.findViewById(R.id.tab_layout)).getTabAt(2).select();
        StoreTabsTest.waitFor(() -> optionList(diy, 2) != null && optionList(diy, 2).getChildCount() == 3);
        RecyclerView fonts = optionList(diy, 2);
        assertTrue(fonts.getChildViewHolder(fonts.getChildAt(0)) instanceof com.baidu.DownloadItemViewHolder);
        View round = fonts.getChildAt(1);
        View check = round.findViewById(R.id.check_image_view);
        assertEquals(View.GONE, check.getVisibility());
        round.performClick();
        StoreTabsTest.waitFor(() -> check.getVisibility() == View.VISIBLE);
    }

    @Test
    public void albumPictureCutOutBecomesTheBackground() throws Exception {
        SkinDiyActivity diy = openEditor();
        // The album entry opens the app's picture list; the picture picked goes to the editor.
        optionList(diy).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        Intent pick = shadowOf(diy).getNextStartedActivity();
        assertEquals(com.baidu.input.imagepicker.ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        java.io.File picture = new java.io.File(diy.getCacheDir(), "picked.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(1200, 900, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF7ED321);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(diy).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("image_list_result",
                new java.util.ArrayList<>(java.util.Collections.singletonList(picture.getPath()))));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent edit = shadowOf(diy).getNextStartedActivity();
        com.baidu.input.shop.ui.imageeditor.ImageEditorActivity editor = Robolectric.buildActivity(
                com.baidu.input.shop.ui.imageeditor.ImageEditorActivity.class, edit).setup().get();
        StoreTabsTest.layout(editor.getWindow().getDecorView());
        ShopPagesTest.clickText(editor.getWindow().getDecorView(), editor.getString(R.string.crop_save));
        StoreTabsTest.waitFor(editor::isFinishing);
        shadowOf(diy).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The cut-out is the background now, and its blur can be set.
        SkinDiyPreviewModule preview = (SkinDiyPreviewModule) Injection.getSkinDiyModule();
        String path = preview.getConfig().getConfigList().get(0).getPath();
        assertTrue(path, path.contains("DIY/user/clip_") && new java.io.File(path).isFile());
        View slider = ((ViewGroup) optionList(diy).getParent()).findViewById(R.id.container_slider);
        assertEquals(View.VISIBLE, slider.getVisibility());
    }

    @Test
    public void searchLeftWithoutAPictureKeepsTheEditor() throws Exception {
        SkinDiyActivity diy = openEditor();
        // The search entry opens the picture search; the user backs out of it without a picture.
        optionList(diy).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        Intent search = shadowOf(diy).getNextStartedActivity();
        assertEquals(com.baidu.input.shop.ui.imagesearch.ImageSearchActivity.class.getName(), search.getComponent().getClassName());
        shadowOf(diy).receiveResult(search, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Nothing goes to the picture editor, and the skin editor stays open.
        assertEquals(null, shadowOf(diy).getNextStartedActivity());
        assertTrue(!diy.isFinishing());
    }

    @Test
    public void completeSavesTheDiySkinAmongTheUsersSkins() throws Exception {
        SkinDiyActivity diy = openEditor();
        StoreTabsTest.layout(diy.getWindow().getDecorView());
        ShopPagesTest.clickText(diy.getWindow().getDecorView(), diy.getString(R.string.skin_diy_complete));
        // The skin is made among the user's skins; the editor hands it to the upload page and closes.
        StoreTabsTest.waitFor(diy::isFinishing);
        // The shop's loading dialog said what ran while the skin was made, and is closed.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(diy.getString(R.string.skin_diy_gen_skin_loading_hint),
                ((android.widget.TextView) loading.findViewById(R.id.text_view)).getText().toString());
        assertTrue(!loading.isShowing());
        com.baidu.input.theme.ThemeInfo made = null;
        for (com.baidu.input.theme.ThemeInfo theme : com.baidu.InputContext.getInstance().getCustomThemes()) {
            if (theme.token != null && theme.token.startsWith("DiyCommon")) {
                made = theme;
            }
        }
        assertTrue(made != null && new java.io.File(made.filePath).isFile());
    }

    @Test
    public void optionsWrittenOutOnTheFirstRunReadBackAsOptions() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The first run reads the app's list and writes it to the DIY folder; a later start reads
        // that file.
        Object first = options(new SkinDiyLocalSource(app));
        assertTrue(new java.io.File(app.getFilesDir(), "DIY/common_skin_diy_option_list.json").isFile());
        java.util.Map<?, ?> again = (java.util.Map<?, ?>) options(new SkinDiyLocalSource(app));
        assertEquals(first, again);
        java.util.Map<?, ?> keys = (java.util.Map<?, ?>) again.get(SkinDiyOptionCategory.KEY);
        SkinDiyOptionModel option = (SkinDiyOptionModel) ((java.util.List<?>) keys.get("")).get(1);
        assertEquals("key_square", option.getId());
    }

    private static Object options(SkinDiyLocalSource source) throws Exception {
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> source.getDiyOptions(continuation));
    }

    private static RecyclerView diyList(SkinMineActivity mine) {
        ViewPager2 pager = mine.findViewById(R.id.view_pager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View page = pages.getLayoutManager().findViewByPosition(1);
        return page == null ? null : page.findViewById(R.id.recycler_view);
    }

    private static RecyclerView optionList(SkinDiyActivity diy) {
        return optionList(diy, 0);
    }

    private static RecyclerView optionList(SkinDiyActivity diy, int index) {
        ViewPager2 pager = diy.findViewById(R.id.view_pager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View page = pages.getLayoutManager() == null ? null : pages.getLayoutManager().findViewByPosition(index);
        return page == null ? null : page.findViewById(R.id.recycler_view);
    }
}
