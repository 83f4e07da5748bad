#!/usr/bin/env bash
# Android build step for Maven (generate-sources): unpacks the AARs that
# maven-dependency-plugin listed, puts their classes on the class paths, runs Debian's
# aapt over the app's and the AARs' resources (R.java, R.txt, resources.ap_), and writes
# each AAR's R class with the app's final values.
# Usage: scripts/android.sh <maven target dir>
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
android=$target/android
r_dir=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$android/aar" "$target/classes" "$target/test-classes" "$r_dir"

# Unpacks one AAR into $android/aar/<name> and its jars into the given classes folder.
unpack() {
    local aar=$1 classes=$2 name dir
    name=$(basename "$aar" .aar)
    dir=$android/aar/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -d "$dir/res" ]; then
            # aapt v1 reads no aapt2-only forms: rewrite them in the unpacked copy.
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
            find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        fi
        touch "$dir/.done"
    fi
    if [ ! -f "$classes/.aar-$name" ]; then
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
        done
        touch "$classes/.aar-$name"
    fi
    echo "$dir"
}

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }

main_aars=$(split "$android/aars-main.txt")
res_args=(-S "$base/src/main/res")
assets=$android/assets
rm -rf "$assets" && mkdir -p "$assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$assets/"
lib_dirs=()
for aar in $main_aars; do
    dir=$(unpack "$aar" "$target/classes")
    lib_dirs+=("$dir")
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$assets/"
done
for aar in $(split "$android/aars-test.txt"); do
    grep -qxF "$aar" <<<"$main_aars" || unpack "$aar" "$target/test-classes" >/dev/null
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$assets" \
    -I "$framework" --custom-package com.melnovio.booster.ui \
    -J "$r_dir" --output-text-symbols "$android" -F "$android/resources.ap_"

# Each library's R class: its own symbols, the app's values.
for dir in "${lib_dirs[@]}"; do
    [ -s "$dir/R.txt" ] || continue
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    out=$r_dir/${pkg//.//}/R.java
    mkdir -p "$(dirname "$out")"
    awk 'NR == FNR { app[$2 " " $3] = $0; next } ($2 " " $3) in app { print app[$2 " " $3] }' \
        "$android/R.txt" "$dir/R.txt" | sort -s -k2,2 | awk -v pkg="$pkg" '
        BEGIN { print "package " pkg ";"; print "public final class R {" }
        {
            if ($2 != type) { if (type != "") print "}"; type = $2; print "public static final class " type " {" }
            if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); print "public static final int[] " $3 " = " v ";" }
            else print "public static final int " $3 " = " $4 ";"
        }
        END { if (type != "") print "}"; print "}" }' > "$out"
done
