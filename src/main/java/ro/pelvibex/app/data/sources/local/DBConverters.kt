/*
 * Stores structured values as JSON text columns in a Room database and rebuilds them when rows are
 * read. Room calls the @TypeConverter methods: each "to string" method serializes with Gson, and
 * each "string to" method parses the text back into the same model type. Every method uses the one
 * Gson instance held by the class. Methods come in pairs for a model or list type, and one method
 * of each pair must accept what the other produces. Some pairs allow null and some do not, and the
 * two directions do not always agree on nullability.
 */
package ro.pelvibex.app.data.sources.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ro.pelvibex.app.data.models.local.AccountLoyaltyTextMappingDto
import ro.pelvibex.app.data.models.local.AddToOrderPopupDto
import ro.pelvibex.app.data.models.local.AddressMappingDto
import ro.pelvibex.app.data.models.local.CheckoutProblem
import ro.pelvibex.app.data.models.local.CourierTipMapping
import ro.pelvibex.app.data.models.local.Discount
import ro.pelvibex.app.data.models.local.FeatureFlags
import ro.pelvibex.app.data.models.local.Invoice
import ro.pelvibex.app.data.models.local.ItemSelectionGroup
import ro.pelvibex.app.data.models.local.MealVouchers
import ro.pelvibex.app.data.models.local.NewsletterInfo
import ro.pelvibex.app.data.models.local.NewsletterSubscribeInfoDto
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.OrderPaymentMapping
import ro.pelvibex.app.data.models.local.OrderProblemTypes
import ro.pelvibex.app.data.models.local.OrderReason
import ro.pelvibex.app.data.models.local.OrderStateMapping
import ro.pelvibex.app.data.models.local.OrderThankYouDto
import ro.pelvibex.app.data.models.local.Payment
import ro.pelvibex.app.data.models.local.ProductSubCategory
import ro.pelvibex.app.data.models.local.ProductSummary
import ro.pelvibex.app.data.models.local.QuantityErrorsMapping
import ro.pelvibex.app.data.models.local.SimpleImage
import ro.pelvibex.app.data.models.local.StaticContentChildren
import ro.pelvibex.app.data.models.local.SummaryItem
import ro.pelvibex.app.data.models.local.TextState
import ro.pelvibex.app.data.models.local.TipOption
import ro.pelvibex.app.data.models.local.genius.GeniusTrial3MDto
import ro.pelvibex.app.data.models.local.loyalty.AccountLoyaltyInfo
import ro.pelvibex.app.data.models.local.phone.validation.VerifyPhoneNumberDto
import ro.pelvibex.app.data.models.remote.DeliveryIntervalsMapping
import ro.pelvibex.app.data.models.remote.OrderNotice
import ro.pelvibex.app.data.models.remote.mappings.GeniusTrialDto
import ro.pelvibex.app.data.models.remote.mappings.MobileNotificationsInfoDto

/**
 * Room creates an instance of this class and calls its methods while reading and writing entities.
 * The methods have no state apart from the shared Gson instance, so the order of calls does not
 * matter. Adding a model type needs a new pair of methods with matching types in both directions.
 */
class DBConverters {

    /**
     * One Gson instance with default settings serves every method. Gson instances are thread-safe,
     * so concurrent database reads and writes can share it. With default settings, output has no
     * pretty-printing and null fields are left out of the stored JSON.
     */
    private val gson = Gson()

    @TypeConverter
    fun stringToAccountLoyaltyInfo(value: String?): AccountLoyaltyInfo? {
        // The anonymous TypeToken subclass keeps the full generic type at runtime. For the list
        // converters this matters most, because without the element type Gson would build
        // LinkedTreeMap entries instead of model objects.
        val listType: Type = object : TypeToken<AccountLoyaltyInfo>() {}.type
        // A null column value becomes an empty string. Gson's fromJson returns null for empty
        // input, so a null column reads back as a null object and does not throw.
        return gson.fromJson(value ?: "", listType)
    }

    @TypeConverter
    fun accountLoyaltyInfoToString(value: AccountLoyaltyInfo?): String {
        // Gson writes a null argument as the text "null". The reading side parses that back to
        // null, so null round-trips as the stored literal "null" and not as an SQL NULL.
        return gson.toJson(value)
    }


    @TypeConverter
    fun stringToAccountLoyaltyMapping(value: String?): AccountLoyaltyTextMappingDto? {
        val listType: Type = object : TypeToken<AccountLoyaltyTextMappingDto>() {}.type
        return gson.fromJson(value ?: "", listType)
    }


    @TypeConverter
    fun accountLoyaltyMappingToString(value: AccountLoyaltyTextMappingDto?): String {
        return gson.toJson(value)
    }


    @TypeConverter
    fun stringVerifyPhoneNumber(value: String?): VerifyPhoneNumberDto? {
        val listType: Type = object : TypeToken<VerifyPhoneNumberDto>() {}.type
        return gson.fromJson(value ?: "", listType)
    }

    @TypeConverter
    fun verifyPhoneNumberToString(value: VerifyPhoneNumberDto?): String {
        return gson.toJson(value)
    }


    @TypeConverter
    fun stringMobileNotificationDto(value: String?): MobileNotificationsInfoDto? {
        val listType: Type = object : TypeToken<MobileNotificationsInfoDto>() {}.type
        return gson.fromJson(value ?: "", listType)
    }

    @TypeConverter
    fun mobileNotificationDtToString(value: MobileNotificationsInfoDto?): String {
        return gson.toJson(value)
    }


    @TypeConverter
    fun stringToCartItems(value: String): List<OrderItem> {
        // The element type OrderItem has to be captured here. A raw List type would deserialize
        // each cart entry as a generic map.
        val listType: Type = object : TypeToken<List<OrderItem>>() {}.type
        // The parameter has no null fallback, so this method expects column text. Malformed JSON
        // makes Gson throw JsonSyntaxException, and the exception propagates out of the Room read.
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun cartItemsToString(list: List<OrderItem>): String {
        // For example, two cart items are stored as one JSON array with two objects. Field names
        // come from the OrderItem properties, so renaming a property changes the stored key. Rows
        // written before the rename then read that field back as missing.
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToOrderPaymentMapping(value: String): OrderPaymentMapping? {
        val listType: Type = object : TypeToken<OrderPaymentMapping>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun orderPaymentMappingToString(value: OrderPaymentMapping?): String {
        return gson.toJson(value)
    }


    @TypeConverter
    fun stringToTextMapper(value: String): TextState {
        val listType: Type = object : TypeToken<TextState>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun textMapperToString(value: TextState): String {
        return gson.toJson(value)
    }


    @TypeConverter
    fun stringToFeatureFlags(value: String): FeatureFlags? {
        val listType: Type = object : TypeToken<FeatureFlags>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun featureFlagsToString(list: FeatureFlags?): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun listOfTipOptionsToString(list: List<TipOption>?): String {
        return gson.toJson(list)
    }


    @TypeConverter
    fun stringToListOfTipOptions(value: String?): List<TipOption>? {
        // The Kotlin "?" on the type argument has no effect on the Java Type that Gson receives.
        // The token is plain List of TipOption, and nullability comes only from the empty-string
        // fallback on the next line.
        val listType: Type = object : TypeToken<List<TipOption>?>() {}.type
        // A null column becomes "", fromJson returns null, and the caller receives a null list,
        // not an empty one.
        return gson.fromJson(value ?: "", listType)
    }

    @TypeConverter
    fun stringToCourierTipMapping(value: String?): CourierTipMapping? {
        val listType: Type = object : TypeToken<CourierTipMapping>() {}.type
        return gson.fromJson(value ?: "", listType)
    }

    @TypeConverter
    fun courierTipMappingToString(value: CourierTipMapping?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun stringToListOfOrderReason(value: String): List<OrderReason> {
        // The nullable marker on the type argument is ignored at runtime. This method takes a
        // non-null String and has no fallback, so every call must pass text.
        val listType: Type = object : TypeToken<List<OrderReason>?>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun listOfOrderReasonToString(list: List<OrderReason>): String {
        return gson.toJson(list)
    }


    @TypeConverter
    fun stringToStaticContentChildren(value: String): List<StaticContentChildren> {
        val listType: Type = object : TypeToken<List<StaticContentChildren>?>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun staticContentChildrenToString(list: List<StaticContentChildren>): String {
        return gson.toJson(list)
    }


    @TypeConverter
    fun stringToSummaryItems(value: String): List<SummaryItem> {
        val listType: Type = object : TypeToken<List<SummaryItem>?>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun summaryItemsToString(list: List<SummaryItem>): String {
        return gson.toJson(list)
    }


    @TypeConverter
    fun stringToQuantityErrorsMapping(value: String): QuantityErrorsMapping {
        // The token only affects the Java type handed to Gson. The declared return type is
        // non-null, yet stored text "null" would make fromJson produce null here.
        val listType: Type = object : TypeToken<QuantityErrorsMapping?>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun quantityErrorsMappingToString(value: QuantityErrorsMapping): String {
        return gson.toJson(value)
    }


    @TypeConverter
    fun stringAddressMappingDto(value: String?): AddressMappingDto? {
        val listType: Type = object : TypeToken<AddressMappingDto>() {}.type
        return gson.fromJson(value ?: "", listType)
    }

    @TypeConverter
    fun addressMappingDtoToString(value: AddressMappingDto?): String {
        return gson.toJson(value)
    }


    @TypeConverter
    fun newsletterSubscribeToString(value: NewsletterSubscribeInfoDto?): String {
        return gson.toJson(value)
    }


    @TypeConverter
    fun stringToNewsletterSubscribe(value: String?): NewsletterSubscribeInfoDto? {
        val listType: Type = object : TypeToken<NewsletterSubscribeInfoDto>() {}.type
        return gson.fromJson(value ?: "", listType)
    }


    @TypeConverter
    fun stringToListOfItemSelectionGroup(value: String): List<ItemSelectionGroup> {
        val listType: Type = object : TypeToken<List<ItemSelectionGroup>?>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun listOfItemSelectionGroupToString(list: List<ItemSelectionGroup>): String {
        return gson.toJson(list)
    }


    @TypeConverter
    fun listOfDiscountsToString(list: List<Discount>?): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToListOfDiscounts(value: String?): List<Discount>? {
        val listType: Type = object : TypeToken<List<Discount>>() {}.type
        return gson.fromJson(value ?: "", listType)
    }

    @TypeConverter
    fun stringToListOfProductSubCategory(value: String): List<ProductSubCategory> {
        val listType: Type = object : TypeToken<List<ProductSubCategory>?>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun listOfProductSubCategoryToString(list: List<ProductSubCategory>?): String {
        // A null list is written as "[]", not "null". Reading that row back through
        // stringToListOfProductSubCategory gives an empty list, so null is not preserved across a
        // round trip.
        return gson.toJson(list ?: emptyList<ProductSubCategory>())
    }


    @TypeConverter
    fun listOfSimpleImageToString(list: List<SimpleImage>?): String {
        // This applies the same rule as the subcategory writer. For example, null is stored as
        // "[]" and read back by stringToListOfSimpleImage as an empty list of size 0.
        return gson.toJson(list ?: emptyList<SimpleImage>())
    }

    @TypeConverter
    fun stringToListOfSimpleImage(value: String): List<SimpleImage> {
        val listType: Type = object : TypeToken<List<SimpleImage>?>() {}.type
        return gson.fromJson(value, listType)
    }


    @TypeConverter
    fun stringToListOfStrings(value: String): List<String> {
        // For example, the stored text ["a","b"] is parsed into a two-element list of strings.
        // Text that is a JSON array of numbers would not match the String element type that Gson
        // expects.
        val listType: Type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun listOfStringsToString(list: List<String>): String {
        return gson.toJson(list)
    }


    @TypeConverter
    fun stringGenius3MDto(value: String?): GeniusTrial3MDto? {
        val listType: Type = object : TypeToken<GeniusTrial3MDto?>() {}.type
        // A null column maps through the empty-string fallback to a null GeniusTrial3MDto. Text
        // written by genius3MToString, including "null", parses back to the same value.
        return gson.fromJson(value ?: "", listType)
    }

    @TypeConverter
    fun genius3MToString(value: GeniusTrial3MDto?): String {
        return gson.toJson(value)
    }


    @TypeConverter
    fun stringGeniusTrialDto(value: String?): GeniusTrialDto? {
        val listType: Type = object : TypeToken<GeniusTrialDto>() {}.type
        return gson.fromJson(value ?: "", listType)
    }

    @TypeConverter
    fun geniusTrialDtoToString(value: GeniusTrialDto?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun stringToListOfCheckoutNotice(value: String?): List<OrderNotice>? {
        // The reader accepts null and returns a nullable list.
        val listType: Type = object : TypeToken<List<OrderNotice>>() {}.type
        return gson.fromJson(value ?: "", listType)
    }

    @TypeConverter
    fun istOfCheckoutNoticeToString(list: List<OrderNotice>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToMealVouchers(value: String?): MealVouchers? {
        val listType: Type = object : TypeToken<MealVouchers>() {}.type
        return gson.fromJson(value ?: "", listType)
    }

    @TypeConverter
    fun mealVouchersToString(value: MealVouchers?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun stringToDeliveryIntervalMapping(value: String): DeliveryIntervalsMapping? {
        val listType: Type = object : TypeToken<DeliveryIntervalsMapping>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun deliveryIntervalMappingToString(value: DeliveryIntervalsMapping?): String {
        return gson.toJson(value)
    }


    @TypeConverter
    fun addToOrderPopupToString(value: AddToOrderPopupDto?): String {
        return gson.toJson(value)
    }


    @TypeConverter
    fun stringToAddToOrderPopup(value: String?): AddToOrderPopupDto? {
        // This uses the same empty-string fallback as the other nullable readers: a missing column
        // yields a null popup object, and invalid JSON throws.
        val listType: Type = object : TypeToken<AddToOrderPopupDto>() {}.type
        return gson.fromJson(value ?: "", listType)
    }


    @TypeConverter
    fun stringToListOfCheckoutProblem(value: String): List<CheckoutProblem> {
        val listType: Type = object : TypeToken<List<CheckoutProblem>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun listOfCheckoutProblemToString(list: List<CheckoutProblem>): String {
        return gson.toJson(list)
    }


    @TypeConverter
    fun listOfOrderProblemTypesToString(list: List<OrderProblemTypes>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToListOfOrderProblemTypes(value: String): List<OrderProblemTypes> {
        // The element type must match the one used by listOfOrderProblemTypesToString. Any JSON
        // array the writer produced then parses back into OrderProblemTypes elements.
        val listType: Type = object : TypeToken<List<OrderProblemTypes>>() {}.type
        return gson.fromJson(value, listType)
    }


    @TypeConverter
    fun paymentsToString(list: List<Payment>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToPayments(value: String): List<Payment> {
        val listType: Type = object : TypeToken<List<Payment>>() {}.type
        return gson.fromJson(value, listType)
    }


    @TypeConverter
    fun newsletterInfoToString(value: NewsletterInfo?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun stringToNewsletterInfo(value: String?): NewsletterInfo? {
        val listType: Type = object : TypeToken<NewsletterInfo>() {}.type
        return gson.fromJson(value ?: "", listType)
    }


    @TypeConverter
    fun stringToOrderStateMapping(value: String): OrderStateMapping {
        // Reader and writer here both use non-null types, so the pair only handles rows whose
        // column holds JSON written for a present OrderStateMapping.
        val listType: Type = object : TypeToken<OrderStateMapping>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun orderStateMappingToString(value: OrderStateMapping): String {
        return gson.toJson(value)
    }


    @TypeConverter
    fun invoicesToString(list: List<Invoice>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToInvoices(value: String): List<Invoice> {
        // A stored "[]" parses to an empty invoice list. A JSON object where an array is expected
        // makes Gson throw.
        val listType: Type = object : TypeToken<List<Invoice>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun orderThankYouToString(value: OrderThankYouDto?): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun stringToOrderThankYou(value: String?): OrderThankYouDto? {
        val listType: Type = object : TypeToken<OrderThankYouDto>() {}.type
        // A null column gives an empty string here, and Gson turns that into a null thank-you
        // object.
        return gson.fromJson(value ?: "", listType)
    }


    @TypeConverter
    fun stringToProductSummary(value: String): List<ProductSummary> {
        // Despite the singular name, this reads and returns a list. The writer below produces a
        // JSON array, and this token must describe that same array type.
        val listType: Type = object : TypeToken<List<ProductSummary>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun productSummaryToString(list: List<ProductSummary>): String {
        return gson.toJson(list)
    }

}
