/*
 * Sealed hierarchy of homepage sections; each subclass fixes its item type and passes the matching
 * KClass, so callers can check type to know what items holds.
 */
package ro.pelvibex.app.data.models.local

import kotlin.reflect.KClass

sealed class HomepageSection<T : Any>(
    val type: KClass<T>,
    val items: List<T>
) {
    class IconsSection(
        icons: List<Icon>,
    ) : HomepageSection<Icon>(Icon::class, icons)

    class BannersCarousel(
        banners: List<Banner>,
    ) : HomepageSection<Banner>(Banner::class, banners)

    class ProductsCarousel(
        val title: String,
        val link: Link?,
        products: List<Product>,
        val subtitle: String?,
    ) : HomepageSection<Product>(Product::class, products)
}
