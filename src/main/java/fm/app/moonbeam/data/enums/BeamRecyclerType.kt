/*
 * Maps two recycler row kinds, beam controls and history items, to integer view types.
 */
package fm.app.moonbeam.data.enums

enum class BeamRecyclerType(val type: Int) {
    TYPE_BEAM_CONTROLS(1),
    TYPE_BEAM_HISTORY_ITEM(2)
}
