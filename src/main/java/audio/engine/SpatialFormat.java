/*
 * Names the spatial audio formats as constants with no behaviour of their own beyond an int value
 * fixed in declaration order.
 */
package audio.engine;

public enum SpatialFormat {
    TBE_8_2,
    TBE_8,
    TBE_6_2,
    TBE_6,
    TBE_4_2,
    TBE_4,
    TBE_8_PAIR0,
    TBE_8_PAIR1,
    TBE_8_PAIR2,
    TBE_8_PAIR3,
    TBE_CHANNEL0,
    TBE_CHANNEL1,
    TBE_CHANNEL2,
    TBE_CHANNEL3,
    TBE_CHANNEL4,
    TBE_CHANNEL5,
    TBE_CHANNEL6,
    TBE_CHANNEL7,
    HEADLOCKED_STEREO,
    HEADLOCKED_CHANNEL0,
    HEADLOCKED_CHANNEL1,
    AMBIX_4,
    AMBIX_9,
    AMBIX_9_2,
    AMBIX_16,
    AMBIX_16_2,
    STEREO,
    INVALID;

    /**
     * The counter starts at 0 and rises once per constant, so TBE_8_2 gets 0, TBE_CHANNEL0 gets
     * 10, STEREO gets 26 and INVALID gets 27.
     */
    public final int value = OrdinalCounter.count++;

    public static class OrdinalCounter {
        public static int count = 0;
    }
    private SpatialFormat() {};

}
