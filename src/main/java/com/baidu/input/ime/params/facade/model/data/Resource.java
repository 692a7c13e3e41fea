package com.baidu.input.ime.params.facade.model.data;

/**
 * A file that a skin uses, named without its extension, with the kind of file it is. Values are
 * immutable and made through a {@link Builder}.
 */
public final class Resource {

    private final String name;
    private final ResourceType type;

    private Resource(Builder builder) {
        this.name = builder.name;
        this.type = builder.type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The file's name (or path) without extension; never null. */
    public String getName() {
        return name;
    }

    /** The kind of file; StaticImage when none was set. */
    public ResourceType getType() {
        return type;
    }

    /** Collects the fields of a {@link Resource}. */
    public static final class Builder {
        private String name = "";
        private ResourceType type = ResourceType.StaticImage;

        private Builder() {
        }

        public Builder setName(String name) {
            if (name == null) {
                throw new NullPointerException("name");
            }
            this.name = name;
            return this;
        }

        public Builder setType(ResourceType type) {
            if (type == null) {
                throw new NullPointerException("type");
            }
            this.type = type;
            return this;
        }

        public Resource build() {
            return new Resource(this);
        }
    }
}
