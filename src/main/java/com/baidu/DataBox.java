package com.baidu;

/**
 * An index into a skin's style table ({@link BoardSource}) kept as a value: a skin file stores
 * panel styles, sounds and animations by index, and a DataBox resolves such an index through the
 * table that it came from, with everything that {@link StyleIndex} reads.
 */
public class DataBox extends StyleIndex implements OverlayItem {

    public DataBox(BoardSource source, int index) {
        super(source, index);
    }

    /** The id under which the scene of this index is bound (see SceneAnimHandler.bindScene). */
    public String getIdentifier() {
        return String.valueOf(getIndex());
    }
}
