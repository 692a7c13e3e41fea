/*
 * Declares getter and setter pairs for three boolean flags: closed by user, enabled and opened.
 */
package com.baidu;

public interface DataSwitchState {
    boolean isCloseByUserOfData();

    boolean isEnabledOfData();

    boolean isOpenedOfData();

    void setCloseByUserOfData(boolean closeByUser);

    void setEnabledOfData(boolean enabled);

    void setOpenedOfData(boolean opened);
}
