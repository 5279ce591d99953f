#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied, puts their classes
# on the compile and test class paths, makes R and the resource APK with Debian's aapt, and writes the
# config that makes Robolectric load that APK.  Arguments: project dir, build dir, framework-res.apk.
set -euo pipefail
base=$1 out=$2 fwres=$3

unpack() { # $1: folder of .aar files, $2: where they unpack, $3: where their classes go
    mkdir -p "$3"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        d="$2/$(basename "$aar" .aar)"
        [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$aar" -d "$d"; }
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qo "$jar" -d "$3"; fi
        done
    done
}
unpack "$out/aars" "$out/aar" "$out/classes"
unpack "$out/test-aars" "$out/test-aar" "$out/test-classes"

res=(-S "$base/src/main/res")
pkgs=()
for d in "$out"/aar/*/; do
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"); fi
done
gen="$out/generated-sources/r"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
    -I "$fwres" -F "$out/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" "${res[@]}"

cfg="$out/test-classes/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.dorrevex.tech.braintraining
CFG
