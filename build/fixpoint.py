"""Which files stay out of the build: the files that fail to compile, and every file that reaches one of them.
The reference graph of src/main/java (Kotlin + Java) is taken by names (declarations, imports, same package):
an over-approximation. Usage: fixpoint.py SRC_ROOT ERRFILES OUT
 ERRFILES: paths (relative to SRC_ROOT) of the files that fail in a full-tree compile (nothing left out);
 OUT: those files and every file that references them, transitively. A compile with OUT left out may
 show new failures (references the names missed): add them to ERRFILES and run again until it is clean."""
import os, re, sys, collections
root, errfile, out = sys.argv[1:4]
files = []
for d, _, fs in os.walk(root):
    for f in fs:
        if f.endswith(('.kt', '.java')) and not re.search(r'\.\d\.kt$', f):
            files.append(os.path.relpath(os.path.join(d, f), root))
pkg_re = re.compile(r'^\s*package\s+([\w.]+)', re.M)
imp_re = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)(?:\.\*)?', re.M)
kt_decl = re.compile(r'^(?:@[\w.()", =]+\s+)*(?:(?:public|internal|private|protected|open|abstract|sealed|data|inline|value|enum|annotation|inner|fun|expect|actual|const|lateinit|override|infix|operator|suspend|tailrec)\s+)*(?:class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)', re.M)
java_decl = re.compile(r'^(?:public\s+|final\s+|abstract\s+)*(?:class|interface|enum|@interface)\s+(\w+)', re.M)
word = re.compile(r'[A-Za-z_]\w*')
info = {}
decl_by_name = collections.defaultdict(set)  # simple name -> files (top-level decls + nested class names)
for f in files:
    text = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
    pm = pkg_re.search(text); pkg = pm.group(1) if pm else ''
    imports = imp_re.findall(text)
    if f.endswith('.kt'):
        names = set(kt_decl.findall(text))
    else:
        names = set(java_decl.findall(text)) | {os.path.basename(f)[:-5]}
    names.add(os.path.basename(f).rsplit('.', 1)[0].split('.')[0])
    words = set(word.findall(text))
    info[f] = (pkg, imports, names, words)
    for n in names:
        decl_by_name[n].add(f)
# edges: f -> g when f uses a name declared in g and (same package, or imports g's pkg.name / pkg.*)
rev = collections.defaultdict(set)
for f, (pkg, imports, names, words) in info.items():
    imp_names = {}
    star = set()
    for i in imports:
        imp_names[i.rsplit('.', 1)[-1]] = i.rsplit('.', 1)[0]
        star.add(i)  # could be package.* or class
    for w in words:
        if w not in decl_by_name: continue
        for g in decl_by_name[w]:
            if g == f: continue
            gp = info[g][0]
            if w in imp_names:  # an explicit import names where the word comes from
                if imp_names[w] == gp: rev[g].add(f)
                continue
            if gp == pkg or gp in star:
                rev[g].add(f)
bad = set(l.strip() for l in open(errfile) if l.strip())
closure = set(bad)
stack = list(closure)
while stack:
    g = stack.pop()
    for f in rev[g]:
        if f not in closure:
            closure.add(f); stack.append(f)
with open(out, 'w') as o:
    for f in sorted(closure): o.write(f + '\n')
print(len(bad), 'bad ->', len(closure), 'left out of', len(files))
