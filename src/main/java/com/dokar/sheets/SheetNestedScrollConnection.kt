/*
 * Feeds scroll events into the sheet's drag state. y0 and Z0 pass a scroll amount to
 * settleVelocity only for the source equal to f_2.a.a(), y0 when g_2.n(available) is negative and
 * Z0 when it is positive. settleVelocity drags the sheet from a coroutine in scope. N settles the
 * sheet and uses lastSheetValue, recorded by y0, to choose the velocity it returns.
 */
package com.dokar.sheets

import O0.A_2
import c0.g_2
import c0.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o0.b_2
import o0.f_2

internal class SheetNestedScrollConnection(
    private val state: SheetState,
    private val scope: CoroutineScope,
) : b_2 {

    /**
     * Written by y0 and read by N, so it stays null until y0 has run at least once.
     */
    private var lastSheetValue: SheetValue? = null

    override fun y0(available: Long, source: Int): Long {
        lastSheetValue = state.currentValue
        return if (f_2.e(source, f_2.a.a()) && g_2.n(available) < 0) {
            return settleVelocity(available)
        } else {
            g_2.b.c()
        }
    }

    override fun Z0(consumed: Long, available: Long, source: Int): Long {
        return if (f_2.e(source, f_2.a.a()) && g_2.n(available) > 0) {
            settleVelocity(available)
        } else {
            g_2.b.c()
        }
    }

    override suspend fun N(velocity: Long): A_2 {
        if (state.isAnimating || state.dragOffset == 0f) {
            // no state change, do nothing
        } else {
            state.settle()
        }
        val checkSkipUserExp = lastSheetValue == SheetValue.Expanded &&
            state.currentValue != SheetValue.Peeked
        val newVelocity = if (checkSkipUserExp) {
            // The sheet was expanded before this scroll and is not peeked now,
            // so no velocity is consumed here.
            A_2.b.a()
        } else {
            velocity
        }
        return A_2.b(newVelocity)
    }

    private fun settleVelocity(velocity: Long): Long {
        // A drag is applied only if it keeps the offset at zero or above. With dragOffset 10f and
        // an amount of -4f the sum is 6f, so the sheet drags by -4f. With dragOffset 2f and -5f
        // the sum is -3f, so g_2.b.c() is returned and nothing moves.
        return if (state.dragOffset + g_2.n(velocity) >= 0f) {
            // dragBy runs later in scope rather than inline, so dragOffset may not yet include
            // this drag when the next event reads it.
            scope.launch {
                state.dragBy(g_2.n(velocity))
            }
            h_2.a(0.0f, g_2.n(velocity))
        } else {
            g_2.b.c()
        }
    }
}
