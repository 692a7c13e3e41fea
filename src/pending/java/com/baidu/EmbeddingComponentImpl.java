/*
 * Empty ActivityEmbeddingComponent implementation that adds no behaviour of its own.
 */
package com.baidu;

import androidx.window.extensions.embedding.ActivityEmbeddingComponent;

public final class EmbeddingComponentImpl implements ActivityEmbeddingComponent {

}
