/*
 * Defines the environment option labels that DevMenuViewModel matches and keeps as its selection.
 */
@file:JvmName("DevMenuViewModelKt")

package ro.pelvibex.app.ui.dev

const val PROD = "Producție"
const val QA = "QA"
const val QA1 = "QA1"
const val QA2 = "QA2"
const val QA3 = "QA3"
const val QA4 = "QA4"
const val STAGING = "Staging"
const val CUSTOM = "Custom"
