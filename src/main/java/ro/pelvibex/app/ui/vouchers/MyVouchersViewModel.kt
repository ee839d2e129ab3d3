package ro.pelvibex.app.ui.vouchers
