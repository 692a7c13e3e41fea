/*
 * Handler that turns message 1001, which carries an SmsMessage, into an SmsInfo holding the
 * extracted code and passes it to the callback. Other messages, an empty body, a null callback or
 * an empty extracted code never reach the callback, and only the last case is logged.
 */
package com.baidu;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SmsHandler extends Handler {
    public ResultCallback15 callback;
    public TextConverter2 parser;

    public SmsHandler(ResultCallback15 resultCallback15) {
        this.callback = resultCallback15;
    }

    public SmsHandler(TextConverter2 textConverter2, ResultCallback15 resultCallback15) {
        this(resultCallback15);
        this.parser = textConverter2;
        this.callback = resultCallback15;
    }

    @Override
    public void handleMessage(Message message) {
        AppMethodBeat.i(54691);
        super.handleMessage(message);
        if (message.what == 1001) {
            SmsMessage smsMessage = (SmsMessage) message.obj;
            String body = smsMessage.getBody();
            if (!TextUtils.isEmpty(body) && this.callback != null) {
                if (this.parser == null) {
                    // Created the first time a message needs it and then kept, so the one-argument
                    // constructor falls back to SmsCodeParser.
                    this.parser = new SmsCodeParser();
                }
                String smsCode = this.parser.normalize(body);
                if (!TextUtils.isEmpty(smsCode)) {
                    SmsInfo smsInfo = new SmsInfo();
                    smsInfo.setSender(smsMessage.getSender());
                    smsInfo.setTimestamp(smsMessage.getTimestamp());
                    smsInfo.setCode(smsCode);
                    // code holds the normalized text, while rawCode holds what denormalize returns
                    // for the same body.
                    smsInfo.setRawCode(this.parser.denormalize(body));
                    this.callback.onResultReceived(smsInfo);
                } else {
                    TorviRiaLog.logDebug("bdimelog", "in handler, smscode is empty");
                }
            }
        }
        AppMethodBeat.o(54691);
    }
}
