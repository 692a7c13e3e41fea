package com.baidu;

import rx.exceptions.Exceptions;

public abstract class SafeRenderer {

  public String render(Object object) throws InterruptedException {
    return null;
  }

  /**
   * Renders the object, returning its class name plus ".errorRendering" when render() fails.
   * Fatal errors (as rx's Exceptions.throwIfFatal judges them) are thrown on.
   */
  public final String renderSafely(Object object) {
    String renderString;
    try {
      renderString = render(object);
    } catch (InterruptedException ie) {
      // Restores the interrupt flag so callers can still see the interruption.
      Thread.currentThread().interrupt();
      return object.getClass().getName() + ".errorRendering";
    } catch (Throwable t) {
      Exceptions.throwIfFatal(t);
      return object.getClass().getName() + ".errorRendering";
    }
    return renderString;
  }

  @Deprecated
  public void onRenderError(Throwable t) {
  }
}
