#!/usr/bin/env bash
# Puts the AARs that Maven copied to target/aars on the class path (their classes.jar and libs/*.jar
# into target/classes), makes R for the app and for each AAR's package with Debian's aapt, writes
# BuildConfig, and tells Robolectric where the packaged resources are.
set -euo pipefail
fw="$1"; t="$PWD/target"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r/br/com/landalix/app" "$t/aar"
res=(); pkgs=()
for a in "$t"/aars/*.aar; do
  n=$(basename "$a" .aar); d="$t/aar/$n"
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  for j in "$d"/libs/*.jar; do
    # zbar.jar loads Android-only native libraries: stubs/src stands in for it
    [ -f "$j" ] && [ "$(basename "$j")" != zbar.jar ] && unzip -qo "$j" -d "$t/classes"
  done
  rm -rf "$t/classes/META-INF"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) --extra-packages "$extra" -I "$fw" -F "$t/resources.ap_"
cat > "$t/generated-sources/r/br/com/landalix/app/BuildConfig.java" <<JAVA
package br.com.landalix.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "br.com.landalix.app";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = $(sed -n 's/.*versionCode="\([0-9]*\)".*/\1/p' src/main/AndroidManifest.xml);
  public static final String VERSION_NAME = "$(sed -n 's/.*versionName="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml)";
}
JAVA
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=br.com.landalix.app
PROPS
