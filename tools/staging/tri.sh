#!/usr/bin/env bash
# Dev-time: compile the WHOLE tree (every file in, but the A.N piece files) in this checkout to see the errors of
# the files you are fixing, then put build-excludes.txt back. usage: tri.sh PATH_PREFIX [PATH_PREFIX ...]
# Prints the error count per file under the prefixes and writes all errors to $TMPDIR/tri-errors.txt.
# Kotlin is compiled first; javac errors only show once Kotlin has no errors (rare for the whole tree).
set -uo pipefail
TMP=${TMPDIR:-/tmp}
cp build-excludes.txt "$TMP/build-excludes.keep"
find src/main/java -name '*.[0-9].kt' -o -name '*.[0-9].java' | sed 's#^src/main/java/##' > build-excludes.txt
MAVEN_OPTS="-Xmx3g" mvn -B -q compile -o > "$TMP/tri-all.log" 2>&1
cp "$TMP/build-excludes.keep" build-excludes.txt
grep '^\[ERROR\] file' "$TMP/tri-all.log" | sed -E 's#.*src-included/##' > "$TMP/tri-errors.txt"
echo "kotlin errors in the whole tree: $(wc -l < "$TMP/tri-errors.txt") lines in $(cut -d: -f1 "$TMP/tri-errors.txt" | sort -u | wc -l) files"
for p in "$@"; do
  echo "== under $p: $(grep -c "^$p" "$TMP/tri-errors.txt") error lines"
  grep "^$p" "$TMP/tri-errors.txt" | cut -d: -f1 | sort | uniq -c | sort -rn | head -40
done
