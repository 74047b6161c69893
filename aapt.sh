#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes in target/classes and has
# Debian's aapt write R for the app and each AAR, and the resource apk that Robolectric loads.
# The tests' AARs (target/test-aars) only give their classes, to target/test-classes.
set -e
res=(-S src/main/res)
packages=()
mkdir -p target/classes target/test-classes target/aar target/generated-sources/r
for aar in target/test-aars/*.aar; do
    unzip -qo "$aar" classes.jar -d target/aar/test
    unzip -qo target/aar/test/classes.jar -d target/test-classes
done
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/app.apk --extra-packages "$(IFS=:; echo "${packages[*]}")"
