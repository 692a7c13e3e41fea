package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;

import com.baidu.AipeituSearchPanel;
import com.baidu.AppInitializer;
import com.baidu.ImageItem;
import com.baidu.SearchPresenter;
import com.baidu.TietuRecentStore;
import com.baidu.input.ime.searchservice.bean.CardBean;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A long press on a picture card of the AI配图 panel sends the picture into the editor (a chat
 * field that takes images), and the sent picture joins the recent stickers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class AipeituCardSendTest {
    @Test
    public void longPressOnACardSendsThePicture() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        final Uri[] received = new Uri[1];
        EditText field = new EditText(chat) {
            @Override
            public InputConnection onCreateInputConnection(EditorInfo info) {
                InputConnection connection = super.onCreateInputConnection(info);
                EditorInfoCompat.setContentMimeTypes(info, new String[] {"image/*"});
                return InputConnectionCompat.createWrapper(connection, info, (content, flags, opts) -> {
                    received[0] = content.getContentUri();
                    return true;
                });
            }
        };
        chat.setContentView(field);
        field.requestFocus();
        EditorInfo editorInfo = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(editorInfo);
        editorInfo.packageName = chat.getPackageName();
        ImeService service = Robolectric.buildService(ImeService.class).create().get();
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(service, connection, editorInfo, false);
        service.setInputView(service.onCreateInputView());
        service.onStartInputView(editorInfo, false);
        ShadowLooper.idleMainLooper();

        // The search's answer: one picture card for the word typed.
        File picture = new File(chat.getFilesDir(), "cat.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JSONObject json = new JSONObject().put("width", 60).put("height", 60).put("pic", picture.getPath())
                .put("share_pic", picture.getPath()).put("original_pic", picture.getPath()).put("query", "猫");
        // The panel as the AI配图 trigger makes it.
        AipeituSearchPanel panel = new AipeituSearchPanel();
        new SearchPresenter(panel).onHide();
        panel.initialize(service);
        panel.showResult(new AipeituSearchPanel.SearchResultData("猫", new CardBean[] {new CardBean("1016", json)}));
        ViewGroup list = panel.recyclerContainer;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 240);

        assertTrue(list.getChildAt(0).performLongClick());
        for (int i = 0; i < 50 && received[0] == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull(received[0]);
        List<ImageItem> recent = null;
        for (int i = 0; i < 50 && (recent == null || recent.isEmpty()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            recent = new TietuRecentStore(chat).loadAll();
        }
        assertEquals(picture.getPath(), recent.get(0).getOriginUrl());
    }
}
