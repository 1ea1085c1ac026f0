#!/bin/sh
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:copy-dependencies
# copied AARs to target/aars/main (compile scope; may be absent) and target/aars/test (all scopes).
#  1) AAR classes: classes.jar (+ libs/*.jar) of main AARs -> target/classes,
#     of test-only AARs (androidx.test:monitor, espresso-idling-resource from Robolectric) -> target/test-classes
#  2) Debian aapt (v1): app res + each main AAR's res -> R.java for app + library packages, resources.ap_
#  3) com/android/tools/test_config.properties on the test class path, read by Robolectric
# usage: sh aapt.sh <project.build.directory>
set -e
B="$1"
FW=/usr/share/android-framework-res/framework-res.apk
X="$B/aars/x"
mkdir -p "$B/generated-sources/r" "$B/android" "$B/classes" "$B/test-classes/com/android/tools" "$X"

unaar() { # <aar> <classes dir>
  d="$X/$(basename "$1" .aar)"
  rm -rf "$d"
  unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -e "$j" ]; then unzip -q -o "$j" -d "$2"; fi
  done
}

RES="-S src/main/res"
PKGS=""
for aar in "$B"/aars/main/*.aar; do
  [ -e "$aar" ] || continue
  unaar "$aar" "$B/classes"
  d="$X/$(basename "$aar" .aar)"
  if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  PKGS="$PKGS${PKGS:+:}$p"
done
for aar in "$B"/aars/test/*.aar; do
  [ -e "$aar" ] || continue
  if [ -e "$B/aars/main/$(basename "$aar")" ]; then continue; fi
  unaar "$aar" "$B/test-classes"
done

aapt package -f -m --auto-add-overlay ${PKGS:+--extra-packages $PKGS} \
  -J "$B/generated-sources/r" \
  -M src/main/AndroidManifest.xml \
  $RES \
  -I "$FW" \
  -F "$B/android/resources.ap_"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$B/android/resources.ap_
android_custom_package=com.obmero.calleridnamelocationtracker
PROPS
