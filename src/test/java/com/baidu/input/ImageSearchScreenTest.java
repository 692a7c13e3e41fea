package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.SearchSuggestAdapter;
import com.baidu.input.shop.ui.imagesearch.ImageSearchActivity;

import java.io.File;

import kotlin.Unit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import storeserver.StoreContentServer;

/**
 * The skin editor's picture search lists the words that the server suggests; a word lists the
 * pictures found for it, and a picture touched is fetched and handed back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ImageSearchScreenTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    @Test
    public void aSuggestedWordFindsPicturesAndOneIsPicked() throws Exception {
        Intent intent = ImageSearchActivity.createContract().createIntent(RuntimeEnvironment.getApplication(), Unit.INSTANCE);
        ImageSearchActivity screen = Robolectric.buildActivity(ImageSearchActivity.class, intent).setup().get();
        RecyclerView suggestions = screen.findViewById(com.baidu.input_vivo.R.id.suggest_recycler_view);
        StoreTabsTest.waitFor(() -> suggestions.getAdapter().getItemCount() == 3);
        // Drawn once to lay the list out, then again once the pictures (from the server too) are in.
        ScreenShots.draw(screen, "screen-image-search");
        StoreTabsTest.waitFor(() -> ((android.widget.ImageView) ((android.view.ViewGroup) suggestions.getChildAt(0)).getChildAt(0)).getDrawable() != null);
        ScreenShots.draw(screen, "screen-image-search");
        assertEquals("Blue", ((SearchSuggestAdapter) suggestions.getAdapter()).items.get(0).getTitle());

        // The first word asks for its pictures: the server has one.
        suggestions.getChildAt(0).performClick();
        RecyclerView results = screen.findViewById(com.baidu.input_vivo.R.id.result_recycler_view);
        StoreTabsTest.waitFor(() -> results.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, suggestions.getVisibility());
        // Each picture is the search's result item: the picture, with its GIF mark shown for GIF pictures only.
        StoreTabsTest.waitFor(() -> ((android.widget.ImageView) results.getChildAt(0).findViewById(com.baidu.input_vivo.R.id.image_view)).getDrawable() != null);
        assertEquals(View.GONE, results.getChildAt(0).findViewById(com.baidu.input_vivo.R.id.gif_mark).getVisibility());
        ScreenShots.draw(screen, "screen-image-search-result");

        results.getChildAt(0).performClick();
        StoreTabsTest.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String picked = ImageSearchActivity.createContract().parseResult(Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertTrue(picked, new File(android.net.Uri.parse(picked).getPath()).length() > 0);
    }
}
