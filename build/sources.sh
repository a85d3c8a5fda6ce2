#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources: copies the app's sources (src/main/java) and the stand-ins
# (stubs/java) into target/java, the one source root both compilers read, leaving out every file named in
# build/excluded.txt (the first commit's files that do not compile yet; the list only shrinks).
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/java && mkdir -p target/java
cp -r src/main/java/. target/java/
if [ -d stubs/java ]; then cp -r stubs/java/. target/java/; fi
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' build/excluded.txt | while read -r f; do
  [ -e "src/main/java/$f" ] || { echo "build/excluded.txt: no such file: $f" >&2; exit 1; }
  rm -f "target/java/$f"
done
