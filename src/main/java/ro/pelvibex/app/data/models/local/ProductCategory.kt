/*
 * Room entity for one product category, stored in its own table with the slug as primary key,
 * holding its icon, grid image and nested subcategories.
 */
package ro.pelvibex.app.data.models.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import kotlin.jvm.Transient

@Entity(tableName = ProductCategory.TABLE_NAME)
data class ProductCategory(
    val name: String,

    @PrimaryKey
    val slug: String,
    val iconPng: String,
    /** Defaults to `""`. */
    @ColumnInfo(defaultValue = "")
    val gridImage: String = "",
    val children: List<ProductSubCategory>
) {
    /**
     * Only UI expand state: marked transient, so Room and Gson skip it, and each loaded instance
     * starts collapsed.
     */
    @Transient
    @Expose(serialize = false)
    var expanded: Boolean = false

    companion object {
        const val TABLE_NAME = "product_categories"
    }
}
