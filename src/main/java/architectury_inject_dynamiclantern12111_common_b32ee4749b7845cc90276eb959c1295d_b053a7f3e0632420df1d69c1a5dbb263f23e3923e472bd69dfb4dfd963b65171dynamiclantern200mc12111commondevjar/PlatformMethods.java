/*
 * Reports the loader this build targets: getCurrentTarget always returns the fixed string
 * "neoforge".
 */
package architectury_inject_dynamiclantern12111_common_b32ee4749b7845cc90276eb959c1295d_b053a7f3e0632420df1d69c1a5dbb263f23e3923e472bd69dfb4dfd963b65171dynamiclantern200mc12111commondevjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
