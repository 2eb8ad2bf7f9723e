/*
 * Builds one kind of row holder for BaseAdapter, chosen by viewType.
 */
package com.prineren.core

import android.view.ViewGroup

abstract class BaseDelegate {
    abstract fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder
}
