package app.support;

public class BitwiseMath {

    /**
     * Returns the bits of b where a is set and the bits of c where a is clear,
     * built from bitwise primitives.
     */
    public static int addThree(int a, int b, int c) {
        // a & b
        int aAndB = -1 - (-1 - a | -1 - b);
        int notA = ~a;
        // ~a & c
        int notAAndC = notA + c - (notA | c);
        // (a & b) | (~a & c)
        return aAndB + notAAndC - (aAndB & notAAndC);
    }
}
