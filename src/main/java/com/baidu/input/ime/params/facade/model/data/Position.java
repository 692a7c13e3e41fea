package com.baidu.input.ime.params.facade.model.data;

/**
 * A point in a skin's design units, such as the centre of an item placed on the keyboard. Values
 * are immutable and made through a {@link Builder}.
 */
public final class Position {

    private final int x;
    private final int y;

    private Position(Builder builder) {
        this.x = builder.x;
        this.y = builder.y;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The horizontal coordinate; 0 when none was set. */
    public int getX() {
        return x;
    }

    /** The vertical coordinate; 0 when none was set. */
    public int getY() {
        return y;
    }

    /** Collects the fields of a {@link Position}. */
    public static final class Builder {
        private int x;
        private int y;

        private Builder() {
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        public Position build() {
            return new Position(this);
        }
    }
}
