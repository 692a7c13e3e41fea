package com.baidu.input.ime.cloudinput;

/**
 * The action of a cloud suggestion: the command (the launch data of its target app). The static
 * fields hold the context of the suggestion now shown (its id, the source (input mode) and the page
 * type), which the suggestion bar and its settings view read.
 */
public class SugAction {

    /** The id of the suggestion now shown. */
    public static int sugId;
    /** The source of the suggestion now shown (the input mode it came from). */
    public static int sourceId;
    /** The page type of the suggestion now shown. */
    public static int type;

    /** The launch data of the action (an intent description). */
    public String command;

    public SugAction() {
    }

    public SugAction(String command) {
        this.command = command;
    }
}
