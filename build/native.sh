#!/usr/bin/env bash
# Compiles the native libraries' stand-ins (stubs/native/*.c) with the machine's gcc into
# TARGET/native/lib<name>.so, for the machine's own architecture (x86-64 or Arm), against the JNI
# headers of the JDK that runs the build; the tests load them from there (java.library.path).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
out=$target/native
mkdir -p "$out"
for c in "$base"/stubs/native/*.c; do
  [ -f "$c" ] || continue
  lib=$out/lib$(basename "$c" .c).so
  if [ ! -f "$lib" ] || [ "$c" -nt "$lib" ]; then
    gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$lib" "$c"
  fi
done
