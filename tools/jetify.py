#!/usr/bin/env python3
"""Points the support-library class names in compiled classes at their AndroidX names, as the Android Gradle
plugin's Jetifier does for a library built before AndroidX (dagger-android-support 2.23.2, the last version with
HasSupportFragmentInjector). Rewrites the UTF-8 entries of each class file's constant pool in place.
usage: jetify.py DIR (every .class below DIR)"""
import os, struct, sys

NAMES = {
    'android/support/v4/app/FragmentActivity': 'androidx/fragment/app/FragmentActivity',
    'android/support/v4/app/DialogFragment': 'androidx/fragment/app/DialogFragment',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v7/app/AppCompatDialogFragment': 'androidx/appcompat/app/AppCompatDialogFragment',
    'android/support/v7/app/AppCompatActivity': 'androidx/appcompat/app/AppCompatActivity',
}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, k = [data[:10]], 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + n].decode('utf-8', 'surrogateescape')
            for old, new in NAMES.items():
                s = s.replace(old + ';', new + ';').replace(old + '$', new + '$')
                if s == old:
                    s = new
            b = s.encode('utf-8', 'surrogateescape')
            out.append(bytes([1]) + struct.pack('>H', len(b)) + b)
            i += 3 + n
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        k += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)

for dp, _, fs in os.walk(sys.argv[1]):
    for f in fs:
        if f.endswith('.class'):
            p = os.path.join(dp, f)
            data = open(p, 'rb').read()
            new = jetify(data)
            if new != data:
                open(p, 'wb').write(new)
