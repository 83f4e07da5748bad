/*
 * Turns a submitted rating into events: a rating from 4.0 to 5.0 marks the rating alert as blocked
 * and signals the sent event, and every rating then signals the dismiss event, so 3.5 only
 * dismisses while 4.0 does all three.
 */
package com.melnovio.booster.ui.rating.viewmodel

import androidx.lifecycle.LiveData
import com.daltato.core_ui.livedata.SingleLiveEvent
import com.daltato.core_ui.viewmodel.BaseViewModel
import com.melnovio.booster.domain.models.feature.Feature
import interactor.alert.api.AlertInteractor
import kotlinx.coroutines.launch

class RatingViewModel(private val alertInteractor: AlertInteractor) : BaseViewModel() {

    private val sentEvent = SingleLiveEvent<Unit>().apply { toLiveData() }
    val sentEventLiveData: LiveData<Unit> = sentEvent

    private val dismissEvent = SingleLiveEvent<Unit>().apply { toLiveData() }
    val dismissEventLiveData: LiveData<Unit> = dismissEvent

    fun onSendClicked(rating: Float) {
        launch {
            // setBlocked runs before the sent event, and the dismiss event comes last, so the
            // store listing is requested before the dialog closes.
            if (rating in ratingRange) {
                alertInteractor.setBlocked(true, Feature.RATING)
                sentEvent.clear()
            }

            dismissEvent.clear()
        }
    }

    companion object {
        private val ratingRange = 4.0..5.0
    }

}
