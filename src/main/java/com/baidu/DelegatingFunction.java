/*
 * Keeps an ArMaterialPresenter and a delegate ArParam fixed at construction, and implements
 * ArParam and PlaceholderMarker without adding any methods.
 */
package com.baidu;

public final class DelegatingFunction implements ArParam, PlaceholderMarker {

    private final ArMaterialPresenter presenter;
    private final ArParam delegate;

    public DelegatingFunction(ArMaterialPresenter presenter, ArParam delegate) {
        this.presenter = presenter;
        this.delegate = delegate;
    }

}
