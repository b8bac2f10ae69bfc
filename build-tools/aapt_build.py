#!/usr/bin/env python3
"""Resource step of the Maven build (run by exec-maven-plugin at generate-sources).

Unpacks the AAR dependencies (classes onto the classpath, res/ for aapt), compiles the manifest,
src/main/res and src/main/assets with Debian's aapt v1 into the resource apk Robolectric loads,
pins every resource to the id that the given R.java files hold, and writes the R classes of the
libraries' packages and com.example.myapplication.

aapt v1 insists that attr is type 0x01, while the given R.java has attr at 0x7f04 and anim at
0x7f01: the ids are pinned with the two types swapped and swapped back afterwards in
resources.arsc, in every compiled XML and in the generated R classes.
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

BASE, BUILD = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PKG = "com.driver.tripmastercameroon"
EXTRA_PKGS = ["com.example.myapplication"]
GIVEN_R = ["src/main/java/com/driver/tripmastercameroon/R.java", "src/main/java/com/zalnero/R.java"]
WORK = os.path.join(BUILD, "aapt")
ANDROID_NS = "{http://schemas.android.com/apk/res/android}"
LSTAR = 0x0101064E  # android.R.attr.lStar (API 31), unknown to the API-29 framework-res


def swap_id(v):
    if v >> 24 == 0x7F and (v >> 16) & 0xFF in (1, 4):
        return (v & 0xFF00FFFF) | ((5 - ((v >> 16) & 0xFF)) << 16)
    return v


# ---------------------------------------------------------------- AARs
def unpack_aars():
    libs = []
    classes = os.path.join(BUILD, "classes")
    os.makedirs(classes, exist_ok=True)
    aar_dir = os.path.join(BUILD, "aar-files")
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(WORK, "aars", name[:-4])
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libdir = os.path.join(out, "libs")
        if os.path.isdir(libdir):
            jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.endswith((".class", ".kotlin_module")) or (not member.endswith("/") and not member.startswith("META-INF/")):
                            z.extract(member, classes)
        pkg = ET.parse(os.path.join(out, "AndroidManifest.xml")).getroot().get("package")
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            libs.append((pkg, res, name[:-4]))
        elif pkg:
            libs.append((pkg, None, name[:-4]))
    return libs


# ---------------------------------------------------------------- library res for aapt v1
def fix_library_res(src, dst):
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for root, _, files in os.walk(src):
        folder = os.path.basename(root)
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            continue
        rel = os.path.relpath(root, src)
        for f in files:
            path = os.path.join(root, f)
            out = os.path.join(dst, rel, f)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copy(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            for _ in range(3):
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda x: macros.get(x.group(1), x.group(0)), text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            text = re.sub(r'<attr name="android:lStar"\s*/>', "", text)
            text = re.sub(r'\s(android|app):lStar="[^"]*"', "", text)
            if not folder.startswith("values"):
                text = text.replace('"@id/', '"@+id/')
            open(out, "w", encoding="utf-8").write(text)


# ---------------------------------------------------------------- names the res folders define
def defined_names(res_dirs):
    names = set()
    for res in res_dirs:
        for root, _, files in os.walk(res):
            folder = os.path.basename(root)
            rtype = folder.split("-")[0]
            for f in files:
                path = os.path.join(root, f)
                if rtype != "values":
                    names.add((rtype, f.split(".")[0]))
                if not f.endswith(".xml"):
                    continue
                text = open(path, encoding="utf-8").read()
                for m in re.finditer(r'@\+id/([A-Za-z0-9_.]+)', text):
                    names.add(("id", m.group(1)))
                if rtype != "values":
                    continue
                try:
                    root_el = ET.fromstring(text)
                except ET.ParseError:
                    continue
                for el in root_el:
                    tag, name = el.tag, el.get("name")
                    if not name:
                        continue
                    if tag == "item":
                        names.add((el.get("type"), name))
                    elif tag in ("string-array", "integer-array", "array"):
                        names.add(("array", name))
                    elif tag == "declare-styleable":
                        for a in el:
                            if a.tag == "attr" and not a.get("name").startswith("android:"):
                                names.add(("attr", a.get("name")))
                    elif tag != "eat-comment":
                        names.add((tag, name))
    return names


def given_ids():
    ids = {}
    for rel in GIVEN_R:
        text = open(os.path.join(BASE, rel), encoding="utf-8").read()
        for cls in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
            if cls.group(1) == "styleable":
                continue
            for m in re.finditer(r"public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);", cls.group(2)):
                ids[(cls.group(1), m.group(1))] = int(m.group(2), 0)
    return ids


def write_public(app_res, res_dirs):
    ids = given_ids()
    by_r_name = {}
    for rtype, name in defined_names(res_dirs):
        by_r_name.setdefault((rtype, re.sub(r"[.:-]", "_", name)), set()).add(name)
    lines, own_ids = [], set()
    for (rtype, rname), value in sorted(ids.items()):
        for name in sorted(by_r_name.get((rtype, rname), ())):
            lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (rtype, name, swap_id(value)))
            if rtype == "id":
                own_ids.add(name)
    values = os.path.join(app_res, "values")
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, "public.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(lines) + "\n</resources>\n")
    with open(os.path.join(values, "zz_pinned_ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join('    <item type="id" name="%s" />\n' % n for n in sorted(own_ids)) + "</resources>\n")


def copy_app_res():
    app_res = os.path.join(WORK, "app-res")
    shutil.copytree(os.path.join(BASE, "src/main/res"), app_res)
    nav = os.path.join(app_res, "navigation")
    items = []
    if os.path.isdir(nav):
        os.makedirs(os.path.join(app_res, "xml"), exist_ok=True)
        for f in os.listdir(nav):
            name = f[:-4]
            shutil.move(os.path.join(nav, f), os.path.join(app_res, "xml", "nav__" + f))
            items.append('    <item type="navigation" name="%s">@xml/nav__%s</item>\n' % (name, name))
        os.rmdir(nav)
    os.makedirs(os.path.join(app_res, "values"), exist_ok=True)
    with open(os.path.join(app_res, "values", "zz_navigation.xml"), "w") as f:
        f.write("<resources>\n" + "".join(items) + "</resources>\n")
    return app_res


# ---------------------------------------------------------------- binary swap of types 1 and 4
def swap_value(buf, off):
    dtype = buf[off + 3]
    if dtype in (0x01, 0x02, 0x07, 0x08):
        (data,) = struct.unpack_from("<I", buf, off + 4)
        struct.pack_into("<I", buf, off + 4, swap_id(data))


def swap_ref(buf, off):
    (data,) = struct.unpack_from("<I", buf, off)
    struct.pack_into("<I", buf, off, swap_id(data))


def patch_arsc(data):
    buf = bytearray(data)
    _, hsize, _ = struct.unpack_from("<HHI", buf, 0)
    pos = hsize
    while pos < len(buf):
        ctype, chsize, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0200:
            patch_package(buf, pos, chsize, csize)
        pos += csize
    return bytes(buf)


def patch_package(buf, start, hsize, size):
    type_strings = struct.unpack_from("<I", buf, start + 8 + 4 + 256)[0]
    pool = start + type_strings
    string_count = struct.unpack_from("<I", buf, pool + 8)[0]
    pool_hsize = struct.unpack_from("<H", buf, pool + 2)[0]
    if string_count >= 4:
        offs = pool + pool_hsize
        a, d = struct.unpack_from("<I", buf, offs)[0], struct.unpack_from("<I", buf, offs + 12)[0]
        struct.pack_into("<I", buf, offs, d)
        struct.pack_into("<I", buf, offs + 12, a)
    pos = start + hsize
    end = start + size
    while pos < end:
        ctype, chsize, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype in (0x0201, 0x0202):
            tid = buf[pos + 8]
            if tid in (1, 4):
                buf[pos + 8] = 5 - tid
        if ctype == 0x0201:
            count, entries_start = struct.unpack_from("<II", buf, pos + 12)
            for i in range(count):
                (eoff,) = struct.unpack_from("<I", buf, pos + chsize + 4 * i)
                if eoff == 0xFFFFFFFF:
                    continue
                e = pos + entries_start + eoff
                esize, eflags = struct.unpack_from("<HH", buf, e)
                if eflags & 0x0001:
                    swap_ref(buf, e + 8)
                    (n,) = struct.unpack_from("<I", buf, e + 12)
                    m = e + esize
                    for _ in range(n):
                        swap_ref(buf, m)
                        swap_value(buf, m + 4)
                        m += 12
                else:
                    swap_value(buf, e + esize)
        pos += csize


def patch_xml(data):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from("<H", buf, 0)[0] != 0x0003:
        return data
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        ctype, chsize, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0180:
            for o in range(pos + chsize, pos + csize, 4):
                swap_ref(buf, o)
        elif ctype == 0x0102:
            ext = pos + chsize
            attr_start, attr_size, attr_count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(attr_count):
                swap_value(buf, ext + attr_start + i * attr_size + 12)
        elif ctype == 0x0104:
            swap_value(buf, pos + chsize + 4)
        pos += csize
    return bytes(buf)


def patch_apk(path):
    tmp = path + ".tmp"
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == "resources.arsc":
                data = patch_arsc(data)
            elif info.filename.endswith(".xml"):
                data = patch_xml(data)
            zout.writestr(info, data)
    os.replace(tmp, path)


def patch_r_java(path, lstar_styleables):
    text = open(path, encoding="utf-8").read()
    text = re.sub(r"0x7f0([14])([0-9a-fA-F]{4})", lambda m: "0x7f0%d%s" % (5 - int(m.group(1)), m.group(2)), text)
    for styleable in lstar_styleables:
        m = re.search(r"(public static final int\[\] %s = \{)([^}]*)\};" % styleable, text)
        if not m:
            continue
        values = [v.strip() for v in m.group(2).split(",") if v.strip()]
        at = len([v for v in values if int(v, 0) < LSTAR])
        values.insert(at, "0x%08x" % LSTAR)
        text = text[:m.start()] + m.group(1) + ", ".join(values) + "};" + text[m.end():]

        def shift(x):
            idx = int(x.group(2))
            return "%s%d;" % (x.group(1), idx + 1 if idx >= at else idx)
        text = re.sub(r"(public static final int %s_\w+ = )(\d+);" % styleable, shift, text)
        text = text.replace("public static final int %s_" % styleable,
                            "public static final int %s_android_lStar = %d;\n        public static final int %s_" % (styleable, at, styleable), 1)
    open(path, "w", encoding="utf-8").write(text)


def add_app_names(aapt_r, app_names):
    """The compiled app R is the given R.java plus the names the app's res defines and it lacks
    (their ids are aapt's); the given file itself is left as it is."""
    given = os.path.join(BASE, GIVEN_R[0])
    text = open(given, encoding="utf-8").read()
    have = given_ids()
    generated = open(aapt_r, encoding="utf-8").read()
    for rtype, name in sorted(app_names):
        rname = re.sub(r"[.:-]", "_", name)
        if (rtype, rname) in have:
            continue
        m = re.search(r"public static final int %s=(0x[0-9a-f]+);" % rname,
                      re.search(r"public static final class %s \{(.*?)\n    \}" % rtype, generated, re.S).group(1))
        head = "    public static final class %s {\n" % rtype
        if m and head in text:
            text = text.replace(head, head + "        public static final int %s = %s;\n" % (rname, hex(swap_id(int(m.group(1), 16)))), 1)
    out = os.path.join(BUILD, "generated-sources", "r", GIVEN_R[0][len("src/main/java/"):])
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, "w", encoding="utf-8").write(text)


def lstar_styleables(res_dirs):
    found = set()
    for res in res_dirs:
        for root, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                    text = open(os.path.join(root, f), encoding="utf-8").read()
                    for m in re.finditer(r'<declare-styleable name="([^"]+)">((?:(?!</declare-styleable>).)*)</declare-styleable>', text, re.S):
                        if 'name="android:lStar"' in m.group(2):
                            found.add(m.group(1).replace(".", "_"))
    return found


def main():
    shutil.rmtree(WORK, ignore_errors=True)
    os.makedirs(WORK)
    libs = unpack_aars()
    lib_res = []
    for pkg, res, name in libs:
        if res:
            dst = os.path.join(WORK, "lib-res", name)
            fix_library_res(res, dst)
            lib_res.append(dst)
    app_res = copy_app_res()
    app_names = defined_names([app_res])
    write_public(app_res, [app_res] + lib_res)
    gen = os.path.join(WORK, "gen")
    os.makedirs(gen)
    packages = sorted({pkg for pkg, _, _ in libs if pkg and pkg != APP_PKG} | set(EXTRA_PKGS))
    apk = os.path.join(BUILD, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", app_res]
    for res in lib_res:
        cmd += ["-S", res]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--min-sdk-version", "21", "--target-sdk-version", "34",
            "--extra-packages", ":".join(packages), "-J", gen, "-F", apk]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    patch_apk(apk)
    r_out = os.path.join(BUILD, "generated-sources", "r")
    shutil.rmtree(r_out, ignore_errors=True)
    lstar = lstar_styleables([os.path.join(WORK, "aars", n, "res") for _, r, n in libs if r])
    for root, _, files in os.walk(gen):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), gen)
            if rel == APP_PKG.replace(".", "/") + "/R.java":
                add_app_names(os.path.join(root, f), app_names)
                continue
            dst = os.path.join(r_out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy(os.path.join(root, f), dst)
            patch_r_java(dst, lstar)
    config = os.path.join(BUILD, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (os.path.join(BASE, "src/main/AndroidManifest.xml"), apk, APP_PKG))


if __name__ == "__main__":
    main()
