package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import com.baidu.CustomEmotionCandContentView;
import com.baidu.ImeController;
import com.baidu.ModuleManager2;
import com.baidu.SearchManager;
import com.baidu.ServiceLocator2;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The emotion panel's search icon opens the search state, an empty search whose bar shows the
 * panel's own hint: the code names that string by its number, which public.xml pins to it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class EmotionSearchHintTest {
    @Test
    public void searchIconShowsTheEmotionSearchHint() throws Exception {
        ImeOnField ime = ImeOnField.start();
        ime.showWindow();
        ImeController.getInstance().performAction(7);
        ime.settle();
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();
        CustomEmotionCandContentView bar = ImeOnField.find(window, CustomEmotionCandContentView.class);
        assertNotNull(bar);

        bar.searchIcon.performClick();
        ime.settle();
        // The tap opens the search state.
        assertEquals(5, ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion().getType());
        String hint = ModuleManager2.get(SearchManager.class).getHint();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.default_search_bar_hint), hint);
    }
}
