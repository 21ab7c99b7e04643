/*
 * Edits a personal signature: start() passes the nickname in "arg1" and the current signature in
 * "arg2". The signature seeds a 50-character EditText whose watcher keeps an "n/50" counter. Save
 * checks that the length is from 5 to 50 and calls viewModel.updateProfile with the unchanged
 * nickname and the new text.
 */
package com.jalnotra.loveplatform.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import com.cyrovo.lib_core.ext.safe
import com.cyrovo.lib_core.ext.showToast
import com.cyrovo.lib_core.util.DoubleClickUtil
import com.cyrovo.lib_core.util.KeyboardUtils
import com.cyrovo.lib_core.widget.CyroVoToolBarView
import com.jalnotra.lib_service.activity.SusheBaseActivity
import com.jalnotra.loveplatform.databinding.ActivityEditProfileBinding
import com.jalnotra.loveplatform.viewmodel.EditProfileViewModel

class EditProfileActivity :
    SusheBaseActivity<ActivityEditProfileBinding, EditProfileViewModel>(),
    View.OnClickListener {

    override fun initCommonToolBarBg(): CyroVoToolBarView.ToolBarBg = CyroVoToolBarView.ToolBarBg.BLACK171721

    /**
     * The nickname is never shown or edited here; it is only forwarded with the new signature.
     */
    private val extraNickname: String by lazy {
        intent.getStringExtra("arg1").safe()
    }

    private val extraProfile: String by lazy {
        intent.getStringExtra("arg2").safe()
    }

    companion object {
        fun start(context: Context, nickname: String, profile: String) {
            val intent = Intent(context, EditProfileActivity::class.java)
            intent.putExtra("arg1", nickname)
            intent.putExtra("arg2", profile)
            context.startActivity(intent)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        setToolBarTitle("个性签名")
        setToolBarBottomLineVisible(false)
        // The 50 limit must match the denominator in the counter text.
        binding.etContent.filters = arrayOf(
            InputFilter.LengthFilter(50)
        )
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // For example, 12 characters give "12/50"; length counts UTF-16 units, so an emoji
                // can count as 2.
                binding.tvCount.text = "${s.length}/50"
            }
        })
        // Set after the watcher is added so the counter reflects the initial signature, which the
        // filter also truncates to 50.
        binding.etContent.setText(extraProfile)
        binding.rtvSave.setOnClickListener(this)
        // Focuses the field and opens the keyboard straight away.
        KeyboardUtils.showSoftInput(binding.etContent)
    }

    override fun onClick(v: View) {
        if (DoubleClickUtil.getInstance().isInvalidClick()) {
            return
        }
        if (v == binding.rtvSave) {
            val content = binding.etContent.text.toString()
            // Empty input and short input are checked separately so each gets its own toast.
            if (content.isEmpty()) {
                showToast("个性签名不能为空")
                return
            }
            // Lengths 1 to 4 are rejected; whitespace counts, so five spaces pass.
            if (content.length < 5){
                showToast("个性签名不得少于5个字")
                return
            }
            viewModel.updateProfile(extraNickname, content)
        }
    }

}
