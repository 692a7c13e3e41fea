package com.baidu.input.emotion.data.manager.emoji.update;

import com.baidu.AppConfig3;

import java.io.IOException;
import java.io.InputStream;

/**
 * The emoji set bundled with the app (version 3.0): the same files as {@link DefaultEmoji}, read
 * from the assets folder "newEmoji/" (the pictures from "newEmoji/emojipngs/", as the dictionary's
 * picture paths say). It is the fallback while no update was downloaded or when the download is
 * broken.
 */
public class Emoji300 extends DefaultEmoji {
    /** The assets folder of the bundled set. */
    public static final String ASSET_DIR = "newEmoji/";
    public static final String CONFIG_FILE = "emoji_config.txt";
    public static final String GROUP_FILE = "emoji_group.txt";

    @Override
    protected InputStream open(String name) throws IOException {
        return AppConfig3.getContext().getAssets().open(ASSET_DIR + name);
    }

    @Override
    protected InputStream openConfig() throws IOException {
        return open(CONFIG_FILE);
    }

    @Override
    protected InputStream openGroups() throws IOException {
        return open(GROUP_FILE);
    }
}
