#!/usr/bin/env python3
"""Links the sources that the build compiles into TARGET/app-src: every file under SRC except
those named in README.md's list of files left out (lines "- `src/main/java/...` ...")."""
import os
import re
import shutil

src, target, readme = os.environ['SRC'], os.environ['TARGET'], os.environ['README']
root = os.environ.get('ROOT') or os.path.dirname(os.path.abspath(readme))
left_out = {os.path.abspath(os.path.join(root, m)) for m in
            re.findall(r'^- `(src/main/java/[^`]+)`', open(readme).read(), re.M)}
out = os.path.join(target, 'app-src')
shutil.rmtree(out, ignore_errors=True)
count = 0
for d, _, names in os.walk(src):
    for n in names:
        p = os.path.abspath(os.path.join(d, n))
        if p in left_out or not n.endswith(('.java', '.kt')):
            continue
        dest = os.path.join(out, os.path.relpath(p, src))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(p, dest)
        count += 1
print(f'[select_sources] {count} sources compiled, {len(left_out)} left out (README.md)')
