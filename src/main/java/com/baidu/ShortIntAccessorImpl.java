package com.baidu;

/**
 * Plain field-backed {@link ShortIntAccessor}: each value is kept as set; setRange keeps the
 * flag and the mode.
 */
public class ShortIntAccessorImpl implements ShortIntAccessor {
    private int count;
    private short flag;
    private int limit;
    private short mode;
    private int offset;
    private int step;
    private int x;
    private int y;
    private int z;
    private int width;
    private int height;
    private int depth;

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public short getFlag() {
        return flag;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public short getMode() {
        return mode;
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getZ() {
        return z;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getDepth() {
        return depth;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    /** Sets the flag and the mode together. */
    @Override
    public void setRange(short flag, short mode) {
        this.flag = flag;
        this.mode = mode;
    }

    @Override
    public void setFlag(short flag) {
        this.flag = flag;
    }

    @Override
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public void setStep(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }

    public void setPosition(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setSize(int width, int height, int depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
    }
}
