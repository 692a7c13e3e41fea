package com.baidu;

/**
 * The content block of a logo menu entry. It carries the members that its readers in the build
 * use; none read it yet, so it holds no fields and all blocks are equal.
 */
public final class DataDto {

    @Override
    public boolean equals(Object object) {
        return object instanceof DataDto;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "DataDto()";
    }
}
