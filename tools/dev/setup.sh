#!/bin/bash
# Prepares /tmp/fast for the fast compile loop (fast_build.sh, check.sh, left_out_fixpoint.py):
# the compile class path, the AAR classes and the Kotlin compiler's class path.
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -B -ntp -q clean generate-sources
mkdir -p /tmp/fast
rm -rf /tmp/fast/aar-classes && cp -r target/classes /tmp/fast/aar-classes
mvn -B -ntp -q dependency:build-classpath -Dmdep.outputFile=/tmp/fast/cp.txt -Dmdep.includeScope=compile
echo "$(tr ':' '\n' < /tmp/fast/cp.txt | grep -v '\.aar$' | paste -sd:):/tmp/fast/aar-classes" > /tmp/fast/fullcp.txt
mvn -B -ntp -q -f tools/dev/kotlinc-pom.xml dependency:build-classpath -Dmdep.outputFile=/tmp/fast/kc.txt
echo "ready: tools/dev/check.sh FILE..., python3 tools/dev/left_out_fixpoint.py"
