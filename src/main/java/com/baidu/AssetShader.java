/*
 * Builds an Android RuntimeShader from shader source, given directly or read from a raw resource
 * and trimmed.
 */
package com.baidu;

import android.content.Context;
import android.graphics.RuntimeShader;

public abstract class AssetShader extends RuntimeShader {
    public AssetShader(Context context, int shaderResId) {
        this(context, FileUtils6.readRawText(context, shaderResId).trim());
    }

    public AssetShader(Context context, String shaderCode) {
        super(shaderCode);
    }
}
