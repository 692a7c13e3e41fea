/*
 * Animatable Property that fades every current child of a ViewGroup together, keeping the last
 * value in a view tag so that get can read it back.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.util.Property;
import android.view.ViewGroup;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

  public static final Property<ViewGroup, Float> CHILDREN_ALPHA =
      new ChildrenAlphaProperty("childrenAlpha");

  public ChildrenAlphaProperty(String name) {
    super(Float.class, name);
  }

  @Override
  public Float get(ViewGroup object) {
    // Only set writes this tag, so a group that was never set reports fully opaque 1.0. The value
    // passed to set must not be null, because it is unboxed.
    Object alphaTag = object.getTag(R.id.mtrl_internal_children_alpha_tag);
    if (alphaTag != null) {
      return (Float) alphaTag;
    } else {
      return 1.0f;
    }
  }

  @Override
  public void set(ViewGroup object, Float value) {
    float alpha = value;
    object.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
    for (int i = 0, count = object.getChildCount(); i < count; i++) {
      object.getChildAt(i).setAlpha(alpha);
    }
  }
}
