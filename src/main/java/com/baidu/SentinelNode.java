/*
 * Acts as the head of a lock-free linked list: it is empty when its next node points back to
 * itself, it always reports not removed, and any attempt to remove it throws
 * IllegalStateException.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public class SentinelNode extends LockFreeLinkedListNode
{
    public final boolean isEmpty() {
        AppMethodBeat.i(65793);
        final boolean empty = this.getNextNode() == this;
        AppMethodBeat.o(65793);
        return empty;
    }
    
    @Override
    public boolean isRemoved() {
        return false;
    }
    
    @Override
    public final boolean remove() {
        AppMethodBeat.i(65807);
        final IllegalStateException ex = new IllegalStateException("head cannot be removed".toString());
        AppMethodBeat.o(65807);
        throw ex;
    }
}
