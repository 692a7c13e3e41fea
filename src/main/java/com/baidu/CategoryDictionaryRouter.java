/*
 * Answers to two host names and builds a new CategoryDictionaryHandler around each URI passed to
 * createHandler, without checking the URI's host.
 */
package com.baidu;

import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class CategoryDictionaryRouter extends SchemeHandlerFactory {
    public final List<String> paths;

    public CategoryDictionaryRouter() {
        AppMethodBeat.i(148374);
        // Arrays.asList yields a fixed-size list, so adding to or removing from what getHosts
        // returns throws.
        this.paths = java.util.Arrays.asList(new String[]{"categorydictionarylatest", "opencategorydictionarylatest"});
        AppMethodBeat.o(148374);
    }

    @Override
    public List<String> getHosts() {
        return this.paths;
    }

    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(148375);
        CategoryDictionaryHandler categoryDictionaryHandler = new CategoryDictionaryHandler(uri);
        AppMethodBeat.o(148375);
        return categoryDictionaryHandler;
    }
}
