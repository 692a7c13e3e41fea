package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.inputmethodservice.InputMethodService;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.Announcement;
import com.baidu.FilePathManager;
import com.baidu.ImeController;
import com.baidu.ImeGlobal;
import com.baidu.ImeSettingsLoader;
import com.baidu.input_vivo.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import updateserver.UpdateServer;

/**
 * The logo menu's "滑行输入" without the slide model on the phone shows the slide input guide; its
 * download button fetches the model from the update server's replacement and turns slide input on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SlideInputGuideTest {
    private UpdateServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.setSlideModel("slide input model\n".getBytes());
        }
    }

    @Test
    public void theGuideDownloadsTheModelAndTurnsSlideInputOn() throws Exception {
        server = UpdateServer.start();
        ImeOnField ime = ImeOnField.start();
        File model = new File(FilePathManager.getInstance().getInternalFilesPath("slide2.bin"));
        model.delete();
        AlertDialog dialog = openGuide(ime);
        ImeOnField.draw(dialog.getWindow().getDecorView(), 1080, 1400, "dialog-slide-input-guide");
        assertEquals("开启滑行输入", title(dialog));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(ime, () -> !dialog.isShowing());

        assertTrue(model.length() > 0);
        assertEquals(2, ImeSettingsLoader.enterKeyType);
    }

    @Test
    public void aFailedDownloadKeepsTheGuideOpenToTryAgain() throws Exception {
        server = UpdateServer.start();
        server.setSlideModel(null);
        ImeOnField ime = ImeOnField.start();
        new File(FilePathManager.getInstance().getInternalFilesPath("slide2.bin")).delete();
        AlertDialog dialog = openGuide(ime);
        Button download = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        download.performClick();
        assertEquals("取消", download.getText().toString());

        waitUntil(ime, () -> "下载".contentEquals(download.getText()));
        assertTrue(dialog.isShowing());
        assertEquals(ime.service.getString(R.string.slide_input_fail_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(FilePathManager.getInstance().getInternalFilesPath("slide2.bin")).exists());
    }

    private static AlertDialog openGuide(ImeOnField ime) throws Exception {
        showWindow(ime.service);
        ImeController.getInstance().performAction(31);
        ime.settle();
        Announcement menu = ImeGlobal.floatingWindowHolder;
        ImeOnField.layout(menu, menu.getPopupHandler().areaWidth, 4000);
        View item = item(menu, "滑行输入");
        assertNotNull(item);
        item.performClick();
        ime.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    private static String title(Dialog dialog) {
        TextView message = dialog.findViewById(R.id.slide_input_guide_msg);
        assertEquals(dialog.getContext().getString(R.string.slide_input_download_desc), message.getText().toString());
        return find(dialog.getWindow().getDecorView(), "开启滑行输入") != null ? "开启滑行输入" : null;
    }

    private interface Check {
        boolean holds();
    }

    private static void waitUntil(ImeOnField ime, Check check) throws InterruptedException {
        for (int i = 0; i < 300 && !check.holds(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(check.holds());
    }

    /** The input method's window on screen, as the system shows it for the field. */
    private static void showWindow(InputMethodService service) throws Exception {
        Field window = InputMethodService.class.getDeclaredField("mWindow");
        window.setAccessible(true);
        Object softInputWindow = window.get(service);
        Method setToken = softInputWindow.getClass().getDeclaredMethod("setToken", IBinder.class);
        setToken.setAccessible(true);
        setToken.invoke(softInputWindow, new Binder());
        service.showWindow(true);
        ShadowLooper.idleMainLooper();
    }

    private static View item(View root, String title) {
        View text = find(root, title);
        return text == null ? null : (View) text.getParent();
    }

    private static View find(View root, String title) {
        if (root instanceof TextView && title.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
