#!/usr/bin/env python3
"""Points the old support-library class names in compiled classes at their AndroidX classes, as Android's
Jetifier does for a published AAR built against the support library (SmartRefreshLayout's kernel and its
classic header).
Usage: jetify.py <dir of .class files>  (rewrites the class files in place)."""
import os, struct, sys

# old name -> AndroidX name, for the support classes those AARs use
CLASSES = {
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/view/': 'androidx/core/view/',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
    'android/support/annotation/': 'androidx/annotation/',
}
ORDER = sorted(CLASSES, key=len, reverse=True)


def rename(text):
    out, i = [], 0
    while i < len(text):
        for old in ORDER:
            if text.startswith(old, i):
                out.append(CLASSES[old])
                i += len(old)
                break
        else:
            out.append(text[i])
            i += 1
    return ''.join(out)


def jetify(data):
    """Rewrites the CONSTANT_Utf8 entries of a class file; every other byte stays."""
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            raw = data[pos + 3:pos + 3 + length]
            text = raw.decode('utf-8', 'surrogatepass')
            new = rename(text).encode('utf-8', 'surrogatepass') if 'android/support/' in text else raw
            out.append(bytes([1]) + struct.pack('>H', len(new)) + new)
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size])
            pos += size
            i += 1 if tag not in (5, 6) else 2
            continue
        i += 1
    out.append(data[pos:])
    return b''.join(out)


for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        if name.endswith('.class'):
            path = os.path.join(root, name)
            with open(path, 'rb') as f:
                data = f.read()
            if b'android/support/' in data:
                with open(path, 'wb') as f:
                    f.write(jetify(data))
