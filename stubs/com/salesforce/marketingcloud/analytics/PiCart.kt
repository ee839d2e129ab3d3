// Stand-in for Salesforce Marketing Cloud's PiCart, PiCartItem and PiOrder
// (com.salesforce.marketingcloud:marketingcloudsdk), which Maven Central does not serve. Plain values.
package com.salesforce.marketingcloud.analytics

class PiCartItem(val item: String, val quantity: Int, val price: Double, val uniqueId: String)

class PiCart(val cartItems: List<PiCartItem>)

class PiOrder(val cart: PiCart, val orderNumber: String, val shipping: Double, val discount: Double)
