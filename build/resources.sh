#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, links the resources with aapt into
# target/resources.apk (writing the libraries' R classes) and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar-unpacked"
mkdir -p "$T/aar-unpacked" "$T/classes" "$T/test-classes/com/android/tools" "$T/assets" "$T/generated-sources/aapt"
resdirs=()
packages=()
for aar in "$T"/aar/*.aar; do
    dir="$T/aar-unpacked/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ]; then
        # aapt 1 does not know the <id name="x"/> form.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        resdirs+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # androidx.fragment's R is committed; androidx.core's is the --custom-package.
    case "$package" in androidx.fragment|androidx.core|"") ;; *) packages+=("$package") ;; esac
done
# Test-only AARs (androidx.test:monitor, which Robolectric needs) go on the test class path.
for aar in "$T"/aar-test/*.aar; do
    [ -e "$T/aar/$(basename "$aar")" ] && continue
    dir="$T/aar-unpacked/test-$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/test-classes" -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${resdirs[@]}" -F "$T/resources.apk" -J "$T/generated-sources/aapt" \
    --custom-package androidx.core --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_merged_assets=$T/assets
android_custom_package=com.DalveRo.jalnobex
PROPS
