/*
 * Interface that adds nothing to ShortSupplier.
 */
package com.baidu;

public interface ModuleDelegate extends ShortSupplier {
}
