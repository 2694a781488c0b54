/*
 * Returns the extras built by the optional producer when one is given, and otherwise the
 * activity's default creation extras.
 */
package com.mb.xinhua.app.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies creation extras, falling back to the activity's defaults
class ViewModelExtrasProducer(private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?, private val thisViewModels: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        // With no producer, extras stays null, so the defaults branch below is taken.
        val extras = if (extrasProducer != null) extrasProducer!!.invoke() else null
        return if (extras != null) {
            extras!!
        } else {
            thisViewModels.defaultViewModelCreationExtras
        }
    }
}
