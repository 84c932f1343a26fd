#!/usr/bin/env python3
"""check_r.py R.txt R.java...  — every id in the checked-in R.java files must equal aapt's."""
import re, sys

TYPES = {"anim", "animator", "array", "attr", "bool", "color", "dimen", "drawable", "font", "fraction", "id",
         "integer", "interpolator", "layout", "menu", "mipmap", "navigation", "plurals", "raw", "string",
         "style", "styleable", "transition", "xml"}
table, arrays = {}, {}
for line in open(sys.argv[1]):
    parts = line.split(None, 3)
    if len(parts) == 4 and parts[0] == "int":
        table[(parts[1], parts[2])] = int(parts[3], 0)
    elif len(parts) == 4 and parts[0] == "int[]":
        arrays[parts[2]] = [int(v, 0) for v in re.findall(r"0x[0-9a-fA-F]+", parts[3])]

bad, missing, ok = [], [], 0
for path in sys.argv[2:]:
    typ = None
    text, pos = open(path, encoding="utf-8").read(), 0
    for line in text.splitlines(True):
        pos_line, pos = pos, pos + len(line)
        m = re.search(r"class\s+(\w+)\s*\{", line)
        if m and m.group(1) != "R":
            # nested classes that are no Android type (id_2, RouteOverviewViewIds, ...) hold ids
            typ = m.group(1) if m.group(1) in TYPES else "id"
            continue
        m = re.search(r"static\s+(?:final\s+)?int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}", text[pos_line:pos_line + 4000]) if "int[]" in line else None
        if m and typ == "styleable":
            # a styleable array that two R classes share is the same attrs in aapt's order: equal, or a prefix
            have, mine = arrays.get(m.group(1)), [int(v, 0) for v in re.findall(r"0x[0-9a-fA-F]+|\d+", m.group(2))]
            if have is None:
                missing.append("%s: styleable.%s" % (path, m.group(1)))
            elif have[:len(mine)] != mine:
                bad.append("%s: styleable.%s is not aapt's array" % (path, m.group(1)))
            else:
                ok += 1
        m = re.search(r"static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;", line)
        if m and typ:
            name, val = m.group(1), int(m.group(2), 0)
            have = table.get((typ, name))
            if have is None:
                missing.append("%s: %s.%s" % (path, typ, name))
            elif have != val:
                bad.append("%s: %s.%s is 0x%08x, aapt assigned 0x%08x" % (path, typ, name, val, have))
            else:
                ok += 1
print("check_r: %d ids agree, %d differ, %d not in the resource table" % (ok, len(bad), len(missing)))
for b in bad[:50]:
    print("  DIFFERS  " + b)
for b in missing[:50]:
    print("  MISSING  " + b)
sys.exit(1 if bad or missing else 0)
