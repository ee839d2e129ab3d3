// Stand-in for Salesforce Service Chat's ChatUIConfiguration (com.salesforce.service:chat-ui), which
// Maven Central does not serve. A plain value holder built by its Builder.
package com.salesforce.android.chat.ui

import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.ui.model.QueueStyle

class ChatUIConfiguration private constructor(
    val chatConfiguration: ChatConfiguration?,
    val queueStyle: QueueStyle?,
    val defaultToMinimized: Boolean,
    val allowBackgroundNotifications: Boolean,
    val disablePreChatView: Boolean
) {

    class Builder {
        private var chatConfiguration: ChatConfiguration? = null
        private var queueStyle: QueueStyle? = null
        private var defaultToMinimized = false
        private var allowBackgroundNotifications = false
        private var disablePreChatView = false

        fun chatConfiguration(configuration: ChatConfiguration): Builder = apply { chatConfiguration = configuration }

        fun queueStyle(style: QueueStyle): Builder = apply { queueStyle = style }

        fun defaultToMinimized(minimized: Boolean): Builder = apply { defaultToMinimized = minimized }

        fun allowBackgroundNotifications(allow: Boolean): Builder = apply { allowBackgroundNotifications = allow }

        fun disablePreChatView(disable: Boolean): Builder = apply { disablePreChatView = disable }

        fun build(): ChatUIConfiguration = ChatUIConfiguration(
            chatConfiguration, queueStyle, defaultToMinimized, allowBackgroundNotifications, disablePreChatView
        )
    }
}
