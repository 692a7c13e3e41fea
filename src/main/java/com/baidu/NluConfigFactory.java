/*
 * Builds a new ImeEventPayload on every call; its instance initializer sets the NLU event code
 * with the input box message string, position 1 and type 3.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class NluConfigFactory {
    public static ImeEventPayload createNluConfig() {
        AppMethodBeat.i(30049);
        final ImeEventPayload t = new ImeEventPayload() {
            {
                AppMethodBeat.i(31984);
                this.setCodeAndMessage(EventCodes.NLU, "com.baidu.input_box_nlu");
                this.setPosition(1);
                this.setType(3);
                AppMethodBeat.o(31984);
            }
        };
        AppMethodBeat.o(30049);
        return t;
    }
}
