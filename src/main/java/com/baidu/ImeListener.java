package com.baidu;

/** The scene manager that a candidate state shows and releases. */
public interface ImeListener {
    void setVisible(boolean visible);

    void release();
}
