/*
 * Zero-argument function type whose operator invoke lets instances be called as f().
 */
package functional

interface Function0<A> : Function<A> {
    operator fun invoke(): A
}
