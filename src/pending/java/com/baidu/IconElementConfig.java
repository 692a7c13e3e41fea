/*
 * Field-backed implementation of ShortIntAccessor. Getters return fields, but not always those of
 * the same name: setOffset feeds getWidth, setLimit feeds getHeight, and both setCount and setStep
 * feed getCount and getDepth. getLimit and getY query the service value on every call, while
 * getOffset and getZ always return 0. The constructor sets mode to 0 and stores the service value
 * in flag.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class IconElementConfig implements ShortIntAccessor {
    public int count;
    public short flag;
    public int limit;
    public short mode;
    public int offset;
    public int x;

    @Override
    public void setFlag(short flag) {
    }

    public IconElementConfig() {
        AppMethodBeat.i(151667);
        this.mode = (short) 0;
        // The int from getLimit is narrowed to short, so values outside -32768 to 32767 wrap; for
        // example, 40000 becomes -25536.
        this.flag = (short) getLimit();
        AppMethodBeat.o(151667);
    }

    @Override
    public void setCount(int value) {
        this.count = value;
    }

    @Override
    public void setOffset(int value) {
        this.offset = value;
    }

    @Override
    public void setLimit(int value) {
        this.limit = value;
    }

    @Override
    public int getLimit() {
        AppMethodBeat.i(151669);
        // Nothing is cached, so each call asks the service again and results can differ between
        // calls.
        int value = ServiceHolder.getService().getConfigValue();
        AppMethodBeat.o(151669);
        return value;
    }

    @Override
    public short getMode() {
        return this.mode;
    }

    @Override
    public int getWidth() {
        return this.offset;
    }

    @Override
    public int getHeight() {
        return this.limit;
    }

    @Override
    public int getDepth() {
        return this.count;
    }

    @Override
    public int getX() {
        return this.x;
    }

    @Override
    public int getY() {
        AppMethodBeat.i(151668);
        int value = ServiceHolder.getService().getConfigValue();
        AppMethodBeat.o(151668);
        return value;
    }

    @Override
    public int getZ() {
        return 0;
    }

    @Override
    public void setRange(short mode, short flag) {
        // Writes mode and flag together, replacing the values set by the constructor.
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public short getFlag() {
        return this.flag;
    }

    @Override
    public void setStep(int value) {
        this.count = value;
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public int getCount() {
        return this.count;
    }
}
