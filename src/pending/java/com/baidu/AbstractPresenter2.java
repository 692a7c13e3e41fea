/*
 * Abstract base that stores draw callbacks, an optional callback object, and a state object made
 * by the subclass's createState.
 */
package com.baidu;

public abstract class AbstractPresenter2 implements LabelPainter {
    public DeviceLevel callback;
    public final DrawCallbacks model;
    public State state;

    public abstract State createState();

    public AbstractPresenter2(byte b, DrawCallbacks drawCallbacks) {
        this.model = drawCallbacks;
        // createState runs inside this constructor, so a subclass override executes before that
        // subclass's own field initializers.
        this.state = createState();
    }

    @Override
    public void setCallback(DeviceLevel keymapLoader) {
        this.callback = keymapLoader;
    }

    public Model getModel() {
        return this.model;
    }

    public State getState() {
        return this.state;
    }
}
