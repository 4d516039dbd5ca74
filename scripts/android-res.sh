#!/usr/bin/env bash
# Run by Maven in generate-sources, after maven-dependency-plugin copied the AARs into target/aar.
# Unpacks each AAR's classes into target/classes (test-only ones into target/test-classes), then
# packages src/main/res (ids pinned to R.java's) and src/main/assets with every library's res through Debian's aapt into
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

# R.java's ids are pinned by a public.xml in a copy of src/main/res: a first pass lists the names
# that res and the libraries define (styles with their dots), and each of them that R.java names
# gets R.java's id; one entry of each type that R.java lacks keeps aapt's type ids where R.java has them.
res=$t/res
rm -rf "$res" && cp -r src/main/res "$res"
# Both passes package the same res; aapt warns at each use of the second base, and the warnings are
# left out of the log.
package() {
  aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S "$res" "${resdirs[@]}" \
    -I "$framework" -I "$lstar.apk" "$@" 2> >(grep -v '^ResourceType W' >&2)
}
package -P "$t/aar/defined.xml"
{
  echo '<resources>'
  awk 'FNR == NR { if (split($0, f, "\"") > 6) { key = f[2] " " f[4]; gsub(/\./, "_", key); name[key] = f[4] }; next }
    $4 == "class" { type = $5 }
    $4 == "int" && (type " " $5) in name {
      n = name[type " " $5]
      if (type == "id") print "<item type=\"id\" name=\"" n "\"/>"
      printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, n, substr($7, 1, length($7) - 1)
    }' "$t/aar/defined.xml" src/main/java/com/design/tattoo/maker/tattoodesign/tattoomaker/R.java
  for pin in animator:design_fab_hide_motion_spec:02 bool:abc_action_bar_embed_tabs:05 \
    dimen:abc_action_bar_content_inset_material:07 integer:abc_config_activityDefaultDur:0b \
    interpolator:fast_out_slow_in:0c plurals:mtrl_badge_content_description:10 anim:abc_fade_in:15; do
    IFS=: read -r type name id <<< "$pin"
    echo "<public type=\"$type\" name=\"$name\" id=\"0x7f${id}0000\"/>"
  done
  echo '</resources>'
} > "$res/values/public.xml"

package -m -A src/main/assets -F "$t/resources.ap_" -J "$t/generated-sources/aapt" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app's own R is the committed R.java.
rm -r "$t/generated-sources/aapt/com/design/tattoo/maker/tattoodesign/tattoomaker"
