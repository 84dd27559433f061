#!/usr/bin/env bash
# Unpacks the classes of every AAR in $1 (classes.jar and libs/*.jar) into the class folder $2.
set -euo pipefail
aars="$1"; out="$2"
mkdir -p "$out"
work="$(dirname "$out")/aar-unpacked"
for aar in "$aars"/*.aar; do
    name="$(basename "$aar" .aar)"
    dir="$work/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        (cd "$out" && jar xf "$jar")
    done
done
rm -f "$out/META-INF/MANIFEST.MF"
