package com.prineren.essms.binder

/**
 * Passes every fetch to apiService unchanged; results arrive only through the supplied callback.
 */
class MasterBinderRepository(private val apiService: MasterBinderDataContract) :
    MasterBinderDataContract by apiService
