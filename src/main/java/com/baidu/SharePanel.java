package com.baidu;

/** The share panel service, looked up through {@link ServiceLocator2}. */
public interface SharePanel {
}
