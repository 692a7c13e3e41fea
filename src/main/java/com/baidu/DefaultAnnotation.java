package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.annotation.Annotation;

import retrofit2.SkipCallbackExecutor;

public final class DefaultAnnotation
  implements SkipCallbackExecutor
{
  public static final SkipCallbackExecutor INSTANCE;

  static
  {
    AppMethodBeat.i(46827);
    INSTANCE = new DefaultAnnotation();
    AppMethodBeat.o(46827);
  }
  
  /**
   * Puts the shared instance first unless retrofit's SkipCallbackExecutor is already present. In that case the
   * same array is returned; otherwise a new array one longer is returned. Two annotations in gives
   * three out, with the marker first.
   */
  public static Annotation[] appendIfAbsent(Annotation[] annotations) {
      AppMethodBeat.i(46814);
      if (AnnotationUtils.isAnnotationPresent(annotations, SkipCallbackExecutor.class)) {
          AppMethodBeat.o(46814);
          return annotations;
      }
      Annotation[] newAnnotations = new Annotation[annotations.length + 1];
      newAnnotations[0] = INSTANCE;
      System.arraycopy(annotations, 0, newAnnotations, 1, annotations.length);
      AppMethodBeat.o(46814);
      return newAnnotations;
  }

  @Override
  public Class<? extends Annotation> annotationType() {
    return SkipCallbackExecutor.class;
  }

  /**
   * Any SkipCallbackExecutor counts as equal, which matches the constant zero returned by hashCode.
   */
  @Override
  public boolean equals(Object object) {
    return object instanceof SkipCallbackExecutor;
  }

  @Override
  public String toString() {
    AppMethodBeat.i(46825);
    String string = "@" + SkipCallbackExecutor.class.getName() + "()";
    AppMethodBeat.o(46825);
    return string;
  }

  @Override
  public int hashCode() {
    return 0;
  }
}
