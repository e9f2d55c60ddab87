package app.core

import androidx.databinding.BaseObservable

/**
 * A model that data-binding layouts observe: its setters call notifyPropertyChanged with the
 * generated binding property id, and the bound views refresh.
 */
open class BindableObject : BaseObservable()
