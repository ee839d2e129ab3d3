package ro.pelvibex.app.ui.more
