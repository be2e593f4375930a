package material.elevation.overlay;

/** Something that can be switched on and off. */
public interface Switchable {

  /**
   * Reports whether this object is currently switched on.
   */
  boolean isEnabled();
}
