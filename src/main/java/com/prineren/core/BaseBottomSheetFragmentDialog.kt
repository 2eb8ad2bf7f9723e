/*
 * Inflates the subclass layout without attaching it to the container, passes it to bindView before
 * returning it, and then calls the no-argument onViewCreated, so views are wired before any
 * start-up work runs.
 */
package com.prineren.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet built from getResourceLayout: bindView gets the new view, onViewCreated follows.
 */
abstract class BaseBottomSheetFragmentDialog : BottomSheetDialogFragment() {
    /**
     * This is null while the fragment is not attached to an activity.
     */
    val baseActivity: FragmentActivity?
        get() = activity

    abstract fun getResourceLayout(): Int
    abstract fun bindView(view: View)
    open fun onViewCreated() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getResourceLayout(), container, false).also { bindView(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }
}
