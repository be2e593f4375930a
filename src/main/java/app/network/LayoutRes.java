/*
 * Gathers the sticker layouts' R.layout ids as static finals in one class. The private constructor
 * at the end keeps it from being instantiated.
 */
package app.network;

/**
 * Layout constants of the sticker views, taken from the built resources.
 */
public final class LayoutRes {

    public static final int slsk_custom_tab = com.alraro.android.elvilia.R.layout.slsk_custom_tab;
    public static final int slsk_item_sticker = com.alraro.android.elvilia.R.layout.slsk_item_sticker;
    public static final int slsk_item_sticker_footer = com.alraro.android.elvilia.R.layout.slsk_item_sticker_footer;
    public static final int slsk_item_sticker_header = com.alraro.android.elvilia.R.layout.slsk_item_sticker_header;
    public static final int slsk_layout_sticker_view = com.alraro.android.elvilia.R.layout.slsk_layout_sticker_view;

    private LayoutRes() {
    }
}
