package material.elevation.overlay;

/** A {@link Switchable} that takes part in elevation overlays. */
public interface ElevationOverlayAware extends Switchable {}
