package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.Announcement;
import com.baidu.ClipboardPanelListView;
import com.baidu.ImeController;
import com.baidu.ImeGlobal;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The clipboard panel marks the web address in a copied text as a symbol to touch; the letters
 * that the address pattern takes in before the host ("官网") are left out of the mark.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ClipboardUrlSymbolTest {
    private static final String COPIED = "官网www.baidu.com";

    @Test
    public void copiedWebAddressIsMarkedFromItsHost() throws Exception {
        ImeOnField ime = ImeOnField.start();
        ime.field.setText(COPIED);
        ime.field.setSelection(0, COPIED.length());
        assertTrue(ime.field.onTextContextMenuItem(android.R.id.copy));
        ime.settle();
        ime.deliverRecordService();
        ime.field.setText("");

        ImeController.getInstance().performAction(76);
        ime.settle();
        Announcement popup = ImeGlobal.floatingWindowHolder;
        ClipboardPanelListView panel = ImeOnField.find(popup, ClipboardPanelListView.class);
        assertNotNull(panel);
        int width = popup.getPopupHandler().areaWidth;
        int height = popup.getPopupHandler().areaHeight;
        // As the system shows the panel's window: the panel is attached, so what it posts runs.
        ime.notes.addContentView(popup, new ViewGroup.LayoutParams(width, height));
        ImeOnField.layout(popup, width, height);
        // The symbols are found off the main thread; the list is bound again with them.
        ime.settle();
        ImeOnField.layout(popup, width, height);

        RecyclerView list = panel.findViewById(R.id.list);
        TextView row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.contentText);
            if (COPIED.contentEquals(text.getText())) {
                row = text;
            }
        }
        assertNotNull(row);
        assertTrue(row.getText() instanceof Spanned);
        Spanned shown = (Spanned) row.getText();
        ClickableSpan[] marks = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals(1, marks.length);
        assertEquals("www.baidu.com", shown.subSequence(shown.getSpanStart(marks[0]), shown.getSpanEnd(marks[0])).toString());
    }
}
