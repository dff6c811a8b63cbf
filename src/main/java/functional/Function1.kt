/*
 * One-argument function type with a contravariant input and covariant result, callable as f(x).
 */
package functional

interface Function1<in T1, out A> : Function<A> {
    operator fun invoke(p1: T1): A
}
