#!/usr/bin/env python3
"""Dev-time: write build-excludes.txt as the fewest Ant patterns that leave exactly the included files in.
usage: excludes.py SRC_DIR INCLUDED_LIST_FILE OUT"""
import os, sys
src, inc_file, out = sys.argv[1:4]
inc = set(l.strip() for l in open(inc_file) if l.strip())
ALWAYS = {'com/garrinix/spc/R.java', 'com/garrinix/spc/R$id.java', 'com/garrinix/spc/R$string.java'}
pats = []
def walk(rel):
    d = os.path.join(src, rel)
    entries = sorted(os.listdir(d))
    for e in entries:
        r = (rel + '/' + e) if rel else e
        if os.path.isdir(os.path.join(src, r)):
            files = [os.path.relpath(os.path.join(dp, f), src) for dp, _, fs in os.walk(os.path.join(src, r)) for f in fs]
            if not any(f in inc for f in files):
                pats.append(r + '/**')
            else:
                walk(r)
        elif r not in inc and r not in ALWAYS:
            pats.append(r)
walk('')
open(out, 'w').write('\n'.join(pats) + '\n')
print(len(pats), 'patterns')
