#!/usr/bin/env bash
# Starts the server stand-in, then the app under Robolectric from its launcher activity; the PNGs of
# what it shows land in target/screens/.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
python3 stubs/server/app_server.py --port 8089 > target/app-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 50); do (echo > /dev/tcp/127.0.0.1/8089) 2>/dev/null && break; sleep 0.1; done
mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
ls target/screens
