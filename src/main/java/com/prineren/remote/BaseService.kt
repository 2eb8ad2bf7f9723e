package com.prineren.remote

/**
 * The parent of the modules' API services.
 */
abstract class BaseService
