/*
 * Contract for transferring one source file to a target file, with a listener passed along for the
 * operation.
 */
package com.baidu;

import java.io.File;

public interface FileTransferCallback {
    void transfer(File sourceFile, File targetFile, FileOperationListener fileOperationListener);
}
