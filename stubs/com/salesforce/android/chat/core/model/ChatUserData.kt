// Stand-in for Salesforce Service Chat's ChatUserData (com.salesforce.service:chat-core), which
// Maven Central does not serve. A plain value holder.
package com.salesforce.android.chat.core.model

open class ChatUserData(
    val agentLabel: String,
    val value: Any?,
    val isDisplayedToAgent: Boolean,
    val transcriptFields: Array<String>
)
