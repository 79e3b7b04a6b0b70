#!/usr/bin/env bash
# Explodes the AAR dependencies, unpacks their classes into Maven's output folders and links the
# app's resources with theirs through Debian's aapt (API 29 framework), writing the resources APK
# that Robolectric reads and the R classes of the library packages.
# Usage: android-resources.sh <project dir> <build dir>. Honours AAPT and ANDROID_FRAMEWORK_RES.
set -euo pipefail
base=$1; target=$2
aapt=${AAPT:-aapt}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v "$aapt" >/dev/null || [ ! -f "$framework" ]; then
  echo "aapt or $framework missing: apt-get install -y aapt android-framework-res" >&2; exit 1
fi
extract() { # zip dest [members...]
  if command -v unzip >/dev/null; then unzip -qo "$@" -d "$2" 2>/dev/null || true
  else (mkdir -p "$2" && cd "$2" && "$JAVA_HOME/bin/jar" xf "$1" "${@:3}"); fi
}
unpack_scope() { # scope classes-dir
  local scope=$1 out=$2 dir="$target/aars/$1" stamp="$target/aars/$1.stamp"
  local now; now=$(ls "$target/aar-files/$scope" 2>/dev/null | sort; md5sum < "$0")
  if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$now" ] && [ -f "$dir.files" ] && [ -d "$out" ]; then return; fi
  if [ -f "$dir.files" ]; then (cd "$out" 2>/dev/null && grep -v "/$" "$dir.files" | xargs -r rm -f) || true; fi
  rm -rf "$dir"; mkdir -p "$dir" "$out"; : > "$dir.files"
  for aar in "$target/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    local name; name=$(basename "$aar" .aar); local x="$dir/$name"
    mkdir -p "$x"; (cd "$x" && unzip -qo "$aar" 2>/dev/null || "$JAVA_HOME/bin/jar" xf "$aar")
    for jar in "$x/classes.jar" "$x"/libs/*.jar; do
      [ -f "$jar" ] || continue
      (cd "$out" && unzip -qo "$jar" -x 'META-INF/*' && unzip -Z1 "$jar" -x 'META-INF/*' >> "$dir.files") 2>/dev/null || true
      # Kotlin finds an AAR's top-level functions (core-ktx's ViewGroup.get) only through its module file.
      (cd "$out" && unzip -qo "$jar" 'META-INF/*.kotlin_module') >/dev/null 2>&1 || true
    done
    if [ -d "$x/res" ]; then # what aapt 1 does not read in these AARs
      find "$x/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[^/]*/>#<item type="id" name="\1"/>#g' {} +
      find "$x/res" -path '*/values*/*.xml' -exec perl -pi -e 's#<attr format="[^"]*" (name="android:)#<attr $1#g; s#(<attr name="android:[^"]+") format="[^"]*"#$1#g' {} +
      find "$x/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  done
  echo "$now" > "$stamp"
}
unpack_scope main "$target/classes"
unpack_scope test "$target/test-classes"
args=(package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework"
  -F "$target/android/resources.ap_" -J "$target/generated-sources/aapt" -S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
packages=(com.elvora.base)
for x in "$target"/aars/main/*/; do
  [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] && args+=(-S "$x/res")
  [ -d "$x/assets" ] && args+=(-A "$x/assets")
  p=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && packages+=("$p")
done
args+=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
mkdir -p "$target/android" "$target/generated-sources/aapt"
echo "$aapt ${args[*]}" > "$target/android/aapt-command.txt"
"$aapt" "${args[@]}"
# The first commit's R.java is the app's R class (its ids are pinned by res/values/public.xml).
rm -f "$target/generated-sources/aapt/com/app/informationdelivery/R.java"
