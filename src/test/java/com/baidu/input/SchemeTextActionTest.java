package com.baidu.input;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.inputmethodservice.InputMethodService;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.baidu.ImeSchemeRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/** A page's "submit text" link puts its text into the field that the keyboard types into. */
@RunWith(RobolectricTestRunner.class)
public class SchemeTextActionTest {
    @Test
    public void submitTextLinkCommitsIntoTheField() throws Exception {
        Activity notes = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(notes);
        notes.setContentView(field);
        field.requestFocus();
        EditorInfo editorInfo = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(editorInfo);
        editorInfo.packageName = notes.getPackageName();
        ImeService service = Robolectric.buildService(ImeService.class).create().get();
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(service, connection, editorInfo, false);
        service.setInputView(service.onCreateInputView());
        service.onStartInputView(editorInfo, false);
        ShadowLooper.idleMainLooper();

        Application app = RuntimeEnvironment.getApplication();
        ImeSchemeRouter.openUrl(app, "opensubmitTextOnly?text=hello");
        ShadowLooper.idleMainLooper();
        assertEquals("hello", field.getText().toString());
    }
}
