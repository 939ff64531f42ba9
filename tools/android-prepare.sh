#!/usr/bin/env bash
# Prepares the Android side of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpacks the AARs and puts their classes on the class path (target/classes, target/test-classes);
#  2. rewrites aapt2-only syntax in the libraries' res so that Debian's aapt 1 reads it;
#  3. writes framework-ext.apk: the public framework resources newer than API 29, with their SDK 35 ids;
#  4. stages the app's res (res/navigation -> res/xml), declares every @id, merges the manifests;
#  5. runs aapt: R.java for the app and every library package, and target/resources.ap_;
#  6. compiles R into target/classes, writes the R stamp sources and Robolectric's test_config.
# Env: BASEDIR TARGET AAPT FRAMEWORK_RES FRAMEWORK_EXT APP_PACKAGE ANDROID_ALL_JAR
set -euo pipefail
B=$BASEDIR
T=$TARGET
mkdir -p "$T/classes" "$T/test-classes"

stamp_of() { cat "$@" 2>/dev/null | md5sum | cut -d' ' -f1; }

# The AARs in pom order (dependents first): artifactId-version of every <type>aar</type> dependency.
aar_order() {
  awk '/<dependency>/{a="";v="";t=""} /<exclusion>/{next} /<artifactId>/{gsub(/.*<artifactId>|<\/artifactId>.*/,"");a=$0}
       /<version>/{gsub(/.*<version>|<\/version>.*/,"");v=$0} /<type>aar<\/type>/{t=1}
       /<\/dependency>/{if(t)print a"-"v}' "$B/pom.xml"
}

# ---- 1. AARs -------------------------------------------------------------------------------------
S1=$(stamp_of "$B/pom.xml" "$0")
if [ "$(cat "$T/.stamp-aars" 2>/dev/null)" != "$S1" ]; then
  rm -rf "$T/aars"
  for scope in main test; do
    out=$T/classes; [ $scope = test ] && out=$T/test-classes
    for f in "$T/aar-files/$scope"/*.aar; do
      [ -e "$f" ] || continue
      d=$T/aars/$(basename "$f" .aar)
      mkdir -p "$d"
      unzip -qo "$f" -d "$d"
      [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true; }
      # Kotlin finds a library's top-level functions (lifecycle's repeatOnLifecycle...) through its module file
      [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; }
      for j in "$d"/libs/*.jar; do [ -e "$j" ] && { unzip -qo "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || true; }; done
      # 2. lossless aapt2 -> aapt1 rewrites
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="\1"/>#g' \
          -e 's#<attr name="(android:[^"]+)" format="[^"]*"\s*/>#<attr name="\1"/>#g' \
          -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
      fi
    done
  done
  # macros (material >= 1.9): inline every @macro/NAME, then drop the definitions
  { grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$T/aars"/*/res 2>/dev/null || true; } \
    | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1 \2#' | sort -u > "$T/macros.txt"
  if [ -s "$T/macros.txt" ]; then
    expr=()
    while read -r name body; do expr+=(-e "s#@macro/$name\"#$body\"#g" -e "s#@macro/$name<#$body<#g"); done < "$T/macros.txt"
    { grep -rlE '@macro/|<macro ' "$T/aars"/*/res || true; } | while read -r f; do
      sed -i -E "${expr[@]}" -e 's#\s*<macro name="[^"]+">[^<]*</macro>##g' "$f"
    done
  fi
  echo "$S1" > "$T/.stamp-aars"
fi

# ---- 3. framework-ext.apk ------------------------------------------------------------------------
EXT_ARGS=()
if [ "$FRAMEWORK_EXT" = true ]; then
  if [ ! -f "$T/framework-ext.apk" ] || [ "$T/framework-ext.apk" -ot "$0" ]; then
    x=$T/framework-ext; rm -rf "$x"; mkdir -p "$x/res/values"
    "$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null \
      | sed -nE 's#^\s*spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+): flags=0x4.*#\1/\2#p' | sort -u > "$x/old.txt"
    {
      echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      for type in attr color dimen drawable id string integer bool; do
        javap -constants -classpath "$ANDROID_ALL_JAR" "android.R\$$type" \
          | sed -nE 's#.*public static final int ([A-Za-z0-9_]+) = (-?[0-9]+);#\1 \2#p' \
          | while read -r name id; do
            grep -qx "$type/$name" "$x/old.txt" && continue
            case $type in
              attr) echo "<attr name=\"$name\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>";;
              color) echo "<color name=\"$name\">#ff000000</color>";;
              dimen) echo "<dimen name=\"$name\">0dp</dimen>";;
              drawable) echo "<drawable name=\"$name\">#00000000</drawable>";;
              id) echo "<item type=\"id\" name=\"$name\"/>";;
              string) echo "<string name=\"$name\">$name</string>";;
              integer) echo "<integer name=\"$name\">0</integer>";;
              bool) echo "<bool name=\"$name\">false</bool>";;
            esac
            printf '<public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$name" "$id"
          done
      done
      echo '</resources>'
    } > "$x/res/values/public.xml"
    printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$x/AndroidManifest.xml"
    "$AAPT" package -f -x -M "$x/AndroidManifest.xml" -S "$x/res" -F "$T/framework-ext.apk" 2>&1 \
      | { grep -v 'ResourceType W' || true; }
  fi
  EXT_ARGS=(-I "$T/framework-ext.apk")
fi

# ---- 4./5./6. app res, ids, manifest, aapt, R ----------------------------------------------------
RES_FILES=$(find "$B/src/main/res" "$B/src/main/assets" -type f 2>/dev/null | sort || true)
S2=$({ echo "$S1 $RES_FILES"; cat "$B/src/main/AndroidManifest.xml" "$B/tools/MergeManifests.java" $RES_FILES; } | md5sum | cut -d' ' -f1)
if [ "$(cat "$T/.stamp-res" 2>/dev/null)" != "$S2" ] || [ ! -f "$T/resources.ap_" ]; then
  rm -rf "$T/res-app" "$T/res-ids" "$T/generated-sources/r"
  mkdir -p "$T/res-app" "$T/res-ids/values" "$T/generated-sources/r"
  [ -d "$B/src/main/res" ] && cp -r "$B/src/main/res/." "$T/res-app/"
  for n in "$T/res-app"/navigation*; do
    [ -d "$n" ] || continue
    mkdir -p "$T/res-app/xml${n##*/navigation}"; mv "$n"/* "$T/res-app/xml${n##*/navigation}/"; rmdir "$n"
  done
  find "$T/res-app" -name '*.xml' -print0 | xargs -0 -r sed -i 's#@navigation/#@xml/#g'

  mapfile -t LIBS < <(aar_order)
  RES=(); PKGS=(); MANIFESTS=()
  for l in "${LIBS[@]}"; do
    d=$T/aars/$l
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    [ -f "$d/AndroidManifest.xml" ] && MANIFESTS+=("$d/AndroidManifest.xml")
    if [ -s "$d/R.txt" ]; then
      PKGS+=("$(sed -nE 's#.*package="([^"]+)".*#\1#p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    { grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$T/res-app" "${RES[@]/#-S/}" 2>/dev/null || true; } \
      | sed -E 's#@\+?id/##' | sort -u | sed -E 's#(.*)#<item type="id" name="\1"/>#'
    echo '</resources>'
  } > "$T/res-ids/values/ids.xml"

  java "$B/tools/MergeManifests.java" "$T/AndroidManifest.xml" "$B/src/main/AndroidManifest.xml" "${MANIFESTS[@]}"
  ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
  XP=$(IFS=:; echo "${PKGS[*]}" | tr ':' '\n' | grep -vx "$APP_PACKAGE" | sort -u | paste -sd:)
  "$AAPT" package -f -m --auto-add-overlay -M "$T/AndroidManifest.xml" \
    "${EXT_ARGS[@]}" -I "$FRAMEWORK_RES" -S "$T/res-app" "${RES[@]}" -S "$T/res-ids" "${ASSETS[@]}" \
    --extra-packages "$XP" -J "$T/generated-sources/r" -F "$T/resources.ap_" 2>&1 \
    | { grep -v 'ResourceType W' || true; }
  [ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
  app_r=$T/generated-sources/r/${APP_PACKAGE//.//}/R.java
  # R.navigation: the navigation graphs went to res/xml, so they take R.xml's ids.
  python3 - "$app_r" <<'EOF'
import re, sys
p = sys.argv[1]; s = open(p).read()
m = re.search(r'    public static final class xml \{.*?\n    \}\n', s, re.S)
if m and 'class navigation {' not in s:
    s = s[:m.end()] + m.group(0).replace('class xml', 'class navigation') + s[m.end():]
    open(p, 'w').write(s)
EOF
  find "$T/generated-sources/r" -name R.java > "$T/r-files.txt"
  javac --release 17 -implicit:none -nowarn -d "$T/classes" @"$T/r-files.txt"
  h=$(md5sum "$app_r" | cut -d' ' -f1)
  for s in generated-sources generated-test-sources; do
    mkdir -p "$T/$s/r-stamp/rstamp"
    n=RStamp_; [ $s = generated-test-sources ] && n=RStampTest_
    printf 'package rstamp;\n/** The hash of the app R.java: a change of ids recompiles the sources. */\nfinal class %s { static final String HASH = "%s"; }\n' "$n" "$h" > "$T/$s/r-stamp/rstamp/$n.java"
  done
  mkdir -p "$T/test-classes/com/android/tools"
  printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    "$T/AndroidManifest.xml" "$T/resources.ap_" "$APP_PACKAGE" > "$T/test-classes/com/android/tools/test_config.properties"
  echo "$S2" > "$T/.stamp-res"
fi
