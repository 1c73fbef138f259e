#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path and links the resources with Debian's aapt:
# R for the app's packages and for each AAR's package, and target/resources.ap_ for Robolectric.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

# AARs built on the old support library get their references rewritten to androidx first
jetify=(com.yanzhenjie.album)
for name in "${jetify[@]}"; do
    aar="$target/aars/$name.aar"
    [ -f "$aar" ] && [ ! -d "${aar%.aar}" ] || continue
    java -cp "$target/jetifier/*" "$base/build/Jetify.java" "$aar" "$aar.androidx"
    mv "$aar.androidx" "$aar"
done
for aar in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
    [ -f "$aar" ] || continue
    [ -d "${aar%.aar}" ] || unzip -qo "$aar" -d "${aar%.aar}"
done
for dir in "$target"/aars/* "$target"/test-aars/*; do
    [ -d "$dir" ] || continue
    case "$dir" in */test-aars/*) out="$target/test-classes" ;; *) out="$target/classes" ;; esac
    stamp="$out/.unpacked-$(basename "$dir")"
    [ -e "$stamp" ] && continue
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    touch "$stamp"
done

packages=com.dravadex.yunduoketang:com.gartaro.video:com.baijiayun.groupclassui:com.gensee.demo:sdkdemo.navi.baidu.com.basemodule
res=(-S "$base/src/main/res")
for dir in "$target"/aars/*; do
    [ -d "$dir" ] || continue
    case "$(basename "$dir")" in com.android.support.*) continue ;; esac   # the androidx copies of these resources are linked
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    res+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages:$pkg"
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$packages"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.teldadex.app_inteaching2018323
PROPS

# aapt writes a Manifest class for every package; the app's own one is committed in src/main/java
for manifest in $(cd "$target/generated-sources/r" && find . -name Manifest.java); do
    if [ -f "$base/src/main/java/$manifest" ]; then rm "$target/generated-sources/r/$manifest"; fi
done
