#!/usr/bin/env python3
# Dev-time: list included classes the program reaches but does not register: (a) activities/services/receivers
# missing from the manifest, (b) injected fragments missing from DaggerAppComponent's fragment injector map,
# (c) view models asked of the factory that its map lacks. Usage: python3 tools/staging/unregistered.py [checkout]
import os, re, subprocess, sys
root = sys.argv[1] if len(sys.argv) > 1 else '.'
os.chdir(root)
inc = subprocess.run(['bash', 'tools/staging/included.sh', '.'], capture_output=True, text=True).stdout.split()
src = {}
for r in inc:
    if r.endswith(('.kt', '.java')):
        src[r] = open('src/main/java/' + r, encoding='utf-8', errors='replace').read()
# class -> (fqn, supertypes text, file)
decl = re.compile(r'^\s*(?:(?:public|private|internal|open|abstract|final|data|sealed|inner|static|protected)\s+)*class\s+(\w+)[^{;]{0,800}', re.M)
classes = {}
for r, t in src.items():
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    pkg = m.group(1) if m else ''
    for d in decl.finditer(t):
        name = d.group(1); head = d.group(0)
        # supertypes
        if r.endswith('.kt'):
            s = head.split(':', 1)[1] if ':' in re.sub(r'\([^)]*\)', '', head) else ''
            s = re.sub(r'\([^)]*\)', '', head).split(':', 1)[1] if ':' in re.sub(r'\([^)]*\)', '', head) else ''
        else:
            s = ' '.join(re.findall(r'(?:extends|implements)\s+([^{]*)', head))
        sup = re.findall(r'([A-Z]\w*)(?:<[^>]*>)?', s)
        classes.setdefault(name, []).append((pkg + '.' + name if pkg else name, sup, r))
def isa(name, roots, seen=None):
    seen = seen or set()
    if name in roots: return True
    if name in seen or name not in classes: return False
    seen.add(name)
    return any(isa(s, roots, seen) for (_, sups, _) in classes[name] for s in sups)
man = open('src/main/AndroidManifest.xml').read()
mnames = set(re.findall(r'android:name="([\w.$]+)"', man))
comp = {'Activity', 'AppCompatActivity', 'FragmentActivity', 'ComponentActivity', 'Service', 'IntentService',
        'JobIntentService', 'LifecycleService', 'BroadcastReceiver', 'FirebaseMessagingService', 'JobService'}
print('== (a) activities/services/receivers not in manifest')
for n, lst in sorted(classes.items()):
    for fq, sups, r in lst:
        if n not in comp and isa(n, comp) and fq not in mnames and not re.search(r'abstract\s+class\s+' + n, src[r]):
            refs = sum(1 for rr, t in src.items() if rr != r and re.search(r'\b' + n + r'\b', t))
            print(f'  {fq}  ({r}; referenced by {refs} files)')
dag = open('src/main/java/app/di/DaggerAppComponent.java').read()
fmap = set(re.findall(r'map\.put\(([\w.]+)\.class', dag))
imp = dict((m.split('.')[-1], m) for m in re.findall(r'^import\s+([\w.]+);', dag, re.M))
fmap_s = {imp.get(x, x) if '.' not in x else x for x in fmap}
frag = {'Fragment', 'DialogFragment', 'BottomSheetDialogFragment', 'Fragment2'}
injref = {}
for r, t in src.items():
    b = os.path.basename(r).rsplit('.', 1)[0]
    if r.endswith('.java'):
        for m in re.finditer(r'static\s+void\s+\w+\s*\(\s*(?:final\s+)?(\w+)\s+(\w+)\s*,[^)]*\)\s*\{[^}]*?\b(\w+)\.\w+\s*=', t):
            if m.group(2) == m.group(3): injref.setdefault(m.group(1), []).append(b)
    if False:
        for m in re.findall(r'\b(?:inject\w*|set\w*)\s*\(\s*(?:final\s+)?(\w+)\s+\w+\s*,', t):
            injref.setdefault(m, []).append(b)
        for m in re.findall(r'fun\s+\w+\s*\(\s*\w+\s*:\s*(\w+)\s*,', t):
            injref.setdefault(m, []).append(b)
print('== (b) injected fragments missing from the fragment injector map')
for n, lst in sorted(classes.items()):
    for fq, sups, r in lst:
        t = src[r]
        if not isa(n, frag) or n in frag: continue
        why = []
        if isa(n, {'ScreenContract'}) and not re.search(r'abstract\s+class\s+' + n + r'\b', t): why.append('ScreenContract')
        if re.search(r'@(?:field:)?Inject\b', t): why.append('@Inject')
        if n in injref: why.append('injector ' + ','.join(sorted(set(injref[n]))))
        if why and fq not in fmap_s:
            refs = sum(1 for rr, tt in src.items() if rr != r and re.search(r'\b' + n + r'\b', tt))
            print(f'  {fq}  [{"; ".join(why)}] ({r}; referenced by {refs} files)')
vmap = set(x.split('.')[-1] for x in re.findall(r'map\.put\(([\w.]+)\.class', dag.split('viewModelProviders()')[1])) | {'GoalHostViewModel'}  # GoalHostViewModel: import alias of di.singleton.GoalDetailViewModel
print('== (c) view models asked of the factory but missing from its map')
asked = {}
pat = [r'ViewModelProvider\([^()]*(?:\([^()]*\))?[^()]*,\s*[^()]*(?:\([^()]*\))?\)\s*(?:\.|\n\s*\.)get\(\s*(?:"[^"]*"\s*,\s*)?(\w+)(?:::class\.java|\.class)',
       r'\bget(?:Keyed|Activity)?ViewModel\(\s*[^;]{0,300}?,\s*(?:[^;,]{0,200}?,\s*)?([\w.]+)(?:::class\.java|\.class)',
       r'ViewModelProvider\(\s*[^;()]{1,200},\s*[^;()]{1,200}\)\s*\.get\(\s*(?:\w+\s*,\s*)?([\w.]+)(?:::class\.java|\.class)',
       r'ViewModelProvider\(\s*[^;()]{1,200},\s*[\w.]+\s*\)\s*\[\s*(?:"[^"]*"\s*,\s*)?([\w.]+)::class\.java\s*\]']
for r, t in src.items():
    for p in pat:
        for m in re.finditer(p, t):
            asked.setdefault(m.group(1).split('.')[-1], set()).add(r)
for v, rs in sorted(asked.items()):
    if v not in vmap:
        print(f'  {v}  asked in {", ".join(sorted(rs))}')
