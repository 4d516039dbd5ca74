#!/usr/bin/env bash
# Run by Maven in generate-sources, after maven-dependency-plugin copied the AARs into target/aar.
# Unpacks each AAR's classes into target/classes (test-only ones into target/test-classes), then
# packages src/main/res and src/main/assets with every library's res through Debian's aapt into
# target/resources.ap_, and writes the libraries' R classes into target/generated-sources/aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar/x" "$t/generated-sources/aapt"
mkdir -p "$t/aar/x" "$t/classes" "$t/test-classes" "$t/generated-sources/aapt"
resdirs=() packages=()
for aar in "$t"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/x/$name
  out=$t/test-classes
  [ -f "$t/aar/main/$name.aar" ] && out=$t/classes
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$out" && jar xf "$jar")
  done
  [ "$out" = "$t/classes" ] && [ -d "$dir/res" ] || continue
  # aapt v1 (Android 10) rejects some newer resource forms: a private copy is rewritten.
  rm -rf "$dir"/res/*-v3[0-9]*
  find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"( /|/)>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
  find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  resdirs+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
# copy-dependencies never cleans its output: two versions of one AAR would clash here next time.
rm -rf "$t/aar/main" "$t/aar/all"

# android:lStar (API 31), which androidx.core uses, is not in API 29's framework-res: a package
# "android" of that one attribute, at its real id, is a second base for aapt.
lstar=$t/aar/lstar
mkdir -p "$lstar/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$lstar/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$lstar/res/values/values.xml"
aapt package -f -x -M "$lstar/AndroidManifest.xml" -S "$lstar/res" -I "$framework" -F "$lstar.apk"

# aapt warns at each use of that second base; the warnings are left out of the log.
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -A src/main/assets -I "$framework" -I "$lstar.apk" -F "$t/resources.ap_" -J "$t/generated-sources/aapt" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" 2> >(grep -v '^ResourceType W' >&2)
# The app's own R is the committed R.java.
rm -r "$t/generated-sources/aapt/com/design/tattoo/maker/tattoodesign/tattoomaker"
