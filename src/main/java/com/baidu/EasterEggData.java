package com.baidu;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The keyboard's easter eggs: the config that says which typed words play which egg (read from
 * the eggs' folder), the text typed since the input last started over, and whether eggs may play
 * ({@link #setEnabled}) and one plays now ({@link #isActive}).
 */
public final class EasterEggData {
    /** The folder of the eggs' files (each egg's file is named by its id); ends with a separator. */
    public static String dataDir = FilePathManager.getInstance().getExternalFilesPath("/panel_easteregg/");
    /** Name of the config file in {@link #dataDir}. */
    static final String CONFIG_FILE = "relation.kwd";

    private static final EasterEggData INSTANCE = new EasterEggData();

    private final StringBuilder typed = new StringBuilder();
    private volatile boolean enabled = true;
    private volatile boolean active;
    private volatile String rawConfig;
    /** The eggs' strategy as the server sends it (the notice "screen_eggs_strategy"), as JSON. */
    public volatile String strategy;

    private EasterEggData() {
    }

    public static EasterEggData getInstance() {
        return INSTANCE;
    }

    /** Reads the eggs' config from their folder, once; no config leaves the eggs without words. */
    public void load() {
        if (rawConfig != null) {
            return;
        }
        File file = new File(dataDir + CONFIG_FILE);
        if (!file.isFile()) {
            return;
        }
        try {
            rawConfig = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            rawConfig = null;
        }
    }

    /** Reads the eggs' config again (the server sent a new one). */
    public void reload() {
        rawConfig = null;
        load();
    }

    /**
     * The input started over: the typed text is dropped; with stop, an egg that plays stops too.
     */
    public void refresh(boolean stop) {
        clear();
        if (stop) {
            active = false;
        }
    }

    /** Drops the text typed so far. */
    public synchronized void clear() {
        typed.setLength(0);
    }

    /** Whether an egg plays now. */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = enabled && active;
    }

    /** Whether eggs may play; switching them off stops the one that plays. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            active = false;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Takes the server's strategy for the eggs. */
    public void update(String strategy) {
        this.strategy = strategy;
    }

    /**
     * The input core reports the text typed so far that it matches the eggs against
     * ({@code getEgg()}): it replaces the text kept here.
     */
    public synchronized void update(char[] chars) {
        typed.setLength(0);
        if (chars != null) {
            typed.append(chars);
        }
    }
}
