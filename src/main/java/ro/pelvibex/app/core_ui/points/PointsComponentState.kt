/*
 * Two display variants for a points value: a large one with an extra label and a small one without
 * it.
 */
package ro.pelvibex.app.core_ui.points

sealed class PointsComponentState(points: Int) {

    data class Large(
        val label: String,
        val pointsLabel: String,
        val points: Int
    ) : PointsComponentState(points)

    data class Small(
        val pointsLabel: String,
        val points: Int
    ) : PointsComponentState(points)

}
