/*
 * Interface of int and short getters and setters: setRange takes two shorts at once, setStep has
 * no getter, and getMode has no setter.
 */
package com.baidu;

public interface ShortIntAccessor {
    int getCount();

    short getFlag();

    int getLimit();

    short getMode();

    int getOffset();

    int getX();

    int getY();

    int getZ();

    int getWidth();

    int getHeight();

    int getDepth();

    void setCount(int i);

    void setRange(short s, short s2);

    void setFlag(short s);

    void setOffset(int i);

    void setLimit(int i);

    void setStep(int i);
}
