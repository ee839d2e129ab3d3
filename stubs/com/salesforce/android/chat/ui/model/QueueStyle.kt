// Stand-in for Salesforce Service Chat's QueueStyle (com.salesforce.service:chat-ui), which Maven
// Central does not serve. Only the constant the app uses.
package com.salesforce.android.chat.ui.model

enum class QueueStyle {
    EstimatedWaitTime
}
