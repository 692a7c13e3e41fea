package com.baidu;

/**
 * Checked state is addressed by position index.
 */
public interface SelectionController {
    void hide();

    boolean isChecked(int position);

    void setChecked(int position, boolean checked);

    void show();
}
