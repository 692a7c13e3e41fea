#!/usr/bin/env bash
# Generates the Java classes of the schemas in src/main/proto with Debian's protoc (3.21.12, the
# same version as the protobuf-java runtime on the class path) into target/generated-sources/proto,
# which build-helper adds to the sources. A schema whose generated outer class is committed under
# src/main/java (stream.proto: baidu.input.StreamProto) is skipped, so no class is made twice.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
out=$target/generated-sources/proto
stamp=$out/.stamp
protos=()
for p in "$base"/src/main/proto/*.proto; do
  [ -f "$p" ] || continue
  pkg=$(sed -n 's/^option java_package = "\(.*\)";/\1/p' "$p")
  outer=$(sed -n 's/^option java_outer_classname = "\(.*\)";/\1/p' "$p")
  if [ -n "$outer" ] && [ -f "$base/src/main/java/${pkg//.//}/$outer.java" ]; then
    continue
  fi
  protos+=("$p")
done
if [ ${#protos[@]} -eq 0 ]; then rm -rf "$out"; exit 0; fi
newer=0
[ -f "$stamp" ] || newer=1
for p in "${protos[@]}"; do [ "$p" -nt "$stamp" ] && newer=1; done
if [ $newer = 1 ]; then
  rm -rf "$out" && mkdir -p "$out"
  /usr/bin/protoc --proto_path="$base/src/main/proto" --java_out="$out" "${protos[@]}"
  touch "$stamp"
fi
