package com.baidu;

/**
 * The state of a shop operation (install, delete, launch, share) that a view model posts for its
 * screen to show: loading, done, or failed with a code and message. The concrete states implement
 * this.
 */
public interface FontOperationResult {
}
