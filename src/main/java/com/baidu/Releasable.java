/*
 * Guards an object against use after release: create returns a ReleasableImpl, setReleased sets or
 * clears the flag, and checkNotReleased throws IllegalStateException("Already released") while the
 * flag is set.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public abstract class Releasable {
    public abstract void checkNotReleased();

    public abstract void setReleased(boolean released);

    public static class ReleasableImpl extends Releasable {
        /**
         * volatile so a release set on one thread is seen by checkNotReleased on another;
         * setReleased(false) makes the object usable again.
         */
        public volatile boolean released;

        public ReleasableImpl() {
        }

        @Override
        public void checkNotReleased() {
            AppMethodBeat.i(21896);
            if (!this.released) {
                AppMethodBeat.o(21896);
                return;
            }
            IllegalStateException illegalStateException = new IllegalStateException("Already released");
            AppMethodBeat.o(21896);
            throw illegalStateException;
        }

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }
    }

    public static Releasable create() {
        return new ReleasableImpl();
    }
}
