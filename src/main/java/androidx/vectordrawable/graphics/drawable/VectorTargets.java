package androidx.vectordrawable.graphics.drawable;

import java.lang.reflect.Method;

/**
 * Reaches a named path inside a {@link VectorDrawableCompat}: the library keeps
 * {@code getTargetByName} package-private and its full-path class private, and the seek bars
 * recolour one named path of their vector art (the vendor's copy of the class had them public).
 * Lives in the library's package for that access; the private path class is reached by reflection.
 */
public final class VectorTargets {
    private VectorTargets() {
    }

    /**
     * Sets the fill colour of the path named {@code targetName}; returns false (and changes nothing)
     * when the vector has no such path, or the name is a group or a clip path.
     */
    public static boolean setFillColor(VectorDrawableCompat drawable, String targetName, int color) {
        Object target = drawable.getTargetByName(targetName);
        if (target == null || !"VFullPath".equals(target.getClass().getSimpleName())) {
            return false;
        }
        try {
            Method setFillColor = target.getClass().getDeclaredMethod("setFillColor", int.class);
            setFillColor.setAccessible(true);
            setFillColor.invoke(target, color);
        } catch (ReflectiveOperationException e) {
            return false;
        }
        drawable.invalidateSelf();
        return true;
    }
}
