package com.prineren.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Hands the view model that createViewModel builds to `by viewModels { factory }`.
 */
abstract class BaseViewModelFactory : ViewModelProvider.Factory {
    abstract fun createViewModel(): ViewModel

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
}
