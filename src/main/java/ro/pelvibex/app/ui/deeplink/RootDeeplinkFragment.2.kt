package ro.pelvibex.app.ui.deeplink

const val NO_TAG = ""
