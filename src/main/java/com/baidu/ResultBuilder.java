/*
 * Builds Result objects through chained setters. create() gives a builder with code -1, no success
 * flag, no message and no values. Each setter stores its argument and returns the same builder.
 * build() then copies the current fields into an immutable SimpleResult.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class ResultBuilder {
    /**
     * Stays -1 in the built result when code(...) is never called.
     */
    public int code = -1;

    public boolean enabled = false;

    public String message = null;

    public ValueSet values = null;

    public static final ResultBuilder create() {
        AppMethodBeat.i(38869);
        final ResultBuilder builder = new ResultBuilder();
        AppMethodBeat.o(38869);
        return builder;
    }

    /**
     * Sets the flag that build() passes on as SimpleResult.success, even though the builder field
     * is named enabled.
     */
    public ResultBuilder success(final boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ResultBuilder code(final int code) {
        this.code = code;
        return this;
    }

    public ResultBuilder message(final String message) {
        this.message = message;
        return this;
    }

    public ResultBuilder values(final ValueSet values) {
        this.values = values;
        return this;
    }

    /**
     * Can be called more than once. Each call snapshots the current fields into a new result, so
     * later setter calls do not change results already built.
     */
    public Result build() {
        AppMethodBeat.i(38882);
        final ValueSet resultValues = this.values;
        // Without explicit values a freshly built value set is used
        final SimpleResult result = new SimpleResult(enabled, code, message, resultValues == null ? ValueSetBuilder.create().build() : resultValues);
        AppMethodBeat.o(38882);
        return result;
    }

    /**
     * Holds the four values in final fields and returns them unchanged from the Result accessors.
     */
    public static final class SimpleResult implements Result {
        public final int code;

        public final boolean success;

        public final String message;

        public final ValueSet values;

        public SimpleResult(final boolean success, final int code, final String message, final ValueSet values) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.values = values;
        }

        @Override
        public int code() {
            return this.code;
        }

        @Override
        public boolean isSuccess() {
            return this.success;
        }

        @Override
        public String message() {
            return this.message;
        }

        @Override
        public ValueSet values() {
            return this.values;
        }
    }
}
