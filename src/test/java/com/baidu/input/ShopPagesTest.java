package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.AppInitializer;
import com.baidu.ImeGlobal;
import com.baidu.ImeSchemeRouter;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
import com.baidu.input.ImeCropImageActivity;
import com.baidu.input.shop.ui.skin.detail.SkinDetailActivity;
import com.baidu.input.shop.ui.skin.rank.SkinRankActivity;
import com.baidu.input.shop.ui.sticker.detail.StickerDetailActivity;
import com.baidu.input.shop.ui.sticker.feedback.StickerFeedbackActivity;
import com.baidu.input.shop.ui.sticker.feedback.StickerFeedbackType;
import com.baidu.input.shop.ui.sticker.mine.EmotionMineActivity;
import com.baidu.ActivityRouter2;
import com.baidu.EmoticonPack;
import com.baidu.EmotionPackManager2;
import com.baidu.ImageItem;
import com.baidu.FilePathManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import com.baidu.input_vivo.R;
import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import storeserver.StoreContentServer;

/** The shop's pages open as the program opens them and list the shop server's entries. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ShopPagesTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        // The user took the full experience, so links open their pages without asking first.
        ImeGlobal.abTestConfig.setByteOption(1802, 1);
    }

    /** Starts the activity that {@code from} started last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens an in-app link ("skinrank", ...) as a page's link does, up to the scheme activity. */
    static Activity openLink(String link) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ImeSchemeRouter.openUrl(from, link);
        return follow(from, com.baidu.input.imebusiness.scheme.ImeInnerSchemeActivity.class);
    }

    @Test
    public void skinRankLinkListsTheRankingAndOpensASkin() throws Exception {
        Activity scheme = openLink("skinrank");
        ImeShopMainActivity home = follow(scheme, ImeShopMainActivity.class);
        SkinRankActivity rank = follow(home, SkinRankActivity.class);
        TabLayout tabs = rank.findViewById(R.id.tab_layout);
        StoreTabsTest.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("Hot", tabs.getTabAt(0).getText().toString());
        StoreTabsTest.waitFor(() -> {
            RecyclerView list = rank.findViewById(R.id.recycler);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = rank.findViewById(R.id.recycler);
        ScreenShots.draw(rank, "shop-skin-rank");
        // The most downloaded skin leads the hot list; a row opens the skin's detail.
        assertEquals("1. Green Field", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(rank).getNextStartedActivity();
        assertEquals(SkinDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void shopHomeListsSkinsAndEmotionsOnItsTabs() throws Exception {
        // The router's skin store item (9), as the keyboard's logo menu opens the shop.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        ActivityRouter2.navigate(app, (byte) 9, null);
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ImeShopMainActivity.class.getName(), intent.getComponent().getClassName());
        ImeShopMainActivity home = Robolectric.buildActivity(ImeShopMainActivity.class, intent).setup().get();
        com.baidu.input.shop.widget.bottomnav.LottieBottomNav nav = home.findViewById(R.id.bottom_nav);
        assertEquals("skin_shop", nav.getMenuItems().get(nav.getSelectedIndex()).getTag());
        // The skin tab lists the shop's skins, the hottest first.
        waitLong(() -> {
            RecyclerView list = home.findViewById(R.id.recycler);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StoreTabsTest.layout(home.getWindow().getDecorView());
        RecyclerView skins = home.findViewById(R.id.recycler);
        assertEquals("1. Green Field", ((android.widget.TextView) skins.getChildAt(0).findViewById(R.id.title)).getText().toString());
        ScreenShots.draw(home, "shop-main-skin");
        skins.getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(SkinDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The emotion tab lists the store's emoji packages.
        java.util.ArrayList<android.view.View> titles = new java.util.ArrayList<>();
        nav.findViewsWithText(titles, home.getString(R.string.tab_title_emoji), android.view.View.FIND_VIEWS_WITH_TEXT);
        ((android.view.View) titles.get(0).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("emotion_shop", nav.getMenuItems().get(nav.getSelectedIndex()).getTag());
        waitLong(() -> {
            com.baidu.input.layout.widget.onbottomload.OnBottomLoadGridView grid = findGrid(home.getWindow().getDecorView());
            return grid != null && grid.getAdapter() != null && emojiItems(grid).size() == 3;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        com.baidu.input.layout.widget.onbottomload.OnBottomLoadGridView emoji = findGrid(home.getWindow().getDecorView());
        assertEquals("Smiles", emojiItems(emoji).get(0).name);
        ScreenShots.draw(home, "shop-main-emotion");
    }

    @Test
    public void shopHomeLeavesOutTheFontTabWhenThePhonesThemeAppTakesFontsOver() throws Exception {
        // A theme app of the phone says it supports the input method; the remote flags keep the
        // skin and "my" pages and take the font store away.
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo theme = new android.content.pm.PackageInfo();
        theme.packageName = "com.evmerel.theme";
        theme.applicationInfo = new android.content.pm.ApplicationInfo();
        theme.applicationInfo.packageName = theme.packageName;
        theme.applicationInfo.metaData = new android.os.Bundle();
        theme.applicationInfo.metaData.putBoolean("theme_support_baidu_input", true);
        shadowOf(app.getPackageManager()).installPackage(theme);
        com.baidu.AppPrefs.defaultLog.putBoolean("key_user_click_agree", true)
                .putInt("key_oem_shop_skin", 1).putInt("key_oem_shop_my_page", 1)
                .putInt("key_oem_shop_font", 0).commit();
        com.baidu.ModuleHolderManager.Companion.getInstance().initCustomizer();
        try {
            ActivityRouter2.navigate(app, (byte) 9, null);
            ShadowLooper.idleMainLooper();
            ImeShopMainActivity home = Robolectric.buildActivity(ImeShopMainActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            com.baidu.input.shop.widget.bottomnav.LottieBottomNav nav = home.findViewById(R.id.bottom_nav);
            java.util.List<Object> tags = new java.util.ArrayList<>();
            for (int i = 0; i < nav.getMenuItems().size(); i++) {
                tags.add(nav.getMenuItems().get(i).getTag());
            }
            assertEquals(java.util.Arrays.asList("skin_shop", "emotion_shop", "my_center_shop"), tags);
        } finally {
            shadowOf(app.getPackageManager()).deletePackage(theme.packageName);
            com.baidu.AppPrefs.defaultLog.remove("key_oem_shop_skin").remove("key_oem_shop_my_page")
                    .remove("key_oem_shop_font").commit();
            com.baidu.ModuleHolderManager.Companion.getInstance().initCustomizer();
        }
    }

    /** As StoreTabsTest.waitFor, for up to 40 s: a page's first load also loads its JSON models' classes. */
    static void waitLong(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 800 && !condition.call(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }

    /** The packages that the emotion tab's list holds. */
    static java.util.List<com.baidu.EmojiStoreData.EmojiInfo> emojiItems(android.widget.ListView list) {
        return ((com.baidu.EmojiStoreGridAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter())
                .getWrappedAdapter()).getItems();
    }

    /** The grid under root (the emotion tab's package list). */
    static com.baidu.input.layout.widget.onbottomload.OnBottomLoadGridView findGrid(android.view.View root) {
        if (root instanceof com.baidu.input.layout.widget.onbottomload.OnBottomLoadGridView) {
            return (com.baidu.input.layout.widget.onbottomload.OnBottomLoadGridView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                com.baidu.input.layout.widget.onbottomload.OnBottomLoadGridView found = findGrid(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void mySkinLinkOpensTheUsersSkins() throws Exception {
        Activity scheme = openLink("myskin?page_source=keyboard");
        ImeShopMainActivity home = follow(scheme, ImeShopMainActivity.class);
        assertEquals("skin_shop", home.getIntent().getStringExtra(com.baidu.IntentExtraKeys.instance.getTabKey().getKey()));
        com.baidu.input.shop.ui.skin.mine.SkinMineActivity mine = follow(home, com.baidu.input.shop.ui.skin.mine.SkinMineActivity.class);
        StoreTabsTest.waitFor(() -> mine.findViewById(R.id.tab_layout) != null);
        TabLayout tabs = mine.findViewById(R.id.tab_layout);
        StoreTabsTest.waitFor(() -> tabs.getTabCount() > 0);
    }

    @Test
    public void fontMineLinkOpensTheUsersFontsAlone() throws Exception {
        Activity scheme = openLink("font?page=mine&page_source=keyboard");
        Intent mine = shadowOf(scheme).getNextStartedActivity();
        assertEquals(com.baidu.input.shop.font.ui.mine.FontMineActivity.class.getName(), mine.getComponent().getClassName());
        // The font shop does not open over it.
        assertNull(shadowOf(scheme).getNextStartedActivity());
    }

    @Test
    public void stickerFeedbackSendsTheChosenReason() throws Exception {
        // As the sticker's detail page opens it for the sticker it shows.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StickerFeedbackActivity.Companion.buildArgs(from, StoreContentServer.base() + "img/sticker/0.png",
                StickerFeedbackType.STICKER, "s1", null, null).start(from);
        StickerFeedbackActivity feedback = follow(from, StickerFeedbackActivity.class);
        StoreTabsTest.waitFor(() -> feedback.findViewById(R.id.option_recycler_view) != null);
        RecyclerView options = feedback.findViewById(R.id.option_recycler_view);
        StoreTabsTest.waitFor(() -> options.getChildCount() == 8);
        android.view.View submit = feedback.findViewById(R.id.submit_btn);
        assertFalse(submit.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ScreenShots.draw(feedback, "shop-sticker-feedback");
        // The second reason (质量不佳, code 2) is chosen and sent.
        assertEquals("质量不佳", ((android.widget.TextView) options.getChildAt(1)).getText().toString());
        options.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(submit.isEnabled());
        int before = StoreContentServer.feedback().size();
        submit.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(feedback.getString(R.string.thanks_for_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        StoreTabsTest.waitFor(() -> StoreContentServer.feedback().size() > before);
        String sent = StoreContentServer.feedback().get(StoreContentServer.feedback().size() - 1);
        assertTrue(sent, sent.contains("\"fb_type\":\"2\"") && sent.contains("\"resource_id\":\"s1\""));
    }

    @Test
    public void myEmotionsListsTheInstalledPacksAndDeletesOne() throws Exception {
        // Two sticker packs installed, as the sticker store installs them.
        EmotionPackManager2 packs = new EmotionPackManager2();
        for (String name : new String[]{"Party", "Office"}) {
            EmoticonPack pack = new EmoticonPack(name.toLowerCase(), name, null, 1);
            pack.setItems(java.util.Collections.singletonList(new ImageItem.ImageItemBuilder()
                    .withId(name + "1").withOriginUrl(StoreContentServer.base() + "img/sticker/0.png").build()));
            packs.installPack(pack);
        }
        // The router's "my emotions" item (72) opens the page.
        android.app.Application app = RuntimeEnvironment.getApplication();
        ActivityRouter2.navigate(app, (byte) 72, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(EmotionMineActivity.class.getName(), intent.getComponent().getClassName());
        EmotionMineActivity mine = Robolectric.buildActivity(EmotionMineActivity.class, intent).setup().get();
        StoreTabsTest.waitFor(() -> {
            android.widget.ListView list = mine.findViewById(R.id.pack_dslv);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 2;
        });
        android.widget.ListView list = mine.findViewById(R.id.pack_dslv);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ScreenShots.draw(mine, "shop-emotion-mine");
        // The most recently installed pack leads; "Manage" selects it and "Delete" removes it.
        android.view.View row = list.getChildAt(0);
        assertEquals("Office", ((android.widget.TextView) row.findViewById(R.id.title_text)).getText().toString());
        clickText(mine.findViewById(R.id.title_bar), mine.getString(R.string.emotion_edit_manage));
        list.getChildAt(0).findViewById(R.id.click_area).performClick();
        ShadowLooper.idleMainLooper();
        mine.findViewById(R.id.delete_text_view).performClick();
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StoreTabsTest.waitFor(() -> packs.loadAllPacks().size() == 1);
        assertEquals("Party", packs.loadAllPacks().get(0).getTitle());
        StoreTabsTest.waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void emojiDetailLinkShowsTheStickerAndCollectsIt() throws Exception {
        // The keyboard is up (the system has bound it, so it holds the collection's listeners); a
        // web page's "open emoji detail" message opens the shop's home and over it the sticker.
        Robolectric.buildService(com.baidu.input.ImeService.class).create().get().onInitializeInterface();
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        new com.baidu.input.ime.event.OpenEmojiDetailHandler(app).onMessage("{\"id\":\"s1\"}", null);
        ShadowLooper.idleMainLooper();
        ImeShopMainActivity home = Robolectric.buildActivity(ImeShopMainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        StickerDetailActivity detail = follow(home, StickerDetailActivity.class);
        waitLong(() -> {
            RecyclerView others = detail.findViewById(R.id.recommend_recycler_view);
            return others != null && others.getAdapter() != null && others.getAdapter().getItemCount() == 2;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StoreTabsTest.layout(detail.getWindow().getDecorView());
        assertEquals(detail.getString(R.string.sticker_detail_source_from, "Party"),
                ((android.widget.TextView) detail.findViewById(R.id.recommend_title_text_view)).getText().toString());
        assertEquals(detail.getString(R.string.sticker_detail_collect),
                ((android.widget.TextView) detail.findViewById(R.id.collect_text_view)).getText().toString());
        // Collecting puts the sticker in the keyboard's sticker collection.
        detail.findViewById(R.id.collect_image_view).performClick();
        waitLong(() -> new com.baidu.TietuCollectionManager().isCollected(
                new ImageItem.ImageItemBuilder().withId("s1")
                        .withOriginUrl(StoreContentServer.base() + "img/sticker/0.png").build()));
        // Its mark plays the collect animation, then the label says so.
        android.widget.TextView label = detail.findViewById(R.id.collect_text_view);
        for (int i = 0; i < 100 && !detail.getString(R.string.sticker_detail_collected).equals(label.getText().toString()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(detail.getString(R.string.sticker_detail_collected), label.getText().toString());
        StoreTabsTest.layout(detail.getWindow().getDecorView());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ScreenShots.draw(detail, "shop-sticker-detail");
        // The title bar's feedback icon opens the feedback page on this sticker.
        android.view.ViewGroup bar = detail.findViewById(R.id.title_bar);
        java.util.List<android.view.View> icons = new java.util.ArrayList<>();
        collectClickable(bar, icons);
        icons.get(icons.size() - 1).performClick();
        Intent feedback = shadowOf(detail).getNextStartedActivity();
        assertEquals(StickerFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("s1", feedback.getStringExtra("id"));
    }

    /** The clickable views under root, in layout order. */
    static void collectClickable(android.view.View root, java.util.List<android.view.View> found) {
        if (root.hasOnClickListeners()) {
            found.add(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                collectClickable(((android.view.ViewGroup) root).getChildAt(i), found);
            }
        }
    }

    @Test
    public void cropImageCropsThePickedPictureForTheCustomSkin() throws Exception {
        ImeCropImageActivity crop = openCropForCustomSkin();
        Intent pick = shadowOf(crop).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        java.io.File picture = new java.io.File(crop.getCacheDir(), "picked.png");
        java.nio.file.Files.write(picture.toPath(), bluePicture());
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        ShadowLooper.idleMainLooper();
        com.baidu.input.layout.widget.CropImageView view =
                (com.baidu.input.layout.widget.CropImageView) ((android.view.ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        StoreTabsTest.layout(crop.getWindow().getDecorView());
        ScreenShots.draw(crop, "crop-image");
        // Save: the frame's part of the picture is written, then the custom skin page opens on it.
        clickText(view, crop.getString(R.string.crop_save));
        StoreTabsTest.waitFor(() -> {
            Intent next = shadowOf(crop).peekNextStartedActivity();
            return next != null && com.baidu.input.ImeCustomSkinActivity.class.getName().equals(next.getComponent().getClassName());
        });
        java.io.File saved = new java.io.File(FilePathManager.getInstance().getExternalCachePath("cropImg"));
        android.graphics.Bitmap out = android.graphics.BitmapFactory.decodeFile(saved.getPath());
        assertEquals(2 * out.getHeight(), out.getWidth(), 2);
    }

    @Test
    public void cropImageOpensAPictureThatTheGalleryHandsOverInParts() throws Exception {
        // A gallery's content stream may say fewer bytes are ready than the picture holds.
        ImeCropImageActivity crop = openCropForCustomSkin();
        Intent pick = shadowOf(crop).getNextStartedActivity();
        byte[] bytes = bluePicture();
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/7");
        shadowOf(crop.getContentResolver()).registerInputStreamSupplier(uri, () -> new java.io.SequenceInputStream(
                new java.io.ByteArrayInputStream(bytes, 0, bytes.length / 2),
                new java.io.ByteArrayInputStream(bytes, bytes.length / 2, bytes.length - bytes.length / 2)));
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        ShadowLooper.idleMainLooper();
        // The whole picture is there, down to its last row.
        assertFalse(crop.isFinishing());
        assertEquals(0xFF4A90E2, crop.sourceBitmap.getPixel(crop.sourceBitmap.getWidth() - 1, crop.sourceBitmap.getHeight() - 1));
    }

    /** The crop page as the custom skin dialog opens it: a gallery picture, in the keyboard's shape. */
    static ImeCropImageActivity openCropForCustomSkin() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent open = new Intent(from, ImeCropImageActivity.class).putExtra("key", 48424)
                .putExtra("transfer", true).putExtra("type", 1).putExtra("hwscale", 0.5f);
        return Robolectric.buildActivity(ImeCropImageActivity.class, open).setup().get();
    }

    /** A 1200 x 900 picture of one blue, as PNG bytes. */
    static byte[] bluePicture() {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(1200, 900, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF4A90E2);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** Clicks the view under root whose text is text. */
    static void clickText(android.view.View root, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no view shows " + text, found.isEmpty());
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }
}
