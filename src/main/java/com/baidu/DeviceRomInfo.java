package com.baidu;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.oem.common.Rom;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileReader;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ROM detection state shared by all callers. initRom fills romType once, and the is<Rom>() checks
 * read it only after isRomReady succeeds.
 */
public class DeviceRomInfo {
   public static final AtomicBoolean initialized;
   public static volatile CountDownLatch initLatch;
   public static volatile Rom romType;
   // 1 = not checked yet, 0 = NEON supported, -1 = NEON not supported
   public static final AtomicInteger neonState;

   static {
      AppMethodBeat.i(37022);
      initialized = new AtomicBoolean(false);
      initLatch = null;
      neonState = new AtomicInteger(1);
      String[] emulatorPipes = {"/dev/socket/qemud", "/dev/qemu_pipe"};
      AppMethodBeat.o(37022);
   }

   public static boolean isVivo() {
      AppMethodBeat.i(37002);
      boolean result = isRomReady() && romType == Rom.Vivo;
      AppMethodBeat.o(37002);
      return result;
   }

   /**
    * Returns the first /proc/cpuinfo line starting with "features", lower-cased with Locale.US.
    * Returns null if no such line exists or the file cannot be read.
    */
   public static String readCpuFeatures() {
      AppMethodBeat.i(36948);
      String features = null;
      BufferedReader reader = null;
      try {
         reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
         String line;
         do {
            line = reader.readLine();
            if (line == null) {
               return line;
            }
            // Locale.US keeps lower-casing from depending on the device locale, for example the
            // Turkish dotless i.
            line = line.toLowerCase(Locale.US);
         } while (!line.startsWith("features"));
         return line;
      } catch (Exception e) {
         // unreadable cpuinfo yields null
      } finally {
         // The reader is closed on every path, including the early returns inside the loop.
         IoUtils4.closeQuietly((Closeable) reader);
         AppMethodBeat.o(36948);
      }
      return features;
   }

   /**
    * Does not block indefinitely. If initRom is running on another thread, this waits up to 300 ms
    * for it. It returns false if initRom never started, the wait times out, or the thread is
    * interrupted.
    */
   public static boolean isRomReady() {
      AppMethodBeat.i(37019);
      if (initialized.get()) {
         AppMethodBeat.o(37019);
         return true;
      } else {
         try {
            if (initLatch != null && initLatch.await(300L, TimeUnit.MILLISECONDS)) {
               AppMethodBeat.o(37019);
               return true;
            } else {
               AppMethodBeat.o(37019);
               return false;
            }
         } catch (InterruptedException e) {
            AppMethodBeat.o(37019);
            return false;
         }
      }
   }

   /**
    * From API 21 this uses the full SUPPORTED_ABIS list. Older devices only expose the primary and
    * secondary ABI fields.
    */
   public static String[] getSupportedAbis() {
      AppMethodBeat.i(36903);
      String[] abis;
      if (isAtLeastApi21()) {
         abis = Build.SUPPORTED_ABIS;
      } else {
         abis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
      }

      AppMethodBeat.o(36903);
      return abis;
   }

   public static boolean isAtLeastApi9() {
      boolean result;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi11() {
      boolean result;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi12() {
      boolean result;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi14() {
      boolean result;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi16() {
      boolean result;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi17() {
      boolean result;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi18() {
      boolean result;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi19() {
      boolean result;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi21() {
      boolean result;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi22() {
      boolean result;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi23() {
      boolean result;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi24() {
      boolean result;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi25() {
      boolean result;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi26() {
      boolean result;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi29() {
      boolean result;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * The latch is published before detection so concurrent isRomReady callers can wait on it.
    * countDown runs before the flag is set, so waiters are released as soon as romType is
    * assigned.
    */
   public static void initRom() {
      AppMethodBeat.i(36990);
      synchronized (DeviceRomInfo.class) {
         if (!initialized.get()) {
            initLatch = new CountDownLatch(1);
            romType = DarkModeChecker.detectRom();
            initLatch.countDown();
            initialized.set(true);
         }
      }

      AppMethodBeat.o(36990);
   }

   /**
    * False both for other ROMs and when detection has not finished within the isRomReady wait. The
    * other is<Rom>() checks follow the same rule.
    */
   public static boolean isHuawei() {
      AppMethodBeat.i(36993);
      boolean result = isRomReady() && romType == Rom.Huawei;
      AppMethodBeat.o(36993);
      return result;
   }

   public static boolean isMeizu() {
      AppMethodBeat.i(37008);
      boolean result = isRomReady() && romType == Rom.Meizu;
      AppMethodBeat.o(37008);
      return result;
   }

   public static boolean isJinli() {
      AppMethodBeat.i(37013);
      boolean result = isRomReady() && romType == Rom.Jinli;
      AppMethodBeat.o(37013);
      return result;
   }

   public static boolean isXiaomi() {
      AppMethodBeat.i(36998);
      boolean result = isRomReady() && romType == Rom.Xiaomi;
      AppMethodBeat.o(36998);
      return result;
   }

   public static boolean isHonor() {
      return isRomReady() && romType == Rom.Honor;
   }

   public static boolean isSamsung() {
      return isRomReady() && romType == Rom.Samsung;
   }

   public static boolean isOppo() {
      AppMethodBeat.i(37004);
      boolean result = isRomReady() && romType == Rom.Oppo;
      AppMethodBeat.o(37004);
      return result;
   }

   /**
    * Any failure reading the 64-bit ABI list counts as no 64-bit ABI.
    */
   public static boolean has64BitAbi() {
      boolean has64Bit = false;
      try {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] abis = Build.SUPPORTED_64_BIT_ABIS;
            if (abis != null && abis.length > 0) {
               has64Bit = true;
            }
         }
      } catch (Throwable e) {
         // treated as no 64-bit ABI
      }
      return has64Bit;
   }

   public static boolean supportsArmeabiV7a() {
      AppMethodBeat.i(36909);
      String[] abis = getSupportedAbis();
      int count = abis.length;

      int index;
      for(index = 0; index < count; ++index) {
         if (abis[index].equals("armeabi-v7a")) {
            AppMethodBeat.o(36909);
            return true;
         }
      }

      AppMethodBeat.o(36909);
      return false;
   }

   /**
    * Any 64-bit ABI is taken as NEON support without reading cpuinfo. An unreadable cpuinfo caches
    * -1, so later calls also return false.
    */
   public static boolean hasNeon() {
      AppMethodBeat.i(36932);
      if (neonState.get() == 1) {
         if (has64BitAbi()) {
            neonState.set(0);
            AppMethodBeat.o(36932);
            return true;
         }

         String features = readCpuFeatures();
         if (features == null) {
            neonState.set(-1);
            AppMethodBeat.o(36932);
            return false;
         }

         byte state;
         if (cpuFeaturesHaveNeon(features)) {
            state = 0;
         } else {
            state = -1;
         }

         neonState.set(state);
      }

      boolean result;
      if (neonState.get() == 0) {
         result = true;
      } else {
         result = false;
      }

      AppMethodBeat.o(36932);
      return result;
   }

   public static boolean isX86Abi() {
      AppMethodBeat.i(36919);
      String[] abis = getSupportedAbis();
      int count = abis.length;

      int index;
      for(index = 0; index < count; ++index) {
         if (abis[index].equals("x86")) {
            AppMethodBeat.o(36919);
            return true;
         }
      }

      AppMethodBeat.o(36919);
      return false;
   }

   // "neon" must appear as a separate word, not inside another letter sequence
   public static boolean cpuFeaturesHaveNeon(String features) {
      AppMethodBeat.i(36944);
      int index = features.indexOf("neon");
      if (index == -1) {
         AppMethodBeat.o(36944);
         return false;
      } else {
         char neighbor;
         if (index > 0) {
            neighbor = features.charAt(index - 1);
            if (neighbor >= 'a' && neighbor <= 'z' || neighbor >= 'A' && neighbor <= 'Z') {
               AppMethodBeat.o(36944);
               return false;
            }
         }

         // Skips past the four characters of "neon" to inspect the character that follows it.
         index += 4;
         if (index < features.length()) {
            neighbor = features.charAt(index);
            if (neighbor >= 'a' && neighbor <= 'z' || neighbor >= 'A' && neighbor <= 'Z') {
               AppMethodBeat.o(36944);
               return false;
            }
         }

         AppMethodBeat.o(36944);
         return true;
      }
   }

   // ---- screen and keyboard form ----

   /** True when the screen is at least 600dp in its smallest width (a pad or an open foldable). */
   public static boolean isLargeScreen() {
      return VIVOUtils.isLargeScreen();
   }

   /** A pad: a large screen that does not fold. */
   public static boolean isPad() {
      return VIVOUtils.isPad();
   }

   public static boolean isTablet() {
      return isPad();
   }

   /** True on a phone-sized screen, that is neither a pad nor an open foldable. */
   public static boolean isPhoneMode() {
      return !isLargeScreen();
   }

   /** The system configuration, which follows keyboard attach and detach. */
   private static Configuration systemConfiguration() {
      return Resources.getSystem().getConfiguration();
   }

   /** True while a hardware keyboard with keys is attached and not hidden. */
   public static boolean isHardKeyboardConnected() {
      Configuration config = systemConfiguration();
      return config.keyboard != Configuration.KEYBOARD_NOKEYS
            && config.keyboard != Configuration.KEYBOARD_UNDEFINED
            && config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO;
   }

   public static boolean isHardKeyboard() {
      return isHardKeyboardConnected();
   }

   /**
    * Set by the IME service while its pad hard-key mode (typing on a pad's attached keyboard) is
    * on. The mode outlives the keyboard itself: the service leaves it once the keyboard is gone.
    */
   public static volatile boolean padHardMode;

   public static boolean isPadHardMode() {
      return padHardMode;
   }

   /** The pad hard-key mode, in which icons draw plain, without the soft keyboard's tints. */
   public static boolean isHardKeyMode() {
      return isPadHardMode();
   }

   // ---- platform features ----

   public static boolean is64BitDevice() {
      return has64BitAbi();
   }

   /** Split-screen (multi-window) came with Android 7.0. */
   public static boolean isSplitScreenSupported() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
   }

   /** A device without the platform's multi-window, where no freeform window can exist. */
   public static boolean isUnsupportedDevice() {
      return !isSplitScreenSupported();
   }

   /** Large screens turn with the device; phones keep the orientation that the app asks for. */
   public static boolean allowsRotation() {
      return isLargeScreen();
   }

   /** Pointer hover (mouse or stylus over a pad) is reported from Android 7.0 on large screens. */
   public static boolean supportsHover() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isLargeScreen();
   }

   /** True when the device has a microphone, so that voice input can be offered. */
   public static boolean supportsVoice() {
      Context context = AppHolder.application;
      if (context == null) {
         return true;
      }
      PackageManager pm = context.getPackageManager();
      return pm == null || pm.hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
   }

   /** A device sold for mainland China: its locale's country is CN. */
   public static boolean isMainlandDevice() {
      return "CN".equalsIgnoreCase(Locale.getDefault().getCountry());
   }

   // ---- accessibility ----

   private static AccessibilityManager accessibilityManager() {
      Context context = AppHolder.application;
      return context == null ? null
            : (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
   }

   /** True while any accessibility service is on. */
   public static boolean isAccessibilityOn() {
      AccessibilityManager manager = accessibilityManager();
      return manager != null && manager.isEnabled();
   }

   /** True while a screen reader such as TalkBack explores by touch. */
   public static boolean isTalkBackOn() {
      AccessibilityManager manager = accessibilityManager();
      return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
   }

   /** Announcements are spoken only through an accessibility service; without one they are off. */
   public static boolean isSpeakDisabled() {
      return !isAccessibilityOn();
   }

   // ---- state the IME sets for its views ----
   // Each flag is set by the IME while the state it names holds, and is false until then.

   /** The device's hard-key keymap is on (read with isSupported before its views are used). */
   public static volatile boolean enabled;
   /** The device supports the hard-key keymap and its fixed-size candidate rows. */
   public static volatile boolean supported;
   /** The hard-key keymap is showing and takes the keys. */
   public static volatile boolean active;
   /** Pop-ups over the keyboard are blocked (the keyboard is being edited or moved). */
   public static volatile boolean blocked;
   /** Theme art and the soft handwriting are restricted (a locked or managed device). */
   public static volatile boolean restricted;
   /** A device whose candidate bar keeps its own size and always shows. */
   public static volatile boolean specialDevice;
   /** The candidate bar draws in its compatible (plain) style. */
   public static volatile boolean compatMode;
   /** Candidate bar icons draw without colour filters. */
   public static volatile boolean filterDisabled;
   /** The IME runs in its advanced mode. */
   public static volatile boolean advancedMode;
   /** The input view overlay is on. */
   public static volatile boolean overlayEnabled;
   /** Scale applied to candidate widths; 1 leaves them as measured. */
   public static volatile float widthScale = 1f;

   public static boolean isEnabled() {
      return enabled;
   }

   public static boolean isSupported() {
      return supported;
   }

   /** True when the hard-key keymap is usable: supported and enabled. */
   public static boolean check() {
      return supported && enabled;
   }

   public static boolean isActive() {
      return active;
   }

   public static boolean isBlocked() {
      return blocked;
   }

   public static boolean isRestricted() {
      return restricted;
   }

   public static boolean isSpecialDevice() {
      return specialDevice;
   }

   public static boolean isCompatMode() {
      return compatMode;
   }

   public static boolean isFilterDisabled() {
      return filterDisabled;
   }

   public static boolean isAdvancedMode() {
      return advancedMode;
   }

   public static boolean isOverlayEnabled() {
      return overlayEnabled;
   }

   public static boolean needsWidthAdjust() {
      return widthScale != 1f;
   }

   /** The width scaled by widthScale, rounded to whole pixels. */
   public static int adjustWidth(int width) {
      return Math.round(width * widthScale);
   }

   /** Detects the ROM now if it was not detected yet; same as {@link #initRom()}. */
   public static void detect() {
      initRom();
   }

   /** Same as {@link #isVivo()}. */
   public static boolean isVivoRom() {
      return isVivo();
   }

   /** True while the device is held in landscape. */
   public static boolean isLandscapeMode() {
      return systemConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
   }

   /** A preference can name its parent group itself from Android 8.0 (Preference.getParent). */
   public static boolean supportsParentLookup() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
   }

   /** A maker's own ROM (any detected family but Other); false while detection has not finished. */
   public static boolean isCustomRom() {
      return isRomReady() && romType != null && romType != Rom.Other;
   }
}
