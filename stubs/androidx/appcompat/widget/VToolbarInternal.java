/*
 * Stand-in for the phone maker's UI kit toolbar androidx.appcompat.widget.VToolbarInternal (the
 * maker's widget library cannot be had). Only the members that the project names are declared.
 */
package androidx.appcompat.widget;

/**
 * The maker's toolbar. Here it only carries the type of its menu entries.
 */
public class VToolbarInternal {

    /** Type tag of a toolbar entry, as the maker's toolbar reads it. */
    public interface d {
    }
}
