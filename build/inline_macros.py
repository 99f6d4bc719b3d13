"""Inlines <macro> resources (which Debian's aapt2 can't read) into the files that use them."""
import os, re, sys

res = sys.argv[1]
files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
macros = {}
for path in files:
    with open(path, encoding='utf-8') as f:
        text = f.read()
    for name, value in macro.findall(text):
        macros[name] = value.strip()
if macros:
    for path in files:
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = macro.sub('', text)
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)
