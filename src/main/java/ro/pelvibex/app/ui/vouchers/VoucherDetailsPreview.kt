/*
 * Renders VoucherDetailsBottomSheet with a fixed DataAvailable state that holds a sample voucher.
 * The voucher has no date label, multiline instructions text and three detail rows. Its code is
 * repeated as the "Serie" row. The sheet's three callbacks are bound to the shared handler
 * instances through method references.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.compose.runtime.Composable

import ro.pelvibex.app.data.models.local.Voucher

internal class VoucherDetailsPreview private constructor() {

    @Composable
    fun Preview() {
        // Binding onValueClick and onCopyClick by reference requires that applyVoucher and
        // navigateFromLink accept a function taking one String.
        VoucherDetailsBottomSheet(
            state = VoucherDetailsState.DataAvailable(
                voucher = Voucher(
                    title = "Reducere 30 lei",
                    dateLabel = null,
                    instructionsHtml = "inclusiv pe produse la promotie\nfara sa il cumulezi cu alte vouchere pe care le ai\nimpreuna cu alte carduri cadou Acme pe care le ai\npe mai multe comenzi\nin comenzile plasate prin toate canalele disponibile",
                    code = "IANSCO1321IOQWS",
                    details = listOf(
                        Voucher.Details("Valoare", "Reducere 30 lei"),
                        Voucher.Details("Serie", "IANSCO1321IOQWS"),
                        Voucher.Details("Valabilitate", "Expiră la 31.12.2024, 23:59"),
                    )
                )
            ),
            applyVoucher = DetailsTextClickHandler.instance::onValueClick,
            dismiss = DismissHandler.instance::dismiss,
            navigateFromLink = DetailsCopyClickHandler.instance::onCopyClick
        )
    }

    companion object {
        val instance = VoucherDetailsPreview()
    }
}
