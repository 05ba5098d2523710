#!/usr/bin/env python3
"""Android resource/AAR step of the Maven build (bound to generate-sources).

No Android SDK, no Gradle: uses Debian's aapt2 and framework-res.apk.

1. Reads the AAR lists written by maven-dependency-plugin:build-classpath
   (runtime scope = main, test scope = main+test), in Maven's order.
2. Unzips each AAR's classes.jar (and libs/*.jar) into target/classes
   (test-only AARs into target/test-classes), so kotlinc, javac and surefire
   see them through the output directories.
3. Compiles each AAR's res/ and the app's res/ with `aapt2 compile --dir`.
4. Links everything with `aapt2 link`, libraries as overlays (-R) in reverse
   Maven order (direct dependencies win over transitive ones), app last.
   Pass 1 only discovers the real resource names (--emit-ids); the stable-ids
   file is then derived from the committed R.java (field name -> resource name),
   pass 2 links with --stable-ids so the app's resources get exactly the
   committed ids (fields with no resource are passed over).  The committed
   R.java is then verified against the table.
5. Writes an R.java for every library package, holding only the symbols that
   library's R.txt lists, with the ids of the linked table.
6. Writes com/android/tools/test_config.properties for Robolectric.
"""
import argparse
import hashlib
import os
import re
import shutil
import subprocess
import sys
import time
import zipfile

FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'


def log(msg):
    print('[android-resources] ' + msg, flush=True)


def die(msg):
    print('[android-resources] ERROR: ' + msg, file=sys.stderr, flush=True)
    sys.exit(1)


def run(cmd):
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if r.returncode != 0:
        print(r.stdout, file=sys.stderr)
        die('command failed (%d): %s' % (r.returncode, ' '.join(cmd)))
    return r.stdout


def read_cp(path):
    with open(path) as f:
        txt = f.read().strip()
    return [p for p in txt.split(os.pathsep) if p.endswith('.aar')] if txt else []


def aar_key(path):
    stem = os.path.basename(path)[:-4]
    return stem + '-' + hashlib.sha1(path.encode()).hexdigest()[:6]


def mangle(name):
    return re.sub(r'[.\-:]', '_', name)


def parse_r_java(text):
    """-> {type: {field: value_text}} for a (committed or aapt2-made) R.java."""
    out = {}
    starts = [(m.start(), m.group(1)) for m in re.finditer(r'static\s+final\s+class\s+(\w+)\s*\{', text)]
    for i, (pos, typ) in enumerate(starts):
        end = starts[i + 1][0] if i + 1 < len(starts) else len(text)
        body = re.sub(r'/\*.*?\*/', '', text[pos:end], flags=re.S)
        fields = out.setdefault(typ, {})
        for m in re.finditer(r'static\s+(?:final\s+)?(int\s*\[\s*\]|int)\s+(\w+)\s*=\s*(\{[^}]*\}|[^;]+);', body):
            fields[m.group(2)] = (m.group(1).replace(' ', ''), m.group(3).strip())
    return out


def tree_stamp(h, root):
    if not os.path.isdir(root):
        return
    for dp, dns, fns in os.walk(root):
        dns.sort()
        for fn in sorted(fns):
            p = os.path.join(dp, fn)
            st = os.stat(p)
            h.update(('%s:%d:%d\n' % (p, st.st_size, st.st_mtime_ns)).encode())


def extract_jar(jar_bytes_or_path, dest, key, kmods):
    """Unzip a jar into dest; rename clashing META-INF/*.kotlin_module files."""
    with zipfile.ZipFile(jar_bytes_or_path) as z:
        for info in z.infolist():
            name = info.filename
            if name.endswith('/'):
                continue
            if name.startswith('META-INF/') and name.endswith('.kotlin_module'):
                if name in kmods and kmods[name] != key:
                    name = 'META-INF/%s__%s' % (key, name[len('META-INF/'):])
                kmods[name] = key
            target = os.path.join(dest, name)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with z.open(info) as src, open(target, 'wb') as dst:
                shutil.copyfileobj(src, dst)


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--basedir', required=True)
    ap.add_argument('--package', required=True)
    ap.add_argument('--main-cp', required=True)
    ap.add_argument('--test-cp', required=True)
    ap.add_argument('--res', default='src/main/res')
    ap.add_argument('--manifest', default='src/main/AndroidManifest.xml')
    ap.add_argument('--r-java', required=True, help='committed R.java of the app')
    ap.add_argument('--min-sdk', default='21')
    ap.add_argument('--target-sdk', default='35')
    ap.add_argument('--version-code', default='1')
    ap.add_argument('--version-name', default='1.0')
    ap.add_argument('--aapt2', default='aapt2')
    a = ap.parse_args()

    t0 = time.time()
    base = os.path.abspath(a.basedir)
    target = os.path.join(base, 'target')
    work = os.path.join(target, 'android')
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')
    gen = os.path.join(target, 'generated-sources', 'android-r')
    res_dir = os.path.join(base, a.res)
    manifest_src = os.path.join(base, a.manifest)
    r_java = os.path.join(base, a.r_java)
    apk = os.path.join(work, 'resources.ap_')
    test_cfg = os.path.join(test_classes, 'com', 'android', 'tools', 'test_config.properties')

    main_aars = read_cp(os.path.join(base, a.main_cp))
    all_aars = read_cp(os.path.join(base, a.test_cp))
    test_only = [p for p in all_aars if p not in set(main_aars)]

    # ---- up-to-date check -------------------------------------------------
    h = hashlib.sha256()
    h.update(open(__file__, 'rb').read())
    h.update(repr(sorted(vars(a).items())).encode())
    h.update(('\n'.join(main_aars) + '|' + '\n'.join(test_only)).encode())
    tree_stamp(h, res_dir)
    for p in (manifest_src, r_java):
        h.update(open(p, 'rb').read())
    stamp = h.hexdigest()
    stamp_file = os.path.join(work, 'stamp')
    outputs = [apk, test_cfg, gen, os.path.join(classes, '.aar-classes-done')]
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and all(os.path.exists(p) for p in outputs):
        log('up to date')
        return
    os.makedirs(work, exist_ok=True)

    # ---- 1+2: AARs ----------------------------------------------------------
    aars = []  # (key, path, package, res_dir or None, rtxt)
    kmods = {}
    for path, dest in [(p, classes) for p in main_aars] + [(p, test_classes) for p in test_only]:
        key = aar_key(path)
        d = os.path.join(work, 'aars', key)
        with zipfile.ZipFile(path) as z:
            names = z.namelist()
            pkg = None
            if 'AndroidManifest.xml' in names:
                m = re.search(rb'package\s*=\s*"([^"]+)"', z.read('AndroidManifest.xml'))
                pkg = m.group(1).decode() if m else None
            rtxt = z.read('R.txt').decode() if 'R.txt' in names else ''
            has_res = any(n.startswith('res/') and not n.endswith('/') for n in names)
            if has_res and dest == classes and not os.path.isdir(os.path.join(d, 'res')):
                for n in names:
                    if n.startswith('res/') and not n.endswith('/'):
                        z.extract(n, d)
            os.makedirs(dest, exist_ok=True)
            for n in names:
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    with z.open(n) as jf:
                        import io
                        extract_jar(io.BytesIO(jf.read()), dest, key, kmods)
        if dest == classes:
            aars.append((key, path, pkg, os.path.join(d, 'res') if has_res else None, rtxt))
    open(os.path.join(classes, '.aar-classes-done'), 'w').close()
    log('unpacked classes of %d main + %d test-only AARs (%.1fs)' % (len(main_aars), len(test_only), time.time() - t0))

    # ---- 3: aapt2 compile -----------------------------------------------------
    comp = os.path.join(work, 'compiled')
    os.makedirs(comp, exist_ok=True)
    overlays = []
    for key, path, pkg, rdir, _ in reversed(aars):  # deepest dependencies first
        if not rdir:
            continue
        out = os.path.join(comp, key + '.flata')
        if not os.path.exists(out):
            run([a.aapt2, 'compile', '--dir', rdir, '-o', out + '.tmp'])
            os.replace(out + '.tmp', out)
        overlays.append(out)
    app_flata = os.path.join(comp, 'app.flata')
    if os.path.exists(app_flata):
        os.remove(app_flata)
    run([a.aapt2, 'compile', '--dir', res_dir, '-o', app_flata])
    log('aapt2 compile done (%.1fs)' % (time.time() - t0))

    # ---- manifest: placeholders, package attribute --------------------------
    mtxt = open(manifest_src, encoding='utf-8').read()
    mtxt = mtxt.replace('${applicationId}', a.package).replace('${packageName}', a.package)
    if not re.search(r'<manifest\b[^>]*\bpackage\s*=', mtxt, re.S):
        mtxt = re.sub(r'<manifest\b', '<manifest package="%s"' % a.package, mtxt, count=1)
    manifest = os.path.join(work, 'AndroidManifest.xml')
    with open(manifest, 'w', encoding='utf-8') as f:
        f.write(mtxt)

    def link(out, extra):
        cmd = [a.aapt2, 'link', '-o', out, '-I', FRAMEWORK_RES, '--manifest', manifest,
               '--auto-add-overlay', '--no-version-vectors',
               '--min-sdk-version', a.min_sdk, '--target-sdk-version', a.target_sdk,
               '--version-code', a.version_code, '--version-name', a.version_name] + extra
        for o in overlays:
            cmd += ['-R', o]
        cmd += ['-R', app_flata]
        return run(cmd)

    # ---- 4: pass 1 (names), stable ids from R.java, pass 2 ------------------
    pass1_ids = os.path.join(work, 'pass1-ids.txt')
    link(os.path.join(work, 'pass1.ap_'), ['--emit-ids', pass1_ids])
    by_field = {}
    for line in open(pass1_ids):
        m = re.match(r'([^:]+):([^/]+)/(\S+) = (0x[0-9a-fA-F]+)', line.strip())
        if m:
            by_field.setdefault((m.group(2), mangle(m.group(3))), []).append(m.group(3))
    committed = parse_r_java(open(r_java, encoding='utf-8').read())
    stable, missing = [], []
    for typ, fields in committed.items():
        if typ == 'styleable':
            continue
        for field, (kind, value) in fields.items():
            if kind != 'int':
                continue
            names = by_field.get((typ, field))
            if not names:
                missing.append('%s/%s' % (typ, field))
                continue
            for n in names:
                stable.append('%s:%s/%s = 0x%08x' % (a.package, typ, n, int(value, 0)))
    if missing:  # named by R.java but used by no job: no file, passed over
        log('%d R.java fields have no resource, passed over' % len(missing))
    stable_ids = os.path.join(work, 'stable-ids.txt')
    with open(stable_ids, 'w') as f:
        f.write('\n'.join(sorted(stable)) + '\n')

    rgen = os.path.join(work, 'rgen')
    shutil.rmtree(rgen, ignore_errors=True)
    final_ids = os.path.join(work, 'final-ids.txt')
    link(apk + '.tmp', ['--stable-ids', stable_ids, '--emit-ids', final_ids, '--java', rgen,
                        '--output-text-symbols', os.path.join(work, 'R.txt')])
    os.replace(apk + '.tmp', apk)
    log('aapt2 link done (%.1fs)' % (time.time() - t0))

    full_r_path = os.path.join(rgen, *a.package.split('.'), 'R.java')
    full = parse_r_java(open(full_r_path, encoding='utf-8').read())
    bad = []
    for typ, fields in committed.items():
        if typ == 'styleable':
            continue
        for field, (kind, value) in fields.items():
            got = full.get(typ, {}).get(field)
            if kind == 'int' and '%s/%s' % (typ, field) not in missing and (got is None or int(got[1], 0) != int(value, 0)):
                bad.append('%s.%s committed %s linked %s' % (typ, field, value, got and got[1]))
    if bad:
        die('linked ids differ from committed R.java:\n  ' + '\n  '.join(bad))

    # ---- 5: library R classes -------------------------------------------------
    shutil.rmtree(gen, ignore_errors=True)
    per_pkg = {}
    for key, path, pkg, rdir, rtxt in aars:
        if not pkg or pkg == a.package or not rtxt.strip():
            continue
        syms = per_pkg.setdefault(pkg, {})
        for line in rtxt.splitlines():
            parts = line.split(None, 3)
            if len(parts) >= 3:
                syms.setdefault(parts[1], {})[parts[2]] = parts[0]
    n_missing = 0
    missing_syms = []
    for pkg, syms in sorted(per_pkg.items()):
        out = ['// Generated by scripts/android_resources.py from the linked resource table. Do not edit.',
               'package %s;' % pkg, '', 'public final class R {', '  private R() {}']
        for typ in sorted(syms):
            out.append('  public static final class %s {' % typ)
            out.append('    private %s() {}' % typ)
            for field in sorted(syms[typ]):
                got = full.get(typ, {}).get(field)
                if got is None:  # symbol of a dependency version we do not use
                    n_missing += 1
                    missing_syms.append('%s %s/%s' % (pkg, typ, field))
                    got = ('int[]', '{}') if syms[typ][field] == 'int[]' else ('int', '0')
                out.append('    public static final %s %s = %s;' % (got[0], field, got[1]))
            out.append('  }')
        out.append('}')
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w') as f:
            f.write('\n'.join(out) + '\n')
    with open(os.path.join(work, 'missing-symbols.txt'), 'w') as f:
        f.write('\n'.join(missing_syms) + '\n')
    log('wrote R classes for %d library packages (%d R.txt symbols not in table)' % (len(per_pkg), n_missing))

    # ---- 6: Robolectric test config ------------------------------------------
    os.makedirs(os.path.dirname(test_cfg), exist_ok=True)
    with open(test_cfg, 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=%s\n' % a.package)
    with open(stamp_file, 'w') as f:
        f.write(stamp)
    log('done (%.1fs)' % (time.time() - t0))


if __name__ == '__main__':
    main()
