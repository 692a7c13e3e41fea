/*
 * Holds a context and four collaborator references, assembled through a mutable Builder. Start
 * from createBuilder or new Builder(context), chain the setters, then call build. build copies the
 * builder's current field values into the final fields of a new ServiceConfig. Any field that was
 * never set stays null.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ServiceConfig {
    public final Context context;
    public final IndexedProvider dataSource;
    public final PanelLoader controller;
    public final PermissionRequester2 statsCollector;
    public final PermissionListener processor;

    public static class Builder {
        public PermissionListener processor;
        public Context context;
        public IndexedProvider dataSource;
        public PanelLoader controller;
        public PermissionRequester2 statsCollector;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setProcessor(PermissionListener permissionListener) {
            this.processor = permissionListener;
            return this;
        }

        public Builder setDataSource(IndexedProvider indexedProvider) {
            this.dataSource = indexedProvider;
            return this;
        }

        public Builder setController(PanelLoader panelLoader) {
            this.controller = panelLoader;
            return this;
        }

        /**
         * Each call builds a fresh config from the builder's current values, so one builder can
         * produce several configs that share the same collaborators.
         */
        public ServiceConfig build() {
            AppMethodBeat.i(141364);
            ServiceConfig serviceConfig = new ServiceConfig(this);
            AppMethodBeat.o(141364);
            return serviceConfig;
        }
    }

    public static Builder createBuilder(Context context) {
        AppMethodBeat.i(148957);
        Builder builder = new Builder(context);
        AppMethodBeat.o(148957);
        return builder;
    }

    /**
     * Fields are copied at construction, so changing the builder afterwards does not affect this
     * config.
     */
    public ServiceConfig(Builder builder) {
        AppMethodBeat.i(148958);
        this.context = builder.context;
        this.dataSource = builder.dataSource;
        this.controller = builder.controller;
        this.statsCollector = builder.statsCollector;
        this.processor = builder.processor;
        AppMethodBeat.o(148958);
    }
}
