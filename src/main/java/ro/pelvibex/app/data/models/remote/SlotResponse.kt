/*
 * Models one content slot as a type string plus optional lists of banners, half banners, buttons,
 * products, testimonials, coupons and recipes, with title, subtitle, description, link and
 * analytics list fields.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.Banner
import ro.pelvibex.app.data.models.local.Icon
import ro.pelvibex.app.data.models.local.Link
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.Promotion
import ro.pelvibex.app.data.models.local.Testimonial
import ro.pelvibex.app.data.models.local.Voucher
import ro.pelvibex.app.data.models.local.recipes.Recipe

/**
 * Only type and promotions are declared non-null; every other field may be null and needs a check
 * before use.
 */
data class SlotResponse(
    val type: String,
    val banners: List<Banner>?,
    val halfBanners: List<Banner>?,
    val buttons: List<Icon>?,
    val promotions: List<Promotion>,
    val title: String?,
    val link: Link?,
    val products: List<Product>?,
    val description: String?,
    val subtitle: String?,
    val analyticsListId: String?,
    val analyticsListName: String?,
    val testimonials: List<Testimonial>?,
    val coupons: List<Voucher>?,
    val recipes: List<Recipe>?
)
