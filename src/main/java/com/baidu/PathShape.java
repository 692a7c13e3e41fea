/*
 * An ItemNode that also exposes its outline as an Android Path.
 */
package com.baidu;

import android.graphics.Path;

public interface PathShape extends ItemNode {
   Path getPath();
}
