#!/usr/bin/env bash
# Android resources and AAR classes for a Maven build, with Debian's aapt (v1).
# Usage: aapt-package.sh BUILD_DIR MANIFEST EXTRA_R_PACKAGES RES_DIR...
#   BUILD_DIR         ${project.build.directory}; must hold aars-main.txt and aars-test.txt, written by
#                     maven-dependency-plugin:build-classpath (includeTypes=aar) just before
#   MANIFEST          the app's AndroidManifest.xml (its package= is the app's R package)
#   EXTRA_R_PACKAGES  colon-separated packages of in-tree library code that reads its own R ('' for none)
#   RES_DIR...        the app's and in-tree libraries' res folders, highest priority first
#                     (aapt v1: when two -S folders define a resource, the first one wins)
# Does:
#   1. unzips every listed AAR into BUILD_DIR/aar/NNN-<name>/ (NNN keeps Maven's class path order)
#   2. unzips each AAR's classes.jar (and libs/*.jar) into BUILD_DIR/classes, or BUILD_DIR/test-classes
#      for test-only AARs, so that javac, kotlinc and surefire see them with no class path tricks
#   3. rewrites the few resource forms aapt v1 cannot read (see below), in the unzipped copy only
#   4. aapt package: BUILD_DIR/resources.ap_ (Robolectric's android_resource_apk) and
#      BUILD_DIR/generated-sources/r/**/R.java for the app package, EXTRA_R_PACKAGES and the package of
#      every AAR with resources (--extra-packages), all R classes sharing one set of ids
# Env: FRAMEWORK_RES (default /usr/share/android-framework-res/framework-res.apk), ASSETS_DIR (optional),
#      ANDROID_ALL_JAR (optional: build and add framework-extra.apk, needed by AARs newer than API 29's),
#      AAPT_SANITIZE=0 to skip step 3 (to see aapt's own errors).
set -euo pipefail

BUILD=${1:?build dir}; MANIFEST=${2:?manifest}; EXTRA_R_PACKAGES=${3-}; shift 3
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "aapt or $FRAMEWORK_RES missing: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

manifest_package() { tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p'; }
read_list() { if [ -s "$1" ]; then tr ':' '\n' < "$1" | grep -v '^$'; fi; return 0; }

mapfile -t MAIN_AARS < <(read_list "$BUILD/aars-main.txt")
mapfile -t TEST_AARS < <(read_list "$BUILD/aars-test.txt" | grep -v -x -F -f <(printf '%s\n' "${MAIN_AARS[@]}" "") || true)

res_args=()
for d in "$@"; do if [ -d "$d" ]; then res_args+=(-S "$d"); fi; done
IFS=: read -r -a pkgs <<< "$EXTRA_R_PACKAGES"

rm -rf "$BUILD/aar"
mkdir -p "$BUILD/aar" "$BUILD/classes" "$BUILD/test-classes"
i=0
for aar in "${MAIN_AARS[@]}" "${TEST_AARS[@]}"; do
  i=$((i + 1))
  dest=$(printf '%s/aar/%03d-%s' "$BUILD" "$i" "$(basename "$aar" .aar)")
  unzip -q -o "$aar" -d "$dest"
  if [ "$i" -le "${#MAIN_AARS[@]}" ]; then classes="$BUILD/classes"; else classes="$BUILD/test-classes"; fi
  for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
  done
  if [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ]; then
    if [ "${AAPT_SANITIZE:-1}" != 0 ]; then
      # aapt v1 rejects these forms, which AARs built by newer tools contain; rewritten to equivalents:
      #   values: <id name="x"/>                       -> <item type="id" name="x"/>
      #   values: <attr format="..." name="android:x"/> -> <attr name="android:x"/> (framework attrs take no format)
      #   values: <dimen name="x">30%</dimen>           -> <item name="x" type="dimen" format="fraction">30%</item>
      #   other xml: a forward reference "@id/x"       -> "@+id/x"
      find "$dest/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr [^>]*name="android:/s/[[:space:]]format="[^"]*"//' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      find "$dest/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      #   <macro name="m">v</macro> (aapt2 only, material >= 1.6): every @macro/m replaced by v, definitions dropped
      if grep -rq '<macro ' "$dest/res"; then
        grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$dest/res" \
          | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1([^A-Za-z0-9_.])|\2\\1|g#' > "$dest/macros.sed"
        find "$dest/res" -name '*.xml' -exec sed -i -E -f "$dest/macros.sed" -f "$dest/macros.sed" \
          -e '/<macro name=/d' {} +
      fi
    fi
    res_args+=(-S "$dest/res")
  fi
  # an AAR with a non-empty R.txt has code that reads <its manifest package>.R
  if [ -s "$dest/R.txt" ]; then pkgs+=("$(manifest_package "$dest/AndroidManifest.xml")"); fi
done
app_pkg=$(manifest_package "$MANIFEST")
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v -x -F "$app_pkg" | grep -v '^$' | sort -u | paste -sd: - || true)

rm -rf "$BUILD/generated-sources/r"
mkdir -p "$BUILD/generated-sources/r"
opt=()
if [ -n "$extra" ]; then opt+=(--extra-packages "$extra"); fi
if [ -n "${ASSETS_DIR:-}" ] && [ -d "$ASSETS_DIR" ]; then opt+=(-A "$ASSETS_DIR"); fi
if [ -n "${ANDROID_ALL_JAR:-}" ]; then
  # second -I with the public framework resources newer than framework-res.apk (see framework-extra.sh)
  if [ ! -s "$BUILD/framework-extra.apk" ] || [ "$ANDROID_ALL_JAR" -nt "$BUILD/framework-extra.apk" ]; then
    bash "$(dirname "$0")/framework-extra.sh" "$ANDROID_ALL_JAR" "$BUILD/framework-extra.apk"
  fi
  opt+=(-I "$BUILD/framework-extra.apk")
fi
# with framework-extra.apk aapt prints thousands of harmless "ResourceType W ... beyond type entryCount" lines
noise='ResourceType W .*(beyond type entryCount|entry count inconsistent|larger than entry count)'
if ! aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" "${opt[@]}" \
    -J "$BUILD/generated-sources/r" -F "$BUILD/resources.ap_" 2> "$BUILD/aapt.stderr"; then
  grep -v -E "$noise" "$BUILD/aapt.stderr" >&2
  echo "aapt package failed; full output in $BUILD/aapt.stderr" >&2
  exit 1
fi
grep -v -E "$noise" "$BUILD/aapt.stderr" >&2 || true
echo "aapt-package: ${#MAIN_AARS[@]} main + ${#TEST_AARS[@]} test-only AARs, $(( ${#res_args[@]} / 2 )) res folders, R classes for $app_pkg${extra:+:$extra}"
