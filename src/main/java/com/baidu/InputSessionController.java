package com.baidu;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.input.modular.ObservableImeService;

/**
 * The skin module's observer of the input method service ({@link ImeSkinModule}): whether the
 * service's window draws with hardware acceleration, and the resources the skin is drawn from.
 */
public class InputSessionController extends ObservableExecutorService {
    public InputSessionController(ObservableImeService service) {
        super(service);
    }

    /** True once the service's window has asked for hardware acceleration. */
    public boolean isHardwareAccelerated() {
        Dialog dialog = getImeService().getWindow();
        Window window = dialog == null ? null : dialog.getWindow();
        return window != null
                && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0;
    }

    public Resources getResources() {
        return getImeService().getResources();
    }
}
