#!/bin/sh
# Unpacks the AARs that Maven copied and, for "main", makes R and the resource APK with Debian's aapt.
# main: <build dir>/aars -> classes; test: <build dir>/test-aars (those main lacks) -> test-classes
set -e
T=$2
if [ "$1" = test ]; then from=$T/test-aars; to=$T/test-classes; else from=$T/aars; to=$T/classes; fi
mkdir -p $to $T/aar $T/generated-sources/r
res=""
pkgs="com.prirevan.base:com.cx.commonlib"
for a in $from/*.aar; do
    n=$(basename $a .aar)
    if [ "$1" = test ] && [ -f $T/aars/$n.aar ]; then continue; fi
    d=$T/aar/$n
    rm -rf $d && mkdir -p $d && unzip -qo $a -d $d
    # support-v4's classes.jar is empty: unzip exits 11 there
    if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d $to || [ $? = 11 ]; fi
    for j in $d/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d $to; fi
    done
    if [ -d $d/res ]; then res="$res -S $d/res"; fi
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
if [ "$1" = test ]; then exit 0; fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages $pkgs -F $T/resources.ap_
