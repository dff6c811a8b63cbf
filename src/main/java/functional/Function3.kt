/*
 * Three-argument function type whose operator invoke allows calls written as f(a, b, c).
 */
package functional

interface Function3<in T1, in T2, in T3, out A> : Function<A> {
    operator fun invoke(p1: T1, p2: T2, p3: T3): A
}
