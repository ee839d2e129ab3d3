// Stand-in for Salesforce Service Chat's ChatConfiguration (com.salesforce.service:chat-core), which
// Maven Central does not serve. It only holds what the app builds; nothing is sent anywhere.
package com.salesforce.android.chat.core

import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatUserData

class ChatConfiguration private constructor(
    val orgId: String,
    val buttonId: String,
    val deploymentId: String,
    val liveAgentPod: String,
    val chatUserData: List<ChatUserData>,
    val chatEntities: List<ChatEntity>
) {

    class Builder(
        private val orgId: String,
        private val buttonId: String,
        private val deploymentId: String,
        private val liveAgentPod: String
    ) {
        private val userData = mutableListOf<ChatUserData>()
        private val entities = mutableListOf<ChatEntity>()

        fun chatUserData(vararg data: ChatUserData): Builder = apply { userData.addAll(data) }

        fun chatEntities(vararg chatEntities: ChatEntity): Builder = apply { entities.addAll(chatEntities) }

        fun build(): ChatConfiguration =
            ChatConfiguration(orgId, buttonId, deploymentId, liveAgentPod, userData.toList(), entities.toList())
    }
}
