/*
 * Holds one ConsensusHolder that subclasses act on through performOp and storeResult. The field
 * stays null until setAtomicOp is called, and getAtomicOp fails rather than return null.
 */
package com.baidu;

public abstract class AtomicOpHolder {
    public ConsensusHolder<?> atomicOp;

    public abstract Object performOp(ConsensusHolder<?> consensusHolder);

    public abstract void storeResult(ConsensusHolder<?> consensusHolder, Object obj);

    public final ConsensusHolder<?> getAtomicOp() {
        ConsensusHolder<?> consensusHolder = this.atomicOp;
        if (consensusHolder != null) {
            return consensusHolder;
        }
        Preconditions4.throwUninitialized("atomicOp");
        // If throwUninitialized ever returns, throw null still raises a NullPointerException.
        throw null;
    }

    public final void setAtomicOp(ConsensusHolder<?> consensusHolder) {
        this.atomicOp = consensusHolder;
    }
}
