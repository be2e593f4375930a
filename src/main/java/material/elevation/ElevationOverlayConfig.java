/*
 * Reads elevation overlay settings from the context's theme once, at construction: whether
 * overlays are on, the overlay and surface colors, and the display density.
 */
package material.elevation;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/** Context-aware configuration object for elevation overlays. */
public class ElevationOverlayConfig {

  public final boolean enabled;
  public final int overlayColor;
  public final int colorSurface;
  public final float displayDensity;

  public ElevationOverlayConfig(Context context) {
    // A theme without these attributes gives disabled and color 0.
    enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    colorSurface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    // Density is the dp-to-pixel factor: 2.0 means one dp spans two pixels.
    displayDensity = context.getResources().getDisplayMetrics().density;
  }
}
