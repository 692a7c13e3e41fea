package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.AppInitializer;
import com.baidu.EmotionPackManager2;
import com.baidu.ImeGlobal;
import com.baidu.ShopRouter;
import com.baidu.input.shop.router.ImeShopPage;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
import com.baidu.input.shop.ui.sticker.category.StickerCategoryActivity;
import com.baidu.input.shop.ui.sticker.detail.StickerDetailActivity;
import com.baidu.input.shop.ui.sticker.detail.StickerPackDetailActivity;
import com.baidu.input_vivo.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import storeserver.StoreContentServer;

/** The sticker packs' pages: a pack from the sticker it holds, and the packs by category. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class StickerPackPagesTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        ImeGlobal.abTestConfig.setByteOption(1802, 1);
    }

    @Test
    public void stickerDetailOpensItsPackWhichAddsToThePanel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        new com.baidu.input.ime.event.OpenEmojiDetailHandler(app).onMessage("{\"id\":\"s1\"}", null);
        ShadowLooper.idleMainLooper();
        ImeShopMainActivity home = Robolectric.buildActivity(ImeShopMainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        StickerDetailActivity detail = ShopPagesTest.follow(home, StickerDetailActivity.class);
        ViewGroup packView = detail.findViewById(R.id.recommend_packet_container);
        ShopPagesTest.waitLong(() -> packView.getChildCount() == 1);
        // The pack the sticker comes from opens its page.
        packView.getChildAt(0).performClick();
        StickerPackDetailActivity pack = ShopPagesTest.follow(detail, StickerPackDetailActivity.class);
        RecyclerView stickers = pack.findViewById(R.id.recycler_view);
        ShopPagesTest.waitLong(() -> stickers != null && stickers.getAdapter() != null
                && stickers.getAdapter().getItemCount() == 3);
        assertEquals(pack.getString(R.string.sticker_pack_author, "Sticker Studio"),
                ((TextView) pack.findViewById(R.id.author_text_view)).getText().toString());
        StoreTabsTest.layout(pack.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        ScreenShots.draw(pack, "shop-sticker-pack-detail");
        // The free pack's button adds it, with its stickers, to the emotion panel's packs.
        List<View> buttons = new ArrayList<>();
        ShopPagesTest.collectClickable(pack.findViewById(R.id.action_btn), buttons);
        buttons.get(0).performClick();
        ShopPagesTest.waitLong(() -> new EmotionPackManager2().findEmoticonPack("p1", false) != null);
        assertEquals(3, new EmotionPackManager2().findEmoticonPack("p1", false).getItems().size());
        // A sticker of the pack opens its detail.
        stickers.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent sticker = shadowOf(pack).getNextStartedActivity();
        assertEquals(StickerDetailActivity.class.getName(), sticker.getComponent().getClassName());
        assertEquals("s2", sticker.getStringExtra("sticker_id"));
    }

    @Test
    public void emotionShopLinkOpensThePackOverTheShop() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE");
        android.app.Activity scheme = ShopPagesTest.openLink("openemotionshop?page=stickerPackDetail&id=p3");
        ImeShopMainActivity home = ShopPagesTest.follow(scheme, ImeShopMainActivity.class);
        StickerPackDetailActivity pack = ShopPagesTest.follow(home, StickerPackDetailActivity.class);
        ShopPagesTest.waitLong(() -> {
            RecyclerView stickers = pack.findViewById(R.id.recycler_view);
            return stickers != null && stickers.getAdapter() != null && stickers.getAdapter().getItemCount() == 3;
        });
        assertEquals("Stickers for travel chats, 3 in all.",
                ((TextView) pack.findViewById(R.id.summary_text_view)).getText().toString());
    }

    @Test
    public void categoryPageListsEachTabsPacks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        Intent intent = ShopRouter.createShopPageIntent(app, ImeShopPage.STICKER_CATEGORY);
        StickerCategoryActivity page = Robolectric.buildActivity(StickerCategoryActivity.class, intent).setup().get();
        List<RecyclerView> lists = new ArrayList<>();
        List<TabLayout> tabs = new ArrayList<>();
        ShopPagesTest.waitLong(() -> {
            lists.clear();
            tabs.clear();
            find(page.getWindow().getDecorView(), lists, tabs);
            return !lists.isEmpty() && lists.get(0).getAdapter().getItemCount() == 3 && tabs.get(0).getTabCount() == 2;
        });
        // The second tab holds the packs by name.
        tabs.get(0).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        StoreTabsTest.layout(page.getWindow().getDecorView());
        RecyclerView list = lists.get(0);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        ShopPagesTest.waitLong(() -> ((android.widget.ImageView) ((ViewGroup) first).getChildAt(0)).getDrawable() != null);
        StoreTabsTest.layout(page.getWindow().getDecorView());
        ScreenShots.draw(page, "shop-sticker-category");
        first.performClick();
        StickerPackDetailActivity pack = ShopPagesTest.follow(page, StickerPackDetailActivity.class);
        assertEquals("p2", pack.getIntent().getStringExtra("id"));
        assertNotNull(pack);
    }

    private static void find(View root, List<RecyclerView> lists, List<TabLayout> tabs) {
        if (root instanceof RecyclerView) {
            lists.add((RecyclerView) root);
        }
        if (root instanceof TabLayout) {
            tabs.add((TabLayout) root);
        }
        if (root instanceof ViewGroup && !(root instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), lists, tabs);
            }
        }
    }
}
