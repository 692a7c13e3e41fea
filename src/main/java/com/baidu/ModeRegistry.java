/*
 * Supplies the candidate styles for a bar area as StyleProvider.StyleItem objects, each combining
 * a container factory, an isEnabled gate and an apply step. Every apply reuses the presenter's
 * current container when it already has the expected type; otherwise it hands a freshly created
 * one to applyWith. It then passes currentState() to the outer apply and, for four of the items,
 * binds a setting or name into it. getStyles returns six items in a fixed order. getStyle returns
 * idleState, whose apply only calls release() and whose isEnabled is always false. Each item
 * reports a ModeIds constant through getId.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.imemember.api.privilege.PrivilegeEnum;

public class ModeRegistry extends BasePresenter {
  public final StyleProvider.StyleItem voiceBarState =
      new StyleProvider.StyleItem() {
          public ContainerView createContainer() {
              AppMethodBeat.i(144003);
              VoiceEntranceBarView barView = new VoiceEntranceBarView();
              AppMethodBeat.o(144003);
              return barView;
          }

          @Override
          public boolean isEnabled() {
              AppMethodBeat.i(144002);
              // Mode 50 or an ads-free membership disables this style before the prediction
              // setting is consulted.
              if (ImeGlobal.imeService.panelState.type == 50) {
                  AppMethodBeat.o(144002);
                  return false;
              } else if (ServiceLocator2.get(MemberApi.class).getPrivilegeChecker().hasPrivilege(PrivilegeEnum.ADS_FREE)) {
                  AppMethodBeat.o(144002);
                  return false;
              } else {
                  boolean isPredictEnabled = SettingsStore.getInstance().isPredictionEnabled();
                  AppMethodBeat.o(144002);
                  return isPredictEnabled;
              }
          }

          @Override
          public void apply(Context context) {
              AppMethodBeat.i(144001);
              // A missing or differently typed container is replaced; an existing
              // VoiceEntranceBarView is kept and only rebound, so its state survives repeated
              // applies.
              if (currentState() == null || !(currentState() instanceof VoiceEntranceBarView)) {
                  applyWith(context, createContainer());
              }
              ModeRegistry.this.apply(currentState());

              // Binding happens after the outer apply, whether the container was reused or new.
              currentState().bind(SettingsStore.getInstance().getTextSetting());

              TranslateManager translateManager = TranslateManager.getInstance();
              // The bar is hidden only when needHideWindow() holds and either translation is
              // enabled or the mandarin mode is off. The cast requires the current container to be
              // a BaseEntranceBar.
              if (WindowVisibility.needHideWindow()
                  && (translateManager.isEnabled() || !translateManager.isMandarinMode())) {
                  ((BaseEntranceBar) currentState()).setVisibility(View.GONE);
              }
              AppMethodBeat.o(144001);
          }

          @Override
          public byte getId() {
              return ModeIds.VOICE_BAR;
          }
      };

  public final StyleProvider.StyleItem speechState =
      new StyleProvider.StyleItem() {
          public ContainerView createContainer() {
              AppMethodBeat.i(144423);
              EntranceBarContainer container = new EntranceBarContainer();
              // The helper is not stored; apply later recognises this container by finding a
              // PredictionEntranceHelper as its content view.
              new PredictionEntranceHelper(container).setConfig(SpeechService.getInstance().getVoiceInfo());
              AppMethodBeat.o(144423);
              return container;
          }

          @Override
          public boolean isEnabled() {
              AppMethodBeat.i(144422);
              boolean isEnabled = VoiceSettings.isVoiceAvailable();
              AppMethodBeat.o(144422);
              return isEnabled;
          }

          @Override
          public void apply(Context context) {
              AppMethodBeat.i(144421);
              // The || chain short-circuits, so the BaseEntranceBar cast is reached only once the
              // container is known to be a non-null EntranceBarContainer. A container from
              // homeState passes the type check but has a VoiceEntranceHelper, so switching from
              // home to speech still rebuilds.
              if (currentState() == null
                  || !(currentState() instanceof EntranceBarContainer)
                  || !(((BaseEntranceBar) currentState()).getContentView()
                      instanceof PredictionEntranceHelper)) {
                  applyWith(context, createContainer());
              }
              ModeRegistry.this.apply(currentState());

              // Binds the translate manager's current full name on each apply, so a reused
              // container picks up a changed name.
              currentState().bind(TranslateManager.getInstance().getCurrentFullName());
              AppMethodBeat.o(144421);
          }

          @Override
          public byte getId() {
              return ModeIds.SPEECH;
          }
      };

  public final StyleProvider.StyleItem sentencePredictionState =
      new StyleProvider.StyleItem() {
          public ContainerView createContainer() {
              AppMethodBeat.i(150371);
              PredictionEntranceBar container = new PredictionEntranceBar();
              new NoOpPresenter(container);
              AppMethodBeat.o(150371);
              return container;
          }

          @Override
          public boolean isEnabled() {
              AppMethodBeat.i(150370);
              boolean enable = SentencePrediction.getInstance().isAvailable();
              AppMethodBeat.o(150370);
              return enable;
          }

          @Override
          public void apply(Context context) {
              AppMethodBeat.i(150369);
              // No null check is needed: instanceof is false for null, so an empty slot also
              // triggers a new container. This style binds no data after apply.
              if (!(currentState() instanceof PredictionEntranceBar)) {
                  applyWith(context, createContainer());
              }
              ModeRegistry.this.apply(currentState());
              AppMethodBeat.o(150369);
          }

          @Override
          public byte getId() {
              return ModeIds.SENTENCE_PREDICTION;
          }
      };

  public final StyleProvider.StyleItem secondaryState =
      new StyleProvider.StyleItem() {
          public ContainerView createContainer() {
              AppMethodBeat.i(145891);
              TinyVoiceEntryBar container = new TinyVoiceEntryBar();
              AppMethodBeat.o(145891);
              return container;
          }

          @Override
          public boolean isEnabled() {
              AppMethodBeat.i(145890);
              // Checks run in order and stop at the first match: panel type 50 or keyboardMode 2
              // return false before the member service is queried. Otherwise both the voice entry
              // and online mode settings must be true.
              if (ImeGlobal.imeService.panelState.type == 50) {
                  AppMethodBeat.o(145890);
                  return false;
              } else if (ImeGlobal.keyboardMode == 2) {
                  AppMethodBeat.o(145890);
                  return false;
              } else if (ServiceLocator2.get(MemberApi.class).getPrivilegeChecker().hasPrivilege(PrivilegeEnum.ADS_FREE)) {
                  AppMethodBeat.o(145890);
                  return false;
              } else {
                  boolean result =
                      SettingsStore.getInstance().isVoiceEntryEnabled()
                          && SettingsStore.getInstance().isOnlineMode();
                  AppMethodBeat.o(145890);
                  return result;
              }
          }

          @Override
          public void apply(Context context) {
              AppMethodBeat.i(145889);
              // Recorded on every apply, before the container check, so reapplying the same style
              // counts again.
              StatisticsManager.getInstance().recordAction(544);
              if (currentState() == null
                  || !(currentState() instanceof TinyVoiceEntryBar)) {
                  applyWith(context, createContainer());
              }
              ModeRegistry.this.apply(currentState());

              // The voice setting is bound on each apply, for a new or reused container alike.
              currentState().bind(SettingsStore.getInstance().getVoiceSetting());
              AppMethodBeat.o(145889);
          }

          @Override
          public byte getId() {
              return ModeIds.SECONDARY;
          }
      };

  public final StyleProvider.StyleItem homeState =
      new StyleProvider.StyleItem() {
          public ContainerView createContainer() {
              AppMethodBeat.i(148969);
              EntranceBarContainer container = new EntranceBarContainer();
              // The VoiceEntranceHelper is what distinguishes this container from speechState's,
              // which shares the EntranceBarContainer class.
              new VoiceEntranceHelper(container);
              AppMethodBeat.o(148969);
              return container;
          }

          @Override
          public boolean isEnabled() {
              AppMethodBeat.i(148968);
              // Same early exits as voiceBarState; past them, both the network and online mode
              // settings must be true.
              if (ImeGlobal.imeService.panelState.type == 50) {
                  AppMethodBeat.o(148968);
                  return false;
              } else if (ServiceLocator2.get(MemberApi.class).getPrivilegeChecker().hasPrivilege(PrivilegeEnum.ADS_FREE)) {
                  AppMethodBeat.o(148968);
                  return false;
              } else {
                  boolean enable =
                      SettingsStore.getInstance().isNetworkEnabled()
                          && SettingsStore.getInstance().isOnlineMode();
                  AppMethodBeat.o(148968);
                  return enable;
              }
          }

          @Override
          public void apply(Context context) {
              AppMethodBeat.i(148967);
              // Counted on every apply with the package name, even when the existing container is
              // reused.
              BehaviorLogger.getInstance().addCount(50123, AppConfig3.getPackageName2());
              if (currentState() == null
                  || !(currentState() instanceof EntranceBarContainer)
                  || !(((BaseEntranceBar) currentState()).getContentView()
                      instanceof VoiceEntranceHelper)) {
                  applyWith(context, createContainer());
              }
              ModeRegistry.this.apply(currentState());

              // The keymap name is read once and bound after the outer apply has run, followed by
              // the same hide rule as voiceBarState.
              final String keymapName = SettingsStore.getInstance().getKeymapName();
              currentState().bind(keymapName);
              TranslateManager translateManager = TranslateManager.getInstance();
              if (WindowVisibility.needHideWindow()
                  && (translateManager.isEnabled() || !translateManager.isMandarinMode())) {
                  ((BaseEntranceBar) currentState()).setVisibility(View.GONE);
              }
              AppMethodBeat.o(148967);
          }

          @Override
          public byte getId() {
              return ModeIds.HOME;
          }
      };

  public final StyleProvider.StyleItem wordState =
      new StyleProvider.StyleItem() {
          public ContainerView createContainer() {
              AppMethodBeat.i(149101);
              WordEntranceBar entranceBar = new WordEntranceBar();
              AppMethodBeat.o(149101);
              return entranceBar;
          }

          @Override
          public boolean isEnabled() {
              AppMethodBeat.i(149099);
              // While the translate service reports translating, this style is off regardless of
              // AdSwitch.
              if (TranslateHelper.getTranslateService().isTranslating()) {
                  AppMethodBeat.o(149099);
                  return false;
              }
              boolean enabled = AdSwitch.getInstance().isEnabled();
              AppMethodBeat.o(149099);
              return enabled;
          }

          @Override
          public void apply(Context context) {
              AppMethodBeat.i(149100);
              if (currentState() == null || !(currentState() instanceof WordEntranceBar)) {
                  applyWith(context, createContainer());
              }
              ModeRegistry.this.apply(currentState());
              AppMethodBeat.o(149100);
          }

          @Override
          public byte getId() {
              return ModeIds.WORD;
          }
      };

  /**
   * Not part of states; getStyle returns it, and applying it only calls release() and builds no
   * container.
   */
  public final StyleProvider.StyleItem idleState =
      new StyleProvider.StyleItem() {

          @Override
          public boolean isEnabled() {
              return false;
          }

          @Override
          public void apply(Context context) {
              AppMethodBeat.i(137473);
              release();
              AppMethodBeat.o(137473);
          }

          @Override
          public byte getId() {
              return ModeIds.IDLE;
          }
      };

  /**
   * Field initialisers run in textual order, so the six items above are already set when this
   * array is built; declaring an item after this line would leave a null in it. The order is word,
   * speech, voice bar, secondary, home, sentence prediction.
   */
  public final StyleProvider.StyleItem[] states =
      new StyleProvider.StyleItem[] {
          wordState, speechState, voiceBarState, secondaryState, homeState, sentencePredictionState
      };

  public ModeRegistry() {
    super();
    AppMethodBeat.i(153287);
    AppMethodBeat.o(153287);
  }

  @Override
  public StyleProvider.StyleItem getStyle() {
    return idleState;
  }

  @Override
  public StyleProvider.StyleItem[] getStyles() {
    return states;
  }
}
