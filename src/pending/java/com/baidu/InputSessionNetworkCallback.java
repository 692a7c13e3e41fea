/*
 * On network readiness, asks the held session controller to load, but only while
 * FeatureGate2.lockState is above 0. Losing the network does nothing.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class InputSessionNetworkCallback implements NetworkCallback {
    public final InputSessionController sessionController;

    public InputSessionNetworkCallback(InputSessionController sessionController) {
        this.sessionController = sessionController;
    }

    @Override // com.baidu.NetworkCallback
    public void onNetworkReady() {
        AppMethodBeat.i(111265);
        if (FeatureGate2.lockState > 0) {
            InputSessionController.doRequestLoad(this.sessionController);
        }
        AppMethodBeat.o(111265);
    }

    @Override // com.baidu.NetworkCallback
    public void onNetworkLost() {
    }
}
