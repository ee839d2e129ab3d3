// Stand-in for Salesforce Marketing Cloud's analytics manager
// (com.salesforce.marketingcloud:marketingcloudsdk), which Maven Central does not serve. Accepts
// every call and sends nothing.
package com.salesforce.marketingcloud.analytics

class AnalyticsManager internal constructor() {

    fun setPiIdentifier(identifier: String) {}

    fun trackPageView(url: String, title: String) {}

    fun trackCartContents(cart: PiCart) {}

    fun trackCartConversion(order: PiOrder) {}
}
