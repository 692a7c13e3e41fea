package com.baidu;

public interface Emitter2<T> {

    /**
     * Pushes events into the emitter; implementations may throw checked exceptions.
     */
    void subscribe(EventEmitter<T> emitter) throws Exception;

}
