/*
 * Defines the scanner's navigation targets: going back, or opening a product by its slug.
 */
package ro.pelvibex.app.ui.scanner

sealed class NavScanner {
  object ToBack : NavScanner()
  class ToProduct(val slug: String) : NavScanner()
}
