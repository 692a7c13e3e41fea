package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.baidu.ActivityRouter2;
import com.baidu.AppInitializer;
import com.baidu.input_vivo.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The user's corpus (route 80) and the collected symbols (route 75) open while the keyboard's
 * service is not running, as from the settings: they read the screen's resources and show their
 * lists; the corpus's add button opens the add screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensWithoutKeyboardTest {
    @Test
    public void corpusAndSymbolsOpenWithoutTheService() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        Application app = RuntimeEnvironment.getApplication();

        ActivityRouter2.navigate(app, (byte) 80, null);
        Activity corpus = Robolectric.buildActivity(ImeLazyCorpusActivity.class, next(app)).setup().get();
        assertEquals(View.VISIBLE, corpus.findViewById(R.id.err_hint).getVisibility());
        corpus.findViewById(R.id.add_root).performClick();
        assertEquals(ImeLazyCorpusAddActivity.class.getName(), next(app).getComponent().getClassName());

        ActivityRouter2.navigate(app, (byte) 75, null);
        Activity symbols = Robolectric.buildActivity(ImeSymCollectionActivity.class, next(app)).setup().get();
        assertEquals(View.VISIBLE, symbols.findViewById(R.id.err_hint).getVisibility());
    }

    private static Intent next(Application app) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shadowOf(app).getNextStartedActivity();
    }
}
