package com.baidu;

/** The input method's view controller, registered with {@link ClassRegistry} under this type. */
public interface ImeControllerListener {
}
