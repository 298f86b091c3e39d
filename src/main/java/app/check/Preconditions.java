package app.check;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks of decompiled Kotlin code, as Kotlin's own {@link Intrinsics} makes them: they throw
 * NullPointerException naming the parameter or expression, as Kotlin does.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkNotNull(Object object) {
        Intrinsics.checkNotNull(object);
    }

    public static void checkNotNull(Object object, String message) {
        Intrinsics.checkNotNull(object, message);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throwParameterIsNull(paramName);
        }
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        if (value == null) {
            throwParameterIsNull(paramName);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Same message as Kotlin's, naming the method that was handed the null. */
    private static void throwParameterIsNull(String paramName) {
        // [0] getStackTrace, [1] this method, [2] the check, [3] the method whose parameter is null
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        throw new NullPointerException("Parameter specified as non-null is null: method "
                + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + paramName);
    }
}
