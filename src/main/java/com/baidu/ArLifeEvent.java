package com.baidu;

/**
 * An event of the AR emoticon screens' life (LifeEvent.Event, e.g. DESTROY) or of their content
 * (LifeEvent.AREvent, e.g. PUBLISH), as LifeEventDispatcher hands it to its listeners.
 */
public interface ArLifeEvent {
}
