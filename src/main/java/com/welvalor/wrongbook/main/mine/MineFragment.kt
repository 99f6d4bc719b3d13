/*
 * Builds the profile screen: a scroll view that wraps one reused Container showing the avatar,
 * name, user number, VIP days and study points. Those views are filled from the core model
 * getters, in onResume and whenever the activity-scoped model's user, vip or point LiveData fires;
 * the values sent by the LiveData are never read. Almost every tappable entry first calls
 * checkLogin, which asks MainActivity to start login and ends the tap when no user is signed in.
 * Only the about entry skips that check. The other entries then open their activity or
 * MainActivity's share.
 */
package com.welvalor.wrongbook.main.mine

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.model.getUserAvatar
import com.welvalor.wrongbook.core.model.getUserName
import com.welvalor.wrongbook.core.model.getUserNo
import com.welvalor.wrongbook.core.model.getUserPhone
import com.welvalor.wrongbook.core.model.getUserStudyPoint
import com.welvalor.wrongbook.core.model.getUserVipDay
import com.welvalor.wrongbook.core.model.isLogin
import com.welvalor.wrongbook.main.MainActivity
import com.welvalor.wrongbook.main.R
import com.welvalor.wrongbook.mine.about.AboutActivity
import com.welvalor.wrongbook.mine.cls.ClassActivity
import com.welvalor.wrongbook.mine.contact.ContactActivity
import com.welvalor.wrongbook.mine.detail.DetailActivity
import com.welvalor.wrongbook.mine.feedback.FeedbackActivity
import com.welvalor.wrongbook.mine.order.OrderActivity
import com.welvalor.wrongbook.mine.setting.SettingActivity
import com.welvalor.wrongbook.mine.subject.SubjectManagementActivity
import com.welvalor.wrongbook.mine.tutorial.TutorialActivity
import com.welvalor.wrongbook.mine.welfare.WelfareActivity
import com.welvalor.wrongbook.pay.study.PayStudyActivity
import com.welvalor.wrongbook.pay.vip.PayVipActivity
import com.evrorel.drawable.CirclePictureDrawable

class MineFragment : Fragment() {

    /**
     * Created lazily once and kept for the fragment's whole life, so the same Container survives
     * view recreation; onCreateView therefore has to detach it from the old scroll view before
     * adding it again.
     */
    private val content by lazy { Container(requireActivity()) }
    private val model: Model by viewModels()
    /**
     * Scoped to the activity and so shared beyond this fragment; its LiveData only acts here as a
     * signal to re-read user data.
     */
    private val homeModel: com.welvalor.wrongbook.main.Model by activityViewModels()
    /**
     * Built once on first avatar load, which needs resources and therefore an attached fragment.
     * The launcher bitmap, cut to a circle, is both placeholder and error image, and circleCrop
     * gives loaded avatars the same round shape.
     */
    private val circleOptions by lazy {
        val bitmap = (BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_rect))
        val drawable = CirclePictureDrawable(bitmap)
        RequestOptions().priority(Priority.HIGH).placeholder(drawable)
            .error(drawable).circleCrop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = NestedScrollView(requireActivity()).apply {
        overScrollMode = View.OVER_SCROLL_NEVER
        setBackgroundColor(-0xa0a0b)
        (content.parent as? ViewGroup)?.removeView(content)
        // ViewGroup.addView throws when the child already has a parent, which the removal just
        // above prevents on recreated views.
        addView(content)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A user change reruns the full refresh, including the VIP and point texts.
        homeModel.user.observe(viewLifecycleOwner) { updateUser() }
        homeModel.vip.observe(viewLifecycleOwner) {
            // The badge shows only for a whole-day count above zero. For example, 5 makes it
            // visible, while 0 hides it. INVISIBLE keeps its layout space.
            content.vip.content.text = "${getUserVipDay()}天"
            content.user.vip.visibility = if (getUserVipDay().toInt() > 0) View.VISIBLE else View.INVISIBLE
        }
        homeModel.point.observe(viewLifecycleOwner) {
            content.point.content.text = "${getUserStudyPoint()}点"
        }
        // checkLogin returns true after redirecting to login, so each guarded listener returns
        // early on true and runs its action only for a signed-in user.
        content.user.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            startActivity(Intent(activity, DetailActivity::class.java))
        }
        content.user.share.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            (requireActivity() as? MainActivity)?.showShare()
        }
        content.user.setting.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            startActivity(Intent(activity, SettingActivity::class.java))
        }
        content.vip.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            startActivity(Intent(activity, PayVipActivity::class.java))
        }
        content.point.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            startActivity(Intent(activity, PayStudyActivity::class.java))
        }
        content.order.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            startActivity(Intent(activity, OrderActivity::class.java))
        }
        content.welfare.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            startActivity(Intent(activity, WelfareActivity::class.java))
        }
        content.binding.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
        }
        content.subject.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            startActivity(Intent(activity, SubjectManagementActivity::class.java))
        }
        content.cls.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            startActivity(Intent(activity, ClassActivity::class.java))
        }
        content.tutorial.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            startActivity(Intent(activity, TutorialActivity::class.java))
        }
        content.contact.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            startActivity(Intent(activity, ContactActivity::class.java))
        }
        content.feedback.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            startActivity(Intent(activity, FeedbackActivity::class.java))
        }
        // Invite goes down the same share path as the share button in the user header.
        content.invite.setOnClickListener {
            if (checkLogin()) return@setOnClickListener
            (requireActivity() as? MainActivity)?.showShare()
        }
        // This entry alone has no login check, so it works for signed-out users too.
        content.about.setOnClickListener {
            startActivity(Intent(activity, AboutActivity::class.java))
        }
    }

    /**
     * Refreshes every time the fragment comes back to the front, in addition to the LiveData
     * observers.
     */
    override fun onResume() {
        super.onResume()
        updateUser()
    }

    /**
     * VIP and point texts are written in both branches. The signed-in branch loads the avatar
     * through Glide and fills the name and number. The signed-out branch puts back the default
     * circle avatar and shows the login hint instead of the number.
     */
    private fun updateUser() {
        content.vip.content.text = "${getUserVipDay()}天"
        content.point.content.text = "${getUserStudyPoint()}点"
        if (isLogin()) {
            content.user.loginHint.visibility = View.INVISIBLE
            content.user.id.visibility = View.VISIBLE
            Glide.with(content.user.avatar)
                .load(getUserAvatar())
                .apply(circleOptions)
                .into(content.user.avatar)
            // An empty name falls back to the phone number. For example, a name of "" with a phone
            // set shows the phone.
            content.user.phone.text = getUserName().ifEmpty { getUserPhone() }
            content.user.id.text = "巧学号：${getUserNo()}"
        } else {
            // Sets the default circle directly, decoding the launcher bitmap again on every
            // signed-out refresh instead of going through Glide.
            content.user.avatar.setImageDrawable(
                CirclePictureDrawable(
                    BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_launcher_rect
                    )
                )
            )
            content.user.vip.visibility = View.INVISIBLE
            content.user.free.visibility = View.INVISIBLE
            content.user.loginHint.visibility = View.VISIBLE
            content.user.id.visibility = View.INVISIBLE
            content.user.phone.text = "登录/注册"
        }
    }

    /**
     * Returns true when the user is not signed in, after asking MainActivity to log in. The call
     * does nothing if the host is not a MainActivity.
     */
    private fun checkLogin(): Boolean {
        return if (!isLogin()) {
            (requireActivity() as? MainActivity)?.login()
            true
        } else {
            false
        }
    }
}
