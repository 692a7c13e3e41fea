package com.baidu;

/** The host's active checker (ImeHost.getEnabledChecker). */
public class DefaultActiveChecker implements ImeHost.Active {
}
