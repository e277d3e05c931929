/*
 * Integer helpers: gcd by repeated remainders, and lcm, which ImageHelper uses to choose a common
 * image size.
 */
package val_int1.bigger_craft.helpers;

public class NumberHelper {
    public static int gcd(int a, int b) {
        if(a == b) {
            return a;
        }
        if(a < b) {
            int c = a;
            a = b;
            b = c;
        }
        int c;
        while((c = a % b) != 0) {
            a = b;
            b = c;
        }
        return b;
    }

    public static int lcm(int a, int b) {
        if(a == b) {
            return a;
        } else {
            // For 16 and 24, gcd is 8, so 384/8 gives 48.
            return Math.abs(a*b) / gcd(a, b);
        }
    }
}
