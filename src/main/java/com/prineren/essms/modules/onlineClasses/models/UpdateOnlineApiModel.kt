package com.prineren.essms.modules.onlineClasses.models

/**
 * The answer to a join: nothing of it is read.
 */
class UpdateOnlineApiModel
