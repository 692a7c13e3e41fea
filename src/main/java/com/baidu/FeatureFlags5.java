/*
 * Declares four boolean queries; each implementation decides every answer, and no state is shared
 * here.
 */
package com.baidu;

public interface FeatureFlags5 {
    boolean isFeatureA();

    boolean isFeatureB();

    boolean isFeatureC();

    boolean isFeatureD();
}
