// Stand-in for Salesforce Service Chat's PreChatPickListField (com.salesforce.service:chat-ui),
// which Maven Central does not serve. A pick list of options that is passed along as chat user data.
package com.salesforce.android.chat.ui.model

import com.salesforce.android.chat.core.model.ChatUserData

class PreChatPickListField private constructor(
    agentLabel: String,
    val displayLabel: String,
    val isRequired: Boolean,
    displayedToAgent: Boolean,
    val options: List<Option>
) : ChatUserData(agentLabel, null, displayedToAgent, arrayOf()) {

    class Option(val label: String, val value: String)

    class Builder {
        private var required = false
        private var displayedToAgent = false
        private val options = mutableListOf<Option>()

        fun required(required: Boolean): Builder = apply { this.required = required }

        fun displayedToAgent(displayed: Boolean): Builder = apply { displayedToAgent = displayed }

        fun addOption(option: Option): Builder = apply { options.add(option) }

        fun build(agentLabel: String, displayLabel: String): PreChatPickListField =
            PreChatPickListField(agentLabel, displayLabel, required, displayedToAgent, options.toList())
    }
}
