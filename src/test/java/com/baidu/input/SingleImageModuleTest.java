package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.AppInitializer;
import com.baidu.BindingViewHolder7;
import com.baidu.DynamicDataItem;
import com.baidu.DynamicModule;
import com.baidu.DynamicViewHolder;
import com.baidu.IdRes;
import com.baidu.ImeGlobal;
import com.baidu.ShopModuleGetter;
import com.baidu.input.shop.ui.home.ImeShopMainActivity;
import com.baidu.input.shopbase.dynamic.DynamicViewModel;
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType;
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel;
import com.baidu.input.shopbase.ui.customdynamic.DynamicCustomPageActivity;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import storeserver.StoreContentServer;

/**
 * A dynamic page's single image module shows its picture: the one the server names for it, or the
 * picture file that the page model hands it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SingleImageModuleTest {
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
    public void emotionPageShowsTheServersPictureUnderThePacks() throws Exception {
        Activity scheme = ShopPagesTest.openLink("emotiondynamicpage");
        ImeShopMainActivity home = ShopPagesTest.follow(scheme, ImeShopMainActivity.class);
        DynamicCustomPageActivity page = ShopPagesTest.follow(home, DynamicCustomPageActivity.class);
        View decor = page.getWindow().getDecorView();
        // The server names the picture by its url; the square picture stands on its own.
        ShopPagesTest.waitLong(() -> {
            StoreTabsTest.layout(decor);
            ImageView wide = decor.findViewById(IdRes.single_iv_style2);
            return wide != null && wide.getDrawable() != null;
        });
        ImageView wide = decor.findViewById(IdRes.single_iv_style2);
        assertEquals(View.VISIBLE, wide.getVisibility());
        assertEquals(View.GONE, ((View) wide.getParent()).findViewById(IdRes.container).getVisibility());
        assertEquals(wide.getDrawable().getIntrinsicWidth(), wide.getDrawable().getIntrinsicHeight());
        ScreenShots.draw(page, "shop-emotion-page-single-image");
    }

    @Test
    public void aTallPictureShowsInItsContainerAndAWideOneOnItsOwn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String json = "{\"module_id\":\"9\",\"module_mark\":\"custom-9\",\"module_type\":\"single_image\","
                + "\"items\":[{\"type\":0,\"data\":{\"type\":0,\"id\":\"1\",\"title\":\"Preview\",\"image_url\":\"http://h/p.png\"}}]}";
        DynamicDetailModuleModel model = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build()
                .adapter(DynamicDetailModuleModel.class).fromJson(json);

        DynamicViewModel viewModel = new DynamicViewModel();
        DynamicDataItem item = viewModel.applyImagePath(activity, model, picture(activity, 300, 600).getPath());
        assertNotNull(item);
        List<DynamicModule> shown = viewModel.getDataLiveData().getValue();
        assertEquals(1, shown.size());
        DynamicModule module = shown.get(0);
        assertEquals(DynamicModuleType.SINGLE_IMAGE, module.getModuleType());

        FrameLayout parent = new FrameLayout(activity);
        DynamicViewHolder holder = ShopModuleGetter.Companion.getModule(DynamicModuleType.SINGLE_IMAGE).createViewHolder(parent);
        module.bindViewHolder(holder);
        BindingViewHolder7 single = (BindingViewHolder7) holder;
        assertEquals(View.VISIBLE, single.binding.container.getVisibility());
        assertEquals(View.GONE, single.binding.singleIvStyle2.getVisibility());
        assertNotNull(single.binding.singleIvStyle1.getDrawable());

        item.setResourcePngOrGifFilePath(picture(activity, 600, 300).getPath());
        module.bindViewHolder(holder);
        assertEquals(View.GONE, single.binding.container.getVisibility());
        assertEquals(View.VISIBLE, single.binding.singleIvStyle2.getVisibility());
        assertNotNull(single.binding.singleIvStyle2.getDrawable());
        assertSame(holder.itemView, single.binding.getRoot());
    }

    private static File picture(Activity activity, int width, int height) throws Exception {
        File file = new File(activity.getCacheDir(), "single-" + width + "x" + height + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
