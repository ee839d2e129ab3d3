package ro.pelvibex.app.data.models.local

/**
 * Embedded in the orders table with the prefix customer_, so renaming a field renames a column.
 */
data class CustomerOrder(
    val id: Long,
    val email: String?,
    val firstName: String?,
    val phoneNumber: String?
)
