#!/bin/bash
# Fast compile of the build's sources (README.md's left-out list applied): Kotlin, then javac unless
# "konly". Writes /tmp/fast/kerr.txt and /tmp/fast/jerr.txt. Needs tools/dev/setup.sh once.
cd ${ROOTDIR:-/work/main}
SRC=src/main/java TARGET=/tmp/fast README=${README:-README.md} ROOT=${ROOTDIR:-/work/main} python3 tools/select_sources.py
CP=$(cat /tmp/fast/fullcp.txt)
M2=/root/.m2/repository/org/jetbrains/kotlin
find /tmp/fast/app-src ${ROOTDIR:-/work/main}/target/generated-sources/aapt ${ROOTDIR:-/work/main}/stubs/billing ${ROOTDIR:-/work/main}/stubs/mux ${ROOTDIR:-/work/main}/stubs/exocast ${ROOTDIR:-/work/main}/stubs/firebase -name "*.java" -o -name "*.kt" > /tmp/fast/allfiles.txt
rm -rf /tmp/fast/kout /tmp/fast/jout; mkdir -p /tmp/fast/kout /tmp/fast/jout
java -Xmx6g -cp $(cat /tmp/fast/kc.txt) org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d /tmp/fast/kout -cp "$CP" -no-stdlib -no-reflect -jvm-target 17 \
  -Xplugin=$M2/kotlin-compose-compiler-plugin-embeddable/2.2.21/kotlin-compose-compiler-plugin-embeddable-2.2.21.jar \
  -Xplugin=$M2/kotlin-serialization-compiler-plugin-embeddable/2.2.21/kotlin-serialization-compiler-plugin-embeddable-2.2.21.jar \
  @/tmp/fast/allfiles.txt > /tmp/fast/kerr.txt 2>&1
echo "kotlin rc=$?"
grep -c "error:" /tmp/fast/kerr.txt
if [ "$1" != "konly" ]; then
find /tmp/fast/app-src ${ROOTDIR:-/work/main}/target/generated-sources/aapt ${ROOTDIR:-/work/main}/stubs/billing ${ROOTDIR:-/work/main}/stubs/mux ${ROOTDIR:-/work/main}/stubs/exocast ${ROOTDIR:-/work/main}/stubs/firebase -name "*.java" > /tmp/fast/jfiles.txt
javac -nowarn -Xmaxerrs 100000 -proc:none --release 17 -d /tmp/fast/jout -cp "$CP:/tmp/fast/kout" @/tmp/fast/jfiles.txt > /tmp/fast/jerr.txt 2>&1
echo "javac rc=$?"
grep -c "error:" /tmp/fast/jerr.txt
fi
