package com.baidu;

/**
 * An entry of the emotion panels' tab lists that names itself by an id and a display name.
 */
public interface Identifiable {
    String getIdString();

    String getName();
}
