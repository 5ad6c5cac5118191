#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies has put every
# AAR (all scopes) into target/aar/. It
#  1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, so kotlinc, javac and
#     surefire see them (the output directory is on every class path Maven builds);
#  2. links the app's res plus every AAR's res with Debian's aapt (v1) against framework-res.apk
#     into target/android/resources.ap_ (read by Robolectric, see test_config.properties);
#     the committed R.java is turned into <public/> entries (for the names that res/ or a library
#     defines) so its ids stay as they are;
#  3. compiles the R classes of every library package (and of the app, unless it has a
#     committed R.java) into target/classes.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
T=target; A=$T/aar; OUT=$T/android
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$OUT"; mkdir -p "$OUT/gen" "$T/classes"

# Resources written for aapt2 (AAR res, or the app's) rewritten into what aapt v1 accepts.
sanitize() {  # $1 = a res dir (edited in place: it is always our own copy)
  # qualifiers -v30 and up use attrs/colors that API 29's framework-res lacks: drop them
  find "$1" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  # aapt v1 wants an id declared before an @id/ reference to it; aapt2 does not
  local other=($(find "$1" -name '*.xml' -not -path '*/values*'))
  [ ${#other[@]} = 0 ] || perl -pi -e 's#"\@id/#"\@+id/#g' "${other[@]}"
  local values=("$1"/values*/*.xml) macros
  [ ${#values[@]} = 0 ] && return
  # aapt2 macros (<macro name="m">v</macro>, used as @macro/m): inline them
  macros=$(cat "${values[@]}" | perl -ne 'print "$1\t$2\n" while m#<macro name="([^"]+)">([^<]*)</macro>#g')
  if [ -n "$macros" ]; then
    MACROS="$macros" perl -pi -e 'BEGIN { %m = map { split /\t/ } split /\n/, $ENV{MACROS} }
      s#\s*<macro name="[^"]+">[^<]*</macro>##g; s#\@macro/([\w.]+)#$m{$1} // "\@macro/$1"#ge' \
      $(grep -rl '<macro\|@macro/' "$1")
  fi
  # aapt2-only spellings: <id name="x"/>; a fraction in <dimen>; format="" on an android: attr
  perl -pi -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
    s#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="$1" type="dimen">$2</item>#g;
    s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
    s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g;
    s#\s*<attr name="android:lStar"\s*/>##g' "${values[@]}"  # API 31 attr, see R fix-up below
}

# The resources a res dir defines, as "type name" lines (names as R fields spell them)
defined() {
  local d
  for d in "$@"; do
    find "$d" -mindepth 2 -maxdepth 2 -type f -not -path '*/values*/*' |
      awk -F/ '{ t = $(NF-1); sub(/-.*/, "", t); n = $NF; sub(/\..*/, "", n); print t " " n }'
    cat "$d"/values*/*.xml < /dev/null | perl -ne '
      while (m#<([\w-]+)\s([^>]*)>#g) { my ($t, $a) = ($1, $2); next unless $a =~ /\bname="([^"]+)"/;
        my $n = $1; $t = $1 if $t eq "item" && $a =~ /\btype="(\w+)"/;
        $t = "array" if $t =~ /-array$/; $n =~ s/[.:]/_/g; print "$t $n\n" }'
  done
}

# 0+1. unpack each AAR once; its classes go to target/classes
for f in "$A"/*.aar; do
  d=${f%.aar}
  [ -d "$d" ] && continue
  unzip -q "$f" 'classes.jar' 'libs/*' 'res/*' 'assets/*' AndroidManifest.xml -d "$d" 2>/dev/null || [ $? = 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    unzip -qo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' '*module-info.class' -d "$T/classes" 2>/dev/null || [ $? = 11 ]
  done
  [ -d "$d/res" ] && sanitize "$d/res"
done

# 2. app res: a copy, with navigation graphs moved (aapt v1 has no 'navigation' type) to xml/
#    and aliased back as R.navigation.*, plus <public/> ids taken from the committed R.java
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
APP_R=src/main/java/$(echo "$APP_PKG" | tr . /)/R.java
cp -r src/main/res "$OUT/res"
mkdir -p "$OUT/res/values" "$OUT/res/xml"
defined "$OUT/res" "$A"/*/res | sort -u > "$OUT/defined.txt"
{ echo '<resources>'
  for f in "$OUT"/res/navigation/*.xml; do
    n=$(basename "$f" .xml); mv "$f" "$OUT/res/xml/$n.xml"
    echo "  <item type=\"navigation\" name=\"$n\">@xml/$n</item>"
  done
  if [ -f "$APP_R" ]; then  # (R field names have '_' where resource names may have '.')
    { grep -rhoE 'name="[A-Za-z0-9_]+\.[A-Za-z0-9_.]+"' "$OUT"/res/values* | cut -d'"' -f2 | sort -u; echo '=='
      cat "$OUT/defined.txt"; echo '=='; } |
    awk 'part == 0 && /^==$/ { part = 1; next } part == 1 && /^==$/ { part = 2; next }
      part == 0 { k = $0; gsub(/\./, "_", k); dotted[k] = $0; next }
      part == 1 { have[$1 " " $2] = 1; next }
      /static final class/ { t = ($5 == "ViewIds") ? "id" : $5 }
      /static final int [A-Za-z0-9_]+ *=/ {
        split($0, a, /[ =;]+/); for (i in a) if (a[i] == "int") { n = a[i+1]; v = a[i+2] }
        if (v !~ /^0x/) v = sprintf("0x%08x", v)
        if (t != "id" && t != "navigation" && !((t " " n) in have)) next
        if (t == "navigation" && !(("xml " n) in have)) next
        if (n in dotted) n = dotted[n]
        if (t == "id") print "  <item type=\"id\" name=\"" n "\"/>"
        print "  <public type=\"" t "\" name=\"" n "\" id=\"" v "\"/>" }' - "$APP_R"
  fi
  echo '</resources>'; } > "$OUT/res/values/generated.xml"
rm -rf "$OUT/res/navigation"
sanitize "$OUT/res"

# 2b. link: the first -S is the app (base), every AAR's res is an overlay after it
#     (the AARs' assets, e.g. threetenabp's time zone data, go in too)
RES=(-S "$OUT/res"); PKGS=()
for d in "$A"/*/; do
  PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1))
  [ -d "$d"res ] && RES+=(-S "$d"res)
  [ -d "$d"assets ] && RES+=(-A "$d"assets)
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I "$FW" -F "$OUT/resources.ap_" -J "$OUT/gen" --output-text-symbols "$OUT"

# 3. R classes. aapt's R.java (all resources, app and libraries) becomes androidres.R with
#    non-final nested classes; each library package gets an R whose nested classes extend those
#    (static field lookup goes through superclasses at run time, so library code finds its ids).
#    The app gets aapt's R.java as it is, unless a committed R.java is there.
GEN_R=$OUT/gen/${APP_R#src/main/java/}
mkdir -p "$OUT/r/androidres"
perl -0pe 's#/\*.*?\*/##gs; s#^package [\w.]+;#package androidres;#m; s#static final class#static class#g;
  s#(int (\w+)_lStar\s*=\s*(\d+);)#$1 public static final int $2_android_lStar=$3;#g' "$GEN_R" > "$OUT/r/androidres/R.java"
# (core reads R.styleable.*_android_lStar, dropped by sanitize: aliased to the app:lStar index)
NESTED=$(sed -n 's/.*static class \([a-z]*\) .*/\1/p' "$OUT/r/androidres/R.java")
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG"); do
  mkdir -p "$OUT/r/${p//.//}"
  { echo "package $p; public final class R { private R() {}"
    for c in $NESTED; do echo "  public static final class $c extends androidres.R.$c {}"; done
    echo "}"; } > "$OUT/r/${p//.//}/R.java"
done
[ -f "$APP_R" ] || { mkdir -p "$OUT/r/${APP_PKG//.//}"; cp "$GEN_R" "$OUT/r/${APP_PKG//.//}/"; }
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$OUT/r" -name R.java)
