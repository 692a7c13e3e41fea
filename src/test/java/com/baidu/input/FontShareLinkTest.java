package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.input.shopbase.repository.ServiceWrapper;
import com.baidu.input.shopbase.repository.font.model.FontRequestModel;
import com.squareup.moshi.JsonAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A font's detail answer carries the layout of its share-link picture: the shop's Moshi reads it
 * with the position's generated adapter, each key into its own field.
 */
@RunWith(RobolectricTestRunner.class)
public class FontShareLinkTest {
    @Test
    public void shareLinkPicturePositionIsReadByItsGeneratedAdapter() throws Exception {
        String json = "{\"id\":1,\"title\":\"Round Hand\",\"share_info\":[{\"name\":\"link\",\"type\":\"image\","
                + "\"image_document_link\":{\"document\":\"d\",\"link\":\"https://s.example/1\",\"image\":{"
                + "\"background\":\"bg.png\",\"position\":{\"background_height\":640,\"background_width\":360,"
                + "\"qrcode_width\":80,\"qrcode_relative_x\":0.25,\"title_relative_y\":0.75,\"title_width\":200}}}}]}";
        JsonAdapter<FontRequestModel> adapter = ServiceWrapper.getMoshi().adapter(FontRequestModel.class);
        FontRequestModel font = adapter.fromJson(json);

        FontRequestModel.ShareInfo.ImageDocumentLink.Image.Position position =
                font.getShareInfo().get(0).getImageDocumentLink().getImage().getPosition();
        assertEquals(640.0, position.getBackgroundHeight(), 0);
        assertEquals(360.0, position.getBackgroundWidth(), 0);
        assertEquals(80.0, position.getQrcodeWidth(), 0);
        assertEquals(0.25, position.getQrcodeRelativeX(), 0);
        assertEquals(0.75, position.getTitleRelativeY(), 0);
        assertEquals(200.0, position.getTitleWidth(), 0);
        // Keys the answer leaves out keep their defaults.
        assertEquals(0.0, position.getPreviewHeight(), 0);

        JsonAdapter<FontRequestModel.ShareInfo.ImageDocumentLink.Image.Position> positionAdapter =
                ServiceWrapper.getMoshi().adapter(FontRequestModel.ShareInfo.ImageDocumentLink.Image.Position.class);
        assertTrue(positionAdapter.toString(), positionAdapter.toString().startsWith("GeneratedJsonAdapter("));
        String written = positionAdapter.toJson(position);
        assertTrue(written, written.contains("\"qrcode_relative_x\":0.25") && written.contains("\"title_width\":200.0"));
    }
}
