/*
 * Derives a key from a password in the PBKDF2 manner: the UTF-8 password keys an HMAC, and each
 * output block XORs the chained HMAC results taken over the salt plus a big-endian block number.
 * deriveKey keys the PRF, then deriveBlocks fills whole blocks through computeBlock and trims them
 * to the requested length. Salt, iteration count and hash algorithm come from macSpec.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class Pbkdf2Deriver {
    public MacSpec macSpec;
    /**
     * Created on the first initPrf call and reused afterwards; later calls only replace its key.
     */
    public ByteCodec2 prf;

    public Pbkdf2Deriver(MacSpec macSpec) {
        this.macSpec = macSpec;
        prf = null;
    }

    public byte[] deriveKey(char[] password, int dkLen) {
        AppMethodBeat.i(11717);
        if (password == null) {
            NullPointerException e = new NullPointerException();
            AppMethodBeat.o(11717);
            throw e;
        }
        initPrf(Utf8Encoder.encode(password));
        // A requested length of zero yields exactly one block's worth of key.
        if (dkLen == 0) {
            dkLen = prf.getBlockSize();
        }
        byte[] deriveBlocks = deriveBlocks(prf, macSpec.getSalt(), macSpec.getIterationCount(), dkLen);
        AppMethodBeat.o(11717);
        return deriveBlocks;
    }

    public void initPrf(byte[] password) {
        AppMethodBeat.i(11735);
        if (prf == null) {
            prf = new HmacCalculator(macSpec.getHashAlgorithm());
        }
        prf.setKey(password);
        AppMethodBeat.o(11735);
    }

    // Concatenates the PRF output blocks and trims the result to dkLen bytes.
    public byte[] deriveBlocks(ByteCodec2 prf, byte[] salt, int iterationCount, int dkLen) {
        AppMethodBeat.i(11751);
        byte[] saltNz = salt;

        // A null salt is treated as empty, so the first HMAC input is the four-byte block number
        // alone.
        if (salt == null) {
            saltNz = new byte[0];
        }

        int hLen = prf.getBlockSize();
        int nBl = ceilDiv(dkLen, hLen);
        // For dkLen 40 and a block size of 32 there are two blocks, the last one contributes 8
        // bytes, and the 64-byte buffer is trimmed to 40.
        int rOLen = dkLen - ((nBl - 1) * hLen);
        byte[] dk = new byte[(nBl * hLen)];

        int offset = 0;
        for (int blockNumber = 1; blockNumber <= nBl; blockNumber = blockNumber + 1) {
            computeBlock(dk, offset, prf, saltNz, iterationCount, blockNumber);
            offset += hLen;
        }

        // rOLen equals hLen only when dkLen is an exact multiple of it, so no trimming is needed.
        if (rOLen >= hLen) {
            AppMethodBeat.o(11751);
            return dk;
        }
        byte[] tmp = new byte[dkLen];
        System.arraycopy(dk, 0, tmp, 0, dkLen);
        AppMethodBeat.o(11751);
        return tmp;
    }

    public int ceilDiv(int dividend, int divisor) {
        int i = 0;
        if ((dividend % divisor) > 0) {
            i = 1;
        }
        return (dividend / divisor) + i;
    }

    public void computeBlock(byte[] buffer, int off, ByteCodec2 prf, byte[] salt, int iterationCount, int blockNumber) {
        AppMethodBeat.i(11771);
        byte[] u;
        int hLen = prf.getBlockSize();
        byte[] xorMask = new byte[hLen];
        byte[] uIn = new byte[(salt.length + 4)];
        System.arraycopy(salt, 0, uIn, 0, salt.length);
        writeBigEndianInt(uIn, salt.length, blockNumber);
        // Each HMAC output becomes the next round's input and is XORed into the block; with zero
        // iterations nothing is XORed in.
        for (int i = 0; i < iterationCount; i++) {
            u = prf.transform(uIn);
            xorInto(xorMask, u);
            uIn = u;
        }

        System.arraycopy(xorMask, 0, buffer, off, hLen);
        AppMethodBeat.o(11771);
    }

    public void xorInto(byte[] b1, byte[] b2) {
        for (int i = 0; i < b1.length; i++) {
            b1[i] ^= b2[i];
        }
    }

    /**
     * Casting each quotient to byte keeps only its low eight bits, so 300 is written as 00 00 01
     * 2C.
     */
    public void writeBigEndianInt(byte[] buffer, int off, int value) {
        buffer[off + 0] = (byte) (value / 16777216);
        buffer[off + 1] = (byte) (value / 65536);
        buffer[off + 2] = (byte) (value / 256);
        buffer[off + 3] = (byte) value;
    }
}
