/*
 * Holds one process-wide repository, made lazily with double-checked locking. Its ValueHolder4
 * store is created by DelegateProvider.create and given a DefaultObjectFactory listener in init,
 * and getCurrent returns whatever the store holds.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EmotionRepository {
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully built object published
     * by another thread.
     */
    public static volatile EmotionRepository instance;
    public ValueHolder4<AccountInfoProvider> store;

    public EmotionRepository() {
        AppMethodBeat.i(86707);
        init();
        AppMethodBeat.o(86707);
    }

    public static EmotionRepository getInstance() {
        AppMethodBeat.i(86719);
        if (instance == null) {
            synchronized (EmotionRepository.class) {
                // This second check, under the lock, stops two threads that both passed the first
                // check from each building an instance.
                if (instance == null) {
                    instance = new EmotionRepository();
                }
            }
        }
        EmotionRepository emotionRepository = instance;
        AppMethodBeat.o(86719);
        return emotionRepository;
    }

    public AccountInfoProvider getCurrent() {
        AppMethodBeat.i(86712);
        AccountInfoProvider accountInfoProvider = store.get();
        AppMethodBeat.o(86712);
        return accountInfoProvider;
    }

    public void init() {
        AppMethodBeat.i(86724);
        store = DelegateProvider.create();
        store.addListener(new DefaultObjectFactory());
        AppMethodBeat.o(86724);
    }
}
