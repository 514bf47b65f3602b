#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into <target>/aars: their classes go to the class paths (test-only
# AARs to the test classes), their resources are linked with the app's by aapt into R.java and a
# resource APK, and Robolectric is told where that APK and the manifest are.
set -euo pipefail
target=$1
project=$(pwd)
unpacked=$target/aar
rm -rf "$unpacked" "$target/generated-sources/r"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
resources=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir=$unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    classes=$target/classes
    case $(basename "$aar") in androidx.test*) classes=$target/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        resources+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/resources.ap_
android_merged_manifest=$project/src/main/AndroidManifest.xml
android_custom_package=com.welreto.conferenceapp
PROPERTIES
