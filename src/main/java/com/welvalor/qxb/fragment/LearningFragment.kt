/*
 * Hosts a manual and an automatic child fragment in one container and switches between them with
 * two tab views. Each child is reused by its class-name tag if the child manager still holds it,
 * and created otherwise. The same tag is used when adding, so later lookups find it. The manual
 * child is shown first, and each switch hides the current child, then shows or adds the new one,
 * tracking it in currentFragment.
 */
package com.welvalor.qxb.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvalor.qxb.R
import com.welvalor.qxb.container.LearningFragmentContainer

class LearningFragment : BaseFragment() {
    /**
     * Set by showFirstFragment before either tap handler can run; showFragment reads it to hide
     * the old child.
     */
    private lateinit var currentFragment: BaseFragment
    private val container: LearningFragmentContainer by lazy {
        LearningFragmentContainer(requireActivity())
    }
    private val autoFragment: AutoFragment by lazy {
        // Looks up the tag used in add, so a child restored by the manager is reused rather than
        // added twice.
        childFragmentManager.findFragmentByTag(AutoFragment::class.java.name) as? AutoFragment ?: AutoFragment()
    }
    private val manualFragment: ManualFragment by lazy {
        childFragmentManager.findFragmentByTag(ManualFragment::class.java.name) as? ManualFragment ?: ManualFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ) = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.manual.setOnClickListener {
            container.manual.isSelected = true
            container.auto.isSelected = false
            container.manual.setTextColor(0XFF055FFD.toInt())
            container.auto.setTextColor(0XFF666666.toInt())
            showFragment(manualFragment)
        }
        container.auto.setOnClickListener {
            container.manual.isSelected = false
            container.auto.isSelected = true
            container.manual.setTextColor(0XFF666666.toInt())
            container.auto.setTextColor(0XFF055FFD.toInt())
            showFragment(autoFragment)
        }
        showFirstFragment(manualFragment)
    }

    private fun showFirstFragment(fragment: BaseFragment) {
        try {
            currentFragment = fragment
            val transaction = childFragmentManager.beginTransaction()
            // Hides every other child, including restored ones, so only the chosen one stays
            // visible.
            childFragmentManager.fragments.filter { it !== currentFragment }.forEach { transaction.hide(it) }
            if (currentFragment.isAdded) {
                transaction.show(currentFragment)
            } else {
                transaction.add(R.id.content, currentFragment, currentFragment.javaClass.name)
            }
            transaction.commitAllowingStateLoss()
            // Runs the commit now so isAdded and isVisible are current on the next switch.
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
        }
    }

    private fun showFragment(fragment: BaseFragment) {
        try {
            // Tapping the tab that is already shown does nothing.
            if (fragment.isVisible) {
                return
            }
            val transaction = childFragmentManager.beginTransaction()
            transaction.hide(currentFragment)
            currentFragment = fragment
            if (currentFragment.isAdded) {
                transaction.show(currentFragment)
            } else {
                transaction.add(R.id.content, currentFragment, currentFragment.javaClass.name)
            }
            transaction.commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
        }
    }
}
