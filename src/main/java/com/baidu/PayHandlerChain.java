/*
 * Keeps a singly linked chain of PayFlowHandler objects and sends each PayTask to its first
 * handler; addHandler links each new handler after the current tail through setHandler.
 */
package com.baidu;

public abstract class PayHandlerChain {
    public PayFlowHandler head;
    public PayFlowHandler tail;

    public final void dispatchPayTask(PayTask payTask) {
        Preconditions4.checkNotNull(payTask, "payTask");
        PayFlowHandler headHandler = this.head;
        // With no handler added, the task is dropped after the null check.
        if (headHandler != null) {
            headHandler.handle(payTask);
        }
    }

    public final void addHandler(PayFlowHandler handler) {
        Preconditions4.checkNotNull(handler, "handler");
        if (this.head == null) {
            this.head = handler;
        }
        PayFlowHandler listener = this.tail;
        if (listener != null) {
            listener.setHandler(handler);
        }
        this.tail = handler;
    }
}
