package com.baidu;

/**
 * The helper of the Simeji keyboard features (themes and dynamic skins) that the global state
 * keeps for the running input method (ImeGlobal.simejiHelperManager). Nothing reads
 * members of it; the field stays null until a Simeji feature sets it.
 */
public class SimejiHelperManager {
}
