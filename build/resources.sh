#!/bin/bash
# Unpacks the AARs (their classes into target/classes) and makes R classes and the resource APK with aapt2.
# Run by the build (generate-sources) from the project's root.
set -euo pipefail
T=target
mkdir -p $T/aars $T/classes $T/flat $T/generated-sources/r
for aar in $T/aar-files/*.aar; do
  n=$(basename "$aar" .aar)
  d=$T/aars/$n
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ] || [ build/resources.sh -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qq -o "$j" -d $T/classes -x "META-INF/*" 2>/dev/null || [ $? = 11 ]
      # Kotlin finds a library's top-level functions (viewModelScope, ...) through its .kotlin_module
      unzip -qq -o "$j" "META-INF/*.kotlin_module" -d $T/classes 2>/dev/null || [ $? = 11 ]
    done
    if [ -d "$d/res" ]; then
      # Debian's aapt2 has no <macro>: inline each @macro/NAME with its value and drop the definitions
      python3 build/inline_macros.py "$d/res"
      aapt2 compile --dir "$d/res" -o $T/flat/$n.zip
    fi
  fi
done
apk=$T/resources.ap_
if [ -f $apk ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml $T/aars -newer $apk -print -quit 2>/dev/null)" ]; then
  echo "resources up to date"; exit 0
fi
links=() ; pkgs=""
for d in $T/aars/*/; do
  n=$(basename "$d")
  [ -f $T/flat/$n.zip ] && links+=(-R $T/flat/$n.zip)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
rm -f $T/flat/app.zip
aapt2 compile --dir src/main/res -o $T/flat/app.zip
app=com.welvalor.memorizewords:com.welvalor.wrongbook
for m in core main book camera mine pay recommend word login share; do app="$app:com.welvalor.wrongbook.$m"; done
# R ids are inlined into the classes that use them: a relink recompiles them all
rm -rf $T/generated-sources/r $T/maven-status; mkdir -p $T/generated-sources/r
aapt2 link -I $T/android-all/android-all-14.jar --manifest src/main/AndroidManifest.xml "${links[@]}" -R $T/flat/app.zip -A src/main/assets \
  --auto-add-overlay --java $T/generated-sources/r --extra-packages "${pkgs#:}:$app:com.loper7.date_time_picker:com.actor.myandroidframework" -o $apk
echo "resources linked"
