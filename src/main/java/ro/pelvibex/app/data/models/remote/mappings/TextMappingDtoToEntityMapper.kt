/*
 * Converts a remote text-mapping object into the local TextMapping by passing each DTO field to
 * the constructor argument that matches it. Because it implements java.util.function.Function, it
 * can be given to any API that expects a mapping function, such as a stream's map.
 */
package ro.pelvibex.app.data.models.remote.mappings

import java.util.function.Function
import ro.pelvibex.app.data.models.local.TextMapping
import ro.pelvibex.app.data.models.remote.TextMappingDto

class TextMappingDtoToEntityMapper : Function<TextMappingDto, TextMapping> {
    /**
     * Each argument reads the DTO field of the same name, except addToOrderPopup, which reads
     * add2OrderPopup. Values are passed as they are, with no conversion or defaulting.
     */
    override fun apply(dto: TextMappingDto) = TextMapping(
        orders = dto.orders,
        orderPayments = dto.orderPayments,
        errors = dto.errors,
        orderProblemTypes = dto.orderProblemTypes,
        checkoutProblems = dto.checkoutProblems,
        announcement = dto.announcement,
        featureFlags = dto.featureFlags,
        mealVouchers = dto.mealVouchers,
        deliveryIntervals = dto.deliveryIntervals,
        newsletterInfo = dto.newsletterInfo,
        courierTip = dto.courierTip,
        newsletterFooter = dto.newsletterFooter,
        deviceIdPrefix = dto.deviceIdPrefix,
        orderThankYou = dto.orderThankYou,
        addToOrderPopup = dto.add2OrderPopup,
        testimonialDisclaimer = dto.testimonialDisclaimer,
        mobileNotificationsInfo = dto.mobileNotificationsInfo,
        geniusTrial = dto.geniusTrial,
        address = dto.address,
        verifyPhoneNumber = dto.verifyPhoneNumber,
        geniusTrial3M = dto.geniusTrial3M,
        loyalty = dto.loyalty
    )
}
