#!/usr/bin/env bash
# The Android part of the build that Maven has no plugin for:
# unpacks the AARs that maven-dependency-plugin copied into target/aars onto the class path,
# links src/main/res with the libraries' res/ through aapt (v1) into R classes and a resources apk,
# and points Robolectric at the manifest, that apk and the package.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
pkg=ofd.first.businesshelper
aars=$target/aars
unpacked=$target/aar-unpacked
gen=$target/generated-sources/r
symbols=$target/r-symbols
mkdir -p "$unpacked" "$target/classes" "$target/test-classes/com/android/tools" "$symbols"

resdirs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*'
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
done

# Link the resources: the app's res first, so that it overrides the libraries.
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --output-text-symbols "$symbols"

# One R class per library package, holding that library's symbols with the ids aapt linked.
for dir in "$unpacked"/*/; do
  [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] || continue
  lib=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$lib" ] && [ "$lib" != "$pkg" ] || continue
  out=$gen/${lib//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v lib="$lib" '
    FNR == NR { key = $2 " " $3; line = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", line); val[key] = line; next }
    { key = $2 " " $3; if (!(key in val) || seen[key]++) next; type[$2] = 1; body[$2] = body[$2] "    public static " $1 " " $3 " = " val[key] ";\n" }
    END {
      printf "package %s;\n\npublic final class R {\n", lib
      for (t in type) printf "  public static final class %s {\n%s  }\n", t, body[t]
      print "}"
    }' "$symbols/R.txt" "$dir/R.txt" > "$out"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS
