package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.ActivityRouter2;
import com.baidu.AppInitializer;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
import com.baidu.input.shop.ui.skin.detail.SkinDetailActivity;
import com.baidu.input.shopbase.constants.SearchType;
import com.baidu.input.shopbase.search.ShopSearchActivity;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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

import storeserver.StoreContentServer;

/** The skin tab's search bar opens the shop's search, which lists the shop server's matching skins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ShopSearchTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
    }

    /** The shown views under {@code root} of the type whose text is {@code text} (any text: null). */
    static <T extends View> List<T> find(View root, Class<T> type, String text, List<T> found) {
        if (type.isInstance(root) && root.isShown()
                && (text == null || text.equals(((TextView) root).getText().toString()))) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, text, found);
            }
        }
        return found;
    }

    @Test
    public void skinSearchListsMatchingSkinsAndOpensOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        ActivityRouter2.navigate(app, (byte) 9, null);
        ShadowLooper.idleMainLooper();
        ImeShopMainActivity home = Robolectric.buildActivity(ImeShopMainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.search_edit_text).performClick();
        ShopSearchActivity search = ShopPagesTest.follow(home, ShopSearchActivity.class);
        View decor = search.getWindow().getDecorView();
        StoreTabsTest.layout(decor);
        EditText input = find(decor, EditText.class, null, new ArrayList<>()).get(0);
        input.setText("sky");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // "Blue Sky" is the one skin whose name holds the word.
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            return !find(decor, TextView.class, "Blue Sky", new ArrayList<>()).isEmpty();
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StoreTabsTest.layout(decor);
        assertEquals(0, find(decor, TextView.class, "Autumn Leaf", new ArrayList<>()).size());
        ScreenShots.draw(search, "shop-search");
        ((View) find(decor, TextView.class, "Blue Sky", new ArrayList<>()).get(0).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(SkinDetailActivity.class.getName(), detail.getComponent().getClassName());

        // Opened again, the search shows the words searched before and the server's hot words (cut
        // after seven characters); touching one searches it.
        home.findViewById(R.id.search_edit_text).performClick();
        ShopSearchActivity again = ShopPagesTest.follow(home, ShopSearchActivity.class);
        View decor2 = again.getWindow().getDecorView();
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor2);
            return !find(decor2, TextView.class, "Autumn ...", new ArrayList<>()).isEmpty();
        });
        assertEquals(1, find(decor2, TextView.class, "sky", new ArrayList<>()).size());
        ScreenShots.draw(again, "shop-search-recommend");
        ((View) find(decor2, TextView.class, "Autumn ...", new ArrayList<>()).get(0).getParent()).performClick();
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor2);
            return find(decor2, TextView.class, "sky", new ArrayList<>()).isEmpty()
                    && find(decor2, EditText.class, "Autumn Leaf", new ArrayList<>()).size() == 1
                    && find(decor2, TextView.class, "Autumn Leaf", new ArrayList<>()).size() == 2;
        });
        assertEquals(0, find(decor2, TextView.class, "Blue Sky", new ArrayList<>()).size());
        // "取消" closes the search.
        again.findViewById(R.id.cancel_tv).performClick();
        assertEquals(true, again.isFinishing());
    }

    @Test
    public void resultsBeyondTheFirstPageFollowIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        // All three of the server's skins hold an "e"; its pages hold two.
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class,
                ShopSearchActivity.searchByKeyword(app, "e", SearchType.SKIN).build()).setup().get();
        View decor = search.getWindow().getDecorView();
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            return !find(decor, TextView.class, "Green Field", new ArrayList<>()).isEmpty();
        });
        assertEquals(1, find(decor, TextView.class, "Blue Sky", new ArrayList<>()).size());
        assertEquals(1, find(decor, TextView.class, "Autumn Leaf", new ArrayList<>()).size());
    }
}
