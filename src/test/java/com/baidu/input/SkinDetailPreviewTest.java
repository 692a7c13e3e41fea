package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.ActivityRouter2;
import com.baidu.AppInitializer;
import com.baidu.ImeGlobal;
import com.baidu.SkinDetailPagerAdapter;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
import com.baidu.input.shop.ui.skin.detail.SkinDetailActivity;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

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

/** A shop skin's detail page shows the skin's preview picture in its pager, one page a preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SkinDetailPreviewTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    @Test
    public void skinDetailPagesItsPreviewPicture() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        ImeGlobal.abTestConfig.setByteOption(1802, 1);
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        ActivityRouter2.navigate(app, (byte) 9, null);
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ImeShopMainActivity home = Robolectric.buildActivity(ImeShopMainActivity.class, intent).setup().get();
        ShopPagesTest.waitLong(() -> {
            RecyclerView list = home.findViewById(R.id.recycler);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StoreTabsTest.layout(home.getWindow().getDecorView());
        RecyclerView skins = home.findViewById(R.id.recycler);
        skins.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(SkinDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        SkinDetailActivity detail = Robolectric.buildActivity(SkinDetailActivity.class, detailIntent).setup().get();
        View decor = detail.getWindow().getDecorView();
        ShopPagesTest.waitLong(() -> {
            ViewPager2 pager = findPager(decor);
            return pager != null && pager.getAdapter() instanceof SkinDetailPagerAdapter
                    && pager.getAdapter().getItemCount() == 1;
        });
        // The pager's first page is the preview fragment, showing the skin's picture.
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            View image = decor.findViewById(R.id.image_view);
            return image != null && image.isShown() && ((ImageView) image).getDrawable() != null;
        });
        assertEquals(View.GONE, decor.findViewById(R.id.video_layout).getVisibility());
        ArrayList<View> titles = new ArrayList<>();
        decor.findViewsWithText(titles, "Green Field", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(false, titles.isEmpty());
        ScreenShots.draw(detail, "shop-skin-detail");
    }

    static ViewPager2 findPager(View view) {
        if (view instanceof ViewPager2) {
            return (ViewPager2) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager2 found = findPager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
