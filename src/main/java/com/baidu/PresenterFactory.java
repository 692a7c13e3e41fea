package com.baidu;

/**
 * The module whose observer dismisses the brand word popup when the keyboard hides, turns or takes
 * input (ImePresenterFactory makes it, a BrandWordImeService, for each service it is bound to).
 */
public interface PresenterFactory {
}
