package com.baidu;

/**
 * One recognition request: the voice event that asks for it, taken over field by field, which the
 * recognizer's parameter provider reads.
 */
public class RecognizeParams extends ImeEventPayload {
    public RecognizeParams(ImeEventPayload event) {
        if (event == null) {
            return;
        }
        position = event.position;
        extractedText = event.extractedText;
        header = event.header;
        content = event.content;
        footer = event.footer;
        hint = event.hint;
        title = event.title;
        subtitle = event.subtitle;
        label = event.label;
        code = event.code;
        message = event.message;
        source = event.source;
        id = event.id;
        type = event.type;
        completed = event.completed;
        visible = event.visible;
        hidden = event.hidden;
        cancelable = event.cancelable;
        tag = event.tag;
        timestamp = event.timestamp;
        extras = event.extras;
        sequence = event.sequence;
        licensePath = event.licensePath;
    }
}
