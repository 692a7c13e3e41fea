package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ImeGlobal;
import com.baidu.InputContext;
import com.baidu.SkinFileUtil;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
import com.baidu.input.shop.ui.skin.detail.SkinDetailActivity;
import com.baidu.input.shop.ui.skin.rank.SkinRankActivity;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import storeserver.StoreContentServer;

/**
 * A shop skin's detail page, opened from the skin ranking: it shows the skin, and its button
 * downloads the skin's file and installs it, after which the page is the installed skin's, with
 * its "use" button, which makes it the current skin.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ShopSkinDetailTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StoreContentServer.start();
    }

    @Test
    public void skinIsDownloadedThenUsed() throws Exception {
        // The keyboard runs with its skin loaded, as when the user opens the shop from it.
        ImeOnField.start();
        ImeGlobal.abTestConfig.setByteOption(1802, 1);
        Activity scheme = ShopPagesTest.openLink("skinrank");
        ImeShopMainActivity home = ShopPagesTest.follow(scheme, ImeShopMainActivity.class);
        SkinRankActivity rank = ShopPagesTest.follow(home, SkinRankActivity.class);
        ShopPagesTest.waitLong(() -> {
            RecyclerView list = rank.findViewById(R.id.recycler);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        ShadowLooper.idleMainLooper();
        StoreTabsTest.layout(rank.getWindow().getDecorView());
        ((RecyclerView) rank.findViewById(R.id.recycler)).getChildAt(0).performClick();
        SkinDetailActivity detail = ShopPagesTest.follow(rank, SkinDetailActivity.class);
        View decor = detail.getWindow().getDecorView();

        // The shop's page of the skin: its title, its picture, and the button that downloads it.
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            return !ShopSearchTest.find(decor, TextView.class, "Green Field", new ArrayList<>()).isEmpty()
                    && ShopSearchTest.find(detail.findViewById(R.id.fragment_container), ImageView.class, null, new ArrayList<>())
                            .stream().anyMatch(image -> image.getDrawable() != null);
        });
        ScreenShots.draw(detail, "shop-skin-detail");
        clickable(decor, detail.getString(R.string.action_button_download)).performClick();

        // Installed under its token, the page turns to the installed skin's page, whose button
        // uses it.
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            return clickable(decor, detail.getString(R.string.action_button_launch)) != null;
        });
        ScreenShots.draw(detail, "shop-skin-detail-installed");
        assertEquals("skin-3", detail.getViewModel().getLocalInfo().getToken());
        assertNotNull(InputContext.getInstance().findTheme("skin-3" + SkinFileUtil.getKeySuffix((byte) 4)));

        // Its "use" button applies the skin: it becomes the current one.
        clickable(decor, detail.getString(R.string.action_button_launch)).performClick();
        ShopPagesTest.waitLong(() -> {
            ShadowLooper.idleMainLooper();
            return detail.getViewModel().getLocalInfo().isApplied();
        });
        assertEquals("skin-3", InputContext.getInstance().currentInfo.token);
    }

    /** The clickable view (or the clickable parent of the text) that shows text, or null. */
    private static View clickable(View root, String text) {
        List<TextView> found = ShopSearchTest.find(root, TextView.class, text, new ArrayList<>());
        for (View view : found) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isShown() && v.hasOnClickListeners()) {
                    return v;
                }
            }
        }
        return null;
    }
}
