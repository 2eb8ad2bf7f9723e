package com.prineren.shared.states

import com.prineren.shared.error.StandardizedError

/**
 * What a screen's state machine receives from its view model.
 */
sealed class DataFetchState {
    object Loading : DataFetchState()
    object Success : DataFetchState()
    class Error(val error: StandardizedError) : DataFetchState()
}
