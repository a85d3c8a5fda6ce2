#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR to target/aar.
# 1. unpacks each AAR; its classes.jar (and libs/*.jar) go into target/classes, so they are on every class path;
# 2. compiles the app's res/ and every AAR's res/ with aapt v1 against Debian's API-29 framework-res.apk into
#    target/resources.ap_ (read by Robolectric) and writes target/generated-sources/r/**/R.java (a source root,
#    see <sourceRoot> in pom.xml) for the manifest package, the other app packages and each AAR's package.
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r
res=() pkgs=com.ralverel.simple:com.ai.agent:com.tools.aplayer:com.garrodex.appupdate
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then
    rm -rf "$d"/res/*-v3[1-9]   # Android 12+ resources (system_* colors, lStar...) that API-29 framework-res lacks
    # aapt v1 knows neither android:lStar (API 31; core >= 1.7 names it in a styleable: renamed so that the
    # R field ColorStateListItem_android_lStar still exists), nor <id name=".."/> (aapt2 syntax), nor a format on
    # a redeclared android: attribute, nor 30% as a dimen, nor an attribute that has no format anywhere (roundedimageview), nor a reference @id/x to an id declared (@+id/x)
    # further down the same file
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' \
      -e 's/<id name=/<item type="id" name=/g' -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' \
      -e 's|<dimen name="([^"]*)">([0-9.]+%)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|' \
      -e 's|<attr name="riv_corner_radius"/>|<attr format="dimension" name="riv_corner_radius"/>|' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && pkgs+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
# One full R (the manifest package's); every other package gets a small R whose classes extend it, since
# one full R.java per package (aapt --extra-packages) is ~2.5 MB each and makes javac slow.
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
R=$T/generated-sources/r/${app//.//}/R.java
sed -i 's/^    public static final class /    public static class /' "$R"
kinds=$(sed -n 's/^    public static class \([a-z]*\) {$/\1/p' "$R")
for p in ${pkgs//:/ }; do
  f=$T/generated-sources/r/${p//.//}/R.java; mkdir -p "${f%/R.java}"
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $app.R.$k {}"; done; echo "}"; } > "$f"
done
