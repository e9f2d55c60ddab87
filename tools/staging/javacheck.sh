#!/usr/bin/env bash
# Dev-time: javacheck.sh OUT (in the checkout, after a normal `mvn -B -q compile -o`; uses $TMPDIR): javac over the
# Java files of the start closure (tools/staging/closure.py from SCApplication, LoginActivity, SPCActivity), with the
# whole tree's Java as source path and the staged classes; writes the real errors to OUT, leaving out those about
# Kotlin classes not compiled yet and about R.
set -u
T=${TMPDIR:-/tmp}
rm -rf $T/jsrc $T/jout; mkdir -p $T/jsrc $T/jout
(cd src/main/java && find . -name '*.java' ! -name '*.[0-9].java' | tar cf - -T - | (cd $T/jsrc && tar xf -))
ANDROID=$(find ~/.m2 -name 'android-all*15-robolectric*.jar' | head -1)
python3 tools/staging/closure.py com/garrinix/spc/SCApplication.java com/garrinix/screens/login/LoginActivity.java com/garrinix/spc/SPCActivity.java > $T/closure.txt
grep '\.java$' $T/closure.txt | sed "s#^#$T/jsrc/#" | while read f; do [ -f "$f" ] && echo "$f"; done > $T/jfiles.txt
javac -nowarn -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -proc:none -d $T/jout -cp target/classes:$(mvn -B -q -o dependency:build-classpath -Dmdep.outputFile=/dev/stdout | tr ":" "\n" | grep "\.jar$" | tr "\n" ":"):$ANDROID -sourcepath $T/jsrc @$T/jfiles.txt > $T/javac-hub.log 2>&1
T=$T python3 - "$1" <<'PY'
import re,os,collections,sys
log=open(os.environ['T']+'/javac-hub.log').read().split('\n')
kt=set(); ktpk=set()
for dp,_,fs in os.walk('src/main/java'):
    for f in fs:
        if f.endswith('.kt'):
            t=open(os.path.join(dp,f),errors='replace').read()
            kt|=set(re.findall(r'(?:class|object|interface)\s+(\w+)',t)); kt.add(f[:-3])
            m=re.search(r'^package\s+([\w.]+)',t,re.M)
            if m: ktpk.add(m.group(1))
errs=[];cur=None
for l in log:
    m=re.match(os.environ['T']+r'/jsrc/(.*?):(\d+): error: (.*)',l)
    if m: cur=[m.group(1),m.group(2),m.group(3),[]]; errs.append(cur)
    elif cur: cur[3].append(l.strip())
real=[]
for f,ln,msg,ctx in errs:
    s=' | '.join(x for x in ctx if x.startswith('symbol:') or x.startswith('location:'))
    m=re.search(r'symbol:\s+class (\w+)',s)
    if m and m.group(1) in kt: continue
    m=re.search(r'location: (?:class|interface|variable \w+ of type) ([\w.]+)',s)
    if m and m.group(1).split('.')[-1] in kt: continue
    m=re.match(r'package ([\w.]+) does not exist',msg)
    if m and (m.group(1) in ktpk or m.group(1).split('.')[-1] in kt): continue
    if re.search(r"location: class (R|layout|id|string|drawable)\b|variable R\b", s) or msg.startswith("package R does not exist"): continue
    real.append(f'{f}:{ln}: {msg} [{s}]')
open(sys.argv[1],'w').write('\n'.join(real)+'\n')
print(len(errs),'raw;',len(real),'real')
PY
