package com.baidu;

/**
 * The base of the skin file name tables: the names that every skin version shares are declared in
 * the tables that extend it.
 */
public interface SkinConstantsBase {
}
