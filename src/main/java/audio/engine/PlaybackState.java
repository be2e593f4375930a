/*
 * Lists playback states and gives each an int value taken from a shared counter in declaration
 * order, so PLAYING is 0 and INVALID is 3. fromValue maps such an int back to its constant.
 */
package audio.engine;

/**
 * Enum representing state of playback
 */
public enum PlaybackState {
	PLAYING,
	PAUSED,
	STOPPED,
	INVALID;

	public final int value = OrdinalCounter.count++;

	public static class OrdinalCounter {
		public static int count = 0;
	}
	private PlaybackState() {};

	public static PlaybackState fromValue(int value) {
		PlaybackState[] vals = PlaybackState.class.getEnumConstants();
		// Fast path: fromValue(2) indexes straight to STOPPED because its value is 2. Any other
		// value falls through to the scan, and fromValue(7) throws IllegalArgumentException.
		if (value < vals.length && value >= 0 && vals[value].value == value) {
			return vals[value];
		}
		for(PlaybackState val : vals) {
			if (val.value == value) return val;
		}
		throw new IllegalArgumentException("No enum " + PlaybackState.class + " with value " + value);
	}
}
