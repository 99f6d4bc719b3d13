/*
 * A dialog fragment that takes an activation code from an input field and redeems it through
 * BaseModel. The text watcher is built lazily from the view binding, attached in onViewCreated and
 * detached in dismissAllowingStateLoss, so the binding must be inflated before the watcher is
 * first touched. Confirming a non-empty code first opens ActivationCodeTipsDialog. Only from that
 * dialog's callback is the code filtered and sent with rechargeCardApply. The result then opens
 * either a success dialog or a failure dialog.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.fragment.BaseDialogFragment
import com.actor.myandroidframework.utils.TextUtils2
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.bean.RegexTextWatcher12
import com.welvalor.memorizewords.databinding.DialogInputActivationCodeBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.utils.ToasterUtilsI
import me.grantland.widget.AutofitHelper

class InputActivationCodeDialog : BaseDialogFragment() {

    lateinit var viewBinding: DialogInputActivationCodeBinding
    private val model by viewModels<BaseModel>()

    init {
        setWidthPercent(0.8647f, SizeUtils.dp2px(308.0f))
    }

    /**
     * This is lazy because viewBinding is only assigned in onCreateView. The first access, in
     * onViewCreated, therefore sees an inflated binding. The removal in dismissAllowingStateLoss
     * gets this same instance.
     */
    private val textChangeListener by lazy {
        RegexTextWatcher12(
            viewBinding.etVipKm,
            viewBinding.tvInputCover
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogInputActivationCodeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.etVipKm.addTextChangedListener(textChangeListener)
        AutofitHelper.create(viewBinding.etVipKm)
        viewBinding.stvCancel.setOnClickListener { dismissAllowingStateLoss() }
        viewBinding.stvYes.setOnClickListener {
            var code = TextUtils2.getText(viewBinding.etVipKm)
            // An empty field is rejected before any dialog opens, and the hint of tvInputCover is
            // shown as the warning text.
            if (TextUtils.isEmpty(code)) {
                ToasterUtilsI.warning(viewBinding.tvInputCover.hint)
            } else {
                ActivationCodeTipsDialog(it.context) {
                    // Filtering happens only after the user accepts the tips dialog, and the
                    // filtered value replaces code before it is sent.
                    code = RegexTextWatcher12.getFilteredText(code)
                    model.rechargeCardApply(code, {
                        // Only isUse equal to 1 counts as success. Null, 0 or any other value goes
                        // to the failure dialog.
                        if (it.isUse != null && it.isUse == 1) {
                            viewBinding.etVipKm.setText("")
                            // Both callbacks dismiss, so this dialog closes whether or not the
                            // user-extension refresh succeeds. The success dialog below is shown
                            // without waiting for that refresh.
                            model.getUserExtension({ dismissAllowingStateLoss() }, {
                                dismissAllowingStateLoss()
                            })
                            ExchangeVipCodeSuccessDialog2(mActivity, it.message).show()
                        } else {
                            ExchangeVipCodeFailedDialog(
                                mActivity,
                                it.phone,
                                it.message
                            ) {
                                // The field is cleared only when the failure dialog fires its
                                // callback, so the user can enter a new code.
                                viewBinding.etVipKm.setText("")
                            }.show()
                        }
                    }, {
                        // On a request error this dialog stays open with the typed code intact,
                        // and only the error message is shown.
                        ToasterUtilsI.warning(it.message)
                    })
                }.show()
            }
        }
    }

    /**
     * Cancel and every success path close through this override, so the watcher is detached before
     * the fragment is dismissed.
     */
    override fun dismissAllowingStateLoss() {
        viewBinding.etVipKm.removeTextChangedListener(textChangeListener)
        super.dismissAllowingStateLoss()
    }
}
