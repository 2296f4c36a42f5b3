/*
 * Slot-metadata arithmetic for a hash table that keeps one control byte per slot, eight to a long,
 * where 0x80 marks an empty slot.
 */
package unnamed;

public abstract class HashTableMath {

    public static final long[] EMPTY_GROUP = new long[] {-9187201950435737345L, -1L};

    static {
        new ScatterTable(0);
    }

    // Marks full slots as deleted and every other slot as empty, then restores the sentinel and the cloned group.
    public static final void convertAllToDeleted(long[] metadata, int capacity) {
        int groups = capacity + 7 >> 3;
        for (int index = 0; index < groups; ++index) {
            long highBits = metadata[index] & 0x8080808080808080L;
            // Per byte, a clear high bit becomes 0xFE and a set one becomes 0x80; for example,
            // 0x05 gives 0xFE and 0xFE gives 0x80.
            metadata[index] = 0xFEFEFEFEFEFEFEFEL & (~highBits + (highBits >>> 7));
        }

        int sentinelIndex = metadata.length - 2;
        metadata[sentinelIndex] = metadata[sentinelIndex] & 0xFFFFFFFFFFFFFFL | 0xFF00000000000000L;
        metadata[metadata.length - 1] = metadata[0];
    }

    public static final int findFirstEmpty(long[] metadata, int start, int end) {
        while (start < end) {
            // Slot start sits in word start>>3 at bit offset (start&7)*8, so slot 10 reads byte 2
            // of word 1.
            if ((metadata[start >> 3] >> ((start & 7) << 3) & 0xFFL) == 0x80) {
                return start;
            }

            ++start;
        }

        return -1;
    }

    public static final int growCapacity(int capacity) {
        // Example: 15 grows to 15 + 14/7 = 17.
        return capacity == 7 ? 8 : capacity + (capacity - 1) / 7;
    }

    public static final int lowBitMask(int capacity) {
        // Example: 6 gives 7 and 8 gives 15; zero or a negative value gives 0.
        return capacity > 0 ? 0xFFFFFFFF >>> Integer.numberOfLeadingZeros(capacity) : 0;
    }

    public static final int maxLoadFor(int capacity) {
        // Example: a capacity of 15 allows 15 - 1 = 14 entries.
        return capacity == 7 ? 6 : capacity - capacity / 8;
    }

    public static final int bucketCountForCapacity(int capacity) {
        return capacity == 0 ? 6 : capacity * 2 + 1;
    }
}
