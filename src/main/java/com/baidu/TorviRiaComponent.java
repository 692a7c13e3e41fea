package com.baidu;

/** Marks a view as one of the torviria widget kit's components. */
public interface TorviRiaComponent {
}
