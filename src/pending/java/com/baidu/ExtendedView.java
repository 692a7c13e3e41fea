/*
 * Combines AppStateHolder with the ContractFeature interface and adds no members of its own.
 */
package com.baidu;

public class ExtendedView extends AppStateHolder implements ContractFeature {
}
