/*
 * Abstract pay-flow step that keeps a replaceable PayFlowHandler reference and logs under the
 * "ImePayFlow" tag only when the pay manager's config has debug enabled.
 */
package com.baidu;

public abstract class ImePayFlowBase implements PayFlowHandler {
    public PayFlowHandler handler;

    public final PayFlowHandler getHandler() {
        return this.handler;
    }

    @Override
    public void setHandler(PayFlowHandler handler) {
        this.handler = handler;
    }

    public void logDebug(String str) {
        if (PayManager.getInstance().getConfig().isDebug()) {
            Logger5.debug("ImePayFlow", str);
        }
    }
}
