/*
 * Builds the list of engine built-in file names by combining a fixed static table with whatever
 * extra names a subclass returns from getExtraFiles. getFiles is the combining entry point: it
 * returns a new list on each call, with the table entries first and the extras appended after them
 * in the order given. getBuiltinFiles exposes the table alone.
 */
package com.baidu.iptcore.dependency;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 引擎内置文件的provider，集合子类提供的额外文件，返回引擎内置文件列表
 */
public abstract class AbsBuiltinIptFilesProvider {
    /**
     * Public, static and not final, so reassigning it or writing into it changes what every
     * provider instance returns from then on.
     */
    public static String[] builtinFiles =
            new String[]{
                    "app_map2.bin",
                    "bh4.bin",
                    "cz5.bin",
                    "emoji.kwd",
                    "emoji_voice.kwd",
                    "emojiextend.kwd",
                    "emoticon.kwd",
                    "emoticon_voice.kwd",
                    "en5.bin",
                    "fast_input.kwd",
                    "fanti3.bin",
                    "hw7.bin",
                    "idmap.idm",
                    "nijigen.kwd",
                    "phrase.bin",
                    "phrase_plus.ini",
                    "py3transprob.bin",
                    "sp26.ini",
                    "sylian.bin",
                    "ipt3sym_sys.bin",
                    "wb486.bin",
                    "wb498.bin",
                    "xhy2.bin",
                    "iec3dict.bin",
                    "bayesian_sylian.bin",
                    "black_white_dict.bin",
                    "black_white_list.bin",
                    "blind_assistance.bin",
                    "cloud_black_dict.bin",
                    "cloud_black_list.bin",
                    "name_mode.bin",
                    "py3corr2_tone.bin",
                    "py3transprob.bin",
                    "hw_lic7.bin",
                    "sens.bin",
                    "ttffilter.ini",
            };

    public final List<String> getFiles() {
        // An anonymous ArrayList subclass filled in its instance initializer. getExtraFiles is
        // called once for the emptiness check and again for the copy, so a subclass should return
        // the same contents on both calls.
        List<String> result = new ArrayList<String>() {
            {
                AppMethodBeat.i(28142);
                addAll(getBuiltinFiles());
                if (!CollectionUtils.isEmptyCollection(getExtraFiles())) {
                    addAll(getExtraFiles());
                }
                AppMethodBeat.o(28142);
            }
        };
        return result;
    }

    /**
     * 返回子类额外的引擎内置文件列表
     *
     * @return 子类额外的引擎内置文件列表
     */
    public abstract List<String> getExtraFiles();

    public final List<String> getBuiltinFiles() {
        // Arrays.asList gives a fixed-size view backed by the table: add or remove throw
        // UnsupportedOperationException, and set writes through to builtinFiles.
        return Arrays.asList(builtinFiles);
    }
}
