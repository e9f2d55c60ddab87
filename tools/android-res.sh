#!/usr/bin/env bash
# Called by the pom (antrun, generate-sources) with the build directory as $1.
# Compiles src/main/res + every unpacked AAR's res/ with Debian's aapt (v1) against the
# API 29 framework-res.apk, writes the library R classes, the resource apk and
# Robolectric's test_config.properties.
set -euo pipefail
T=$(cd "$1" && pwd)
B=$(pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$B/src/main/AndroidManifest.xml
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
command -v "$AAPT" >/dev/null && command -v unzip >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "android-res.sh: needs apt-get install aapt android-framework-res unzip" >&2; exit 1; }

# 0. unzip each AAR (copied afresh by maven-dependency-plugin) into aars/NAME and its classes.jar
#    (plus libs/*.jar) into the main or test class output directory, so that kotlinc, javac and
#    surefire see them like any class on the class path. Redone only when the set of AAR files
#    (names carry versions) changed; then the class output directory is emptied first.
unpack() { # $1 = aar-files/SCOPE, $2 = aars dir, $3 = class output dir
  local sig; sig=$(ls -1 "$1" 2>/dev/null | md5sum | cut -d' ' -f1)
  if [ -f "$2/.sig" ] && [ "$(cat "$2/.sig")" = "$sig" ]; then return; fi
  rm -rf "$2" "$3"; mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local d="$2/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$d" -x 'jni/*' 'assets/*' 'proguard.txt' 'lint.jar' 'annotations.zip' 'public.txt' 'META-INF/*' 'baseline-prof.txt' 'aapt/*' 'prefab/*'
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$3" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
    done
  done
  # dagger-android-support predates AndroidX: its classes name the support library's Fragment types
  [ -d "$3/dagger/android/support" ] && python3 "$B/tools/jetify.py" "$3/dagger/android/support"
  echo "$sig" > "$2/.sig"
}
unpack "$T/aar-files/main" "$T/aars" "$T/classes"
unpack "$T/aar-files/test" "$T/aars-test" "$T/test-classes"

compile_res() {
# 1. copy each AAR's res/, leaving out what aapt v1 + API 29 cannot compile:
#    qualifier folders for API 30+ (-v30 ... -v36) and attributes API 29 lacks.
rm -rf "$T/aar-res"; mkdir -p "$T/aar-res"
RES_ARGS=(-S "$B/src/main/res")
for d in "$T"/aars/*/; do
  name=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] || continue
  [ -d "$d/res" ] || continue
  out="$T/aar-res/$name"; mkdir -p "$out"
  for q in "$d"/res/*/; do
    [ -d "$q" ] || continue
    qn=$(basename "$q")
    if [[ $qn =~ -v([0-9]+)(-|$) ]] && (( BASH_REMATCH[1] >= 30 )); then continue; fi
    cp -r "$q" "$out/$qn"
  done
  RES_ARGS+=(-S "$out")
done
# aapt2-only syntax and attributes that aapt v1 / API 29 reject:
#  - <id name="x"/> shorthand (lifecycle, activity, savedstate) -> <item type="id" name="x"/>
#  - format="..." on a redeclared android: attribute (constraintlayout 2.1.x)
#  - android:lStar (API 31; androidx.core >= 1.7 colour state lists)
#  - <dimen> holding a fraction (material 1.12: 30%) -> <item type="dimen" format="fraction">
#  - <macro> (material >= 1.8): expanded in place, definitions removed
#  - "@id/x" before the "@+id/x" that declares it (material layouts)
find "$T/aar-res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]*)"\s*>#<item type="id" name="\1">#g; s#</id>#</item>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
# forward references to ids declared later in the same file: "@id/x" -> "@+id/x" outside values/
find "$T/aar-res" -name '*.xml' ! -path '*/values*/*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
# lStar: the styleable entry becomes a local attr "android_lStar" (R.styleable.X_android_lStar stays)
{ grep -rlE 'android:lStar' "$T/aar-res" 2>/dev/null || true; } | xargs -r sed -i -E \
  -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' -e 's/\s+android:lStar="[^"]*"//g'
MACROS="$T/aar-res.macros.sed"
grep -rhoE '<macro name="[^"]*">[^<]*</macro>' "$T/aar-res" 2>/dev/null \
  | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1([<"])|\2\\1|g#' > "$MACROS" || true
if [ -s "$MACROS" ]; then
  { grep -rlE '@macro/|<macro ' "$T/aar-res" || true; } | xargs -r sed -i -E -f "$MACROS" -e '/<macro name=.*<\/macro>/d'
fi

# 2. aapt: resource apk, R.txt with the final ids, and the app's R.java (kept aside for comparison:
#    the app keeps its own R with fixed ids in src/main/java)
rm -rf "$T/generated-sources/r" "$T/r-app"; mkdir -p "$T/generated-sources/r" "$T/r-app"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES_ARGS[@]}" -I "$FRAMEWORK" -A "$B/src/main/assets" \
  -J "$T/r-app" --output-text-symbols "$T/r-app" \
  -F "$T/resources.ap_"

# 3. one R class per library package, holding only that library's symbols (its R.txt) with the
#    final ids from the app's R.txt, as the Android Gradle plugin does. Symbols the filtered
#    resources lost get 0.
missing=0
for d in "$T"/aars/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ "$pkg" = "$APP_PKG" ] && continue
  out="$T/generated-sources/r/${pkg//.//}/R.java"
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" -v miss="$T/r-app/missing.txt" '
    FNR == NR { k = $2 " " $3; if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); A[k] = v } else V[k] = $4; next }
    { t = $2; n = $3; k = t " " n
      if ($1 == "int[]") { if (k in A) v = A[k]; else { v = "{ }"; print pkg " " k >> miss } ; decl = "int[] " n " = " v }
      else { if (k in V) v = V[k]; else { v = "0"; print pkg " " k >> miss } ; decl = "int " n " = " v }
      if (!(t in body)) order[++nt] = t
      body[t] = body[t] "        public static final " decl ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (i = 1; i <= nt; i++) printf "    public static final class %s {\n%s    }\n", order[i], body[order[i]]
          print "}" }' "$T/r-app/R.txt" "$d/R.txt" > "$out"
done
[ -f "$T/r-app/missing.txt" ] && missing=$(wc -l < "$T/r-app/missing.txt")
echo "android-res.sh: $(ls "$T/aar-res" | wc -l) AAR res folders, $(find "$T/generated-sources/r" -name R.java | wc -l) library R classes, $missing library symbols without a resource (0)"

}
# skip when neither src/main/res, src/main/assets, the manifest, the AAR set nor this script changed since the last apk
if [ -f "$T/resources.ap_" ] && [ -z "$(find "$B/src/main/res" "$B/src/main/assets" "$MANIFEST" "$T/aars/.sig" "$0" -newer "$T/resources.ap_" 2>/dev/null | head -1)" ]; then
  echo "android-res.sh: resources up to date"
else
  compile_res
fi

# 4. The app's R. The hand-kept tables src/main/java/com/garrinix/spc/R*.java are the pins: every value
#    there must come out of aapt unchanged (public.xml pins them); they are read here as data, not compiled
#    (R$id/R$string would clash with the nested R.id/R.string). com.garrinix.spc.R is written from aapt's
#    R.txt with open nested classes, and every other package whose code reads an R that does not exist
#    (same-package R, com.garrinix.R, app.R, ...) gets an R whose nested classes extend the app's, so all
#    reads reach the one table.
SRC=$T/src-included
RGEN=$T/generated-sources/r
for f in "$B"/src/main/java/com/garrinix/spc/R*.java; do
  sed -nE 's/^\s*public static final int ([A-Za-z0-9_]+) ?= ?(0x[0-9a-fA-F]+|[0-9]+);.*/\1 \2/p' "$f" | while read -r n v; do
    printf '%s 0x%08x\n' "$n" "$v"; done
done | sort -u > "$T/r-app/pins.txt"
awk 'FNR == NR { if ($1 == "int") V[$3] = V[$3] " " tolower($4); next }
     { if (index(V[$1] " ", " " $2 " ") == 0) { print "android-res.sh: pinned " $1 " = " $2 " but aapt gave:" V[$1] > "/dev/stderr"; bad = 1 } }
     END { exit bad }' "$T/r-app/R.txt" "$T/r-app/pins.txt"
mkdir -p "$RGEN/com/garrinix/spc"
awk 'BEGIN { print "package com.garrinix.spc;\n\npublic final class R {" }
     { t = $2; if (!(t in body)) order[++nt] = t
       v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
       body[t] = body[t] "        public static final " $1 " " $3 " = " v ";\n" }
     END { for (i = 1; i <= nt; i++) printf "    public static class %s {\n%s    }\n", order[i], body[order[i]]; print "}" }' \
  "$T/r-app/R.txt" > "$RGEN/com/garrinix/spc/R.java"
TYPES=$(cut -d' ' -f2 "$T/r-app/R.txt" | sort -u)
RTYPES=$(echo $TYPES | tr ' ' '|')
{ # packages named before .R.type. (qualified or imported), and packages whose files read R unimported
  grep -rhoE "(^|[^A-Za-z0-9_.])([a-z][A-Za-z0-9_]*\.)*[a-z][A-Za-z0-9_]*\.R\.($RTYPES)\b" "$SRC" --include='*.kt' --include='*.java' \
    | sed -E 's/^[^a-z]*//; s/\.R\.[a-z]+$//' || true
  grep -rhoE "^import ([a-z][A-Za-z0-9_]*\.)+R( as [A-Za-z0-9_]+)?;?\s*$" "$SRC" | sed -E 's/^import //; s/\.R( as .*)?;?\s*$//' || true
  grep -rlE "(^|[^A-Za-z0-9_.])R\.($RTYPES)\." "$SRC" --include='*.kt' --include='*.java' | while read -r f; do
    grep -qE '^import ([a-z][A-Za-z0-9_]*\.)+R;?\s*$' "$f" || sed -nE '1,20s/^package ([A-Za-z0-9_.]+);?\s*$/\1/p' "$f" | head -1
  done || true
} | sort -u | while read -r pkg; do
  out="$RGEN/${pkg//.//}/R.java"
  [ -e "$out" ] && continue
  [ "$pkg" = "$APP_PKG" ] && continue
  case "$pkg" in android|android.*|androidx.*|com.google.*) continue;; esac
  mkdir -p "$(dirname "$out")"
  { echo "package $pkg;"; echo; echo "public final class R {"
    for t in $TYPES; do echo "    public static final class $t extends com.garrinix.spc.R.$t { }"; done
    echo "}"; } > "$out"
done
echo "android-res.sh: app R and $(grep -rlc 'extends com.garrinix.spc.R' "$RGEN" | wc -l) package R classes; $(wc -l < "$T/r-app/pins.txt") pins checked"

# 5. Robolectric binary resources: merged manifest, resource apk, package
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
