package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.layout.widget.animtabhost.AnimTabHost;
import com.baidu.input.layout.widget.tabactionbar.TabActionBar;
import com.baidu.input_vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's layout, in the main screen's theme, holds every view that the screen looks up, as the class it casts to. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenLayoutTest {
    @Test
    public void layoutHoldsTheViewsTheScreenLooksUp() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ImeMainTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_main_wel, null);
        assertTrue(root.findViewById(R.id.actionbar) instanceof TabActionBar);
        assertTrue(root.findViewById(R.id.container_tabhost) instanceof AnimTabHost);
        assertTrue(root.findViewById(R.id.container_linear) instanceof LinearLayout);
        assertTrue(root.findViewById(R.id.banner_title) instanceof ImeTextView);
        assertTrue(root.findViewById(R.id.banner_image) instanceof ImageView);
        assertTrue(root.findViewById(R.id.banner_pattern) instanceof ImageView);
        assertTrue(root.findViewById(R.id.banner_search) instanceof ImageButton);
        assertTrue(root.findViewById(R.id.banner_settings) != null);
        assertTrue(root.findViewById(R.id.banner_settings_frame) != null);
        assertTrue(root.findViewById(R.id.splash_ad) instanceof LinearLayout);
        assertTrue(root.findViewById(R.id.splash) instanceof ImageView);
        assertTrue(root.findViewById(R.id.ad_image) instanceof ImageView);
        assertTrue(root.findViewById(R.id.tv_view_splash_ad_jump) != null);
        assertEquals(View.GONE, root.findViewById(R.id.splash_ad).getVisibility());
    }
}
