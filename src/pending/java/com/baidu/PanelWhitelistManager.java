/*
 * Keeps the panel whitelist rules (AppRuleConfig) in memory and mirrors them to the internal file
 * "panel_whitelist" as Gson JSON. setEnabled reloads the rules from the file, and setParams
 * replaces them, saves them and marks the lazy filter binding dirty. get2 exposes the stored
 * rules, and apply turns a config into a predicate. That predicate passes only when a rule matches
 * this package, token and candidate ids, and the refresh interval has elapsed.
 */
package com.baidu;

import com.google.gson.Gson;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PanelWhitelistManager implements ValueProvider3, ApiFunction
{
	
	public AppRuleConfig packageData;
	
	
	@Override
	public void setEnabled(boolean enabled)
	{
		AppMethodBeat.i(7202);
		try
		{
			// If reading or parsing fails, the exception is logged and the previous packageData
			// stays.
			packageData = loadFromFile();
		}
		catch (Exception e)
		{
			Logger11.log(e);
		}
		AppMethodBeat.o(7202);
	}
	
	public final AppRuleConfig loadFromFile()
	{
		AppMethodBeat.i(7221);
		String fileStr = FileUtils8.readFileAsString(new File(FilePathManager.getInstance().getInternalFilesPath("panel_whitelist")));
		AppRuleConfig appRuleData = new Gson().fromJson(fileStr, AppRuleConfig.class);
		AppMethodBeat.o(7221);
		return appRuleData;
	}
	
	
	@Override
	public void setParams(Map map)
	{
		AppMethodBeat.i(7229);
		try
		{
			// The field is assigned before saving, so a failed write still updates memory but
			// skips markDirty. A value of the wrong type throws ClassCastException, which is
			// caught and logged.
			packageData = (AppRuleConfig) map.get("packageData");
			saveToFile(packageData);
			((LazyFilterFunction) ComponentRegistry3.getBinding(AdSwitch.getInstance().getBindingKey())).markDirty();
		}
		catch (Exception e)
		{
			Logger11.log(e);
		}
		AppMethodBeat.o(7229);
	}
	
	public final void saveToFile(Object appRuleData)
	{
		AppMethodBeat.i(7234);
		String contentStr = new Gson().toJson(appRuleData);
		FileUtils8.writeStringToFile(contentStr, new File(FilePathManager.getInstance().getInternalFilesPath("panel_whitelist")));
		AppMethodBeat.o(7234);
	}
	
	
	public PredicateMapper createFilter(AppRuleConfig config)
	{
		AppMethodBeat.i(7241);
		PredicateMapper predicateMapper = new PredicateMapper()
		{
			@Override
			public boolean test(Object t)
			{
				AppMethodBeat.i(8056);
				if (config == null)
				{
					AppMethodBeat.o(8056);
					return false;
				}
				// Whitelist match comes first, so shouldRefresh is consulted only for matching
				// configs.
				if (PanelWhitelistManager.this.matchesWhitelist(config) && PanelWhitelistManager.this.shouldRefresh(config))
				{
					AppMethodBeat.o(8056);
					return true;
				}
				AppMethodBeat.o(8056);
				return false;
			}
			
			
			@Override
			public Object convert(Object o)
			{
				// Conversion is not used by this filter and always yields null.
				return null;
			}}  ;
		AppMethodBeat.o(7241);
		return predicateMapper;
	}
	
	
	public final boolean shouldRefresh(AppRuleConfig config)
	{
		AppMethodBeat.i(7248);
		long lastLoadTime = AppPrefs.defaultLog.getLong("last_realtime_panel_banner_request_time", 0);
		long now = System.currentTimeMillis();
		// An interval of 0 falls back to 300 seconds.
		long intervalTime = config.getIntervalTime() == 0 ? 5 * 60 : config.getIntervalTime();
		// The check is strict. Example: last request at 1,000,000 ms and now at 1,400,000 ms give
		// 400,000 > 300,000, so it is true. With no stored time the default of 0 makes it true.
		if (now - lastLoadTime > TimeUnit.SECONDS.toMillis(intervalTime))
		{
			AppMethodBeat.o(7248);
			return true;
		}
		AppMethodBeat.o(7248);
		return false;
	}
	
	
	public final boolean matchesWhitelist(AppRuleConfig config)
	{
		AppMethodBeat.i(7254);
		if (CollectionUtils2.isEmpty(config.getAppRules()))
		{
			AppMethodBeat.o(7254);
			return false;
		}
		String packageName = AppConfig3.getPackageName2();
		String tokenCode = AdSwitch.getInstance().getToken();
		for (AppRuleConfig.AppRule appRule : config.getAppRules())
		{
			// A rule with no package names never matches.
			if (CollectionUtils2.isEmpty(appRule.getPackageNames()) || !appRule.getPackageNames().contains(packageName))
			{
				continue;
			}
			// An empty token list accepts any token.
			if (!CollectionUtils2.isEmpty(appRule.getTokens()) && !appRule.getTokens().contains(tokenCode))
			{
				continue;
			}
			// The first rule that passes package and token checks and has no candidate ids matches
			// immediately.
			if (appRule.getCtrids() == null || appRule.getCtrids().length <= 0)
			{
				AppMethodBeat.o(7254);
				return true;
			}
			// Otherwise the rule needs at least one of its candidate ids counted in the current
			// candidate context; if none are, the loop moves on to the next rule.
			if (CandidateRule.getContext().countMatches(appRule.getCtrids()) > 0)
			{
				AppMethodBeat.o(7254);
				return true;
			}
		}
		AppMethodBeat.o(7254);
		return false;
	}
	
	
	@Override
	public Object apply(Object t)
			throws Exception
	{
		AppMethodBeat.i(7258);
		// A non-AppRuleConfig argument throws ClassCastException to the caller.
		PredicateMapper predicate = createFilter((AppRuleConfig) t);
		AppMethodBeat.o(7258);
		return predicate;
	}
	
	@Override
	public Object get2()
	{
		AppMethodBeat.i(7256);
		// May be null before any load or set; a filter built from null always tests false.
		AppRuleConfig config = getPackageData();
		AppMethodBeat.o(7256);
		return config;
	}
	
	public AppRuleConfig getPackageData()
	{
		return packageData;
	}
}
