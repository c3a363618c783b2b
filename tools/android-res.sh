#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes) and runs Debian's aapt over the app's and the libraries' res/:
# writes R.java, the resource apk and Robolectric's test_config.properties.
set -euo pipefail
base=$1; out=$2; frameworkres=$3; cd "$base"
mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$out/generated-sources/r"
pkg_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }
res_args=(); pkgs=()
for f in "$out"/aar-files/*.aar; do
  name=$(basename "$f" .aar); d=$out/aar/$name
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; unzip -qo "$f" -d "$d"
    if [ -d "$d/res" ]; then  # make aapt2-era library resources acceptable to aapt 1
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
        -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
      find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  case $name in androidx.test.*) cls=$out/test-classes ;; *) cls=$out/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$cls"; fi; done
  if [ -d "$d/res" ] && [ "$cls" = "$out/classes" ]; then
    res_args+=(-S "$d/res"); pkgs+=("$(pkg_of "$d/AndroidManifest.xml")"); fi
done
pkgs+=(com.ixvador.library_base com.ixvador.library_common com.talvetor.download)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I "$frameworkres" -J "$out/generated-sources/r" -F "$out/resources.ap_"
mkdir -p "$out/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$base/src/main/AndroidManifest.xml" "$out/resources.ap_" "$(pkg_of src/main/AndroidManifest.xml)" \
  > "$out/test-classes/com/android/tools/test_config.properties"
