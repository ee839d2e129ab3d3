/*
 * Opacity constants: 1f draws opaque, and 0.4f leaves a disabled button at 40 percent.
 */
package ro.pelvibex.app.core_ui

/**
 * Alpha of an enabled element and of a disabled button.
 */
const val FULL_ALPHA = 1f
const val DISABLED_BUTTON_ALPHA = 0.4f
