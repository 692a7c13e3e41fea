package com.baidu;

import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The apps whose editors take voice results without punctuation (the cloud config lists them):
 * the voice input asks whether the editor in front may get punctuation.
 */
public final class VoicePunctuationBlacklist {
    private static final VoicePunctuationBlacklist INSTANCE = new VoicePunctuationBlacklist();

    private volatile Set<String> packages = Collections.emptySet();

    private VoicePunctuationBlacklist() {
    }

    public static VoicePunctuationBlacklist getInstance() {
        return INSTANCE;
    }

    /** Takes the listed app packages (replacing the old list). */
    public void setPackages(Set<String> list) {
        packages = list == null ? Collections.<String>emptySet() : new HashSet<>(list);
    }

    /** The editor in front may get punctuation (its app is not listed). */
    public boolean isCurrentWordAllowed() {
        String pkg = VoiceGlobal.getEditor().getTargetPackage();
        return pkg == null || !packages.contains(pkg);
    }
}
