/*
 * Resolves model files and native libraries to fixed locations under /system/media. It always
 * reports itself initialized, and loadLibrary returns true without loading anything.
 */
package com.baidu

import java.io.File

/**
 * Custom Sys so path resolver.
 */
class SystemSoPathResolver : LibraryPathResolver {

    override fun isInitialized(): Boolean {
        return true
    }

    /**
     * For example, model name x.bin resolves to /system/media/x.bin, and exists3 checks whether
     * that file exists.
     */
    override fun resolvePath(modelName: String): String {
        return "/system/media/$modelName"
    }

    override fun exists3(modelName: String): Boolean {
        return File(resolvePath(modelName)).exists()
    }

    override fun getAbsolutePath(soName: String): String? {
        return LibraryPathResolver.NativeLibPaths.buildLibraryPath(this, soName)
    }

    override fun loadLibrary(soName: String): Boolean {
        return true
    }

    /**
     * Uses the same shared helper as getAbsolutePath, so both return the same path for a given
     * name.
     */
    override fun resolveName(soName: String): String {
        return LibraryPathResolver.NativeLibPaths.buildLibraryPath(this, soName)
    }
}
