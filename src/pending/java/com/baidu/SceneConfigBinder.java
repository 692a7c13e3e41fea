/*
 * Pushes a SceneConfig from the host into the bound CandidateView. applyConfig loads the config
 * into the host only when it differs from the current scene. It then sets the selected style,
 * resets the view, copies the host's scene index, flags and ready state, and triggers a skin load.
 * Finally it refills candidates, groups and keyed lists. setView must be called first, because
 * with no view applyConfig returns without touching the host.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.model.data.SceneConfig;

import java.util.ArrayList;
import java.util.List;

public class SceneConfigBinder extends BaseController
{
	public CandidateView	view;
	
	public SceneConfigBinder(SkinResources2 resources, DeviceLevel iGetPicture)
	{
		super(resources, iGetPicture);
	}
	
	/**
	 * 设置当前场景的配置
	 *
	 * @param config 场景配置
	 */
	public void applyConfig(SceneConfig config)
	{
		AppMethodBeat.i(69169);
		if (config == null || this.view == null)
		{
			AppMethodBeat.o(69169);
			return;
		}
		SceneConfig sceneConfig = this.host.getScene();
		// equals avoids reloading a scene that is already current.
		if (!config.equals(sceneConfig)) this.host.loadSceneConfig(config);
		// The selected style is resolved from the host's scene rules and may be null; resolving
		// can also set the view's mode.
		this.view.setSelectedStyle(this.resolveSelected(this.view));
		this.view.reset();
		this.view.setSceneIndex(this.host.getSceneIndex());
		this.view.setFlags(this.host.getFlags());
		this.view.setReady(this.host.isReady());
		// Uses the settings' current scene, not the config argument.
		this.updateSkin();
		
		List<NamedSparseArray> list = host.getAttributes();
		// An empty host attribute list leaves the view's previous candidates in place.
		this.addCandidates(this.view, list);
		List<LayoutItem> layoutItems = host.getGroups();
		this.view.setGroups(layoutItems);
		this.view.setKeyedLists(host.getKeyedLists());
		AppMethodBeat.o(69169);
	}
	
	public void setView(CandidateView view)
	{
		this.view = view;
	}
	
	public final void updateSkin()
	{
		AppMethodBeat.i(69172);
		ScenePositionCache.loadSceneAsync(SettingsManager2.getInstance().getCurrentScene());
		AppMethodBeat.o(69172);
	}
	
	public final void addCandidates(CandidateView view, List<NamedSparseArray> list)
	{
		AppMethodBeat.i(69179);
		if (CollectionUtils2.isEmpty(list) || view == null)
		{
			AppMethodBeat.o(69179);
			return;
		}
		// Clearing first keeps the view's candidates in the same order as the list, with no
		// duplicates from an earlier call.
		view.clearCandidates();
		for (int i = 0; i < list.size(); i++)
		{
			NamedSparseArray candidate = list.get(i);
			view.addCandidate(candidate);
		}
		AppMethodBeat.o(69179);
	}
	
	public final StyleIndex resolveSelected(CandidateView view)
	{
		AppMethodBeat.i(69190);
		StyleIndex selected = null;
		ArrayList<EmotionDataSource> sceneRules = host.getSceneRules();
		if (sceneRules != null)
		{
			String mode = null;
			for (int i = 0; i < sceneRules.size(); i++)
			{
				EmotionDataSource rule = sceneRules.get(i);
				// Only the first selected rule counts. For rules [A unselected, B selected, C
				// selected] the mode is B's name and C is ignored.
				if (rule == null || !rule.isSelected()) continue;
				mode = rule.getName();
				List<StyleIndex> keyedMode = host.getKeyedGroup(mode);
				selected = firstNonNull(keyedMode);
				break;
			}
			// A mode the view already has is kept; an empty or missing rule name never sets one.
			if (!TextUtils.isEmpty(mode) && !view.hasMode())
			{
				view.setMode(mode);
			}
		}
		AppMethodBeat.o(69190);
		return selected;
	}
	
	public final StyleIndex firstNonNull(List<StyleIndex> list)
	{
		AppMethodBeat.i(69197);
		if (CollectionUtils2.isEmpty(list))
		{
			AppMethodBeat.o(69197);
			return null;
		}
		// Returns the first non-null entry. For example, [null, s1, s2] gives s1, and a list of
		// only nulls gives null.
		for (StyleIndex central : list)
		{
			if (central != null)
			{
				AppMethodBeat.o(69197);
				return central;
			}
		}
		AppMethodBeat.o(69197);
		return null;
	}
}
