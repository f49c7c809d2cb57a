#!/usr/bin/env bash
# Android resources for the Maven build: unpacks the AARs that Maven copied to target/aars (their classes
# go to target/classes, since Maven puts no AAR on a class path), then runs Debian's aapt over
# src/main/res and the AARs' res. It writes the R classes of the app, of the module packages that import an
# R of their own and of every AAR to target/generated-sources/r, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
app_package=com.symenex.gprinter
# Packages of the app's own code that import an R class under their name.
module_packages="com.symenex.print com.symenex.setting com.symenex.account app xyz.mxlei.mvvmx com.umeng.umzid"
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r"
res_args=(-S src/main/res)
packages=($module_packages)
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            case "$name" in
                # built against the support library: its classes are pointed at AndroidX first
                refresh-layout-kernel-*|refresh-header-classics-*|refresh-footer-classics-*)
                    unzip -q -o "$dir/classes.jar" -d "$dir/classes" && python3 build/jetify.py "$dir/classes"
                    cp -r "$dir/classes/." "$target/classes/" ;;
                *) unzip -q -o "$dir/classes.jar" -d "$target/classes" ;;
            esac
        fi
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
        done
        # aapt 1 rejects <id name="x"/> (lifecycle, savedstate): write it as an item.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        fi
        touch "$dir/.done"
    fi
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    package=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && [ "$package" != "$app_package" ] && packages+=("$package")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
    -I "$framework" -F "$target/resources.ap_" --extra-packages "$extra"
