#!/usr/bin/env python3
"""Rewrites not-compiling.txt to the files that don't compile yet: compiles everything, puts each file
with an error on the list, and again until the build passes. Usage: build/shrink-list.py [mvn args]"""
import re, subprocess, sys, pathlib
root = pathlib.Path(__file__).resolve().parent.parent
lst = root / "not-compiling.txt"
src = re.compile(r"target[^/]*/src-main/(src_main_java|stubs)/([^:\s]+\.(?:kt|java))")
listed = set()
while True:
    lst.write_text("".join(f + "\n" for f in sorted(listed)))
    r = subprocess.run(["mvn", "-q", "compile", *sys.argv[1:]], cwd=root, capture_output=True, text=True)
    bad = set()
    for line in (r.stdout + r.stderr).splitlines():
        if "ERROR" in line or line.startswith("e: "):
            m = src.search(line)
            if m: bad.add(("src/main/java/" if m.group(1) == "src_main_java" else "stubs/") + m.group(2))
    print(f"{len(listed)} listed, {len(bad)} more with errors", flush=True)
    if r.returncode == 0: break
    if not bad - listed: sys.exit("the build fails outside the source files:\n" + (r.stdout + r.stderr)[-3000:])
    listed |= bad
