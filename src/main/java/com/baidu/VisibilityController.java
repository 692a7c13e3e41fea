package com.baidu;

/**
 * Two-method contract for hiding and showing a component.
 */
public interface VisibilityController {
    void hide();

    void show();
}
