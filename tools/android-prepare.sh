#!/usr/bin/env bash
# Build step, run by Maven in generate-sources (see pom.xml):
# 1. puts the classes of every AAR that Maven resolved (target/aars.txt) on the class path
#    (target/classes, or target/test-classes for test-scope AARs), keeping their Kotlin module
#    files under names of their own;
# 2. links src/main/res and src/main/AndroidManifest.xml with the res of every AAR through
#    Debian's aapt (v1) against its framework-res.apk: writes the app's R (for Kotlin and Java),
#    the R of each library package (for Java only) and the resource apk;
# 3. writes the test_config.properties through which Robolectric finds the manifest, the
#    resource apk and the assets.
set -euo pipefail
base=$(cd "$1" && pwd)
t=$base/target
aar=$t/aar
app_r=$t/generated-sources/r
lib_r=$t/generated-sources/lib-r
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$aar" "$t/classes" "$t/test-classes"

# 1. the AARs, unpacked once per list
# (the stamps sit beside the classes, so that deleting either class folder unpacks again)
stamp=.aars-$(md5sum < "$t/aars.txt" | cut -c1-16)
if [ ! -e "$t/classes/$stamp" ] || [ ! -e "$t/test-classes/$stamp" ]; then
  rm -rf "$aar"; mkdir -p "$aar"
  grep -oE '[^ ]+:(compile|runtime|provided|test):/[^ ]+\.aar' "$t/aars.txt" | while IFS= read -r entry; do
    file=${entry#*:*:*:*:*:}
    scope=$(echo "$entry" | cut -d: -f5)
    name=$(echo "$entry" | cut -d: -f1,2,4 | tr ':' '_')
    dest=$t/classes; [ "$scope" = test ] && dest=$t/test-classes
    dir=$aar/$name
    mkdir -p "$dir"
    unzip -q -o "$file" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      tmp=$dir/unpacked; rm -rf "$tmp"; mkdir -p "$tmp"
      unzip -q -o "$jar" -d "$tmp"
      for m in "$tmp"/META-INF/*.kotlin_module; do
        [ -f "$m" ] && mv "$m" "$tmp/META-INF/${name}-$(basename "$m")"
      done
      cp -r "$tmp"/. "$dest"/
      rm -rf "$tmp"
    done
    # the old support libraries lend their classes only: their res clash with androidx's
    [[ $name == com.android.support_* ]] && continue
    # what aapt v1 can't read in newer library resources
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<macro /d' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    [ "$scope" != test ] && [ -s "$dir/R.txt" ] && \
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 > "$dir/package"
    true
  done
  touch "$t/classes/$stamp" "$t/test-classes/$stamp"
fi

# 2. resources; each library's R holds its own names (its R.txt) with the ids of the app's link
res_args=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && res_args+=(-A "$base/src/main/assets")
for dir in "$aar"/*/; do
  [ -f "$dir/package" ] && [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
rm -rf "$app_r" "$lib_r"; mkdir -p "$app_r" "$lib_r"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  -J "$app_r" --output-text-symbols "$t" -F "$t/app-resources.ap_"
for pkg in $(cat "$aar"/*/package | sort -u); do
  out=$lib_r/${pkg//.//}; mkdir -p "$out"
  cat $(grep -lx "$pkg" "$aar"/*/package | sed 's/package$/R.txt/') | sort -u |
    awk -v pkg="$pkg" 'NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); id[$2 " " $3] = v; next }
      ($2 " " $3) in id { f[$2] = f[$2] "    public static " $1 " " $3 " = " id[$2 " " $3] ";\n" }
      END { print "package " pkg ";\npublic final class R {"
            for (type in f) print "  public static final class " type " {\n" f[type] "  }"
            print "}" }' "$t/R.txt" - > "$out/R.java"
done

# 3. Robolectric's view of the app
cfg=$t/test-classes/com/android/tools
mkdir -p "$cfg"
{
  echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$t/app-resources.ap_"
  echo "android_custom_package=kr.or.norlario.portalapp"
  [ -d "$base/src/main/assets" ] && echo "android_merged_assets=$base/src/main/assets"
  true
} > "$cfg/test_config.properties"
