package com.vivo.upgradelibrary.upmode;

/**
 * States of an upgrade that the host's state callback is told.
 */
public enum UpGradeState {
    CANCELED_WITH_WRITE_STORAGE_PERMISSION_DENIED
}
