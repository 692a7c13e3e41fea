package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.Announcement;
import com.baidu.ChooseLayoutView;
import com.baidu.ImeGlobal;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The keyboard's input type menu on the start's keyboard: its title sits in the bar above the keys
 * and its rows start below it; its 多语言 item opens the UI kit's dialog of input types, with its
 * title and its list (drawn to target/dialog-input-types.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class KeyboardMenusTest extends KeyboardTour {
    static final int INPUT_TYPES = 983124;

    ChooseLayoutView openInputTypes() throws Exception {
        touch(INPUT_TYPES);
        Announcement popup = ImeGlobal.floatingWindowHolder;
        ChooseLayoutView menu = (ChooseLayoutView) popup.getPopupHandler();
        ImeOnField.layout(popup, menu.areaWidth, menu.areaHeight);
        return menu;
    }

    @Test
    public void inputTypeRowsStartBelowTheMenusTitle() throws Exception {
        start();
        ChooseLayoutView menu = openInputTypes();
        int keysTop = menu.areaHeight - ImeGlobal.keyboardHeight;
        // The title is drawn in the bar above the keys, the rows on the keys' area.
        assertTrue(menu.logoRect.top < keysTop && menu.logoRect.bottom <= keysTop);
        for (ChooseLayoutView.LayoutItem item : menu.items) {
            if (item != null) {
                assertTrue(item.bounds.top >= menu.logoRect.bottom);
            }
        }
    }

    @Test
    public void multiLanguageItemOpensTheInputTypeDialog() throws Exception {
        start();
        ChooseLayoutView menu = openInputTypes();
        for (ChooseLayoutView.LayoutItem item : menu.items) {
            if (item != null && "多语言".equals(item.getLabel())) {
                tap(ImeGlobal.floatingWindowHolder, item.bounds.exactCenterX(), item.bounds.exactCenterY());
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.alertTitle);
        assertEquals(service.getString(R.string.input_type_select_title), title.getText().toString());
        ViewGroup content = dialog.findViewById(R.id.custom);
        assertEquals(1, content.getChildCount());
        View panel = dialog.findViewById(R.id.parentPanel);
        draw(panel, "dialog-input-types");
        assertTrue(title.getHeight() > 0 && content.getHeight() > 0);
    }
}
