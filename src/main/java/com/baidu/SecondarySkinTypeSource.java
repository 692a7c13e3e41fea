package com.baidu;

/**
 * The place asked for the skin type when the {@link PrimarySkinTypeSource} gives none (see
 * {@link PathResolver#defaultType()}). A negative answer means that it gives none either.
 */
public interface SecondarySkinTypeSource {

    /** The skin type to use, or a negative value when this source has no answer. */
    byte getSkinType();
}
