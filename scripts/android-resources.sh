#!/usr/bin/env bash
# Links the app's resources with those of its AARs by aapt2 against Debian's framework-res.apk.
# Writes R.java for com.valnobex.comic, com.melvitix.tools and every library package to
# $2/generated-sources/r, and the resources apk that Robolectric loads to $2/android/resources.ap_.
set -euo pipefail
root="$1"; target="$2"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt2 >/dev/null || { echo "aapt2 is missing: apt-get install aapt" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework is missing: apt-get install android-framework-res" >&2; exit 1; }
aars="$root/android-deps/target/aar-unpacked"
[ -d "$aars" ] || { echo "$aars is missing: build android-deps first (mvn from the root)" >&2; exit 1; }
out="$target/android"; flat="$out/flat"; rdir="$target/generated-sources/r"
mkdir -p "$flat"; rm -rf "$rdir"; mkdir -p "$rdir"
libs=(); packages="com.melvitix.tools"
for dir in "$aars"/*/; do
    name="$(basename "$dir")"
    [ -f "$dir/AndroidManifest.xml" ] || continue
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    [ -n "$pkg" ] && packages="$packages:$pkg"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        zip="$flat/$name.zip"
        if [ ! -f "$zip" ] || [ "$dir" -nt "$zip" ]; then
            aapt2 compile --dir "$dir/res" -o "$zip"
        fi
        libs+=(-R "$zip")
    fi
done
rm -f "$flat/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$flat/app.zip"
aapt2 link -o "$out/resources.ap_" -I "$framework" \
    --manifest "$root/src/main/AndroidManifest.xml" --java "$rdir" \
    --extra-packages "$packages" --auto-add-overlay \
    "${libs[@]}" -R "$flat/app.zip"
