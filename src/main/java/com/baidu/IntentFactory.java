package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Makes the intents that hand a text to another app (ActivityRouter2's message target). */
public final class IntentFactory {
    private IntentFactory() {
    }

    /**
     * An intent that opens the messaging app to write {@code body} to {@code number} (the number
     * may be empty, then the user picks the receiver). {@code context} is not read.
     */
    public static Intent create(Context context, String body, String number) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (number == null ? "" : number)));
        intent.putExtra("sms_body", body == null ? "" : body);
        return intent;
    }
}
