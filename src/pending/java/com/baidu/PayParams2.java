package com.baidu;

import android.os.Bundle;

import com.baidu.poly.widget.PayChannelEntity;

/**
 * Pairs a Bundle with a pay channel; both are stored as given and may be null.
 */
public class PayParams2 {
    public PayChannelEntity channel;
    public Bundle bundle;

    public PayParams2(Bundle bundle, PayChannelEntity channel) {
        this.bundle = bundle;
        this.channel = channel;
    }
}
