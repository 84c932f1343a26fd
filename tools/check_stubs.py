#!/usr/bin/env python3
"""check_stubs.py ROOT — which kept library classes call members that the stand-ins in stubs/java lack.

Run after `mvn compile`: python3 tools/check_stubs.py .

A stand-in replaces a library class of the same name in target/classes. Every library class kept
there (byte-identical to its AAR's copy) that refers to a member of a replaced class must find that
member in the stand-in (or its supertypes); else that call would fail at run time (NoSuchMethodError).
Prints each such reference, REACHABLE first: the referring class can be reached from the app's own
classes by class references (a coarse test, so a reachable class may still never make that call).
"""
import os, struct, sys, zipfile, glob, collections

ROOT = sys.argv[1]
CLASSES = os.path.join(ROOT, 'target/classes')
STUBS = os.path.join(ROOT, 'stubs/java')

def parse(data):
    if data[:4] != b'\xca\xfe\xba\xbe':
        return None
    off = 8
    n, = struct.unpack('>H', data[off:off+2]); off += 2
    cp = [None]*n
    i = 1
    while i < n:
        tag = data[off]
        if tag == 1:
            ln, = struct.unpack('>H', data[off+1:off+3]); cp[i] = ('utf8', data[off+3:off+3+ln].decode('utf8', 'replace')); off += 3+ln
        elif tag in (3, 4):
            off += 5
        elif tag in (5, 6):
            off += 9; i += 1
        elif tag == 7:
            cp[i] = ('class', struct.unpack('>H', data[off+1:off+3])[0]); off += 3
        elif tag == 8:
            off += 3
        elif tag in (9, 10, 11):
            c, nt = struct.unpack('>HH', data[off+1:off+5]); cp[i] = ({9:'field',10:'method',11:'imethod'}[tag], c, nt); off += 5
        elif tag == 12:
            nm, d = struct.unpack('>HH', data[off+1:off+5]); cp[i] = ('nt', nm, d); off += 5
        elif tag == 15:
            off += 4
        elif tag == 16:
            off += 3
        elif tag in (17, 18):
            off += 5
        elif tag in (19, 20):
            off += 3
        else:
            raise ValueError('tag %d' % tag)
        i += 1
    utf = lambda k: cp[k][1]
    cls = lambda k: utf(cp[k][1])
    acc, this, sup = struct.unpack('>HHH', data[off:off+6]); off += 6
    ni, = struct.unpack('>H', data[off:off+2]); off += 2
    ifaces = [cls(struct.unpack('>H', data[off+2*j:off+2*j+2])[0]) for j in range(ni)]; off += 2*ni
    members = set()
    for kind in ('f', 'm'):
        cnt, = struct.unpack('>H', data[off:off+2]); off += 2
        for _ in range(cnt):
            a, nm, d, ac = struct.unpack('>HHHH', data[off:off+8]); off += 8
            members.add((kind, utf(nm), utf(d)))
            for _ in range(ac):
                l, = struct.unpack('>I', data[off+2:off+6]); off += 6+l
    refs = set(); classrefs = set()
    for e in cp:
        if not e: continue
        if e[0] in ('field', 'method', 'imethod'):
            nt = cp[e[2]]
            refs.add(('f' if e[0] == 'field' else 'm', cls(e[1]), utf(nt[1]), utf(nt[2])))
        elif e[0] == 'class':
            classrefs.add(utf(e[1]))
    return dict(name=cls(this), sup=cls(sup) if sup else None, ifaces=ifaces, members=members, refs=refs, classrefs=classrefs)

# library originals (AAR classes.jar and libs/*.jar)
orig = {}
for jar in glob.glob(os.path.join(ROOT, 'target/aars/*/classes.jar')) + glob.glob(os.path.join(ROOT, 'target/aars/*/libs/*.jar')):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('.class'):
                orig[n[:-6]] = z.read(n)
# framework
fw = {}
aa = glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all*/**/*.jar'), recursive=True)
fwzip = zipfile.ZipFile(sorted(aa)[-1]) if aa else None

classes = {}
for dp, dn, fn in os.walk(CLASSES):
    for f in fn:
        if f.endswith('.class'):
            p = os.path.join(dp, f)
            classes[os.path.relpath(p, CLASSES)[:-6]] = open(p, 'rb').read()

stub_top = set()
for dp, dn, fn in os.walk(STUBS):
    for f in fn:
        if f.endswith('.java') or f.endswith('.kt'):
            stub_top.add(os.path.relpath(os.path.join(dp, f), STUBS).rsplit('.', 1)[0])
top = lambda n: n.split('$')[0]
stubs = {n for n in classes if (top(n) in stub_top or top(n)[:-2] in stub_top) and classes[n] != orig.get(n)}
kept = {n for n in classes if n in orig and classes[n] == orig[n]}
app = {n for n in classes if n not in orig and n not in stubs}

cache = {}
def info(n):
    if n in cache: return cache[n]
    d = classes.get(n)
    if d is None and fwzip is not None:
        try: d = fwzip.read(n + '.class')
        except KeyError: d = None
    cache[n] = parse(d) if d else None
    return cache[n]

OBJ = {('m','hashCode','()I'),('m','equals','(Ljava/lang/Object;)Z'),('m','toString','()Ljava/lang/String;'),('m','getClass','()Ljava/lang/Class;'),('m','clone','()Ljava/lang/Object;'),('m','notify','()V'),('m','notifyAll','()V'),('m','wait','()V'),('m','finalize','()V')}
def has(n, kind, name, desc, seen=None):
    if n is None: return False
    if n == 'java/lang/Object' or n.startswith('java/'):
        return (kind, name, desc) in OBJ or n.startswith('java/') and n != 'java/lang/Object'
    seen = seen or set()
    if n in seen: return False
    seen.add(n)
    i = info(n)
    if i is None: return True  # unknown: assume fine
    if (kind, name, desc) in i['members']: return True
    return has(i['sup'], kind, name, desc, seen) or any(has(x, kind, name, desc, seen) for x in i['ifaces'])

missing = collections.defaultdict(set)
for k in kept:
    i = info(k)
    for (kind, c, name, desc) in i['refs']:
        if c in stubs and not has(c, kind, name, desc):
            missing[k].add((c, name, desc))

# reachability over class references from the app's classes
graph = {}
for n in classes:
    i = info(n)
    graph[n] = {c for c in i['classrefs'] if c in classes} | {r[1] for r in i['refs'] if r[1] in classes}
reach = set(); todo = [n for n in app]
while todo:
    n = todo.pop()
    if n in reach: continue
    reach.add(n)
    todo.extend(graph.get(n, ()))
print('stand-in classes:', len(stubs))
for k in sorted(missing, key=lambda k: (k not in reach, k)):
    print(('REACHABLE   ' if k in reach else 'unreachable ') + k)
    for (c, name, desc) in sorted(missing[k]):
        print('      %s.%s%s' % (c, name, desc))
