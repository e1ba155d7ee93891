#!/usr/bin/env python3
"""Recomputes the compiler excludes of each module: the files javac cannot compile yet.

Run from the project's root after a change that lets more files compile: python3 tools/excludes.py
Each module's sources are compiled with javac against the external jars (from Maven) and the
classes of the modules it depends on; every file with an error is left out and the rest compiled
again, until what is left compiles. The list goes between the excludes markers of the module's pom.
"""
import os
import re
import shutil
import subprocess
import sys
import tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
# Modules in build order after those under stubs/; each artifactId maps to its folder.
ORDER = ["host", "usercenter", "journey"]
# Files that stay out for good (a second copy of a class built elsewhere).
ALWAYS_OUT = {"usercenter": ["com/velralio/framework/trip/R.java"]}
ERROR = re.compile(r"^(/.*?\.java):\d+: error:", re.M)


def module_dirs():
    """{artifactId: folder} of the reactor's modules that hold Java sources."""
    out = {}
    for dirpath, dirnames, files in os.walk(ROOT):
        dirnames[:] = [d for d in dirnames if d not in ("target", ".git", "src")]
        if "pom.xml" in files and dirpath != ROOT:
            pom = open(os.path.join(dirpath, "pom.xml"), encoding="utf-8").read()
            pom = re.sub(r"<parent>.*?</parent>", "", pom, flags=re.S)
            out[re.search(r"<artifactId>(.*?)</artifactId>", pom).group(1)] = dirpath
    return out


def external_classpath(folder):
    cp = os.path.join(tempfile.mkdtemp(), "cp.txt")
    # Maven is asked with the project's own modules left out of the pom (javac gets their classes
    # from their output), so none of them needs to be installed for the rest to resolve.
    pom = open(os.path.join(folder, "pom.xml"), encoding="utf-8").read()
    pom = re.sub(r"\s*<dependency><groupId>com\.velralio</groupId>.*?</dependency>", "", pom)
    tmp = os.path.join(folder, ".excludes-pom.xml")
    open(tmp, "w", encoding="utf-8").write(pom)
    try:
        subprocess.run(["mvn", "-q", "-o", "-f", tmp, "dependency:build-classpath", "-Dmdep.excludeGroupIds=com.velralio",
                        "-Dmdep.outputFile=" + cp, "-Dmdep.includeScope=compile"], cwd=folder, check=False,
                       stdout=subprocess.DEVNULL)
    finally:
        os.remove(tmp)
    if not os.path.exists(cp):
        return []
    return [p for p in open(cp).read().strip().split(os.pathsep) if p]


def compile_module(folder, deps_out, cp_jars):
    src = os.path.join(folder, "src", "main", "java")
    rel = ALWAYS_OUT.get(os.path.basename(folder), [])
    files = sorted(os.path.relpath(os.path.join(d, f), src)
                   for d, _, fs in os.walk(src) for f in fs if f.endswith(".java"))
    files = [f for f in files if f not in rel]
    out = tempfile.mkdtemp()
    excluded = set()
    while True:
        shutil.rmtree(out)
        os.makedirs(out)
        todo = [os.path.join(src, f) for f in files if f not in excluded]
        args = ["javac", "-nowarn", "-Xmaxerrs", "100000", "-XDshould-stop.ifError=FLOW",
                "-encoding", "UTF-8", "-proc:none", "-d", out,
                "-cp", os.pathsep.join(deps_out + cp_jars)]
        argfile = os.path.join(out, "..", os.path.basename(out) + ".args")
        with open(argfile, "w") as fh:
            fh.write("\n".join(todo))
        res = subprocess.run(args + ["@" + argfile], capture_output=True, text=True)
        bad = {os.path.relpath(p, src) for p in ERROR.findall(res.stdout + res.stderr)}
        if res.returncode == 0 or not bad:
            if res.returncode != 0:
                sys.exit(res.stdout + res.stderr)
            return out, sorted(excluded)
        excluded |= bad


def write_excludes(folder, excluded):
    pom_path = os.path.join(folder, "pom.xml")
    pom = open(pom_path, encoding="utf-8").read()
    keep = ALWAYS_OUT.get(os.path.basename(folder), []) + excluded
    lines = "".join("            <exclude>%s</exclude>\n" % f for f in keep)
    pom = re.sub(r"(<!-- excludes:begin -->\n).*(<!-- excludes:end -->)",
                 lambda m: m.group(1) + lines + "            " + m.group(2), pom, count=1, flags=re.S)
    open(pom_path, "w", encoding="utf-8").write(pom)


def main():
    dirs = module_dirs()
    outs = {}
    # stubs/ (outside code) first, then ORDER, then the rest.
    for folder in sorted(dirs.values(), key=lambda d: (not os.path.relpath(d, ROOT).startswith("stubs" + os.sep),
                         os.path.basename(d) not in ORDER,
                         ORDER.index(os.path.basename(d)) if os.path.basename(d) in ORDER else 0)):
        if not os.path.isdir(os.path.join(folder, "src", "main", "java")):
            continue
        pom = open(os.path.join(folder, "pom.xml"), encoding="utf-8").read()
        if re.match(r"\d{3}_plugin$", os.path.basename(folder)):
            continue  # a wrapper module builds whole, after its plugin
        wanted = re.findall(r"<groupId>com\.velralio</groupId><artifactId>(.*?)</artifactId>", pom)
        deps_out = [outs[a] for a in wanted if a in outs]
        jars = external_classpath(folder) or external_classpath(dirs["host"])
        out, excluded = compile_module(folder, deps_out, jars)
        art = [a for a, d in dirs.items() if d == folder][0]
        outs[art] = out
        write_excludes(folder, excluded)
        print("%s: %d files out" % (os.path.relpath(folder, ROOT), len(excluded)))


if __name__ == "__main__":
    main()
