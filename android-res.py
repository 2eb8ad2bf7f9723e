#!/usr/bin/env python3
"""Prepares Android resources for the Maven build (run from the pom in generate-sources).

Unzips each target/aars/*.aar's classes.jar and libs/*.jar into target/classes, copies its res/
to target/aar-res/<aar> rewritten for Debian's aapt (v1), declares up front every id that a res
file references, then links everything with aapt into target/resources.ap_ and R.java files.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

T = 'target'
CLASSES, RES, GEN = f'{T}/classes', f'{T}/aar-res', f'{T}/generated-sources/r'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def rewrite(text):
    # aapt v1 knows no <id name=".."/> (lifecycle, savedstate)
    text = re.sub(r'<id(\s)', r'<item type="id"\1', text).replace('</id>', '</item>')
    # nor a format= on an android: attribute in a declare-styleable (constraintlayout)
    return re.sub(r'<attr\s+[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group()), text)


def main():
    shutil.rmtree(RES, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(GEN)
    res_dirs, packages = ['src/main/res'], []
    for aar in sorted(glob.glob(f'{T}/aars/*.aar')):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', entry):
                    with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                        jar.extractall(CLASSES, [n for n in jar.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
                elif entry.startswith('res/') and not entry.endswith('/'):
                    out = f'{RES}/{name}/{entry}'
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    data = z.read(entry)
                    if entry.startswith('res/values') and entry.endswith('.xml'):
                        data = rewrite(data.decode('utf-8')).encode('utf-8')
                    with open(out, 'wb') as f:
                        f.write(data)
            if os.path.isdir(f'{RES}/{name}/res'):
                res_dirs.append(f'{RES}/{name}/res')
            if 'R.txt' in z.namelist() and z.read('R.txt').strip():
                packages.append(re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode())
    # aapt v1 fails on a layout that names an @id before it is defined (material, app layouts):
    # declare every referenced id in an overlay of its own.
    ids = set()
    for d in res_dirs:
        for path in glob.glob(f'{d}/**/*.xml', recursive=True):
            with open(path, encoding='utf-8', errors='replace') as f:
                text = f.read()
            ids.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', text))
    os.makedirs(f'{RES}/_ids/values')
    with open(f'{RES}/_ids/values/ids.xml', 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', GEN, '-M', 'src/main/AndroidManifest.xml',
           '-I', FRAMEWORK, '-F', f'{T}/resources.ap_']
    for d in res_dirs + [f'{RES}/_ids']:
        cmd += ['-S', d]
    if packages:
        cmd += ['--extra-packages', ':'.join(sorted(set(packages)))]
    sys.exit(subprocess.run(cmd).returncode)


if __name__ == '__main__':
    main()
