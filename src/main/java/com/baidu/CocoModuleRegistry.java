package com.baidu;

/**
 * Binds the input method's modules that build an observer of its service: ImeInputProvider is
 * served by ImeSessionHandler (the editor's input connection for the voice input).
 */
public class CocoModuleRegistry {
    public static void register() {
        ClassRegistry.register(ImeInputProvider.class, ImeSessionHandler.class);
    }
}
