#!/usr/bin/env bash
# framework-extra.sh ANDROID_ALL_JAR OUT_APK
# Debian's framework-res.apk is Android 10 (API 29). AARs built against newer SDKs name framework
# resources added later (android:lStar in core >= 1.7.0, @android:color/system_* in material >= 1.5 ...),
# which aapt v1 cannot find. This builds a small resource package "android" (package id 0x01) with every
# public attr/color/dimen/string/style/integer/bool/id/drawable that android-all's android.R declares and
# framework-res.apk lacks, with its real id and a dummy value, for a second -I. The values are never used:
# at run time Robolectric's own framework (SDK 35) answers those ids.
set -euo pipefail
ANDROID_ALL=${1:?android-all jar}; OUT=${2:?output apk}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
work=$(mktemp -d); trap 'rm -rf "$work"' EXIT
mkdir -p "$work/res/values"
aapt dump resources "$FW" | sed -n -E 's/^ +spec resource 0x[0-9a-f]+ android:([a-z]+)\/([^:]+):.*/\1 \2/p' \
  | tr '.' '_' | sort -u > "$work/have.txt"
for type in attr color dimen string style integer bool id drawable; do
  javap -constants -cp "$ANDROID_ALL" "android.R\$$type" \
    | sed -n -E "s/.* static final int ([A-Za-z0-9_]+) = (-?[0-9]+);/$type \\1 \\2/p"
done | sort -k1,1 -k2,2 > "$work/all.txt"
# keep the lines whose "type name" is not in have.txt
awk 'NR==FNR { have[$1" "$2]=1; next } !(($1" "$2) in have)' "$work/have.txt" "$work/all.txt" > "$work/missing.txt"
awk -v V="$work/res/values/values.xml" -v P="$work/res/values/public.xml" '
  BEGIN { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" > V; print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" > P }
  { t=$1; n=$2; id=$3; r=n; if (t=="style") gsub("_", ".", r)
    if (t=="attr")          v = (n=="lStar") ? "<attr name=\"" r "\" format=\"float\"/>" : "<attr name=\"" r "\"/>"
    else if (t=="color")    v = "<color name=\"" r "\">#00000000</color>"
    else if (t=="dimen")    v = "<dimen name=\"" r "\">0dp</dimen>"
    else if (t=="string")   v = "<string name=\"" r "\"></string>"
    else if (t=="style")    v = "<style name=\"" r "\"/>"
    else if (t=="integer")  v = "<integer name=\"" r "\">0</integer>"
    else if (t=="bool")     v = "<bool name=\"" r "\">false</bool>"
    else if (t=="id")       v = "<item type=\"id\" name=\"" r "\"/>"
    else if (t=="drawable") v = "<drawable name=\"" r "\">#00000000</drawable>"
    print "  " v > V; printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, r, id > P }
  END { print "</resources>" > V; print "</resources>" > P }' "$work/missing.txt"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$work/AndroidManifest.xml"
aapt package -f -x -M "$work/AndroidManifest.xml" -S "$work/res" -F "$OUT"
echo "framework-extra: $(wc -l < "$work/missing.txt") framework resources newer than $(basename "$FW") -> $OUT"
