#!/usr/bin/env bash
# Android build step, run by Maven (antrun, generate-sources) after the AARs are copied to target/aars:
# unpacks each AAR, puts its classes on the class path (target/classes), links the app's resources
# with the AARs' res/ through Debian's aapt (R for the app and every library package), writes
# Robolectric's test_config.properties and builds the stand-in native libraries (stubs/native).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/native
res_args=() ; pkgs=()
for a in $T/aars/*.aar; do
  name=$(basename "$a" .aar); d=$T/aar/$name
  if [ ! -f "$d/.unpacked" ] || [ "$a" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    # published against the support library: give its classes the AndroidX names
    if unzip -p "$d/classes.jar" | grep -ac 'android/support/v4/view/NestedScrollingParent' >/dev/null; then
      java build/Jetify.java "$d/classes.jar" "$d/classes-jetified.jar" && mv "$d/classes-jetified.jar" "$d/classes.jar"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd $T/classes && unzip -qo "$j" -x 'META-INF/*' 'R.class' 'R$*.class')
    done
    # aapt 1 rejects <id name="x"/> in values: write it as <item type="id" name="x"/>
    [ -d "$d/res/values" ] && sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$d"/res/values/*.xml
    touch "$d/.unpacked"
  fi
  # classes only: SmartRefreshLayout's DesignUtil needs these types to verify; no layout uses them
  case "$name" in material-*|coordinatorlayout-*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" ) --extra-packages "$extra:com.landaria.echatsdk" \
  -I "$FRAMEWORK" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=caltetra.com.coinparty
PROPS
gcc -shared -fPIC -o $T/native/libmsaoaidsec.so stubs/native/msaoaidsec.c
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
gcc -shared -fPIC -I"$JH/include" -I"$JH/include/linux" -o $T/native/libpl_droidsonroids_gif.so stubs/native/pl_droidsonroids_gif.c
