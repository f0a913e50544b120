#!/usr/bin/env bash
# Android resource step for the Maven build (called by maven-antrun-plugin in generate-sources).
#   - unzips every AAR that maven-dependency-plugin copied to target/aar/{main,test}/
#   - compiles app + library resources with Debian's aapt into one resource APK
#   - checks the hand-written app R.java against the ids aapt assigned
#   - generates the libraries' R classes (same ids) into target/android/r
#   - writes com/android/tools/test_config.properties for Robolectric
# usage: android-resources.sh <project.basedir> <project.build.directory>
set -euo pipefail
BASE=$1
T=$2
MANIFEST=${ANDROID_MANIFEST:-$BASE/src/main/AndroidManifest.xml}
RES=${ANDROID_RES:-$BASE/src/main/res}
ASSETS=${ANDROID_ASSETS:-$BASE/src/main/assets}
APP_R=${APP_R_JAVA:-$BASE/src/main/java/com/lannerix/app/elrozo/R.java}
MIN_SDK=${MIN_SDK:-26}
TARGET_SDK=${TARGET_SDK:-35}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}   # API 29

OUT=$T/android
rm -rf "$OUT"
mkdir -p "$OUT/r" "$OUT/aapt-r" "$OUT/assets" "$T/test-classes/com/android/tools"

# 1. unzip the AARs (only what we need)
for aar in $(find "$T/aar" -name '*.aar' | sort); do
  d=${aar%.aar}
  rm -rf "$d"; mkdir -p "$d"
  unzip -qq -o "$aar" classes.jar "libs/*" R.txt AndroidManifest.xml "res/*" "assets/*" -d "$d" 2>/dev/null || [ $? -eq 11 ]
done

# 2. make library resources digestible for aapt 1 (Android 10, framework API 29):
#    - aapt2-only <id name="x"/> tag -> <item type="id" name="x"/>
#    - drop resource dirs qualified for API 30+ (they reference framework resources API 29 lacks)
#    - drop single-line <attr name="android:x"/> / <item name="android:x"> for attrs API 29 lacks
aapt dump resources "$FW" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$OUT/framework-attrs.txt"
find "$T/aar" -type d -path '*/res/*' -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -prune -exec rm -rf {} +
find "$T/aar" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g'
grep -rhoE '(<attr|<item) name="android:[A-Za-z0-9_]+"' --include='*.xml' "$T/aar" | sed 's/.*android://; s/"//' | sort -u \
  | comm -23 - "$OUT/framework-attrs.txt" > "$OUT/unknown-attrs.txt" || true
for a in $(cat "$OUT/unknown-attrs.txt"); do
  echo "android-resources: dropping uses of android:$a (not in framework API 29)"
  find "$T/aar" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e "/<attr name=\"android:$a\"[^>]*\/>/d" -e "/<item name=\"android:$a\">.*<\/item>/d"
done

# 3. library res dirs
res_args=()
for d in $(find "$T/aar" -type d -name res | sort); do res_args+=(-S "$d"); done
# merged assets: app + libraries
[ -d "$ASSETS" ] && cp -r "$ASSETS/." "$OUT/assets/"
for a in $(find "$T/aar" -type d -name assets); do cp -r "$a/." "$OUT/assets/"; done

# 4. the manifest Robolectric and aapt see (library manifests are NOT merged):
#    + <uses-sdk> (Gradle normally injects it)
#    + androidx.activity.ComponentActivity, which createComposeRule() launches (ui-test-manifest's job)
cp "$MANIFEST" "$OUT/AndroidManifest.xml"
#    - attributes newer than framework API 29 (dataExtractionRules, localeConfig) are left out of aapt's copy
for a in $(grep -oE 'android:[A-Za-z]+=' "$MANIFEST" | sed 's/android://; s/=//' | sort -u | comm -23 - "$OUT/framework-attrs.txt"); do
  echo "android-resources: manifest attribute android:$a left out (not in framework API 29)"
  sed -i -E "s#[[:space:]]*android:$a=\"[^\"]*\"##" "$OUT/AndroidManifest.xml"
done
grep -q '<uses-sdk' "$OUT/AndroidManifest.xml" || sed -i \
  "0,/<application/s//<uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\" \/>\n    <application/" \
  "$OUT/AndroidManifest.xml"
grep -q '"androidx.activity.ComponentActivity"' "$OUT/AndroidManifest.xml" || sed -i \
  's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="true" />\n    </application>#' \
  "$OUT/AndroidManifest.xml"

# 5. one aapt run -> resource APK + R.txt with the final ids of every resource
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" -S "$RES" "${res_args[@]}" -A "$OUT/assets" \
  -I "$FW" -F "$OUT/resources.ap_" -J "$OUT/aapt-r" --output-text-symbols "$OUT"

# 6. the app's R.java is hand-written: its ids must be the ones aapt assigned (pin them in public.xml)
app_pkg=$(tr '\n' ' ' < "$OUT/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
if [ -f "$APP_R" ]; then
  awk '/class [a-z_]+ *\{/ {match($0, /class [a-z_]+/); c=substr($0, RSTART+6, RLENGTH-6)}
       /static (final )?int [A-Za-z0-9_]+ *= *0x/ {s=$0; sub(/.*int /, "", s); gsub(/[ ;]/, "", s)
         split(s, kv, "="); print "int", c, kv[1], tolower(kv[2])}' "$APP_R" | sort > "$OUT/app-r.txt"
  if bad=$(sort "$OUT/R.txt" | comm -23 "$OUT/app-r.txt" -) && [ -n "$bad" ]; then
    echo "android-resources: ids in $APP_R that aapt did not assign (pin them in res/values/public.xml):" >&2
    echo "$bad" >&2; exit 1
  fi
fi

# 7. one R class per library package: the symbols of its R.txt, with the final ids (what AGP does)
for r in $(find "$T/aar" -name R.txt -size +0 | sort); do
  pkg=$(tr '\n' ' ' < "$(dirname "$r")/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  dir="$OUT/r/${pkg//.//}"; mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR == NR { final[$2 " " $3] = $0; next }
    ($2 " " $3) in final && !seen[$2 " " $3]++ { body[$2] = body[$2] final[$2 " " $3] "\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in body) {
        print "    public static final class " t " {"
        n = split(body[t], lines, "\n")
        for (i = 1; i <= n; i++) {
          if (lines[i] == "") continue
          split(lines[i], f, " ")
          if (f[1] == "int[]") { v = substr(lines[i], index(lines[i], "{")); print "        public static final int[] " f[3] " = " v ";" }
          else print "        public static final int " f[3] " = " f[4] ";"
        }
        print "    }"
      }
      print "}"
    }' "$OUT/R.txt" "$r" > "$dir/R.java"
done

# 8. Robolectric build-system API (binary resources mode)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$app_pkg
EOF
echo "android-resources: $((${#res_args[@]} / 2)) library res dirs, $(find "$OUT/r" -name R.java | wc -l) library R classes, $(du -h "$OUT/resources.ap_" | cut -f1) resource apk"
