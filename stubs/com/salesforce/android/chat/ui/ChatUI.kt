// Stand-in for Salesforce Service Chat's ChatUI entry point (com.salesforce.service:chat-ui), which
// Maven Central does not serve. createClient hands its client to onResult at once; the client's
// startChatSession only writes a log line: no chat opens and nothing is sent.
package com.salesforce.android.chat.ui

import android.app.Activity
import android.content.Context
import android.util.Log

class ChatUI private constructor(val configuration: ChatUIConfiguration) {

    fun createClient(context: Context): ClientResult = ClientResult(ChatUIClient(configuration))

    companion object {
        @JvmStatic
        fun configure(configuration: ChatUIConfiguration): ChatUI = ChatUI(configuration)
    }
}

/** The result of [ChatUI.createClient]: calls the handler with the client. */
class ClientResult internal constructor(private val client: ChatUIClient) {

    fun onResult(handler: (ClientResult, ChatUIClient) -> Unit): ClientResult {
        handler(this, client)
        return this
    }
}

class ChatUIClient internal constructor(val configuration: ChatUIConfiguration) {

    fun startChatSession(activity: Activity) {
        Log.i("ChatUI", "Service Chat is not part of this build; no chat session started")
    }
}
