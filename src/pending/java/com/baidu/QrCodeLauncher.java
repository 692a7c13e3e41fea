/*
 * Starts a QR code scan activity and, when it returns, passes the scanned text to the listener
 * only if it parses to a URI whose host is meeting.example or one of its subdomains. Other hosts
 * get a short toast instead. startScan uses request code 1001, the value onActivityResult checks.
 */
package com.baidu;

import com.baidu.ToastUtil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.meeting.ui.activity.QrcodeActivity;
import com.baidu.input_vivo.R;

public class QrCodeLauncher {
    public QrCodeListener listener;

    public interface QrCodeListener {
        void onQrCodeUrlResult(String str);
    }

    public QrCodeLauncher(QrCodeListener listener) {
        this.listener = listener;
    }

    public void startScan(Activity activity) {
        AppMethodBeat.i(148717);
        Intent intent = new Intent(activity, QrcodeActivity.class);
        // The request extra and the request code are both 1001, the same value onActivityResult
        // matches.
        intent.putExtra("qrcode_request", 1001);
        intent.putExtra("qrcode_mode", 2000);
        activity.startActivityForResult(intent, 1001);
        AppMethodBeat.o(148717);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(148719);
        if (this.listener == null) {
            AppMethodBeat.o(148719);
        } else if (1001 == requestCode && -1 == resultCode) {
            String qrcode = data.getStringExtra("qrcode_result");
            // Empty or absent result text is ignored without a toast.
            if (!TextUtils.isEmpty(qrcode)) {
                Uri uri = Uri.parse(qrcode);
                String host = uri.getHost();
                // The leading dot in the suffix test matters: host a.meeting.example passes, but
                // othermeeting.example fails both checks and is rejected. Text that parses without
                // a host also fails.
                if (host == null || !(host.equals("meeting.example") || host.endsWith(".meeting.example"))) {
                    ToastUtil.showText(AppConfig3.getApplication(), AppConfig3.getApplication().getString(R.string.meeting_illegal_qrcode), 0);
                    AppMethodBeat.o(148719);
                    return;
                }
                this.listener.onQrCodeUrlResult(qrcode);
            }
            AppMethodBeat.o(148719);
        } else {
            AppMethodBeat.o(148719);
        }
    }
}
