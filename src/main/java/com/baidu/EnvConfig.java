/*
 * Holds startup configuration built through the nested Builder: callers chain setters, then
 * build() checks that flavor was set and passes the builder to the EnvConfig constructor, which
 * copies each value across. appId, timeoutSec and the five switches declared before sandboxed
 * become final fields; flavor, sandboxed, verbose and the collaborator references stay public and
 * can be reassigned after construction. AppMethodBeat.i and AppMethodBeat.o bracket the
 * constructor and build() for method tracing.
 */
package com.baidu;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.ImePlatformEnv;

import java.util.List;

public class EnvConfig {
  public final String appId;

  public final int timeoutSec;

  public final boolean tracing;

  public final boolean reportEnabled;

  public final boolean skipInit;

  public final boolean memoryCache;

  public final boolean networkEnabled;

  public boolean sandboxed;

  public boolean verbose;

  public ImePlatformEnv platformEnv;

  public DutyInfoListener callback;

  public Context context;

  public List<IptDutyManager> plugins;

  public int flavor;

  public ShopViewCallback storage;

  public ActionCallback settings;

  public PackageInfo packageInfo;

  public Logger8 dispatcher;

  public Reporter transport;

  public TraceListener processor;

  /**
   * Reads builder state through the Builder's static getters, except skipInit and verbose, which
   * are read from the fields directly. Each is a plain reference copy, so plugins is the same List
   * object the builder holds, and later changes to that list show up here.
   */
  public EnvConfig(Builder builder) {
    AppMethodBeat.i(25014);
    appId = Builder.getAppId(builder);
    platformEnv = Builder.getPlatformEnv(builder);
    callback = Builder.getCallback(builder);
    context = Builder.getContext(builder);
    timeoutSec = Builder.getTimeoutSec(builder);
    tracing = Builder.isTracing(builder);
    reportEnabled = Builder.isReportEnabled(builder);
    skipInit = builder.skipInit;
    memoryCache = Builder.isMemoryCache(builder);
    networkEnabled = Builder.isNetworkEnabled(builder);
    plugins = Builder.getPlugins(builder);
    storage = Builder.getStorage(builder);
    settings = Builder.getSettings(builder);
    packageInfo = Builder.getPackageInfo(builder);
    sandboxed = Builder.isSandboxed(builder);
    verbose = builder.verbose;
    flavor = Builder.getFlavor(builder);
    dispatcher = Builder.getDispatcher(builder);
    transport = Builder.getTransport(builder);
    processor = Builder.getProcessor(builder);
    AppMethodBeat.o(25014);
  }

  public static class Builder {
    public String appId;

    /**
     * Stays 0 unless the public field is assigned directly, because the Builder has no setter for
     * it; the same holds for networkEnabled, verbose, plugins and settings.
     */
    public int timeoutSec = 0;

    public boolean tracing;

    /**
     * The only switch that starts true; tracing, skipInit, memoryCache, networkEnabled, sandboxed
     * and verbose all start false.
     */
    public boolean reportEnabled = true;

    public boolean skipInit;

    public boolean memoryCache;

    public boolean networkEnabled;

    public boolean sandboxed;

    public boolean verbose;

    public ImePlatformEnv platformEnv;

    public DutyInfoListener callback;

    public Context context;

    public List<IptDutyManager> plugins;

    /**
     * -1 marks flavor as unset. build() rejects any negative value, so setFlavor must be called
     * with 0 or more before building.
     */
    public int flavor = -1;

    public ShopViewCallback storage;

    public ActionCallback settings;

    public PackageInfo packageInfo;

    public Logger8 dispatcher;

    public Reporter transport;

    public TraceListener processor;

    public Builder setAppId(String id) {
      appId = id;
      return this;
    }

    public Builder setTracing(boolean tracing) {
      this.tracing = tracing;
      return this;
    }

    public Builder setMemoryCache(boolean tracing) {
      memoryCache = tracing;
      return this;
    }

    public Builder setSandboxed(boolean sandboxed) {
      this.sandboxed = sandboxed;
      return this;
    }

    public Builder setSkipInit(boolean skipInit) {
      this.skipInit = skipInit;
      return this;
    }

    public Builder setPlatformEnv(ImePlatformEnv platformEnv) {
      this.platformEnv = platformEnv;
      return this;
    }

    public Builder setCallback(DutyInfoListener callback) {
      this.callback = callback;
      return this;
    }

    public Builder setContext(Context context) {
      this.context = context;
      return this;
    }

    public Builder setReportEnabled(boolean reportEnabled) {
      this.reportEnabled = reportEnabled;
      return this;
    }

    public Builder setDispatcher(Logger8 dispatcher) {
      this.dispatcher = dispatcher;
      return this;
    }

    public Builder setProcessor(TraceListener processor) {
      this.processor = processor;
      return this;
    }

    public Builder setTransport(Reporter transport) {
      this.transport = transport;
      return this;
    }

    public Builder setStorage(ShopViewCallback storage) {
      this.storage = storage;
      return this;
    }

    public Builder setPackageInfo(PackageInfo packageInfo) {
      this.packageInfo = packageInfo;
      return this;
    }

    public Builder setFlavor(int flavor) {
      this.flavor = flavor;
      return this;
    }

    /**
     * Validates, then constructs. Example: new Builder().setAppId("x").build() throws
     * IllegalArgumentException because flavor is still -1, while adding setFlavor(0) lets it
     * return a config. AppMethodBeat.o runs before the throw, so the trace entry opened by i is
     * also closed on the failure path.
     */
    public EnvConfig build() {
      AppMethodBeat.i(24730);
      if (flavor < 0) {
        IllegalArgumentException e = new IllegalArgumentException("You must set flavor first!");
        AppMethodBeat.o(24730);
        throw e;
      }
      EnvConfig envConfig = new EnvConfig(this);
      AppMethodBeat.o(24730);
      return envConfig;
    }

    /**
     * These static accessors are how the EnvConfig constructor reads the builder; each returns the
     * stored value unchanged.
     */
    public static String getAppId(Builder builder) {
      return builder.appId;
    }

    public static ImePlatformEnv getPlatformEnv(Builder builder) {
      return builder.platformEnv;
    }

    public static DutyInfoListener getCallback(Builder builder) {
      return builder.callback;
    }

    public static ShopViewCallback getStorage(Builder builder) {
      return builder.storage;
    }

    public static ActionCallback getSettings(Builder builder) {
      return builder.settings;
    }

    public static PackageInfo getPackageInfo(Builder builder) {
      return builder.packageInfo;
    }

    public static boolean isSandboxed(Builder builder) {
      return builder.sandboxed;
    }

    public static int getFlavor(Builder builder) {
      return builder.flavor;
    }

    public static Logger8 getDispatcher(Builder builder) {
      return builder.dispatcher;
    }

    public static Reporter getTransport(Builder builder) {
      return builder.transport;
    }

    public static TraceListener getProcessor(Builder builder) {
      return builder.processor;
    }

    public static Context getContext(Builder builder) {
      return builder.context;
    }

    public static int getTimeoutSec(Builder builder) {
      return builder.timeoutSec;
    }

    public static boolean isTracing(Builder builder) {
      return builder.tracing;
    }

    public static boolean isReportEnabled(Builder builder) {
      return builder.reportEnabled;
    }

    public static boolean isMemoryCache(Builder builder) {
      return builder.memoryCache;
    }

    public static boolean isNetworkEnabled(Builder builder) {
      return builder.networkEnabled;
    }

    /**
     * Returns the raw List type, which the constructor assigns to List<IptDutyManager> as an
     * unchecked conversion.
     */
    public static List getPlugins(Builder builder) {
      return builder.plugins;
    }
  }

  /** Whether the network layer's request logs go to {@link #transport} (see LogDispatcher); off unless set. */
  public boolean logConfig;
}
