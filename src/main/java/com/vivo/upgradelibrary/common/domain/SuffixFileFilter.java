/*
 * File filter that accepts paths ending with the name of the given DomainRepo.
 */
package com.vivo.upgradelibrary.common.domain;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileFilter;

/**
 * <p>后缀名过滤器</p>
 */
public final class SuffixFileFilter implements FileFilter {

    public final DomainRepo settings;

    public SuffixFileFilter(DomainRepo att) {
        this.settings = att;
        AppMethodBeat.i(108516);
        AppMethodBeat.o(108516);
    }

    @Override
    public final boolean accept(File file) {
        AppMethodBeat.i(108522);
        boolean z = false;
        if (file == null) {
            AppMethodBeat.o(108522);
            return false;
        }
        String name = file.getPath();
        // The match checks only the path ending, with no separator check. For the name "x.json",
        // both "/a/x.json" and "/a/bx.json" match. A null file or an empty path is rejected.
        if (!TextUtils.isEmpty(name) && name.endsWith(settings.name)) {
            z = true;
        }
        AppMethodBeat.o(108522);
        return z;
    }
}
