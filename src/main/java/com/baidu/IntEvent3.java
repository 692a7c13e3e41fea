package com.baidu;

/**
 * INT 类型事件。
 */
public class IntEvent3 implements Event {
    /** 事件内容。 */
    public int value;

    /**
     * 构造方法。
     *
     * @param value 事件内容
     */
    public IntEvent3(int value) {
        // value is public and mutable, so getValue returns the last assignment, not necessarily
        // this argument.
        this.value = value;
    }

    /**
     * 获取事件内容。
     *
     * @return 事件内容
     */
    public int getValue() {
        return value;
    }

    @Override
    public boolean isSticky() {
        return false;
    }
}
