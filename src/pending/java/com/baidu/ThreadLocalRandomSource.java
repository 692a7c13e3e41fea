package com.baidu;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomWrapper {
    public final RandomThreadLocal storage = new RandomThreadLocal();

    @Override
    public Random getRandom() {
        Object obj = this.storage.get();
        Preconditions.checkExpressionNotNull(obj, "implStorage.get()");
        return (Random) obj;
    }
}
