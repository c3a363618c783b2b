/*
 * Reports whether a class name can be loaded by this class's loader without running its static
 * initializers. Null, empty or unloadable names give false, and so do linkage errors.
 */
package app.util2;

/** 运行时是否带有某个类（可选的库是否打进了应用）。 */
public class ClassUtils {

    public static boolean isClassPresent(String className) {
        if (className == null || className.isEmpty()) return false;
        try {
            Class.forName(className, false, ClassUtils.class.getClassLoader());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean hasClass(String className) {
        return isClassPresent(className);
    }
}
