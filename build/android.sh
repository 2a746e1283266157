#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpacks the AARs that the
# dependency plugin copied to target/aar, puts their classes on the class path
# (target/classes, or target/test-classes for test-only AARs), and runs aapt over
# the app's and the AARs' resources. aapt writes final R ids for the app, for
# com.calvonex.app.baokuan and for each AAR package, and the resource APK that
# Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
framework="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
target="${2:-$base/target}"
gen="$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"

res_args=()
packages="com.calvonex.app.baokuan"
for aar in "$target"/aar/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$target/aar/$name"
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  classes="$target/classes"
  case "$name" in androidx.test*|org.robolectric*) classes="$target/test-classes" ;; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*' -d "$classes" 2>/dev/null || true
  done
  case "$name" in androidx.test*|org.robolectric*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    packages="$packages:$pkg"
  fi
done

rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" \
  -J "$gen" \
  --extra-packages "$packages" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.calvonex.app
PROPS
