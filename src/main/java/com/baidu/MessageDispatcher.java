/*
 * Forwards input states to a shared sink, but buffers them while the IME service is still starting
 * or while blocked. block starts buffering, flush sends every buffered state in arrival order and
 * lifts the block, and reset drops the buffer without sending anything.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.LinkedList;
import java.util.Queue;

public class MessageDispatcher implements ImeModeController {
    public boolean blocked = false;
    public Queue<InputState2> queue = new LinkedList<>();

    public MessageDispatcher() {
        AppMethodBeat.i(73556);
        AppMethodBeat.o(73556);
    }

    @Override // com.baidu.ImeModeController
    public void dispatch(InputState2 inputState2) {
        AppMethodBeat.i(73565);
        // States that arrive before the service finishes starting are queued even when not
        // blocked, and only flush sends them.
        if (!KeyboardContext.getImeService().isServiceInitialFinished() || this.blocked) {
            enqueue(inputState2);
        } else {
            send(inputState2);
        }
        AppMethodBeat.o(73565);
    }

    public final void enqueue(InputState2 inputState2) {
        AppMethodBeat.i(73576);
        try {
            // A clone is queued instead of the caller's object. If cloning fails, the exception is
            // logged and the state is dropped.
            this.queue.add((InputState2) inputState2.clone());
        } catch (CloneNotSupportedException e) {
            Logger11.log(e);
        }
        AppMethodBeat.o(73576);
    }

    public final void send(InputState2 inputState2) {
        AppMethodBeat.i(73569);
        KeyboardContext.getDependency().getStateSink().accept(inputState2);
        AppMethodBeat.o(73569);
    }

    @Override // com.baidu.ImeModeController
    public void reset() {
        AppMethodBeat.i(73592);
        this.queue.clear();
        this.blocked = false;
        AppMethodBeat.o(73592);
    }

    @Override // com.baidu.ImeModeController
    public void block() {
        this.blocked = true;
    }

    @Override // com.baidu.ImeModeController
    public void flush() {
        AppMethodBeat.i(73585);
        while (!this.queue.isEmpty()) {
            send(this.queue.poll());
        }
        this.blocked = false;
        AppMethodBeat.o(73585);
    }
}
