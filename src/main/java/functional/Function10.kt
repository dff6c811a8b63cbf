/*
 * Ten-parameter function type that declares no invoke, recording only arity and variance.
 */
package functional

interface Function10<in T1, in T2, in T3, in T4, in T5, in T6, in T7, in T8, in T9, in T10,
             out A> : Function<A>
