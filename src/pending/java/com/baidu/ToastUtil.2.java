package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ToastUtil {

    public static void showMessage(String text, boolean isLong) {
        AppMethodBeat.i(131940);
        ToastUtils.showToast(ImeGlobal.imeService, text);
        AppMethodBeat.o(131940);
    }

    public static void showMessage(int id, boolean isLong) {
        AppMethodBeat.i(131942);
        // The resource id is resolved against the application, then shown the same way as plain
        // text.
        showMessage(AppConfig3.getApplication().getString(id), isLong);
        AppMethodBeat.o(131942);
    }
}
