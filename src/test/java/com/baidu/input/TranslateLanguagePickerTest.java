package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.SessionHolder;
import com.baidu.input.ime.scene.ui.SortBean;
import com.baidu.input.ime.scene.ui.TranslationLanguageSelectVPAdapter;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The translation language picker over the keyboard: its list's add row leads to the language
 * pages, whose source page lists the languages in its rows (name and selected mark,
 * target/translate-language-picker.png); touching one selects it and makes it the source title.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class TranslateLanguagePickerTest {
    private static final int WIDTH = 1080;
    private static final int HEIGHT = 2000;

    @Test
    public void sourcePageListsLanguagesAndATouchSelectsOne() throws Exception {
        ImeOnField ime = ImeOnField.start();
        View content = openPicker(ime);
        openLanguagePages(ime, content);
        ViewPager2 pages = content.findViewById(R.id.vp2_language_select);
        assertEquals(View.VISIBLE, pages.getVisibility());
        RecyclerView sourcePage = (RecyclerView) ((RecyclerView) pages.getChildAt(0)).getChildAt(0);
        List<String> shown = new ArrayList<>();
        View english = null;
        for (int i = 0; i < sourcePage.getChildCount(); i++) {
            View row = sourcePage.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_content);
            assertNotNull(row.findViewById(R.id.iv_language_state));
            shown.add(name.getText().toString());
            if ("英语".contentEquals(name.getText())) {
                english = row;
            }
        }
        assertTrue(shown.toString(), shown.contains("英语") && shown.contains("日语"));
        ImeOnField.draw(content, "translate-language-picker");

        english.performClick();
        ime.settle();
        TextView sourceTitle = content.findViewById(R.id.tv_first);
        assertEquals("英语", sourceTitle.getText().toString());
        // The source page holds the touched language as its only selected one.
        TranslationLanguageSelectVPAdapter pager = (TranslationLanguageSelectVPAdapter) pages.getAdapter();
        List<String> selected = new ArrayList<>();
        for (SortBean bean : pager.getSortBeans(1)) {
            if (bean.isSelect()) {
                selected.add(bean.getName());
            }
        }
        assertEquals("[英语]", selected.toString());
    }

    @Test
    public void closingTheTargetPageReopensThePickerOnTheSourcePage() throws Exception {
        ImeOnField ime = ImeOnField.start();
        View content = openPicker(ime);
        ViewPager2 pages = content.findViewById(R.id.vp2_language_select);

        // A source pick turns the picker to the target page; close goes back to the pairs.
        openLanguagePages(ime, content);
        RecyclerView sourcePage = (RecyclerView) ((RecyclerView) pages.getChildAt(0)).getChildAt(0);
        sourcePage.getChildAt(0).performClick();
        ime.settle();
        assertEquals(1, pages.getCurrentItem());
        content.findViewById(R.id.iv_close).performClick();
        ime.settle();
        ImeOnField.layout(content, WIDTH, HEIGHT);
        assertEquals(View.VISIBLE, content.findViewById(R.id.rv_language).getVisibility());

        // Opened again, the picker shows the source page, which the next pick fills.
        openLanguagePages(ime, content);
        assertEquals(0, pages.getCurrentItem());
    }

    private static View openPicker(ImeOnField ime) throws Exception {
        ime.showWindow();
        SessionHolder.INSTANCE.resetSession();
        ime.settle();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        View content = popup.getContentView();
        ImeOnField.layout(content, WIDTH, HEIGHT);
        return content;
    }

    private static void openLanguagePages(ImeOnField ime, View content) throws Exception {
        // The language pairs end with the add row, which opens the language pages.
        RecyclerView pairs = content.findViewById(R.id.rv_language);
        pairs.scrollToPosition(pairs.getAdapter().getItemCount() - 1);
        ImeOnField.layout(content, WIDTH, HEIGHT);
        pairs.getChildAt(pairs.getChildCount() - 1).performClick();
        ime.settle();
        ImeOnField.layout(content, WIDTH, HEIGHT);
    }
}
