package com.baidu.input.ime.params.facade.model.data;

/**
 * A width and a height in a skin's design units (a full keyboard is 1080 by 835). Values are
 * immutable and made through a {@link Builder}.
 */
public final class Size {

    private final int width;
    private final int height;

    private Size(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The width; 0 when none was set. */
    public int getWidth() {
        return width;
    }

    /** The height; 0 when none was set. */
    public int getHeight() {
        return height;
    }

    /** Collects the fields of a {@link Size}. */
    public static final class Builder {
        private int width;
        private int height;

        private Builder() {
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Size build() {
            return new Size(this);
        }
    }
}
