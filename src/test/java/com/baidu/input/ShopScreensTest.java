package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import com.baidu.AppInitializer;
import com.baidu.input.shop.ui.skin.upload.SkinUploadActivity;
import com.baidu.input_vivo.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The shop's screens open as the code opens them and show their content. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ShopScreensTest {
    @Test
    public void skinUploadOpensForTheDiySkin() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // As the skin's local detail page opens it: for the DIY skin's token, with its name.
        Intent intent = SkinUploadActivity.Companion.createIntent(from, "diy-1", "My skin").getIntent();
        SkinUploadActivity upload = Robolectric.buildActivity(SkinUploadActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(upload.isFinishing());
        EditText name = upload.findViewById(R.id.skin_name_edit_text);
        assertEquals("My skin", name.getText().toString());
        // A name longer than 12 characters is warned about (the limit in characters and letters).
        name.setText("ABCDEFGHIJKLM");
        assertEquals("皮肤名称最多12个汉字或24个字母", ShadowToast.getTextOfLatestToast());
        StoreTabsTest.draw(upload.getWindow().getDecorView(), "shop-skin-upload");
    }
}
