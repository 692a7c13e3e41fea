package com.baidu;

/**
 * Defines the callbacks that let a dragging component find, select, move, scale and delete objects
 * of type T at touch points, report canvas touches and clear the selection.
 */
public interface DraggableObjectCallback<T> {

    boolean pointInObjectGrabArea(TouchPoint point, T draggableObject);

    T getDraggableObjectAtPoint(TouchPoint point);

    void selectObject(T draggableObject, TouchPoint point);

    /**
     * Fills the PositionScale it is passed instead of returning one, so the caller supplies the
     * object to write into.
     */
    void getPositionAndScale(T draggableObject, PositionScale objPosn);

    boolean setPositionAndScale(T draggableObject, PositionScale draggableObjectPosition, TouchPoint point);

    boolean shouldDraggableObjectBeDeleted(T draggableObject, TouchPoint point);

    void removeObject(T object);

    void canvasTouched();

    void deselectAll();
}
