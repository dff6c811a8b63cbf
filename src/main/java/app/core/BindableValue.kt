/*
 * Pairs a mutable value with a binding field id and has no behaviour of its own.
 */
package app.core

import androidx.databinding.BaseObservable

class BindableValue<R : BaseObservable, T>(var value: T, val fieldId: Int)
