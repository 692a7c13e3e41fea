package com.baidu.input.ime.voicerecognize.base;

import com.baidu.PublishEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The stream of voice input events: parts of voice input publish to it, and views that must
 * react (a guide that closes on any event, ...) subscribe.
 */
public final class VoicePublishSubject {
    private static final VoicePublishSubject INSTANCE = new VoicePublishSubject();

    private final PublishSubject<PublishEvent> subject = PublishSubject.create();

    private VoicePublishSubject() {
    }

    public static VoicePublishSubject getInstance() {
        return INSTANCE;
    }

    public void publish(PublishEvent event) {
        if (event != null) {
            subject.onNext(event);
        }
    }

    public Observable<PublishEvent> toObservable() {
        return subject;
    }
}
