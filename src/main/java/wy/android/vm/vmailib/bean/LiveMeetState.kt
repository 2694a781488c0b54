/*
 * Enumerates session states and converts an integer state code, plus an optional parameter, into
 * one value.
 */
package wy.android.vm.vmailib.bean

enum class LiveMeetState {
    None,
    Ready,
    Starting,
    Pause,
    ReStarting,
    ErrorOfOpen,
    ErrorOfOutMemory,
    Stop;

    /**
     * Only Starting and ReStarting count as started; Ready, Pause and the error states do not.
     */
    val isStart: Boolean
        get() {
            return this == Starting || this == ReStarting
        }


    companion object {
        /**
         * Example: parseState(1, 255) first picks Starting, then the parameter replaces it with
         * ErrorOfOutMemory; parseState(7) gives None, and a null parameter keeps the mapped state.
         */
        fun parseState(state: Int, parameter: Int? = null): LiveMeetState {
            var result = when (state) {
                0 -> Stop
                1 -> Starting
                2 -> Pause
                3 -> ReStarting
                else -> None
            }
            // An error parameter overrides the plain state
            when (parameter) {
                0 -> result = ErrorOfOpen
                255 -> result = ErrorOfOutMemory
            }
            return result
        }
    }

}
