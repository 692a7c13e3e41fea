/*
 * ColorProvider implementation that returns fixed layout resource IDs for the sidebar layout, the
 * translate delegate and the search editor. Its model is an AlwaysEnabledChecker created once in
 * the constructor. Each create method builds a new object on every call: PanelFactoryImpl,
 * ThemeColorProvider as the candidate page, and TranslateColorScheme as the tip page.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EditorPageConfig
  implements ColorProvider
{
  public Checkable3 pageModel;
  
  public EditorPageConfig()
  {
    AppMethodBeat.i(42636);
    // getModel returns this same instance on every call.
    this.pageModel = new AlwaysEnabledChecker();
    AppMethodBeat.o(42636);
  }
  
  @Override
  public int getLayoutId()
  {
    return LayoutResources.view_sidebar_layout;
  }
  
  @Override
  public Checkable3 getModel()
  {
    return this.pageModel;
  }
  
  @Override
  public ColorProvider.PanelFactory createPanelFactory()
  {
    AppMethodBeat.i(42661);
    PanelFactoryImpl panelFactory = new PanelFactoryImpl();
    AppMethodBeat.o(42661);
    return panelFactory;
  }
  
  @Override
  public int getTranslateDelegateId()
  {
    return LayoutResources.translate_delegate;
  }
  
  @Override
  public int getSearchEditorId()
  {
    return LayoutResources.search_new_editor;
  }
  
  @Override
  public ColorProvider.CandidatePage createCandidatePage()
  {
    AppMethodBeat.i(42654);
    ThemeColorProvider themeColorProvider = new ThemeColorProvider();
    AppMethodBeat.o(42654);
    return themeColorProvider;
  }
  
  @Override
  public ColorProvider.ColorProviderCallback createTipPage()
  {
    AppMethodBeat.i(42667);
    TranslateColorScheme translateColorScheme = new TranslateColorScheme();
    AppMethodBeat.o(42667);
    return translateColorScheme;
  }
}
