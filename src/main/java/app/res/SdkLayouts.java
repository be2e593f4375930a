package app.res;

/**
 * Layout constants; the layout counterpart of SdkIds, read from the built resources.
 */
public final class SdkLayouts {

    /**
     * Both values come from the generated R.layout fields of the app module.
     */
    public static final int activity_slsdk = com.alraro.android.elvilia.R.layout.activity_slsdk;
    public static final int fragment_slsdk_webview = com.alraro.android.elvilia.R.layout.fragment_slsdk_webview;
}
