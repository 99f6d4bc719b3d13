/*
 * Shows floating helper windows as activities start, at most once per started activity class. Each
 * start records the class name in four lists, one per window kind, and a name not yet in a list
 * marks the page as new for that kind. The pet window can appear on most new pages, while the
 * usage, shortcuts and mode-switch windows appear only on MainActivity. Stored flags clear a list
 * and suppress its window. Destroying an activity drops its name, so the next start of that class
 * counts as new again.
 */
package com.welvalor.memorizewords.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.actor.myandroidframework.utils.LogUtils
import com.hjq.window.EasyWindow
import com.welvalor.memorizewords.activity.MainActivity
import com.welvalor.qxb.activity.SplashActivity
import com.welvalor.memorizewords.activity.VideoTeachMaterialActivity
import com.welvalor.memorizewords.activity.VideoViewOperateDocActivity
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.isShowPet
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.view.EasyWindowModeSwitchMaterial
import com.welvalor.memorizewords.view.EasyWindowPetRunningRabbit
import com.welvalor.memorizewords.view.EasyWindowShortcutsMaterial
import com.welvalor.memorizewords.view.EasyWindowUsage2Material
import com.welvalor.memorizewords.web.WebVideoActivity

class EasyWindowActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {


    /**
     * Holds activity class names, not instances, already handled for the pet window, so two live
     * instances of one class share an entry.
     */
    private val PAGES_PET = arrayListOf<String>()
    private val PAGES_USAGE = arrayListOf<String>()
    private val PAGES_SHORTCUTS = arrayListOf<String>()
    private val PAGES_MODE_SWITCH = arrayListOf<String>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtils.debug("ActivityCreated -- >" + activity.javaClass.simpleName)
    }

    override fun onActivityStarted(activity: Activity) {
        val name = activity.javaClass.name
        // Newness is computed for all four lists before any list is updated. Each name is recorded
        // even when no window is shown, so a page skipped once, such as SplashActivity for the
        // pet, stays skipped until it is destroyed or the list is cleared.
        val isNewPagePet = !PAGES_PET.contains(name)
        val isNewPageUsage = !PAGES_USAGE.contains(name)
        val isNewPageShortcuts = !PAGES_SHORTCUTS.contains(name)
        val isNewPageModeSwitch = !PAGES_MODE_SWITCH.contains(name)
        if (isNewPagePet) {
            PAGES_PET.add(name)
        }


        if (isNewPageUsage) {
            PAGES_USAGE.add(name)
        }

        if (isNewPageShortcuts) {
            PAGES_SHORTCUTS.add(name)
        }

        if (isNewPageModeSwitch) {
            PAGES_MODE_SWITCH.add(name)
        }





        // 2 means the pet window is enabled
        if (isShowPet == 2) {
            if (isNewPagePet && activity !is SplashActivity  && activity !is VideoViewOperateDocActivity ) {
                EasyWindowPetRunningRabbit(activity).show()
            }
        } else {
            // Clearing makes every page new again, so once the pet is re-enabled the next started
            // activity shows it. For example, when MainActivity starts again after enabling, its
            // name is absent and the rabbit shows.
            PAGES_PET.clear()
            EasyWindow.cancelByClass(EasyWindowPetRunningRabbit::class.java)
        }
        // Read once so that the three branches below all see the same value.
        val reviewModeAndLatestVersion = reviewModeAndLatestVersion
        if (reviewModeAndLatestVersion || Global.EasyWindowUsageMaterial_isClosedByUSer) {
            PAGES_USAGE.clear()
        } else {
            if (isNewPageUsage && activity !is SplashActivity && activity !is VideoViewOperateDocActivity && activity !is VideoTeachMaterialActivity
                && activity !is WebVideoActivity
            ) {
                    if (activity is MainActivity) {
                            // The boolean passed is true only while the shortcuts window has not
                            // been closed by the user.
                            if (!Global.EasyWindowShortcutsMaterial_isClosedByUSer) EasyWindowUsage2Material(
                                activity,
                                true
                            ).show()
                            else EasyWindowUsage2Material(activity, false).show()
                    }

            }
        }

        if (reviewModeAndLatestVersion || Global.EasyWindowShortcutsMaterial_isClosedByUSer) {
            PAGES_SHORTCUTS.clear()
        } else {
            if (isNewPageShortcuts && activity !is SplashActivity && activity !is VideoViewOperateDocActivity && activity !is VideoTeachMaterialActivity
                && activity !is WebVideoActivity
            ) {
                if (activity is MainActivity) {
                             // Mirrors the usage branch: the boolean is true only while the usage
                             // window has not been closed by the user.
                             if (!Global.EasyWindowUsageMaterial_isClosedByUSer) EasyWindowShortcutsMaterial(
                                 activity,
                                 true
                             ).show()
                             else EasyWindowShortcutsMaterial(activity, false).show()

                }
            }
        }

        // Unlike the two branches above, only reviewModeAndLatestVersion suppresses this window,
        // because no user-closed flag is checked.
        if (reviewModeAndLatestVersion) {
            PAGES_MODE_SWITCH.clear()
        } else {

            if (isNewPageModeSwitch && activity !is SplashActivity && activity !is VideoViewOperateDocActivity && activity !is VideoTeachMaterialActivity
                && activity !is WebVideoActivity
            ) {
                if (activity is MainActivity) {
                            EasyWindowModeSwitchMaterial(activity).show()

                }
            }

        }



    }

    /**
     * Acts only for MainActivity. With isShwo true, it shows the mode-switch window if this class
     * name was not yet recorded; the name is recorded first, so repeated calls show it once. With
     * isShwo false, it clears the list and cancels every mode-switch window, so a later true call
     * shows it again.
     */
    fun isShowModeSwitch(isShwo: Boolean, activity: Activity) {

        val name = activity.javaClass.name

        val isNewPageModeSwitch = !PAGES_MODE_SWITCH.contains(name)
        if (isNewPageModeSwitch) {
            PAGES_MODE_SWITCH.add(name)
        }

        if (activity is MainActivity) {
            if (isShwo) {
                if (isNewPageModeSwitch && activity !is SplashActivity && activity !is VideoViewOperateDocActivity && activity !is VideoTeachMaterialActivity
                    && activity !is WebVideoActivity
                ) {
                    if (activity is MainActivity) {
                                EasyWindowModeSwitchMaterial(activity).show()
                    }
                }
            } else {
                PAGES_MODE_SWITCH.clear()
                EasyWindow.cancelByClass(EasyWindowModeSwitchMaterial::class.java)
            }
        }



    }

    /**
     * Removal is by class name, so destroying one instance frees the entry even while another
     * instance of that class is alive.
     */
    override fun onActivityDestroyed(activity: Activity) {
        val name = activity.javaClass.name
        PAGES_PET.remove(name)
        PAGES_USAGE.remove(name)
        PAGES_SHORTCUTS.remove(name)
        PAGES_MODE_SWITCH.remove(name)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {

    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {

    }
}
