#!/usr/bin/env python3
"""The Android build steps that Maven has no plugin for, run in generate-sources.

1. Unzips the AndroidX and Material aars that maven-dependency-plugin copied into target/libs and
   joins their classes.jar files (and the plain jars) into target/libs/android-libraries.jar, the
   system dependency of the pom's android-libraries profile.
2. Makes their resources readable for Debian's aapt, which knows only API 29's resource syntax.
3. Runs aapt over the app's resources and theirs: R sources for the app and every library package
   in target/generated-sources/r, the compiled resources in target/app.ap_.
4. Writes com/android/tools/test_config.properties, which points Robolectric at them.
"""
import glob, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.abspath(__file__))
TARGET = os.path.join(ROOT, 'target')
LIBS = os.path.join(TARGET, 'libs')
AARS = os.path.join(TARGET, 'aars')
JOINED = os.path.join(LIBS, 'android-libraries.jar')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def join_classes():
    shutil.rmtree(AARS, ignore_errors=True)
    jars = sorted(glob.glob(os.path.join(LIBS, '*.jar')))
    for aar in sorted(glob.glob(os.path.join(LIBS, '*.aar'))):
        out = os.path.join(AARS, os.path.basename(aar)[:-4])
        zipfile.ZipFile(aar).extractall(out)
        fix_resources(os.path.join(out, 'res'))
        if os.path.exists(os.path.join(out, 'classes.jar')):
            jars.append(os.path.join(out, 'classes.jar'))
    seen = set()
    with zipfile.ZipFile(JOINED + '.part', 'w', zipfile.ZIP_DEFLATED) as joined:
        for jar in jars:
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if name.endswith('.class') and 'module-info' not in name and not name.startswith('META-INF/') \
                            and name not in seen:
                        seen.add(name)
                        joined.writestr(name, z.read(name))
    os.replace(JOINED + '.part', JOINED)


def fix_resources(res):
    """Rewrites an aar's res folder in the older syntax that aapt reads."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        if re.search(r'-v([3-9]\d|\d{3})$', folder):
            shutil.rmtree(os.path.join(res, folder))
    texts = {}
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            texts[path] = f.read()
    macros, fractions = {}, set()
    for text in texts.values():
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
        fractions.update(re.findall(r'<dimen name="([^"]+)">[^<]*%</dimen>', text))
    for path, text in texts.items():
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
        text = re.sub(r'<attr format="[^"]*"\s+(name="android:)', r'<attr \1', text)
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<fraction name="\1">\2</fraction>', text)
        text = re.sub(r'@dimen/([\w.]+)', lambda m: ('@fraction/' if m.group(1) in fractions else '@dimen/') + m.group(1), text)
        text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
        if os.path.basename(os.path.dirname(path)).startswith('layout'):
            text = text.replace('"@id/', '"@+id/')
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)


def library_packages():
    packages, folders = [], []
    for manifest in sorted(glob.glob(os.path.join(AARS, '*', 'AndroidManifest.xml'))):
        with open(manifest, encoding='utf-8') as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        res = os.path.join(os.path.dirname(manifest), 'res')
        if os.path.isdir(res):
            folders.append(res)
    return packages, folders


def put_back_lstar(r_dir):
    """aapt drops android:lStar from ColorStateListItem; the libraries' code still reads its index."""
    for path in glob.glob(os.path.join(r_dir, '**', 'R.java'), recursive=True):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        array = re.search(r'(int\[\] ColorStateListItem\s*=\s*\{[^}]*?0x0101031f)', text)
        if not array:
            continue
        text = text.replace(array.group(1), array.group(1) + ', 0x01010647', 1)
        for name, index in re.findall(r'int ColorStateListItem_(\w+)\s*=\s*(\d+);', text):
            if int(index) >= 2:
                text = re.sub(r'(int ColorStateListItem_%s\s*=\s*)\d+;' % name, r'\g<1>%d;' % (int(index) + 1), text)
        text = re.sub(r'(public static (final )?int ColorStateListItem_android_alpha\s*=\s*\d+;)',
                      r'\1\n    public static \2int ColorStateListItem_android_lStar = 2;', text, 1)
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)


def main():
    if not os.path.exists(JOINED):
        join_classes()
    packages, folders = library_packages()
    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST,
               '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for res in folders:
        command += ['-S', res]
    command += ['-I', FRAMEWORK, '-J', r_dir, '-F', os.path.join(TARGET, 'app.ap_'),
                '--extra-packages', ':'.join(sorted(set(packages)))]
    subprocess.run(command, check=True)
    put_back_lstar(r_dir)
    config = os.path.join(TARGET, 'generated-test-resources', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=animatable.widgets.mibrahim\n'
                % (os.path.join(TARGET, 'app.ap_'), MANIFEST))


if __name__ == '__main__':
    main()
