#!/usr/bin/env bash
# Writes res/values/public.xml: the android attrs of android-all (API 35) that Debian's framework-res
# (API 29) lacks, with their real ids. Run from the project root after the dependencies are resolved.
set -eu
jar=$(find ~/.m2/repository/org/robolectric/android-all -name 'android-all-15-*.jar' | head -1)
have=$(aapt dump resources /usr/share/android-framework-res/framework-res.apk | sed -n 's/.*android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u)
out=src/build/android-shim/res/values/public.xml
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  javap -cp "$jar" -constants 'android.R$attr' | sed -n 's/.*static final int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' |
  while read -r name id; do
    grep -qx "$name" <<<"$have" && continue
    printf '  <attr name="%s"/><public type="attr" name="%s" id="0x%08x"/>\n' "$name" "$name" "$id"
  done
  echo '</resources>'; } > "$out"
