#!/usr/bin/env bash
# Copies the app's sources ($1/src/main/java) to the folder that the compilers read ($2), leaving out
# each file named in $1/build-excludes.txt (the files that stay out of the build; see README).
set -euo pipefail
root="$1"; out="$2"
rm -rf "$out"; mkdir -p "$out"
cp -r "$root/src/main/java/." "$out/"
if [ -f "$root/build-excludes.txt" ]; then
    grep -vE '^\s*(#|$)' "$root/build-excludes.txt" | while read -r path; do
        rm -f "$out/${path#src/main/java/}"
    done
fi
