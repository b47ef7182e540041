#!/usr/bin/env bash
# Quick compile check while the tree does not compile yet: runs aapt through Maven into the build
# folder ($1, default target), then javac over every source and prints the errors grouped by file.
set -u
cd "$(dirname "$0")/.."
dir=${1:-$(pwd)/target}
mvn -B -q generate-sources -Dbuild.dir="$dir" > "$dir.gen.log" 2>&1 || { cat "$dir.gen.log"; exit 1; }
mvn -B -q dependency:build-classpath -Dbuild.dir="$dir" -Dmdep.outputFile="$dir.cp" > /dev/null 2>&1
rm -rf "$dir.javac"; mkdir -p "$dir.javac"
find src/main/java stubs "$dir/generated-sources/r" -name '*.java' 2>/dev/null > "$dir.srcs"
javac -nowarn -Xmaxerrs 100000 -proc:none -d "$dir.javac" -cp "$(cat "$dir.cp"):$dir/classes" @"$dir.srcs" > "$dir.javac.log" 2>&1
echo "errors: $(grep -c 'error:' "$dir.javac.log")  (full log: $dir.javac.log)"
