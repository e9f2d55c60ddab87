#!/usr/bin/env python3
# Dev-time: letters.py REPORT renames decompiled androidx Fragment/FragmentActivity/FragmentManager member letters
# at the lines a javacheck.sh report names.
# letters.py REPORT : rename androidx Fragment/FragmentActivity/FragmentManager member letters at the lines javacheck reports
import re,sys,collections
FRAG={'S1':'getTargetFragment','U1':'getTargetRequestCode','n2':'onActivityResult','Q3':'startActivity','G2':'onOptionsItemSelected',
 'R2':'onViewCreated','w2':'onCreateView','O2':'onSaveInstanceState','G3':'setHasOptionsMenu','y1':'getLayoutInflater','W1':'getViewLifecycleOwner',
 'i1':'getActivity','o1':'requireContext','s2':'onCreate','m2':'onActivityCreated','m1':'getArguments','J1':'getResources','N2':'onResume',
 'E3':'setArguments','z2':'onDestroyView','P1':'getString','x2':'onDestroy','v3':'requireActivity','I2':'onPause','x3':'requireContext',
 'Q2':'onStop','v2':'onCreateOptionsMenu','P2':'onStart','p2':'onAttach','A2':'onDetach','V1':'getView','C2':'onHiddenChanged','j2':'isAdded'}
ACT={'y0':'getSupportFragmentManager'}
FM={'V0':'isStateSaved','l1':'popBackStack','E1':'setFragmentResultListener'}
DLG={'m4':'show'}
todo=collections.defaultdict(list)
for l in open(sys.argv[1]):
    m=re.match(r'([^:]+):(\d+): (.*)',l)
    if not m: continue
    f,ln,msg=m.group(1),int(m.group(2)),m.group(3)
    sm=re.search(r'symbol:\s+method (\w+)\(',msg)
    loc=re.search(r'location: (?:class|variable \w+ of type) (\S+?)\]',msg)
    if sm:
        n=sm.group(1); t=loc.group(1) if loc else ''
        if n in ACT and (t.endswith('Activity') or t=='' ): todo[f].append((ln,n,ACT[n]))
        elif n in FM and t=='FragmentManager': todo[f].append((ln,n,FM[n]))
        elif n in DLG: todo[f].append((ln,n,DLG[n]))
        elif n in FRAG and (t=='' or 'Fragment' in t or t==f.split('/')[-1][:-5]): todo[f].append((ln,n,FRAG[n]))
    elif msg.startswith('method does not override'):
        todo[f].append((ln,'@',None))
for f,items in todo.items():
    p='src/main/java/'+f; L=open(p).read().split('\n')
    for ln,n,real in items:
        if n=='@':
            for k in range(ln-1,min(ln+3,len(L))):
                m=re.search(r'\b(public|protected)\s+[\w<>\[\], ]+?\s+(\w+)\s*\(',L[k])
                if m and m.group(2) in FRAG:
                    L[k]=L[k][:m.start(2)]+FRAG[m.group(2)]+L[k][m.end(2):]; break
        else:
            L[ln-1]=re.sub(r'\b'+n+r'\(',real+'(',L[ln-1])
    # super.X( calls inside renamed methods
    s='\n'.join(L)
    for a,b in FRAG.items():
        s=re.sub(r'\bsuper\.'+a+r'\(','super.'+b+'(',s)
    open(p,'w').write(s)
    print(f,len(items))
