/*
 * Lazily creates one shared instance and forwards requests to clear the candidate list to the
 * router of CoreKeyboard.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;

public class CandidateController3 {
    public static volatile CandidateController3 instance;

    public static CandidateController3 getInstance() {
        AppMethodBeat.i(28973);
        // Double-checked locking: the unlocked test skips the lock once the instance exists, and
        // the volatile field publishes the finished object to other threads.
        if (instance == null) {
            synchronized (CandidateController3.class) {
                if (instance == null) {
                    instance = new CandidateController3();
                }
            }
        }
        CandidateController3 candidateController3 = instance;
        AppMethodBeat.o(28973);
        return candidateController3;
    }

    public void clearCandidate() {
        AppMethodBeat.i(28983);
        CoreKeyboard.instance().getRouter().onClearCandidate();
        AppMethodBeat.o(28983);
    }
}
