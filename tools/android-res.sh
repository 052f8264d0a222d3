#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the .aar libraries that
# maven-dependency-plugin copied to target/aars, puts their classes into target/classes, and runs
# Debian's aapt over the app's and the libraries' resources. It makes R.java under
# target/generated-sources/aapt, the resource package target/autoslalom.ap_, and the
# test_config.properties through which Robolectric finds that package.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/aapt"

res_dirs=()
for aar in "$target"/aars/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ]; then
    # Debian's aapt (Android 10) is older than these libraries: rewrite what it rejects.
    find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e '/android:lStar/d'
    res_dirs+=(-S "$dir/res")
  fi
done

packages=androidx.activity:androidx.appcompat:androidx.appcompat.resources:androidx.constraintlayout.widget
packages+=:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel
packages+=:androidx.savedstate:androidx.startup:com.google.android.gms.base:com.google.android.gms.common

aapt package -f -m --auto-add-overlay \
  -J "$target/generated-sources/aapt" \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_dirs[@]}" \
  -I "$framework" \
  --extra-packages "$packages" \
  -F "$target/autoslalom.ap_"

mkdir -p "$target/classes/com/android/tools"
echo "android_resource_apk=$target/autoslalom.ap_" > "$target/classes/com/android/tools/test_config.properties"
