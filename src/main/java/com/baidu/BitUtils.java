package com.baidu;

/**
 * Utility class for bit manipulation operations
 */
public class BitUtils {

    /**
     * Checks if a value contains the specified flags
     * @param value The value to check
     * @param flags The flags to test for
     * @return true if all flags are set, false otherwise
     */
    public static boolean containsFlags(int value, int flags) {
        // Flags 0 always match; for example, value 0b0110 with flags 0b0100 gives true.
        return (value & flags) == flags;
    }

    /**
     * Checks if a byte value contains all the specified bits
     * @param value The byte value to check
     * @param bits The bits to test for
     * @return true if all bits are set, false otherwise
     */
    public static boolean containsBits(byte value, byte bits) {
        // Both bytes sign-extend alike, so (byte) 0x80 tested against (byte) 0x80 still matches.
        return (value & bits) == bits;
    }

    /**
     * Sets specific bits in a byte value
     * @param value The original value
     * @param bits The bits to set
     * @return The modified value with bits set
     */
    public static byte setBits(byte value, byte bits) {
        return (byte) (value | bits);
    }

    /**
     * Clears specific bits in a byte value
     * @param value The original value
     * @param bits The bits to clear
     * @return The modified value with bits cleared
     */
    public static byte clearBits(byte value, byte bits) {
        // Example: value 0x0F with bits 0x03 gives 0x0C.
        return (byte) (value & ~bits);
    }
}
