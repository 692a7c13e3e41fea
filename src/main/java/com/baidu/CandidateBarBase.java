/*
 * Abstract candidate bar that turns touch points into either candidate selection and scrolling or
 * key codes, with non-candidate key codes handed out through pendingKey. hitTestWord resets the
 * touch state and decides whether the touch began in the scrollable candidate area, recording that
 * in enabled. The later handleTouchAt and hitTestGroup calls branch on that flag, so hitTestWord
 * must run first for each gesture. updateCandidate, updateSizes and updateCandidates size the bar
 * from AppConfig3 values and place its bounds.
 */
package com.baidu;

import android.graphics.Rect;
import android.util.Log;

import com.baidu.util.GraphicsLibrary;

public abstract class CandidateBarBase extends TextDrawer {
  /**
   * Nonzero key code from mapTouchToKey other than 16; reset to 0 by hitTestWord, handleTouchAt
   * and every applyFlags call.
   */
  public byte pendingKey;

  /**
   * Callers here treat a result of 0 as no key hit.
   */
  public abstract byte mapTouchToKey(int x, int y);

  @Override
  public final int getCandidateCount() {
    // acc carries the running layout result between items; a negative value stops layout early.
    int acc = 0;
    int offset = 0;

    // At most 9 items are laid out, each 5 units further along, so the third item gets offset 10.
    for (int i = 0; i < 9; ++i) {
      if (candList.isEndAt(i)) {
        this.atEnd = true;
        break;
      }

      acc = this.layoutCandidate(offset, acc, this.candList.getItem(i), 0, 0);
      if (acc < 0) {
        break;
      }

      offset += 5;
    }

    // Returns the last visible index, not the number of loop passes.
    return getLastVisibleIndex();
  }

  @Override
  public final boolean handleTouchAt(int x, int y, int offset) {
    this.pendingKey = 0;
    if (enabled) {
      // In scroll mode only the horizontal distance counts, e.g. x=120 with offset=100 gives a
      // delta of 20.
      this.animState2 = handleScrollDelta(x - offset);
    } else {
      this.animState2 = this.mapTouchToKey(x, y);
      if (this.animState2 != 0) {
        // Code 16 (function key) updates the left spacing, as on touch down. Any other nonzero code is held in pendingKey
        // and animState2 is cleared.
        if (this.animState2 == 16) {
          this.updateLeftSpacing();
        } else {
          this.pendingKey = this.animState2;
          this.animState2 = 0;
        }

        // The selected candidate is dropped only while the global input state is inactive.
        if (!ImeGlobal.currentInputState.isActive()) {
          this.candidateIndex = -1;
        }
      }
    }

    return true;
  }

  public void onTouchExtra(int x, int y) {
  }

  @Override
  public final void updateCandidate(CandidateRegion region) {
    // A state-4 region is submitted even when region is null, in which case its bounds stay empty
    // and no handler is copied.
    CandidateRegion panel = new CandidateRegion();
    panel.state = 4;
    panel.bounds = new Rect();
    if (region != null) {
      panel.bounds.set(region.bounds);
      panel.stateHandler = region.stateHandler;
      if (AccessibilityHelper3.isEnabled()) {
        panel.initHandler(PathResolver.defaultType());
      }

      // If the layout lookup throws, the error is logged and keymapHolder keeps its previous
      // value.
      try {
        DeviceLevel layout = ScaleConfigProvider.getLayoutAt(0);
        ImeGlobal.keymapHolder = layout.getLayout().getMapping();
      } catch (Throwable e) {
        Logger5.log("bdimelog", "setCandParam:" + Log.getStackTraceString(e));
      }
    }

    this.submitRequest(panel, DeviceLevel.getCurrentPanel(), DeviceLevel.getCurrentInputMode(), false);

    // A background color is set only if the renderer has none (0), keyboardMode is 2 and no
    // accessibility color override is on.
    if (this.candRenderer.getBackColor() == 0
        && ImeGlobal.keyboardMode == 2
        && !AccessibilityHelper3.isColorOverridden()) {
      int color = ColorResolver2.getCandidateBackColor();
      if (ImeSettings2.nightMode) {
        color = GraphicsLibrary.changeToNightMode(color);
      }

      this.candRenderer.setBackColor(color);
    }

    this.updateSizes();
    // This overwrites the itemPadding that updateSizes just computed.
    this.itemPadding = (short) (this.textSize + AppConfig3.cipherMode);
  }

  @Override
  public final boolean hitTestWord(int x, int y) {
    // Slot 1 of the shared timestamps holds the time of this hit test.
    TextDrawer.sharedTimes[1] = System.currentTimeMillis();
    this.pendingKey = 0;
    this.enabled = false;
    // The candidate path is taken only for a scrollable list with the point inside the candidate
    // rect; enabled then switches later calls to scroll handling.
    if (this.candList.isScrollable() && this.candRenderer.getCandRect().contains(x, y)) {
      this.selectAtPoint(x, y);
      if (this.hasNextCandidate()) {
        this.updateTrailingState();
      } else {
        this.animState2 = 0;
      }

      this.enabled = true;
    } else {
      this.animState2 = this.mapTouchToKey(x, y);
      if (this.animState2 != 0) {
        if (this.animState2 == 16) {
          this.updateLeftSpacing();
        } else {
          this.pendingKey = this.animState2;
          this.animState2 = 0;
        }

        // Unlike handleTouchAt, any key hit here always clears the selected candidate.
        this.candidateIndex = -1;
      }
    }

    return true;
  }

  @Override
  public final boolean hitTestGroup(int x, int y) {
    if (this.enabled) {
      this.animState2 = this.resolveSwipeAction(x, y);
    }

    // Priority: a nonzero action code, then a selected candidate (which also sets bit 1 of
    // alignment), otherwise the point is mapped to a key again.
    if (this.animState2 != 0) {
      this.applyFlags(false, true);
    } else if (this.candidateIndex >= 0) {
      this.applyFlags(true, false);
      this.alignment = BitUtils.setBits(this.alignment, (byte) 1);
    } else {
      this.animState2 = this.mapTouchToKey(x, y);
      this.applyFlags(false, true);
    }

    this.onTouchExtra(x, y);
    return true;
  }

  @Override
  public boolean isReady() {
    return false;
  }

  /**
   * Tablet sizes use a multiplier of 15 on the text-size factor, e.g. factor 2 gives textSize 30
   * and itemPadding 30; a fixed-height setting instead uses 24dp.
   */
  public final void updateSizes() {
    if (AppConfig3.isTablet) {
      if (ConfigManager.getConfigService().getCandidateSettings().isFixedHeight()) {
        this.textSize = (short) AppConfig3.dpToPx(24.0F);
      } else if (SettingsManager.getInstance().isMultiWindowShown()) {
        this.textSize = (short) ((int) (AppConfig3.baseSize * 15.0F));
      } else {
        this.textSize = (short) ((int) (AppConfig3.getTextSize() * 15.0F));
      }

      AppConfig3.getTextSize();
      this.itemPadding = (short) ((int) (AppConfig3.getTextSize() * 15.0F));
    } else {
      // Phones scale text by about 18.67 and padding by about 23.33 in portrait or 33.33 in
      // landscape.
      this.textSize = (short) ((int) (AppConfig3.getTextSize() * 18.666666F));
      AppConfig3.getTextSize();
      if (AppConfig3.isPortrait) {
        this.itemPadding = (short) ((int) (AppConfig3.getTextSize() * 23.333334F));
      } else {
        this.itemPadding = (short) ((int) (AppConfig3.getTextSize() * 33.333332F));
      }
    }
  }

  @Override
  public final byte getWordType(int x) {
    return this.handleKeyCode(x);
  }

  @Override
  public final boolean updateCandidates(int y) {
    this.updateSizes();
    // Each call marks the hardware keyboard config as candidate type 2 and enabled.
    ModuleManager2.get(ConfigService.class).getHardKeyboardConfig().setCandidateType(2);
    ModuleManager2.get(ConfigService.class).getHardKeyboardConfig().setEnabled(true);
    // Example: y=100, textSize 30 and iconSizeDp 10 give bounds from top 100 to bottom 140,
    // spanning left 0 to AppConfig3.minHeight.
    int barHeight = this.textSize + AppConfig3.iconSizeDp;
    this.candRenderer.getBounds().left = 0;
    this.candRenderer.getBounds().top = y;
    this.candRenderer.getBounds().right = AppConfig3.minHeight;
    this.candRenderer.getBounds().bottom = y + barHeight;
    return true;
  }

  @Override
  public final void applyFlags(boolean flag, boolean refresh) {
    // pendingKey is cleared after the superclass runs, so no key code survives a flag application.
    super.applyFlags(flag, refresh);
    this.pendingKey = 0;
  }

  @Override
  public boolean isSelected() {
    return false;
  }
}
