/*
 * Pairs a symbol with a step function; INCREMENT maps 4 to 5.
 */
package com.welreto.conferenceapp.view.qanda.model

enum class Operation(val operation: String, val func: (Int) -> Int) {
    INCREMENT("++", Int::inc),
    DECREMENT("--", Int::dec)
}
