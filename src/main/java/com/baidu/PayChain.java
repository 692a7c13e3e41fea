package com.baidu;

/**
 * The steps of one kind of payment, in the order that the task passes through them.
 */
public final class PayChain extends PayHandlerChain {
    public PayChain(PayFlowHandler... handlers) {
        for (PayFlowHandler handler : handlers) {
            addHandler(handler);
        }
    }
}
