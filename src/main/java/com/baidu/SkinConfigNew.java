package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SkinConfigNew
  implements SlotCodec
{
  /**
   * Shifts value by two text-size units per level away from the default 6. For example, stored
   * level 8 with text size 1.5 adds 6.
   */
  public short adjustSize(short value)
  {
    AppMethodBeat.i(150085);
    byte base = getDefaultLevel();
    short result = (short)(int)(value + (readStoredLevel() - base) * 2 * AppConfig3.getTextSize());
    AppMethodBeat.o(150085);
    return result;
  }
  
  /**
   * True only while the stored level equals the default.
   */
  public boolean isDefaultLevel()
  {
    AppMethodBeat.i(150087);
    if (readStoredLevel() == getDefaultLevel())
    {
      AppMethodBeat.o(150087);
      return true;
    }
    AppMethodBeat.o(150087);
    return false;
  }
  
  public byte getLevel()
  {
    AppMethodBeat.i(150088);
    byte b = readStoredLevel();
    AppMethodBeat.o(150088);
    return b;
  }
  
  /**
   * Stores the level that readStoredLevel returns, under key 231.
   */
  public void setLevel(int value)
  {
    AppMethodBeat.i(150089);
    AppPrefs.legacyLog.writeInt(231, value).apply();
    AppMethodBeat.o(150089);
  }
  
  public short getFontSize(int level)
  {
    AppMethodBeat.i(150086);
    // With no stored candidate size, 64 px is taken, the size the other strategies fall back to.
    short size = (short)(int)((AppPrefs.defaultLog.getInt("opt_now_cand_size", 64) / AppConfig3.density) + (level - getDefaultLevel()) * 2);
    AppMethodBeat.o(150086);
    return size;
  }
  
  public byte getDefaultLevel()
  {
    return 6;
  }
  
  /**
   * Falls back to the default from getDefaultLevel when nothing is stored. The int is narrowed to a byte.
   */
  public final byte readStoredLevel()
  {
    AppMethodBeat.i(150090);
    byte b = (byte)AppPrefs.legacyLog.readInt(231, getDefaultLevel());
    AppMethodBeat.o(150090);
    return b;
  }
}
