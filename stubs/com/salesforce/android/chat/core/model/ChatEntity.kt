// Stand-in for Salesforce Service Chat's ChatEntity (com.salesforce.service:chat-core), which Maven
// Central does not serve. A plain value holder built by its Builder.
package com.salesforce.android.chat.core.model

class ChatEntity private constructor(
    val salesforceObjectType: String,
    val showOnCreate: Boolean,
    val transcriptField: String?,
    val linkedEntity: ChatEntity?,
    val linkedEntityField: String?,
    val fields: List<ChatEntityField>
) {

    class Builder {
        private var showOnCreate = false
        private var transcriptField: String? = null
        private var linkedEntity: ChatEntity? = null
        private var linkedEntityField: String? = null
        private val fields = mutableListOf<ChatEntityField>()

        fun showOnCreate(show: Boolean): Builder = apply { showOnCreate = show }

        fun linkToTranscriptField(field: String): Builder = apply { transcriptField = field }

        fun linkToAnotherSalesforceObject(entity: ChatEntity, field: String): Builder = apply {
            linkedEntity = entity
            linkedEntityField = field
        }

        fun addChatEntityField(field: ChatEntityField): Builder = apply { fields.add(field) }

        fun build(salesforceObjectType: String): ChatEntity = ChatEntity(
            salesforceObjectType, showOnCreate, transcriptField, linkedEntity, linkedEntityField, fields.toList()
        )
    }
}
