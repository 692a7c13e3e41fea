package com.baidu;

/**
 * The popup that shows the input being typed above the candidates.
 */
public interface InputPopup {
    boolean isShowing();
}
