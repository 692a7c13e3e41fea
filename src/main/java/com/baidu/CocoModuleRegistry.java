package com.baidu;

/**
 * Binds the input method's modules that build an observer of its service: ImeInputProvider is
 * served by ImeSessionHandler (the editor's input connection for the voice input), ImeCoreApi
 * by ImeCoreModule (the input core: the candidate state that the keyboard's pages share),
 * RemoteConfig by ImeSkinModule (the unlock lists that the sticker packs are checked against).
 */
public class CocoModuleRegistry {
    public static void register() {
        ClassRegistry.register(ImeInputProvider.class, ImeSessionHandler.class);
        ClassRegistry.register(ImeCoreApi.class, ImeCoreModule.class);
        ClassRegistry.register(RemoteConfig.class, ImeSkinModule.class);
    }
}
