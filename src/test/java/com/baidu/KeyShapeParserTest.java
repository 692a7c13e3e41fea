package com.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.input.layout.widget.recycling.RecyclingImageView;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The DIY editor's key shape list: shapes read from JSON keep their order, names and image names,
 * and a list cell inflates with its recycling image view.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyShapeParserTest {
    @Test
    public void parsesShapesInOrder() {
        List<KeyShapeParser.KeyShape> shapes = new KeyShapeParser().parse(
                "[{\"name\":\"keyshape_1.png\",\"imageName\":\"keyshape_1_preview.png\"},{\"name\":\"keyshape_2.png\"}]");
        assertEquals(2, shapes.size());
        assertEquals("keyshape_1.png", shapes.get(0).getName());
        assertEquals("keyshape_1_preview.png", shapes.get(0).getImageName());
        assertEquals("keyshape_2.png", shapes.get(1).getImageName());
        assertTrue(new KeyShapeParser().parse("not json").isEmpty());
        assertTrue(new KeyShapeParser().parse(null).isEmpty());
    }

    @Test
    public void listCellHoldsRecyclingImageView() {
        View cell = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.custom_skin_key_shape_item, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        assertTrue(cell.findViewById(R.id.img_keyShape_item) instanceof RecyclingImageView);
    }
}
