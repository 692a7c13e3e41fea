package com.vivo.upgradelibrary.common.bean;

/**
 * The device identifiers the upgrade library sends with a query; the app supplies them. A host
 * that knows only some of them leaves the others to the defaults, which the query sends empty.
 */
public interface Identifier {
    /** The device's GUID. */
    String getGuid();

    /** The vendor's advertising id (VAID). */
    String getVaid();

    /** Google's advertising id, sent by overseas builds. */
    default String getGaid() {
        return null;
    }

    /** Whether the user limited ad tracking with the GAID. */
    default boolean getGaidLimited() {
        return false;
    }

    default String getImei() {
        return null;
    }

    /** The serial number, sent by tablets. */
    default String getSn() {
        return null;
    }
}
