#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for; run by exec-maven-plugin in generate-sources.

  1. AAR classes: every AAR that maven-dependency-plugin copied to $TARGET/aars/{main,test}/ is
     unpacked; its classes.jar (and libs/*.jar) go into target/classes or target/test-classes, where
     kotlinc, javac and surefire see them (Maven itself never puts an AAR on a class path).
  2. Resources: Debian's aapt (v1) links the app's res/ and every AAR's res/ against Debian's
     framework-res.apk (API 29) into $TARGET/android/resources.ap_, which Robolectric loads.
     AAR resources are written for aapt2 and for newer frameworks, so a copy of each is first
     rewritten where aapt v1 or the API-29 table cannot link it (see ResFixer; every change is
     listed in $TARGET/android/aapt1-compat.log).
  3. R classes: R.java for the app package and for every AAR package that has resources (AARs ship
     without their R classes), with the ids of the linked table, into $TARGET/generated-sources/aapt.

Environment (set in pom.xml): TARGET, MANIFEST, RES, AAPT, FRAMEWORK_RES, ANDROID_ALL_JAR,
ANDROID_PACKAGE (used only to write a minimal manifest when MANIFEST does not exist);
NO_APT_INSTALL=1 stops the script from apt-installing aapt / android-framework-res when missing.
"""
import collections, glob, os, re, shutil, subprocess, sys, zipfile

SCRIPT_MTIME = os.path.getmtime(__file__)
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
# values that replace a reference to a framework resource the API-29 table lacks
PLACEHOLDER = {'color': '#ff808080', 'dimen': '0dp', 'string': '', 'bool': 'false', 'integer': '0',
               'fraction': '0%'}


def log(msg):
    print(f'android-prepare: {msg}', flush=True)


# ---------------------------------------------------------------------------- tools

def ensure_tools(aapt, framework_res):
    missing = []
    if not shutil.which(aapt):
        missing.append('aapt')
    if not os.path.exists(framework_res) and framework_res.startswith('/usr/share/android-framework-res/'):
        missing.append('android-framework-res')
    if missing and os.geteuid() == 0 and shutil.which('apt-get') and not os.environ.get('NO_APT_INSTALL'):
        log('installing Debian packages ' + ' '.join(missing))
        env = dict(os.environ, DEBIAN_FRONTEND='noninteractive')
        subprocess.run(['apt-get', 'update', '-qq'], env=env, stdout=subprocess.DEVNULL, check=True)
        subprocess.run(['apt-get', 'install', '-y', '-qq', *missing], env=env, stdout=subprocess.DEVNULL, check=True)
    if not shutil.which(aapt):
        sys.exit(f'{aapt} not found: apt-get install -y aapt')
    if not os.path.exists(framework_res):
        sys.exit(f'{framework_res} not found: apt-get install -y android-framework-res')


def framework_table(aapt, framework_res, cache):
    """{type: {name: public?}} of the framework resource table we link against."""
    if not os.path.exists(cache) or os.path.getmtime(cache) < os.path.getmtime(framework_res):
        dump = subprocess.run([aapt, 'dump', 'resources', framework_res], capture_output=True, text=True,
                              check=True).stdout
        rows = sorted({(m[1], m[2], int(m[3], 16) & 0x40000000 != 0)
                       for m in re.finditer(r'spec resource 0x\w+ android:(\w+)/(\S+): flags=0x(\w+)', dump)})
        with open(cache, 'w') as f:
            f.writelines(f'{t} {n} {int(p)}\n' for t, n, p in rows)
    table = collections.defaultdict(dict)
    for line in open(cache):
        t, n, p = line.split()
        table[t][n] = p == '1'
    return table


def framework_attr_ids(android_all_jar):
    """android.R.attr of the SDK the tests run on (android-all): name -> id."""
    out = subprocess.run(['javap', '-constants', '-cp', android_all_jar, 'android.R$attr'],
                         capture_output=True, text=True, check=True).stdout
    return {m[1]: int(m[2]) & 0xffffffff for m in re.finditer(r'static final int (\w+) = (-?\d+);', out)}


# ---------------------------------------------------------------------------- resource rewriting

class ResFixer:
    """Rewrites a res/ directory so that aapt v1 can link it against the API-29 framework table.

    aapt2-only syntax:
      <id name="x"/>                           -> <item type="id" name="x"/>
      <attr name="android:x" format="..."/>     -> <attr name="android:x"/>  (aapt v1 rejects the format)
      <dimen name="x">30%</dimen>              -> <item name="x" type="dimen" format="fraction">30%</item>
      <macro name="m">v</macro> (material)     -> @macro/m references inlined, macros dropped
      @id/x used but never declared            -> declared in values/zz_aapt1_ids.xml
    newer than the API-29 framework table:
      android:x="..." attribute (e.g. android:lStar in colour state lists)      -> attribute dropped
      <item name="android:x"> in a style (e.g. android:windowSplashScreen*)   -> item dropped
      <attr name="android:x"/> in a <declare-styleable> (androidx.core lStar)   -> dropped here, put back
                                                 into the R classes with its real id (see patch_styleables)
      @android:color/x, ?android:attr/x ... (e.g. @android:color/system_neutral1_600) -> a placeholder
                                                 of that type (#ff808080, 0dp, "", false, 0, else @null)
      parent="android:X" / parent="@android:style/X" (style missing)             -> parent dropped
    """

    def __init__(self, table):
        self.table, self.changes = table, []

    def has(self, typ, name, private_ok=False):
        found = self.table.get(typ, {}).get(name)
        return found is not None and (found or private_ok)

    def note(self, path, what):
        self.changes.append(f'{os.path.relpath(path, self.root)}: {what}\n')

    def fix_refs(self, path, text):
        def ref(m):
            star, typ, name = m[2], m[3] or 'attr', m[4]
            if m[1] == '?' and typ == 'attr' and self.has('attr', name, bool(star)):
                return m[0]
            if m[1] == '@' and self.has(typ, name, bool(star)):
                return m[0]
            if m[1] == '@' and typ == 'id':
                return m[0]
            new = PLACEHOLDER.get(typ, '@null') if m[1] == '@' else '@null'
            self.note(path, f'{m[0]} -> {new or chr(34) * 2}')
            return new
        return re.sub(r'([@?])(\*?)android:(?:(\w+)/)?([\w.]+)', ref, text)

    def fix_values(self, path, t):
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', t)
        t = re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"', r'<attr name="\1"', t)
        t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>',
                   r'<item name="\1" type="dimen" format="fraction">\2</item>', t)

        def styleable(m):
            def attr(a):
                if self.has('attr', a[1]):
                    return a[0]
                self.note(path, f'declare-styleable {m[1]}: android:{a[1]} dropped (R keeps it)')
                return ''
            return re.sub(r'\s*<attr name="android:([\w.]+)"[^>]*?(?:/>|>.*?</attr>)', attr, m[0], flags=re.S)
        t = re.sub(r'<declare-styleable name="([^"]+)"[^>]*?(?<!/)>.*?</declare-styleable>', styleable, t, flags=re.S)

        def item(m):
            if self.has('attr', m[1]):
                return m[0]
            self.note(path, f'style item android:{m[1]} dropped')
            return ''
        t = re.sub(r'\s*<item name="android:([\w.]+)"[^>]*?(?:/>|>.*?</item>)', item, t, flags=re.S)

        def parent(m):
            if self.has('style', m[2]):
                return m[0]
            self.note(path, f'parent {m[1]}{m[2]} dropped')
            return ''
        t = re.sub(r'\sparent="(@android:style/|android:)([\w.]+)"', parent, t)
        return self.fix_refs(path, t)

    def fix_xml(self, path, t):
        def attr(m):
            if self.has('attr', m[1]):
                return m[0]
            self.note(path, f'attribute android:{m[1]} dropped')
            return ''
        if f'"{ANDROID_NS}"' in t:
            t = re.sub(r'\s+android:([\w.]+)\s*=\s*("[^"]*"|\'[^\']*\')', attr, t)
        return self.fix_refs(path, t)

    def fix_dir(self, res, log_path):
        """Rewrites res/ in place and lists the changes in log_path."""
        self.root, self.changes = os.path.dirname(res), []
        for path in glob.glob(os.path.join(res, '*', '*.xml')):
            with open(path, encoding='utf-8') as f:
                t = f.read()
            folder = os.path.basename(os.path.dirname(path))
            new = self.fix_values(path, t) if folder.startswith('values') else self.fix_xml(path, t)
            if new != t:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)
        self.inline_macros(res)
        self.declare_ids(res)
        with open(log_path, 'w') as f:
            f.writelines(self.changes)

    @staticmethod
    def inline_macros(res):
        macros, files = {}, glob.glob(os.path.join(res, '*', '*.xml'))
        for path in files:
            if '<macro ' in open(path, encoding='utf-8').read():
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()))
        if not macros:
            return
        for path in files:
            t = open(path, encoding='utf-8').read()
            new = re.sub(r'@macro/([\w.]+)(?=["<])', lambda m: macros.get(m[1], m[0]), t)
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
            if new != t:
                open(path, 'w', encoding='utf-8').write(new)

    @staticmethod
    def declare_ids(res):
        """aapt v1 wants ids used as @id/x (forward references) declared somewhere."""
        used, declared = set(), set()
        for path in glob.glob(os.path.join(res, '*', '*.xml')):
            t = open(path, encoding='utf-8').read()
            used.update(re.findall(r'@\+?id/([\w.]+)', t))   # @+id/x too: it may come after an @id/x
            declared.update(re.findall(r'<item (?:type="id" name|name)="([^"]+)"(?: type="id")?', t))
        ids = sorted(used - declared)
        if ids:
            os.makedirs(os.path.join(res, 'values'), exist_ok=True)
            with open(os.path.join(res, 'values', 'zz_aapt1_ids.xml'), 'w') as f:
                f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
                f.writelines(f'  <item type="id" name="{i}"/>\n' for i in ids)
                f.write('</resources>\n')


# ---------------------------------------------------------------------------- AARs

def unpack_aars(aars_dir, classes_dir, fixer=None):
    """Unpacks each *.aar once (again when it or this script changes); fixer: rewrite its res/."""
    def extract(z, names, dest):
        for n in names:
            z.extract(n, dest)
    os.makedirs(classes_dir, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aars_dir, '*.aar'))):
        d = aar[:-4]
        stamp = os.path.join(d, '.unpacked')
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= max(os.path.getmtime(aar), SCRIPT_MTIME):
            continue
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
        with zipfile.ZipFile(aar) as z:
            extract(z, [n for n in z.namelist() if not n.endswith('/') and (
                n in ('classes.jar', 'AndroidManifest.xml', 'R.txt') or
                n.startswith('res/') or (n.startswith('libs/') and n.endswith('.jar')))], d)
        if fixer and os.path.isdir(os.path.join(d, 'res')):
            fixer.fix_dir(os.path.join(d, 'res'), os.path.join(d, 'aapt1-compat.log'))
        for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    extract(z, [n for n in z.namelist() if not n.endswith('/') and n not in (
                        'META-INF/MANIFEST.MF', 'module-info.class') and not n.startswith('META-INF/versions/')],
                          classes_dir)
        open(stamp, 'w').close()


def manifest_package(path):
    m = re.search(r'\bpackage="([^"]+)"', open(path, encoding='utf-8').read())
    return m[1] if m else None


# ---------------------------------------------------------------------------- R classes

def read_r_txt(path):
    """R.txt -> ordered {(type, name): (java_type, value)}; a styleable's index lines follow its array."""
    syms = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def patch_styleables(syms, dropped, attr_ids):
    """Put framework attributes dropped from a <declare-styleable> back, with the ids of the SDK the tests
    run on, so that R.styleable.X and every index R.styleable.X_y are what a build against it would give."""
    for styleable, attrs in dropped.items():
        key = ('styleable', styleable)
        if key not in syms:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', syms[key][1])]
        entries = {}                                    # index field name -> attr id
        for (t, n), (jt, v) in syms.items():
            if t == 'styleable' and jt == 'int' and n.startswith(styleable + '_') and int(v) < len(ids):
                entries[n] = ids[int(v)]
        for a in attrs:
            if a in attr_ids:
                entries[f'{styleable}_android_{a}'] = attr_ids[a]
            else:
                log(f'warning: android:{a} (styleable {styleable}) is not in android.R.attr of the test SDK')
        order = sorted(entries, key=lambda n: entries[n])
        syms[key] = ('int[]', '{ ' + ', '.join(f'0x{entries[n]:08x}' for n in order) + ' }')
        for i, n in enumerate(order):
            syms[('styleable', n)] = ('int', str(i))


def write_r(package, syms, wanted, out_root):
    by_type = collections.OrderedDict()
    for (t, n), (jt, v) in syms.items():
        if wanted is None or (t, n) in wanted:
            if jt == 'int[]':
                v = '{ ' + ', '.join(re.findall(r'0x[0-9a-fA-F]+', v)) + ' }'
            by_type.setdefault(t, []).append(f'    public static final {jt} {n} = {v};\n')
    d = os.path.join(out_root, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write(f'/* generated by tools/android_prepare.py */\npackage {package};\n\npublic final class R {{\n')
        for t, lines in by_type.items():
            f.write(f'  public static final class {t} {{\n{"".join(lines)}  }}\n')
        f.write('}\n')


# ---------------------------------------------------------------------------- main

def main():
    env = os.environ
    target, manifest, app_res = env['TARGET'], env['MANIFEST'], env.get('RES', '')
    aapt, framework_res = env.get('AAPT') or 'aapt', env['FRAMEWORK_RES']
    out, gen = os.path.join(target, 'android'), os.path.join(target, 'generated-sources', 'aapt')
    aars = sorted(glob.glob(os.path.join(target, 'aars', 'main', '*.aar')))
    os.makedirs(out, exist_ok=True)
    ensure_tools(aapt, framework_res)
    fixer = ResFixer(framework_table(aapt, framework_res, os.path.join(out, 'framework-res.txt')))

    unpack_aars(os.path.join(target, 'aars', 'main'), os.path.join(target, 'classes'), fixer)
    unpack_aars(os.path.join(target, 'aars', 'test'), os.path.join(target, 'test-classes'))   # classes only
    app_copy = os.path.join(out, 'app', 'res')          # the app's own res/, copied, same treatment
    shutil.rmtree(os.path.dirname(app_copy), ignore_errors=True)
    if app_res and os.path.isdir(app_res):
        shutil.copytree(app_res, app_copy)
        fixer.fix_dir(app_copy, os.path.join(out, 'app', 'aapt1-compat.log'))
    # all rewrites in one list; the <declare-styleable> attributes dropped are put back into R below
    logs = [os.path.join(out, 'app', 'aapt1-compat.log')] + [a[:-4] + '/aapt1-compat.log' for a in aars]
    with open(os.path.join(out, 'aapt1-compat.log'), 'w') as f:
        for p in logs:
            if os.path.exists(p):
                f.writelines(f'{os.path.basename(os.path.dirname(p))}/{line}' for line in open(p))
    dropped = collections.defaultdict(set)
    for m in re.finditer(r'declare-styleable (\S+): android:(\S+) dropped', open(os.path.join(out, 'aapt1-compat.log')).read()):
        dropped[m[1]].add(m[2])

    merged_manifest = os.path.join(out, 'AndroidManifest.xml')
    if os.path.exists(manifest):
        shutil.copyfile(manifest, merged_manifest)
    else:
        with open(merged_manifest, 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<manifest xmlns:android="http://schemas.android.com/apk/res/android"'
                    f' package="{env["ANDROID_PACKAGE"]}">\n  <application/>\n</manifest>\n')
        log(f'no {manifest}: linking with a minimal manifest for package {env["ANDROID_PACKAGE"]}')

    # link: the app's res/ first (it wins), then every AAR's res/ as an overlay
    args = [aapt, 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', merged_manifest,
            '-I', framework_res, '-F', os.path.join(out, 'resources.ap_'),
            '-J', os.path.join(out, 'aapt-java'), '--output-text-symbols', out]   # (R.txt needs -J)
    for res in [app_copy] + [a[:-4] + '/res' for a in aars]:
        if os.path.isdir(res) and os.listdir(res):
            args += ['-S', res]
    shutil.rmtree(os.path.join(out, 'aapt-java'), ignore_errors=True)
    os.makedirs(os.path.join(out, 'aapt-java'))
    if subprocess.run(args).returncode:
        sys.exit(f'aapt failed; the rewrites made so far are listed in {out}/aapt1-compat.log')

    # R classes: the app's with every symbol, each AAR package's with its own symbols (its R.txt)
    syms = read_r_txt(os.path.join(out, 'R.txt'))
    patch_styleables(syms, dropped, framework_attr_ids(env['ANDROID_ALL_JAR']))
    shutil.rmtree(gen, ignore_errors=True)
    app_pkg = manifest_package(merged_manifest)
    write_r(app_pkg, syms, None, gen)
    for pkg in env.get('EXTRA_R_PACKAGES', '').split():    # the code imports the app's R under these too
        write_r(pkg, syms, None, gen)
    per_pkg = collections.defaultdict(set)
    for a in aars:
        d = a[:-4]
        if os.path.exists(d + '/AndroidManifest.xml') and os.path.exists(d + '/R.txt'):
            pkg = manifest_package(d + '/AndroidManifest.xml')
            if pkg and pkg != app_pkg and os.path.getsize(d + '/R.txt'):
                per_pkg[pkg].update(read_r_txt(d + '/R.txt'))
    missing = set()
    for pkg, wanted in per_pkg.items():
        missing |= wanted - syms.keys()
        write_r(pkg, syms, wanted, gen)
    if missing:      # names a library's R.txt took from another version of a dependency: harmless unless used
        log(f'note: {len(missing)} names in AAR R.txt files have no resource in the linked table '
            f'(e.g. {", ".join(f"{t}/{n}" for t, n in sorted(missing)[:3])}); their R fields are left out')
    changes = sum(1 for _ in open(os.path.join(out, 'aapt1-compat.log')))
    log(f'{len(per_pkg) + 1} R.java files; resources in {out}/resources.ap_; '
        f'{changes} rewrites for aapt v1 / API 29 listed in {out}/aapt1-compat.log')


if __name__ == '__main__':
    main()
