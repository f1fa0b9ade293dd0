import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import java.nio.file.*;
import java.util.*;

/**
 * Build step: rewrites the android.support references of the classes under a folder to their
 * AndroidX names. The served SmartRefreshLayout 2.x kernel was compiled against the support
 * library; the app uses AndroidX. Run as: java -cp asm.jar:asm-commons.jar Remap.java IN OUT
 */
public class Remap {
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };
    public static void main(String[] a) throws Exception {
        Path in = Paths.get(a[0]), out = Paths.get(a[1]);
        Remapper r = new Remapper() {
            @Override public String map(String n) {
                for (String[] m : MAP) if (n.startsWith(m[0])) return m[1] + n.substring(m[0].length());
                return n;
            }
        };
        for (Path p : (Iterable<Path>) Files.walk(in)::iterator) {
            if (!p.toString().endsWith(".class")) continue;
            ClassReader cr = new ClassReader(Files.readAllBytes(p));
            ClassWriter cw = new ClassWriter(0);
            cr.accept(new ClassRemapper(cw, r), 0);
            Path o = out.resolve(in.relativize(p));
            Files.createDirectories(o.getParent());
            Files.write(o, cw.toByteArray());
        }
    }
}
