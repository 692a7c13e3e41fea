/*
 * Builds the event trigger for an event type code, or returns a prebuilt trigger for a byte flag.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ActionFactory {
    public static EventTrigger create(int eventType) {
        AppMethodBeat.i(131604);
        EventTrigger event = null;
        // Codes 0 and 1 get their own trigger classes, and 2 and 5 get a plain EventTrigger tied
        // to a class; 3, 4 and any other code return null, so callers must check the result.
        switch(eventType) {
            case 0:
                event = new VoiceAction();
                break;
            case 1:
                event = new IdleTimeTask();
                break;
            case 2:
                event = new EventTrigger(2, SingletonRegistrar.class);
                break;
            case 3:
            case 4:
            default:
                break;
            case 5:
                event = new EventTrigger(5, SceneClickEvent.class);
        }

        AppMethodBeat.o(131604);
        return event;
    }

    public static EventTrigger createFromByte(byte eventTypeFlag) {
        AppMethodBeat.i(131605);
        EventTrigger eventTrigger = EventTrigger.getPrebuilt(eventTypeFlag);
        AppMethodBeat.o(131605);
        return eventTrigger;
    }
}
