package com.vivo.upgradelibrary.common.bean;

/**
 * The device identifiers the upgrade library sends with a query; the app supplies them.
 */
public interface Identifier {
    /** The device's GUID. */
    String getGuid();

    /** The vendor's advertising id (VAID). */
    String getVaid();
}
