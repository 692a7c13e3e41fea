package com.baidu;

/** What is handed along with a photo picked for the AR maker's live photo. */
public interface ArParam extends PlaceholderMarker {
}
