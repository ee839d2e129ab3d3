// Stand-in for Salesforce Marketing Cloud's registration manager
// (com.salesforce.marketingcloud:marketingcloudsdk), which Maven Central does not serve. Its editor
// accepts the contact key and commits nothing.
package com.salesforce.marketingcloud.registration

class RegistrationManager internal constructor() {

    fun edit(): Editor = Editor()

    class Editor internal constructor() {
        fun setContactKey(contactKey: String): Editor = this

        fun commit(): Boolean = true
    }
}
