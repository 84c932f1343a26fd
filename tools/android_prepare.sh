#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources.
#   android_prepare.sh BASEDIR BUILDDIR FRAMEWORK_RES_APK
# 1. unpacks every AAR copied by maven-dependency-plugin (target/aar-files/{main,test}/*.aar)
#    into target/aars/<file>/ and extracts its classes.jar (+ libs/*.jar) into
#    target/classes (main AARs) or target/test-classes (test-only AARs);
# 2. runs Debian's aapt over src/main/res + every AAR's res/ -> target/resources.ap_
#    and R.java for every library package -> target/generated-sources/aapt;
# 3. checks that the checked-in app R.java ids equal the ids aapt assigned.
set -euo pipefail
BASEDIR=$1
BUILD=$2
FRAMEWORK=$3
AARS=$BUILD/aars
GEN=$BUILD/generated-sources/aapt
mkdir -p "$AARS" "$GEN" "$BUILD/classes" "$BUILD/test-classes"

extract() { # zipfile destdir [pattern...]
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if command -v unzip >/dev/null; then
    unzip -q -o "$zip" "$@" -d "$dest" 2>/dev/null || [ $? -eq 11 ]   # 11 = pattern matched nothing
  else
    (cd "$dest" && jar xf "$zip" "$@")
  fi
}

# main AARs -> target/classes, test-only AARs (all minus main) -> target/test-classes
for aar in "$BUILD"/aar-files/all/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  out=$BUILD/test-classes
  [ -e "$BUILD/aar-files/main/$name.aar" ] && out=$BUILD/classes
  dir=$AARS/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"
    extract "$aar" "$dir"
    rm -rf "$dir/jni"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      extract "$jar" "$out" -x 'META-INF/*'
      # Kotlin finds top-level functions through META-INF/<module>.kotlin_module: keep those;
      # ServiceLoader files of several AARs are concatenated.
      tmp=$(mktemp -d)
      extract "$jar" "$tmp" 'META-INF/*.kotlin_module' 'META-INF/services/*'
      if [ -d "$tmp/META-INF" ]; then
        (cd "$tmp" && find META-INF -type f) | while read -r f; do
          mkdir -p "$out/$(dirname "$f")"
          case "$f" in
            META-INF/services/*) cat "$tmp/$f" >> "$out/$f"; echo >> "$out/$f" ;;
            *) [ -e "$out/$f" ] && echo "WARNING: $f of $name overwrites another AAR's copy"
               cp "$tmp/$f" "$out/$f" ;;
          esac
        done
      fi
      rm -rf "$tmp"
    done
    touch "$dir/.done"
  fi
done

# ---- resources -------------------------------------------------------------------------------
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
STAMP=$BUILD/resources.ap_
check_r() {
  [ -n "${SKIP_CHECK_R:-}" ] && return 0
  # The checked-in R.java must agree with what aapt assigned (public.xml pins them).
  app_dir=$(echo "$APP_PKG" | tr . /)
  python3 "$BASEDIR/tools/check_r.py" "$BUILD/aapt-r/R.txt" $(find "${APP_JAVA_DIR:-$BASEDIR/src/main/java}" -name R.java)
}
# public.xml and ids.xml pin the checked-in R.java ids
PINS=$BUILD/generated-res
python3 "$BASEDIR/tools/gen_public.py" "$BASEDIR/src/main/res" "$PINS" $(find "$BASEDIR/src/main/java" -name R.java)
newest=$(find $( [ -d "$BASEDIR/src/main/res" ] && echo "$BASEDIR/src/main/res") "$PINS" "$MANIFEST" "$AARS" "$BASEDIR/tools" -newer "$STAMP" -print -quit 2>/dev/null || true)
if [ -f "$STAMP" ] && [ -z "$newest" ]; then
  echo "aapt: up to date"; check_r; exit 0
fi

# Library res folders may use framework attributes newer than Debian's framework-res.apk
# (Android 10, API 29), e.g. android:lStar (API 31). aapt1 rejects those, so copy each res/
# folder and drop the references (the attributes only matter on newer devices).
python3 "$BASEDIR/tools/filter_res.py" "$FRAMEWORK" "$AARS" "$BUILD/aapt-res" > "$BUILD/aapt-res.list"

args=()
[ -d "$BASEDIR/src/main/res" ] && args+=(-S "$BASEDIR/src/main/res")
args+=(-S "$PINS")
while read -r name; do
  args+=(-S "$BUILD/aapt-res/$name")
done < "$BUILD/aapt-res.list"

rm -rf "$GEN" "$BUILD/aapt-r"; mkdir -p "$GEN" "$BUILD/aapt-r"
set -x
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${args[@]}" \
  -m -J "$BUILD/aapt-r" --output-text-symbols "$BUILD/aapt-r" \
  -F "$STAMP"
set +x
# R.java for each library package, holding that AAR's R.txt symbols with the app's ids
# (aapt's own --extra-packages would put every symbol into every package: ~3 MB per package).
# The app's own R.java is checked in; aapt's copy in target/aapt-r is only used by check_r.
python3 "$BASEDIR/tools/gen_lib_r.py" "$BUILD/aapt-r/R.txt" "$AARS" "$APP_PKG" "$GEN"

check_r
