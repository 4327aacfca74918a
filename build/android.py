#!/usr/bin/env python3
"""Android build step run by Maven (generate-sources): unpacks the AARs that Maven copied into BUILD/aars onto
the class path (BUILD/classes), rewrites their resources into forms aapt v1 reads, links the app's resources with
Debian's aapt against framework-res.apk into BUILD/app-resources.ap_, and writes com.galrifen.game.R plus one R
class per library package (ids taken from the linked table). Skips the work when no input changed."""
import glob, os, re, shutil, subprocess, sys, zipfile
from xml.dom import minidom

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
BUILD = os.path.abspath(sys.argv[1])
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP_RES = os.path.join(ROOT, "src/main/res")
ASSETS = os.path.join(ROOT, "src/main/assets")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
AAR_DIR = os.path.join(BUILD, "aars")
LIB_RES = os.path.join(BUILD, "lib-res")
GEN = os.path.join(BUILD, "generated-sources/r")
CLASSES = os.path.join(BUILD, "classes")
STAMP = os.path.join(BUILD, "android.stamp")


def newest(paths):
    t = 0
    for p in paths:
        for dirpath, _, files in os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            for f in files:
                fp = os.path.join(dirpath, f)
                if os.path.exists(fp):
                    t = max(t, os.path.getmtime(fp))
    return t


def unpack_aars():
    """Class jars onto the class path; res, R.txt and the package name of each AAR kept for linking."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(AAR_DIR, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for j in jars:
                with z.open(j) as jf, zipfile.ZipFile(jf) as inner:
                    for n in inner.namelist():
                        if not n.endswith("/") and not n.startswith("META-INF/versions/"):
                            inner.extract(n, CLASSES)
            package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
            rtxt = z.read("R.txt").decode() if "R.txt" in z.namelist() else ""
            res = os.path.join(LIB_RES, name)
            shutil.rmtree(res, ignore_errors=True)
            members = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
            for n in members:
                folder = n.split("/")[1]
                if api_level(folder) >= 30:
                    continue
                z.extract(n, os.path.join(LIB_RES, name + "-tmp"))
            if members:
                shutil.move(os.path.join(LIB_RES, name + "-tmp", "res"), res)
            shutil.rmtree(os.path.join(LIB_RES, name + "-tmp"), ignore_errors=True)
        libs.append((name, package, rtxt, res if members else None))
    return libs


def api_level(folder):
    m = re.search(r"-v(\d+)(?:$|-)", folder)
    return int(m.group(1)) if m else 0


def rewrite_res(res):
    """aapt2-only forms into aapt v1 forms."""
    macros = {}
    for f in glob.glob(os.path.join(res, "values*/*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
    for f in glob.glob(os.path.join(res, "*/*.xml")):
        text = open(f, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        for _ in range(3):
            new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>',
                     r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        new = re.sub(r'<attr format="[^"]+" name="(android:translation[XYZ])"', r'<attr name="\1"', new)
        if "/layout" in f:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(f, "w", encoding="utf-8").write(new)
        if "aapt:attr" in new:
            extract_inline(f)


def extract_inline(path):
    """Moves each inline <aapt:attr name="x"> resource into a file of its own and points the attribute at it."""
    doc = minidom.parse(path)
    base = os.path.splitext(os.path.basename(path))[0]
    res = os.path.dirname(os.path.dirname(path))
    count = 0
    for node in list(doc.getElementsByTagName("aapt:attr")):
        child = [c for c in node.childNodes if c.nodeType == c.ELEMENT_NODE][0]
        folder = "drawable" if child.tagName in ("vector", "animated-vector", "shape", "selector") else "animator"
        if child.tagName in ("objectAnimator", "set", "animator") and "interpolator" in node.getAttribute("name"):
            folder = "interpolator"
        name = "%s__%d" % (base, count)
        count += 1
        for attr in ("xmlns:android", "xmlns:aapt"):
            child.setAttribute(attr, doc.documentElement.getAttribute(attr) or
                               "http://schemas.android.com/apk/res/android")
        os.makedirs(os.path.join(res, folder), exist_ok=True)
        with open(os.path.join(res, folder, name + ".xml"), "w", encoding="utf-8") as out:
            out.write('<?xml version="1.0" encoding="utf-8"?>\n' + child.toxml())
        node.parentNode.setAttribute(node.getAttribute("name"), "@%s/%s" % (folder, name))
        node.parentNode.removeChild(node)
    with open(path, "w", encoding="utf-8") as out:
        out.write(doc.toxml())


def link(libs):
    os.makedirs(GEN, exist_ok=True)
    os.makedirs(APP_RES, exist_ok=True) if not os.path.isdir(APP_RES) else None
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--output-text-symbols", BUILD, "-M", MANIFEST, "-S", APP_RES]
    for _, _, _, res in libs:
        if res:
            cmd += ["-S", res]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    cmd += ["-I", FRAMEWORK, "-J", GEN, "-F", os.path.join(BUILD, "app-resources.ap_")]
    subprocess.run(cmd, check=True)


def library_r(libs):
    """One R class per library package with the linked table's ids, for the names in that AAR's R.txt."""
    linked = {}
    for line in open(os.path.join(BUILD, "R.txt"), encoding="utf-8"):
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        linked[(typ, name)] = (kind, value)
    packages = {}
    for _, package, rtxt, _ in libs:
        entries = packages.setdefault(package, {})
        for line in rtxt.splitlines():
            parts = line.split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in linked:
                entries[(parts[1], parts[2])] = linked[(parts[1], parts[2])]
    for package, entries in packages.items():
        if package == "com.galrifen.game" or not entries:
            continue
        types = {}
        for (typ, name), (kind, value) in sorted(entries.items()):
            types.setdefault(typ, []).append("    public static %s %s = %s;" % (kind, name, value))
        body = "\n".join("  public static final class %s {\n%s\n  }" % (t, "\n".join(v)) for t, v in types.items())
        folder = os.path.join(GEN, package.replace(".", "/"))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as out:
            out.write("package %s;\n\npublic final class R {\n%s\n}\n" % (package, body))


def main():
    inputs = [AAR_DIR, APP_RES, ASSETS, MANIFEST, os.path.abspath(__file__)]
    if os.path.exists(STAMP) and os.path.getmtime(STAMP) >= newest(inputs):
        return
    libs = unpack_aars()
    for _, _, _, res in libs:
        if res:
            rewrite_res(res)
    link(libs)
    library_r(libs)
    open(STAMP, "w").close()


main()
