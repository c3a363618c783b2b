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
# SmartRefreshLayout and RxLifecycle's components are Support-Library builds: their class files are pointed at the AndroidX
# classes of the same API (their constant pools rewritten: android.support.* names to the AndroidX names).
mkdir -p "$out/relocate"
cat > "$out/relocate/Relocate.java" <<'JAVA'
import java.io.*;
import java.nio.file.*;
import java.util.stream.*;

public class Relocate {
    static final String[][] MAP = {
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v7/app/", "androidx/appcompat/app/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            if (!Files.isDirectory(Paths.get(dir))) continue;
            try (Stream<Path> files = Files.walk(Paths.get(dir))) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    byte[] out = relocate(Files.readAllBytes(p));
                    if (out != null) Files.write(p, out);
                }
            }
        }
    }

    static byte[] relocate(byte[] in) throws IOException {
        DataInputStream r = new DataInputStream(new ByteArrayInputStream(in));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(in.length + 256);
        DataOutputStream w = new DataOutputStream(bytes);
        w.writeInt(r.readInt());
        w.writeInt(r.readInt());
        int count = r.readUnsignedShort();
        w.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = r.readUnsignedByte();
            w.writeByte(tag);
            switch (tag) {
                case 1: {
                    String s = r.readUTF(), t = s;
                    if (t.contains("android/support/")) {
                        for (String[] m : MAP) t = t.replace(m[0], m[1]);
                    }
                    changed |= !t.equals(s);
                    w.writeUTF(t);
                    break;
                }
                case 7: case 8: case 16: case 19: case 20: w.writeShort(r.readUnsignedShort()); break;
                case 15: w.writeByte(r.readUnsignedByte()); w.writeShort(r.readUnsignedShort()); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: w.writeInt(r.readInt()); break;
                case 5: case 6: w.writeLong(r.readLong()); i++; break;
                default: throw new IOException("bad constant pool tag " + tag);
            }
        }
        if (!changed) return null;
        r.transferTo(w);
        return bytes.toByteArray();
    }
}
JAVA
java "$out/relocate/Relocate.java" "$out/classes/com/scwang" "$out/classes/com/trello"
pkgs+=(com.ixvador.library_base com.ixvador.library_common com.talvetor.download)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I "$frameworkres" -J "$out/generated-sources/r" -F "$out/resources.ap_"
mkdir -p "$out/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$base/src/main/AndroidManifest.xml" "$out/resources.ap_" "$(pkg_of src/main/AndroidManifest.xml)" \
  > "$out/test-classes/com/android/tools/test_config.properties"
