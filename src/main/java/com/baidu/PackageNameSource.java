package com.baidu;

import java.util.List;

/** The module that knows in which apps the keyboard was used: their package names. */
public interface PackageNameSource {

    /** The package names recorded, most recent first. */
    List<String> getPackageNames();
}
