/*
 * Click handler for period items that ignores the item and does nothing.
 */
package ro.pelvibex.app.core_ui.benefits

object PeriodItemClickLambda : (BenefitsPeriodItem) -> Unit {
    override fun invoke(item: BenefitsPeriodItem) = Unit
}
