/*
 * Copies a jar entry by entry into a new jar and passes each entry whose name ends in .class
 * through rewrite. rewrite copies the class header and runs every Utf8 constant of the pool
 * through map, which applies MAP in insertion order. It copies the rest of the class byte for
 * byte. The pool keeps its slot count, so indexes into it stay valid.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Build step: rewrites the support-library names in a jar's class files to their AndroidX names,
 * as Android's build does for such libraries (refresh-layout-kernel 2.1.0 is published against the
 * support library). Only the class files' constant pools change.
 * Usage: java build/Jetify.java in.jar out.jar
 */
public class Jetify {
    /**
     * map applies these in order, each on the result of the one before, and a key matches anywhere
     * in a string, descriptors included. So the ViewPager entry must come before the
     * android/support/v4/view/ prefix. Reversed, android/support/v4/view/ViewPager would first
     * become androidx/core/view/ViewPager and would never reach
     * androidx/viewpager/widget/ViewPager.
     */
    static final Map<String, String> MAP = new LinkedHashMap<>();
    static {
        MAP.put("android/support/annotation/", "androidx/annotation/");
        MAP.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/view/", "androidx/core/view/");
        MAP.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
        MAP.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        MAP.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
    }

    public static void main(String[] args) throws IOException {
        Path out = Paths.get(args[1]);
        try (ZipFile in = new ZipFile(args[0]);
             ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out))) {
            Enumeration<? extends ZipEntry> entries = in.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                byte[] data;
                try (InputStream is = in.getInputStream(e)) {
                    data = is.readAllBytes();
                }
                if (e.getName().endsWith(".class")) {
                    data = rewrite(data);
                }
                // A fresh entry carries only the name, so no size or CRC of the original bytes has
                // to match the rewritten ones; entry times are not kept.
                zos.putNextEntry(new ZipEntry(e.getName()));
                zos.write(data);
                zos.closeEntry();
            }
        }
    }

    static String map(String s) {
        for (Map.Entry<String, String> m : MAP.entrySet()) {
            s = s.replace(m.getKey(), m.getValue());
        }
        return s;
    }

    static byte[] rewrite(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(cls));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(cls.length + 256);
        DataOutputStream out = new DataOutputStream(bos);
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indexes run from 1 to count-1, because constant_pool_count is one more than the
        // number of slots.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // For Utf8, readUTF and writeUTF use the same two-byte length and modified UTF-8
                // as the class file; a mapped string over 65535 bytes makes writeUTF throw.
                case 1: out.writeUTF(map(in.readUTF())); break;
                // Long and Double fill two slots, so the index skips one.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        in.transferTo(out);
        out.flush();
        return bos.toByteArray();
    }
}
