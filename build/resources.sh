#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class path (target/classes),
# compiles their resources and src/main/res with aapt2, links them into target/resources.ap_ with the R classes,
# and writes the test_config.properties through which Robolectric finds the manifest, resources and assets.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/res-compiled $T/generated-sources/r
mkdir -p $T/aar-x $T/res-compiled $T/generated-sources/r $T/classes/com/android/tools
packages=()
links=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o $T/res-compiled/$name.zip
    links+=(-R $T/res-compiled/$name.zip)
    # androidx.viewpager's R stands in the app's sources.
    [ "$pkg" != androidx.viewpager ] && packages+=("$pkg")
  fi
done
aapt2 compile --dir src/main/res -o $T/res-compiled/app.zip
packages+=(com.melvivio.nfilter com.tms.sdk)
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml "${links[@]}" -R $T/res-compiled/app.zip \
  "${assets[@]}" --auto-add-overlay --extra-packages "$extra" --java $T/generated-sources/r -o $T/resources.ap_
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.ixdedor.ohpoint
PROPS
