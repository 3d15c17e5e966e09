#!/bin/bash
# Usage: tools/dev/check.sh [src/main/java/path ...]   (after tools/dev/setup.sh)
# Compiles the files the build compiles now (README.md's left-out list excluded) plus the given
# left-out files, in a private temp dir, and prints the compiler errors (Kotlin, then javac).
set -u
W=$(mktemp -d /tmp/check.XXXX)
cd /work/main
python3 - "$W" "$@" <<'PY'
import re,sys
w=sys.argv[1]; extra=set(sys.argv[2:])
lines=[l for l in open('README.md').read().split('\n') if not any(('`'+e+'`') in l or (e.endswith('/') and ('`'+e) in l) for e in extra)]
open(w+'/README.md','w').write('\n'.join(lines))
PY
SRC=src/main/java TARGET=$W README=$W/README.md ROOT=/work/main python3 tools/select_sources.py >/dev/null
# untracked (new, uncommitted) files of other helpers are left out unless named
for f in $(git ls-files --others --exclude-standard src/main/java); do
  case " $* " in *" $f "*) ;; *) rm -f "$W/app-src/${f#src/main/java/}";; esac
done
CP=$(cat /tmp/fast/fullcp.txt)
M2=/root/.m2/repository/org/jetbrains/kotlin
find $W/app-src /work/main/target/generated-sources/aapt /work/main/stubs/billing /work/main/stubs/mux /work/main/stubs/exocast /work/main/stubs/firebase -name "*.java" -o -name "*.kt" > $W/all.txt
mkdir -p $W/kout $W/jout
java -Xmx4g -cp $(cat /tmp/fast/kc.txt) org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d $W/kout -cp "$CP" -no-stdlib -no-reflect -jvm-target 17 \
  -Xplugin=$M2/kotlin-compose-compiler-plugin-embeddable/2.2.21/kotlin-compose-compiler-plugin-embeddable-2.2.21.jar \
  -Xplugin=$M2/kotlin-serialization-compiler-plugin-embeddable/2.2.21/kotlin-serialization-compiler-plugin-embeddable-2.2.21.jar \
  @$W/all.txt 2>&1 | grep -v "^warning" | sed "s|$W/app-src/|src/main/java/|g" | grep -A3 "error:" | head -150
find $W/app-src /work/main/target/generated-sources/aapt /work/main/stubs/billing /work/main/stubs/mux /work/main/stubs/exocast /work/main/stubs/firebase -name "*.java" > $W/j.txt
javac -nowarn -Xmaxerrs 300 -proc:none --release 17 -d $W/jout -cp "$CP:$W/kout" @$W/j.txt 2>&1 | sed "s|$W/app-src/|src/main/java/|g" | grep -v "^Note:" | head -300
rm -rf $W
