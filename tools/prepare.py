#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

ARouter's annotation processor is jetified first (it looks up android.support's Fragment).
Unpacks each AAR that Maven copied to target/aars: AARs built on android.support go through
jetifier first; aapt v1 forms are rewritten in the unpacked resources; classes.jar and libs/*.jar
are unzipped into target/classes. Then Debian's aapt makes the R classes of every package and the
resource APK that Robolectric reads (com/android/tools/test_config.properties).
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
AARS, UNPACKED, CLASSES = os.path.join(T, 'aars'), os.path.join(T, 'aar'), os.path.join(T, 'classes')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_PACKAGES = [
    'com.velradex.core', 'com.mirinor.mob', 'com.fenvetro.user', 'com.fenvetro.city', 'com.fenvetro.chat',
    'com.fenvetro.video', 'com.fenvetro.app', 'com.fenvetro.dynamic', 'com.fenvetro.provider',
    'com.daltero.publishapplication', 'com.daltero.redpacket', 'com.daltero.comment',
    'com.daltero.publishaccurate', 'com.daltero.dalvidex', 'io.rong.imkit',
]


def uses_support_only(aar):
    """True when the AAR's classes reference android.support and hold no androidx/support classes."""
    with zipfile.ZipFile(aar) as z:
        if 'classes.jar' not in z.namelist():
            return False
        data = z.read('classes.jar')
    path = aar + '.classes.jar'
    with open(path, 'wb') as f:
        f.write(data)
    try:
        with zipfile.ZipFile(path) as cj:
            names = cj.namelist()
            if any(n.startswith(('androidx/', 'android/support/')) for n in names):
                return False
            return any(b'android/support/' in cj.read(n) for n in names if n.endswith('.class'))
    finally:
        os.remove(path)


def jetify(aar):
    out = aar[:-4] + '-jetified.aar'
    cp = os.pathsep.join(glob.glob(os.path.join(T, 'jetifier', '*.jar')))
    subprocess.run(['java', '-cp', cp, os.path.join(ROOT, 'tools/Jetify.java'), aar, out], check=True)
    return out


def rewrite_res(res):
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        folder = os.path.basename(os.path.dirname(path))
        with open(path, encoding='utf-8', errors='surrogateescape') as f:
            text = new = f.read()
        if folder.startswith('values'):
            new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', new)
        if folder.startswith(('layout', 'xml')):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, 'w', encoding='utf-8', errors='surrogateescape') as f:
                f.write(new)


def unzip_classes(jar_bytes_path):
    with zipfile.ZipFile(jar_bytes_path) as z:
        for n in z.namelist():
            if n.startswith('META-INF/') or n.endswith('module-info.class') or n.endswith('/'):
                continue
            dest = os.path.join(CLASSES, n)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(z.read(n))


def unpack_all():
    stamp = os.path.join(UNPACKED, '.done')
    if os.path.exists(stamp) and os.path.getmtime(stamp) > os.path.getmtime(os.path.join(ROOT, 'pom.xml')):
        return
    shutil.rmtree(UNPACKED, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(AARS, '*.aar'))):
        if aar.endswith('-jetified.aar'):
            continue
        src = jetify(aar) if uses_support_only(aar) else aar
        dest = os.path.join(UNPACKED, os.path.basename(aar)[:-4])
        with zipfile.ZipFile(src) as z:
            z.extractall(dest)
        for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
            if os.path.exists(jar):
                unzip_classes(jar)
        if os.path.isdir(os.path.join(dest, 'res')):
            rewrite_res(os.path.join(dest, 'res'))
    open(stamp, 'w').close()


def aar_package(folder):
    m = os.path.join(folder, 'AndroidManifest.xml')
    if not os.path.exists(m):
        return None
    found = re.search(r'package="([^"]+)"', open(m, encoding='utf-8', errors='replace').read())
    return found.group(1) if found else None


def run_aapt():
    folders = sorted(d for d in glob.glob(os.path.join(UNPACKED, '*')) if os.path.isdir(d))
    packages = list(APP_PACKAGES)
    for d in folders:
        p = aar_package(d)
        if p and p not in packages:
            packages.append(p)
    assets = os.path.join(T, 'merged-assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for d in folders + [os.path.join(ROOT, 'src/main')]:
        if os.path.isdir(os.path.join(d, 'assets')):
            shutil.copytree(os.path.join(d, 'assets'), assets, dirs_exist_ok=True)
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '-M', MANIFEST, '-I', FRAMEWORK]
    for d in [os.path.join(ROOT, 'src/main')] + folders:
        if os.path.isdir(os.path.join(d, 'res')):
            cmd += ['-S', os.path.join(d, 'res')]
    cmd += ['-A', assets, '-J', gen, '-F', os.path.join(T, 'resources.ap_'), '--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)
    props = os.path.join(CLASSES, 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.DalteRo.citybei\n'
                % (MANIFEST, os.path.join(T, 'resources.ap_')))


def jetify_processor():
    """ARouter's processor looks up android.support's Fragment; jetified, it looks up androidx's."""
    src = os.path.join(T, 'processor', 'arouter-compiler.jar')
    out = os.path.join(T, 'processor', 'arouter-compiler-jetified.jar')
    if not os.path.exists(out) or os.path.getmtime(out) < os.path.getmtime(src):
        cp = os.pathsep.join(glob.glob(os.path.join(T, 'jetifier', '*.jar')))
        subprocess.run(['java', '-cp', cp, os.path.join(ROOT, 'tools/Jetify.java'), src, out], check=True)


if __name__ == '__main__':
    jetify_processor()
    unpack_all()
    run_aapt()
    sys.exit(0)
