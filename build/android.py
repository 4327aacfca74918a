#!/usr/bin/env python3
"""Android build step run by Maven (generate-sources): unpacks the AARs that Maven copied into BUILD/aars onto
the class path (BUILD/classes), rewrites their resources into forms aapt v1 reads, links the app's resources with
Debian's aapt against framework-res.apk into BUILD/app-resources.ap_, and writes com.galrifen.game.R plus one R
class per library package (ids taken from the linked table). Skips the work when no input changed."""
import glob, os, re, shutil, struct, subprocess, sys, zipfile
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


# aapt v1 insists that attr is type 0x01, while the app's literal ids have anim at 0x01 and attr at 0x04
# (res/values/public.xml pins attrs at 0x7f01.... and anims at 0x7f04....). After linking, these two type bytes are
# swapped everywhere an id is stored: the table, every compiled XML file, R.java and R.txt.
TYPE_SWAP = {0x01: 0x04, 0x04: 0x01}
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # Res_value reference, attribute, dynamic reference, dynamic attribute


def swap_id(value):
    if value >> 24 == 0x7f and (value >> 16) & 0xff in TYPE_SWAP:
        return (value & 0xff00ffff) | (TYPE_SWAP[(value >> 16) & 0xff] << 16)
    return value


def swap_value(buf, at):
    """Res_value at `at`: size(2) res0(1) dataType(1) data(4)."""
    if buf[at + 3] in REF_TYPES:
        struct.pack_into("<I", buf, at + 4, swap_id(struct.unpack_from("<I", buf, at + 4)[0]))


def swap_xml(data):
    buf = bytearray(data)
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        typ, header, size = struct.unpack_from("<HHI", buf, pos)
        if typ == 0x0180:  # resource map
            for at in range(pos + header, pos + size, 4):
                struct.pack_into("<I", buf, at, swap_id(struct.unpack_from("<I", buf, at)[0]))
        elif typ == 0x0102:  # start element
            ext = pos + header
            start, attr_size, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                swap_value(buf, ext + start + i * attr_size + 12)
        elif typ == 0x0104:  # CDATA
            swap_value(buf, pos + header + 4)
        pos += size
    return bytes(buf)


def swap_table(data):
    buf = bytearray(data)
    out = bytearray(buf[:struct.unpack_from("<H", buf, 2)[0]])
    pos = len(out)
    while pos < len(buf):
        typ, header, size = struct.unpack_from("<HHI", buf, pos)
        chunk = bytearray(buf[pos:pos + size])
        if typ == 0x0200:
            chunk = swap_package(chunk)
        out += chunk
        pos += size
    struct.pack_into("<I", out, 4, len(out))
    return bytes(out)


def swap_package(pkg):
    header = struct.unpack_from("<H", pkg, 2)[0]
    type_strings = struct.unpack_from("<I", pkg, 268)[0]
    offsets = type_strings + struct.unpack_from("<H", pkg, type_strings + 2)[0]
    names = [struct.unpack_from("<I", pkg, offsets + 4 * i)[0] for i in range(4)]
    names[0], names[3] = names[3], names[0]
    for i, n in enumerate(names):
        struct.pack_into("<I", pkg, offsets + 4 * i, n)
    head, chunks, pos = pkg[:header], [], header
    while pos < len(pkg):
        typ, chunk_header, size = struct.unpack_from("<HHI", pkg, pos)
        chunk = bytearray(pkg[pos:pos + size])
        pos += size
        if typ in (0x0201, 0x0202):
            chunk[8] = TYPE_SWAP.get(chunk[8], chunk[8])
        if typ == 0x0201:
            swap_entries(chunk, chunk_header)
        if typ in (0x0201, 0x0202):
            chunks.append((chunk[8], len(chunks), chunk))
        else:
            head += chunk
    for _, _, chunk in sorted(chunks, key=lambda c: (c[0], c[1])):
        head += chunk
    struct.pack_into("<I", head, 4, len(head))
    return head


def swap_entries(chunk, header):
    count, start = struct.unpack_from("<II", chunk, 12)
    for i in range(count):
        offset = struct.unpack_from("<I", chunk, header + 4 * i)[0]
        if offset == 0xFFFFFFFF:
            continue
        at = start + offset
        size, flags = struct.unpack_from("<HH", chunk, at)
        if flags & 0x0001:  # map entry: parent, count, then (name, Res_value) pairs
            parent, items = struct.unpack_from("<II", chunk, at + 8)
            struct.pack_into("<I", chunk, at + 8, swap_id(parent))
            for j in range(items):
                item = at + size + 12 * j
                struct.pack_into("<I", chunk, item, swap_id(struct.unpack_from("<I", chunk, item)[0]))
                swap_value(chunk, item + 4)
        else:
            swap_value(chunk, at + size)


def swap_types():
    apk = os.path.join(BUILD, "app-resources.ap_")
    with zipfile.ZipFile(apk) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    with zipfile.ZipFile(apk + ".tmp", "w") as z:
        for info, data in entries:
            if info.filename == "resources.arsc":
                data = swap_table(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                data = swap_xml(data)
            z.writestr(info, data)
    os.replace(apk + ".tmp", apk)
    pattern = re.compile(r"0x7f0([14])([0-9a-f]{4})")
    for path in [os.path.join(BUILD, "R.txt"), os.path.join(GEN, "com/galrifen/game/R.java")]:
        text = open(path, encoding="utf-8").read()
        text = pattern.sub(lambda m: "0x7f0%s%s" % ("4" if m.group(1) == "1" else "1", m.group(2)), text)
        open(path, "w", encoding="utf-8").write(text)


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
    swap_types()
    library_r(libs)
    open(STAMP, "w").close()


main()
