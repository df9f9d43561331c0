#!/bin/bash
set -e
T=target R=target/generated-sources/r AP=target/resources.ap_
mkdir -p $T/classes $T/test-classes $R
for f in $T/aar/*.aar $T/aar-test/*.aar; do
  d=${f%.aar}
  [ -f "$f" ] && [ ! -f $d/.done ] || continue
  rm -rf $d && unzip -qo "$f" -d $d
  if [ -d $d/res ]; then
    find $d/res -path '*/values*/*.xml' -exec sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
    find $d/res -path '*/layout*/*.xml' -exec sed -i 's|@id/|@+id/|g' {} +
  fi
  out=$T/classes; [[ $f == $T/aar-test/* ]] && out=$T/test-classes
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qn $j -d $out; done
  touch $d/.done
done
[ -f $AP ] && [ -n "$(ls $R)" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml $T/aar -newer $AP | head -1)" ] && exit 0
S=() P=()
for d in $T/aar/*/; do
  [ -n "$(ls -A ${d}res 2>/dev/null)" ] || continue
  S+=(-S ${d}res) P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' ${d}AndroidManifest.xml | head -1))
done
rm -rf $AP $R/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${S[@]}" -J $R -F $AP --extra-packages $(printf '%s\n' "${P[@]}" | sort -u | paste -sd:)
