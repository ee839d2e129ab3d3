/*
 * Names the three listing screen kinds as enum constants.
 */
package ro.pelvibex.app.ui.promotions.listing

enum class ListingScreenType { NEW_PRODUCTS, CUSTOM_LISTING, SAVE_ME }
