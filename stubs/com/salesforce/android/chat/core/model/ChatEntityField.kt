// Stand-in for Salesforce Service Chat's ChatEntityField (com.salesforce.service:chat-core), which
// Maven Central does not serve. A plain value holder built by its Builder.
package com.salesforce.android.chat.core.model

class ChatEntityField private constructor(
    val fieldName: String,
    val chatUserData: ChatUserData,
    val doFind: Boolean,
    val isExactMatch: Boolean,
    val doCreate: Boolean
) {

    class Builder {
        private var doFind = false
        private var isExactMatch = false
        private var doCreate = false

        fun doFind(find: Boolean): Builder = apply { doFind = find }

        fun isExactMatch(exactMatch: Boolean): Builder = apply { isExactMatch = exactMatch }

        fun doCreate(create: Boolean): Builder = apply { doCreate = create }

        fun build(fieldName: String, chatUserData: ChatUserData): ChatEntityField =
            ChatEntityField(fieldName, chatUserData, doFind, isExactMatch, doCreate)
    }
}
