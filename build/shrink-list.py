#!/usr/bin/env python3
"""Rewrites not-compiling.txt to the files that don't compile yet: compiles everything (tests too), puts each
file with an error on the list, and again until the build passes. Usage: build/shrink-list.py [--keep] [mvn args]"""
import re, subprocess, sys, pathlib
root = pathlib.Path(__file__).resolve().parent.parent
lst = root / "not-compiling.txt"
src = re.compile(r"target[^/]*/src-(main|test)/([^:\s]+\.(?:kt|java))")
roots = {"main": ("src/main/java/", "stubs/"), "test": ("src/test/java/",)}
# --keep: start from the list as it is (faster; files on it that compile stay on it)
keep = "--keep" in sys.argv
args = [a for a in sys.argv[1:] if a != "--keep"]
listed = {l.strip() for l in lst.read_text().splitlines() if l.strip()} if keep else set()
while True:
    lst.write_text("".join(f + "\n" for f in sorted(listed)))
    r = subprocess.run(["mvn", "-q", "test-compile", *args], cwd=root, capture_output=True, text=True)
    bad = set()
    for line in (r.stdout + r.stderr).splitlines():
        if "ERROR" in line or line.startswith("e: "):
            m = src.search(line)
            if m: bad.update(d + m.group(2) for d in roots[m.group(1)] if (root / d / m.group(2)).exists())
    print(f"{len(listed)} listed, {len(bad - listed)} more with errors", flush=True)
    if r.returncode == 0: break
    if not bad - listed: sys.exit("the build fails outside the source files:\n" + (r.stdout + r.stderr)[-3000:])
    listed |= bad
