/*
 * A two-case result type with helpers that build, transform and pair results. Each transform acts
 * only on its own case and passes the other through.
 */
package outcome

/**
 * The result of an operation: Success with its value or Failure with its error.
 */
sealed class Outcome<out T, out E> {
    data class Success<out T>(val value: T) : Outcome<T, Nothing>()

    data class Failure<out E>(val error: E) : Outcome<Nothing, E>() {
        /**
         * Mirrors error, so callers such as MainViewModel read either case as value.
         */
        val value: E get() = error
    }

    companion object {
        fun <T> success(value: T): Outcome<T, Nothing> = Success(value)

        fun <E> failure(error: E): Outcome<Nothing, E> = Failure(error)
    }
}

fun <T> success(value: T): Outcome<T, Nothing> = Outcome.Success(value)

fun <E> failure(error: E): Outcome<Nothing, E> = Outcome.Failure(error)

/**
 * Always wraps the receiver as a Failure.
 */
fun <E> E.toOutcome(): Outcome<Nothing, E> = Outcome.Failure(this)

/**
 * A Failure is returned as the same instance; its Nothing value type lets it stand as Outcome<R,
 * E>.
 */
inline fun <T, E, R> Outcome<T, E>.map(transform: (T) -> R): Outcome<R, E> = when (this) {
    is Outcome.Success -> Outcome.Success(transform(value))
    is Outcome.Failure -> this
}

inline fun <T, E, F> Outcome<T, E>.mapFailure(transform: (E) -> F): Outcome<T, F> = when (this) {
    is Outcome.Success -> this
    is Outcome.Failure -> Outcome.Failure(transform(error))
}

/**
 * Both values as a pair, or the first failure.
 */
fun <A, B, E> combine(first: Outcome<A, E>, second: Outcome<B, E>): Outcome<Pair<A, B>, E> = when (first) {
    is Outcome.Failure -> first
    is Outcome.Success -> second.map { first.value to it }
}
