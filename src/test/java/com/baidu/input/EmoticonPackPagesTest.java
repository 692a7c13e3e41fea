package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.AppInitializer;
import com.baidu.ClipEntry;
import com.baidu.EmoticonCollectionManager;
import com.baidu.ImeGlobal;
import com.baidu.input.shop.ui.emoticon.category.EmoticonCategoryActivity;
import com.baidu.input.shop.ui.emoticon.detail.EmoticonPackDetailActivity;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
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

/** The emoticon shop's links: a pack's page, whose emoticons join the collection, and the categories' page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class EmoticonPackPagesTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        ImeGlobal.abTestConfig.setByteOption(1802, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE");
    }

    /** The page that a link opens, over the shop's home when it goes through it. */
    private static <T extends Activity> T open(String link, Class<T> type) {
        Activity scheme = ShopPagesTest.openLink(link);
        Intent next = shadowOf(scheme).getNextStartedActivity();
        if (ImeShopMainActivity.class.getName().equals(next.getComponent().getClassName())) {
            Activity home = Robolectric.buildActivity(ImeShopMainActivity.class, next).setup().get();
            return ShopPagesTest.follow(home, type);
        }
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void packLinkShowsItsEmoticonsAndATouchCollectsOne() throws Exception {
        EmoticonPackDetailActivity pack = open("emojishopfacetype?id=101", EmoticonPackDetailActivity.class);
        List<RecyclerView> lists = new ArrayList<>();
        ShopPagesTest.waitLong(() -> {
            lists.clear();
            find(pack.getWindow().getDecorView(), lists, new ArrayList<>());
            return !lists.isEmpty() && lists.get(0).getAdapter().getItemCount() == 8;
        });
        StoreTabsTest.layout(pack.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        ScreenShots.draw(pack, "shop-emoticon-pack-detail");
        View second = lists.get(0).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("(*^_^*)", ((TextView) second.findViewById(R.id.content_text_view)).getText().toString());
        second.performClick();
        ShopPagesTest.waitLong(() -> new EmoticonCollectionManager(pack).contains(new ClipEntry(null, "(*^_^*)")));
        ShopPagesTest.waitLong(() -> pack.getString(R.string.emoticon_pack_item_collected).contentEquals(((TextView)
                lists.get(0).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title_text_view)).getText()));
    }

    @Test
    public void faceLinkWithoutIdListsTheCategoriesPacks() throws Exception {
        EmoticonCategoryActivity page = open("emojishopfacetype", EmoticonCategoryActivity.class);
        List<RecyclerView> lists = new ArrayList<>();
        List<TabLayout> tabs = new ArrayList<>();
        ShopPagesTest.waitLong(() -> {
            lists.clear();
            tabs.clear();
            find(page.getWindow().getDecorView(), lists, tabs);
            return !lists.isEmpty() && lists.get(0).getAdapter().getItemCount() == 2 && tabs.get(0).getTabCount() == 2;
        });
        StoreTabsTest.layout(page.getWindow().getDecorView());
        View first = lists.get(0).findViewHolderForAdapterPosition(0).itemView;
        TextView title = first.findViewById(R.id.title_text_view);
        ShopPagesTest.waitLong(() -> title.getText().toString().startsWith("Happy faces\n(^_^)  (*^_^*)"));
        StoreTabsTest.layout(page.getWindow().getDecorView());
        ScreenShots.draw(page, "shop-emoticon-category");
        first.performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(EmoticonPackDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("id"));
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
