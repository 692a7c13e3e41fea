package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.Announcement;
import com.baidu.ClipboardPanelListView;
import com.baidu.ImeController;
import com.baidu.ImeGlobal;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The clipboard panel: two texts copied in the field are recorded, the keyboard's clipboard key
 * opens the panel (target/clipboard-panel.png), both texts are listed, and touching one pastes it
 * into the field.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ClipboardPanelTest {
    @Test
    public void copiedTextsShowAndOnePastes() throws Exception {
        ImeOnField ime = ImeOnField.start();
        for (String text : new String[]{"meet at noon", "room 42"}) {
            ime.field.setText(text);
            ime.field.setSelection(0, text.length());
            assertTrue(ime.field.onTextContextMenuItem(android.R.id.copy));
            ime.settle();
            ime.deliverRecordService();
        }
        ime.field.setText("");

        // The toolbar's clipboard icon runs the clipboard action key (code 76).
        ImeController.getInstance().performAction(76);
        ime.settle();
        Announcement popup = ImeGlobal.floatingWindowHolder;
        ClipboardPanelListView panel = ImeOnField.find(popup, ClipboardPanelListView.class);
        assertNotNull(panel);
        ImeOnField.draw(popup, popup.getPopupHandler().areaWidth, popup.getPopupHandler().areaHeight, "clipboard-panel");

        RecyclerView list = panel.findViewById(R.id.list);
        List<String> shown = new ArrayList<>();
        TextView second = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.contentText);
            shown.add(text.getText().toString());
            if ("room 42".contentEquals(text.getText())) {
                second = text;
            }
        }
        assertTrue(shown.toString(), shown.contains("meet at noon") && shown.contains("room 42"));

        second.performClick();
        ime.settle();
        assertEquals("room 42", ime.field.getText().toString());
    }
}
