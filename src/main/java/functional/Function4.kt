/*
 * Four-parameter function type that declares no invoke, recording only arity and variance.
 */
package functional

interface Function4<in T1, in T2, in T3, in T4, out A> : Function<A>
