package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.AppInitializer;
import com.baidu.input.shop.font.ui.detail.FontDetailActivity;
import com.baidu.input.shop.font.ui.tag.FontTagSearchActivity;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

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

import storeserver.StoreContentServer;

/**
 * A tag on a font's detail page opens the fonts of that tag; a font there opens its own detail
 * page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class FontTagSearchTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
    }

    private static Intent nextStarted(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        StoreTabsTest.layout(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void tagOpensItsFonts() throws Exception {
        FontDetailActivity detail = FontDetailTest.openFont(0);
        View page = detail.getWindow().getDecorView();
        ArrayList<View> tags = new ArrayList<>();
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(page);
            tags.clear();
            page.findViewsWithText(tags, "全部字体", View.FIND_VIEWS_WITH_TEXT);
            return !tags.isEmpty();
        });
        View tag = tags.get(0);
        while (!tag.hasOnClickListeners()) {
            tag = (View) tag.getParent();
        }
        tag.performClick();
        Intent intent = nextStarted(detail);
        assertNotNull(intent);
        assertEquals(FontTagSearchActivity.class.getName(), intent.getComponent().getClassName());

        FontTagSearchActivity search = Robolectric.buildActivity(FontTagSearchActivity.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // The tag's fonts: all three of the server's, under the tag's name.
        ShopPagesTest.waitLong(() -> list.getAdapter().getItemCount() == 3 && titles(list).size() == 3);
        assertEquals(List.of("Round Hand", "Clear Sans", "Brush"), titles(list));
        ArrayList<View> title = new ArrayList<>();
        search.getWindow().getDecorView().findViewsWithText(title, "全部字体", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(false, title.isEmpty());
        ScreenShots.draw(search, "shop-font-tag-search");

        // A font opens its detail page.
        list.getChildAt(0).performClick();
        Intent font = nextStarted(search);
        assertEquals(FontDetailActivity.class.getName(), font.getComponent().getClassName());
    }
}
