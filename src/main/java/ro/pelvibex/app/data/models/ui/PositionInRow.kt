/*
 * Lists the three row positions that NoSubsCategoryCellComponent passes to its action callback.
 */
package ro.pelvibex.app.data.models.ui

enum class PositionInRow { LEFT, RIGHT, CENTER }
