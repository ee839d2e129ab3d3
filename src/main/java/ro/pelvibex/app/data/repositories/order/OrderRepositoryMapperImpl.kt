/*
 * Converts remote order, loyalty, gift and add-to-order responses into local models. The public
 * overrides of OrderRepositoryMapper hand nested parts to private helpers. Summary items go
 * through mapSummaryItem, which combines mapKey, mapValue, mapDescription and mapSummaryModal. A
 * modal maps its own summary list back through mapSummaryItem, so nested summaries are converted
 * at any depth. The class keeps no state of its own, but mapOrderDetailsResponse writes currency
 * into the summary items of the response it is given, so that call changes its input.
 */
package ro.pelvibex.app.data.repositories.order

import javax.inject.Inject

import ro.pelvibex.app.data.models.local.AccountOrder
import ro.pelvibex.app.data.models.local.Description
import ro.pelvibex.app.data.models.local.FreshPoints
import ro.pelvibex.app.data.models.local.FreshPointsOption
import ro.pelvibex.app.data.models.local.FreshPointsSlider
import ro.pelvibex.app.data.models.local.Gift
import ro.pelvibex.app.data.models.local.GiftProducts
import ro.pelvibex.app.data.models.local.Key
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderDetails
import ro.pelvibex.app.data.models.local.OrderDisplayState
import ro.pelvibex.app.data.models.local.OrderStateMapping
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.RetryPayment
import ro.pelvibex.app.data.models.local.SummaryItem
import ro.pelvibex.app.data.models.local.SummaryModal
import ro.pelvibex.app.data.models.local.TextState
import ro.pelvibex.app.data.models.local.asTooltip
import ro.pelvibex.app.data.models.local.Value
import ro.pelvibex.app.data.models.local.order.AddToOrder
import ro.pelvibex.app.data.models.local.order.AddToOrderDetails
import ro.pelvibex.app.data.models.remote.AccountOrderDto
import ro.pelvibex.app.data.models.remote.DescriptionResponse
import ro.pelvibex.app.data.models.remote.GiftProductsResponse
import ro.pelvibex.app.data.models.remote.GiftResponse
import ro.pelvibex.app.data.models.remote.KeyResponse
import ro.pelvibex.app.data.models.remote.ModalResponse
import ro.pelvibex.app.data.models.remote.OrderDetailsResponse
import ro.pelvibex.app.data.models.remote.OrderResponse
import ro.pelvibex.app.data.models.remote.ProductResponse
import ro.pelvibex.app.data.models.remote.RetryPaymentResponse
import ro.pelvibex.app.data.models.remote.SummaryItemResponse
import ro.pelvibex.app.data.models.remote.ValueResponse
import ro.pelvibex.app.data.models.remote.loyalty.FreshPointsDataDTO
import ro.pelvibex.app.data.models.remote.order.AddToOrderDto

/**
 * Built by injection with no dependencies, so any instance behaves the same as any other and can
 * be shared freely.
 */
class OrderRepositoryMapperImpl @Inject constructor() : OrderRepositoryMapper {
    /**
     * A null response yields null instead of an empty Description, so callers keep the difference
     * between a missing block and an empty one; otherwise text, bold and style are copied as they
     * are.
     */
    private fun mapDescription(descriptionResponse: DescriptionResponse?): Description? {
        return descriptionResponse?.let {
            Description(
                text = it.text,
                bold = it.bold,
                style = it.style
            )
        }
    }

    /**
     * Takes a non-null response. The product goes through mapProduct so gifts share the same
     * Product shape as other items, and the removed flag is copied unchanged.
     */
    private fun mapGift(giftResponse: GiftResponse): Gift = Gift(
        product = mapProduct(giftResponse.product),
        removed = giftResponse.removed,
    )

    /**
     * Same null-in, null-out pattern as mapDescription, with deleteKey copied alongside the text
     * and style fields.
     */
    private fun mapKey(keyResponse: KeyResponse?): Key? {
        return keyResponse?.let {
            Key(
                deleteKey = it.deleteKey,
                text = it.text,
                bold = it.bold,
                style = it.style
            )
        }
    }

    /**
     * Returning early on null lets mapSummaryItem pass an absent modal straight through without
     * its own check.
     */
    private fun mapSummaryModal(modalResponse: ModalResponse?): SummaryModal? {
        if (modalResponse == null) return null

        // Each entry of summary is mapped back through mapSummaryItem, and any of those may carry
        // another modal, so nesting is followed to any depth; an empty summary gives an empty
        // list.
        return SummaryModal(
            title = modalResponse.title,
            description = modalResponse.description,
            summary = modalResponse.summary.map { mapSummaryItem(it) },
            info = modalResponse.info,
            buttonLabel = modalResponse.buttonLabel,
        )
    }

    /**
     * Arguments are positional, so their order must match the Product constructor exactly;
     * inserting or reordering a field there shifts every later value. The slot after
     * geniusUnitPricePerLabel is always passed null, and priceTooltip is converted with asTooltip
     * only when present, otherwise it stays null.
     */
    private fun mapProduct(productResponse: ProductResponse): Product = Product(
        productResponse.code,
        productResponse.sku,
        productResponse.name,
        productResponse.variantCode,
        productResponse.slug,
        productResponse.brand,
        productResponse.unitPriceLabel,
        productResponse.price,
        productResponse.originalPrice,
        productResponse.currencyCode,
        productResponse.currency,
        productResponse.image,
        productResponse.labels,
        productResponse.tags,
        productResponse.isAvailable,
        productResponse.maxAllowedQuantity,
        productResponse.maxAvailableQuantity,
        productResponse.breadcrumbs,
        productResponse.banner,
        productResponse.saveMe,
        // Genius fields
        productResponse.geniusPrice,
        productResponse.geniusUnitPricePerLabel,
        null,
        productResponse.promotionalPrice,
        productResponse.priceTooltip?.asTooltip(),
        productResponse.canAddMultiple,
        productResponse.canAddMultipleType,
        productResponse.taxes,
        productResponse.sponsored,
    )

    /**
     * type and size are copied directly, while key, value, description and modal each go through a
     * helper that turns a null part into null, so an item with only a type and size still maps.
     */
    private fun mapSummaryItem(summaryItemResponse: SummaryItemResponse): SummaryItem =
        SummaryItem(
            type = summaryItemResponse.type,
            size = summaryItemResponse.size,
            key = mapKey(summaryItemResponse.key),
            value = mapValue(summaryItemResponse.value),
            description = mapDescription(summaryItemResponse.description),
            modal = mapSummaryModal(summaryItemResponse.modal),
        )

    /**
     * Copies text, bold and style when present and returns null otherwise, matching the other
     * nullable helpers.
     */
    private fun mapValue(valueResponse: ValueResponse?): Value? =
        valueResponse?.let { Value(text = it.text, bold = it.bold, style = it.style) }


    /**
     * A null DTO gives a null AccountOrder. The raw state is turned into stateMapping by
     * mapToDisplayMappingState using the textMapping supplied by the caller, and every other field
     * is copied unchanged.
     */
    override fun mapAccountOrder(accountOrder : AccountOrderDto?, textMapping: OrderStateMapping) : AccountOrder? {
        // Expression-form if, so the whole method is a single return of either null or the built
        // AccountOrder.
        return if(accountOrder==null) null else {
            AccountOrder(
                stateMapping = accountOrder.state.mapToDisplayMappingState(textMapping),
                tokenValue = accountOrder.tokenValue,
                reportProblemTypes = accountOrder.reportProblemTypes,
                feedbackUrl = accountOrder.feedbackUrl,
                canBeCancelled = accountOrder.canBeCancelled,
                number = accountOrder.number,
                checkoutCompletedAt = accountOrder.checkoutCompletedAt,
                deliveryDate = accountOrder.deliveryDate,
                total = accountOrder.total,
                currency = accountOrder.currency,
                deliveryNotice = accountOrder.deliveryNotice,
                )
        }
    }
    /**
     * The nested details object is read without a null check and split into address, interval and
     * number for AddToOrderDetails; errors and warnings are passed along as received.
     */
    override fun mapAddToOrder(addToOrderDto: AddToOrderDto): AddToOrder {
        return AddToOrder(
            eligible = addToOrderDto.eligible,
            title = addToOrderDto.title,
            details = AddToOrderDetails(
                address = addToOrderDto.details.address,
                interval = addToOrderDto.details.interval,
                number = addToOrderDto.details.number
            ),
            tokenValue = addToOrderDto.tokenValue,
            isSelected = addToOrderDto.isSelected,
            errors = addToOrderDto.errors,
            warnings = addToOrderDto.warnings
        )
    }

    override fun mapAddToOrderList(
        addToOrderDtos: List<AddToOrderDto>
    ): List<AddToOrder> {
        // Each DTO goes through mapAddToOrder in input order, so the result has the same size and
        // order, and an empty list gives an empty list.
        return addToOrderDtos.map {
            mapAddToOrder(it)
        }
    }

    /**
     * Flattens the spend section of the DTO, including its slider, into a single FreshPoints.
     * spend and slider are dereferenced directly, so both must be present. Each option becomes a
     * FreshPointsOption with the same five fields. A null disabled flag is treated as false; for
     * example disabled = null gives isDisabled = false.
     */
    override fun mapFreshPoints(freshpointsDataDTO: FreshPointsDataDTO): FreshPoints {
        return FreshPoints(
            unitName = freshpointsDataDTO.unitName,
            unitsName = freshpointsDataDTO.unitsName,
            icon = freshpointsDataDTO.spend.icon,
            title = freshpointsDataDTO.spend.title,
            availableAmount = freshpointsDataDTO.spend.availableAmount,
            eligibleAmountLabel = freshpointsDataDTO.spend.eligibleAmountLabel,
            subtitle = freshpointsDataDTO.spend.subtitle,
            options = freshpointsDataDTO.spend.options.map { FreshPointsOption(points = it.points, label = it.label, enabled = it.enabled, type = it.type, subLabel = it.subLabel) },
            usedPoints = freshpointsDataDTO.spend.usedPoints,
            slider = FreshPointsSlider(
                title = freshpointsDataDTO.spend.slider.title,
                description = freshpointsDataDTO.spend.slider.description,
                subtitle = freshpointsDataDTO.spend.slider.subtitle,
                min = freshpointsDataDTO.spend.slider.min,
                max = freshpointsDataDTO.spend.slider.max,
                step = freshpointsDataDTO.spend.slider.step,
                maxLabel = freshpointsDataDTO.spend.slider.maxLabel,
                currentLabel = freshpointsDataDTO.spend.slider.currentLabel,
                conversionRate = freshpointsDataDTO.spend.slider.conversionRate,
                btnLabel = freshpointsDataDTO.spend.slider.btnLabel
            ),
            isDisabled = freshpointsDataDTO.disabled ?: false
        )
    }
    /**
     * Each gift goes through mapGift, which maps its product with mapProduct; the banner, title,
     * category title, description, link and position are copied as they are.
     */
    override fun mapGiftsResponseToGifts(giftsResponse: GiftProductsResponse): GiftProducts {
        return GiftProducts(
            gifts = giftsResponse.gifts.map { mapGift(it) },
            banner = giftsResponse.banner,
            title = giftsResponse.title,
            categoryTitle = giftsResponse.categoryTitle,
            description=giftsResponse.description,
            link=giftsResponse.link,
            position=giftsResponse.position
        )
    }
    /**
     * Builds OrderDetails from the response, with two lists handled differently: summaryItems are
     * updated in place with the order currency, while summary is converted through mapSummaryItem
     * like the other mappers do.
     */
    override suspend fun mapOrderDetailsResponse(
        response: OrderDetailsResponse
    ): OrderDetails {
        // apply returns the same object it changes, so the resulting list holds the response's own
        // item instances, now carrying the order currency; any other holder of this response sees
        // those changes too.
        val summaryItems = response.summaryItems.map { summary ->
            summary.apply {
                currency = response.currency
                // Replacements are given the currency as well, so a summary item and its
                // replacements always carry the same currency as the order.
                replacements.forEach { replacement ->
                    replacement.currency = response.currency
                }
            }
        }
        return OrderDetails(
            shippingAddress = response.shippingAddress,
            billingAddress = response.billingAddress,
            schedule = response.schedule,
            ageCheckRequired = response.ageCheckRequired,
            ageCheckDone = response.ageCheckDone,
            customer = response.customer,
            channel = response.channel,
            payments = response.payments,
            shipments = response.shipments,
            currencyCode = response.currencyCode,
            currency = response.currency,
            localeCode = response.localeCode,
            checkoutState = response.checkoutState,
            paymentState = response.paymentState,
            shippingState = response.shippingState,
            tokenValue = response.tokenValue,
            id = response.id,
            number = response.number,
            notes = response.notes,
            state = response.state,
            displayState = response.displayState,
            createdDate = response.createdDate,
            taxTotal = response.taxTotal,
            total = response.total,
            shippingTotal = response.shippingTotal,
            itemsTotal = response.itemsTotal,
            orderPromotionTotal = response.orderPromotionTotal,
            invoices = response.invoices,
            checkoutCompletedAt = response.checkoutCompletedAt,
            reportProblemTypes = response.reportProblemTypes,
            deliveryDate = response.deliveryDate,
            couponInfo = response.couponInfo,
            shouldRetryPayment = response.shouldRetryPayment,
            incompletePromotionsCount = response.incompletePromotionsCount,
            summaryItems = summaryItems,
            canBeCancelled = response.canBeCancelled,
            feedbackUrl = response.feedbackUrl,
            surchargeLabel = response.surchargeLabel,
            surchargeTotal = response.surchargeTotal,
            tipTotal = response.tipTotal,
            orderNotice = response.orderNotice,
            additionalDiscounts = response.additionalDiscounts,
            deliveryNotice = response.deliveryNotice,
            summary = response.summary.map { mapSummaryItem(it) }
        )
    }
    /**
     * state is always NEW and translation is always
     * three empty strings, whatever the response says. Nullable strings such as checkoutState,
     * number and dates fall back to "" rather than null.
     */
    override suspend fun mapOrderResponse(response: OrderResponse): Order {
        // paymentState also falls back to an empty string, while shippingState is passed on as
        // received. The summary list is converted through mapSummaryItem, so nested modals are
        // mapped as well.
        return Order(
            channel = response.channel,
            ageCheckRequired = response.ageCheckRequired,
            shouldRetryPayment = response.shouldRetryPayment,
            ageCheckDone = response.ageCheckDone,
            payments = response.payments,
            customer = response.customer,
            currency = response.currency,
            currencyCode = response.currencyCode,
            localeCode = response.localeCode,
            checkoutState = response.checkoutState ?: "",
            paymentState = response.paymentState ?: "",
            shippingState = response.shippingState,
            shippingAddress = response.shippingAddress,
            tokenValue = response.tokenValue,
            id = response.id,
            items = response.items.map {
                // Each item is built with the order-level currency and analytics list id and name,
                // so every item in one order shares those three values.
                it.create(response.currency, response.analyticsListId, response.analyticsListName)
            },
            total = response.total,
            itemsTotal = response.itemsTotal,
            shippingTotal = response.shippingTotal,
            taxTotal = response.taxTotal,
            orderPromotionTotal = response.orderPromotionTotal,
            number = response.number ?: "",
            notes = response.notes,
            returnRequest = response.returnRequest,
            billingAddressId = response.billingAddressId,
            shippingAddressId = response.shippingAddressId,
            createdDate = response.createdDate ?: "",
            checkoutCompletedAt = response.checkoutCompletedAt ?: "",
            deliveryDate = response.deliveryDate ?: "",
            state = OrderDisplayState.NEW,
            textMapping = TextState("","",""),
            canBeCancelled = response.canBeCancelled,
            couponInfo = response.couponInfo,
            loyaltyPoints = response.loyaltyPoints,
            schedule = response.schedule,
            invoices = response.invoices,
            paymentRedirectURL = response.paymentRedirectURL,
            incompletePromotionsCount = response.incompletePromotionsCount,
            reportProblemTypes = response.reportProblemTypes,
            checkoutNoticeV2 = response.checkoutNoticeV2,
            cartNoticeV2 = response.cartNoticeV2,
            orderNotice = response.orderNotice,
            surchargeLabel = response.surchargeLabel,
            surchargeTotal = response.surchargeTotal,
            tipTotal = response.tipTotal,
            tip = response.tip,
            tipOptions = response.tipOptions,
            additionalDiscounts = response.additionalDiscounts,
            addTo = response.addTo,
            summary = response.summary.map { mapSummaryItem(it) },
            itemsTotalDiscount = response.itemsTotalDiscount,
            verifyPhoneNumberMessage = response.verifyPhoneNumberMessage,
            verifyPhoneNumberMessageHtml = response.verifyPhoneNumberMessageHtml,
            mergeVersion = response.mergeVersion,
            canChangePaymentMethod = response.canChangePaymentMethod
        )
    }

    /**
     * Pairs the retry URL with the auth token positionally, so the order of RetryPayment's
     * constructor parameters matters.
     */
    override suspend fun mapToRetryPaymentUrl(response: RetryPaymentResponse): RetryPayment {
        return RetryPayment(response.retryPaymentUrl, response.authToken)
    }

    /**
     * A missing flag means no retry; for example shouldRetryPayment = null returns false.
     */
    override suspend fun mapToShouldRetryPayment(response: OrderResponse): Boolean {
        return response.shouldRetryPayment ?: false
    }
}
