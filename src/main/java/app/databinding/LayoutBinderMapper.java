/*
 * Resolves the binding class for an inflated layout. A layout id is first turned into a local
 * number through LAYOUT_IDS. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the binding class paired with that layout. LAYOUT_IDS is
 * static state filled once during class initialization, and every lookup in getDataBinder and
 * getLayoutId goes through it, so a layout absent from it yields null or 0 rather than a binding.
 * getLayoutId runs the other way, turning a tag string back into a layout id by reflection on the
 * layout field names. collectDependencies returns one further mapper as a dependency, and
 * convertBrIdToString names the two variable ids this mapper compares against.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alraro.android.elvilia.BR;
import com.alraro.android.elvilia.R;

import app.ui.binding.AlarmFooterBindingImpl;
import app.ui.binding.FragmentAlarmBindingImpl;
import app.ui.binding.AlarmHeaderBindingImpl;
import app.ui.binding.AlarmItemBindingImpl;
import app.ui.binding.FragmentSplashBindingImpl;
import app.ui.binding.BottomSheetBindingImpl;
import app.ui.binding.ChatFragmentBinding;
import app.ui.binding.VideoChatFooterBindingImpl;
import app.ui.binding.ConcertHeaderBinding;
import app.ui.binding.ActivityConcertBindingImpl;
import app.ui.binding.IncludeConcertTableBindingImpl;
import app.ui.binding.IncludeVideoTableBindingImpl;
import app.ui.binding.DialogNetworkBindingImpl;
import app.ui.binding.DialogGuideBindingImpl;
import app.ui.binding.DialogPopupBindingImpl;
import app.ui.binding.DialogFullConfirmBindingImpl;
import app.ui.binding.DialogFullBindingImpl;
import app.ui.binding.DialogNormalBindingImpl;
import app.ui.binding.DialogConfirmBindingImpl;
import app.ui.binding.ItemReservedEmptyBindingImpl;
import app.ui.binding.ItemPastEmptyBindingImpl;
import app.ui.binding.EmptyWatchedItemBindingImpl;
import app.ui.binding.FragmentMainBindingImpl;
import app.ui.binding.FragmentMyBindingImpl;
import app.ui.binding.ImageViewerBinding;
import app.ui.binding.ActivityInwebBindingImpl;
import app.ui.binding.ItemConcertBindingImpl;
import app.ui.binding.PastFooterBindingImpl;
import app.ui.binding.DividerBindingImpl;
import app.ui.binding.ItemPastBinding;
import app.ui.binding.PermissionHeaderBindingImpl;
import app.ui.binding.VideoPosterBindingImpl;
import app.ui.binding.ItemReservedBindingImpl;
import app.ui.binding.ItemSettingFooterBindingImpl;
import app.ui.binding.AlarmViewPagerBindingImpl;
import app.ui.binding.VideoChannelHBindingImpl;
import app.ui.binding.ItemVideoChannelHeaderBindingImpl;
import app.ui.binding.ItemVideoPosterFooterBindingImpl;
import app.ui.binding.ActivityLoginBindingImpl;
import app.ui.binding.ActivityMainBindingImpl;
import app.ui.binding.MainHeaderBinding;
import app.ui.binding.VideoChatHeaderBindingImpl;
import app.ui.binding.ActivityMyBindingImpl;
import app.ui.binding.FragmentMyPastBindingImpl;
import app.ui.binding.FragmentMyReservedBindingImpl;
import app.ui.binding.FragmentMyWatchedBindingImpl;
import app.ui.binding.PastHeaderItemBindingImpl;
import app.ui.binding.PermissionFooterBindingImpl;
import app.ui.binding.FragmentPermissionBindingImpl;
import app.ui.binding.PermissionItemBindingImpl;
import app.ui.binding.ProfileBinding;
import app.ui.binding.FragmentVideoGalleryBindingImpl;
import app.ui.binding.ReservedFooterBinding;
import app.ui.binding.ActivitySettingBindingImpl;
import app.ui.binding.SettingButtonBindingImpl;
import app.ui.binding.SettingTextBindingImpl;
import app.ui.binding.SettingSwitchBindingImpl;
import app.ui.binding.ReservedHeaderBinding;
import app.ui.binding.ItemConcertFooterBindingImpl;
import app.ui.binding.ActivitySplashBindingImpl;
import app.ui.binding.StickerPagerBindingImpl;
import app.ui.binding.ActivityVideoBindingImpl;
import app.ui.binding.VideoChannelFooterBindingImpl;
import app.ui.binding.VideoChannelFooterHBindingImpl;
import app.ui.binding.VideoChannelHeaderHBindingImpl;
import app.ui.binding.VideoChannelItemBindingImpl;
import app.ui.binding.VideoChatBinding;
import app.ui.binding.MainItemBinding;
import app.ui.binding.VideoOverlayBindingImpl;
import app.ui.binding.VideoPosterHeaderBindingImpl;
import app.ui.binding.MainFooterBindingImpl;
import app.ui.binding.WatchedFooterBindingImpl;
import app.ui.binding.WatchedHeaderBindingImpl;
import app.ui.binding.ItemWatchedBindingImpl;
import app.ui.binding.WebViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, so its overrides are where a layout id, a tag or a
 * variable id becomes a binding object, a layout id or a name. The class declares no instance
 * fields, and its only table is the static LAYOUT_IDS.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Maps each R.layout resource id to a dense local id from 1 to 75. The dispatch in
     * getDataBinder(component, view, layoutId) switches on these local ids, so every entry here
     * needs a matching case there. The initial capacity of 75 equals the number of entries.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(75);

    static {
        // Local numbers run from 1 to 75 in alphabetical order of layout name, with no gaps and no
        // repeats. Zero is never assigned, because SparseIntArray.get returns 0 for an absent key,
        // and both getDataBinder and getLayoutId read 0 as "not mapped". Lookups are a binary
        // search over the sorted keys, so the insertion order here does not affect lookup results.
        LAYOUT_IDS.put(R.layout.activity_concert, 1);
        LAYOUT_IDS.put(R.layout.activity_imageviewer, 2);
        LAYOUT_IDS.put(R.layout.activity_inweb, 3);
        LAYOUT_IDS.put(R.layout.activity_login, 4);
        LAYOUT_IDS.put(R.layout.activity_main, 5);
        LAYOUT_IDS.put(R.layout.activity_my, 6);
        LAYOUT_IDS.put(R.layout.activity_setting, 7);
        LAYOUT_IDS.put(R.layout.activity_splash, 8);
        LAYOUT_IDS.put(R.layout.activity_video, 9);
        LAYOUT_IDS.put(R.layout.bottom_sheet_layout, 10);
        LAYOUT_IDS.put(R.layout.dialog_confirm, 11);
        LAYOUT_IDS.put(R.layout.dialog_full, 12);
        LAYOUT_IDS.put(R.layout.dialog_full_confirm, 13);
        LAYOUT_IDS.put(R.layout.dialog_guide, 14);
        LAYOUT_IDS.put(R.layout.dialog_network, 15);
        LAYOUT_IDS.put(R.layout.dialog_normal, 16);
        LAYOUT_IDS.put(R.layout.dialog_popup, 17);
        LAYOUT_IDS.put(R.layout.fragment_alarm, 18);
        LAYOUT_IDS.put(R.layout.fragment_main, 19);
        LAYOUT_IDS.put(R.layout.fragment_my, 20);
        LAYOUT_IDS.put(R.layout.fragment_my_past, 21);
        LAYOUT_IDS.put(R.layout.fragment_my_reserved, 22);
        LAYOUT_IDS.put(R.layout.fragment_my_watched, 23);
        LAYOUT_IDS.put(R.layout.fragment_permission, 24);
        LAYOUT_IDS.put(R.layout.fragment_profile, 25);
        LAYOUT_IDS.put(R.layout.fragment_splash, 26);
        LAYOUT_IDS.put(R.layout.fragment_video_bottom_chat, 27);
        LAYOUT_IDS.put(R.layout.fragment_video_gallery, 28);
        LAYOUT_IDS.put(R.layout.fragment_webview, 29);
        LAYOUT_IDS.put(R.layout.include_concert_table, 30);
        LAYOUT_IDS.put(R.layout.include_video_table, 31);
        LAYOUT_IDS.put(R.layout.item_alarm, 32);
        LAYOUT_IDS.put(R.layout.item_alarm_footer, 33);
        LAYOUT_IDS.put(R.layout.item_alarm_header, 34);
        LAYOUT_IDS.put(R.layout.item_alarm_viewpager, 35);
        LAYOUT_IDS.put(R.layout.item_concert, 36);
        LAYOUT_IDS.put(R.layout.item_concert_footer, 37);
        LAYOUT_IDS.put(R.layout.item_concert_header, 38);
        LAYOUT_IDS.put(R.layout.item_main, 39);
        LAYOUT_IDS.put(R.layout.item_main_footer, 40);
        LAYOUT_IDS.put(R.layout.item_main_header, 41);
        LAYOUT_IDS.put(R.layout.item_past, 42);
        LAYOUT_IDS.put(R.layout.item_past_empty, 43);
        LAYOUT_IDS.put(R.layout.item_past_footer, 44);
        LAYOUT_IDS.put(R.layout.item_past_header, 45);
        LAYOUT_IDS.put(R.layout.item_permission, 46);
        LAYOUT_IDS.put(R.layout.item_permission_footer, 47);
        LAYOUT_IDS.put(R.layout.item_permission_header, 48);
        LAYOUT_IDS.put(R.layout.item_reserved, 49);
        LAYOUT_IDS.put(R.layout.item_reserved_empty, 50);
        LAYOUT_IDS.put(R.layout.item_reserved_footer, 51);
        LAYOUT_IDS.put(R.layout.item_reserved_header, 52);
        LAYOUT_IDS.put(R.layout.item_setting_button, 53);
        LAYOUT_IDS.put(R.layout.item_setting_divider, 54);
        LAYOUT_IDS.put(R.layout.item_setting_footer, 55);
        LAYOUT_IDS.put(R.layout.item_setting_switch, 56);
        LAYOUT_IDS.put(R.layout.item_setting_text, 57);
        LAYOUT_IDS.put(R.layout.item_video_channel, 58);
        LAYOUT_IDS.put(R.layout.item_video_channel_footer, 59);
        LAYOUT_IDS.put(R.layout.item_video_channel_footer_h, 60);
        LAYOUT_IDS.put(R.layout.item_video_channel_h, 61);
        LAYOUT_IDS.put(R.layout.item_video_channel_header, 62);
        LAYOUT_IDS.put(R.layout.item_video_channel_header_h, 63);
        LAYOUT_IDS.put(R.layout.item_video_chat, 64);
        LAYOUT_IDS.put(R.layout.item_video_chat_footer, 65);
        LAYOUT_IDS.put(R.layout.item_video_chat_header, 66);
        LAYOUT_IDS.put(R.layout.item_video_poster, 67);
        LAYOUT_IDS.put(R.layout.item_video_poster_footer, 68);
        LAYOUT_IDS.put(R.layout.item_video_poster_header, 69);
        LAYOUT_IDS.put(R.layout.item_watched, 70);
        LAYOUT_IDS.put(R.layout.item_watched_empty, 71);
        LAYOUT_IDS.put(R.layout.item_watched_footer, 72);
        LAYOUT_IDS.put(R.layout.item_watched_header, 73);
        LAYOUT_IDS.put(R.layout.layout_video_controller, 74);
        // SparseIntArray grows on demand, so the constructor capacity of 75 is only a sizing hint.
        // A new layout given number 76 would fall in block (76 - 1) / 50 = 1 and would need a case
        // 76 inside the second switch of getDataBinder, or that method would return null for it.
        LAYOUT_IDS.put(R.layout.slsk_view_keyboard, 75);
    }

    /**
     * Returns the binding for a single inflated root view, or null when layoutId is not in
     * LAYOUT_IDS. For a mapped layout the result is never null: every local id from 1 to 75 has a
     * case that either constructs its binding class with component and view or throws. A caller
     * therefore gets a binding, an exception, or null only for an unknown layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unmapped layoutId comes back as 0, which skips the whole body and reaches the null
        // return at the end.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for mapped layouts. So a view with no tag, passed with an
            // unmapped layout id, returns null instead of throwing.
            final Object tag = view.getTag();
            // A mapped layout whose root carries no tag fails here with a RuntimeException before
            // any case runs. This is separate from the IllegalArgumentException that the cases
            // throw for a tag that is present but wrong.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are dispatched in blocks of 50
            int block = (localizedLayoutId - 1) / 50;
            // Integer division puts local ids 1 to 50 in block 0 and 51 to 75 in block 1. For
            // example, 50 gives 49 / 50 = 0 and 51 gives 50 / 50 = 1, so the boundary ids land in
            // different switches. Subtracting 1 first is what keeps id 50 in block 0 instead of
            // moving it to block 1.
            if(block == 0) {
                // Every case ends in a return or a throw, so no case falls through and no id in 1
                // to 50 leaves this switch normally. The comparison calls equals on the string
                // literal, so a tag of another type, such as an Integer, fails the test and
                // reaches the throw instead of causing a NullPointerException or a
                // ClassCastException.
                switch(localizedLayoutId) {
                    case 1: {
                        // The expected tag is "layout/" plus the layout name plus "_0", the same
                        // shape that getLayoutId takes apart by stripping its prefix and suffix.
                        // For local id 1 that is "layout/activity_concert_0".
                        if ("layout/activity_concert_0".equals(tag)) {
                            return new ActivityConcertBindingImpl(component, view);
                        }
                        // The message names the layout and echoes the received tag. When a view
                        // inflated from another layout is paired with this layout id, both names
                        // appear in the exception.
                        throw new IllegalArgumentException("The tag for activity_concert is invalid. Received: " + tag);
                    }
                    case 2: {
                        if ("layout/activity_imageviewer_0".equals(tag)) {
                            // The class built for a layout is not always the layout name with an
                            // Impl suffix. Here activity_imageviewer yields ImageViewerBinding, so
                            // the class for each layout has to be read from its case and cannot be
                            // derived from the name.
                            return new ImageViewerBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_imageviewer is invalid. Received: " + tag);
                    }
                    case 3: {
                        if ("layout/activity_inweb_0".equals(tag)) {
                            return new ActivityInwebBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_inweb is invalid. Received: " + tag);
                    }
                    case 4: {
                        if ("layout/activity_login_0".equals(tag)) {
                            return new ActivityLoginBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                    }
                    case 5: {
                        if ("layout/activity_main_0".equals(tag)) {
                            return new ActivityMainBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    }
                    case 6: {
                        if ("layout/activity_my_0".equals(tag)) {
                            return new ActivityMyBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_my is invalid. Received: " + tag);
                    }
                    case 7: {
                        if ("layout/activity_setting_0".equals(tag)) {
                            return new ActivitySettingBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                    }
                    case 8: {
                        if ("layout/activity_splash_0".equals(tag)) {
                            return new ActivitySplashBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                    }
                    case 9: {
                        if ("layout/activity_video_0".equals(tag)) {
                            return new ActivityVideoBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
                    }
                    case 10: {
                        if ("layout/bottom_sheet_layout_0".equals(tag)) {
                            return new BottomSheetBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for bottom_sheet_layout is invalid. Received: " + tag);
                    }
                    case 11: {
                        if ("layout/dialog_confirm_0".equals(tag)) {
                            return new DialogConfirmBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
                    }
                    case 12: {
                        if ("layout/dialog_full_0".equals(tag)) {
                            return new DialogFullBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_full is invalid. Received: " + tag);
                    }
                    case 13: {
                        if ("layout/dialog_full_confirm_0".equals(tag)) {
                            return new DialogFullConfirmBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_full_confirm is invalid. Received: " + tag);
                    }
                    case 14: {
                        if ("layout/dialog_guide_0".equals(tag)) {
                            return new DialogGuideBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_guide is invalid. Received: " + tag);
                    }
                    case 15: {
                        if ("layout/dialog_network_0".equals(tag)) {
                            return new DialogNetworkBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_network is invalid. Received: " + tag);
                    }
                    case 16: {
                        if ("layout/dialog_normal_0".equals(tag)) {
                            return new DialogNormalBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_normal is invalid. Received: " + tag);
                    }
                    case 17: {
                        if ("layout/dialog_popup_0".equals(tag)) {
                            return new DialogPopupBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_popup is invalid. Received: " + tag);
                    }
                    case 18: {
                        if ("layout/fragment_alarm_0".equals(tag)) {
                            return new FragmentAlarmBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_alarm is invalid. Received: " + tag);
                    }
                    case 19: {
                        if ("layout/fragment_main_0".equals(tag)) {
                            return new FragmentMainBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                    }
                    case 20: {
                        if ("layout/fragment_my_0".equals(tag)) {
                            return new FragmentMyBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
                    }
                    case 21: {
                        if ("layout/fragment_my_past_0".equals(tag)) {
                            return new FragmentMyPastBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_my_past is invalid. Received: " + tag);
                    }
                    case 22: {
                        if ("layout/fragment_my_reserved_0".equals(tag)) {
                            return new FragmentMyReservedBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_my_reserved is invalid. Received: " + tag);
                    }
                    case 23: {
                        if ("layout/fragment_my_watched_0".equals(tag)) {
                            return new FragmentMyWatchedBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_my_watched is invalid. Received: " + tag);
                    }
                    case 24: {
                        if ("layout/fragment_permission_0".equals(tag)) {
                            return new FragmentPermissionBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
                    }
                    // fragment_profile yields ProfileBinding, another case where the class name
                    // does not follow the layout name. A wrong tag still throws before any
                    // construction happens.
                    case 25: {
                        if ("layout/fragment_profile_0".equals(tag)) {
                            return new ProfileBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                    }
                    case 26: {
                        if ("layout/fragment_splash_0".equals(tag)) {
                            return new FragmentSplashBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                    }
                    // fragment_video_bottom_chat yields ChatFragmentBinding. Renaming either the
                    // layout or the class means updating both the tag literal and the message
                    // below, which are kept in step by hand.
                    case 27: {
                        if ("layout/fragment_video_bottom_chat_0".equals(tag)) {
                            return new ChatFragmentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_video_bottom_chat is invalid. Received: " + tag);
                    }
                    case 28: {
                        if ("layout/fragment_video_gallery_0".equals(tag)) {
                            return new FragmentVideoGalleryBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_video_gallery is invalid. Received: " + tag);
                    }
                    case 29: {
                        if ("layout/fragment_webview_0".equals(tag)) {
                            return new WebViewBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
                    }
                    case 30: {
                        if ("layout/include_concert_table_0".equals(tag)) {
                            return new IncludeConcertTableBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_concert_table is invalid. Received: " + tag);
                    }
                    case 31: {
                        if ("layout/include_video_table_0".equals(tag)) {
                            return new IncludeVideoTableBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for include_video_table is invalid. Received: " + tag);
                    }
                    case 32: {
                        if ("layout/item_alarm_0".equals(tag)) {
                            return new AlarmItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_alarm is invalid. Received: " + tag);
                    }
                    case 33: {
                        if ("layout/item_alarm_footer_0".equals(tag)) {
                            return new AlarmFooterBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_alarm_footer is invalid. Received: " + tag);
                    }
                    case 34: {
                        if ("layout/item_alarm_header_0".equals(tag)) {
                            return new AlarmHeaderBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_alarm_header is invalid. Received: " + tag);
                    }
                    case 35: {
                        if ("layout/item_alarm_viewpager_0".equals(tag)) {
                            return new AlarmViewPagerBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_alarm_viewpager is invalid. Received: " + tag);
                    }
                    case 36: {
                        if ("layout/item_concert_0".equals(tag)) {
                            return new ItemConcertBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_concert is invalid. Received: " + tag);
                    }
                    case 37: {
                        if ("layout/item_concert_footer_0".equals(tag)) {
                            return new ItemConcertFooterBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_concert_footer is invalid. Received: " + tag);
                    }
                    case 38: {
                        if ("layout/item_concert_header_0".equals(tag)) {
                            return new ConcertHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_concert_header is invalid. Received: " + tag);
                    }
                    case 39: {
                        if ("layout/item_main_0".equals(tag)) {
                            return new MainItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_main is invalid. Received: " + tag);
                    }
                    case 40: {
                        if ("layout/item_main_footer_0".equals(tag)) {
                            return new MainFooterBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_main_footer is invalid. Received: " + tag);
                    }
                    case 41: {
                        if ("layout/item_main_header_0".equals(tag)) {
                            return new MainHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_main_header is invalid. Received: " + tag);
                    }
                    case 42: {
                        if ("layout/item_past_0".equals(tag)) {
                            return new ItemPastBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_past is invalid. Received: " + tag);
                    }
                    case 43: {
                        if ("layout/item_past_empty_0".equals(tag)) {
                            return new ItemPastEmptyBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_past_empty is invalid. Received: " + tag);
                    }
                    case 44: {
                        if ("layout/item_past_footer_0".equals(tag)) {
                            return new PastFooterBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_past_footer is invalid. Received: " + tag);
                    }
                    case 45: {
                        if ("layout/item_past_header_0".equals(tag)) {
                            return new PastHeaderItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_past_header is invalid. Received: " + tag);
                    }
                    case 46: {
                        if ("layout/item_permission_0".equals(tag)) {
                            return new PermissionItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
                    }
                    case 47: {
                        if ("layout/item_permission_footer_0".equals(tag)) {
                            return new PermissionFooterBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_permission_footer is invalid. Received: " + tag);
                    }
                    case 48: {
                        if ("layout/item_permission_header_0".equals(tag)) {
                            return new PermissionHeaderBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_permission_header is invalid. Received: " + tag);
                    }
                    case 49: {
                        if ("layout/item_reserved_0".equals(tag)) {
                            return new ItemReservedBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_reserved is invalid. Received: " + tag);
                    }
                    // Local id 50 is the last one handled by the first switch. Its neighbour
                    // item_reserved_footer, at 51, is routed to the second switch by the block
                    // computation.
                    case 50: {
                        if ("layout/item_reserved_empty_0".equals(tag)) {
                            return new ItemReservedEmptyBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_reserved_empty is invalid. Received: " + tag);
                    }
                }
            }
            // This is reached only when block was not 0, because every id from 1 to 50 has already
            // returned or thrown. The second switch covers 51 to 75, and the same block number
            // would also hold any id from 76 up to 100.
            if(block == 1) {
                switch(localizedLayoutId) {
                    case 51: {
                        // The pattern matches the first switch: the literal "layout/" plus name
                        // plus "_0" must equal the tag, or an IllegalArgumentException carrying
                        // the received tag is thrown.
                        if ("layout/item_reserved_footer_0".equals(tag)) {
                            return new ReservedFooterBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_reserved_footer is invalid. Received: " + tag);
                    }
                    case 52: {
                        if ("layout/item_reserved_header_0".equals(tag)) {
                            return new ReservedHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_reserved_header is invalid. Received: " + tag);
                    }
                    case 53: {
                        if ("layout/item_setting_button_0".equals(tag)) {
                            return new SettingButtonBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_setting_button is invalid. Received: " + tag);
                    }
                    case 54: {
                        if ("layout/item_setting_divider_0".equals(tag)) {
                            return new DividerBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_setting_divider is invalid. Received: " + tag);
                    }
                    case 55: {
                        if ("layout/item_setting_footer_0".equals(tag)) {
                            return new ItemSettingFooterBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_setting_footer is invalid. Received: " + tag);
                    }
                    case 56: {
                        if ("layout/item_setting_switch_0".equals(tag)) {
                            return new SettingSwitchBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_setting_switch is invalid. Received: " + tag);
                    }
                    case 57: {
                        if ("layout/item_setting_text_0".equals(tag)) {
                            return new SettingTextBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_setting_text is invalid. Received: " + tag);
                    }
                    case 58: {
                        if ("layout/item_video_channel_0".equals(tag)) {
                            return new VideoChannelItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_video_channel is invalid. Received: " + tag);
                    }
                    case 59: {
                        if ("layout/item_video_channel_footer_0".equals(tag)) {
                            return new VideoChannelFooterBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_video_channel_footer is invalid. Received: " + tag);
                    }
                    case 60: {
                        if ("layout/item_video_channel_footer_h_0".equals(tag)) {
                            return new VideoChannelFooterHBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_video_channel_footer_h is invalid. Received: " + tag);
                    }
                    case 61: {
                        if ("layout/item_video_channel_h_0".equals(tag)) {
                            return new VideoChannelHBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_video_channel_h is invalid. Received: " + tag);
                    }
                    case 62: {
                        if ("layout/item_video_channel_header_0".equals(tag)) {
                            return new ItemVideoChannelHeaderBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_video_channel_header is invalid. Received: " + tag);
                    }
                    case 63: {
                        if ("layout/item_video_channel_header_h_0".equals(tag)) {
                            return new VideoChannelHeaderHBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_video_channel_header_h is invalid. Received: " + tag);
                    }
                    // item_video_chat yields VideoChatBinding, while its footer and header at 65
                    // and 66 use classes with the Impl suffix. Each case names its own class
                    // independently.
                    case 64: {
                        if ("layout/item_video_chat_0".equals(tag)) {
                            return new VideoChatBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_video_chat is invalid. Received: " + tag);
                    }
                    case 65: {
                        if ("layout/item_video_chat_footer_0".equals(tag)) {
                            return new VideoChatFooterBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_video_chat_footer is invalid. Received: " + tag);
                    }
                    case 66: {
                        if ("layout/item_video_chat_header_0".equals(tag)) {
                            return new VideoChatHeaderBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_video_chat_header is invalid. Received: " + tag);
                    }
                    case 67: {
                        if ("layout/item_video_poster_0".equals(tag)) {
                            return new VideoPosterBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_video_poster is invalid. Received: " + tag);
                    }
                    case 68: {
                        if ("layout/item_video_poster_footer_0".equals(tag)) {
                            return new ItemVideoPosterFooterBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_video_poster_footer is invalid. Received: " + tag);
                    }
                    case 69: {
                        if ("layout/item_video_poster_header_0".equals(tag)) {
                            return new VideoPosterHeaderBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_video_poster_header is invalid. Received: " + tag);
                    }
                    case 70: {
                        if ("layout/item_watched_0".equals(tag)) {
                            return new ItemWatchedBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_watched is invalid. Received: " + tag);
                    }
                    case 71: {
                        if ("layout/item_watched_empty_0".equals(tag)) {
                            return new EmptyWatchedItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_watched_empty is invalid. Received: " + tag);
                    }
                    case 72: {
                        if ("layout/item_watched_footer_0".equals(tag)) {
                            return new WatchedFooterBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_watched_footer is invalid. Received: " + tag);
                    }
                    case 73: {
                        if ("layout/item_watched_header_0".equals(tag)) {
                            return new WatchedHeaderBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_watched_header is invalid. Received: " + tag);
                    }
                    case 74: {
                        if ("layout/layout_video_controller_0".equals(tag)) {
                            return new VideoOverlayBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_video_controller is invalid. Received: " + tag);
                    }
                    // Local id 75 is the highest number in LAYOUT_IDS, so this case closes the
                    // mapped range. An id above 75 in this block has no case and would drop
                    // through to the null return.
                    case 75: {
                        if ("layout/slsk_view_keyboard_0".equals(tag)) {
                            return new StickerPagerBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for slsk_view_keyboard is invalid. Received: " + tag);
                    }
                }
            }
        }
        // This is reached only for a layoutId missing from LAYOUT_IDS. A mapped id always returned
        // a binding or threw above.
        return null;
    }

    /**
     * Variant for a layout delivered as an array of root views. It reads only the first view's
     * tag, and only for a mapped layout, throwing when that tag is null. On every other path,
     * including a present tag, a null or empty array, or an unmapped id, it returns null without
     * constructing a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null-or-empty check runs before views[0] is read, so an empty array returns null
        // instead of raising ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view method: 0 means the layout is not mapped, and the tag is
        // then never examined.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; later elements of the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns the other mappers to consult alongside this one. The list always has exactly one
     * element, a new baseAdapters DataBinderMapperImpl instance on each call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single element added on the next line.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns the layout id for a root tag "layout/<layout name>_0" of a layout in LAYOUT_IDS, or 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Null, and any string lacking either the "layout/" prefix or the "_0" suffix, yields 0.
        // The prefix ends in '/' and the suffix begins with '_', so the two cannot overlap. Any
        // tag that passes is therefore at least 9 characters long, and the substring below is
        // always in range.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix, then reads
            // the static int field with that name. For example, "layout/item_main_0" has length
            // 18, so substring(7, 16) gives "item_main". getInt receives null because the field is
            // static. The shortest passing tag, "layout/_0", gives an empty name, which getField
            // rejects with NoSuchFieldException.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A field can exist for a layout this mapper has no binding for. Checking LAYOUT_IDS
            // turns those into 0, so a nonzero result is always an id that getDataBinder can
            // dispatch.
            return LAYOUT_IDS.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // NoSuchFieldException for an unknown name and IllegalAccessException are both
            // subclasses of ReflectiveOperationException. Either one therefore yields 0, the same
            // answer a malformed tag gets.
            return 0;
        }
    }

    /**
     * Maps a variable id back to its name for the two ids this mapper compares against, BR._all
     * and BR.viewModel, and returns null for any other id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The ids are compared with == against the constants at run time rather than against fixed
        // numbers, so the names returned stay matched to whatever values those constants hold.
        if (localId == BR._all) {
            return "_all";
        }
        if (localId == BR.viewModel) {
            return "viewModel";
        }
        // Any id other than the two above gets null.
        return null;
    }
}
