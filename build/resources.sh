#!/usr/bin/env bash
# Called by pom.xml in generate-sources: unpacks every AAR dependency (classes into target/classes,
# resources into target/aar/NAME) and compiles src/main/res with the AARs' resources through
# Debian's aapt into R classes for every package and into target/resources.ap_ for Robolectric.
# Usage: resources.sh TARGET_DIR R_DIR FRAMEWORK_APK AAR...
set -euo pipefail
target=$1 r_dir=$2 framework=$3
shift 3
root=$(cd "$(dirname "$0")/.." && pwd)
# The project's own R packages besides the manifest's.
packages=com.welmenia.media.main:com.welmenia.media.center:com.welmenia.media.style
res_args=()
mkdir -p "$target/aar" "$target/classes" "$r_dir"
for aar in "$@"; do
  dir=$target/aar/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
    done
    # aapt 1 does not know the <id> element that newer AARs use in their values files.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id /<item type="id" /g' {} + 2>/dev/null || true
  fi
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
done
aapt package -f -m --auto-add-overlay -I "$framework" \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
  --extra-packages "$packages" -J "$r_dir" -F "$target/resources.ap_"
