package com.baidu;

/**
 * Binds the input method's modules that build an observer of its service: ImeInputProvider is
 * served by ImeSessionHandler (the editor's input connection for the voice input), ConfigProvider4
 * by ImeCoreModule (the input core: the candidate state that the keyboard's pages share).
 */
public class CocoModuleRegistry {
    public static void register() {
        ClassRegistry.register(ImeInputProvider.class, ImeSessionHandler.class);
        ClassRegistry.register(ConfigProvider4.class, ImeCoreModule.class);
    }
}
