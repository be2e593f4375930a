package material.elevation;

import android.content.Context;

import com.external.ui.material.Attr;
import com.external.ui.util.common.theme.attrs.ThemeAttributes;

/** Context-aware configuration object for elevation overlays. */
public class ElevationOverlayConfig {

  /**
   * Resolved once at construction, so later theme changes are not reflected in an existing
   * instance.
   */
  public final boolean enabled;
  public final int overlayColor;
  public final int colorSurface;
  public final float displayDensity;

  public ElevationOverlayConfig(Context context) {
    // Missing attributes fall back to disabled overlays and a color value of 0.
    enabled = ThemeAttributes.resolveBoolean(context, Attr.elevationOverlayEnabled, false);
    overlayColor = ThemeAttributes.resolveInt(context, Attr.elevationOverlayColor, 0);
    colorSurface = ThemeAttributes.resolveInt(context, Attr.colorSurface, 0);
    displayDensity = context.getResources().getDisplayMetrics().density;
  }
}
