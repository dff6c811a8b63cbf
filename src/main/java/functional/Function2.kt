/*
 * Two-argument function type whose operator invoke allows calls written as f(a, b).
 */
package functional

interface Function2<in T1, in T2, out A> : Function<A> {
    operator fun invoke(p1: T1, p2: T2): A
}
