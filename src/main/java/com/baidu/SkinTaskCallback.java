package com.baidu;

/**
 * Hears the end of a skin job (a download of the custom skin's resources, a save or an install):
 * what says which job (101 the custom skin's install, 102 the resources' download) and result
 * how it went (1 done).
 */
public interface SkinTaskCallback {
    void toUI(int what, int result);
}
