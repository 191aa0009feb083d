#!/usr/bin/env bash
# Unpacks each AAR that the build depends on (listed by pom.xml in target/aars.properties): its
# classes go to target/classes, its res/ to aapt, which makes the R classes of the app and of each
# library in target/gen and the resources apk (with the assets) that Robolectric reads.
set -e
cd "$(dirname "$0")"
rm -rf target/aar target/gen && mkdir -p target/aar target/gen target/classes
res=() packages=()
n=0
for aar in $(sed -n 's/^[^=]*=//p' target/aars.properties); do
    dir=target/aar/$((n++))
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes -x 'META-INF/*'
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=($(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2))
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J target/gen -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --auto-add-overlay --extra-packages "$extra" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.apk
