package com.baidu;

/** A readiness condition that an AdListener is handed and asks whether its content is ready. */
public interface AdEvent {
    boolean isReady();
}
