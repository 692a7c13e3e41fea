package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.inputmethodservice.InputMethodService;
import android.os.Environment;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.baidu.AppInitializer;
import com.baidu.CandItem;
import com.baidu.CandidatePanelView;
import com.baidu.ImeHost;
import com.baidu.KeyboardViewApi;
import com.baidu.LayoutSettings;
import com.baidu.ModuleManager2;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The keyboard's window holds the candidate bar just above the keys, and the keys that the input
 * handler sends to the engine come back as the bar's candidates.
 */
@RunWith(RobolectricTestRunner.class)
public class CandidateBarTest {
    @Test
    public void candidateBarShowsTheEnginesCandidate() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppInitializer.checkExternalStorage();
        Activity notes = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(notes);
        notes.setContentView(field);
        EditorInfo editorInfo = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(editorInfo);
        editorInfo.packageName = notes.getPackageName();

        // As the system starts input on the field: the interface first, then the input view.
        ImeService service = Robolectric.buildService(ImeService.class).create().get();
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(service, connection, editorInfo, false);
        service.setInputView(service.onCreateInputView());
        service.onStartInputView(editorInfo, false);
        ViewGroup column = service.getKeymapViewManager().getContainer();

        // The bar and the keys are the default items of the window host's candidate and soft
        // windows, which stand one above the other in the column.
        KeyboardViewApi bar = service.getCandViewWrapper();
        LayoutSettings windows = ModuleManager2.get(ImeHost.class).getLayoutSettings();
        assertSame(windows.getCandWindow(), bar.getContainerView().getParent());
        assertSame(windows.getSoftWindow(), service.keyboardView.getContainerView().getParent());
        assertEquals(column.indexOfChild(windows.getSoftWindow()) - 1, column.indexOfChild(windows.getCandWindow()));

        service.inputHandler.sendCoreEvent('h', 0);
        service.inputHandler.sendCoreEvent('i', 0);
        // The engine answers on its own thread; its duty is handled on the main thread.
        for (int i = 0; i < 20 && bar.getCandidateView().candBar.candList.getItems().isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        CandidatePanelView panel = bar.getCandidateView();
        List<CandItem> shown = panel.candBar.candList.getItems();
        // The input as typed, then its case variants.
        assertEquals(3, shown.size());
        assertEquals("hi", shown.get(0).getWord().value);
        assertEquals("Hi", shown.get(1).getWord().value);
    }
}
