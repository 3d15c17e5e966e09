#!/bin/bash
# The start: the creator-site stand-in (stubs/creatorsite) and the app under Robolectric from the
# launcher intent; writes target/start/screen.png and target/start/start.log.
# Usage: bash tools/start.sh [URL] [key=value ...] [--activity=full.ClassName] [--data=URI]
#   URL        opened as a deep link (the launcher intent's "url" extra)
#   key=value  more string extras on the intent
set -e
cd "$(dirname "$0")/.."
URL= EXTRAS= ACTIVITY= DATA=
for a in "$@"; do
  case "$a" in
    --activity=*) ACTIVITY="${a#--activity=}";;
    --data=*) DATA="${a#--data=}";;
    *=*) EXTRAS="${EXTRAS:+$EXTRAS,}$a";;
    *) URL="$a";;
  esac
done
mvn -B -ntp -q test -Dtest=start.StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  "-Dwla.start.url=$URL" "-Dwla.start.extras=$EXTRAS" "-Dwla.start.activity=$ACTIVITY" "-Dwla.start.data=$DATA" \
  || { echo "start failed: see target/surefire-reports/start.StartApp.txt"; exit 1; }
cat target/start/start.log
