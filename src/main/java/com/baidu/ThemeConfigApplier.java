/*
 * Copies animation, appearance and sound settings into a CandLayout target, which setThemeConfig
 * supplies. Each apply method wraps a resolved value in a DataBox and assigns it to the matching
 * target field. Where the source is null or no value is found, the field keeps its earlier value.
 * host, store and options are inherited fields.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.adapter.AnimScope;
import com.baidu.input.ime.params.facade.model.data.AnimationConfig;
import com.baidu.input.ime.params.facade.model.data.AppearanceConfig;
import com.baidu.input.ime.params.facade.model.data.Panel;
import com.baidu.input.ime.params.facade.model.data.SkinStyle;
import com.baidu.input.ime.params.facade.model.data.SoundConfig;

public class ThemeConfigApplier
  extends BaseController
{
  /**
   * Only applyAppearance checks this for null. applyAnimation and applySound write to it once a
   * positive index is found, so setThemeConfig must be called before them.
   */
  public CandLayout themeConfig;
  
  public ThemeConfigApplier(SkinResources2 skinResources, DeviceLevel keymapLoader)
  {
    super(skinResources, keymapLoader);
  }
  
  public void applyAnimation(AnimationConfig animationConfig)
  {
    AppMethodBeat.i(85739);
    if (animationConfig == null)
    {
      AppMethodBeat.o(85739);
      return;
    }
    int index = this.host.getScopeIndex("PANEL", AnimScope.ISOLATION);
    // An index of 0 or below counts as not found and leaves the previous panel animation in place.
    if (index > 0) {
      this.themeConfig.panelAnimation = new DataBox(this.host.getController(), index);
    }
    AppMethodBeat.o(85739);
  }
  
  public void applyAppearance(AppearanceConfig appearanceConfig)
  {
    AppMethodBeat.i(85734);
    if (this.themeConfig == null)
    {
      AppMethodBeat.o(85734);
      return;
    }
    // The panel is chosen from the appearance config using this controller's options. A null panel
    // leaves every target field unchanged.
    Panel panel = SkinPanelUtils.findPanel(appearanceConfig, this.options);
    if (panel != null)
    {
      if (panel.hasPrimaryStyle())
      {
        SkinStyle primaryStyle = panel.getPrimaryStyle();
        // The host turns each style the panel has into a colour, which is wrapped with the shared
        // store. Styles the panel lacks keep their earlier values.
        this.themeConfig.primaryStyle = new DataBox(this.store, SkinPanelUtils.getColorFromStyle(this.host, primaryStyle));
      }
      if (panel.hasSecondaryStyle()) {
        this.themeConfig.secondaryStyle = new DataBox(this.store, SkinPanelUtils.getColorFromStyle(this.host, panel.getSecondaryStyle()));
      }
      if (panel.hasTertiaryStyle())
      {
        SkinStyle tertiaryStyle = panel.getTertiaryStyle();
        this.themeConfig.tertiaryStyle = new DataBox(this.store, SkinPanelUtils.getColorFromStyle(this.host, tertiaryStyle));
      }
      // 0 means the panel does not set a size
      if (panel.getSize() != 0) {
        this.themeConfig.size = panel.getSize();
      }
      // Unlike the styles and the size, styleMode is overwritten whenever a panel is found.
      this.themeConfig.styleMode = panel.getStyleMode();
    }
    AppMethodBeat.o(85734);
  }
  
  public void applySound(SoundConfig soundConfig)
  {
    AppMethodBeat.i(85744);
    if (soundConfig == null)
    {
      AppMethodBeat.o(85744);
      return;
    }
    int index = this.host.getIndexByName("DEFAULT");
    // As with animation, only a positive index replaces the default sound.
    if (index > 0)
    {
      this.themeConfig.defaultSound = new DataBox(this.host.getController(), index);
    }
    AppMethodBeat.o(85744);
  }
  
  public void setThemeConfig(CandLayout candLayout)
  {
    this.themeConfig = candLayout;
  }
}
