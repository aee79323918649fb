#!/bin/sh
# Run by Maven: unpacks the AARs into target/classes, and compiles their resources and the app's
# with Debian's aapt into R (target/r) and target/app.apk, which Robolectric loads.
set -e
root=$PWD
cd target/aars
res= pkgs=
for aar in *.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -q "$aar" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d ../classes
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  [ -d "$d/res" ] || continue
  # Debian's aapt rejects the short form <id name="x"/>.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
  res="$res -S target/aars/$d/res"
done
cd "$root"
mkdir -p target/r target/classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/app.apk --extra-packages "${pkgs#:}"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$root/src/main/AndroidManifest.xml" "$root/target/app.apk" \
  > target/classes/com/android/tools/test_config.properties
