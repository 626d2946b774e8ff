#!/usr/bin/env bash
# Explodes the AARs that copy-dependencies put in target/aar-files/<scope>, then runs Debian's aapt once:
# R.java for the app (under its three package names) and for every AAR that has resources,
# and target/resources.ap_, the binary resources Robolectric reads.
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
out=target/aar
rm -rf "$out" target/generated-sources/r
for scope_dir in target/aar-files/*; do
  [ -d "$scope_dir" ] || continue
  scope=$(basename "$scope_dir")
  for aar in "$scope_dir"/*.aar; do
    dir="$out/$scope/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$(cd - >/dev/null && cd "$(dirname "$aar")" && pwd)/$(basename "$aar")")
  done
done
res=(-S src/main/res)
packages=(com.klc.cdz com.pxy)
for dir in "$out"/compile/*; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p target/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$framework" -J target/generated-sources/r --extra-packages "$extra" -F target/resources.ap_
