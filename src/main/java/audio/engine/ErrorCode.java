package audio.engine;

/**
 * A return code type used for things like file loading failure
 */
public enum ErrorCode {

    /**
     * Return value for when an invalid parameter has been passed into a method
     */
    INVALID_PARAM(-23),
    INVALID_QUALITY(-22),
    /**
     * Return value when trying to enqueue into a full queue
     */
    QUEUE_FULL(-21),
    BAD_THREAD(-20),
    /**
     * Return value when trying to call a method which is not supported
     */
    NOT_SUPPORTED(-19),
    NO_AUDIO_DEVICE(-18),
    COULD_NOT_CONNECT(-17),
    MEMORY_MAP_FAIL(-16),
    INVALID_URL_FORMAT(-15),
    /**
     * Return value when a temporary file cannot be opened
     */
    ERROR_OPENING_TEMP_FILE(-14),
    INVALID_HEADER(-13),
    CURL_FAIL(-12),
    /**
     * Return value when an invalid channel count is reported
     */
    INVALID_CHANNEL_COUNT(-11),
    CANNOT_INIT_DECODER(-10),
    ERROR_OPENING_FILE(-9),
    NO_ASSET(-8),
    CANNOT_ALLOCATE_MEMORY(-7),
    /**
     * Return value when a requested audio device cannot be created
     */
    CANNOT_CREATE_AUDIO_DEVICE(-6),
    CANNOT_INITIALISE_CORE(-5),
    /**
     * Return value when an requested buffer size is not supported
     */
    INVALID_BUFFER_SIZE(-4),
    /**
     * Return value when an requested sample rate is not supported
     */
    INVALID_SAMPLE_RATE(-3),
    /**
     * Return value when there is no more room in a given pool class
     */
    NO_OBJECTS_IN_POOL(-2),
    /**
     * General fail return value
     */
    FAIL(-1),
    /**
     * Return value when operation is successful
     */
    OK(0);

    public final int value;

    /**
     * code is the numeric value for the constant; declaration order does not affect it.
     */
    private ErrorCode(int code)
    {
        value = code;
    }

    /**
     * Maps a numeric code back to its constant, so -4 gives INVALID_BUFFER_SIZE and 0 gives OK. A
     * value with no constant, such as 1 or -24, throws IllegalArgumentException.
     */
    public static ErrorCode fromCode(int code) {
        ErrorCode[] vals = ErrorCode.class.getEnumConstants();
        // The index shortcut only hits when a constant's value equals its position. Here only OK
        // is non-negative and it sits at index 23, so every lookup ends up in the linear scan.
        if (code < vals.length && code >= 0 && vals[code].value == code) {
            return vals[code];
        }
        for(ErrorCode val : vals) {
            if (val.value == code) return val;
        }
        throw new IllegalArgumentException("No enum " + ErrorCode.class + " with value " + code);
    }
};
