/*
 * Sealed two-case result type. Callers branch with fold, transform a Right with map and fall back
 * with getOrElse. A Left is carried unchanged through every map.
 */
package ch.tus.ain.common.functional

/**
 * A value of one of two types: by convention Left holds a failure and Right a result.
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val a: L) : Either<L, Nothing>()
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    /**
     * The Left<L> check tests the class only, since generic type arguments are erased at runtime.
     */
    val isLeft get() = this is Left<L>

    fun <T> fold(fnL: (L) -> T, fnR: (R) -> T): T =
        when (this) {
            is Left -> fnL(a)
            is Right -> fnR(b)
        }
}

/**
 * Maps the Right value; a Left passes through unchanged.
 */
infix fun <T, L, R> Either<L, R>.map(fn: (R) -> T): Either<L, T> =
    when (this) {
        is Either.Left -> this
        is Either.Right -> Either.Right(fn(b))
    }

fun <L, R> Either<L, R>.getOrElse(defaultValue: R): R =
    when (this) {
        is Either.Left -> defaultValue
        is Either.Right -> b
    }
