/*
 * Reads the beam history clips from the local Room database once, when the view model is created,
 * and exposes them read-only.
 */
package fm.app.moonbeam.data.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import fm.app.moonbeam.baseClasses.BaseViewModel
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.room.AppDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BeamHistoryViewModel : BaseViewModel() {
    private val _beamHistory = MutableLiveData<List<Clip>>()
    val beamHistory: LiveData<List<Clip>> get() =  _beamHistory

    init {
        fetchBeamHistory()
    }

    private fun fetchBeamHistory() {
        // The query runs on the IO dispatcher, so postValue is used to deliver the list to
        // observers.
        CoroutineScope(Dispatchers.IO).launch {
            _beamHistory.postValue(AppDatabase.instance.clipDao().getBeamHistory())
        }
    }
}
