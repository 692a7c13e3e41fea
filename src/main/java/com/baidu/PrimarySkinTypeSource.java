package com.baidu;

/**
 * The first place asked for the skin type that skin files are read with (see
 * {@link PathResolver#defaultType()}). A negative answer means that it gives none.
 */
public interface PrimarySkinTypeSource {

    /** The skin type to use, or a negative value when this source has no answer. */
    byte getSkinType();
}
