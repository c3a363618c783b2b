#!/usr/bin/env bash
# Lays the app's sources for the build: src/main/java less every path that out-of-build.txt names.
set -euo pipefail
base=$1; out=$2; cd "$base"
rm -rf "$out"; mkdir -p "$out"
cp -al src/main/java/. "$out"/
sed -e 's/#.*//' -e 's/[[:space:]]*$//' out-of-build.txt | while IFS= read -r p; do
  [ -n "$p" ] && rm -rf "$out/${p#src/main/java/}"
done
exit 0
