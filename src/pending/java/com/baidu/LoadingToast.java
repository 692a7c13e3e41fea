/*
 * Shows one centred loading toast with a message, using the context from the Sapi account
 * configuration. It chooses a night layout when dark mode or the configuration's night flag is on.
 * A static field keeps the last toast, so showing a new one or calling cancelToast cancels the
 * earlier one.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiConfiguration;
import com.baidu.sapi2.ecommerce.R;
import com.baidu.sapi2.utils.DarkModeUtil;

public class LoadingToast {
    /**
     * Latest toast shown, replaced on each showToast; null until the first show.
     */
    public static Toast toast;

    public static void cancelToast() {
        AppMethodBeat.i(86073);
        Toast current = toast;
        if (current != null) {
            current.cancel();
        }
        AppMethodBeat.o(86073);
    }

    public static void showToast(String message) {
        AppMethodBeat.i(86064);
        SapiConfiguration confignation = SapiAccountManager.getInstance().getConfignation();
        // Without a configuration there is no context, so nothing is shown and any current toast
        // is left as is.
        if (confignation == null) {
            AppMethodBeat.o(86064);
            return;
        }
        Toast current = toast;
        if (current != null) {
            current.cancel();
        }
        Context context = confignation.getContext();
        toast = new Toast(context);
        // Gravity value 17 is Android's Gravity.CENTER, and duration 1 is Toast.LENGTH_LONG.
        toast.setGravity(17, 0, 0);
        toast.setDuration(1);
        toast.setView(createLoadingView(context, message));
        toast.show();
        AppMethodBeat.o(86064);
    }

    public static View createLoadingView(Context context, String message) {
        AppMethodBeat.i(86070);
        LayoutInflater inflater = LayoutInflater.from(context);
        SapiConfiguration confignation = SapiAccountManager.getInstance().getConfignation();
        // The day layout is used when the configuration is null or neither dark mode nor
        // isNightMode is set; otherwise the night layout is used.
        View view = (confignation == null || (!DarkModeUtil.isDarkMode(context) && !confignation.isNightMode)) ? inflater.inflate(R.layout.layout_sapi_sdk_common_loading, null) : inflater.inflate(R.layout.layout_sapi_sdk_common_night_loading, null);
        ((TextView) view.findViewById(R.id.sapi_sdk_toast_msg_tv)).setText(message);
        AppMethodBeat.o(86070);
        return view;
    }
}
