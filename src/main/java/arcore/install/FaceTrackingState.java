/*
 * Plain mutable record whose handle starts at 0 and whose index and slot start at -1.
 */
package arcore.install;

public final class FaceTrackingState {
    public int index;
    public long handle;
    public int slot;

    public FaceTrackingState() {
        this.handle = 0L;
        this.index = -1;
        this.slot = -1;
    }
}
