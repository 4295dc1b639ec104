#!/usr/bin/env bash
# Unpacks the AARs that Maven copied out (their classes go to the class path) and makes R for the
# app and for every AAR's package with aapt, with the resource file Robolectric loads.
# Arguments: the build directory and the framework-res.apk to link against.
set -euo pipefail
target=$1
framework=$2
res=(-S src/main/res)
packages=()
for aar in "$target"/aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
for aar in "$target"/test-aars/*.aar; do
    [ -e "$aar" ] || continue
    mkdir -p "$target/test-classes"
    unzip -p "$aar" classes.jar > "$target/test-aars/classes.jar"
    unzip -qo "$target/test-aars/classes.jar" -d "$target/test-classes"
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
    -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/app.ap_"
