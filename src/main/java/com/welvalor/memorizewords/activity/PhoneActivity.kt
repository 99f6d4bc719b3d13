/*
 * Lets the user change the account's mobile number. An 11-character phone entry selects the
 * confirm button, tapping the code view requests an SMS code, and confirming sends the phone and
 * typed code as an UpdateUser. Results come back through the model's LiveData: getSms shows a
 * toast, countDown writes into the code view, and change shows a toast, clears the login with
 * exitLogin and opens LoginActivity.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.qxb.activity.LoginActivity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.welvalor.memorizewords.databinding.ActivityPhoneBinding
import com.welvalor.memorizewords.mmkv.exitLogin
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.PhoneActivityModel
import com.welvalor.memorizewords.request.Sms
import com.welvalor.memorizewords.request.UpdateUser
import com.welvalor.memorizewords.utils.ToasterUtilsI

class PhoneActivity:BaseActivity2<ActivityPhoneBinding>() {
    private val model by viewModels<PhoneActivityModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            this.finish()
        }
        model.getSms.observe(this){
            ToasterUtilsI.success("发送验证码成功")
        }
        // Each string countDown emits replaces the label of the same view that is tapped to
        // request a code.
        model.countDown.observe(this){
            viewBinding.icvPassword.code.text = it
        }
        // This activity is not finished here; only LoginActivity is started on top of it.
        model.change.observe(this){
            ToasterUtilsI.success("手机号修改成功")
            exitLogin()
            LoginActivity.start(this)
        }
        viewBinding.icvPhone.input.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only isSelected is toggled, not isEnabled, so taps still reach the confirm
                // handler, which repeats the length check.
                viewBinding.stvSure.isSelected = s!=null&&s.length==11
            }

        })
        viewBinding.icvPassword.code.setOnClickListener {
            val phone =viewBinding.icvPhone.input.text.toString()
            // Only the length is checked, so any 11 characters are sent as the phone number.
            if (phone.length == 11){
                model.getSms(Sms(phone))
            }else{
                ToasterUtilsI.info("请输入正确的手机号")
            }
        }
        viewBinding.stvSure.setOnClickListener {
            val phone =viewBinding.icvPhone.input.text.toString()
            // The code is read from the des field, while the code view beside it serves as the
            // send button. The confirm handler checks only the phone length, so an empty code is
            // passed through as typed.
            val code =viewBinding.icvPassword.des.text.toString()
            if (phone.length != 11){
                ToasterUtilsI.info("请输入正确的手机号")
            }else{
                model.changePhone(
                    UpdateUser(
                        mobile = phone,
                        code = code
                    )
                )
            }
        }
    }


    override fun getBaseModel(): BaseModel {
        return model
    }
}
