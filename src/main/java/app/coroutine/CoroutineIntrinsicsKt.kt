/*
 * Turns a suspend lambda with a receiver into a continuation that is ready to start but not yet
 * wrapped by any dispatcher. A compiled lambda builds its own state machine through create. Any
 * other function gets a hand-written two-step machine, which is restricted when the context is
 * empty. intercepted then lets a caller wrap a continuation in its dispatcher before resuming it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // Every later step uses the returned continuation rather than completion, so debug probes can
    // see the coroutine.
    val probe = probeCoroutineCreated(completion)
    // Compiled suspend lambdas extend BaseContinuationImpl, and create builds a fresh state
    // machine bound to receiver.
    return if (this is BaseContinuationImpl)
        create(receiver, probe)
    else {
        val context = probe.context
        // without a context the restricted implementation is enough
        if (context === EmptyCoroutineContext)
            object : RestrictedContinuationImpl(probe as Continuation<Any?>) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            // The label is set before the call, so a resume after suspension goes
                            // to branch 1. If the start value holds an exception, getOrThrow
                            // throws it and the block never runs.
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                                .invoke(receiver, this)
                        }
                        1 -> {
                            // the block had suspended, its result is passed on
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        else
            object : ContinuationImpl(probe as Continuation<Any?>, context) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                                .invoke(receiver, this)
                        }
                        // Moving to label 2 means any further resume reaches the error branch.
                        1 -> {
                            // the block had suspended, its result is passed on
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
    }
}

/**
 * Only a ContinuationImpl can be intercepted; any other continuation is returned unchanged.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this
