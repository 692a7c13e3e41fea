package com.baidu.input.shop.ui.imageeditor;

/**
 * The state of one step of the image editor's work on a filter (its loading, its applying).
 */
public abstract class ProcessStatus {
}
