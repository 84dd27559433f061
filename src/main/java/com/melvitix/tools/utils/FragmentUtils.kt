/*
 * Shows one fragment at a time from a fixed list inside the container resId. The first switch adds
 * the fragment. Later switches hide the current one, then either add or show the target in the
 * same transaction. fromFragment tracks what is visible and position records the last requested
 * index.
 */
package com.melvitix.tools.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentUtils(
    private val fragmentManager: FragmentManager,
    private val fragments: List<Fragment>,
    private val resId: Int
) {

    private var fromFragment: Fragment? = null

    private var position: Int = 0

    fun switchFragment(p: Int) {
        // An index outside fragments throws IndexOutOfBoundsException before any transaction
        // starts.
        val toFragment = fragments[p]
        val transaction = fragmentManager.beginTransaction()
        when {
            fromFragment == null -> {
                fromFragment = toFragment
                transaction.add(resId, toFragment).commitNowAllowingStateLoss()
            }
            // Switching to the fragment already shown commits nothing, but position is still
            // updated.
            fromFragment != toFragment -> {
                transaction.hide(fromFragment!!)
                fromFragment = toFragment
                if (!toFragment.isAdded) {
                    // Commits run synchronously, so isAdded is up to date on the next switch.
                    transaction.add(resId, toFragment).commitNowAllowingStateLoss()
                } else {
                    transaction.show(toFragment).commitNowAllowingStateLoss()
                }
            }
        }
        position = p
    }

    fun getPosition(): Int {
        return position
    }
}
