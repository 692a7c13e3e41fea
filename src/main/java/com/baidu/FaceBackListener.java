/*
 * Callback interface that receives a RenderType together with a PointHolder in one onFaceBack
 * call.
 */
package com.baidu;

import com.baidu.input.aremotion.framework.RenderType;

public interface FaceBackListener {
  void onFaceBack(RenderType renderType, PointHolder pointHolder);
}
