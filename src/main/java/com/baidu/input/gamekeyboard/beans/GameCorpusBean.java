package com.baidu.input.gamekeyboard.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One game's quick-phrase corpus: the game's package name, its shown name, the phrases, and
 * whether it is a preset shipped with the app. Gson reads and writes it as JSON, and it is
 * passed to the corpus screen in an intent.
 */
public class GameCorpusBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String packageName;
    private String name;
    private String prefix;
    private boolean preset;
    private List<String> corpusList;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Package-name prefix that this corpus matches, or null. */
    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public boolean isPreset() {
        return preset;
    }

    public void setPreset(boolean preset) {
        this.preset = preset;
    }

    public List<String> getCorpusList() {
        return corpusList;
    }

    public void setCorpusList(List<String> corpusList) {
        this.corpusList = corpusList;
    }
}
