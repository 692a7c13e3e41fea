package com.baidu;

/**
 * Writes the data file that the input core hands over with its special event 16.
 */
public final class ImeFileHelper {
    /**
     * Name of the file in the app's internal files folder.
     */
    public static final String FILE_NAME = "core_event.dat";

    private ImeFileHelper() {
    }

    /** Writes {@code data} as the whole file; true when every byte was written. */
    public static boolean writeBytes(byte[] data) {
        return FileIo.writeBytes(FilePathManager.getInstance().getInternalFilesPath(FILE_NAME), data);
    }
}
