/*
 * Decides whether a feature code is on. isEnabled reads a boolean option from
 * ImeGlobal.abTestConfig. For codes that map to a version, it also requires the level stepped from
 * AppConfig3.mode to reach the level stored for that version. A missing config turns every check
 * off.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FeatureGate2 {
    /**
     * Below 4 the level goes up by one (3 becomes 4), exactly 4 jumps to 15, and any level above 4
     * stays as it is.
     */
    public static byte nextLevel(byte level) {
      byte next = 15;
      if(level < 4) {
         next = (byte)(level + 1);
      } else if(level != 4) {
         next = level;
      }
      
      return next;
   }
    
    public static short mapCodeToVersion(int code) {
        switch(code) {
        case 1817:
          return 2016;
        case 1818:
          return 2017;
        case 1823:
          return 2018;
        case 1951:
          return 2030;
        default:
          return -1;
        }
     }

    /**
     * A stored level outside 2..15 counts as 15, and an index past the option array makes the code
     * unsupported. Example: mode 3 steps to 4, which passes a required level of 4 but not 5.
     */
    public static boolean isSupportedCode(short code) {
        AppMethodBeat.i(91174);
        boolean defaultResult = false;
        if(ImeGlobal.abTestConfig != null) {
           byte requiredLevel;
           try {
              requiredLevel = ImeGlobal.abTestConfig.getByteOption(code);
              if(requiredLevel < 2 || requiredLevel > 15) {
                 requiredLevel = 15;
              }
           } catch (ArrayIndexOutOfBoundsException e) {
              AppMethodBeat.o(91174);
              return false;
           }

           boolean supported = defaultResult;
           if(FeatureGate2.nextLevel(AppConfig3.mode) >= requiredLevel) {
              supported = true;
           }

           AppMethodBeat.o(91174);
           return supported;
        } else {
           AppMethodBeat.o(91174);
           return false;
        }
     }
    
    /**
     * A code without a version mapping (mapCodeToVersion returns -1) is on whenever its boolean
     * option is on.
     */
    public static boolean isEnabled(int code) {
       AppMethodBeat.i(91188);
       
       boolean result;
       if (ImeGlobal.abTestConfig != null) {
          boolean enabled = ImeGlobal.abTestConfig.getBoolOption(code);
          if (enabled) {
             short version = FeatureGate2.mapCodeToVersion(code);
             if (version > 0) {
                result = FeatureGate2.isSupportedCode(version);
             } else {
                result = true;
             }

             AppMethodBeat.o(91188);
             return result;
          } else {
             AppMethodBeat.o(91188);
             return enabled;
          }
       } else {
          result = false;
          AppMethodBeat.o(91188);
          return result;
       }
    }
}
