#!/usr/bin/env python3
"""Dev-time: bring candidate files into the staged build, dropping (back to excluded) each candidate that fails
to compile, until the build compiles. usage: bringin.py PROJECT_DIR CANDIDATE_LIST [max_iter]
Candidates already included are kept; files outside the candidate list that fail are reported and stop the loop."""
import os, re, subprocess, sys
proj, cand_file = sys.argv[1], sys.argv[2]
max_iter = int(sys.argv[3]) if len(sys.argv) > 3 else 15
T = os.path.dirname(os.path.abspath(__file__))
os.chdir(proj)
base = set(subprocess.run([T + '/included.sh', '.'], capture_output=True, text=True).stdout.split())
cands = set(l.strip() for l in open(cand_file) if l.strip()) - base
print('base', len(base), 'candidates', len(cands))
for it in range(max_iter):
    inc = base | cands
    open(os.path.join(os.environ.get('TMPDIR','/tmp'),'inc.txt'), 'w').write('\n'.join(sorted(inc)))
    subprocess.run(['python3', T + '/excludes.py', 'src/main/java', os.path.join(os.environ.get('TMPDIR','/tmp'),'inc.txt'), 'build-excludes.txt'], check=True)
    r = subprocess.run(['mvn', '-B', '-q', 'compile', '-o'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    open(os.path.join(os.environ.get('TMPDIR','/tmp'),'bringin-last.log'), 'w').write(out)
    if r.returncode == 0:
        print('compiles with', len(cands), 'candidates'); break
    bad = set()
    for m in re.finditer(r'src-included/([^\s:\[]+\.(?:kt|java))', out):
        bad.add(m.group(1))
    drop = bad & cands
    outside = bad - cands
    print('iter', it, 'errors in', len(bad), 'files; dropping', len(drop), 'outside', len(outside))
    if outside and not drop:
        print('failing outside candidates:', sorted(outside)[:20]); break
    if not bad:
        print(out[-3000:]); break
    cands -= drop
    # also drop, transitively, the candidates that name a dropped class (import or same package)
    def pkg_cls(rel):
        d, f = os.path.split(rel)
        return d.replace('/', '.'), os.path.splitext(f)[0]
    todo = list(drop)
    texts = {}
    while todo:
        rel = todo.pop()
        pk, cl = pkg_cls(rel)
        imp = re.compile(r'(?m)^import ' + re.escape(pk + '.' + cl) + r'\b')
        word = re.compile(r'\b' + re.escape(cl) + r'\b')
        for c in list(cands):
            if c not in texts:
                try: texts[c] = open(os.path.join('src/main/java', c), encoding='utf-8', errors='replace').read()
                except OSError: texts[c] = ''
            t = texts[c]
            if imp.search(t) or (pkg_cls(c)[0] == pk and word.search(t)):
                cands.discard(c); todo.append(c)
open(cand_file + '.kept', 'w').write('\n'.join(sorted(cands)) + '\n')
