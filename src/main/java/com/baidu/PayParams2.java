/*
 * Pairs a Bundle with a PayChannel in two public, mutable fields.
 */
package com.baidu;

import android.os.Bundle;


public class PayParams2 {
    public PayChannel channel;
    public Bundle bundle;

    public PayParams2(Bundle bundle, PayChannel channel) {
        this.bundle = bundle;
        this.channel = channel;
    }
}
