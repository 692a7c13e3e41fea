package com.baidu.input.spdownload.exception;

import java.io.IOException;

/**
 * A download that may only run on Wi-Fi found another network.
 */
public class NetworkPolicyException extends IOException {
    public NetworkPolicyException() {
        super("Only allows downloading this task on the wifi network type!");
    }
}
