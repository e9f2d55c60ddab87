#!/usr/bin/env bash
# Dev-time: list the files of src/main/java that build-excludes.txt leaves in (relative paths).
cd "${1:-.}" && python3 - <<'PY'
import os, fnmatch, re
pats = [l.strip() for l in open('build-excludes.txt') if l.strip()]
def rx(p):
    s = re.escape(p).replace(r'\*\*/', '(.*/)?').replace(r'/\*\*', '(/.*)?').replace(r'\*\*', '.*').replace(r'\*', '[^/]*').replace(r'\?', '[^/]')
    return re.compile('^' + s + '$')
R = [rx(p) for p in pats]
for dp, _, fs in os.walk('src/main/java'):
    for f in fs:
        r = os.path.relpath(os.path.join(dp, f), 'src/main/java')
        if not any(x.match(r) for x in R): print(r)
PY
