package com.baidu;

/**
 * The option and counter store of the experiment config ({@link ImeConfig}): switches by id and
 * small counters in the stats buffer.
 */
public interface ImeOptions {
    /** Stores a switch under its option id. */
    void setBoolOption(int optionId, boolean value);

    /** Adds one to the counter at the given buffer offset. */
    void incrementBufferValue(short offset);
}
