#!/usr/bin/env python3
"""Rewrites copies of AAR res/ trees so that Debian's aapt (v1) with the Android 10
framework-res.apk accepts them:
  * drops references to android: attributes / resources that framework-res.apk does not
    define publicly (added after API 29, e.g. android:lStar, @android:color/system_*):
    - <attr name="android:x"/> inside declare-styleable,
    - <item name="android:x"> in styles,
    - android:x="..." XML attributes,
    - single-line value resources whose value is such a reference (only in qualified
      values-* folders, where the unqualified default still exists; else the value is kept
      and reported);
  * rewrites aapt2-only shorthand <id name="x"/> to <item type="id" name="x"/>;
  * drops the format of android: attributes re-declared in a declare-styleable (aapt v1
    reads it as a second definition);
  * lists the android: attributes it drops in dropped-attrs.txt beside the res roots;
  * removes the folders for API 30 and later (values-v31, ...);
  * declares ids that layouts reference before defining them (@id/ -> @+id/);
  * inlines aapt2-only <macro> resources at their @macro/ references.
usage: aapt1-fix-res.py <framework-res.apk> <res-root> [<res-root> ...]
"""
import os, re, shutil, subprocess, sys

apk = sys.argv[1]
dump = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
public = set()
for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/(\w+): flags=0x([0-9a-f]+)', dump):
    if int(m.group(3), 16) & 0x40000000:
        public.add((m.group(1), m.group(2)))
attrs = {n for (t, n) in public if t == 'attr'}

dropped = set()
kept = []


def ref_ok(t, n):
    return (t, n) in public


REF = re.compile(r'[@?]android:(?:(\w+)/)?(\w+)')


def refs_ok(text):
    for m in REF.finditer(text):
        t = m.group(1) or 'attr'
        if not ref_ok(t, m.group(2)):
            return False, f'{t}/{m.group(2)}'
    return True, None


# folders for API 30+ only restate resources with framework values that framework-res.apk (API 29) lacks
for root_dir in sys.argv[2:]:
    for root, dirs, _ in os.walk(root_dir):
        for d in list(dirs):
            if re.search(r'-v(3\d|[4-9]\d)$', d):
                shutil.rmtree(os.path.join(root, d))
                dirs.remove(d)

macros = {}
for root_dir in sys.argv[2:]:
    for root, _, files in os.walk(root_dir):
        for f in files:
            if f.endswith('.xml'):
                for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', open(os.path.join(root, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()


def inline_macros(text):
    for _ in range(10):
        n = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if n == text:
            break
        text = n
    return text


for root_dir in sys.argv[2:]:
    for root, _, files in os.walk(root_dir):
        folder = os.path.basename(root)
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            t = open(p, encoding='utf-8').read()

            def attr_decl(m):
                if m.group(2) in attrs:
                    return m.group(0)
                dropped.add('attr/' + m.group(2))
                return ''

            n = re.sub(r'(<attr\s+name="android:(\w+)"\s*/>)', attr_decl, t)
            n = re.sub(r'(<item\s+name="android:(\w+)"[^>]*>[^<]*</item>)', attr_decl, n)
            n = re.sub(r'(\s+android:(\w+)="[^"]*")', attr_decl, n)

            def style_item(m):
                ok, bad = refs_ok(m.group(0))
                if ok:
                    return m.group(0)
                dropped.add(bad)
                return ''

            # style items whose value is an unknown android reference
            n = re.sub(r'<item\s+name="[^"]+"\s*>\s*[@?]android:[^<]*</item>', style_item, n)
            if folder.startswith('values'):
                def value_res(m):
                    ok, bad = refs_ok(m.group(0))
                    if ok:
                        return m.group(0)
                    if folder != 'values':
                        dropped.add(bad)
                        return ''
                    kept.append((p, bad))
                    return m.group(0)

                n = re.sub(r'<(color|dimen|drawable|integer|bool|string|item)\s[^>]*>\s*[@?]android:[^<]*</\1>',
                           value_res, n)
            else:
                def attr_value(m):
                    ok, bad = refs_ok(m.group(0))
                    if ok:
                        return m.group(0)
                    dropped.add(bad)
                    return ''

                n = re.sub(r'\s+[\w:]+="[@?]android:[^"]*"', attr_value, n)
            n = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', n)
            n = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:\w+)"', r'<attr name="\1"', n)
            n = re.sub(r'\s*<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', n)
            n = inline_macros(n)
            # aapt v1 takes no fraction as a <dimen>
            n = re.sub(r'<dimen\s+name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', n)
            if not folder.startswith('values'):
                # aapt v1 wants forward id references declared: @id/x -> @+id/x
                n = re.sub(r'="@id/', '="@+id/', n)
            if n != t:
                open(p, 'w', encoding='utf-8').write(n)

if dropped:
    print('aapt1-fix-res: dropped references unknown to framework-res.apk:', ' '.join(sorted(dropped)))
# the dropped android: attributes, for android-res.sh to alias their styleable indices in R
with open(os.path.join(os.path.dirname(os.path.abspath(sys.argv[2])), 'dropped-attrs.txt'), 'w') as f:
    f.write('\n'.join(sorted(d[5:] for d in dropped if d.startswith('attr/'))) + '\n')
for p, bad in kept:
    print(f'aapt1-fix-res: WARNING unresolvable {bad} kept in {p}')
