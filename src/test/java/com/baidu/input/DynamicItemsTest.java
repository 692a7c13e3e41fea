package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.DynamicDataItem;
import com.baidu.DynamicListModule;
import com.baidu.FontTokenClickListener;
import com.baidu.input.shopbase.dynamic.base.resource.DynamicResourceClickType;
import com.baidu.input.shopbase.repository.model.DynamicItemModel;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** The font page's items convert into font cells by their click type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class DynamicItemsTest {

    @Test
    public void aFontItemWithoutPictureTakesItsPreviewAndOpensByToken() throws Exception {
        String json = "{\"type\":2,\"id\":\"7\",\"title\":\"\",\"image_url\":\"\",\"extras\":{\"id\":\"7\","
                + "\"token\":\"font-7\",\"title\":\"Round\",\"show_type\":1,"
                + "\"image\":{\"en_key_26\":\"http://h/en.png\",\"key_26\":\"http://h/26.png\",\"key_9\":\"\"}}}";
        DynamicItemModel.DynamicItemData data = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build()
                .adapter(DynamicItemModel.DynamicItemData.class).fromJson(json);

        List<DynamicDataItem> items = new DynamicListModule().convertItems(Collections.singletonList(data));

        assertEquals(1, items.size());
        DynamicDataItem item = items.get(0);
        assertEquals(DynamicResourceClickType.FONT_DETAILS, item.getResourceClickType());
        assertEquals("Round", item.getTitle());
        assertEquals("http://h/26.png", item.getResourcePngOrGif());
        assertTrue(item.getClickAction() instanceof FontTokenClickListener);
    }
}
