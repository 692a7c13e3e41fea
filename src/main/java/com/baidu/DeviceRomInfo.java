package com.baidu;

import android.os.Build;

import com.baidu.flywheel.trace.core.AppMethodBeat;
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
      if (Build.VERSION.SDK_INT >= 9) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi11() {
      boolean result;
      if (Build.VERSION.SDK_INT >= 11) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi12() {
      boolean result;
      if (Build.VERSION.SDK_INT >= 12) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi14() {
      boolean result;
      if (Build.VERSION.SDK_INT >= 14) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi16() {
      boolean result;
      if (Build.VERSION.SDK_INT >= 16) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi17() {
      boolean result;
      if (Build.VERSION.SDK_INT >= 17) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi18() {
      boolean result;
      if (Build.VERSION.SDK_INT >= 18) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi19() {
      boolean result;
      if (Build.VERSION.SDK_INT >= 19) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi21() {
      boolean result;
      if (Build.VERSION.SDK_INT >= 21) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi22() {
      boolean result;
      if (Build.VERSION.SDK_INT >= 22) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi23() {
      boolean result;
      if (Build.VERSION.SDK_INT >= 23) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi24() {
      boolean result;
      if (Build.VERSION.SDK_INT >= 24) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi25() {
      boolean result;
      if (Build.VERSION.SDK_INT >= 25) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi26() {
      boolean result;
      if (Build.VERSION.SDK_INT >= 26) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isAtLeastApi29() {
      boolean result;
      if (Build.VERSION.SDK_INT >= 29) {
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
      if (!initialized.get()) {
         initLatch = new CountDownLatch(1);
         romType = DarkModeChecker.detectRom();
         initLatch.countDown();
         initialized.set(true);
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
         if (Build.VERSION.SDK_INT >= 21) {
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
            if (neighbor > 'a' && neighbor < 'z' || neighbor > 'A' && neighbor < 'Z') {
               AppMethodBeat.o(36944);
               return false;
            }
         }

         // Skips past the four characters of "neon" to inspect the character that follows it.
         index += 4;
         if (index < features.length()) {
            neighbor = features.charAt(index);
            if (neighbor > 'a' && neighbor < 'z' || neighbor > 'A' && neighbor < 'Z') {
               AppMethodBeat.o(36944);
               return false;
            }
         }

         AppMethodBeat.o(36944);
         return true;
      }
   }
}
