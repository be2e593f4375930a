package app.chat

import app.ui.setting.model.ChatViewModel

/**
 * The chat fragment's side of ChatViewModel: the view model reaches the fragment through outer.
 */
class ChatFragmentListener(val outer: VideoBottomChatFragment.ChatViewModelFactory) : ChatViewModel.ChatContract
