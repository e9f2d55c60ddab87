#!/usr/bin/env python3
# Dev-time: closure.py ROOT_REL... lists the files (relative to src/main/java) the roots reach by name (imports,
# same-package names, qualified names): the set that must compile together for the start classes to come in.
import os, re, sys
base = 'src/main/java'
files = {}
for dp, _, fs in os.walk(base):
    for f in fs:
        if f.endswith(('.java', '.kt')) and not re.search(r'\.\d+\.(kt|java)$', f):
            r = os.path.relpath(os.path.join(dp, f), base)
            files[r] = open(os.path.join(dp, f), errors='replace').read()
fq = {}   # fq class name -> file
bypkg = {}
for r, t in files.items():
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    pkg = m.group(1) if m else ''
    stem = os.path.basename(r).rsplit('.', 1)[0]
    names = {stem}
    if r.endswith('.kt'):
        names |= set(re.findall(r'^(?:\w+\s+)*(?:class|object|interface|typealias)\s+(\w+)', t, re.M))
        names |= set(re.findall(r'^(?:\w+\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?]+\.)?(\w+)\s*\(', t, re.M))
    for n in names:
        fq[pkg + '.' + n] = r
        bypkg.setdefault(pkg, {})[n] = r
deps = {}
for r, t in files.items():
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    pkg = m.group(1) if m else ''
    d = set()
    words = set(re.findall(r'\b[A-Za-z_]\w*\b', t))
    for n, f in bypkg.get(pkg, {}).items():
        if n in words: d.add(f)
    for imp in re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)', t, re.M):
        parts = imp.split('.')
        for i in range(len(parts), 1, -1):
            k = '.'.join(parts[:i])
            if k in fq: d.add(fq[k]); break
    for q in re.findall(r'\b((?:[a-z]\w*\.)+[A-Z]\w*)', t):
        if q in fq: d.add(fq[q])
    d.discard(r)
    deps[r] = d
seen = set(); todo = list(sys.argv[1:])
while todo:
    x = todo.pop()
    if x in seen or x not in deps: continue
    seen.add(x); todo.extend(deps[x])
for x in sorted(seen): print(x)
