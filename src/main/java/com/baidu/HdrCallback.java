package com.baidu;

/**
 * Told the HDR brightness ratio that an ambient light effect currently needs (1 when it needs no
 * extra brightness), so the window can follow it.
 */
public interface HdrCallback {
    void onHdrRatio(float ratio);
}
