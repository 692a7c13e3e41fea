/*
 * Collects the Path objects drawn with one smear brush, in the order they are added. The brush is
 * fixed at construction, and getPaths returns the list itself rather than a copy.
 */
package com.baidu;

import android.graphics.Path;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public final class SmearPathRecorder {
   public final List<Path> paths;
   public final SmearConfig brush;

   public final List<Path> getPaths() {
      return this.paths;
   }

   public SmearPathRecorder(SmearConfig smearBrush) {
      Preconditions4.checkParameterIsNotNull(smearBrush, "smearBrush");
      AppMethodBeat.i(58485);
      this.brush = smearBrush;
      this.paths = new ArrayList<>();
      AppMethodBeat.o(58485);
   }

   public final SmearConfig getBrush() {
      return this.brush;
   }

   /**
    * A null path is rejected by the check before it reaches the list.
    */
   public final void addPath(Path path) {
      AppMethodBeat.i(58494);
      Preconditions4.checkParameterIsNotNull(path, "path");
      this.paths.add(path);
      AppMethodBeat.o(58494);
   }
}
