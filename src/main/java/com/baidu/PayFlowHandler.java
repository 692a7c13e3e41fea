package com.baidu;

/**
 * One step of the payment flow (account check, order, cashier, confirmation): it works on the
 * task and hands it to the next step, or finishes it.
 */
public interface PayFlowHandler {
    void handle(PayTask task);

    /** The step that the task goes to after this one. */
    void setHandler(PayFlowHandler next);
}
