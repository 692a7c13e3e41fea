#!/usr/bin/env bash
# Links the app's resources with those of its Android libraries (AARs, unpacked by Maven under
# target/aar): writes R.java for the app and each library, the resource apk that Robolectric loads,
# and puts each library's classes.jar on the class path (unpacked into target/classes).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=() packages=()
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}/
  if [ ! -d "$aar" ] || [ "$file" -nt "$aar" ]; then
    rm -rf "$aar" && mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
    # Debian's aapt knows ids only as items: lifecycle 2.3 and savedstate declare them as <id/>
    find "$aar" -path '*/res/values*/*.xml' -exec sed -i 's|<id name=|<item type="id" name=|' {} +
  fi
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] || continue
    stamp="$target/classes/.$(basename "$aar")-$(basename "$jar").unpacked"
    # the AAR (copied anew when its version changes) decides: its classes.jar keeps the archive's 1980 dates
    if [ ! -f "$stamp" ] || [ "$file" -nt "$stamp" ]; then
      unzip -qqo "$jar" -x "META-INF/*" -d "$target/classes" && touch "$stamp"
      # kotlinc finds a library's top-level functions (lifecycleScope, viewModels) through its module file
      unzip -qqo "$jar" "META-INF/*.kotlin_module" -d "$target/classes" 2>/dev/null || true
    fi
  done
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    res_args+=(-S "$aar"res)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)")
  fi
done

# some jars hold entries with no permission bits
chmod -R u+rwX,go+rX "$target/classes"

# the project's own modules each read the app's resources through an R of their package
packages+=(com.baidu com.baidu.facemoji.keyboard com.baidu.input com.baidu.input.api com.baidu.input.pref
  com.baidu.input.privacy.impl com.baidu.input.privacy.impl.widget com.baidu.input.shop
  com.baidu.sapi2.ecommerce com.baidu.sapi2.utils com.baidu.simeji.util com.baidu.simeji.widget com.baidu.speech
  com.qq.e com.torviria.core.utils com.torviria.vbaseres.token com.torviria.widget.about com.torviria.widget.dialog
  com.torviria.widget.listitem com.torviria.widget.scrollbar com.torviria.widget.selection
  com.torviria.widget.vbadgedrawable com.torviria.widget.vcoordinatorlayout com.vivo.upgradelibrary com.vivo.vivowidget)
extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" "${extra[@]}" -F "$target/resources.ap_"

# javac and kotlinc see the libraries' classes through the output folder; helpers use this file
printf ':%s' "$target/classes" >> "$target/classpath.txt"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.baidu.input_vivo
EOT
