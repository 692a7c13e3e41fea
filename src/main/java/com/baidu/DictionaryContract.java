package com.baidu;

import java.util.List;

/**
 * The store of installed input types and their layouts as the input-type settings list works on
 * it (DictionaryPresenter implements it over the switcher's records): choosing and removing a
 * type, whether it can be removed or installed, and the layout kept for each type.
 */
public interface DictionaryContract {

    /** Removes the type from the records; true when it was there. */
    boolean select(InputType type);

    /** Whether the type is still pending (and may be removed). */
    boolean canDelete(InputType type);

    /** Keeps the layout for the type (and applies it when the type's language is in use). */
    void bindData(InputType type, LayoutItem2 layout);

    /** Whether the type is in the history (and may be installed again). */
    boolean canInstall(InputType type);

    /** The layout kept for the type, or null. */
    LayoutItem2 getData(InputType type);

    /** Replaces all the types. */
    void replaceItems(List<InputType> types);
}
