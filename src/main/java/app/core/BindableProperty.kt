/*
 * A property delegate for data-binding observables. A read returns the stored value. Every write
 * stores the new value and then calls notifyPropertyChanged with fieldId, even if the value did
 * not change.
 */
package app.core

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

class BindableProperty<R : BaseObservable, T>(var value: T, val fieldId: Int) {

    operator fun getValue(thisRef: R, property: KProperty<*>): T = value

    operator fun setValue(thisRef: R, property: KProperty<*>, newValue: T) {
        value = newValue
        thisRef.notifyPropertyChanged(fieldId)
    }
}
