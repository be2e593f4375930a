package app.network;

/**
 * View id constants of the sticker views, taken from the built resources.
 */
public final class IdRes {

    public static final int ic_tab = com.alraro.android.elvilia.R.id.ic_tab;
    public static final int item_image = com.alraro.android.elvilia.R.id.item_image;
    public static final int sticker_pager_recyclerview = com.alraro.android.elvilia.R.id.sticker_pager_recyclerview;

    /**
     * Private constructor: the class only holds constants and is never instantiated.
     */
    private IdRes() {
    }
}
